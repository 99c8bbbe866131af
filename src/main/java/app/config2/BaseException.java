/*
 * An unchecked exception that carries an int code next to its message. The constructor's message
 * also becomes getMessage(), but setErrorMsg changes only getErrorMsg, so the two can differ
 * afterwards.
 */
package app.config2;

/**
 * 带错误码的业务异常：errorCode 供界面或上报区分错误，errorMsg 为说明。
 */
public class BaseException extends RuntimeException {

    private int errorCode;
    private String errorMsg;

    public BaseException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
