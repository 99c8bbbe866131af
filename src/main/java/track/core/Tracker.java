/*
 * Process-wide entry point that turns a caller's event name and properties into one JSON record
 * and hands it to the dispatcher. init must run first: it stores the config, stamps a session id
 * and builds the library and device maps that trackEvent copies into every record. trackEvent
 * merges those maps, the app fields from the config, the network type and the caller's properties,
 * then lazily creates an EventDispatcher and enqueues the record. The config getters fall back to
 * the shared default config, so the dispatcher and sender can still read settings if init never
 * ran.
 */
package track.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import track.config.TrackConfig;
import track.dispatch.EventDispatcher;
import track.util2.JsonUtil;
import track.util2.NetworkUtil;
import track.util2.TrackLog;
import track.util2.TrackUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Tracker {
  /**
   * Set only at the end of init; trackEvent drops every event while it is false.
   */
  public boolean initialized;
  public Context context;

  public TrackConfig config;
  public Map<String, Object> globalProperties;
  public Map<String, String> libInfo;

  /**
   * Start time of init in milliseconds, sent as $session_id with each event.
   */
  public long sessionId;
  public String networkType;
  public boolean networkAvailable;
  /**
   * Starts at 0, so the first refresh always queries the network state.
   */
  public long lastNetworkCheck;

  public boolean firstTime;
  public String appKey;
  public EventDispatcher dispatcher;
  public static Tracker instance;
  public boolean paused = false;

  public Tracker(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Only the first caller's context is used; later calls return the existing instance and ignore
   * their argument.
   */
  public static Tracker getInstance(Context context) {
    if (instance == null) {
      synchronized (Tracker.class) {
        if (instance == null) {
          instance = new Tracker(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /**
   * Starts tracking with the given config: a new session, and the library and device properties
   * that every event carries. Until this has run, trackEvent drops each event.
   */
  public final void init(TrackConfig config) {
    setConfig(config);
    // Kept as the fallback for $app_key when the config's own key is empty.
    appKey = config.getAppKey();
    sessionId = System.currentTimeMillis();
    libInfo = new HashMap<>();
    libInfo.put("$lib", "Android");
    libInfo.put("$lib_version", "1.0");
    globalProperties = new HashMap<>();
    globalProperties.put("$os", "Android");
    globalProperties.put("$os_version", Build.VERSION.RELEASE);
    globalProperties.put("$manufacturer", Build.MANUFACTURER);
    globalProperties.put("$model", Build.MODEL);
    initialized = true;
  }

  /**
   * Installs the shared default on the first read when no config was set, so later reads return
   * that same object.
   */
  public final TrackConfig getConfig() {
    if (config == null) {
      setConfig(TrackConfig.getDefault());
    }
    return config;
  }

  public int getCacheSize() {
    return getConfig().getCacheSize();
  }

  public int getMaxStoredEvents() {
    return getConfig().getMaxStoredEvents();
  }

  public boolean isNetworkAvailable() {
    refreshNetworkInfo();
    return networkAvailable;
  }

  public final void refreshNetworkInfo() {
    // Limits lookups to one every two minutes: a check 100000 ms after the last one reuses the
    // cached values, while one at 120000 ms refreshes them.
    if (System.currentTimeMillis() - lastNetworkCheck >= 1000 * 60 * 2) {
      lastNetworkCheck = System.currentTimeMillis();
      networkType = NetworkUtil.getNetworkType(context);
      networkAvailable = NetworkUtil.isNetworkAvailable(context);
    }
  }

  public int getRetryDelay() {
    return getConfig().getRetryDelay();
  }

  public String getUploadUrl() {
    return getConfig().getUploadUrl();
  }

  public int getUploadThreshold() {
    return getConfig().getUploadThreshold();
  }

  public String getSecretKey() {
    return getConfig().getSecretKey();
  }

  public boolean isUploadEnabled() {
    return getConfig().isUploadEnabled();
  }

  public boolean isRealtimeEnabled() {
    return getConfig().isRealtimeEnabled();
  }

  public final void setConfig(TrackConfig config) {
    this.config = config;
  }

  /**
   * Every failure, JSON errors included, is caught at the end, so a bad event is logged and
   * dropped rather than thrown to the caller.
   */
  public final void trackEvent(String type, String event, JSONObject props) {
    long time;
    try {
      if (!initialized) {
        TrackLog.debug("CdelTrackApi", "not init!");
        return;
      }

      if (!isUploadEnabled()) {
        return;
      }

      // A null props object means no event is recorded.
      if (props == null) {
        return;
      }

      // global props
      JSONObject properties = new JSONObject(globalProperties);
      refreshNetworkInfo();
      properties.put("$session_id", sessionId);

      if (!TextUtils.isEmpty(getConfig().getAppName())) {
        properties.put("$app_name", getConfig().getAppName());
      }

      if (!TextUtils.isEmpty(getConfig().getAppVersion())) {
        properties.put("$app_version", getConfig().getAppVersion());
      }
      if (!TextUtils.isEmpty(getConfig().getAppChannel())) {
        properties.put("$app_channel", getConfig().getAppChannel());
      }

      if (!TextUtils.isEmpty(getConfig().getAppKey())) {
        properties.put("$app_key", getConfig().getAppKey());
      } else {
        properties.put("$app_key", appKey);
      }
      if (firstTime) {
        properties.put("$is_first_time", firstTime);
        firstTime = false;
        // aborts this event; the exception is caught below
        throw null;
      }
      properties.put("$network_type", networkType);
      // A caller-supplied time is moved from props to the top-level time field, so it does not
      // also appear under properties; for props {time: 1000, a: 1}, the record gets time 1000 and
      // properties carries a but not time.
      if (props.has("time")) {
        time = props.optLong("time");
        props.remove("time");
      } else {
        time = System.currentTimeMillis();
      }

      // Copies the caller's props into properties after the global and app keys have been set.
      TrackUtil.copyJson(props, properties);
      JSONObject libJson = new JSONObject(libInfo);
      JSONObject eventJson = new JSONObject();
      eventJson.put("event", event);
      if (!TextUtils.isEmpty(getConfig().getBdpUuid())) {
        eventJson.put("bdp_uuid", getConfig().getBdpUuid());
      }
      if (!TextUtils.isEmpty(getConfig().getUserId())) {
        eventJson.put("uid", getConfig().getUserId());
      }
      eventJson.put("time", time);
      eventJson.put("type", type);
      eventJson.put("lib", libJson);
      eventJson.put("properties", properties);
      // Created on the first accepted event rather than in init.
      if (dispatcher == null) {
        dispatcher = new EventDispatcher(context);
      }
      dispatcher.enqueueEvent(eventJson);
      if (TrackLog.enabled) {
        TrackLog.debug("CdelTrackApi", "trackEvent-->" + JsonUtil.formatJson(eventJson.toString()));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Wraps the map in a JSONObject and records it with the type codeTrack.
   */
  public void trackCodeEvent(String event, Map<String, Object> properties) {
    JSONObject props = new JSONObject(properties);
    trackEvent("codeTrack", event, props);
  }
}
