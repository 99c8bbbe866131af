/*
 * A clickable text span that passes its own text to the callback when tapped, and draws the link
 * with no underline or shadow on a white background.
 */
package h.f.b0.e.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.common.web.util.Colors
import app.common.util.ResourceUtils

/**
 * Spannable 点击链接
 */
internal class ClickableLinkSpan(
    private val context: Context?,
    private val text: String?,
    private val color: Int,
    private val callback: ((String) -> Unit)?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        text?.let {
            callback?.invoke(it)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Without a context, the link colour and underline set by super stay as they are; color is
        // passed through ResourceUtils.getColor.
        context?.apply {
            ds.color = ResourceUtils.getColor(color)
            // 背景颜色
            ds.bgColor = ResourceUtils.getColor(Colors.color_ffffff)
            // 删除下画线
            ds.isUnderlineText = false
            // 删除阴影
            ds.clearShadowLayer()
        }
    }
}
