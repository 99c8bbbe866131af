/*
 * Describes one step of a request and, once a provider fills it in, that step's outcome. Type 0
 * means network, 1 database and 2 cache, and the result also carries data, a success flag, a
 * message, extra params and the request's parameters.
 */
package app.request.builder;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provider返回的结果
 */
public class DataResult<S> {
    public Integer type;
    public String message = "";
    /**
     * Null until a provider sets it; dbCallback leaves it null when the load returns no rows.
     */
    public Boolean success;
    public List<S> data;
    public Map<String, String> params = new HashMap<>();
    public BaseType baseType;

    public int pageSize = 1;

    /**
     * pageSize follows type: 0 gives 10000 and any other value gives 1000, so the initial 1 is
     * always replaced.
     */
    public DataResult(int type) {
        this.type = type;
        //网络请求
        if (type == 0) {
            pageSize = 10000;
        } else {
            pageSize = 1000;
        }
    }

    public BaseType getBaseType() {
        return baseType;
    }

    public void setBaseType(BaseType baseType) {
        this.baseType = baseType;
    }

    public List<S> getData() {
        return data;
    }

    public void setData(List<S> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void addParams(Map<String, String> params) {
        // A null map is ignored; keys already present are overwritten.
        if (params != null) this.params.putAll(params);
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getType() {
        return type;
    }
}
