package app.player.chapter;

import app.lib.player.model.PlayerItem;

public interface ChapterListener {

    void onItemSelected(PlayerItem mPlayerItem);

    void onClose();
}
