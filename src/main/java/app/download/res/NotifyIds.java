/*
 * Names fixed int identifiers for the image, text, message and progress views of a notification.
 */
package app.download.res;

public final class NotifyIds {
    public static final int notify_imageView = 2131363218;

    public static final int notify_textView = 2131363220;

    public static final int msg_textView = 2131363122;

    public static final int notify_progressBar = 2131363219;

}
