package app.common.base.resources;

import com.obdera.accmobile.pad.R;

/**
 * 图片资源 ids of the base state views: each field is the app's R.drawable id of the same name.
 */
public final class RequestParamBuilder {

    public static final int image_wwn = R.drawable.image_wwn;
    public static final int img_wk = R.drawable.img_wk;
}
