/*
 * Maps tracker ids to trackers, creating each through TrackerFactory on first use and reusing it
 * afterwards.
 */
package history.cache;

import android.util.SparseArray;

public class TrackerRegistry {
    public SparseArray<TrackerBase> trackers = new SparseArray<>();

    public void post(int why, Object item) {
        TrackerBase tracker = getTracker(why);
        if (tracker != null) {
            tracker.post(item);
        }
    }

    /**
     * The method is synchronized because SparseArray is not thread-safe and two callers could
     * otherwise create two trackers for one id. A null from the factory is not cached, so creation
     * is tried again next time and post drops the item.
     */
    public final synchronized TrackerBase getTracker(int why) {
        TrackerBase tracker = trackers.get(why);
        if (tracker == null) {
            tracker = TrackerFactory.getInstance().createTracker(why);
            if (tracker != null) {
                trackers.put(why, tracker);
            }
        }
        return tracker;
    }
}
