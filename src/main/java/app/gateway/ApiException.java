/*
 * Exception that carries a numeric code beside its message.
 */
package app.gateway;

/**
 * 接口异常：服务端返回 success=false 时的 errorMsg 与 errorCode，或本地的错误码
 * (-1004 返回数据为空，-1005 接口调用错误，-2000 数据异常)。
 */
public class ApiException extends Exception {

    public final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return getMessage();
    }

    @Override
    public String toString() {
        // new ApiException("x", -1004) prints ApiException{code=-1004, message=x}, where
        // getErrorMsg returns the constructor's message.
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
