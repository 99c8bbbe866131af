package app.drawable;

import com.obdera.accmobile.pad.R;

/**
 * 尺寸资源 ids: each field is the app's R.dimen id of the same name.
 */
public final class AnnounceDimenRes {

    public static final int announce_tip_margin_left = R.dimen.announce_tip_margin_left;
    public static final int announce_tip_margin_right = R.dimen.announce_tip_margin_right;
}
