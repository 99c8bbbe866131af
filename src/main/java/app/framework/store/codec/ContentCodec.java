/*
 * Two independent static passes over a string: convert builds %XX or %uXXXX escapes, and restore
 * turns those escapes back into chars.
 */
package app.framework.store.codec;

/**
 * 讲义正文与页面脚本之间的转义：convert 按脚本 escape 的规则转义，页面用 unescape 取回；
 * restore 还原脚本 escape 过的文字。
 */
public class ContentCodec {

    public static String convert(String text) {
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (char c : text.toCharArray()) {
            // Letters, digits and these seven symbols pass through unchanged; a space becomes
            // "%20".
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "@*_+-./".indexOf(c) >= 0) {
                sb.append(c);
            } else if (c < 256) {
                sb.append(String.format("%%%02X", (int) c));
            } else {
                // Chars from 256 up take the four-digit form, e.g. U+4E2D becomes "%u4E2D".
                sb.append(String.format("%%u%04X", (int) c));
            }
        }
        return sb.toString();
    }

    public static String restore(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A '%' too close to the end is copied as it is; non-hex digits after '%' make
            // parseInt throw NumberFormatException.
            if (c == '%' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 5;
            } else if (c == '%' && i + 2 < text.length()) {
                sb.append((char) Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
