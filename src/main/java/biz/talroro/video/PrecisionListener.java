package biz.talroro.video;

import media.player.base.Player;

/**
 * 精准营销回调
 */
public interface PrecisionListener {

    /**
     * 功能是否开启
     */
    boolean isEnabled();

    /**
     * @param view   播放器view
     * @param player 播放器
     */
    void onResult(BizVideoPlayerView view, Player player);
}
