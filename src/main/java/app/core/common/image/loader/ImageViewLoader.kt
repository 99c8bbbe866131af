package app.core.common.image.loader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 加载圆形图片: placeholder while loading, errorRes when url is empty or fails.
 */
fun ImageView.loadCircleImage(url: String?, @DrawableRes placeholder: Int, @DrawableRes errorRes: Int) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .error(errorRes)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}
