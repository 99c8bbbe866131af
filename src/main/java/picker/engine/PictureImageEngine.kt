/*
 * Narrows PictureSelector's ImageEngine to four loaders for an implementation to supply. Default
 * bodies route the preview's loadImage to loadLongImage, folder covers to loadCircleThumbnail and
 * grid cells to loadThumbnail. loadGif has no default here, so the implementer must write it along
 * with the other three.
 */
package picker.engine

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import picker.listener.ImageLoadListener

/**
 * How the picker loads images: the grid's thumbnails, the folders' round covers, the preview's
 * images and long images, and gifs. PictureSelector's ImageEngine calls are answered through these.
 */
interface PictureImageEngine : ImageEngine {
    fun loadGif(context: Context, url: String, imageView: ImageView)

    fun loadThumbnail(context: Context, url: String, imageView: ImageView)

    fun loadLongImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView, listener: ImageLoadListener?)

    fun loadCircleThumbnail(context: Context, url: String, imageView: ImageView)

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView, callback: OnImageCompleteCallback?) {
        // The library's callback is wrapped as an ImageLoadListener that forwards the show- and
        // hide-loading calls; a null callback gives a null listener.
        loadLongImage(context, url, imageView, longImageView, callback?.let {
            object : ImageLoadListener {
                override fun onShowLoading() = it.onShowLoading()
                override fun onHideLoading() = it.onHideLoading()
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = loadCircleThumbnail(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadThumbnail(context, url, imageView)
}
