/*
 * Adapts Observer2's onNext to onSuccess, so subclasses receive each response string there.
 */
package lib.core.platform.callback;

import app.rx.Observer2;

/**
 * 接口回调：响应文本交给 onSuccess，失败走 onError
 */
public abstract class ResponseCallback extends Observer2<String> {

    public abstract void onSuccess(String json);

    @Override
    public void onNext(String json) {
        onSuccess(json);
    }
}
