/*
 * Each constant copies an R.id value from the app's R class, so code can name view ids through
 * this one class. Because every field reads R directly, renaming or removing a view id in the
 * layouts breaks the build at its field here, before any caller is reached.
 */
package app.core.component.res;

import com.obdera.accmobile.pad.R;

/**
 * 控件 ids: each field is the app's R.id id of the same name.
 */
public final class IdRes {

    /**
     * Fields are kept in alphabetical order by name; insert new ids in place so that a duplicate
     * shows up next to its twin.
     */
    public static final int barrier_title = R.id.barrier_title;
    public static final int briderix_rendre_view = R.id.briderix_rendre_view;
    public static final int briderix_video_bottom_start = R.id.briderix_video_bottom_start;
    public static final int briderix_video_error_back = R.id.briderix_video_error_back;
    public static final int briderix_video_screen_switch = R.id.briderix_video_screen_switch;
    public static final int briderix_video_top_back = R.id.briderix_video_top_back;
    public static final int fl_dialog_content = R.id.fl_dialog_content;
    public static final int fl_web_parent = R.id.fl_web_parent;
    public static final int group_btn = R.id.group_btn;
    public static final int group_title = R.id.group_title;
    public static final int img_seckill_done = R.id.img_seckill_done;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_logo = R.id.iv_logo;
    public static final int recycle_view_seckill = R.id.recycle_view_seckill;
    public static final int rl_live_state = R.id.rl_live_state;
    public static final int seckill_iv_show = R.id.seckill_iv_show;
    public static final int tv_confirm_content = R.id.tv_confirm_content;
    public static final int tv_corner_marker = R.id.tv_corner_marker;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_live_state = R.id.tv_live_state;
    public static final int tv_loading = R.id.tv_loading;
    public static final int tv_negative = R.id.tv_negative;
    public static final int tv_positive = R.id.tv_positive;
    public static final int tv_single = R.id.tv_single;
    public static final int tv_title = R.id.tv_title;
    public static final int view_title_bg = R.id.view_title_bg;
    /**
     * The field name must match the layout's id exactly, including case, since R.id fields carry
     * the id as it is written in the XML.
     */
    public static final int webView = R.id.webView;
}
