/*
 * Declares no members and has an empty companion object. ImageRequest implements it.
 */
package media.image

interface ImageConfig {

    companion object {
    }


}
