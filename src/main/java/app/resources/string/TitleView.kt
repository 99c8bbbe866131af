/*
 * Builds a title bar with a left back icon, a title, and an optional right text and icon, all
 * taken from its binding. The init block copies the binding views into fields after the superclass
 * init has inflated them. setTitle changes only the parts its arguments ask for and never hides
 * the right text or icon.
 */
package app.resources.string

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.obdera.kt.baseui.databinding.BaseuiTitleViewBinding

open class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingView<BaseuiTitleViewBinding>(context, attrs, defStyleAttr) {

    var ivLeftImg: ImageView? = null
    private var tvTitle: TextView? = null
    var tvRightText: TextView? = null
    var ivRightImg: ImageView? = null

    /**
     * These getters read the field each time, so reassigning ivRightImg or tvRightText changes
     * what they return.
     */
    val rightImg get() = ivRightImg
    val rightText get() = tvRightText

    init {
        initViews()
    }

    fun initViews() {
        ivLeftImg = binding.leftBack
        tvTitle = binding.barTitle
        tvRightText = binding.rightText
        ivRightImg = binding.rightIcon
    }

    fun setTitle(
        title: String,
        rightText: String = "",
        isShowBack: Boolean = true,
        @DrawableRes rscId: Int = 0,
        @DrawableRes rightRscId: Int = 0,
    ) {
        ivLeftImg?.let {
            // Only hiding is done here; passing true never sets VISIBLE, so an icon hidden by an
            // earlier call stays GONE.
            if (!isShowBack) {
                it.visibility = View.GONE
            }
            // An rscId of 0 keeps the image from the layout.
            if (isShowBack && rscId != 0) {
                ivLeftImg?.setImageResource(rscId)
            }
        }

        // Blank text leaves the right text view as it was, including text and visibility set by an
        // earlier call.
        if (tvRightText != null && !rightText.isBlank()) {
            tvRightText!!.visibility = View.VISIBLE
            tvRightText!!.text = rightText
        }

        // A rightRscId of 0 leaves the right icon unchanged.
        if (rightRscId != 0) {
            ivRightImg?.let {
                it.setImageResource(rightRscId)
                it.visibility = View.VISIBLE
            }
        }

        tvTitle?.text = title
    }

    fun setBottomLineVisible(visible: Boolean) {
        if (visible) {
            binding.line.visibility = View.VISIBLE
        } else {
            binding.line.visibility = View.GONE
        }
    }
}
