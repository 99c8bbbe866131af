/*
 * Wraps android.media.MediaPlayer behind BasePlayer. It registers itself for each MediaPlayer
 * callback and forwards those callbacks to the PlayerListener. The prepared flag gates position,
 * duration, playback, pause and seek calls. doPrepared, stop and release clear it, and only
 * onPrepared sets it, so those calls do nothing or return 0 until preparation finishes. The chosen
 * speed is kept in a field and applied both when it is set and when preparation completes.
 */
package app.player.sys;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import media.player.PlayerLog;
import media.player.base.BasePlayer;
import media.player.base.PlayerListener;

/**
 * The system player (android.media.MediaPlayer), player type 1.
 */
public class SysSimplePlayer extends BasePlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * One MediaPlayer per instance: doPrepared reuses it through reset(), but after release() it
     * must not be used again.
     */
    public MediaPlayer player = new MediaPlayer();
    public boolean prepared;
    public float speed = 1f;

    public SysSimplePlayer(Context context, PlayerListener listener) {
        super(context, listener);
        // Used as the log tag, for example in doPrepared's error message.
        this.tag = getClass().getSimpleName();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    @Override
    public int getPlayerType() {
        return 1;
    }

    @Override
    public void doPrepared(String url, Map<String, String> headers) {
        try {
            prepared = false;
            // reset returns the MediaPlayer to its idle state, so setDataSource is allowed even
            // after an earlier source.
            player.reset();
            player.setDataSource(context, Uri.parse(url), headers);
            // Attaches any surface already given through setSurface before preparation starts.
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            PlayerLog.error(tag, "doPrepared: " + e);
            // Setup failures reach the listener like MediaPlayer errors, with what 1
            // (MediaPlayer's unknown-error code) and extra 0.
            listener.onError(this, 1, 0);
        }
    }

    @Override
    public int getCurrentPosition() {
        // Until preparation completes these queries return 0 instead of calling into MediaPlayer.
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public void start() {
        if (prepared) player.start();
    }

    @Override
    public void pause() {
        if (prepared) player.pause();
    }

    @Override
    public void stop() {
        if (prepared) player.stop();
        // Cleared even when not prepared, so a later start or seek does nothing until doPrepared
        // runs again.
        prepared = false;
    }

    @Override
    public void release() {
        prepared = false;
        player.release();
    }

    @Override
    public void seekTo(int msec) {
        if (prepared) player.seekTo(msec);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        // surfaceValid records whether a non-null surface was set; passing null detaches the video
        // output.
        surfaceValid = surface != null;
        player.setSurface(surface);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        // Before preparation only the field changes, and onPrepared applies it later.
        if (prepared) player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public boolean setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Applies a speed chosen before preparation; at 1x nothing is sent.
        if (speed != 1f) player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        listener.onPrepared(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        listener.onError(this, what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        listener.onInfo(this, what, extra);
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        listener.onSeekComplete(this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        listener.onBufferingUpdate(this, percent);
    }

    /**
     * Ignored here; SysVideoSizePlayer, type 11, overrides it to store the size and pass it on.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }
}
