package com.obdera.dlnet.bean;

/**
 * 网关应答的外层：{success, result, errorMsg, errorCode}；result 由子类给出类型。
 */
public class DLBaseBean<T> {

    public boolean success;
    public T result;
    public String errorMsg;
    public int errorCode;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null when the answer had no result.
     */
    public T getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
