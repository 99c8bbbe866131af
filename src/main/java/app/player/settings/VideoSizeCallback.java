/*
 * Receives a video's width and height ratio, and a screen's width and height.
 */
package app.player.settings;

public interface VideoSizeCallback {
    void onVideoSize(int widthRatio, int heightRatio);

    void onScreenSize(int width, int height);
}
