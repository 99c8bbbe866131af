package biz.talroro.video;

import android.widget.TextView;

import app.core.player.model.PlayerItem;

/**
 * 顶部栏回调
 */
public interface TopBarListener {

    /**
     * 字幕切换回调
     *
     * @param showSrtStatus 切换字幕状态
     */
    void onSrtToggled(boolean showSrtStatus);

    /**
     * 点击章节回调
     *
     * @param view 章节
     */
    void onChapterClick(TextView view);

    /**
     * 进行评价回调
     */
    void onEvaluateClick();

    /**
     * 点击购买回调
     *
     * @param config 数据实体
     */
    void onBuyClick(PlayerItem config);

    /**
     * 切换老师开关回调
     *
     * @param showTeacherStatus 老师状态
     */
    void onTeacherToggled(boolean showTeacherStatus);

    /**
     * 点击分享回调
     *
     * @param config 数据实体
     */
    void onShareClick(PlayerItem config);
}
