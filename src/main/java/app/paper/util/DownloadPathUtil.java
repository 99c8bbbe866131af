/*
 * Decides where downloads are stored and whether one may start, keeping the chosen root and
 * download directory in the DownloadConfig singleton, so each call can change what later calls
 * see. getDownloadRoot is the main path: it keeps the saved root and path when both are set and
 * the path contains the root. Otherwise it tries findAvailableRoot, then the external storage
 * directory, then an app-private directory. initDownloadPath joins a root with the configured
 * "downloadpath" property through buildDownloadPath, saves both and creates the directory.
 */
package app.paper.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.config2.AppContext;
import h.f.b0.f.log.Logger;
import app.download.data.DownloadConfig;
import app.download.data.VideoInfo;
import app.common.resource.FileUtils;
import app.common.util.ListUtils;
import app.core.base.common.utils.NetworkState;
import app.core.util.ConfigManager;
import app.device2.StorageUtils;

import java.io.File;
import java.util.List;
import java.util.Properties;

public class DownloadPathUtil {
    public static final String TAG = "h.f.m.d.f.c";

    /**
     * Fails when there is no network at all, or when Wi-Fi is off and the download-check setting
     * is on; otherwise the result depends only on StorageUtils finding 300 units free at dir.
     */
    public static boolean checkDownloadAvailable(Context context, String dir) {
        if (!NetworkState.isNetworkAvailable(AppContext.getContext())) {
            Logger.i(TAG, "checkAvalilableDownload中网络不可用");
            return false;
        } else if (!NetworkState.isWifiConnected(context)
                && DownloadConfig.getInstance6().isDownloadCheck()) {
            Logger.i(TAG, "checkAvalilableDownload中网络设置不对");
            return false;
        } else {
            return StorageUtils.hasFreeSpace(dir, 300);
        }
    }

    /**
     * Gives "" when no properties are loaded, and whatever getProperty returns otherwise, which
     * may be null when the key is absent; callers test with TextUtils.isEmpty, which covers both.
     */
    public static String getDownloadPathFromConfig() {
        Properties properties = ConfigManager.getInstance().getProperties();
        if (properties == null) {
            return "";
        }
        return properties.getProperty("downloadpath");
    }

    /**
     * Prefers the external files "download" subdirectory, falls back to cacheDir + "/download",
     * and gives "" when both directories are null.
     */
    public static String getDefaultDownloadDir() {
        String path = "";
        File externalFilesDir = AppContext.getContext().getExternalFilesDir("download");
        if (externalFilesDir != null) {
            path =externalFilesDir.getPath();
        } else {
            File cacheDir = AppContext.getContext().getCacheDir();
            if (cacheDir != null) {
                path =cacheDir.getPath() + File.separator + "download";
            }
        }
        return path;
    }

    /**
     * Example: root "/storage/x", downloadPath "d", package "p.q" gives
     * "/storage/x/Android/data/p.q/files/d" under the new layout and "/storage/x/d" otherwise;
     * nothing is normalised, so a leading separator in downloadPath is doubled.
     */
    public static String buildDownloadPath(String rootPath, String downloadPath) {
        String dir;
        if (DownloadConfig.getInstance6().isPathNew()) {
            dir = rootPath + "/Android/data" + File.separator
                    + AppContext.getContext().getPackageName() + "/files" + File.separator + downloadPath;
        } else {
            dir = rootPath + File.separator + downloadPath;
        }
        return dir;
    }


    public static String getDownloadRoot() {
        String dir = DownloadConfig.getInstance6().getRootPath("");
        String path = DownloadConfig.getInstance6().getDownloadPath("");
        // The saved pair is kept only if the path contains the root as a substring anywhere, not
        // necessarily as a prefix.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(dir)
                || !path.contains(dir)) {
            dir = findAvailableRoot();
            if (!TextUtils.isEmpty(dir)) {
                path = initDownloadPath(dir);
                // initDownloadPath gives null when no "downloadpath" is configured; that is turned
                // into "" here, while the branch below returns its result unchanged.
                if (TextUtils.isEmpty(path)) {
                    path = "";
                }
            } else {
                dir=getExternalStorageRoot();
                if (!TextUtils.isEmpty(dir)){
                    path = initDownloadPath(dir);
                }else {
                    // Last resort: the app-private directory serves as both root and download
                    // path, and no directory is created for it.
                    dir=getDefaultDownloadDir();
                    if (!TextUtils.isEmpty(dir)) {
                        DownloadConfig.getInstance6().setDownloadPath(dir);
                        DownloadConfig.getInstance6().setRootPath(dir);
                        path = dir;
                    }
                }
            }
        }
        return path;
    }

    /**
     * Returns the saved root if it still has 300 units free; otherwise the external storage root
     * when storage is mounted, which is saved as the new root; otherwise "".
     */
    public static String findAvailableRoot() {
        //先取上次保存的rootPath
        String root = DownloadConfig.getInstance6().getRootPath("");
        if (!TextUtils.isEmpty(root)) {
            if (StorageUtils.hasFreeSpace(root, 300)) {
                return root;
            }
            root = "";
        }
        if (TextUtils.isEmpty(root)) {
            if (StorageUtils.isExternalStorageMounted()) {
                root = getExternalStorageRoot();
                // Saved even when getExternalStorageRoot returns "".
                DownloadConfig.getInstance6().setRootPath(root);
            }
        }
        return root;
    }

    /**
     * Returns the first storage path that occurs inside downloadPath and saves it as the root;
     * gives "" for empty input or when nothing matches.
     */
    public static String findMatchingRoot(String downloadPath) {
        String root = "";
        if (TextUtils.isEmpty(downloadPath)) {
            return "";
        }
        List<String> storageDirs = StorageUtils.getStoragePaths();
        if (!ListUtils.isEmpty(storageDirs)) {
            if (TextUtils.isEmpty(downloadPath)) {
                return root;
            }
            // When several storage paths match, the order returned by StorageUtils decides which
            // is kept.
            for (String dir : storageDirs) {
                if (downloadPath.contains(dir)) {
                    root = dir;
                    DownloadConfig.getInstance6().setRootPath(root);
                    break;
                }
            }
        }

        return root;
    }

    public static String getExternalStorageRoot() {
        File externalStorage = Environment.getExternalStorageDirectory();
        return externalStorage != null ? externalStorage.getPath() : "";
    }


    /**
     * videoInfo is ignored; the result is the configured media-check value.
     */
    public static int getDefinitionFromConfig(VideoInfo videoInfo) {
        return DownloadConfig.getInstance6().getMediaCheck();
    }


    /**
     * Must be called with a non-empty root; it overwrites both saved config values before creating
     * the directory.
     */
    @Nullable
    public static String initDownloadPath(String rootPath) {
        String downloadPath = DownloadPathUtil.getDownloadPathFromConfig();
        if (TextUtils.isEmpty(downloadPath)) {
            return null;
        }
        downloadPath = DownloadPathUtil.buildDownloadPath(rootPath, downloadPath);
        DownloadConfig.getInstance6().setRootPath(rootPath);
        DownloadConfig.getInstance6().setDownloadPath(downloadPath);
        FileUtils.mkdirs(downloadPath);
        return downloadPath;
    }
}
