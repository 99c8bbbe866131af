/*
 * Builds the paper request from a ParamProvider and sends it through the gateway. The provider
 * supplies the host tag, the URL and the parameters, and its fetchParams turns the raw response
 * string into the map that PaperManager validates and saves. The network call runs on an io
 * scheduler, and results arrive on the Android main thread.
 */
package app.paper;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;

import app.gateway2.GatewayRequest;
import app.paper.listener.ParamProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PaperRequest {

    public ParamProvider listener;

    public PaperRequest(ParamProvider listener) {
        this.listener = listener;
    }

    /**
     * 加载讲义文本信息
     *
     * @param param 获取讲义所需要的参数封装类
     * @return RxJava被观察者
     */
    public Observable<Map<String, Object>> loadPaper(PaperParams param) {
        // Without a provider, the returned observable fails at once with code 1, so subscribers
        // see the error in onError rather than as a thrown exception.
        if (listener == null) {
            return Observable.error(new PaperException(1, "requestPaper: mDlPaperListener is null", "请求讲义失败,实例对象为空"));
        }
        return GatewayRequest.builder()
                .setTag(listener.getHost())
                .setUrl(listener.getUrl())
                .putAllParams(listener.buildParams(param))
                .build()
                .getViaGateway()
                .map(new Function<String, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(String s) throws Exception {
                        return listener.fetchParams(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
