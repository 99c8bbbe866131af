package m3u8.proxy;

import android.text.TextUtils;

/**
 * The IV of a playlist's #EXT-X-KEY line, from the key information the hproxy library answers
 * (TSEncode.trans(url, 1)): 32 hex digits, or "" when it carries none, so the line is written
 * without IV (the player then uses the media sequence number, as HLS says).
 */
public final class KeyIvUtils {

    private KeyIvUtils() {
    }

    public static String computeIv(String body) {
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        String hex = body.trim();
        if (hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        if (!hex.matches("[0-9a-fA-F]{1,32}")) {
            return "";
        }
        StringBuilder iv = new StringBuilder(32);
        for (int i = hex.length(); i < 32; i++) {
            iv.append('0');
        }
        return iv.append(hex).toString();
    }
}
