/*
 * Renders a throwable's stack trace, causes included, as text by printing it into a string buffer;
 * null gives an empty string.
 */
package app.core.logging.format;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常堆栈转为文本。
 */
public class ThrowableFormatter {

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
