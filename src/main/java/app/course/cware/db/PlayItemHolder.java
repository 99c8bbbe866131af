/*
 * Process-wide holder that carries the current lists of player items and video parts between
 * callers. The lists are stored and returned by reference, so changes made through either side are
 * seen by the other.
 */
package app.course.cware.db;

import com.obdera.accmobile.pad.course.entity.VideoPart;

import app.core.player.model.PlayerItem;

import java.util.List;

public class PlayItemHolder {
    public List<PlayerItem> playItems;
    public List<VideoPart> videoParts;

    public static PlayItemHolder getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<PlayerItem> getPlayItems() {
        return playItems;
    }

    public List<VideoPart> getVideoParts() {
        return videoParts;
    }

    public void setPlayItems(List<PlayerItem> playItems) {
        this.playItems = playItems;
    }

    public void setVideoParts(List<VideoPart> videoParts) {
        this.videoParts = videoParts;
    }

    public PlayItemHolder() {
    }

    /**
     * The shared instance is created when this nested class is first used; the public constructor
     * still allows other instances.
     */
    public static final class SingletonHolder {
        public static final PlayItemHolder INSTANCE = new PlayItemHolder();

        public static PlayItemHolder getInstance() {
            return INSTANCE;
        }
    }
}
