package ui.scroll.header;

import android.view.View;

/**
 * Header supplier for a scroll host: gives the view, its position, and adjusted top and bottom
 * offsets from the initial values.
 */
public interface HeaderHost {
    /**
     * 头部位置
     */
    public enum HeaderPosition {
        /**
         * 顶部固定
         */
        TOP,
        /**
         * 顶部悬浮
         */
        TOP_FLOAT,
        /**
         * 底部固定
         */
        BOTTOM,
        /**
         * 底部悬浮
         */
        BOTTOM_FLOAT,
        CENTENT,
        CENTENT_BACKGROUND
    }

    /**
     * @return 头部View
     */
    public View getHeaderView();

    /**
     * @return 头部位置
     */
    public HeaderPosition getScrollPosition();


    /**
     * @return 头部距顶部的偏移
     */
    public int getTopOffset(int initTop);

    /**
     * @return 头部距底部的偏移
     */
    public int getBottomOffset(int initBottom);

    /**
     * 滚动事件回调
     *
     * @param position,  offset 偏移位置（0 0-1）
     * @param pixels     像素偏移量
     */
    public void onPageScrolled(int position, float offset, int pixels);
}
