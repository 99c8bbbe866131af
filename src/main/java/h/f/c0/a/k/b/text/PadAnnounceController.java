/*
 * Owns a PadDLLiveAnnounceLayout pinned to the top of a root view; it starts hidden and is shown,
 * updated or collapsed as announcement data arrives. Text comes through updateAnnounce or through
 * onAnnounceData, which switches to the UI thread and stores the normalized text in content.
 * displayAnnounce skips setAnnounce when the new text normalizes to that stored value. release
 * drops the layout, the listener and the activity, after which calls that reach the layout do
 * nothing.
 */
package h.f.c0.a.k.b.text;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.live.component.popup.announce.view.PadDLLiveAnnounceLayout;

import app.core.util.StringUtils;
import h.f.c0.a.callback.announce.AnnounceCloseListener;
import h.f.c0.a.callback.announce.AnnounceDataListener;
import h.f.c0.a.callback.announce.AnnounceHandleListener;
import h.f.c0.a.callback.announce.UrlClickListener;
import track.util.ActivityUtils;

/**
 * 直播公告管理对象
 */
public class PadAnnounceController implements AnnounceDataListener {

    public Activity activity;
    public PadDLLiveAnnounceLayout announceLayout;
    public String content;
    public UrlClickListener clickListener;
    public boolean forceShow;

    /**
     * With a null activity or root nothing is created, and activity and announceLayout stay null.
     */
    public PadAnnounceController(Activity activity, ViewGroup root) {
        if (activity != null && root != null) {
            this.activity = activity;
            attachLayout(activity, root);
        }
    }

    public final void attachLayout(Context context, ViewGroup root) {
        if (context == null || root == null) {
            return;
        }
        announceLayout = new PadDLLiveAnnounceLayout(context);
        // When the layout raises its handle event, the controller shows it again through
        // showOnHandle.
        announceLayout.setHandleAnnounceListener(new AnnounceHandleListener() {
            @Override
            public void onHandleAnnounce() {
                showOnHandle(PadAnnounceController.this);
            }
        });

        // Pinned to the top at full width in a RelativeLayout, FrameLayout or ConstraintLayout;
        // for any other root the layout is created but never added.
        if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            root.addView(announceLayout, params);
        } else if (root instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 0;
            root.addView(announceLayout, params);
        } else if (root instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 0 is ConstraintLayout's parent id, so start, end and top are tied to the parent.
            params.startToStart = 0;
            params.endToEnd = 0;
            params.topToTop = 0;
            root.addView(announceLayout, params);
        }
        announceLayout.setVisibility(View.GONE);
    }

    /**
     * 公告是否正在显示
     *
     * @return 是否显示
     */
    public boolean isAnnounceShowing() {
        if (announceLayout == null) {
            return false;
        }
        return announceLayout.isTipVisible();
    }

    /**
     * 更新直播公告内容
     *
     * @param content     公告内容
     * @param showWindow  是否强制展示
     */
    public void updateAnnounce(String content, boolean showWindow) {
        // Stored before branching, so the next setAnnounce call gets it.
        forceShow = showWindow;
        if (TextUtils.isEmpty(content)) {
            hideLayout();
        } else {
            displayAnnounce(content);
        }
    }

    public final void displayAnnounce(String content) {
        makeVisible();
        // Compared with the content last stored by onAnnounceData, which updateAnnounce does not
        // set; the layout is made visible even when the text is not resent.
        if (!StringUtils.normalize(content).equals(this.content)) {
            if (announceLayout != null) {
                announceLayout.setAnnounce(content, forceShow);
            }
        }
    }

    /**
     * 销毁布局
     */
    public void release() {
        // Clearing the listeners stops the layout from calling back into this controller.
        if (announceLayout != null) {
            announceLayout.setAnnounceClickListener(null);
            announceLayout.setHandleAnnounceListener(null);
            announceLayout = null;
        }
        clickListener = null;
        activity = null;
    }

    /**
     * 显示公告
     */
    public void makeVisible() {
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }
        if (announceLayout != null) {
            announceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示公告
     */
    public final void showLayout() {
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }
        if (announceLayout != null) {
            announceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏公告
     */
    public void hideLayout() {
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }
        if (announceLayout != null) {
            // Hiding collapses the layout rather than changing its visibility.
            announceLayout.collapse();
        }
    }

    /**
     * 设置直播公告点击监听
     */
    public void setClickListener(UrlClickListener clickListener) {
        this.clickListener = clickListener;
        if (announceLayout != null) {
            // Also kept in clickListener so release can clear it; attachLayout does not reapply it
            // to a new layout.
            announceLayout.setAnnounceClickListener(clickListener);
        }
    }

    /**
     * 设置公告关闭监听
     */
    public void setCloseListener(AnnounceCloseListener closeListener) {
        if (announceLayout != null) {
            announceLayout.setAnnounceCloseListener(closeListener);
        }
    }

    @Override
    public void onAnnounceData(boolean isClear, String data) {
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }
        // On the UI thread, a clear hides the layout only if its tip is showing, and it empties
        // content so the next text is sent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isClear || TextUtils.isEmpty(data)) {
                    if (isAnnounceShowing()) {
                        hideLayout();
                    }
                    content = "";
                } else {
                    // displayAnnounce runs before content changes, so it compares against the
                    // previous text.
                    displayAnnounce(data);
                    content = StringUtils.normalize(data);
                }
            }
        });
    }

    /**
     * 显示公告
     *
     * @param controller 公告
     */
    public static void showOnHandle(PadAnnounceController controller) {
        controller.showLayout();
    }
}
