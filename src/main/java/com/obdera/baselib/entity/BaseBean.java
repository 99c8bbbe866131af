/*
 * Generic reply envelope that pairs a payload of type T with an error code, an error message and
 * retry and success markers, all four kept as strings and reached through plain getters and
 * setters.
 */
package com.obdera.baselib.entity;

public class BaseBean<T> {
    /**
     * {
     * "errorCode": "错误码",
     * "errorMsg": "错误信息",
     * "result": "实体内容",
     * "retry": "服务需要重试",
     * "success": "服务成功"
     * }
     */
    private String errorCode;
    private String errorMsg;
    /**
     * Subclasses fix T; QBankTutorshipSubjectBean binds it to a list of subject groups.
     */
    private T result;
    private String retry;
    private String success;


    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
