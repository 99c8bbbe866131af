/*
 * Groups the external storage read and write permissions into one array so they can be requested
 * together.
 */
package app.permission;

import android.Manifest;

public class StoragePermissions {
    /** 存储权限 */
    public static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
