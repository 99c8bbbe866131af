/*
 * Static checks for free space and mounted storage, built on StatFs and Environment; every boolean
 * space check here ends up with hasEnoughSpace's result.
 */
package app.device2;

import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {

    public static boolean hasEnoughSpace(String path, int megabytes) {
        File folder = new File(path);
        // Requires an existing directory and strictly more free megabytes than requested; with
        // 1500000000 bytes free the count is 1500, so a request for 1500 fails and one for 1499
        // passes.
        return folder.isDirectory() && getAvailableMegabytes(path) > megabytes;
    }

    public static boolean isSpaceAvailable(String path, int megabytes) {
        return hasEnoughSpace(path, megabytes);
    }

    /**
     * Returns 0 for an empty path or whenever StatFs throws, so callers cannot tell an error apart
     * from a full disk.
     */
    public static long getAvailableBytes(String path) {
        if (TextUtils.isEmpty(path))
            return 0;

        long result = 0;
        try {
            StatFs stat = new StatFs(path);
            long f_bsize, f_bavail;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                f_bsize = stat.getBlockSizeLong();
                f_bavail = stat.getAvailableBlocksLong();
            } else {
                // These int getters are widened to long before the multiply, so the product cannot
                // overflow int on large volumes.
                f_bsize = stat.getBlockSize();
                f_bavail = stat.getAvailableBlocks();
            }
            result = f_bavail * f_bsize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long getAvailableMegabytes(String path) {
        // Decimal megabytes: bytes are divided by 1000 twice, not by 1024.
        final long mega = 1000;
        return getAvailableBytes(path) / mega / mega;
    }

    /** 同 hasEnoughSpace：path 为目录且可用空间多于 megabytes MB */
    public static boolean hasFreeSpace(String path, int megabytes) {
        return hasEnoughSpace(path, megabytes);
    }

    public static boolean isSpaceEnough(String path, int megabytes) {
        return hasEnoughSpace(path, megabytes);
    }

    public static boolean isExternalStorageMounted() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }

    public static boolean isSdcardMounted() {
        return isExternalStorageMounted();
    }

    /**
     * 已挂载的存储根目录：主外部存储在前，其后是其他卷（SD 卡）。
     */
    public static java.util.List<String> getStoragePaths() {
        java.util.List<String> paths = new java.util.ArrayList<>();
        if (isExternalStorageMounted()) {
            File primary = android.os.Environment.getExternalStorageDirectory();
            if (primary != null) {
                paths.add(primary.getAbsolutePath());
            }
        }
        try {
            File[] dirs = lib.common.foundation.AppGlobals.getAppContext().getExternalFilesDirs(null);
            if (dirs != null) {
                for (File dir : dirs) {
                    if (dir == null) {
                        continue;
                    }
                    String p = dir.getAbsolutePath();
                    // Cuts an app files path back to its volume root:
                    // /storage/emulated/0/Android/data/x/files becomes /storage/emulated/0, which
                    // is then skipped if the primary entry already matches. A path with no
                    // "/Android/" after its first character is kept whole.
                    int cut = p.indexOf("/Android/");
                    String root = cut > 0 ? p.substring(0, cut) : p;
                    if (!paths.contains(root)) {
                        paths.add(root);
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // no application context yet
        }
        return paths;
    }
}
