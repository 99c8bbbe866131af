package h.f.c0.a.callback.announce;

/**
 * 公告数据监听
 */
public interface AnnounceDataListener {

    /**
     * 获取到公告数据
     */
    void onAnnounceData(boolean isClear, String data);
}
