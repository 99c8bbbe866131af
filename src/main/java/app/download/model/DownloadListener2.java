/*
 * Hooks called when a DownloadFile starts or stops, plus a merge step that reports through
 * DownloadCallback.
 */
package app.download.model;

public interface DownloadListener2 {

	abstract void onStart(DownloadFile bookcase);
	abstract void onStop(DownloadFile bookcase);
	abstract boolean merge(DownloadFile bookcase, DownloadCallback callback);

}
