/*
 * Groups the callbacks through which a player control layer reports events back to its host: item
 * playback, seeking, source and rate changes, and full-screen state. isFullScreen is the one
 * method that asks the host a question instead of reporting.
 */
package app.debug;

import android.view.View;

import app.core.player.model.PlayerItem;

import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import java.util.List;

public interface PlayerControls {

    interface PlayerControlListener {

        void onRateChanged(int rate);

        void onItemClick(PlayerItem item);

        void onItemComplete(PlayerItem item);

        void onItemPlay(PlayerItem item);

        void onVideoSelected(PlayerItem item);

        void onSourceChanged(int sourceIndex);

        boolean isFullScreen();

        void onFullScreenChanged(boolean isFullScreen);

        void onExit();

        void onSeekTo(PlayerItem item, int seekTime);

        void onReplay();

        void onTimePointsLoaded(List<TimePoint> timePoints);

        void onPlayPause();

        void onBack();

        void onViewToggle(View view, boolean isVisible);

    }
}
