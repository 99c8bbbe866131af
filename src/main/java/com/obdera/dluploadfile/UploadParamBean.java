/*
 * Gson-mapped reply carrying a code, a message and, under the JSON key result, the file server
 * address with its origin, securecode and time strings. Fields have getters only and are filled by
 * reflection.
 */
package com.obdera.dluploadfile;

import com.google.gson.annotations.SerializedName;

/**
 * 文件上传参数（+/activity/getUploadParamGateway 的结果）：code 为 1 时 result 带文件服务器地址和签名参数
 */
public class UploadParamBean {

    private int code;
    private String msg;
    /**
     * Binds JSON key result to this field, so renaming the Java field keeps the wire name.
     */
    @SerializedName("result")
    private ParamBean paramBean;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ParamBean getParamBean() {
        return paramBean;
    }

    public static class ParamBean {
        private String fileServerUrl;
        private String origin;
        private String securecode;
        private String time;

        public String getFileServerUrl() {
            return fileServerUrl;
        }

        public String getOrigin() {
            return origin;
        }

        public String getSecurecode() {
            return securecode;
        }

        public String getTime() {
            return time;
        }
    }
}
