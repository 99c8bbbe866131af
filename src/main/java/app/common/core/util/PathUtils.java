/*
 * Local folders of the app, kept under the cache directory.
 */
package app.common.core.util;

import android.content.Context;

import java.io.File;

/**
 * 应用的本地目录
 */
public class PathUtils {

    /** 题目图片的缓存目录，不存在时创建 */
    public static File getImageDir(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        // The result of mkdirs is ignored, so an already existing folder is returned unchanged.
        dir.mkdirs();
        return dir;
    }
}
