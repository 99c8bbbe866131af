/*
 * Single callback for a reload request, with no arguments.
 */
package biz.talroro.video;

/**
 * 重新加载回调
 */
public interface ReloadListener {

    void onReload();

}
