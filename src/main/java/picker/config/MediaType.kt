package picker.config

import com.luck.picture.lib.config.PictureMimeType

/**
 * The picker's media kinds.
 */
object MediaType {
    @JvmStatic
    fun image(): Int = PictureMimeType.ofImage()
}
