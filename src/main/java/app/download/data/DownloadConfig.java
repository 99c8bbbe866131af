/*
 * Reads and writes download settings through the inherited SpStore accessors, each keyed by a
 * fixed string, with every getter passing a fallback value. One shared instance is created lazily
 * by getInstance and returned by every later call; getInstance6 delegates to it.
 */
package app.download.data;

import app.util.SpStore;

public class DownloadConfig extends SpStore {

    public static DownloadConfig instance;

    public DownloadConfig() {
    }

    public static DownloadConfig getInstance() {
        if (instance == null) {
            instance = new DownloadConfig();
        }

        return instance;
    }

    /**
     * The same instance as getInstance().
     */
    public static DownloadConfig getInstance6() {
        return getInstance();
    }

    /**
     * Defaults to true until a value is stored under "downloadcheck", which setDownloadCheck
     * writes.
     */
    public boolean isDownloadCheck() {
        return getBoolean("downloadcheck", true);
    }

    public boolean isUrlCheck() {
        return getBoolean("downloadUrlCheck", false);
    }

    public boolean isPathNew() {
        return getBoolean("downloadpathIsNew", false);
    }

    /**
     * Whether downloads take the direct resource URLs before the zip ones; off until stored.
     */
    public boolean isPlayback() {
        return getBoolean("downloadplayback", false);
    }

    /**
     * Key "downloadIsNew" differs from the "downloadpathIsNew" of isPathNew, so the two flags are
     * stored apart.
     */
    public boolean isDownloadNew() {
        return getBoolean("downloadIsNew", true);
    }

    /** True when course packages are re-encrypted by the native hproxy encoder, else in Java. */
    public boolean isNativeEncode() {
        return getBoolean("downloadNativeEncode", false);
    }

    public void setVideoType(String videoType) {
        putString("download_video_type", videoType);
    }

    public int getMediaCheck() {
        return getInt("downloadmediacheck", 0);
    }

    public String getDownloadPath(String defaultPath) {
        return getString("downloadpath", defaultPath);
    }

    public String getRootPath(String defaultPath) {
        return getString("downloadRootPath", defaultPath);
    }

    /**
     * Shares its key with setVideoType; with nothing stored it returns String.valueOf(1), the
     * string "1".
     */
    public String getVideoType() {
        return getString("download_video_type", String.valueOf(1));
    }

    public void setDownloadCheck(boolean check) {
        putBoolean("downloadcheck", check);
    }

    /**
     * Writes the key that getDownloadPath reads; setRootPath likewise pairs with getRootPath.
     */
    public void setDownloadPath(String path) {
        putString("downloadpath", path);
    }

    public void setRootPath(String path) {
        putString("downloadRootPath", path);
    }

}
