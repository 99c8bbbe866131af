package app.image.callback;

/**
 * <pre>
 *     下载进度条监听
 * </pre>
 */
public interface ProgressListener {
    /**
     * 进度回调
     *
     * @param progress the image load progress
     */
    void onProgress(int progress);//下载进度回调
}
