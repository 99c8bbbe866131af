/*
 * Forwards click events to one static listener, copying any extra properties into a new map that
 * also carries a click entry; when no listener is set, the event is dropped.
 */
package track.util;

import app.player.callback.EventListener;

import java.util.HashMap;
import java.util.Map;

public class ClickReporter {
  public static EventListener eventSink;

  public static void reportClick(String event) {
    reportClickWithProps(event, null);
  }

  public static void reportClickWithProps(String event, Map<String, String> props) {
    Map<String, String> map = new HashMap<>();
    if (null != props && !props.isEmpty()) {
      map.putAll(props);
    }
    // Overwrites any click entry the caller supplied.
    map.put("click", "click");
    if (null != eventSink) {
      eventSink.onEvent(event, map);
    }
  }

  public static void setEventSink(EventListener listener) {
    eventSink = listener;
  }
}
