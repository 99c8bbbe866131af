/*
 * Drives an IjkMediaPlayer behind the BasePlayer contract and forwards its callbacks to the
 * listener. doPrepared() calls configurePlayer() to create or reset the engine and set its
 * options, then attachListeners() to register this object for every callback. It then sets the
 * data source by URI scheme and prepares asynchronously. onPrepared() turns the inherited
 * surfaceValid flag true and onError() turns it false. While it is false, start, pause, stop,
 * seek, volume and the position and duration queries do nothing or return defaults. release()
 * drops the engine, and a later doPrepared() builds a new one.
 */
package app.player.ijk;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import media.player.PlayerLog;
import media.player.base.BasePlayer;
import media.player.base.ErrorMapper;
import media.player.base.PlayerListener;
import app.core.log.AppTrace;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public abstract class IjkBasePlayer extends BasePlayer
        implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener {

    public IjkMediaPlayer mediaPlayer;
    /**
     * Static switches shared by every Ijk player. configurePlayer() reads them, so a change
     * applies from the next doPrepared().
     */
    public static boolean soundTouch = true;
    public static boolean skipLoopFilter;
    public static boolean packetBuffering;

    static {
        // Runs once per class load, before any engine exists.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    public IjkBasePlayer(Context context, PlayerListener listener) {
        super(context, listener);
    }

    @Override
    public void start() {
        // Dropped until onPrepared() sets surfaceValid, so an early start() does nothing.
        if (this.surfaceValid && mediaPlayer != null) {
            this.mediaPlayer.start();
        }
    }

    @Override
    public float getSpeed() {
        if (mediaPlayer != null) {
            return this.mediaPlayer.getSpeed(1);
        } else {
            // With no engine, the normal rate 1 is reported.
            return 1;
        }
    }

    @Override
    public int getCurrentPosition() {
        if (!surfaceValid) {
            return 0;
        }
        try {
            if (mediaPlayer != null) {
                return (int) this.mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (!surfaceValid) {
            return 0;
        }
        try {
            if (mediaPlayer != null) {
                return (int) this.mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getTcpSpeed() {
        long result = 0;
        if (mediaPlayer != null) {
            // Returns 0 when no engine exists.
            result = this.mediaPlayer.getTcpSpeed();
        }
        return result;
    }

    @Override
    public void seekTo(int position) {
        // Negative positions and seeks before preparation are dropped; the engine reports
        // completion through onSeekComplete().
        if (this.surfaceValid && position >= 0 && mediaPlayer != null) {
            this.mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void stop() {
        // Only stops a prepared engine, and unlike the Exo player it touches no flags, so
        // surfaceValid stays true.
        if (this.surfaceValid && mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
    }

    @Override
    public boolean isPlaying() {
        if (this.surfaceValid && mediaPlayer != null) {
            return this.mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public void setSpeed(float playSpeed) {
        if (mediaPlayer != null) {
            this.mediaPlayer.setSpeed(playSpeed);
        }
    }

    @Override
    public void doPrepared(String path, Map<String, String> headers) {
        try {
            // A missing context or empty path is reported through onError() with a null engine,
            // and nothing is prepared.
            if (context == null || TextUtils.isEmpty(path)) {
                PlayerLog.error(tag, "doPrepared: param is null~");
                onError(null, 1, 10001);
                return;
            }
            /* configure different setting */
            configurePlayer();
            // Must follow configurePlayer(), which either creates the engine or strips its
            // listeners. Without it no callback would arrive, onPrepared included.
            attachListeners();

            Uri uri = Uri.parse(path);
            // android.resource URIs are read through AssetDataSource and content URIs through the
            // context. Any other path, such as a file or http URL, is passed as a plain string.
            // Headers go with the last two kinds when given.
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
                mediaPlayer.setDataSource(AssetDataSource.open(context, uri));
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                if (headers != null) {
                    mediaPlayer.setDataSource(context, uri, headers);
                } else {
                    mediaPlayer.setDataSource(context, uri);
                }
            } else {
                if (headers != null) {
                    mediaPlayer.setDataSource(path, headers);
                } else {
                    mediaPlayer.setDataSource(path);
                }
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; onPrepared() later marks the player usable.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            // Setup failures are printed and reported through onError.
            e.printStackTrace();
            onError(this.mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void pause() {
        if (this.surfaceValid && mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // Converts the percentage to a fraction; for example, 45 becomes 0.45.
        float cacheSize = percent / 100.f;
        this.listener.onBufferingUpdate(this, cacheSize);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        this.listener.onCompletion(this);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        AppTrace.log("DL_Player", "IJK Error what = " + what + " extra = " + extra);
        if (listener != null) {
            int errorCode = ErrorMapper.mapErrorCode(context, what, extra);
            this.listener.onError(this, errorCode, extra);
        }
        this.surfaceValid = false;
        // Returning true marks the error as handled, so the engine does not follow it with a
        // completion callback.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        this.listener.onInfo(this, what, extra);
        // Info events are forwarded unchanged and reported as unhandled.
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // This is the only place surfaceValid becomes true in the Ijk players.
        this.surfaceValid = true;
        this.listener.onPrepared(this);
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        this.listener.onSeekComplete(this);
    }

    /* configure different setting */
    public final void configurePlayer() {
        // Reuse stops playback, clears engine state and drops listeners, which is why
        // attachListeners() runs after this.
        if (mediaPlayer == null) {
            mediaPlayer = new IjkMediaPlayer();
        } else {
            stop();
            mediaPlayer.reset();
            mediaPlayer.resetListeners();
        }

        // soundTouch, skipLoopFilter and packetBuffering each map true to the option's enabled value.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", soundTouch ? 1 : 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", skipLoopFilter ? 48 : 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", packetBuffering ? 1 : 0);

        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5);

        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);

        // When the listener asks for soft decoding, MediaCodec is off. With no listener, or a
        // false answer, it is on with auto-rotation and resolution-change handling.
        if (listener != null && listener.openSoftDecode()) {
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        } else {
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        }

        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1L);
    }

    @Override
    public void release() {
        this.surfaceValid = false;
        surface = null;
        if (mediaPlayer != null) {
            // Listeners go first so that stop() and reset() deliver nothing here. Nulling the
            // field makes the next doPrepared() create a fresh engine.
            this.mediaPlayer.resetListeners();
            this.mediaPlayer.stop();
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            IjkMediaPlayer.native_profileEnd();
            PlayerLog.info(tag, "release");
            mediaPlayer = null;
        }

    }

    public final void attachListeners() {
        if (mediaPlayer == null) {
            return;
        }
        // Registers this object for all seven callback types it implements; configurePlayer() must
        // have created the engine first.
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setScreenOnWhilePlaying(true);
        this.mediaPlayer.setOnSeekCompleteListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        try {
            if (mediaPlayer != null) {
                this.mediaPlayer.setDisplay(surfaceHolder);
            }
            if (surfaceHolder != null) {
                this.surface = surfaceHolder.getSurface();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlayerLog.error(tag, "setDisplay: " + e.toString());
            // Display and surface failures are reported as errors, which also clears surfaceValid.
            onError(this.mediaPlayer, 1, 10004);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            if (mediaPlayer != null) {
                this.mediaPlayer.setSurface(surface);
            }
            // Stored even when null, so clearing the surface also clears the cached field.
            this.surface = surface;
        } catch (Exception e) {
            e.printStackTrace();
            PlayerLog.error(tag, "setSurface: " + e.toString());
            onError(this.mediaPlayer, 1, 10003);
        }
    }

    @Override
    public boolean setVolume(float leftVolume, float rightVolume) {
        if (leftVolume < 0.f
                | rightVolume < 0.f
                | leftVolume > 1.f
                | rightVolume > 1.f) {

            return false;
        }
        if (this.surfaceValid) {
            // Both channels are applied, unlike the Exo players. Before onPrepared() nothing is
            // applied, but true is still returned.
            this.mediaPlayer.setVolume(leftVolume, rightVolume);
        }
        return true;

    }
}
