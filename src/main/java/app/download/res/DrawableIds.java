/*
 * Names fixed int identifiers for a launcher icon, notification background and progress shape.
 */
package app.download.res;

public final class DrawableIds {
    public static final int ic_launcher = 2131231332;

    public static final int notify_background = 2131231592;

    public static final int download_progress_shape = 2131231256;

}
