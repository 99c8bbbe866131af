package app.framework.store.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures (pkey): the MD5 of the signed text as 32 lowercase hex digits. Callers join
 * the signed parts in a fixed order; the server joins the same parts and compares.
 */
public class SignHelper {

    private SignHelper() {
    }

    /** MD5 of the UTF-8 bytes of text; null signs as the text "null" */
    public static String sign(String text) {
        return md5Hex(String.valueOf(text), StandardCharsets.UTF_8);
    }

    /** Older endpoints: MD5 of the text in the platform charset (UTF-8 on Android) */
    public static String signLegacy(String text) {
        return md5Hex(String.valueOf(text), Charset.defaultCharset());
    }

    private static String md5Hex(String text, Charset charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }
}
