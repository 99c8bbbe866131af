/*
 * Reuses PublicKeyRequest's execute with a different path and store key, so a successful answer is
 * saved under SERVICE_TIME, which ApiRequest sends as lt.
 */
package h.f.p.body;

import app.network.callback.ErrorListener;
import app.network.callback.SuccessCallback;
import app.network.callback.ThrowableCallback;

/**
 * 获取服务端时间：GET {gateway}/doorman/serviceTime，返回 {success, result: 时间}，
 * 成功时保存到 SpStore "SERVICE_TIME"（网关请求体的 lt）。
 */
public class ServiceTimeRequest extends PublicKeyRequest {

    @Override
    public String path() {
        return "/doorman/serviceTime";
    }

    @Override
    public String storeKey() {
        return "SERVICE_TIME";
    }

    /**
     * 同步执行；非空的回调分别收到响应文本、失败状态（空响应记为 -1）。
     */
    public String execute(SuccessCallback success, ErrorListener error, ThrowableCallback failure) {
        String res = execute();
        // Success means any non-empty body, including 2xx replies whose success flag is false. The
        // failure callback is never called, because execute catches its own exceptions and returns
        // "".
        if (!res.isEmpty()) {
            if (success != null) success.onSuccess(res);
        } else if (error != null) {
            error.onError(-1, "获取服务端时间失败");
        }
        return res;
    }
}
