/*
 * Glide helpers callable from Java as static methods; each starts a request tied to the given
 * context and delivers the result to a view. The long-image path differs: it fetches the source
 * into a file and feeds that file to a SubsamplingScaleImageView, while the plain ImageView only
 * receives the error drawable when the fetch fails.
 */
package app.common.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import picker.listener.ImageLoadListener
import java.io.File

/**
 * Glide loads for the picker: gifs, thumbnails, round thumbnails, images and long images.
 */
object ImageLoadUtils {

    @JvmStatic
    fun loadGif(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }

    @JvmStatic
    fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
        // sizeMultiplier(0.5f) asks for half the target size, e.g. a 200×200 px view gets a
        // 100×100 bitmap, which centerCrop then scales to fill the view.
        Glide.with(context).load(url).apply(RequestOptions().centerCrop().sizeMultiplier(0.5f)).into(imageView)
    }

    @JvmStatic
    fun loadCircleThumbnail(context: Context, url: String, imageView: ImageView) {
        // circleCropTransform crops to a centred circle and leaves the corners outside it
        // transparent.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, url: String) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * A long image is read into a file first and shown by the scaling view; the listener hears the
     * start and the end.
     */
    @JvmStatic
    fun loadLongImage(context: Context, imageView: ImageView, url: String, longImageView: SubsamplingScaleImageView, listener: ImageLoadListener?) {
        listener?.onShowLoading()
        // downloadOnly yields the file in Glide's disk cache rather than a decoded bitmap, and the
        // scaling view decodes that file itself.
        Glide.with(context).downloadOnly().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // Loading is hidden on success and on failure, so each onShowLoading is matched by
                // one onHideLoading; a cleared load calls neither.
                listener?.onHideLoading()
                longImageView.setImage(ImageSource.uri(resource.absolutePath))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.onHideLoading()
                imageView.setImageDrawable(errorDrawable)
            }

            // Only a file path was handed off, so there is nothing to release when the load is
            // cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
