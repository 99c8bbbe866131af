/*
 * Drives a SimpleExoPlayer behind the BasePlayer contract and turns its state callbacks into
 * listener events. doPrepared() builds data and media sources for the URL and prepares paused, so
 * start() must follow. onPlayerStateChanged() then uses the preparing, seeking and buffering flags
 * to fire onPrepared, onSeekComplete and onCompletion. The inherited surfaceValid flag turns true
 * at the first ready state and false on error or release. While it is false, the position,
 * duration, play-state, pause and volume calls return defaults or do nothing.
 */
package app.player.exo;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import media.player.PlayerLog;
import media.player.base.BasePlayer;
import media.player.base.ErrorMapper;
import media.player.base.PlayerListener;
import app.core.log.AppTrace;

import java.util.Map;

/**
 * Adapts the shared BasePlayer contract to the Exo engine in player. The preparing, buffering and
 * seeking flags are changed only by onPlayerStateChanged() and by the control methods below.
 */
public abstract class ExoBasePlayer extends BasePlayer implements Player.EventListener, VideoListener {

    /**
     * Built with a default track selector and renderers. This object becomes its event listener
     * here and its video listener in doPrepared().
     */
    public SimpleExoPlayer player;
    /**
     * Starts true so that the first ready state (3) in onPlayerStateChanged() fires onPrepared once. stop(),
     * release() and doPrepared() set it back to true.
     */
    public boolean preparing = true;
    /**
     * Set by a buffering state after preparation and cleared at the next ready or ended state.
     */
    public boolean buffering = false;
    /**
     * Set by seekTo() and cleared by the next ready state, which also fires onSeekComplete.
     */
    public boolean seeking = false;
    public final DefaultBandwidthMeter bandwidthMeter;

