/*
 * Builds the tablet announcement panel from an inflated layout. The panel has a close button, an
 * expand button, a tappable handle area and the tip text. setAnnounce records compactMode and
 * posts the text to tipView's UI queue. That text is trimmed, stored and rendered with a width
 * that depends on compactMode. The close button reports a click event, hides the panel and
 * notifies the AnnounceCloseListener. A tap on the handle area notifies the AnnounceHandleListener
 * in a later UI-queue pass. Link taps set urlClick and then go to the UrlClickListener.
 */
package com.obdera.live.component.popup.announce.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawable.AppIds;
import app.drawable.AppLayouts;
import app.drawable.AnnounceDimenRes;
import h.f.c0.a.callback.announce.AnnounceCloseListener;
import h.f.c0.a.callback.announce.AnnounceHandleListener;
import h.f.c0.a.callback.announce.UrlClickListener;
import h.f.c0.a.k.b.text.AnnounceTextHelper;
import h.f.c0.a.k.b.text.PadAnnounceTextHelper;
import track.util.ClickReporter;
import ixvelix.navigation.ViewUtils;

/**
 * @brief <b>功能详细描述:</b>pad端公告控件
 */
public class PadDLLiveAnnounceLayout extends ConstraintLayout {
    public Context context;
    public ImageView closeButton;
    public ImageView expandButton;
    public ConstraintLayout handleContainer;
    public View rootView;
    public TextView tipView;
    public String announceText;
    /**
     * Becomes true on a link tap in the text; only setUrlClick changes it back.
     */
    public boolean urlClick;
    /**
     * Read when renderAnnounce runs rather than when setAnnounce is called. If setAnnounce is
     * called twice before the queue runs, both posted renders use the later mode.
     */
    public boolean compactMode;
    public AnnounceHandleListener handleListener;
    public UrlClickListener clickListener;
    public AnnounceCloseListener closeListener;

    public PadDLLiveAnnounceLayout(Context context) {
        this(context, null);
    }

    public PadDLLiveAnnounceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initViews must run before bindListeners, because bindListeners dereferences closeButton
        // and handleContainer, which are only found here.
        initViews();
        bindListeners();
    }

    /**
     * 初始化
     */
    public void initViews() {
        // 关闭按钮 点击区域
        rootView = LayoutInflater.from(context).inflate(AppLayouts.pad_live_announce_layout, this, true);
        closeButton = rootView.findViewById(AppIds.img_announce_close);
        // Both small buttons get their touch area widened with the same value on every side.
        ViewUtils.expandTouchArea(closeButton, 50, 50, 50, 50);
        tipView = rootView.findViewById(AppIds.re_handle_announce_tip);
        handleContainer = rootView.findViewById(AppIds.re_handle_announce);
        expandButton = rootView.findViewById(AppIds.img_announce_expand);
        ViewUtils.expandTouchArea(expandButton, 50, 50, 50, 50);
        // Level 0 is the starting image state; collapse resets the button back to this same level.
        expandButton.setImageLevel(0);
    }

    /**
     * 更新公告（分发到主线程更新UI）
     */
    public void setAnnounce(final String announce, boolean compactMode) {
        // Stored before the emptiness check, so an empty announce still changes the width mode for
        // any render already queued.
        this.compactMode = compactMode;
        if (tipView == null || TextUtils.isEmpty(announce)) {
            return;
        }
        // Defers the text update to the UI thread's message queue, so callers may be on any
        // thread.
        tipView.post(new Runnable() {
            @Override
            public void run() {
                postAnnounceText(announce);
            }
        });
    }

    //更新公告内容
    private void postAnnounceText(String announce) {
        setAnnounceText(announce);
    }

    /**
     * 按钮设置
     */
    public final void bindListeners() {
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭公告
                ClickReporter.reportClick("click_kjwapp_zhiboxiangqing_gonggaoguanbianniu");
                // collapse only posts the hide, so onClose below runs before the panel actually
                // becomes GONE.
                collapse();
                if (getCloseListener() != null) {
                    getCloseListener().onClose();
                }
            }
        });
        // 处理公告
        handleContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyHandleListenerOnUi();
            }
        });
    }

    //公告所有者监听链接点击事件
    private UrlClickListener getAnnounceClickListener() {
        return clickListener;
    }

    //在主线程通知处理公告监听
    public final void notifyHandleListenerOnUi() {
        // The handle listener is called in a later pass of the UI queue. It is read at that time,
        // so a listener set after the tap but before the run is the one notified.
        post(new Runnable() {
            @Override
            public void run() {
                if (getHandleListener() != null) {
                    getHandleListener().onHandleAnnounce();
                }
            }
        });
    }

    private AnnounceHandleListener getHandleListener() {
        return handleListener;
    }

    public void collapse() {
        post(new Runnable() {
            @Override
            public void run() {
                // Resets the expand image before hiding, so the panel reappears in its unexpanded
                // look.
                expandButton.setImageLevel(0);
                setVisibility(GONE);
            }
        });
    }

    private AnnounceCloseListener getCloseListener() {
        return closeListener;
    }

    /**
     * 主线程更新公告
     */
    private void setAnnounceText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Trimming happens only on this path; calling renderAnnounce directly neither trims
            // nor updates announceText.
            this.announceText = text.trim();
            renderAnnounce(this.announceText);
        }
    }

    /**
     * 准备公告内容
     */
    public final void renderAnnounce(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CharSequence charSequence = AnnounceTextHelper.parseHtmlWithLinks(text, new UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                // The tap is flagged before it is forwarded, so the listener already sees
                // isUrlClickEnabled() as true.
                setUrlClick(true);
                if (getAnnounceClickListener() != null) {
                    getAnnounceClickListener().onUrlClick(url);
                }
            }
        });

        int labWidth;
        // Compact mode uses the full screen width less both margins. For example, 1080 - 32 - 32 =
        // 1016 px.
        if (compactMode) {
            labWidth = context.getResources().getDisplayMetrics().widthPixels - context.getResources().
                    getDimensionPixelSize(AnnounceDimenRes.announce_tip_margin_left) - context.getResources().
                    getDimensionPixelSize(AnnounceDimenRes.announce_tip_margin_right);
        } else {
            // The wide layout takes half the screen and subtracts the right margin twice. For
            // example, 1080 / 2 - 32 - 2 * 32 = 444 px. Integer division drops any odd pixel.
            labWidth = context.getResources().getDisplayMetrics().widthPixels / 2 - context.getResources().
                    getDimensionPixelSize(AnnounceDimenRes.announce_tip_margin_left) - 2 * context.getResources().
                    getDimensionPixelSize(AnnounceDimenRes.announce_tip_margin_right);
        }

        PadAnnounceTextHelper.setupExpandableText(this, tipView, 1, charSequence, labWidth, expandButton);
    }

    public void setHandleAnnounceListener(AnnounceHandleListener handleAnnounceListener) {
        this.handleListener = handleAnnounceListener;
    }

    public boolean isUrlClickEnabled() {
        return urlClick;
    }

    public void setUrlClick(boolean urlClick) {
        this.urlClick = urlClick;
    }

    public boolean isTipVisible() {
        // Reports the tip text's own visibility, not the panel's; after collapse the panel is GONE
        // while tipView may still be VISIBLE.
        return tipView.getVisibility() == VISIBLE;
    }

    public void setAnnounceClickListener(UrlClickListener listener) {
        this.clickListener = listener;
    }

    public void setAnnounceCloseListener(AnnounceCloseListener announceCloseListener) {
        this.closeListener = announceCloseListener;
    }
}
