package app.core.codec.url;

import java.nio.charset.StandardCharsets;

/**
 * URL转义：把地址中不能直接出现在 URL 里的字符（空格、中文等）按 UTF-8 编码成 %XX。
 * <p>
 * Reserved and unreserved URL characters ("://", "/", "?", "&", "=", "%", ...) are kept, so an
 * address that is already valid comes back unchanged and encoding twice changes nothing. Null
 * gives "".
 */
public class StringEncoder {

    private static final String KEEP = "-._~:/?#[]@!$&'()*+,;=%";

    public static String encode(String url) {
        if (url == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(url.length());
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || KEEP.indexOf(c) >= 0) {
                out.append(c);
                continue;
            }
            int end = i + 1;
            if (Character.isHighSurrogate(c) && end < url.length()) {
                end++;
            }
            for (byte b : url.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                out.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                        .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
            }
            i = end - 1;
        }
        return out.toString();
    }
}
