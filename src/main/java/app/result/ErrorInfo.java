/*
 * Bundles an error's code, message and detail as public mutable fields. The constructor takes the
 * code first, and toString labels all three, printing a null field as null.
 */
package app.result;

public class ErrorInfo {

    public String errorMsg;
    public int    errorCode;
    public String errorDetail;

    public ErrorInfo(int code, String msg, String detail) {
        errorMsg = msg;
        errorCode = code;
        errorDetail = detail;
    }

    @Override
    public String toString() {
        return "errorCode: " + this.errorCode + ", errorMsg: " + this.errorMsg + ", errorDetail: " + this.errorDetail;
    }

}
