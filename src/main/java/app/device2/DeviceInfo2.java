/*
 * Static helpers that read device facts and turn each into a display string: RAM from
 * ActivityManager, CPU model and clock from kernel files, storage from StatFs, and app, model, OS
 * and SDK values from the package manager and Build. The methods share no state apart from the
 * IMEI list. Most failures print the stack trace and return a fallback value (null, "N/A", "0GB"
 * or an empty string) rather than throwing.
 */
package app.device2;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceInfo2 {

    /**
     * Filled once when the class loads; the list is public and mutable, so entries added elsewhere
     * last for the life of the process.
     */
    public static List<String> placeholderImeis = new ArrayList<String>();
    static {
        placeholderImeis.add("358673013795895");
        placeholderImeis.add("004999010640000");
        placeholderImeis.add("00000000000000");
        placeholderImeis.add("000000000000000");
    }

    /**
     * Reports the RAM the system currently counts as available, turned into a short size string by
     * Formatter.formatFileSize.
     */
    public static String getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Formatter.formatFileSize(context, mi.availMem);
    }

    /**
     * Returns the text after the first colon-plus-whitespace on the first line of /proc/cpuinfo,
     * or null if the file cannot be opened, is empty or cannot be read.
     */
    public static String getCpuModel() {
        FileReader fr = null;
        try {
            fr = new FileReader("/proc/cpuinfo");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        BufferedReader br = new BufferedReader(fr);
        String firstLine = "";
        try {
            firstLine = br.readLine();
            if (TextUtils.isEmpty(firstLine))
                return null;
            // The limit of 2 keeps any later colons inside the value; for the line "Processor\t:
            // ARMv7 rev 1" the result is "ARMv7 rev 1".
            String[] arr = firstLine.split(":\\s+", 2);
            return arr[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getCpuFrequency() {
        String freq = "N/A";
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            br = new BufferedReader(fr);
            freq = br.readLine().trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Without a readable cpufreq file the "N/A" default is reported as it is.
        if ("N/A".equals(freq)) return freq;
        // scaling_cur_freq is in kHz, so two factors of 0.001 give GHz: 1800000 becomes 1.8,
        // returned as "1.8GHz".
        Float val = Float.valueOf(freq.trim());
        Float result = (float) (0.001 * val * 0.001);
        freq = String.valueOf(result);
        return freq + "GHz";
    }

    /**
     * Returns the free space on the given path in 1024-based GB with two decimals, or "0GB" when
     * the path is empty or primary external storage is not mounted, whatever volume the path is
     * on.
     */
    public static String getAvailableStorage(String storagePath) {
        if (!TextUtils.isEmpty(storagePath) && Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            StatFs sf = new StatFs(storagePath);
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            // Example: 262144 free blocks of 4096 bytes is 1073741824 bytes, which gives 1.0 and
            // prints as "1.00GB"; "#.00" drops the leading zero, so 0.5 prints as ".50GB".
            float result = (float) blockSize * availCount / 1024.0F / 1024.0F / 1024.0F;
            DecimalFormat df = new DecimalFormat("#.00");
            String availableStorage = df.format(result) + "GB";
            return availableStorage;
        } else {
            String result = "0GB";
            return result;
        }
    }

    /**
     * Same units, format and mount check as getAvailableStorage, but counts every block on the
     * file system rather than only the free ones.
     */
    public static String getTotalStorage(String storagePath) {
        if (!TextUtils.isEmpty(storagePath) && Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            StatFs sf = new StatFs(storagePath);

            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            float result = blockCount * (float) blockSize / 1024.0F / 1024.0F / 1024.0F;
            DecimalFormat df = new DecimalFormat("#.00");
            String availableStorage = df.format(result) + "GB";
            return availableStorage;
        } else {
            return "0GB";
        }
    }

    /**
     * MemoryInfo.totalMem is an API 16 field, which the annotation marks; the value is formatted
     * the same way as in getAvailableMemory.
     */
    @TargetApi(16)
    public static String getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Formatter.formatFileSize(context, mi.totalMem);
    }

    /**
     * Returns an empty string when context is null or the package is not found; otherwise it
     * returns the package's declared versionName, which can itself be null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                versionName = packageInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return versionName;
    }

    public static String getDeviceModel() {
        String phoneModel = android.os.Build.MODEL;
        return phoneModel;
    }

    public static String getOsVersion() {
        String osVersion = android.os.Build.VERSION.RELEASE;
        return osVersion;
    }

    public static String getSdkVersion() {
        String sdkVersion = android.os.Build.VERSION.SDK;
        return sdkVersion;
    }

    /**
     * Formats the current moment with DateFormatter, so the output pattern is whatever that class
     * produces.
     */
    public static String getCurrentTime() {
        Date now = new Date();
        String result = DateFormatter.format(now);
        return result;
    }
}
