package app.media.player;

import player.settings.PlayerSettings;

/** The app's player settings: the one player settings store. */
public class AppPlayerSettings {

    public static PlayerSettings getInstance() {
        return PlayerSettings.getInstance();
    }
}
