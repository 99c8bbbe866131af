package biz.talroro.core;

import player.settings.PlayerSettings;

/** The player's configuration: the one player settings store. */
public class PlayerConfig {

    public static PlayerSettings getInstance() {
        return PlayerSettings.getInstance();
    }
}
