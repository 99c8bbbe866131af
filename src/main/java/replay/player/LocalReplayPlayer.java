/*
 * Player for locally stored replays whose hooks drive the DWLiveLocalReplay singleton; it sets
 * isLocalReplay to true, so onError saves records but shows no retry dialog.
 */
package replay.player;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;

public class LocalReplayPlayer extends BaseReplayPlayer {

    public LocalReplayPlayer(FragmentActivity activity) {
        super(activity);
        isLocalReplay = true;
    }

    @Override
    public void setSpeedInternal(float p1) {
        if (DWLiveLocalReplay.getInstance() != null) {
            DWLiveLocalReplay.getInstance().setSpeed(p1);
        }
    }

    @Override
    public void stopInternal() {
        if (DWLiveLocalReplay.getInstance() != null) {
            DWLiveLocalReplay.getInstance().stop();
        }

    }

    @Override
    public void pausePlayer() {
        // Pauses the underlying player, then also stops the local replay through stopInternal.
        if (getPlayer() != null) getPlayer().pause();
        stopInternal();
    }

    @Override
    public void startInternal() {
        if (DWLiveLocalReplay.getInstance() != null) {
            // Starts local replay with a null argument.
            DWLiveLocalReplay.getInstance().start(null);
        }
    }
}
