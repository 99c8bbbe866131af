package app.platform.library.common.util;

import android.text.TextUtils;

import app.core.util.StringUtils;

/**
 * 课程页用的字符串规整。
 */
public class StringUtil {

    private StringUtil() {
    }

    /** null、空和文字 "null" 都返回 "" */
    public static String stringNotNil(String s) {
        return StringUtils.stringNotNil(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    /** 视频 id：去掉首尾空白，null 与文字 "null" 变为 "" */
    public static String formatVid(String videoId) {
        return StringUtils.normalize(videoId);
    }

    /** 显示用文本：null 与文字 "null" 显示为空 */
    public static String safeText(String s) {
        return StringUtils.stringNotNil(s);
    }
}
