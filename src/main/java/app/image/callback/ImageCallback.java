/*
 * Base listener for a single image load of resource type R. Subclasses must handle success and
 * failure, while the start, loading, cleared and destroy hooks do nothing by default.
 */
package app.image.callback;

public abstract class ImageCallback<R> {

    /**
     * 加载开始回调
     */
    public void onLoadStarted(R placeholder) {
    }

    /**
     * 正在加载回调
     */
    public void onResourceLoading(R placeholder) {
    }

    /**
     * 加载成功回调
     */
    public abstract void onResourceReady(R resource);

    /**
     * 加载失败的回调
     */
    public abstract void onLoadFailed(Throwable error);

    /**
     * 加载清空回调
     */
    public void onLoadCleared(R placeholder) {
    }

    /**
     * 销毁回调
     */
    public void onDestroy() {
    }
}
