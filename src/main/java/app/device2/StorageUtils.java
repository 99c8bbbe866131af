package app.device2;

import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {

    /**
     * False if the path is not a directory; otherwise needs strictly more free megabytes than
     * requested.
     */
    public static boolean hasEnoughSpace(String path, int megabytes) {
        File folder = new File(path);
        return folder.isDirectory() && getAvailableMegabytes(path) > megabytes;
    }

    public static boolean isSpaceAvailable(String path, int megabytes) {
        return hasEnoughSpace(path, megabytes);
    }

    /**
     * Returns 0 for an empty path or when StatFs fails, so a failure reads as no free space.
     */
    public static long getAvailableBytes(String path) {
        if (TextUtils.isEmpty(path))
            return 0;

        long result = 0;
        try {
            StatFs stat = new StatFs(path);
            long f_bsize, f_bavail;

            // The long getters exist from API 18; older versions use the int ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                f_bsize = stat.getBlockSizeLong();
                f_bavail = stat.getAvailableBlocksLong();
            } else {
                f_bsize = stat.getBlockSize();
                f_bavail = stat.getAvailableBlocks();
            }
            result = f_bavail * f_bsize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decimal units, e.g. 1073741824 bytes / 1000 / 1000 = 1073.
     */
    public static long getAvailableMegabytes(String path) {
        final long mega = 1000;
        return getAvailableBytes(path) / mega / mega;
    }

}
