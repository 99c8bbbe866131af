/*
 * Loads images into views through Glide, with one helper per display style: plain, GIF, rounded,
 * circular, thumbnail and long images. Each helper builds a Glide request from the given context
 * or from the view's own context and passes it a target. RoundedBitmapTarget and the inline target
 * in loadLongImage draw the decoded bitmap themselves. loadLongImage also picks an ImageView or a
 * SubsamplingScaleImageView from the bitmap's size and reports the loading state to an optional
 * callback.
 */
package image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.common.util.FloatDimenUtils
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageViewState
import image.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageLoader {
	fun loadGif(context: Context, url: String, imageView: ImageView){
		Glide.with(context).asGif().load(url).into(imageView)
	}

	@JvmStatic
	fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
		// A null view or context makes this a silent no-op, and no request is started.
		if (imageView == null || context == null) {
			return
		}
		Glide.with(context).load(url).into(imageView)
	}

	class RoundedBitmapTarget(
		private val context: Context,
		private val imageView: ImageView,
		target: ImageView,
	) : com.bumptech.glide.request.target.BitmapImageViewTarget(target) {

		/**
		 * Draws into the imageView field rather than through the base target; loadThumbnail passes
		 * the same view for both, so the rounded result lands in the requested view.
		 */
		override fun setResource(bitmap: Bitmap?) {
			val roundedBitmapDrawable: RoundedBitmapDrawable =
				RoundedBitmapDrawableFactory.create(context.resources, bitmap)
			roundedBitmapDrawable.cornerRadius = 8.0f
			imageView.setImageDrawable(roundedBitmapDrawable)
		}
	}

	fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
		// The 180 by 180 override is scaled by sizeMultiplier 0.5, so the bitmap is decoded for
		// about 90 by 90 pixels, then center-cropped and rounded by RoundedBitmapTarget.
		Glide.with(context)
			.asBitmap()
			.load(url)
			.override(180, 180)
			.centerCrop()
			.sizeMultiplier(0.5f)
			.apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
			.into(RoundedBitmapTarget(context, imageView, imageView))
	}

	fun loadCircleThumbnail(context: Context, url: String, imageView: ImageView) {
		// The image is center-cropped to 200 by 200, and no circular transform is applied in this
		// request.
		Glide.with(context)
			.load(url)
			.override(200, 200)
			.centerCrop()
			.apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
			.into(imageView)
	}

	@JvmStatic
	fun loadLongImage(
		context: Context,
		imageView: ImageView,
		url: String,
		longImageView: SubsamplingScaleImageView,
		listener: OnImageCompleteCallback?,
	) {
		// load long image
		Glide.with(context)
			.asBitmap()
			.load(url)
			.into(object : com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {

				override fun onLoadStarted(placeholder: Drawable?) {
					super.onLoadStarted(placeholder)
					listener?.onShowLoading()
				}

				override fun onLoadFailed(errorDrawable: Drawable?) {
					super.onLoadFailed(errorDrawable)
					listener?.onHideLoading()
				}

				// onHideLoading runs here and also in onLoadFailed; only onLoadStarted calls onShowLoading.
				override fun setResource(resource: Bitmap?) {
					listener?.onHideLoading()
					resource?.let {
						// When isLongImg reports the width and height as long, the subsampling
						// view shows the bitmap and the plain ImageView is hidden; otherwise the
						// reverse happens. A null resource leaves both visibilities unchanged.
						val isLongBitmap = com.luck.picture.lib.tools.MediaUtils.isLongImg(it.width, it.height)
						longImageView.visibility = if (isLongBitmap) View.VISIBLE else View.GONE
						imageView.visibility = if (isLongBitmap) View.GONE else View.VISIBLE
						if (isLongBitmap) {
							longImageView.setQuickScaleEnabled(true)
							longImageView.setZoomEnabled(true)
							longImageView.setDoubleTapZoomDuration(100)
							// center crop
							longImageView.setMinimumScaleType(2)
							longImageView.setDoubleTapZoomDpi(2)
							// Reuses the bitmap that Glide already decoded instead of loading the
							// URL a second time.
							longImageView.setImage(
								com.luck.picture.lib.widget.longimage.ImageSource.bitmap(resource),
								ImageViewState(0f, PointF(0f, 0f), 0)
							)
						} else {
							imageView.setImageBitmap(resource)
						}
					}
				}
			})
	}

	@JvmStatic
	fun loadRoundedImage(
		view: ImageView?,
		url: String?,
		@DrawableRes placeholder: Int = 0,
		@DrawableRes errorRes: Int = 0,
		radius: Float,
	) {
		// A null view skips the request entirely; loadCircleImage behaves the same way.
		view?.let {
			// The dp radius goes through dpToPxFloat and is then truncated by toInt, so a result
			// of 10.7 px becomes 10.
			val cornerIntRadius = FloatDimenUtils.dpToPxFloat(radius).toInt()
			com.bumptech.glide.Glide.with(view.context)
				.load(url)
				.error(errorRes)
				.placeholder(placeholder)
				.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCornersTransformation(cornerIntRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
				.into(view)
		}
	}

	@JvmStatic
	fun loadCircleImage(
		view: ImageView?,
		url: String?,
		@DrawableRes placeholder: Int,
		@DrawableRes errorRes: Int,
	) {
		view?.let {
			com.bumptech.glide.Glide.with(view.context)
				.load(url)
				.placeholder(placeholder)
				.error(errorRes)
				.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
				.into(view)
		}
	}
}
