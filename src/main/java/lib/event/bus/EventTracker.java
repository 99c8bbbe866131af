package lib.event.bus;

import org.simple.eventbus.EventBus;

/**
 * The app's event bus: AndroidEventBus's default bus. An event posted with a tag reaches the
 * registered objects' @Subscriber methods of that tag (the web container's "JS_SHARE", ...).
 * Callers reach it as getDefault(), getInstance() or getEventBus(); all three are the one bus.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
