/*
 * Callback that receives the text of a download error.
 */
package app.download.speed;

/**
 * 下载错误监听
 */
public interface ErrorListener {

	void onError(String error);
}
