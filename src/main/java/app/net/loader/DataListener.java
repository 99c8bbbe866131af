/*
 * Receives either a loaded list of S items or an error message.
 */
package app.net.loader;

import java.util.List;

/**
 * 数据监听接口
 */
public interface DataListener<S> {
    void onData(List<S> data);

    void onError(String error);
}
