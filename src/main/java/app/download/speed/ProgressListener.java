/*
 * Callback that receives a download's progress as an int.
 */
package app.download.speed;

/**
 * 下载进度监听
 */
public interface ProgressListener {

	void onProgress(int progress);
}
