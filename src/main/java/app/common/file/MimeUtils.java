/*
 * Looks up a file's MIME type in the system MimeTypeMap by the lowercased text after the name's
 * last dot.
 */
package app.common.file;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 由文件扩展名得到 MIME 类型（系统的 MimeTypeMap）；没有扩展名或不认识时为 null。
 */
public class MimeUtils {

    public static String getMimeType(File file) {
        return file == null ? null : getMimeType(file.getName());
    }

    public static String getMimeType(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // A name with no dot, or one ending in a dot such as "report.", has no extension to look
        // up.
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        // Locale.ROOT makes "PDF" lowercase to "pdf" whatever the device locale is.
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
