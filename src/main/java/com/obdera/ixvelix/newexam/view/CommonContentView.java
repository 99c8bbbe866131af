/*
 * Renders question content given as HTML in either a native TextView or a lazily created
 * ExamWebView. renderHtml normalises the string and asks needsWebView which to use. Content for
 * the web view is loaded there and the text view is hidden. Otherwise the content is parsed with
 * Html.fromHtml and an HtmlImageGetter, and each inline image is made tappable so it opens
 * ImageZoomAct on the path buildLocalPath gives for that image. showTableHtml appends a separate
 * table web view and, for most object types, a notice line. Size, colour and night-mode setters
 * push values only to the views that exist, and some also require the view to be visible. While
 * attached to a window, the view listens on the event bus for skin changes.
 */
package com.obdera.ixvelix.newexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.exam.entity.SkinChangeEvent;
import com.obdera.ixvelix.newexam.utils.oldutils.ImageZoomAct;

import app.common.core.util.PathUtils;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;
import skin.manager.SkinManager;
import ixvelix.navigation.CommonUtils;
import app.common.exam.ui.utils.html.HtmlImageGetter;
import ixvelix.menu.popup.ExamWebView;
import app.core.util.StringUtils;
import exam.type.ExamTypeCheck;

public class CommonContentView extends LinearLayout {

    public Context context;
    public TextView questionTextView;
    public ExamWebView htmlView;
    public ExamWebView tableView;
    public TextView notSupportedView;

    /**
     * Created on the first text render and reused afterwards, so it keeps the html and objectType
     * from that first call.
     */
    public HtmlImageGetter imageGetter = null;
    /**
     * When true, content of special object types is wrapped in bold before it goes to the web
     * view.
     */
    public boolean tableBold = true;

