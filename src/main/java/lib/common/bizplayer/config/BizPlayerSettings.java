package lib.common.bizplayer.config;

import player.settings.PlayerSettings;

/** The business player's settings: the one player settings store. */
public class BizPlayerSettings {

    public static PlayerSettings getInstance() {
        return PlayerSettings.getInstance();
    }
}
