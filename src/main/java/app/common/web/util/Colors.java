package app.common.web.util;

import com.obdera.accmobile.pad.R;

/**
 * 颜色资源 ids: each field is the app's R.color id of the same name.
 */
public final class Colors {

    public static final int color_ffffff = R.color.color_ffffff;
}
