/*
 * Declares a view-level player contract: showing and hiding, prepare, start, pause, reset and
 * release, controls visibility, playing state and size.
 */
package app.player.view;

public interface PlayerView {

    void show();

    void hide();

    void release();

    void prepare();

    boolean isPlaying();

    void start();

    void pause();
    void setControlsVisible(boolean visible);
    void reset();

    int getHeight();

    int getWidth();
}
