/*
 * Stricter string checks in which whitespace-only text also counts as empty, plus trimmed display
 * names with a literal "null" cleared.
 */
package app.core.util;

/**
 * 字符串判空（null、空串与全空白都算空）与显示名。
 */
public class StringUtils2 {

    private StringUtils2() {
    }

    /** null、"" 与只含空白的串都算空 */
    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isBlank(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** 显示用名称：去掉首尾空白，null 与文字 "null" 显示为空 */
    public static String toDisplayName(String name) {
        return StringUtils.normalize(name);
    }
}
