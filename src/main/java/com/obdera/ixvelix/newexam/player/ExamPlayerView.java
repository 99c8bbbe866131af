/*
 * Player view that adds an optional time window to the standard player. Once a window is set,
 * seeks outside it are refused, preparation starts at the later of the window start and the saved
 * position, and progress updates pause playback once the position reaches the window end. It also
 * hides the lock icon, gives the top bar a background in full window mode and refreshes the
 * toolbar after window mode changes.
 */
package com.obdera.ixvelix.newexam.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.lib.engine.core.PlayerEngine;
import base.lib.kit.R;
import h.f.b0.f.log.Logger;
import base.lib.player.view.ui.StandardPlayerView;

public class ExamPlayerView extends StandardPlayerView {
    private final String TAG = ExamPlayerView.class.getSimpleName();

    // 是否限制播放
    private boolean isLimitPlay;
    // 限制播放的开始时间点（毫秒）
    private int startTime;
    // 限制播放的结束时间点（毫秒）
    private int endTime;

    public ExamPlayerView(Context context) {
        this(context, null);
    }

    public ExamPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configPlayer();
    }

    private void configPlayer() {

    }

    @Override
    public void onPrepared(PlayerEngine item) {
        super.onPrepared(item);
        setSpeed(1.0f);
        if (isLimitPlay) {
            // Example: with a window starting at 30000 ms, a saved position of 5000 seeks to 30000
            // and a saved 45000 seeks to 45000. The target still passes through seekTo, which
            // drops it if it lies past endTime.
            seekTo(Math.max(startTime, getPlayerItem() != null ? getPlayerItem().getPosition() : 0));
        } else {
            if (getPlayerItem() != null) {
                // Without limits, the saved position is clamped to the range 0 to duration; for
                // example, -1 becomes 0.
                seekTo(Math.min(Math.max(getPlayerItem().getPosition(), 0), getDuration()));
            } else {
                seekTo(Math.min(Math.max(0, 0), getDuration()));
            }
        }

    }


    @Override
    public void seekTo(int time) {
        // Bounds are inclusive, so seeks to exactly startTime or endTime are allowed.
        if (isLimitPlay && (time < startTime || time > endTime)) {
            Logger.log(TAG, "isLimitPlay : \t" + isLimitPlay, "seekTo fail");
            return;
        }
        super.seekTo(time);
    }

    @Override
    public void switchWindowMode(int type, boolean isFullScreen) {
        super.switchWindowMode(type, isFullScreen);
        onToolBarConfigurationChanged();
    }

    @Override
    public void updateImageView(int playState, int windowMode) {
        super.updateImageView(playState, windowMode);
        ImageView ivLock = this.ivLock;
        if (ivLock != null) {
            ivLock.setVisibility(GONE);
        }

    }

    @Override
    public void updateProgressAndText() {
        super.updateProgressAndText();
        // 播放进度超过限制的结束时间时暂停播放
        if (isPlaying() && isLimitPlay && getPlayerItem() != null && getPlayerItem().getPosition() >= endTime) {
            pause();
            setStateAndMode(4, playerWindowMode);
        }
    }

    @Override
    public void setFullWindow() {
        super.setFullWindow();
        ViewGroup topContainer = this.topContainer;
        if (topContainer != null) {
            topContainer.setBackgroundResource(R.drawable.briderix_video_top_bg);
        }
    }


    public void setLimitPlay(boolean isLimit, int start, int end) {
        isLimitPlay = isLimit;
        // Inputs are seconds, stored in milliseconds: 30 becomes 30000.
        startTime = start * 1000;
        endTime = end * 1000;
    }
}
