package app.device2;

/**
 * MD5 摘要：32 位小写十六进制
 */
public final class MD5 {

    private MD5() {
    }

    /**
     * The text's UTF-8 bytes hashed, as 32 lower-case hex digits; null gives null.
     */
    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        return HashUtils.md5(text);
    }
}
