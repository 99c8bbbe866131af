/*
 * Receives the player item picked from the chapter list, and close events.
 */
package app.player.chapter;

import app.core.player.model.PlayerItem;

public interface ChapterListener {

    void onItemSelected(PlayerItem mPlayerItem);

    void onClose();
}
