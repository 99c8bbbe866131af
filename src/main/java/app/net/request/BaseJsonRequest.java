package app.net.request;

import app.common.util.DateUtils;
import app.platform.debug.tool.config.LogConfig;
import app.platform.debug.tool.record.RequestLogRecorder;
import h.c.a.j_2;
import h.c.a.n_2;
import h.c.a.p_2;
import h.c.a.u;
import h.c.a.w.g_2;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据请求
 */
public abstract class BaseJsonRequest extends n_2<String> {

    //设置参数为空时的标记，调试用
    public String emptyParamsLabel = "未设置params";

    public RequestCallback callback;

    //请求失败的监听器
    public p_2.b_2 errorListener = new p_2.b_2() {
        @Override
        public void a(u error) {
            String msg = "request fail";
            try {
                if (null != error && null != error.getMessage()) {
                    msg = error.getMessage().toString();
                }
            } catch (Exception e) {
            }
            //请求失败
            if (callback != null) {
                callback.onSuccess(msg);
            }
        }
    };

    //请求创建时间，用于计算耗时
    public final long startTime = System.currentTimeMillis();

    public BaseJsonRequest(int method, String url) {
        super(method, url, null);
        //回调函数设置
        K(errorListener);
    }

    /**
     * 解析返回数据
     */
    @Override
    public p_2<String> I(j_2 response) {
        String jsonStr = "";
        try {
            jsonStr =
                    new String(response.data,
                            g_2.b(response.headers));
        } catch (UnsupportedEncodingException e) {
            jsonStr = new String(response.data);
        }
        //结果写入日志
        if (LogConfig.isEnabled()) {
            try {
                String header = DateUtils.format(new Date(),
                        "HH:mm:ss");
                long endTime = System.currentTimeMillis() - startTime;
                Map<String, String> params = r();
                String paramsText = params == null ? emptyParamsLabel : params
                        .toString();
                RequestLogRecorder.getInstance().newRecord()
                        .setStatusCode(String.valueOf(response.statusCode))
                        .setUrl(C()).setTime(header)
                        .setDuration(endTime + "ms").
                        setParams(paramsText)
                        .setResponse(jsonStr).save();
            } catch (h.c.a.a e) {
                e.printStackTrace();
            }
        }
        return p_2.c(jsonStr,
                g_2.a(response));
    }

    /**
     * 回调函数用户自定义
     */
    @Override
    public void g(String response) {
        //返回请求结果
        if (callback != null) {
            callback.onFailure(response);
        }
    }


    @Override
    public Map<String, String> p() throws h.c.a.a {
        HashMap<String, String> headers = new HashMap<String, String>();
        //定义请求头
        headers.put("User-Agent", h.c.a.w.n_2.a);
        return headers;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public Map<String, String> extraParams;

    public Map<String, String> getExtraParams() {
        return extraParams;
    }
}
