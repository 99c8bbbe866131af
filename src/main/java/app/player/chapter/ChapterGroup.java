/*
 * Groups chapter items of one type under a first-level title.
 */
package app.player.chapter;

import java.util.List;

public interface ChapterGroup<S extends ChapterItem> {

    String getFirstTitle();

    List<S> getItemList();
}
