/*
 * Renders an announcement into tipView. setAnnounce posts the text to tipView's UI queue, where it
 * is trimmed, stored in announceText and passed to renderAnnounce. renderAnnounce parses HTML
 * links and fits the text, with expandIcon, to the screen width less the tip margins. A link tap
 * sets the urlClick flag and then forwards the URL to the registered UrlClickListener.
 */
package com.obdera.live.component.popup.announce.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawable.AnnounceDimenRes;
import h.f.c0.a.callback.announce.AnnounceHandleListener;
import h.f.c0.a.callback.announce.UrlClickListener;
import h.f.c0.a.k.b.text.AnnounceTextHelper;

/**
 * @brief <b>功能详细描述:</b>公告控件
 */
public class DLLiveAnnounceLayout extends ConstraintLayout {

    public ImageView expandIcon;
    public Context context;
    public TextView tipView;
    public String announceText;
    public UrlClickListener clickListener;
    public AnnounceHandleListener handleListener;
    /**
     * Set to true by any link tap in the announcement and not reset by this class, so callers
     * clear it with setUrlClick(false).
     */
    public boolean urlClick;

    /**
     * Keeps the context; tipView must be assigned before any announce is set.
     */
    protected DLLiveAnnounceLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 公告渲染
     */
    public final void renderAnnounce(String announceText) {
        // Null or empty text leaves the current content as it is rather than clearing it.
        if (TextUtils.isEmpty(announceText)) {
            return;
        }
        // The tap is flagged before it is forwarded, so a listener that checks isUrlClick inside
        // onUrlClick already sees true.
        CharSequence charSequence = AnnounceTextHelper.parseHtmlWithLinks(announceText, new UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                setUrlClick(true);
                if (getAnnounceClickListener() != null) {
                    getAnnounceClickListener().onUrlClick(url);
                }
            }
        });

        // For example, a 1080 px wide screen with 32 px left and right margins gives 1080 - 32 -
        // 32 = 1016 px.
        int labWidth = context.getResources().getDisplayMetrics().
                widthPixels - context.getResources().
                getDimensionPixelSize(AnnounceDimenRes.announce_tip_margin_left) - context.getResources().
                getDimensionPixelSize(AnnounceDimenRes.announce_tip_margin_right);

        //初始化文本，是否需要扩展
        AnnounceTextHelper.setupExpandableText(this, tipView, 1, charSequence, labWidth, expandIcon);
    }

    /**
     * 更新公告（传入后分发到主线程更新UI）
     */
    public void setAnnounce(final String announce) {
        // Returns early, without queuing a runnable, when there is no view to post to or no text.
        if (tipView == null || TextUtils.isEmpty(announce)) {
            return;
        }
        // Posting moves the update onto the UI thread's message queue, so callers may be on any
        // thread.
        tipView.post(new Runnable() {
            @Override
            public void run() {
                postAnnounceText(announce);
            }
        });
    }

    public boolean isUrlClick() {
        return urlClick;
    }

    public void setUrlClick(boolean urlClick) {
        this.urlClick = urlClick;
    }

    //主线程实际更新UI(setAnnounce调用)
    private void postAnnounceText(String announce) {
        setAnnounceText(announce);
    }

    /**
     * 获取链接点击事件监听
     */
    private UrlClickListener getAnnounceClickListener() {
        return clickListener;
    }

    /**
     * 设置链接点击事件监听
     */
    public void setAnnounceClickListener(UrlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置动作执行事件监听
     */
    public void setHandleAnnounceListener(AnnounceHandleListener handleListener) {
        this.handleListener = handleListener;
    }

    //主线程设置公告内容
    private void setAnnounceText(String text) {
        // Trimming happens only on this path; calling renderAnnounce directly neither trims nor
        // updates announceText.
        if (!TextUtils.isEmpty(text)) {
            this.announceText = text.trim();
            renderAnnounce(this.announceText);
        }
    }
}
