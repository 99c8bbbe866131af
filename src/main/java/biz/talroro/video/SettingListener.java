package biz.talroro.video;

/**
 * 播放器设置回调
 */

public interface SettingListener {
    /**
     * 笔记背景改变回调
     *
     * @param day true为白天，false为夜间
     */
    boolean onNoteBackgroundChanged(boolean day);

    /**
     * 字体大小改变回调
     *
     * @param size 笔记字号值:80,100,120
     */
    boolean onFontSizeChanged(int size);

    /**
     * 播放线路改动回调
     *
     * @param ip 播放线路ip
     */
    void onPlayLineChanged(String ip);


}
