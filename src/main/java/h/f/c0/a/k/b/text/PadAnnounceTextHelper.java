/*
 * Fits announcement text into a TextView for the pad layout, collapsing it to a maximum line count
 * with a dotted ending and an icon that switches between the short and full text.
 * setupExpandableText measures the text, builds both versions and wires the icon and text taps.
 * applyExpandState performs the switch and keeps the state in the icon drawable's level (0
 * collapsed, 1 expanded). countTrailingChars decides how many final characters give way to the
 * dots.
 */
package h.f.c0.a.k.b.text;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.live.component.popup.announce.view.PadDLLiveAnnounceLayout;

import app.core.util.StringUtils;
import app.res.ids.StringIds;
import track.util.ClickReporter;

public class PadAnnounceTextHelper {

    public static void toggleExpandState(ImageView imgExpand, TextView tvContent,
                                         SpannableString expandedSpan, SpannableString collapsedSpan) {
        applyExpandState(imgExpand, tvContent, expandedSpan, collapsedSpan);
    }

    /**
     * Does nothing while the icon is hidden. Level 0 becomes 1 and shows the full text; any other
     * level becomes 0 and shows the short one.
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
    public static void setupExpandableText(PadDLLiveAnnounceLayout layout, final TextView tvContent, int maxLine, CharSequence htmlContent, int width, final ImageView imgExpand) {
        // Null views or empty content return early; htmlContent must be non-null.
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
        staticLayout = new StaticLayout(htmlContent, textPaint, maxLineWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = staticLayout.getLineCount();
        // Collapsing is needed only with more lines than maxLine; for example, maxLine 3 and a
        // 5-line layout.
        if (lineCount > maxLine) {
            imgExpand.setVisibility(View.VISIBLE);
            // 超过限制的行数
            String expandDot = context.getString(StringIds.live_expand_dot);
            // How many characters fit in the first maxLine lines; a zero result returns with the
            // icon already visible and nothing else set.
            int visibleCount = staticLayout.getLineStart(maxLine);
            if (visibleCount < 1) {
                return;
            }
            String visibleString = htmlContent.subSequence(0, visibleCount).toString();
            String expandStr = visibleString.substring(0, visibleCount - 1);
            String collapsedString;
            // A cut right after a newline drops that last character and adds no dots; otherwise
            // trailing characters are trimmed and the dots appended, so 40 ASCII characters with 3
            // dots keep 37.
            if (!visibleString.endsWith("\n")) {
                collapsedString = visibleString.substring(0, visibleString.length() - countTrailingChars(visibleString, expandDot.length())) + expandDot;
            } else {
                collapsedString = expandStr;
            }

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

            // Handled on a later loop turn; when isUrlClickEnabled is true the tap leaves the
            // state unchanged, and the flag is reset after every text tap.
            tvContent.setOnClickListener(v -> tvContent.post(() -> {
                ClickReporter.reportClick("click_kjwapp_zhiboxiangqing_gonggaoneirong");
                // 点击的不是链接时才切换展开状态
                if (!layout.isUrlClickEnabled()) {
                    applyExpandState(imgExpand, tvContent, expandedSpan, collapsedSpan);
                }
                layout.setUrlClick(false);
            }));
            // level为0表示收起状态，显示收起后的文本
            tvContent.setText(imgExpand.getDrawable().getLevel() == 0 ? collapsedSpan : expandedSpan);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可以打开网页
        } else {
            // For short text there is no icon and no dots, and the full text is shown; taps only
            // report and reset the url-click flag.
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
     * 获取末尾需要替换为省略号的字符数量
     *
     * @param source      查询字段
     * @param dotLength   末尾省略号的长度
     * @return 字符数量
     */
    public static int countTrailingChars(String source, int dotLength) {
        // Walks back from the end over at most dotLength characters and stops after the first one
        // outside printable ASCII; for example, "xyz" with dotLength 2 gives 2, and "x中" gives 1.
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
}
