/*
 * Enum with exactly two constants, FILL then FIT, so FILL has ordinal 0.
 */
package media.scale

enum class ScaleType {
    FILL,

    FIT,

}
