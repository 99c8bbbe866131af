package capture.sdk.app.core;

import com.obdera.accmobile.pad.R;

/**
 * 字符串资源 ids: each field is the app's R.string id of the same name.
 */
public final class Strings {

    public static final int debug_agent_package = R.string.debug_agent_package;
    public static final int debug_clean_success = R.string.debug_clean_success;
    public static final int debug_detail_title = R.string.debug_detail_title;
    public static final int debug_json_view = R.string.debug_json_view;
}
