package app.player.device;

import java.util.ArrayList;
import java.util.List;

import app.core.player.model.PlayerItem;

/**
 * The play list of the player view: the items in order and the neighbours of the playing one.
 */
public class PlayerListManager {

    private static final PlayerListManager INSTANCE = new PlayerListManager();

    private final List<PlayerItem> items = new ArrayList<>();

    public static PlayerListManager getInstance() {
        return INSTANCE;
    }

    public void setItems(List<PlayerItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }

    public List<PlayerItem> getPlayerItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
    }

    public boolean isFirstItem(PlayerItem item) {
        return !items.isEmpty() && items.indexOf(item) == 0;
    }

    public boolean isLastItem(PlayerItem item) {
        return !items.isEmpty() && items.indexOf(item) == items.size() - 1;
    }

    /** the item after this one; with loop mode 2 the list wraps round at its end */
    public PlayerItem findNextItem(PlayerItem item, int mode) {
        return step(item, 1, mode);
    }

    public PlayerItem findPreviousItem(PlayerItem item, int mode) {
        return step(item, -1, mode);
    }

    private PlayerItem step(PlayerItem item, int delta, int mode) {
        if (items.isEmpty()) return item;
        int i = items.indexOf(item) + delta;
        if (i < 0 || i >= items.size()) {
            if (mode != 2) return item;
            i = (i + items.size()) % items.size();
        }
        return items.get(i);
    }
}
