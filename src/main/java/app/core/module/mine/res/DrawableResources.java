package app.core.module.mine.res;

import com.obdera.accmobile.pad.R;

/**
 * 图片资源 ids: each field is the app's R.drawable id of the same name.
 */
public final class DrawableResources {

    public static final int nav_btn_gd_n = R.drawable.nav_btn_gd_n;
    public static final int wd_icon_tx = R.drawable.wd_icon_tx;
}
