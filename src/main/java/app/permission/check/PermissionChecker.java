/*
 * Reports whether runtime permissions are denied to the app by asking ContextCompat about each
 * name, using the application context saved at construction.
 */
package app.permission.check;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查工具类
 */
public class PermissionChecker {
public final Context appContext;

    public PermissionChecker(Context context) {
        // The application context is kept instead of the one passed in, which may be an Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * 检查是否拒绝权限
     * @param permission 权限名
     * @return 是否拒绝权限
     */
    public boolean isPermissionDenied(String permission) {
      return   ContextCompat.checkSelfPermission(appContext, permission)== PackageManager.PERMISSION_DENIED;
    }

    /**
     * 检查是否有任一权限被拒绝
     * @param perms 权限列表
     * @return 是否有权限被拒绝
     */
    public boolean isAnyPermissionDenied(String... perms) {
        // Stops at the first denied name; an empty list gives false.
        for (String perm : perms) {
            if (isPermissionDenied(perm)) {
                return  true;
            }
        }
        return false;
    }
}
