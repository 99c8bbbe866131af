/*
 * Online replay player whose start, pause, stop and speed hooks each forward to the DWLiveReplay
 * singleton, skipping the call when that instance is null; it sets isLocalReplay to false so
 * errors go through the retry and dialog flow.
 */
package replay.player;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

/**
 * 回放播放器
 */
public class LiveReplayPlayer extends BaseReplayPlayer {

    public LiveReplayPlayer(FragmentActivity activity) {
        super(activity);
        // Assigned after super returns, so the base constructor sees the field's default.
        isLocalReplay = false;
    }

    @Override
    public void setSpeedInternal(float p1) {
        if (DWLiveReplay.getInstance() != null) {
            DWLiveReplay.getInstance().setSpeed(p1);
        }
    }

    @Override
    public void stopInternal() {
        if (DWLiveReplay.getInstance() != null) {
            DWLiveReplay.getInstance().stop();
        }

    }

    @Override
    public void pausePlayer() {
        if (DWLiveReplay.getInstance() != null) {
            DWLiveReplay.getInstance().pause();
        }
    }

    @Override
    public void startInternal() {
        if (DWLiveReplay.getInstance() != null) DWLiveReplay.getInstance().start();
    }
}
