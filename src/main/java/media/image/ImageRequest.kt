/*
 * Defines a request type that implements ImageConfig. Its companion exposes static accessors that
 * Java can call for a request's ImageSource and its ImageCallback. The nested ImageResult holds a
 * bitmap, an enabled flag and a sample size, the same values that ImageCallback.onImageReady
 * receives.
 */
package media.image

import android.graphics.Bitmap
import media.source.ImageSource

class ImageRequest : ImageConfig {

    companion object {

        @JvmStatic
        fun decodeSource(request: ImageRequest): ImageSource {
            throw NullPointerException()
        }

        @JvmStatic
        fun getCallback(request: ImageRequest): ImageCallback {
            throw NullPointerException()
        }
    }

    class ImageResult {

        var bitmap: Bitmap? = null

        var enabled: kotlin.Boolean = false

        var sampleSize: Int = 0

    }
}
