/*
 * Adds the numeric code in front of the parent's text, as "errorCode 5 ," followed by it.
 */
package app.debug;

import app.config2.BaseException;

public class ErrorCodeException extends BaseException {

    public ErrorCodeException(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    @Override
    public String toString() {
        return "errorCode " + getErrorCode() + " ," +
                super.toString();
    }
}
