package app.image.source;

import android.text.TextUtils;

import java.io.File;

/**
 * Turns what callers pass as an image source into what Glide loads: a local path becomes a File,
 * an empty string becomes null (Glide then shows the error or fallback image); every other source
 * (url, Uri, File, resource id, bitmap ...) is passed on as it is.
 */
public class ImageSourceResolver {

    public static <T> Object resolve(T source) {
        if (source instanceof String) {
            String path = (String) source;
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            if (path.startsWith("/")) {
                return new File(path);
            }
        }
        return source;
    }
}
