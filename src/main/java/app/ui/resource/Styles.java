package app.ui.resource;

import com.obdera.accmobile.pad.R;

/**
 * 样式资源 ids: each field is the app's R.style id of the same name.
 */
public final class Styles {

    public static final int anim_dlpaper_img = R.style.anim_dlpaper_img;
}
