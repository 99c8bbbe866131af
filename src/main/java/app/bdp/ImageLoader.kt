/*
 * Lets the photo picker load images through the app's own image utilities. Every override hands
 * its arguments straight to the ImageLoadUtils method of the same name. loadImage and
 * loadLongImage pass the view before the url, and the other three pass the url first. One instance
 * is created lazily behind a class-level lock and is shared by every caller.
 */
package app.bdp

import android.content.Context
import android.widget.ImageView
import app.common.image.ImageLoadUtils
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import picker.engine.PictureImageEngine
import picker.listener.ImageLoadListener

/**
 * 图片选择器图片加载引擎
 */
class ImageLoader private constructor() : PictureImageEngine {

    companion object {
        private var instance: ImageLoader? = null

        /**
         * Creates the instance on the first call only. The second null check inside the lock stops
         * two threads that both passed the first check from each building an instance.
         */
        fun getInstance(): ImageLoader? {
            if (instance == null) {
                synchronized(ImageLoader::class.java) {
                    if (instance == null) {
                        instance = ImageLoader()
                    }
                }
            }
            return instance
        }
    }

    override fun loadGif(context: Context, url: String, imageView: ImageView) {
        ImageLoadUtils.loadGif(context, url, imageView)
    }

    override fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
        ImageLoadUtils.loadThumbnail(context, url, imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // The argument order changes here because ImageLoadUtils.loadImage takes the ImageView
        // before the url.
        ImageLoadUtils.loadImage(context, imageView, url)
    }

    override fun loadLongImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView, listener: ImageLoadListener?) {
        // The listener may be null and is passed on as it is.
        ImageLoadUtils.loadLongImage(context, imageView, url, longImageView, listener)
    }

    override fun loadCircleThumbnail(context: Context, url: String, imageView: ImageView) {
        ImageLoadUtils.loadCircleThumbnail(context, url, imageView)
    }
}
