/*
 * Null input yields an empty array or an empty string instead of an exception, so the two calls
 * chain without null checks.
 */
package app.common.util;

import java.nio.charset.StandardCharsets;

/**
 * 字符串与字节数组的转换（UTF-8）。
 */
public class BytesConverter {

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
