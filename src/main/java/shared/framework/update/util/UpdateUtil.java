package shared.framework.update.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.UpdateInfo;

/**
 * The update's APK: its file name, and handing the downloaded file to the system installer.
 */
public final class UpdateUtil {

    private UpdateUtil() {
    }

    /** "update_<version name>.apk", e.g. "update_2.1.apk". */
    public static String buildFileName(UpdateInfo info) {
        String name = info.getVername() == null ? "" : info.getVername().replaceAll("[^0-9A-Za-z._-]", "_");
        return "update_" + name + ".apk";
    }

    /**
     * From Android 8 an app installs packages only with the user's leave
     * (REQUEST_INSTALL_PACKAGES granted in the settings); true while that is still missing.
     */
    public static boolean needsInstallPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls();
    }

    /** Opens the installer on the file (through the app's FileProvider from Android 7). */
    public static void installPackage(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
