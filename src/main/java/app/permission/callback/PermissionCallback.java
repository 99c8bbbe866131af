package app.permission.callback;

/**
 * 权限回调接口
 */
public interface PermissionCallback {
    /**
     * PermissionDialogs.notifyResult calls exactly one of these per result, and calls neither when
     * no callback is set.
     */
    void onGranted();   // 权限获取成功
    void onDenied();    // 权限获取失败
}
