/*
 * Holds captured HttpRecords, newest first, capped at MAX_COUNT. add and clear change the list
 * under a lock on the list itself. add then notifies the single listener on the thread that called
 * it. clear sends no notification, so a screen showing the list must refresh itself after
 * clearing.
 */
package capture.sdk.app.core.store;

import capture.sdk.app.core.model.HttpRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 抓包记录仓库：最新的记录在前，最多 MAX_COUNT 条。requests 是同一个列表实例，抓包列表页直接展示它，
 * 每加一条就通知监听者刷新。
 */
public class RequestStore {

    public static final int MAX_COUNT = 200;
    public static final RequestStore INSTANCE = new RequestStore();

    public final List<HttpRecord> requests = new ArrayList<>();
    public OnRequestListener onRequestListener;

    public static RequestStore getInstance() {
        return INSTANCE;
    }

    public void add(HttpRecord record) {
        synchronized (requests) {
            // The newest record goes to index 0 and the oldest are cut from the end. For example,
            // the 201st add leaves 200 records and drops the first one ever added.
            requests.add(0, record);
            while (requests.size() > MAX_COUNT) {
                requests.remove(requests.size() - 1);
            }
        }
        // The listener is copied to a local, so a concurrent setOnRequestListener(null) cannot
        // null it between the check and the call. It runs outside the lock.
        OnRequestListener listener = onRequestListener;
        if (listener != null) {
            listener.onRequest(record);
        }
    }

    public void clear() {
        synchronized (requests) {
            requests.clear();
        }
    }

    public void setOnRequestListener(OnRequestListener listener) {
        this.onRequestListener = listener;
    }

    public interface OnRequestListener {
        void onRequest(HttpRecord request);
    }
}
