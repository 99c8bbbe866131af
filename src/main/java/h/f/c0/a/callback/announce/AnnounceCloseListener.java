/*
 * Single no-argument callback, registered on the announce layout through setAnnounceCloseListener.
 */
package h.f.c0.a.callback.announce;

/**
 * 公告展开窗口关闭监听
 */
public interface AnnounceCloseListener {

    void onClose();
}
