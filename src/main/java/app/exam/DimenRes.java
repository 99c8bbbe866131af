package app.exam;

import com.obdera.accmobile.pad.R;

/**
 * 尺寸资源 ids: each field is the app's R.dimen id of the same name.
 */
public final class DimenRes {

    public static final int common_content_small_padding = R.dimen.common_content_small_padding;
    public static final int dp_0 = R.dimen.dp_0;
    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int option_bottom_margin = R.dimen.option_bottom_margin;
    public static final int sp_14 = R.dimen.sp_14;
    public static final int text_large = R.dimen.text_large;
}
