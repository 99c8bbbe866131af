/*
 * Controls the player's top bar on top of PlayerControlsHelper. It finds the chapter, buy,
 * teacher-hint and subtitle views, shows them only in landscape according to player state and
 * PlayerPreferences, and forwards their clicks to a TopBarListener. The teacher and subtitle
 * toggles keep their on/off state in the text of their TextViews: the update methods set that text
 * and the is...Shown methods read it back. setFullScreen and setPortrait change isPortrait before
 * calling refreshControls, because every visibility rule depends on it.
 */
package biz.talroro.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.briderix.resource.DrawableRes2;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;
import app.sdk.player.PlayerPreferences;
import app.player.device.PlayerUtil;
import app.player.settings.PlayerControlsHelper;

/**
 * 顶部状态栏
 */

public class TopBarPanel extends PlayerControlsHelper {
    public TextView chapterText, buyText, hintTeacherText, srtText;
    public TopBarListener listener;
    public int margin = 0;
    public RelativeLayout topLayout;
    /**
     * Subtitle type value from config that makes the subtitle toggle eligible to show.
     */
    public final String srtCode = "1";

    public TopBarPanel(Context context, View controlView) {
        super(context, controlView);
        // 30dp converted to pixels for the current display density, e.g. 90px at a density factor
        // of 3.
        this.margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void refreshControls() {
        super.refreshControls();
        // All four views go through hideViews first; with no player the method returns here and
        // none of the rules below run.
        hideViews(chapterText, buyText, hintTeacherText, srtText);
        if (player == null) {
            return;
        }
        if (chapterText != null) {
            if (player.hasChapter() && !isPortrait) {
                chapterText.setVisibility(View.VISIBLE);
            } else {
                chapterText.setVisibility(View.GONE);
            }
        }

        if (buyText != null) {
            if (player.isNeedBuy() && !isPortrait) {
                buyText.setVisibility(View.VISIBLE);
            } else {
                buyText.setVisibility(View.GONE);
            }
        }

        if (hintTeacherText != null) {
            // The teacher toggle appears only in landscape, only when the item does not need
            // buying, and only when the preference enables it, so these rules never show it
            // together with the buy text.
            if (!isPortrait && !player.isNeedBuy()
                    && PlayerPreferences.getInstance().isHintTeacherEnabled()) {
                hintTeacherText.setVisibility(View.VISIBLE);
            } else {
                hintTeacherText.setVisibility(View.GONE);
            }
        }
        if (srtText != null && config != null) {
            // The subtitle toggle also needs a config whose subtitle type equals srtCode; without
            // a config its visibility is left as hideViews set it.
            if (!isPortrait && PlayerPreferences.getInstance().isSrtEnabled() && srtCode.equals(config.getSrtType())) {
                srtText.setVisibility(View.VISIBLE);
            } else {
                srtText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initViews(Context context, View viewRoot) {
        super.initViews(context, viewRoot);
        chapterText = (TextView) viewRoot.findViewById(ViewIds.briderix_video_top_chapter);
        buyText = (TextView) viewRoot.findViewById(ViewIds.briderix_video_top_buy);
        hintTeacherText = (TextView) viewRoot.findViewById(ViewIds.tv_hint_teacher);
        srtText = (TextView) viewRoot.findViewById(ViewIds.tv_show_srt_text);
        // Listeners are attached without null checks, so the layout must contain all four views.
        buyText.setOnClickListener(this);
        chapterText.setOnClickListener(this);
        hintTeacherText.setOnClickListener(this);
        srtText.setOnClickListener(this);
        topLayout = (RelativeLayout) viewRoot.findViewById(ViewIds.briderix_video_top_layout);
        // Initial texts come from stored preferences; the teacher text is replaced only when the
        // teacher is hidden, otherwise the layout's own text stays.
        if (PlayerPreferences.getInstance().isTeacherHidden()) {
            hintTeacherText.setText(context.getString(StringIds.briderix_show_teacher));
        }
        if (PlayerPreferences.getInstance().isTmpHintSrtText()) {
            srtText.setText(context.getString(StringIds.briderix_hint_srt_text));
        } else {
            srtText.setText(context.getString(StringIds.briderix_show_srt_text));
        }
    }

    /**
     * 切换到全屏样式
     */
    @Override
    public void setFullScreen() {
        isPortrait = false;
        backButton.setImageResource(DrawableRes2.briderix_video_full_back_selector);
        topLayout.setBackgroundResource(DrawableRes2.briderix_video_top_bg);
        if (context != null) {
            // Full screen uses 10dp of padding around the back button; portrait uses 7dp.
            int paddingPx = PlayerUtil.dpToPx(context, 10.0F);
            backButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }
        // Refresh after isPortrait changes, since chapter, buy, teacher and subtitle visibility
        // all read it.
        refreshControls();
    }

    /**
     * 切换到竖屏样式
     */
    @Override
    public void setPortrait() {
        isPortrait = true;
        topLayout.setBackgroundResource(0);
        backButton.setImageResource(DrawableRes2.briderix_video_top_portrait_back);
        if (context != null) {
            int paddingPx = PlayerUtil.dpToPx(context, 7.0F);
            backButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }
        refreshControls();
    }

    /**
     * 更新老师提示文本
     *
     * @param teacherHint 老师提示
     */
    public void updateTeacherHint(boolean teacherHint) {
        if (hintTeacherText != null && context != null) {
            hintTeacherText.setText(teacherHint ? context.getString(StringIds.briderix_show_teacher) : context.getString(StringIds.briderix_hint_teacher));
        }
    }

    /**
     * 更新字幕提示文本
     *
     * @param srtHint srt提示
     */
    public void updateSrtHint(boolean srtHint) {
        if (srtText != null && context != null) {
            // The chosen subtitle hint is also saved as the temporary preference that initViews
            // reads when the panel is built again.
            PlayerPreferences.getInstance().setTmpHintSrtText(srtHint);
            srtText.setText(srtHint ? context.getString(StringIds.briderix_hint_srt_text) : context.getString(StringIds.briderix_show_srt_text));
        }
    }

    /**
     * 切换srt
     */
    public final void toggleSrt() {
        if (listener != null) {
            // Flips the text first, then reports the new state: if the text showed the hint
            // string, it switches to the show string and onSrtToggled(false) is sent.
            updateSrtHint(!isSrtHintShown());
            listener.onSrtToggled(isSrtHintShown());
        }
    }

    /**
     * 字幕是否展示
     */
    public final boolean isSrtHintShown() {
        // The state is read from the displayed text, so it is correct only after initViews or
        // updateSrtHint has set the text to one of the two strings.
        return srtText.getText().toString()
                .equals(context.getString(StringIds.briderix_hint_srt_text));
    }

    /**
     * 切换老师提示
     */
    public final void toggleTeacherHint() {
        if (listener != null) {
            // Reports the current state without changing the text; the label changes only through
            // updateTeacherHint.
            listener.onTeacherToggled(isTeacherHintShown());
        }
    }

    /**
     * 是否展示老师
     */
    public final boolean isTeacherHintShown() {
        return hintTeacherText.getText().toString()
                .equals(context.getString(StringIds.briderix_hint_teacher));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An active interceptor swallows the click entirely, including super.onClick.
        if (interceptor != null && interceptor.isIntercept()) {
            return;
        }
        if (id == ViewIds.briderix_video_top_more) {
            if (actionListener != null) {
                actionListener.onTopMoreClick();
            }
        } else if (id == ViewIds.briderix_video_top_evaluate) {
            if (listener != null) {
                listener.onEvaluateClick();
            }
        } else if (id == ViewIds.briderix_video_top_buy) {
            if (listener != null) {
                listener.onBuyClick(config);
            }
        } else if (id == ViewIds.briderix_video_top_chapter) {
            if (listener != null) {
                listener.onChapterClick(titleView);
            }
        } else if (id == ViewIds.briderix_video_top_share) {
            if (listener != null) {
                listener.onShareClick(config);
            }
        } else if (id == ViewIds.tv_hint_teacher) {
            if (listener != null && context != null && hintTeacherText != null) {
                String print = hintTeacherText.getText().toString();
                // Empty text means no state can be read, so the toggle is skipped.
                if (!TextUtils.isEmpty(print)) {
                    toggleTeacherHint();
                }
            }
        } else if (id == (ViewIds.tv_show_srt_text)) {
            if (listener != null && context != null && srtText != null) {
                String print = srtText.getText().toString();
                if (!TextUtils.isEmpty(print)) {
                    toggleSrt();
                }
            }
        }
        // Every click that passes the interceptor also reaches the base class, after the bar's own
        // handling.
        super.onClick(v);
    }

    public void setListener(TopBarListener listener) {
        this.listener = listener;
    }
}
