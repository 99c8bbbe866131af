package app.device2;

import app.framework.store.codec.SignHelper;

/**
 * 文本摘要：MD5（32 位小写十六进制），用作缓存文件名、进程名标记等。
 */
public class HashUtils {

    private HashUtils() {
    }

    public static String md5(String text) {
        return SignHelper.sign(text == null ? "" : text);
    }

    /** 稳定的文件名用摘要；null 按 "" */
    public static String hash(String text) {
        return md5(text);
    }
}
