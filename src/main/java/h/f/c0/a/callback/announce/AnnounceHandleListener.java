package h.f.c0.a.callback.announce;

/**
 * 公告处理界面逻辑监听
 */
public interface AnnounceHandleListener {

    /**
     * 处理公告
     */
    void onHandleAnnounce();
}
