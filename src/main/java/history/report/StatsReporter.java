/*
 * Sends an analytics event after adding course fields and common device and user fields to the
 * caller's params map.
 */
package history.report;

import android.content.Context;
import android.text.TextUtils;

import app.user.PreferenceStore;
import app.user.UserSession;
import h.f.e.track.MobileTrackManager;
import app.core.util.AppUtil;

import java.util.Map;

/**
 * 埋点事件上报
 */

public class StatsReporter {


	public static void reportEvent(Context context, String eventId, Map<String, String> params) {

		// A null context or an empty event id sends nothing; params itself is not checked here.
		if (context == null || TextUtils.isEmpty(eventId)) {
			return;
		}
		MobileTrackManager.getInstance().addCourseParams(params, UserSession.getSchoolName(),
				"",
				UserSession.getRecommendTab(),
				"");

		// The common fields are the platform "android", app version, device model, city, and
		// several ids from PreferenceStore and UserSession.
		MobileTrackManager.getInstance().addCommonParams(params, "android",
				AppUtil.getAppVersion(context)
				,AppUtil.getDeviceModel(context),
				PreferenceStore.getInstance().getCity(),
				PreferenceStore.getInstance().getBdpUuid(),
				UserSession.getUusid(),
				PreferenceStore.getInstance().getOpenId());
		MobileTrackManager.getInstance().onEvent(context, eventId, params);
	}

}
