package app.core.livepad.res.values;

import com.obdera.accmobile.pad.R;

/**
 * 属性资源 ids: each field is the app's R.attr id of the same name.
 */
public final class ResIds {
    /** Theme attribute holding SquareTextView's default style. */
    public static final int SquareTextView = R.attr.SquareTextView;
}
