/*
 * A fun interface, so a lambda can take a ready bitmap with its item, enabled flag and sample
 * size.
 */
package media.image

import android.graphics.Bitmap

/**
 * 图像准备就绪的回调。
 */
fun interface ImageCallback {

    fun onImageReady(item: MediaItem, bitmap:Bitmap, enabled:Boolean, sampleSize:Int)
}
