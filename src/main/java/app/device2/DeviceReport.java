/*
 * Builds diagnostic text for logs and reports: a multi-line device summary, a levelled log entry
 * with a millisecond timestamp and a stack trace string. It also finds the log folder's files and
 * looks up a process name by pid. Every method is static and keeps no state. The summary pulls
 * each value from DeviceInfo2 and StoragePaths and takes its labels from string resources, so each
 * line reads as a label, a space and a value.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.IntRange;

import h.f.b0.f.log.Logger;
import app.log.R;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceReport {

    public static String buildDeviceReport(Context context) {
        // Each field is one newline-terminated line; the version line also appends Logger's build
        // tag after a dash.
        StringBuilder report = new StringBuilder();
        report.append(context.getString(R.string.app_version_field) + " " + DeviceInfo2.getAppVersionName(context) + "-" + Logger.getBuildTag() + "\n");
        report.append(context.getString(R.string.device_name_field) + " " + DeviceInfo2.getDeviceModel() + "\n");
        report.append(context.getString(R.string.sdk_version_field) + " " + DeviceInfo2.getSdkVersion() + "\n");
        report.append(context.getString(R.string.os_version_field) + " " + DeviceInfo2.getOsVersion() + "\n");
        report.append(context.getString(R.string.cpu_rate_field) + " " + DeviceInfo2.getCpuFrequency() + "\n");
        report.append(context.getString(R.string.cpu_name_field) + " " + DeviceInfo2.getCpuModel() + "\n");
        report.append(context.getString(R.string.system_time_field) + " " + DeviceInfo2.getCurrentTime() + "\n");
        report.append(context.getString(R.string.mem_field) + " " + DeviceInfo2.getTotalMemory(context) + "\n");
        report.append(context.getString(R.string.available_mem_field) + " " + DeviceInfo2.getAvailableMemory(context) + "\n");

        // Storage lines are optional: a path lookup that returns null skips that pair of lines,
        // and if anything here throws, the exception is printed and the lines already appended are
        // still returned.
        try {
            String internalPath = StoragePaths.getInstance(context).getInternalPath();
            if (null != internalPath) {
                report.append(context.getString(R.string.internal_storage_capacity_field) + " " + DeviceInfo2.getTotalStorage(internalPath) + "\n");
                report.append(context.getString(R.string.internal_storage_available_capacity_field) + " " + DeviceInfo2.getAvailableStorage(internalPath) + "\n");
            }

            String removablePath = StoragePaths.getInstance(context).getRemovablePath();
            if (null != removablePath) {
                report.append(context.getString(R.string.external_storage_capacity_field) + " " + DeviceInfo2.getTotalStorage(removablePath) + "\n");
                report.append(context.getString(R.string.external_storage_available_capacity_field) + " " + DeviceInfo2.getAvailableStorage(removablePath) + "\n");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return report.toString();
    }

    public static File[] listFiles(Context context) {
        File logFolder = new File(Logger.getLogDir());
        // Returns null rather than an empty array when the folder is missing, cannot be listed or
        // holds no regular files; subdirectories are filtered out.
        if (logFolder.exists()) {
            File[] logFiles = logFolder.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.isFile( );
                }
            });
            if (logFiles != null && logFiles.length > 0) {
                return logFiles;
            }
        }
        return null;
    }

    public static String formatLogMessage(@IntRange(from = 0, to = 5) int priority, String tag, String message) {
        String level = "OTHER";
        // Priorities 0 to 4 map to VERBOSE through ERROR, so 2 gives INFO; 5 and any other value
        // keep OTHER.
        switch (priority) {
            case 0:
                level = "VERBOSE";
                break;
            case 1:
                level = "DEBUG";
                break;
            case 2:
                level = "INFO";
                break;

            case 3:
                level = "WARN";
                break;
            case 4:
                level = "ERROR";
                break;
            default:
                break;
        }
        // A new formatter is made on each call, in the default time zone, with a colon before the
        // milliseconds; the result is four lines: level, time, tag and message.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return String.format("[ %s ]\nTime : %s\nTag : %s\nMessage : %s", level, simpleDateFormat.format(new Date( )), tag, message);
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes in order and returns the name of the first one whose pid
        // matches, or null when none does.
        for (ActivityManager.RunningAppProcessInfo procInfo : activityManager.getRunningAppProcesses( )) {
            try {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            } catch (Exception e) {
                e.printStackTrace( );
            }
        }
        return null;
    }

    /**
     * Transform a Throwable to a String as Throwable::printStackTrace
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        String stackTraceStr = null;
        try {
            stringWriter = new StringWriter( );
            printWriter = new PrintWriter(stringWriter);
            // Captures the same text printStackTrace would print; if printing throws, that
            // exception is printed and null is returned.
            throwable.printStackTrace(printWriter);
            stackTraceStr = stringWriter.toString( );
        } catch (Exception e) {
            e.printStackTrace( );
        } finally {
            // Both writers are closed in finally even after a failure; the text has already been
            // taken from the StringWriter by then.
            if (stringWriter != null) {
                try {
                    stringWriter.close( );
                } catch (IOException e) {
                    e.printStackTrace( );
                }
            }
            if (printWriter != null) {
                printWriter.close( );
            }
        }
        return stackTraceStr;
    }


}
