package app.common.padui.res;

import com.obdera.accmobile.pad.R;

/**
 * 控件 ids: each field is the app's R.id id of the same name.
 */
public final class PadViewIds {

    public static final int photoView = R.id.photoView;
    public static final int tv_dismiss = R.id.tv_dismiss;
    public static final int tv_select_photo = R.id.tv_select_photo;
    public static final int tv_take_photo = R.id.tv_take_photo;
    public static final int view_select_photo = R.id.view_select_photo;
    public static final int view_take_photo = R.id.view_take_photo;
}
