/*
 * Maps drawable names to fixed resource ids given as int literals, with no link to the generated R
 * class or to each other. Nothing here loads an image; a value becomes a Drawable only when passed
 * to something that resolves drawable resources, and it is correct only while the compiled
 * resource table keeps that id for the name.
 */
package app.res3;

public final class DrawableRes2 {

    /**
     * The normal and high pairs sit one id apart, for example ic_wechat_high at 0x7f080270 and
     * ic_wechat_normal at 0x7f080271; they are separate literals, so updating one leaves the other
     * untouched.
     */
    public static final int ic_wechat_normal = 0x7f080271;
    public static final int ic_qq_normal = 0x7f08026d;
    public static final int ic_qqzone_normal = 0x7f08026e;
    public static final int image_dote_blue = 0x7f080280;
    public static final int ic_wechat_high = 0x7f080270;
    public static final int image_pager_loading = 0x7f080283;
    public static final int common_load = 0x7f0800c8;
    public static final int image_dote_white = 0x7f080281;
    public static final int ic_launcher_foreground = 0x7f080266;
    public static final int ic_launcher_background = 0x7f080265;
    public static final int ic_launcher = 0x7f080264;
    public static final int ic_friend_normal = 0x7f080263;

    public static final int exit_dialog_background = 0x7f08024b;
    public static final int qr_scan_line = 0x7f08042e;
    public static final int xlistview_arrow = 0x7f0804ef;
    public static final int icon_new = 0x7f080275;
    public static final int public_btn_pressed = 0x7f080428;
    public static final int public_btn_normal = 0x7f080427;

    public static final int pubic_btn_back_normal = 0x7f080425;
    public static final int navigationbar_back_selector = 0x7f080326;
    public static final int navigationbar_share_selector = 0x7f080328;
    public static final int pubic_btn_back_highlight = 0x7f080424;

    public static final int jpush_icon_new = 0x7f08028e;
    public static final int jpush_icon_none_data = 0x7f08028f;
    public static final int jpush_icon_clock = 0x7f08028d;
    public static final int icon_jpush_category_hot = 0x7f080273;
    public static final int icon_arrow = 0x7f080272;

    public static final int progress_xlistview = 0x7f080420;
    public static final int progress_blue = 0x7f08041f;
    public static final int progressbar_bg = 0x7f080422;

    public static final int new_exam_btn_close = 0x7f08032b;

    public static final int dialog_loading = 0x7f08011e;

    public static final int dialog_exit_bg = 0x7f08011d;

    /**
     * sx_refresh, sx_refresh_pulldown and sx_refresh_pullup hold the consecutive ids 0x7f08049f,
     * 0x7f0804a0 and 0x7f0804a1 but are declared in different places in this class; the literals
     * do not depend on where they sit.
     */
    public static final int sx_refresh_pulldown = 0x7f0804a0;
    public static final int sx_refresh_pullup = 0x7f0804a1;


    public static final int retry_background_selector = 0x7f08044e;

    /**
     * The three date_icon_ constants are consecutive, 0x7f08010e to 0x7f080110, in name order:
     * fail, shz, success.
     */
    public static final int date_icon_fail = 0x7f08010e;

    public static final int date_icon_shz = 0x7f08010f;

    public static final int date_icon_success = 0x7f080110;

    public static final int load_err = 0x7f0802d9;

    public static final int sx_refresh = 0x7f08049f;

    public static final int blue_btn_background = 0x7f08008b;
    public static final int yellow_btn_background = 0x7f0804f8;

    public static final int title_btn_share_normal = 0x7f0804b4;
    public static final int title_btn_share_pressed = 0x7f0804b5;

    public static final int drop_down_list_arrow = 0x7f08021d;

    public static final int image = 0x7f08027e;

    public static final int image_loading = 0x7f080282;

}
