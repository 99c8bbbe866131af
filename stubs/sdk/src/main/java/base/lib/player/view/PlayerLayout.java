/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. It plays nothing; a video renderer can't run here.
 */
package base.lib.player.view;

public class PlayerLayout {

    public interface Callback {
        void onZoomChanged(int zoomLevel, int distance, float longWidth);

        void onLightChanged(int curLightView, float curLightPercent);

        void onVolumeChanged(int curVolumeView, float curVolumePercent);
    }
}
