package app.player.chapter;

import app.lib.player.model.PlayerItem;

public interface ChapterItem {

    PlayerItem getPlayerItem();

    String getSectionTitle();

}
