/*
 * Static helpers build parameter maps for click and entrance analytics events and hand them to
 * MobileTrackManager. Click events go through sendEvent, which adds the required click key.
 * Entrance events go through sendEntranceEvent, which adds the enttance key and a user id from
 * getUserId. Both drop the event when BaseApplication.appContext is null. sendAnalytics attaches
 * course and device/user parameters to the map before sending, and the static fudaoId is added to
 * several events whenever it is non-empty.
 */
package app.tiku.stats;

import android.content.Context;
import android.text.TextUtils;

import h.f.e.track.MobileTrackManager;
import app.core.BaseApplication;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.StringUtils;
import app.core.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计分析。
 * 
 */
public class EventTracker {
    /**
     * Starts empty, so no fudao_id key is sent until setFudaoId stores a non-empty value.
     */
    public static String fudaoId = "";

	/**
	 * The click key set here is set again by sendEvent.
	 */
	public static void reportProgressClick(String from_id, String type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("click", "click");
		map.put("type", type);
		map.put("from_id", from_id);
		sendEvent("click_kjwapp_tikudoti_jindu", map);
	}

	public static void reportToolClick(String from_id, String type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("click", "click");
		map.put("type", type);
		map.put("from_id", from_id);
		sendEvent("click_kjwapp_tikudoti_tool", map);
	}
	/**
	 * 灌入event，无其他参数
	 */
	public static void sendSimpleEvent(String eventName) {
		// A null map is allowed; sendEvent then sends only the click key plus common parameters.
		sendEvent(eventName, null);
	}

	/**
	 * 统计功能区的分类: the event is the board (free or paid bank), the clicked function its type.
	 */
	public static void trackEvent(String eventName, String type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		sendEvent(eventName, map);
	}

	/**
	 * 灌入带参数的event
	 */
	public static void sendEvent(String eventName, Map<String, String> m) {
		// Copies into a fresh map, so the caller's map never receives the added click and common
		// parameters.
		Map<String, String> map = new HashMap<String, String>();
		if (m != null && !m.isEmpty()) {
			map.putAll(m);
		}
		map.put("click", "click");// 必传参数
		Context context = BaseApplication.appContext;
		// Without an application context the event is silently dropped.
		if (context != null) {
			sendAnalytics(context, eventName, map);
		}
	}

	/**
	 * 题库首页继续作答点击
	 */
	public static void reportGoOnClick(String from_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("from_id", from_id);

		// fudao_id is added only when set, while from_id is always put, even when null.
		if(!TextUtils.isEmpty(fudaoId)){
			map.put("fudao_id",fudaoId);
		}
		sendEvent("click_kjwapp_tikuhome_goon", map);
	}

	/**
	 * 题库首页总体统计点击。
	 */
	public static void reportTotalClick(String type,String from_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type",type);
		if(!TextUtils.isEmpty(fudaoId)){
			map.put("fudao_id",fudaoId);
		}
		map.put("from_id", from_id);

		sendEvent("click_kjwapp_tikuhome_total",map);

	}

	/**
	 * 开始做题点击。
	 */
	public static void reportDoClick(String type,String from_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type",type);
		if(!TextUtils.isEmpty(fudaoId)){
			map.put("fudao_id",fudaoId);
		}
		map.put("from_id", from_id);

		sendEvent("click_kjwapp_tikuhome_do",map);

	}

	/**
	 * 付费题库首页工具点击事件。
	 */
	public static void reportPaidToolClick(String from_id,String type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("click", "click");
		map.put("type",type);
		if(!TextUtils.isEmpty(fudaoId)){
			map.put("fudao_id",fudaoId);
		}
		map.put("from_id", from_id);

		sendEvent("click_kjwapp_paidtikuhome_tool",map);

	}


	/**
	 * 灌入带参数的入口事件
	 *
	 */
	public static void sendEntranceEvent(String eventName, Map<String, String> m) {
		Map<String, String> map = new HashMap<String, String>();
		if (m != null && !m.isEmpty()) {
			map.putAll(m);
		}
		map.put("enttance", "enttance");// 必传参数
		// The user id is always recomputed from the current session state.
		map.put("user_id",getUserId());
		Context context = BaseApplication.appContext;
		if (context != null) {
			sendAnalytics(context, eventName, map);
		}
	}

	public static void sendAnalytics(Context context, String id, Map<String, String> value) {
		// An empty event id sends nothing. The course and common parameters are written into the
		// passed map itself before onEvent.
		if (context != null && !TextUtils.isEmpty(id)) {
			MobileTrackManager.getInstance().addCourseParams(value, UserSession.getSchoolName(), "", UserSession.getRecommendTab(), "");
			MobileTrackManager.getInstance().addCommonParams(value, "android", AppUtil.getVersionName(context),
					AppUtil.getDeviceId(context), PreferenceStore.getInstance4().getCity(), PreferenceStore.getInstance4().getBdpUuid(), UserSession.getUusid(), PreferenceStore.getInstance4().getOpenId());
			MobileTrackManager.getInstance().onEvent(context, id, value);
		}
	}

	/**
	 * 题库入口事件。
	 */
	public static void reportEntranceDoti(String from_id) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		// Unlike the other helpers, from_id is omitted when empty instead of being put as is.
		if (!StringUtils.isEmpty(from_id)) {
			paramsMap.put("from_id", from_id);
		}

		sendEntranceEvent("entr_kjwapp_tikudoti", paramsMap);
	}


	/**
	 * 付费题库入口曝光。
	 */
	public static void reportPaidEntrance(String from_id, String type) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("from_id", from_id);
		paramsMap.put("type",type);
		if(!TextUtils.isEmpty(fudaoId)){
			paramsMap.put("fudao_id",fudaoId);
		}

		sendEntranceEvent("entr_kjwapp_paidtikuhome", paramsMap);
	}
	public static void setFudaoId(String id){
		fudaoId = id;
	}

	/**
	 * With no uusid a fixed logged-out marker is returned. A logged-in user whose area name is
	 * empty, or equals that marker, gets a second fixed value; otherwise the area name is
	 * returned.
	 */
	public static String getUserId(){
		if(TextUtils.isEmpty(UserSession.getUusid())){
			return "weidengluyonghu";
		} else if(TextUtils.isEmpty(UserSession.getAreaName())||"weidengluyonghu".equals(UserSession.getAreaName())){
			return "oldyonghu";
		}
		return UserSession.getAreaName();
	}

	
}
