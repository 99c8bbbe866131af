// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk, which no registry serves; its native
// libijkplayer.so renders video, a device here): only the members the app's players call. It
// keeps the data source, the play state, the position and the speed, and reports prepared,
// seek-complete and completion through the listeners as the library does; it decodes nothing.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean playing;
    private long position;
    private float speed = 1f;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnVideoSizeChangedListener onVideoSizeChanged;

    /**
     * This and the profiling and option calls below do nothing here, whereas the library loads and
     * configures its native player through them.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void setDataSource(String path, Map<String, String> headers) {
        dataSource = path;
    }

    public void setDataSource(Context context, Uri uri) {
        dataSource = String.valueOf(uri);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        dataSource = String.valueOf(uri);
    }

    public void setDataSource(IMediaDataSource source) {
        dataSource = String.valueOf(source);
    }

    public String getDataSource() {
        return dataSource;
    }

    /**
     * Prepared is reported for any non-null source without opening it, where the library fails on
     * one it can't read; the completion, buffering, info and size listeners are kept but never
     * called here.
     */
    public void prepareAsync() {
        if (dataSource == null) {
            handler.post(() -> {
                if (onError != null) onError.onError(this, MEDIA_ERROR_UNKNOWN, 0);
            });
            return;
        }
        handler.post(() -> {
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void reset() {
        playing = false;
        position = 0;
        dataSource = null;
    }

    public void release() {
        reset();
        resetListeners();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
        handler.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    /**
     * Unlike the library, the position moves only on seekTo, never while playing, and getDuration
     * is always 0.
     */
    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    public void resetListeners() {
        onPrepared = null;
        onCompletion = null;
        onBufferingUpdate = null;
        onSeekComplete = null;
        onError = null;
        onInfo = null;
        onVideoSizeChanged = null;
    }
}
