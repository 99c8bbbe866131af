/*
 * Static entry points that turn common image requests into calls on app.image.load.ImageLoader,
 * each building an options object (size, placeholder, scale type or transformation) and sometimes
 * a callback. downloadToFile moves a downloaded file to a chosen path, and isSafeToLoad guards
 * loads against a missing view or a destroyed Activity.
 */
package app.common.resource;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import app.core.log.AppLog;
import app.core.util.FileUtil;
import app.core.util.StringUtils;
import app.common.util.ScreenUtils;
import app.image.callback.ImageCallback;
import app.image.callback.SimpleImageCallback;
import app.image.request.ImageOptionsBuilder;
import h.f.b0.f.log.Logger;
import app.res2.ColorResIds;
import app.util.ActivityUtil;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageLoader 
{
	/**
	 * Log tag passed to Logger by the default callback below and to AppLog.
	 */
	public static final String logTag = "j";

	public static String getTag()
	{
		return logTag;
	}

	/**
	 * Requests the image at width by height; the result reaches only the callback, since no view
	 * is passed.
	 */
	public static void loadSized(Context context, String url, int width, int height, SimpleImageCallback callback, boolean shouldSaveToCache)
	{
		app.image.load.ImageLoader.load(context, url, app.image.load.ImageLoader.sizedOptions(0, width, height), callback, shouldSaveToCache);
	}

	public static void loadWithCallback(Context context, String url, SimpleImageCallback callback, boolean shouldSaveToCache)
	{
		loadSized(context, url, 0, 0, callback, shouldSaveToCache);
	}

	/**
	 * Downloads url, then moves the resulting file to dir/name. The callback gets the new File on
	 * success, a FileNotFoundException if the move fails, or the loader's own error; a null
	 * callback is allowed because every branch checks it.
	 */
	public static void downloadToFile(Context context, String url, final String dir, final String name, final SimpleImageCallback callback)
	{
		app.image.load.ImageLoader.download(context, url, new SimpleImageCallback() {
			@Override
			public void onResourceReady(Object obj) {
				// A null or non-File result returns here without calling the callback at all, so
				// the caller gets neither success nor failure.
				if (obj == null || !(obj instanceof File)) {
					return;
				}
				File file = new File(dir, name);
				// move the downloaded file to the requested destination
				if (FileUtil.moveFile(((File) obj).getPath(), file.getPath())) {
					ImageCallback imageCallback = callback;
					if (imageCallback != null) {
						imageCallback.onResourceReady(file);
					}
				} else {
					ImageCallback imageCallback2 = callback;
					if (imageCallback2 != null) {
						imageCallback2.onLoadFailed(new FileNotFoundException("destination file move exception"));
					}
				}
			}

			@Override
			public void onLoadFailed(Throwable th) {
				ImageCallback imageCallback = callback;
				if (imageCallback != null) {
					imageCallback.onLoadFailed(th);
				}
			}
		});
	}

	public static void loadWithPlaceholder(ImageView imageView, String url, int defaultImageId)
	{
		app.image.load.ImageLoader.display(url, imageView, app.image.load.ImageLoader.placeholderOptions(defaultImageId));
	}

	public static void loadWithOptions(ImageView imageView, Object source, int size)
	{
		app.image.load.ImageLoader.displayWithCallback(source, imageView, new ImageOptionsBuilder()
				.setOverrideHeight(size)
				.setOverrideWidth(size)
				.build(), null);
	}

	public static void loadWithScaleType(ImageView imageView, Object source, int placeholderResId, ImageView.ScaleType scaleType)
	{
		loadWithScaleTypeAndCallback(imageView, source, placeholderResId, scaleType, null);
	}

	/**
	 * A caller-supplied callback fully replaces the default one, so scale type and background are
	 * then left to the caller; the placeholder is passed in the options either way.
	 */
	public static void loadWithScaleTypeAndCallback(final ImageView imageView, Object source, final int placeholderResId, final ImageView.ScaleType scaleType, SimpleImageCallback callback)
	{
		if (imageView == null) {
			AppLog.log(logTag, "imageView不能为空");
			return;
		}
		final Context context = imageView.getContext();
		SimpleImageCallback callback2 = callback == null ? new SimpleImageCallback() {
			@Override
			public void onResourceReady(Object obj) {
				try {
					// The scale type is applied only once the image is ready, not while it loads.
					imageView.setScaleType(scaleType);
				} catch (Exception e) {
					e.printStackTrace();
					if (!StringUtils.isEmpty(e.getMessage())) {
						Logger.log(getTag(), e.getMessage());
					}
				}
				imageView.setBackgroundColor(context.getResources().getColor(ColorResIds.trans));
			}

			@Override
			public void onLoadFailed(Throwable th) {
				// With placeholderResId 0, a failure leaves the view exactly as it was.
				if (placeholderResId != 0) {
					imageView.setImageResource(placeholderResId);
					imageView.setBackgroundColor(context.getResources().getColor(ColorResIds.main_bg_gray_color));
				}
			}
		} : callback;
		app.image.load.ImageLoader.displayWithCallback(source, imageView, app.image.load.ImageLoader.defaultOptions(placeholderResId), callback2);
	}

	public static void loadFileCentered(ImageView imageView, File file, int placeholderResId)
	{
		loadWithScaleType(imageView, file, placeholderResId, ImageView.ScaleType.CENTER_INSIDE);
	}

	/**
	 * False for a null view or context, or when the context is an Activity that ActivityUtil
	 * reports as destroyed; any other context, such as an application context, passes.
	 */
	public static boolean isSafeToLoad(ImageView imageView)
	{
		if (imageView == null || imageView.getContext() == null) {
			return false;
		}

		Context context = imageView.getContext();
		if (context instanceof Activity) {
			return !ActivityUtil.isDestroyed(context);
		}
		return true;
	}

	/**
	 * Loads resized only when isSafeToLoad passes; otherwise the call is silently dropped.
	 */
	public static void loadIfVisible(ImageView imageView, Object source, int width, int height)
	{
		if (!isSafeToLoad(imageView)) {
			return;
		}
		app.image.load.ImageLoader.display(source, imageView, app.image.load.ImageLoader.resizeOptions(width, height));
	}

	/**
	 * cornerResId is turned into pixels through ScreenUtils.toPixels with the view's context, so
	 * imageView must not be null here.
	 */
	public static void loadRounded(ImageView imageView, Object source, int size, int cornerResId)
	{
		int cornerPixels = ScreenUtils.toPixels(imageView.getContext(), cornerResId);
		// MultiTransformation applies its parts in order: the image is first cropped to the size
		// by size box and then its corners are rounded; in the reverse order the crop would cut
		// the rounded corners away.
		app.image.load.ImageLoader.display(source, imageView, new ImageOptionsBuilder()
				.setOverrideHeight(size)
				.setOverrideWidth(size)
				.setTransformation(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerPixels)))
				.build());
	}

	public static void loadCenterCrop(ImageView imageView, Object source, int placeholderResId)
	{
		loadWithScaleType(imageView, source, placeholderResId, ImageView.ScaleType.CENTER_CROP);
	}
}
