package media.player.base;

import android.content.Context;
import android.view.Surface;

import media.player.PlayerLog;

import java.util.Map;

/**
 * description 统一管理播放器
 */
public abstract class BasePlayer implements Player {

    public String tag = "BasePlayer";

    public Context context;

    public PlayerListener listener;

    public Surface surface;
    public boolean surfaceValid;

    /**
     * A null listener throws IllegalArgumentException, after the fields are assigned.
     */
    public BasePlayer(Context context, PlayerListener playerListener) {
        PlayerLog.info("BasePlayer", "BasePlayer");
        this.context = context;
        this.listener = playerListener;
        if (listener == null) {
            throw new IllegalArgumentException();
        }
    }

    public String url;
    public Map<String, String> headers;

    /**
     * Keeps the address and headers and has the engine open and prepare them; the controller plays
     * (start) once the engine reports it prepared, and prepare opens the kept address again.
     */
    @Override
    public void setDataSource(String url, Map<String, String> header) {
        this.url = url;
        this.headers = header;
        doPrepared(url, header);
    }

    @Override
    public void prepare() {
        doPrepared(url, headers);
    }

    /**
     * Opens url with headers in the engine and starts preparing it.
     */
    public abstract void doPrepared(String url, Map<String, String> headers);
}
