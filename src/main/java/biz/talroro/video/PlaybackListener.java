package biz.talroro.video;

import app.core.player.model.PlayerItem;

/**
 * 播放器回调
 */
public interface PlaybackListener {

    /**
     * 开始播放
     *
     * @param item 播放器数据实体
     */
    void onPlayStart(PlayerItem item);

    /**
     * 暂停
     *
     * @param item 播放器数据实体
     */
    void onPause(PlayerItem item);

    /**
     * 数据完全播放结束回调
     */
    void onCompleted();

    /**
     * 进度回调
     *
     * @param item     播放器数据实体
     * @param position 播放器索引
     * @param time     播放时间
     */
    void onProgress(PlayerItem item, int position, long time);

    /**
     * 播放器恢复
     *
     * @param item 播放器数据实体
     */
    void onResume(PlayerItem item);

    /**
     * 播放器拖动
     *
     * @param item 播放器数据实体
     */
    void onSeek(PlayerItem item);

    /**
     * 播放器内核错误回调
     *
     * @param msg 错误信息
     */
    void onError2(String msg);

    default void onBuyClick(PlayerItem item) {
    }

    default void onShareClick(PlayerItem item) {
    }

    default void onEvaluateClick(PlayerItem item) {
    }

    default void onServiceClick() {
    }

    default void onTitleChanged(String title) {
    }
}