    public ExoBasePlayer(Context context, PlayerListener listener) {
        super(context, listener);
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context)).build();
        bandwidthMeter = new DefaultBandwidthMeter();
        player.addListener(this);
    }

    @Override
    public void start() {
        if (player == null) {
            return;
        }
        // Not gated on surfaceValid, unlike pause(), so it also works between doPrepared() and the
        // first ready state.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onLoadingChanged(boolean percent) {
        final com.google.android.exoplayer2.ExoPlayer exoPlayer = player;
        if (exoPlayer == null) {
            return;
        }
        // The loading flag is ignored and Exo's buffered percentage, 0 to 100, is forwarded
        // instead; the Ijk players pass a fraction.
        int percentInt = exoPlayer.getBufferedPercentage();
        this.listener.onBufferingUpdate(this, percentInt);
    }

    @Override
    public float getSpeed() {
        if (player == null || player.getPlaybackParameters() == null) {
            // Returns 0 with no player, where the Ijk players report 1.
            return 0;
        }
        return player.getPlaybackParameters().speed;
    }

    @Override
    public int getCurrentPosition() {
        // Before the first ready state, and after an error or release, this returns 0 rather than
        // the engine's value.
        if (!surfaceValid) {
            return 0;
        }
        try {
            if (player != null) {
                return (int) player.getCurrentPosition();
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
            if (player != null) {
                return (int) player.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void seekTo(int position) {
        seeking = true;
        final com.google.android.exoplayer2.ExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.seekTo(position);
        }
    }


    @Override
    public void stop() {
        // Restores the initial flags so that a later preparation fires onPrepared again.
        preparing = true;
        buffering = false;
        final com.google.android.exoplayer2.ExoPlayer exoPlayer = player;
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.stop();
    }

    @Override
    public boolean isPlaying() {
        if (surfaceValid && player != null) {
            final com.google.android.exoplayer2.ExoPlayer exoPlayer = player;
            // Reports the play request, so it stays true while the engine buffers.
            return exoPlayer.getPlayWhenReady();
        } else {
            return false;
        }
    }

    @Override
    public void setSpeed(float playSpeed) {
        if (player != null) {
            // The second argument is pitch; 1 keeps normal pitch at any speed.
            player.setPlaybackParameters(new PlaybackParameters(playSpeed, 1));
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        AppTrace.log("DL_Player", "Exo Error error type = " + error.type + " rendererIndex = " + error.rendererIndex);
        if (listener != null) {
            int errorCode = ErrorMapper.mapExoErrorType(context.getApplicationContext(), error);
            listener.onError(this, errorCode, error.rendererIndex);
        }
        // Pause, volume and the position, duration and play-state queries stay inert until a new
        // doPrepared() reaches the ready state.
        surfaceValid = false;
    }

    @Override
    public void doPrepared(String url, Map<String, String> headers) {

        player.addVideoListener(this);

        // An empty URL leaves uri null, which the header check treats as neither http nor https.
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context,
                        context.getPackageName()),
                bandwidthMeter);
        // Headers apply only to http and https URLs, whose factory is swapped for an HTTP one that
        // sends every header with each request. Other schemes keep the default factory and ignore
        // the headers.
        if (headers != null && headers.size() > 0 && ("http".equalsIgnoreCase(uri == null ? null : uri.getScheme())
                || "https".equalsIgnoreCase(uri == null ? null : uri.getScheme()))) {
            DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getPackageName()));
            httpDataSourceFactory.getDefaultRequestProperties().set(headers);
            dataSourceFactory = httpDataSourceFactory;
        }

        // Set before prepare() so the resulting ready state counts as the first one and fires
        // onPrepared.
        this.preparing = true;
        com.google.android.exoplayer2.source.MediaSource mediaSource = createMediaSource(uri, dataSourceFactory);
        this.player.prepare(mediaSource);
        this.player.setPlayWhenReady(false);
    }

    @Override
    public void pause() {
        if (this.surfaceValid && this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void release() {
        this.surfaceValid = false;
        this.preparing = true;
        this.buffering = false;
        if (this.player != null) {
            // Removed first so that the release produces no callbacks into this object.
            this.player.removeListener(this);
            this.player.release();
        }
    }

    /**
     * Util.inferContentType() judges the URI's extension. A path ending in .m3u8 yields an HLS
     * source, while .mp4, and DASH or SmoothStreaming types too, take the progressive branch.
     */
    public final com.google.android.exoplayer2.source.MediaSource createMediaSource(Uri uri, DataSource.Factory
            dataSourceFactory) {
        // Any type other than 2 goes through the ProgressiveMediaSource.Factory factory.
        int type = Util.inferContentType(uri);
        switch (type) {
            // 2: HLS stream
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        try {
            if (player != null) {
                // Failures are only logged here, whereas the Ijk players report them through
                // onError.
                player.setVideoSurfaceHolder(surfaceHolder);
            }
            if (surfaceHolder != null) {
                surface = surfaceHolder.getSurface();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlayerLog.error(tag, "setDisplay: " + e.toString());
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            if (player != null) {
                player.setVideoSurface(surface);
            }
            this.surface = surface;
        } catch (Exception e) {
            e.printStackTrace();
            PlayerLog.error(tag, "setSurface: " + e.toString());
        }
    }

    @Override
    public boolean setVolume(float leftVolume, float rightVolume) {
        // Rejects any channel outside 0..1; for example, (0.5, 1.2) returns false. The
        // non-short-circuit | gives the same result as ||.
        if (leftVolume < 0.f
                | rightVolume < 0.f
                | leftVolume > 1.f
                | rightVolume > 1.f) {
            return false;
        }
        if (this.surfaceValid && player != null) {
            // SimpleExoPlayer has a single volume, so leftVolume is applied and rightVolume is
            // only range-checked. Before preparation nothing is applied, but true is still
            // returned.
            player.setVolume(leftVolume);
        }
        return true;
    }

    @Override
    public void onRenderedFirstFrame() {
        VideoListener.super.onRenderedFirstFrame();
    }

    /**
     * Ignored, because the flags and listener events come only from onPlayerStateChanged().
     */
    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playback states: 2 = buffering, 3 = ready, 4 = ended

        if (this.preparing && playbackState == Player.STATE_READY) {
            // Runs on the first ready state after doPrepared() or stop(). Later ready states skip
            // it until preparing is reset.
            this.preparing = false;
            this.surfaceValid = true;
            this.listener.onPrepared(this);
        }

        if (this.buffering && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)) {
            this.bandwidthMeter.getBitrateEstimate();
            this.buffering = false;
        }

        // Example: seekTo() sets seeking, the engine goes to buffering (2) and then ready (3), and
        // onSeekComplete fires once here.
        if (this.seeking && playbackState == Player.STATE_READY) {
            this.seeking = false;
            this.listener.onSeekComplete(this);
        }

        // Runs last, so on the first ready state preparing is already false and this switch runs
        // too. An ended state that comes before any ready state is never reported as completion.
        if (!preparing) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    this.buffering = true;
                    break;
                case Player.STATE_READY:
                    break;
                case Player.STATE_ENDED:
                    this.listener.onCompletion(this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // These defer to the interfaces' defaults; ExoVideoSizePlayer replaces the size callback.
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        VideoListener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }
}
