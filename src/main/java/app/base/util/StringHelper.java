package app.base.util;

import app.core.util.StringUtils;

/**
 * 数据库读写的 id 与文本规整。
 */
public class StringHelper {

    private StringHelper() {
    }

    /** 去掉首尾空白；null 与文字 "null" 变为 "" */
    public static String normalize(String s) {
        return StringUtils.normalize(s);
    }

    /** 去掉首尾空白；null 变为 "" */
    public static String trimToEmpty(String s) {
        return s == null ? "" : s.trim();
    }
}
