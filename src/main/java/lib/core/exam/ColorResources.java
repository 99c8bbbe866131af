package lib.core.exam;

import com.obdera.accmobile.pad.R;

/**
 * 颜色资源 ids: each field is the app's R.color id of the same name.
 */
public final class ColorResources {

    public static final int white_ffffff = R.color.white_ffffff;
}
