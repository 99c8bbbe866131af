package app.common.base.resources;

import com.obdera.accmobile.pad.R;

/**
 * 字符串资源 ids: each field is the app's R.string id of the same name.
 */
public final class StringRes {

    public static final int baseui_no_net = R.string.baseui_no_net;
    public static final int baseui_retry = R.string.baseui_retry;
    public static final int empty_mine = R.string.empty_mine;
    public static final int empty_study = R.string.empty_study;
    public static final int please_connet_net = R.string.please_connet_net;
    public static final int update_notification_error_msg = R.string.update_notification_error_msg;
}
