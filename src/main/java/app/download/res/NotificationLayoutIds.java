/*
 * Names the single int identifier of the download notification layout.
 */
package app.download.res;

public final class NotificationLayoutIds {
    public static final int download_notifi_layout = 2131558692;
}
