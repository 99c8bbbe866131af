/*
 * Closes a Closeable without throwing; catching Exception rather than IOException also swallows
 * runtime failures from close.
 */
package app.base.util;

import java.io.Closeable;

/**
 * 关闭流：null 跳过，关闭时的异常忽略。
 */
public class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
