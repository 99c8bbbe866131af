/*
 * Gathers layout resource ids in one class, so code in this package can name them without
 * importing R. The groups cover login screens, a single dialog, debug screens and prize-draw
 * views. Each constant depends on a layout of that name existing, so renaming or deleting a layout
 * file breaks compilation here.
 */
package app.pad.base.module.login;

import com.obdera.accmobile.pad.R;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class Layouts {

    /**
     * Layouts of the login flow.
     */
    public static final int login_activity_agreement_privacy_policy = R.layout.login_activity_agreement_privacy_policy;
    public static final int login_activity_authentication = R.layout.login_activity_authentication;
    public static final int login_activity_base = R.layout.login_activity_base;
    public static final int login_activity_unbind_device = R.layout.login_activity_unbind_device;
    public static final int login_activity_with_acc_pwd = R.layout.login_activity_with_acc_pwd;

    public static final int dialog_dlpaper_img = R.layout.dialog_dlpaper_img;

    /**
     * Layouts of the debug viewer screens.
     */
    public static final int activity_debug_detail = R.layout.activity_debug_detail;
    public static final int activity_debug_home = R.layout.activity_debug_home;
    public static final int activity_debug_json = R.layout.activity_debug_json;
    public static final int activity_debug_list = R.layout.activity_debug_list;

    /**
     * Layouts of the prize-draw views.
     */
    public static final int item_prize_start = R.layout.item_prize_start;
    public static final int lucky_draw_prize_layout = R.layout.lucky_draw_prize_layout;
    public static final int lucky_draw_users_layout = R.layout.lucky_draw_users_layout;
}
