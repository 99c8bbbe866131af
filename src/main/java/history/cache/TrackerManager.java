/*
 * Lazily creates one shared TrackerManager and forwards posted items, tagged with a tracker id, to
 * its registry.
 */
package history.cache;

public class TrackerManager {
    public static final String TAG = "g";
    public static volatile TrackerManager instance;
    public TrackerRegistry registry = new TrackerRegistry();

    public static TrackerManager getInstance() {
        // This uses double-checked locking; marking instance volatile makes the fully constructed
        // object visible to other threads.
        if (instance == null) {
            synchronized (TrackerManager.class) {
                if (instance == null) {
                    instance = new TrackerManager();
                }
            }
        }
        return instance;
    }

    public static void post(int why, Object item) {
        getInstance().registry.post(why, item);
    }
}
