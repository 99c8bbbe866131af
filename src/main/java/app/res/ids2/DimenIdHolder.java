/*
 * Collects a few dimension resource ids for code in this package; renaming one in resources breaks
 * compilation here.
 */
package app.res.ids2;

import com.obdera.accmobile.pad.R;

/**
 * Dimension ids, as R gives them.
 */
public final class DimenIdHolder {

    public static final int dp_15 = R.dimen.dp_15;
    public static final int dp_240 = R.dimen.dp_240;
    public static final int dp_42 = R.dimen.dp_42;
    public static final int dp_96 = R.dimen.dp_96;
    public static final int pad_live_msg_tab_item_width = R.dimen.pad_live_msg_tab_item_width;
}
