package app.sdk.player;

import player.settings.PlayerSettings;

/** The player's preferences: the one player settings store. */
public class PlayerPreferences {

    public static PlayerSettings getInstance() {
        return PlayerSettings.getInstance();
    }
}
