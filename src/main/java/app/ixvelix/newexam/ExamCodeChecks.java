/*
 * Small predicates that compare an exam status code with fixed values: one string check and
 * several int equality checks.
 */
package app.ixvelix.newexam;

import android.text.TextUtils;

public class ExamCodeChecks {
    /**
     * True only for the exact text "-2"; null, empty or "-2 " with a space all give false.
     */
    public static boolean isUnansweredCode(String code) {
        return !TextUtils.isEmpty(code) && "-2".equals(code);
    }

    public static boolean isCode11(int code) {
        return code == 11;
    }

    public static boolean isCode1(int code) {
        return code == 1;
    }

    public static boolean isCode2(int code) {
        return code == 2;
    }

    public static boolean isCode0(int code) {
        return code == 0;
    }

    public static boolean isCodeMinusOne(int code) {
        return code == -1;
    }

    public static boolean isCode3(int code) {
        return code == 3;
    }
}
