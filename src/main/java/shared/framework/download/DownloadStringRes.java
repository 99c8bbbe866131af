/*
 * Re-exports seven download string resource ids from the app's R class under the same names, so
 * this package can refer to them without importing R. Each value is the id only; the text is
 * looked up through the resources.
 */
package shared.framework.download;

import com.obdera.accmobile.pad.R;

/**
 * 字符串资源 ids: each field is the app's R.string id of the same name.
 */
public final class DownloadStringRes {

    public static final int download_complete_error_tip_str = R.string.download_complete_error_tip_str;
    public static final int download_download_path_error_tip_str = R.string.download_download_path_error_tip_str;
    public static final int download_download_start_error_tip_str = R.string.download_download_start_error_tip_str;
    public static final int download_error_tip_str = R.string.download_error_tip_str;
    public static final int download_ips_error_str = R.string.download_ips_error_str;
    public static final int download_pause_error_tip_str = R.string.download_pause_error_tip_str;
    public static final int download_time_out_error_tip_str = R.string.download_time_out_error_tip_str;
}
