package app.ui.resource;

import com.obdera.accmobile.pad.R;

/**
 * 图片资源 ids: each field is the app's R.drawable id of the same name.
 */
public final class Drawables {

    public static final int sy_dzs_image_mr = R.drawable.sy_dzs_image_mr;
}
