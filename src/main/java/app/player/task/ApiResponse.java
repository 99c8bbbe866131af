/*
 * Holds one parsed server reply as plain mutable fields: top-level success and retry flags plus a
 * nested result with code, message, record id and frequency. ApiResponseParser fills it and
 * LiveHeartBeat reads it, acting only when the code is "200". In that case the id becomes the
 * heartbeat's record id, and a non-zero freq becomes its interval in minutes. Both classes are
 * Serializable, so any field added must be serializable too.
 */
package app.player.task;

import java.io.Serializable;

/**
 * API 响应数据结构
 */
public class ApiResponse implements Serializable {
    private boolean success;        // 请求是否成功
    private ResponseResult result;  // 响应结果
    private boolean retry;          // 是否重试
    
    /**
     * 响应结果数据
     */
    public static class ResponseResult implements Serializable {
        private String code;        // 响应代码
        private String msg;         // 响应消息
        /**
         * LiveHeartBeat stores this as its recordId and sends it with each later beat.
         */
        private String id;          // 记录ID
        /**
         * Read as minutes by LiveHeartBeat. 0, which is also what the parser sets when the key is
         * missing, leaves the current interval unchanged.
         */
        private int freq;           // 心跳间隔
        
        public String getCode() {
            return code;
        }
        
        public void setCode(String code) {
            this.code = code;
        }
        
        public String getMsg() {
            return msg;
        }
        
        public void setMsg(String msg) {
            this.msg = msg;
        }
        
        public String getId() {
            return id;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public int getFreq() {
            return freq;
        }
        
        public void setFreq(int freq) {
            this.freq = freq;
        }
    }
    
    public boolean isSuccess() {
        return success;
    }
    
    public void setSuccess(boolean success) {
        this.success = success;
    }
    
    public ResponseResult getResult() {
        return result;
    }
    
    public void setResult(ResponseResult result) {
        this.result = result;
    }
    
    public boolean isRetry() {
        return retry;
    }
    
    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
