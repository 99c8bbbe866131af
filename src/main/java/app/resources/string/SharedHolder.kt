/*
 * Empty marker interface. Its empty companion object lets extension members be declared on
 * SharedHolder.Companion.
 */
package app.resources.string

interface SharedHolder {
    companion object
}
