/*
 * Copies view ids from the app's generated R.id into constants of the same names, so code in this
 * package can find these views without naming the app's R class. Each value follows R at build
 * time and is not a fixed number.
 */
package capture.sdk.app.core;

import com.obdera.accmobile.pad.R;

/**
 * 控件 ids: each field is the app's R.id id of the same name.
 */
public final class Ids {

    public static final int cb_debug_enter = R.id.cb_debug_enter;
    public static final int debugRecyclerView = R.id.debugRecyclerView;
    public static final int jsonView = R.id.jsonView;
    public static final int photoView = R.id.photoView;
    public static final int requestJson = R.id.requestJson;
    public static final int responseJson = R.id.responseJson;
    public static final int search_view = R.id.search_view;
    public static final int tv_debug_clean = R.id.tv_debug_clean;
    public static final int tv_debug_net = R.id.tv_debug_net;
    public static final int tv_debug_requests = R.id.tv_debug_requests;
    public static final int tv_url = R.id.tv_url;
}
