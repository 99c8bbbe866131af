/*
 * Reports whether external storage is mounted for writing by comparing the platform storage state
 * with MEDIA_MOUNTED; every public method returns that one check under another name.
 */
package app.core.util;

import android.os.Environment;

/**
 * 外部存储（SD 卡）是否已挂载可写。
 */
public class StorageUtil {

    private StorageUtil() {
    }

    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isExternalStorageAvailable() {
        return isExternalAvailable();
    }

    public static boolean hasSdCard() {
        return isExternalAvailable();
    }

    public static boolean isSdCardMounted() {
        return isExternalAvailable();
    }

    public static boolean isMounted() {
        return isExternalAvailable();
    }
}
