package app.live.listener;

import com.obdera.modules.pad.livepadmodule.entity.Video;

/**
 * Taps in the replay lists and choice dialogs; each list calls the form it has, so each defaults
 * to nothing.
 */
public interface ItemClickListener {

    /** A row of a plain list, by the key or text it shows. */
    default void onItemClick(String item) {
    }

    /** A video of the catalog, by chapter and position. */
    default void onItemClick(int groupPosition, int childPosition) {
    }

    /** The "supplement" link of a catalog video. */
    default void onSupplementClick(int groupPosition, int childPosition, Video video) {
    }
}
