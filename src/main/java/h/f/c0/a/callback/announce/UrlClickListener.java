package h.f.c0.a.callback.announce;

/**
 * 公告链接点击监听
 */
public interface UrlClickListener {

    /**
     * 点击公告内容中链接触发
     *
     * @param url 链接地址
     */
    void onUrlClick(String url);
}
