package history.cache;

/** Makes the tracker for an id: 1 caches, stores and uploads bought replays' positions (DatabaseTracker). */
public class TrackerFactory {
    private static final TrackerFactory INSTANCE = new TrackerFactory();

    public static TrackerFactory getInstance() {
        return INSTANCE;
    }

    public TrackerBase createTracker(int why) {
        return why == 1 ? new DatabaseTracker() : null;
    }
}
