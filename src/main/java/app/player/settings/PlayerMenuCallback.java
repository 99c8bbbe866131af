/*
 * Callbacks for the player menu's switch-to-audio and top "more" actions, each returning a
 * boolean.
 */
package app.player.settings;

public interface PlayerMenuCallback {
    boolean onSwitchToAudioClick();

    boolean onTopMoreClick();

}
