/*
 * Turns announcement HTML into styled text and shows it in a TextView that can collapse to a set
 * number of lines. parseHtmlWithLinks unescapes entities, parses the HTML and replaces http/https
 * URL spans with ClickableUrlSpan objects bound to a listener. setupExpandableText measures the
 * text; when it needs more than maxLine lines, it builds a shortened version ending in the
 * expand-dot string and wires the icon and text taps to switch between the two. The icon
 * drawable's level holds the state: 0 is collapsed, 1 is expanded.
 */
package h.f.c0.a.k.b.text;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.live.component.popup.announce.view.DLLiveAnnounceLayout;

import app.core.util.StringUtils;
import app.res.ids.StringIds;
import h.f.c0.a.callback.announce.UrlClickListener;
import app.core.live.player.callback.announce.span.ClickableUrlSpan;
import track.util.ClickReporter;

public class AnnounceTextHelper {

    public static void toggleExpandState(ImageView imgExpand, TextView tvContent,
                                         SpannableString expandedSpan, SpannableString collapsedSpan) {
        applyExpandState(imgExpand, tvContent, expandedSpan, collapsedSpan);
    }

    /**
     * Does nothing while the icon is hidden, which is the case when the text fits. Level 0 becomes
     * 1 and shows the full text; any other level becomes 0 and shows the short text.
     */
    public static void applyExpandState(ImageView imgExpand, TextView tvContent, SpannableString expandedSpan, SpannableString collapsedSpan) {
        if (imgExpand.getVisibility() != View.VISIBLE) {
            return;
        }

        // 当前是收起状态（0）
        boolean isExpand = false;
        if (imgExpand.getDrawable().getLevel() == 0) {
            isExpand = true;
            imgExpand.setImageLevel(1);
        } else {
            imgExpand.setImageLevel(0);
        }
        tvContent.setText(isExpand ? expandedSpan : collapsedSpan);
    }

