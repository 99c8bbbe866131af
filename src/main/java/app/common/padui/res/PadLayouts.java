package app.common.padui.res;

import com.obdera.accmobile.pad.R;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class PadLayouts {

    public static final int dialog_dlpaper_img = R.layout.dialog_dlpaper_img;
    public static final int mine_dialog_phototool = R.layout.mine_dialog_phototool;
}
