/*
 * Copies each view id of the mine screens out of the generated R.id class into a static field of
 * the same name, so code can reach those ids through this class. The fields hold no other state
 * and need no set-up or call order.
 */
package app.res.strings;

import com.obdera.accmobile.pad.R;

/**
 * 控件 ids of the mine screens: each field is the app's R.id id of the same name.
 */
public final class ContentUtils {

    /**
     * Each field is only an alias: it holds the same int that R.id gives, so a view id from a
     * click or a lookup compares equal under either name.
     */
    public static final int et_content = R.id.et_content;
    public static final int et_phone = R.id.et_phone;
    public static final int fl_right = R.id.fl_right;
    public static final int iv_logo = R.id.iv_logo;
    public static final int iv_user_icon = R.id.iv_user_icon;
    public static final int rv_func_list = R.id.rv_func_list;
    public static final int rv_privacy = R.id.rv_privacy;
    public static final int tv_about_content = R.id.tv_about_content;
    public static final int tv_app_name = R.id.tv_app_name;
    public static final int tv_func = R.id.tv_func;
    public static final int tv_info = R.id.tv_info;
    public static final int tv_logout = R.id.tv_logout;
    public static final int tv_number = R.id.tv_number;
    public static final int tv_state = R.id.tv_state;
    public static final int tv_submit = R.id.tv_submit;
    public static final int tv_user_name = R.id.tv_user_name;
    public static final int tv_version_name = R.id.tv_version_name;
    public static final int tv_version_update = R.id.tv_version_update;
    public static final int view_bg = R.id.view_bg;
    public static final int view_center_line = R.id.view_center_line;
    public static final int view_fun = R.id.view_fun;
    public static final int webView = R.id.webView;
}
