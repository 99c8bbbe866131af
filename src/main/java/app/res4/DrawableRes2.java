/*
 * Holds drawable constants as fixed integer literals. Unlike AnimRes, nothing here reads the
 * generated R class, so these values do not follow rebuilt resources.
 */
package app.res4;

public final class DrawableRes2 {
    public static final int dialog_loading = 2131231006;

    public static final int loading_background=2131231462;

    public static final int progress_blue=2131231775;

    public static final int progress_xlistview=2131231776;

    public static final int shenji_bg_bottom=2131231887;

    public static final int shenji_bg_top=2131231888;

    public static final int shenji_btn_closed=2131231889;

    public static final int update_btn_bg=2131231962;

    public static final int update_version_bg=2131231963;
}
