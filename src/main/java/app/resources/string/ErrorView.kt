/*
 * Shows an error placeholder that starts hidden. showError makes it visible and fills in the
 * description, the retry label and whether retry is shown. The image is set separately through
 * setErrorImg.
 */
package app.resources.string

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obdera.kt.baseui.databinding.BaseuiErrorViewBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindingLayout<BaseuiErrorViewBinding>(context, attrs, defStyleAttr) {

    /**
     * Each call replaces the retry button's previous click listener.
     */
    fun setRetryListener(retry: () -> Unit) = binding.retry.setOnClickListener { retry.invoke() }

    fun showError(desc: String?, isShowRetry: Boolean, retryText: String) {
        show()
        setRetryVisible(isShowRetry)
        // A null description keeps whatever text the view already shows.
        desc?.let {
            binding.errorDesc.text = it
        }
        binding.retry.text = retryText
    }

    fun setRetryVisible(visible: Boolean) {
        if (visible) {
            binding.retry.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.retry.visibility = View.INVISIBLE
        }
    }

    fun setErrorImg(res: Int) {
        binding.errorLogo.setImageResource(res)
    }
}
