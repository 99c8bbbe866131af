/*
 * Drives the top bar of a video player view: it looks up the title, back, audio-switch, more,
 * evaluate, share and system-info views under a given root, sets their visibility from the
 * orientation flag and the player item's flags, and passes clicks on the more and audio-switch
 * buttons to a menu callback. setFullScreen and setPortrait change the flag, restyle the back
 * button and then call refreshControls. refreshControls hides the optional views first and then
 * shows only what the current mode and player allow; with no player it stops after hiding. An
 * optional interceptor can swallow every click.
 */
package app.player.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import media.player.PlayerLog;
import app.res.drawable.DrawableRes2;
import app.res3.IdRes2;
import app.player.device.PlayerUtil;
import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;

public class PlayerControlsHelper implements View.OnClickListener {

    /**
     * While isIntercept returns true, onClick drops every click before it looks at the view id.
     */
    public interface InterceptListener {
        boolean isIntercept();
    }

    public Context context;
    public boolean isPortrait = true;
    /**
     * Only refreshControls reads this; setPlayer does not refresh, so call refreshControls or an
     * orientation setter afterwards for the player's flags to take effect.
     */
    public PlayerViewItem player;
    public PlayerItem config;
    public TextView titleView;
    public LinearLayout systemInfoLayout;
    public ImageView batteryView;
    public TextView nowTimeView;
    public ImageView switchAudioButton;
    public ImageView moreButton;
    public ImageView evaluateButton;
    public ImageView shareButton;
    public ImageView backButton;
    public PlayerMenuCallback actionListener;
    public InterceptListener interceptor;

    public PlayerControlsHelper(Context context, View view) {
        this.context = context;
        initViews(context, view);
    }


    /**
     * Everything is reset to GONE first, so a view that no branch below touches stays hidden; in
     * landscape, for example, evaluate and share are skipped and remain hidden. The title is not
     * part of the reset, so with a null player it keeps its last state.
     */
    public void refreshControls() {
        hideViews(switchAudioButton, evaluateButton, moreButton, shareButton, systemInfoLayout);
        if (player == null) {
            return;
        }
        PlayerLog.info("BaseVideoPlayerViewHelp", "configControlView " + isPortrait);
        if (titleView != null) {
            titleView.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
        }
        if (moreButton != null) {
            // VISIBLE only in landscape with isMoreVisible true; every other case gives GONE.
            moreButton.setVisibility(isPortrait || !player.isMoreVisible() ? View.GONE : View.VISIBLE);
        }

        if (evaluateButton != null && isPortrait) {
            evaluateButton.setVisibility(player.isEvaluateVisible() ? View.VISIBLE : View.GONE);
        }

        if (shareButton != null && isPortrait) {
            shareButton.setVisibility(player.isShareVisible() ? View.VISIBLE : View.GONE);
        }
        // switch audio visibility
        if (switchAudioButton != null) {
            switchAudioButton.setVisibility(!isPortrait && player.isSwitchAudioVisible() ?
                    View.VISIBLE : View.GONE);
        }

        // system info visibility
        systemInfoLayout.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
    }

    /**
     * The four click targets are used without a null check, so the root must contain those ids.
     */
    public void initViews(Context context, View view) {
        titleView = (TextView) view.findViewById(IdRes2.briderix_video_top_title);

        backButton = (ImageView) view.findViewById(IdRes2.briderix_video_top_back);
        switchAudioButton = (ImageView) view.findViewById(IdRes2.briderix_video_top_switch_audio);
        moreButton = (ImageView) view.findViewById(IdRes2.briderix_video_top_more);

        evaluateButton = (ImageView) view.findViewById(IdRes2.briderix_video_top_evaluate);
        shareButton = (ImageView) view.findViewById(IdRes2.briderix_video_top_share);


        batteryView = (ImageView)view. findViewById(IdRes2.briderix_battery);
        systemInfoLayout = (LinearLayout) view.findViewById(IdRes2.briderix_system_info);
        nowTimeView = (TextView) view.findViewById(IdRes2.briderix_now_time);

        moreButton.setOnClickListener(this);
        switchAudioButton.setOnClickListener(this);

        evaluateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // player is still null during construction, so this first pass only hides the optional
        // views.
        refreshControls();
    }

    //将UI控制为全屏
    public void setFullScreen() {
        // The flag must change before refreshControls so that the refresh applies landscape rules.
        isPortrait = false;
        backButton.setImageResource(DrawableRes2.briderix_video_full_back_selector);
        if (context != null) {
            // 10dp is converted to pixels and applied on all sides; without a context the old
            // padding stays.
            int padding = PlayerUtil.dpToPx(context, 10.0F);
            backButton.setPadding(padding, padding, padding, padding);
        }
        refreshControls();
    }

    //将UI控制为正常模式
    public void setPortrait() {
        isPortrait = true;
        backButton.setImageResource(DrawableRes2.briderix_video_top_portrait_back);
        if (context != null) {
            int padding = PlayerUtil.dpToPx(context, 7.0F);
            backButton.setPadding(padding, padding, padding, padding);
        }
        refreshControls();
    }

    public void setInterceptor(InterceptListener interceptor) {
        this.interceptor = interceptor;
    }

    public void setConfig(PlayerItem config) {
        this.config = config;
    }

    public void setPlayer(PlayerViewItem player) {
        this.player = player;
    }

    /**
     * Null or empty titles are ignored and the previous text stays.
     */
    public void setTitle(String title) {
        if (titleView != null && !TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    public void setActionListener(PlayerMenuCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void hideViews(View... views) {
        for (View v : views) {
            // Nulls are skipped, so views absent from the layout don't stop the reset.
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (interceptor != null && interceptor.isIntercept()) {
            return;
        }
        if (id == IdRes2.briderix_video_top_more) {
            if (actionListener != null) {
                actionListener.onTopMoreClick();
            }
        } else if (id == IdRes2.briderix_video_top_switch_audio) {
            if (actionListener != null) {
                actionListener.onSwitchToAudioClick();
            }
        }
    }

}
