package app.core.util;

import android.text.TextUtils;

/**
 * 接口结果校验
 */
public final class ResultChecker {

    /** 成功的结果码 */
    public static final int CODE_OK = 0;

    private ResultChecker() {
    }

    /**
     * A result is valid when its code is the success code and it carries a value.
     */
    public static boolean isValid(int code, String value) {
        return code == CODE_OK && !TextUtils.isEmpty(value);
    }
}
