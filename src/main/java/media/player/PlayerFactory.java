/*
 * Keeps one process-wide factory that owns a single BasePlayer engine. create first destroys any
 * current factory, which releases its engine and clears the static instance, then builds a new one
 * on the application context. The constructor picks the engine from an integer type code through
 * createBasePlayer. That method stops a playing engine and keeps it when the type already matches,
 * otherwise replaces it. createVideoView separately chooses the render view for the host.
 */
package media.player;

import android.content.Context;
import android.os.Build;

import app.player.exo.ExoSimplePlayer;
import app.player.exo.ExoVideoSizePlayer;
import app.player.ijk.IjkSimplePlayer;
import app.player.ijk.IjkVideoSizePlayer;
import app.player.sys.SysSimplePlayer;
import app.player.sys.SysVideoSizePlayer;
import media.player.base.BasePlayer;
import media.player.base.PlayerListener;
import media.player.view.DefaultVideoPlayer;
import media.player.view.RenderView;
import media.player.view.SurfaceVideoPlayer;

/**
 * description 播放器工厂
 */
public class PlayerFactory {

    /**
     * volatile makes the newly assigned factory visible to threads that read the field without
     * taking the lock.
     */
    public static volatile PlayerFactory instance;
    
    public Context appContext;

    public BasePlayer basePlayer;

    public PlayerListener playerListener;

    public PlayerFactory(Context context, PlayerListener playerListener, int type) {
        this.appContext = context;
        this.playerListener = playerListener;

        createBasePlayer(type);
    }

    public static PlayerFactory create(Context context, PlayerListener playerListener, int type) {
        PlayerFactory factory;
        synchronized (PlayerFactory.class) {
            // destroy on the current instance always sets instance to null, so the null checks
            // below pass within this lock and every create call returns a brand-new factory.
            if (instance != null) {
                instance.destroy();
            }
            // 双重判断
            if (instance == null) {
                synchronized (PlayerFactory.class) {
                    if (instance == null) {
                        // Using the application context keeps the factory from holding on to the
                        // caller's activity.
                        instance = new PlayerFactory(context.getApplicationContext(), playerListener, type);
                    }
                }
            }
            factory = instance;
        }
        return factory;
    }
    
    public final void createBasePlayer(int type) {
        PlayerLog.info("BasePlayerFactory", "createBasePlayer mBasePlayer: " + basePlayer + ",getBasePlayer(): " + getBasePlayer2());
        if (basePlayer != null) {
            // A playing engine is stopped even when it is about to be kept for the same type.
            if (basePlayer.isPlaying()) {
                PlayerLog.info("BasePlayerFactory", "createBasePlayer mBasePlayer.doStop");
                basePlayer.stop();
            }
            // Reuse only applies to later calls; during construction basePlayer is still null, so
            // an engine is always created.
            if (basePlayer.getPlayerType() == type) {
                PlayerLog.info("BasePlayerFactory", "mBasePlayer no need create");
                return;
            }
        }
        // Type codes: 2 and 4 give ExoSimplePlayer, 3 IjkSimplePlayer, 13 IjkVideoSizePlayer, 1
        // SysSimplePlayer and 11 SysVideoSizePlayer. Any other value, for example 0, gives
        // ExoVideoSizePlayer.
        switch (type) {
            case 2:
            case 4:
                basePlayer = new ExoSimplePlayer(appContext, playerListener);
                break;

            case 3:
                basePlayer = new IjkSimplePlayer(appContext, playerListener);
                break;
            case 13:
                basePlayer = new IjkVideoSizePlayer(appContext, playerListener);
                break;

            case 1:
                basePlayer = new SysSimplePlayer(appContext, playerListener);
                break;
            case 11:
                basePlayer = new SysVideoSizePlayer(appContext, playerListener);
                break;
                
            default:
                basePlayer = new ExoVideoSizePlayer(appContext, playerListener);
                break;
        }
    }
    
    public void destroy() {
        // Only the factory currently held as the singleton tears down; calling destroy on an older
        // factory just logs and leaves the live engine alone.
        if (instance == this) {
            PlayerLog.info("BasePlayerFactory", "mPlayerFactory destroy mPlayerFactory: " +  instance);
            if (basePlayer != null) {
                basePlayer.release();
                PlayerLog.info("BasePlayerFactory", "mPlayerFactory destroy mBasePlayer: " + basePlayer);
            }
            playerListener = null;
            // Clearing the singleton is what lets the next create build a fresh factory.
            instance = null;
        } else {
            PlayerLog.info("BasePlayerFactory", "mPlayerFactory destroy, " + instance + " != " + this);
        }
    }
    
    public BasePlayer getBasePlayer2() {
        PlayerLog.info("BasePlayerFactory", "getBasePlayer mBasePlayer: " + basePlayer);
        return basePlayer;
    }

    public RenderView createVideoView(Context context, boolean allowSurfaceCreateView) {
        // The surface-based view needs both a device newer than Jelly Bean and the caller's
        // permission; otherwise the default view is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && allowSurfaceCreateView) {
            return new SurfaceVideoPlayer(context);
        } else {
            return new DefaultVideoPlayer(context);
        }
    }

}
