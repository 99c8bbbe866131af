/*
 * Sends analytics events to Umeng's MobclickAgent and to a Tracker, each gated by its own flag,
 * usually through the shared instance from getInstance. Callers can build the parameter map with
 * addCommonParams and addCourseParams, which add only non-empty values under fixed keys, and then
 * pass it to onEvent, which forwards to trackEvent. With debugEnabled set, trackEvent logs each
 * key and value and reports empty ones, but still sends the event.
 */
package h.f.e.track;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import h.f.b0.f.log.Logger;
import track.core.Tracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MobileTrackManager {
    public String tag = "MobileTrackManager";
    /**
     * Logging is off by default while both sinks are on; these public flags affect every later
     * trackEvent call on this instance.
     */
    public boolean debugEnabled = false;
    public boolean umengEnabled = true;
    public boolean customEnabled = true;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile MobileTrackManager instance;

    public MobileTrackManager() {

    }

    public static MobileTrackManager getInstance() {
        if (instance == null) {
            synchronized (MobileTrackManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new MobileTrackManager();
                }
            }
        }
        return instance;
    }

    public void onEvent(Context context, String eventId, Map<String, String> item) {
        trackEvent(context, eventId, item);
    }

    /**
     * Mutates and returns the given map, or a new HashMap when it is null; null or empty arguments
     * are skipped, so earlier values under those keys stay. ucstid is stored under "bdpuid" and
     * wxopenId under "wxopenID".
     */
    public Map<String, String> addCommonParams(Map<String, String> map,
                                               String system,
                                               String equipment,
                                               String edition,
                                               String area,
                                               String ucstid,
                                               String uid,
                                               String wxopenId) {
        Map<String, String> item = map;
        if (item == null) {
            item = new HashMap<>();
        }
        if (!TextUtils.isEmpty(system)) {
            item.put("system", system);
        }
        if (!TextUtils.isEmpty(area)) {
            item.put("area", area);
        }
        if (!TextUtils.isEmpty(ucstid)) {
            item.put("bdpuid", ucstid);
        }
        if (!TextUtils.isEmpty(edition)) {
            item.put("edition", edition);
        }
        if (!TextUtils.isEmpty(uid)) {
            item.put("uid", uid);
        }
        if (!TextUtils.isEmpty(wxopenId)) {
            item.put("wxopenID", wxopenId);
        }
        if (!TextUtils.isEmpty(equipment)) {
            item.put("equipment", equipment);
        }
        return item;
    }

    /**
     * Same pattern as addCommonParams, with course_id stored under "course_Id". For example,
     * addCourseParams(null, "7", "", "3", null) returns {coach_id=7, tab_id=3}.
     */
    public Map<String, String> addCourseParams(Map<String, String> map,
                                               String coachId,
                                               String course_id,
                                               String tab_id,
                                               String tab2_id) {
        Map<String, String> item = map;
        if (item == null) {
            item = new HashMap<>();
        }
        if (!TextUtils.isEmpty(coachId)) {
            item.put("coach_id", coachId);
        }
        if (!TextUtils.isEmpty(course_id)) {
            item.put("course_Id", course_id);
        }
        if (!TextUtils.isEmpty(tab_id)) {
            item.put("tab_id", tab_id);
        }
        if (!TextUtils.isEmpty(tab2_id)) {
            item.put("tab2_id", tab2_id);
        }
        return item;
    }

    /**
     * 事件跟踪
     */
    public final void trackEvent(Context context, String key, Map<String, String> item) {
        // A null context or an empty key drops the event; it is only logged when debugging is
        // enabled.
        if (context != null && !TextUtils.isEmpty(key)) {
            if (item == null) {
                // A null map is replaced so that both sinks always receive a map.
                item = new HashMap<>();
            }
            Iterator iter = null;
            if (debugEnabled) {
                Logger.info(tag, "--------onEvent----------event key:" + key);
                iter = item.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Logger.info(tag, "Values  Key = " + (String) entry.getKey() + ", Value = "
                            + (String) entry.getValue());
                    // Reports an entry whose key or value is empty, but does not remove it or stop
                    // the send.
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty((String) entry.getKey())
                            || TextUtils.isEmpty((String) entry.getValue())) {
                        Logger.error(tag, "--------onEvent----------null  key:" + key + " Values  Key = "
                                + (String) entry.getKey()
                                + ", Value = " + (String) entry.getValue());
                    }
                }
            }
            if (umengEnabled) {
                // Umeng receives the same map instance that the caller passed or that was built
                // above.
                MobclickAgent.onEvent(context, key, item);
            }

            if (customEnabled) {
                // Tracker receives a new HashMap copied from item, with values widened to Object.
                Tracker.getInstance(context).trackCodeEvent(key, new HashMap<String, Object>(item));
            }
        } else {
            if (debugEnabled) {
                Logger.warn(tag, " onEvent  context or key empty");
            }
        }
    }

}
