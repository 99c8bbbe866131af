/*
 * Supplies the section title and the player item for one chapter entry.
 */
package app.player.chapter;

import app.core.player.model.PlayerItem;

public interface ChapterItem {

    PlayerItem getPlayerItem();

    String getSectionTitle();

}
