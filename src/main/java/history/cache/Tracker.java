package history.cache;

import app.res.ids2.history.SyncHistoryRequest.SyncCallback;

/**
 * A null key from keyOf makes TrackerBase drop the item without saving it.
 */
public interface Tracker {
    /**
     * 从item中获取出Key
     *
     * @param item 播放或者其他数据对象
     * @return 找出的key
     */
    Object keyOf(Object item);

    /**
     * 保存缓存对象到数据库，实现类中实现
     */
    void flushCache();

    /**
     * 上传缓存对象到服务器
     *
     * @param callback 回调
     */
    void uploadItems(SyncCallback callback);
}
