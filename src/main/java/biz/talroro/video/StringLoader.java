package biz.talroro.video;

import io.reactivex.Observable;

/**
 * 字符串加载
 */
public interface StringLoader {

    /**
     * 加载字符串
     */
    Observable<String> load(String playerId);
}