    /**
     * 计算文本/绑定点击的作用域
     *
     * @param tvContent   公告内容的TextView
     * @param maxLine     最大的行数
     * @param htmlContent 文本内容
     */
    public static void setupExpandableText(DLLiveAnnounceLayout layout, final TextView tvContent, int maxLine, CharSequence htmlContent, int width, final ImageView imgExpand) {
        // Returns early when any view is null or the content is empty; htmlContent itself must be
        // non-null.
        if (tvContent == null || layout == null || imgExpand == null) {
            return;
        }
        if (StringUtils.isEmpty(htmlContent.toString())) {
            return;
        }
        TextPaint textPaint = tvContent.getPaint();
        Context context = tvContent.getContext();

        StaticLayout staticLayout = null;
        int maxLineWidth = width;
        // Measures with the text view's paint, a spacing multiplier of 1 and no extra spacing, at
        // the width passed in.
        staticLayout = new StaticLayout(htmlContent, textPaint, maxLineWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLine) {
            imgExpand.setVisibility(View.VISIBLE);
            // 超过限制的行数
            String expandDot = context.getString(StringIds.live_expand_dot);
            // The offset where zero-based line maxLine begins, which is the length of the first
            // maxLine lines; for example, maxLine 2 with lines of 20 and 18 characters gives 38.
            int visibleCount = staticLayout.getLineStart(maxLine);
            if (visibleCount < 1) {
                return;
            }
            String visibleString = htmlContent.subSequence(0, visibleCount).toString();
            // All but the last visible character; it is used when the cut lands right after a
            // newline, which drops that newline.
            String expandStr = visibleString.substring(0, visibleCount - 1);
            String collapsedString;
            if (!visibleString.endsWith("\n")) {
                // Trims as many trailing characters as countTrailingChars allows and appends the
                // dots; for example, 38 ASCII characters with a 3-character dot string keep 35.
                collapsedString = visibleString.substring(0, visibleString.length() - countTrailingChars(visibleString, expandDot.length())) + expandDot;
            } else {
                collapsedString = expandStr;
            }

            // The expanded text keeps htmlContent's spans, while the collapsed one is built from a
            // plain String and has none.
            final SpannableString expandedSpan = new SpannableString(htmlContent);
            final SpannableString collapsedSpan = new SpannableString(collapsedString);

            imgExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read before toggling, so level 0 reports an expand click.
                    boolean isExpand = imgExpand.getDrawable().getLevel() == 0;
                    if (isExpand) {
                        ClickReporter.reportClick("click_kjwapp_zhiboxiangqing_gonggaozhankaianniu");
                    } else {
                        ClickReporter.reportClick("click_kjwapp_zhiboxiangqing_gonggaoshouqianniu");
                    }
                    toggleExpandState(imgExpand, tvContent, expandedSpan, collapsedSpan);
                }
            });

            // Runs on a later turn of the main loop, and isUrlClick is cleared after every text
            // tap.
            tvContent.setOnClickListener(v -> tvContent.post(() -> {
                ClickReporter.reportClick("click_kjwapp_zhiboxiangqing_gonggaoneirong");
                // 点击的不是链接时才切换展开状态
                if (!layout.isUrlClick()) {
                    applyExpandState(imgExpand, tvContent, expandedSpan, collapsedSpan);
                }
                layout.setUrlClick(false);
            }));
            // level为0表示收起状态，显示收起后的文本
            tvContent.setText(imgExpand.getDrawable().getLevel() == 0 ? collapsedSpan : expandedSpan);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可以打开网页
        } else {
            // When the text fits, the icon is hidden, which also makes applyExpandState do
            // nothing; taps only report and clear the url-click flag.
            imgExpand.setVisibility(View.GONE);
            tvContent.setText(htmlContent);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可以打开网页

            tvContent.setOnClickListener(v -> tvContent.post(() -> {
                ClickReporter.reportClick("click_kjwapp_zhiboxiangqing_gonggaoneirong");
                layout.setUrlClick(false);
            }));
        }
    }

    /**
     * 对转义字符进行处理
     */
    public static String unescapeHtml(String source) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Order matters: &amp; is decoded after &quot; and &#39;, so "&amp;quot;" stays "&quot;",
        // but "&amp;lt;" ends up as "<". Both a literal backslash-n and a real newline become
        // <br>, so Html.fromHtml keeps the breaks.
        return source.replaceAll("&quot;", "\"")
                .replaceAll("&#39;", "'")
                .replaceAll("&amp;", "&")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&nbsp;", " ")
                .replaceAll("\\\\n", "<br>")
                .replaceAll("\\n", "<br>");
    }

    /**
     * 获取末尾需要替换为省略号的字符数量
     *
     * @param source      查询字段
     * @param dotLength   末尾省略号的长度
     * @return 字符数量
     */
    public static int countTrailingChars(String source, int dotLength) {
        // Counts back from the end over at most dotLength characters and stops after the first
        // control or non-ASCII character; for example, "abc" with dotLength 3 gives 3, and "ab中"
        // gives 1.
        if (TextUtils.isEmpty(source) || source.length() < 1) {
            return 0;
        } else {
            int resultCount = 0;
            int max = Math.min(source.length(), dotLength);

            for (int i = 0; i < max; ++i) {
                char lastChar = source.charAt(source.length() - i - 1);
                ++resultCount;
                // 遇到非ASCII字符时只替换这一个字符
                if (lastChar < 32 || lastChar >= 128) {
                    break;
                }
            }

            return resultCount;
        }
    }

    @SuppressWarnings("deprecation")
    public static CharSequence parseHtmlWithLinks(String htmlStr, UrlClickListener listener) {
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        // Entities are decoded first, so escaped tags such as &lt;b&gt; reach Html.fromHtml as
        // real markup.
        String html = unescapeHtml(htmlStr);
        CharSequence content = null;
        try {
            content = Html.fromHtml(html);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 将http/https链接替换为可点击的链接
        if (content != null && content instanceof Spannable) {
            int end = content.length();
            // Spans are found in the parsed text but edited on a copy, so their positions are
            // looked up in the copy.
            URLSpan[] urlSpans = ((Spannable) content).getSpans(0, end, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            for (URLSpan span : urlSpans) {
                if (span == null) {
                    continue;
                }
                String url = span.getURL();
                // Only absolute http/https links are replaced; other URL spans stay as
                // Html.fromHtml made them.
                if (!TextUtils.isEmpty(url) && (url.indexOf("http://") == 0 || url.indexOf("https://") == 0)) {
                    ClickableUrlSpan myURLSpan = new ClickableUrlSpan(url, listener);
                    // Inclusive-inclusive flags let the new span grow when text is inserted at its
                    // edges.
                    spannableStringBuilder.setSpan(myURLSpan, spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.removeSpan(span);
                }
            }
            return spannableStringBuilder;
        }
        // Reached when parsing failed or gave a non-Spannable result; returns the original input,
        // not the unescaped string.
        return htmlStr;
    }
}
