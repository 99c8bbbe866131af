package media.player.base;

import android.content.Context;
import android.view.Surface;

import media.player.PlayerLog;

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

}
