package app.common.util

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import h.f.b0.e.span.ClickableLinkSpan

object HtmlTextUtils {

    @JvmStatic
    fun setHtmlText(tv: TextView, sourceString: String?, color: Int,onClickLink:((url: String) -> Unit)?): Boolean {
        // A parse exception becomes null here, so the raw source text is shown further down.
        val htmlParsed = try {
            Html.fromHtml(sourceString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (htmlParsed != null && htmlParsed is Spannable) {
            val urls = htmlParsed.getSpans(0, htmlParsed.length, URLSpan::class.java)
            val ssb = SpannableStringBuilder(htmlParsed)
            for (span in urls) {
                val url = span.url
                if (!TextUtils.isEmpty(url)) {
                    // Only absolute web links are replaced; links with other schemes or relative
                    // ones keep their plain URLSpan.
                    if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                        val clickableSpan = ClickableLinkSpan(tv.context, url, color ,onClickLink)
                        ssb.setSpan(clickableSpan, ssb.getSpanStart(span), ssb.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        ssb.removeSpan(span)
                    }
                }
            }
            tv.text = ssb
            tv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            tv.text = sourceString
        }
        return true
    }
}
