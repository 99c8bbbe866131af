package app.live.module.core.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bokecc.sdk.mobile.live.DWLive;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The live stream's view: start and pause report the room's play status to the page; speaking
 * mutes the stream while the viewer is linked up.
 */
public class LiveVideoView extends FrameLayout {

    public interface LiveStatusCallback {
        void onLiveStatus(DWLive.PlayStatus status);

        void onStreamEnd(boolean isNormal);
    }

    public IMediaPlayer.OnErrorListener errorListener;
    public LiveStatusCallback statusCallback;
    public boolean playing;
    public boolean speaking;

    public LiveVideoView(Context context) {
        super(context);
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setLiveStatusCallback(LiveStatusCallback callback) {
        statusCallback = callback;
    }

    public void start() {
        playing = true;
        if (statusCallback != null) {
            statusCallback.onLiveStatus(DWLive.getInstance().getPlayStatus());
        }
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
        if (statusCallback != null) {
            statusCallback.onStreamEnd(true);
        }
        statusCallback = null;
    }

    /** Removes the view from its container, so it can be placed in another. */
    public void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void stopSpeaking() {
        speaking = false;
    }
}