    public CommonContentView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CommonContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void setContentTextSize(int size) {

        // Only one of the text view and the html view gets the size, and the text view wins if
        // both are visible. Extra line spacing is derived from the same size.
        if (questionTextView != null && questionTextView.getVisibility() == View.VISIBLE) {
            float oom = CommonUtils.scaleDialogWidth(size);
            questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            questionTextView.setLineSpacing(oom, 1f);
        } else if (htmlView != null && htmlView.getVisibility() == View.VISIBLE) {
            // Web views take a converted font size instead of raw pixels.
            htmlView.setFontSize(ErrorCodeUtil.convertFontSize(size));
        }

        if (tableView != null && tableView.getVisibility() == View.VISIBLE) {
            tableView.setFontSize(ErrorCodeUtil.convertFontSize(size));
        }

        if (notSupportedView != null && notSupportedView.getVisibility() == View.VISIBLE) {
            notSupportedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

    }


    public final void updateTextColorTheme(TextView textView) {
        if (textView != null) {
            // A custom skin selects the night variant of the text colour. The same flag switches
            // both web views to night mode.
            if (SkinManager.getInstance().isCustomSkin()) {
                textView.setTextColor(context.getResources().getColor(ColorRes2.do_ques_black_1_night));
            } else {
                textView.setTextColor(context.getResources().getColor(ColorRes2.do_ques_black_1));
            }
        }

        if (htmlView != null) {
            htmlView.setNightMode(SkinManager.getInstance().isCustomSkin());
        }

        if (tableView != null) {
            tableView.setNightMode(SkinManager.getInstance().isCustomSkin());
        }
    }

    public void setWebContent(String fontColor, String addFontColor) {
        if (htmlView != null) {
            htmlView.setColors(fontColor, addFontColor);
        }

    }

    /**
     * Order matters. A table or a gif goes to the web view even if it also has img tags, a plain
     * img stays in the TextView, and any other tag goes to the web view. For example "<p>a</p>"
     * gives true, "<img src='x.png'>" gives false and "<img src='a.gif'>" gives true. Empty or
     * tagless text gives false.
     */
    public final boolean needsWebView(String htmlContent) {
        if (TextUtils.isEmpty(htmlContent)) {
            return false;
        } else if (htmlContent.contains("<table")) {
            return true;
        } else if (htmlContent.contains(".gif")) {
            return true;
        } else if (htmlContent.contains("<img")) {
            return false;
        } else if (htmlContent.contains("<")) {
            return true;
        }
        return false;
    }

    /**
     * Static bridge that the anonymous ClickableSpan in addImageClickSpans uses to reach
     * buildLocalPath.
     */
    public static String getLocalImagePath(CommonContentView commonContentView, String url) {
        return commonContentView.buildLocalPath(url);
    }

    public final String buildLocalPath(String urlString) {
        String shortFileName = CommonUtils.md5(urlString);
        String savePath = PathUtils.getImageDir(getContext()).getAbsolutePath();
        String[] split = urlString.split("\\.");
        String fileName = savePath + "/" + shortFileName + "." + split[split.length - 1];
        return fileName;
    }

    public final void initView(Context context) {
        View baseQuesInfoView;
        // With attachToRoot true the layout is added to this view, and the returned view is this
        // view itself.
        baseQuesInfoView = LayoutInflater.from(context).inflate(LayoutRes2.view_question_common_content, this, true);
        questionTextView = (TextView) baseQuesInfoView.findViewById(ViewIdRes.tv_question_content);
        // Scrolling movement applies until a text render switches to LinkMovementMethod.
        questionTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateTextColorTheme(questionTextView);
    }

    public void setContentHtml(String html) {
        renderHtml(html, null, 0);
    }

    public void setContentHtmlWithSize(String html, int objectType) {
        renderHtml(html, null, objectType);
    }

    public void renderHtml(String html, String color, int objectType) {
        Spanned fromHtml;
        // Formatting runs first so needsWebView judges the normalised HTML.
        html = StringUtils.formatContent(html);
        if (needsWebView(html)) {
            if (questionTextView != null) {
                questionTextView.setVisibility(View.GONE);
            }
            // The web view is created once, appended after the inflated children, and reused on
            // later renders.
            if (htmlView == null) {
                htmlView = new ExamWebView(getContext());
                addView(htmlView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            htmlView.setVisibility(View.VISIBLE);
            // Bold wrapping applies only to special object types and only while tableBold is set.
            if (ExamTypeCheck.isSpecialType(objectType) && tableBold) {
                html = "<b>" + html + "</b>";
            }

            // The colour goes to the web view's loader. The early return keeps the text view
            // hidden.
            htmlView.loadContent(null, html, "text/html", "UTF-8", null,
                    color);
            return;
        }

        // Content with spans gets an indented non-breaking-space block in front. Apart from that,
        // both branches parse the same way.
        if (html.contains("<span")) {
            if (imageGetter == null) {
                imageGetter = new HtmlImageGetter(getContext(), questionTextView, html, objectType);
            }
            html = "<div style='text-indent:3.5em;'>&nbsp;</div>" + html;
            fromHtml = Html.fromHtml(html, imageGetter, null);
        } else {
            if (imageGetter == null) {
                imageGetter = new HtmlImageGetter(getContext(), questionTextView, html, objectType);
            }
            fromHtml = Html.fromHtml(html, imageGetter, null);
        }

        // Hides a web view left from an earlier render, so only one of the two views shows.
        if (htmlView != null) {
            htmlView.setVisibility(View.GONE);
        }
        if (questionTextView != null) {
            questionTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(color)) {
                // parseColor throws on an unrecognised string. The exception is caught, so the
                // previous text colour stays.
                try {
                    questionTextView.setTextColor(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // LinkMovementMethod is needed for the ClickableSpans added below to receive taps.
            questionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            questionTextView.setText(addImageClickSpans(fromHtml), TextView.BufferType.SPANNABLE);
        }

    }

    public final SpannableStringBuilder addImageClickSpans(Spanned view) {
        // The cast relies on Html.fromHtml returning a SpannableStringBuilder. Spans are added to
        // that same object, which is then returned.
        SpannableStringBuilder ssb = (SpannableStringBuilder) view;
        ImageSpan[] imgSpan = view.getSpans(0, view.length(), ImageSpan.class);

        for (int i = 0; i < imgSpan.length; i++) {
            final ImageSpan imageSpan = imgSpan[i];
            int stratIndex = view.getSpanStart(imageSpan);
            int endIndex = view.getSpanEnd(imageSpan);

            // Each clickable span covers exactly its image's range and captures that ImageSpan, so
            // a tap opens the cache path derived from that image's source.
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getContext(), ImageZoomAct.class);
                    String localPath = CommonContentView.getLocalImagePath(CommonContentView.this, imageSpan.getSource());
                    intent.putExtra("path", localPath);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    getContext().startActivity(intent);

                }
            };
            ssb.setSpan(clickSpan, stratIndex, endIndex, 0);
        }
        return ssb;
    }

    public void setContentTextColor(int color, int theme) {
        if (questionTextView != null) {
            questionTextView.setTextColor(getContext().getResources().getColor(color));

            // A theme of -1 makes the skin colour override the colour just set.
            if (theme == -1) {
                updateTextColorTheme(questionTextView);
            }
        }
    }

    public void showTableHtml(String body, int objectType) {


        setOrientation(LinearLayout.VERTICAL);
        // Each call appends another web view and notice line rather than reusing tableView.
        tableView = new ExamWebView(getContext());
        addView(tableView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        String tableHTML = "<div style=\"width:100%;overflow:scroll;padding-right:1px\" id=\"tableDiv\">" + body + "</div>";
        tableView.loadContent(null, tableHTML, "text/html", "UTF-8", null, "#333333");
        // For any objectType other than 257, a line saying the question is not supported is added
        // below the table.
        if (objectType != 257) {
            notSupportedView = new TextView(getContext());
            updateTextColorTheme(notSupportedView);
            notSupportedView.setText(getResources().getString(StringResources.newexam_question_no_support));
            addView(notSupportedView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so only attached views
        // receive skin events.
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.simple.eventbus.Subscriber(tag = "skin_change_event_tag")
    public void onEventMainThread(SkinChangeEvent event) {
        // Only the notice line is recoloured here. If it is null, the text colour step is skipped
        // but both web views still get the new night mode.
        updateTextColorTheme(notSupportedView);
    }

    public void setNormalBackgroundColorValue(int colorValue) {
        if (questionTextView != null) {
            questionTextView.setBackgroundColor(colorValue);
        }
    }

    public void setNormalTypeface(Typeface tTypeface) {
        if (questionTextView != null) {
            questionTextView.setTypeface(tTypeface);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener oItemClickListener) {
        super.setOnClickListener(oItemClickListener);
        if (questionTextView != null) {
            // Forwarding to the text view makes taps on the question text reach the same listener
            // as taps on the container.
            questionTextView.setOnClickListener(oItemClickListener);
        }
    }

    public void setTableBold(boolean tableBold) {
        this.tableBold = tableBold;
    }

    public void setTextSizeValue(int textSizeValue) {
        if (questionTextView != null) {
            // The single-argument setTextSize uses sp units, unlike setContentTextSize, which sets
            // pixels.
            questionTextView.setTextSize(textSizeValue);
        }
    }

    public void setTextTagValue(String textTagValue) {
        if (questionTextView != null) {
            questionTextView.setTag(textTagValue);
        }
    }
}
