package capture.sdk.app.core.net.proxy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.core.util.ConfigManager;
import track.util2.NetworkUtil;

/**
 * 抓包悬浮窗要的权限：网络状态权限用 NetworkUtil.REQUEST_CODE 申请（结果回到页面的
 * onRequestPermissionsResult），悬浮窗权限只能到系统设置页打开。
 */
public class PermissionRequester {

    public static final PermissionRequester INSTANCE = new PermissionRequester();

    public static PermissionRequester getInstance() {
        return INSTANCE;
    }

    /**
     * True when the window may be shown now; false when the overlay permission is still missing
     * (the settings page has been opened for it) or there is no activity to ask from.
     */
    public boolean request(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE}, NetworkUtil.REQUEST_CODE);
        }
        if (ConfigManager.isAvailable(activity)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
