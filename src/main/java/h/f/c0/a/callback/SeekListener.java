/*
 * Callback for a progress change, carrying two int values: seek and second.
 */
package h.f.c0.a.callback;

/**
 * 进度变化监听器
 */
public interface SeekListener {

	void onSeek(int seek, int second);

}
