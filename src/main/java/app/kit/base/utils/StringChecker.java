/*
 * Blank checks: isNotEmpty negates isEmpty, so "  " counts as empty and " a " does not.
 */
package app.kit.base.utils;

/**
 * 字符串判空。
 */
public class StringChecker {

    /** null、空串或只含空白时为 true */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
