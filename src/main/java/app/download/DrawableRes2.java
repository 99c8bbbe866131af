/*
 * Holds three named int constants, inlined by the compiler wherever read.
 */
package app.download;

public final class DrawableRes2 {
    public static final int ic_launcher = 2131231332;
    public static final int download_progress_shape = 2131231256;
    public static final int notify_background = 2131231592;
}
