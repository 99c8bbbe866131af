/*
 * Stateless counterpart of the event reporter. Callers pass room, app, user and timing values on
 * every call, and only the version, user id and record id are kept in static fields. init3 sets
 * the version and starts CCLogManager. Each report method that logs checks the network, builds a
 * map from the common parameters plus its own event keys, and logs it immediately on the calling
 * thread.
 */
package com.bokecc.sdk.mobile.live.util.report;

import android.text.TextUtils;

import com.bokecc.common.log.CCLogManager;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.util.NetworkUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 日志上报工具类。
 */
public class StaticLogReporter {

    public interface EventName {
        String EVENT_PLAY = "play";

        String EVENT_PUSHER = "pusher";

        String EVENT_JOIN = "join";

        String EVENT_HEARTBEAT = "heartbeat";
    }

    /**
     * Several names repeat the numbers 200, 400, 401 and 402. The reports here use STATUS_OK or
     * write the other codes as literals.
     */
    public interface ResultCode {
        int STATUS_OK = 200;

        int STATUS_BAD_REQUEST = 400;

        int STATUS_OK_2 = 200;

        int STATUS_BAD_REQUEST_2 = 400;

        int STATUS_UNAUTHORIZED = 401;

        int STATUS_PAYMENT_REQUIRED = 402;

        int STATUS_OK_3 = 200;

        int STATUS_CREATED = 201;

        int STATUS_BAD_REQUEST_3 = 400;

        int STATUS_UNAUTHORIZED_2 = 401;

        int STATUS_PAYMENT_REQUIRED_2 = 402;

        int STATUS_OK_4 = 200;
    }

    public interface SceneType {
        int LIVE = 0;

        int RECORD = 1;
    }

    private static final String businessId = "2001";
    /**
     * Written into appVer of every report; init3 replaces it.
     */
    private static String appVersion = "3.15.8"; // 默认版本号，由 init3 覆盖

    /**
     * Starts as an empty string, so RECORD reports carry an empty recordid until setRecordId runs.
     */
    private static String recordId = "";
    private static String userId = "";

    private static final String eventVersion = "2.1";
    /**
     * Fixed to true, so the body of every guarded method always runs.
     */
    private static final boolean logEnabled = true;

    /**
     * Stores the version used by later reports and passes it with the business id to CCLogManager;
     * it should run before any report.
     */
    public static void init3(String appVer) {
        if (logEnabled) {
            appVersion = appVer;
            CCLogManager.getInstance().init(businessId, appVer);
        }
    }

    /**
     * 记录用户 id
     */
    public static void setUserId(String value) {
        userId = value;
    }

    /**
     * 记录回放 id，日志中的 recordid 为此 id
     * @param id 回放 id
     */
    public static void setRecordId(String id) {
        // Every report method adds this stored id as recordid whenever its sceneType is RECORD.
        recordId = id;
    }

    /**
     * 日志上报：记录 getPusher
     * @param sceneType 场景类型。
     *                  | 值 | 描述 |
     *                  | SceneType.LIVE | 直播 |
     *                  | SceneType.RECORD | 回放 |
     * @param roomId 直播间号
     * @param appId 应用
     * @param userId 用户 id
     * @param retry 第几次重试。
     * @param et 请求 getPusher 的耗时。单位：ms
     * @param data 附加数据
     */
    public static void reportPusherStatus(int sceneType, String roomId, String appId, String userId, int retry, long et, String data) {
        if (logEnabled) {
            // With no network, the report is dropped silently; nothing is kept for later.
            if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
                return;
            }

            // Common keys go in first, then appid and userid from the arguments, since the common
            // map carries neither.
            HashMap<String, Object> map = buildCommonParams();
            map.put("appid", appId);
            map.put("userid", userId);
            map.put("event", EventName.EVENT_PUSHER);
            // Always reports 200; the 401 and 400 outcomes have their own methods, and neither of
            // those carries retry or et.
            map.put("code", ResultCode.STATUS_OK);
            map.put("retry", retry);
            map.put("et", et);
            map.put("roomid", roomId);
            map.put("scene_type", sceneType);
            if (sceneType == SceneType.RECORD) {
                map.put("recordid", recordId);
            }
            map.put("data", getDataJson(data));

            CCLogManager.getInstance().log(map);
        }
    }

    /**
     * 日志上报：getPusher 返回 401
     */
    public static void reportPusherUnauthorized(int sceneType, String roomId, String appId, String userId, String data) {
        if (logEnabled) {
            if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
                return;
            }

            HashMap<String, Object> map = buildCommonParams();
            map.put("appid", appId);
            map.put("userid", userId);
            map.put("event", EventName.EVENT_PUSHER);
            // Same keys as the status report, minus retry and et, with code fixed at 401.
            map.put("code", 401);
            map.put("roomid", roomId);
            map.put("scene_type", sceneType);
            if (sceneType == SceneType.RECORD) {
                map.put("recordid", recordId);
            }
            map.put("data", getDataJson(data));

            CCLogManager.getInstance().log(map);
        }
    }

    /**
     * 日志上报：getPusher 返回 400
     */
    public static void reportPusherBadRequest(int sceneType, String roomId, String appId, String userId, String data) {
        if (logEnabled) {
            if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
                return;
            }

            HashMap<String, Object> map = buildCommonParams();
            map.put("appid", appId);
            map.put("userid", userId);
            map.put("event", EventName.EVENT_PUSHER);
            // Same as the 401 report except for the fixed code 400.
            map.put("code", 400);
            map.put("roomid", roomId);
            map.put("scene_type", sceneType);
            if (sceneType == SceneType.RECORD) {
                map.put("recordid", recordId);
            }
            map.put("data", getDataJson(data));

            CCLogManager.getInstance().log(map);
        }
    }

    /**
     * 构建 join 上报参数，不发送。
     * @param sceneType
     * @param roomId
     * @param appId
     * @param resultCode
     * @param resultMsg
     */
    public static void prepareJoinReport(int sceneType, String roomId, String appId, int resultCode, String resultMsg) {
        if (logEnabled) {
            if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
                return;
            }

            // Builds the same join map as reportJoin, without userid or et, and never hands it to
            // CCLogManager.
            HashMap<String, Object> map = buildCommonParams();
            map.put("appid", appId);
            map.put("event", EventName.EVENT_JOIN);
            map.put("code", resultCode);
            map.put("roomid", roomId);
            map.put("scene_type", sceneType);
            if (sceneType == SceneType.RECORD) {
                map.put("recordid", recordId);
            }
            map.put("data", getDataJson(resultMsg));
        }
    }

    /**
     * 日志上报：记录 join。
     * @param sceneType 场景类型。
     *                  | 值 | 描述 |
     *                  | SceneType.LIVE | 直播 |
     *                  | SceneType.RECORD | 回放 |
     * @param roomId 直播间号
     * @param appId 应用
     * @param userId 用户 id
     * @param resultCode 结果码
     * @param et join 过程耗时。单位 ms
     * @param data 附加数据
     */
    public static void reportJoin(int sceneType, String roomId, String appId, String userId, int resultCode, long et, String data) {
        if (logEnabled) {
            if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
                return;
            }

            HashMap<String, Object> map = buildCommonParams();
            map.put("appid", appId);
            map.put("userid", userId);
            map.put("event", EventName.EVENT_JOIN);
            map.put("code", resultCode);
            map.put("roomid", roomId);
            // et is written exactly as passed; this class does no timing of its own.
            map.put("et", et);
            map.put("scene_type", sceneType);
            if (sceneType == SceneType.RECORD) {
                map.put("recordid", recordId);
            }
            map.put("data", getDataJson(data));
            CCLogManager.getInstance().log(map);
        }
    }

    /**
     * 日志上报：记录 play。
     * @param sceneType 场景类型。
     *                  | 值 | 描述 |
     *                  | SceneType.LIVE | 直播 |
     *                  | SceneType.RECORD | 回放 |
     * @param roomId 直播间号
     * @param appId 应用
     * @param userId 用户 id
     * @param url 日志中的 liveid
     * @param resultCode 结果码
     * @param cdn 播放地址
     * @param retry 第几次重试。
     * @param et 耗时，单位 ms。
     * @param data 附加数据
     */
    public static void reportPlay(int sceneType, String roomId, String appId, String userId, String url, int resultCode, String cdn, int retry, long et, String data) {
        if (logEnabled) {
            if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
                return;
            }

            HashMap<String, Object> map = buildCommonParams();
            map.put("event", EventName.EVENT_PLAY);
            map.put("appid", appId);
            map.put("userid", userId);

            map.put("code", resultCode);
            // The host and nodeip are both derived by NetworkUtils from the same cdn string.
            map.put("cdn", NetworkUtils.getHost(cdn));
            map.put("retry", retry);
            map.put("et", et);
            map.put("roomid", roomId);
            // liveid carries the url argument as given.
            map.put("liveid", url);
            if (sceneType == SceneType.RECORD) {
                map.put("recordid", recordId);
            }
            map.put("data", getDataJson(data));
            map.put("scene_type", sceneType);
            map.put("nodeip", NetworkUtils.getINetAddress(cdn));

            CCLogManager.getInstance().log(map);
        }
    }

    /**
     * 日志上报：记录 heartbeat。
     * @param sceneType 场景类型。
     *                  | 值 | 描述 |
     *                  | SceneType.LIVE | 直播 |
     *                  | SceneType.RECORD | 回放 |
     * @param cdn 播放地址
     * @param blockDuration 卡顿总时长
     * @param blockTimes 卡顿次数
     * @param num 观看数
     * @param playerStatus 播放状态
     * @param data 附加数据
     */
    public static void reportHeartbeat(int sceneType, String roomId, String url, String appId, String userId, String cdn, long blockDuration, int blockTimes, long num, int playerStatus, String data) {
        if (logEnabled) {
            if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
                return;
            }

            HashMap<String, Object> map = buildCommonParams();
            map.put("appid", appId);
            map.put("userid", userId);
            map.put("event", EventName.EVENT_HEARTBEAT);
            map.put("code", ResultCode.STATUS_OK);
            map.put("roomid", roomId);
            map.put("liveid", url);
            map.put("cdn", NetworkUtils.getHost(cdn));
            // heartinter is always 60, and the block figures come straight from the arguments
            // rather than from a BlockTimer.
            map.put("heartinter", 60);
            map.put("blockduration", blockDuration);
            map.put("blocktimes", blockTimes);
            map.put("num", num);
            map.put("playerstatus", playerStatus);
            map.put("scene_type", sceneType);

            if (sceneType == SceneType.RECORD) {
                map.put("recordid", recordId);
            }
            map.put("data", getDataJson(data));
            map.put("nodeip", NetworkUtils.getINetAddress(cdn));

            CCLogManager.getInstance().log(map);
        }
    }

    /**
     * Like LogReporter's version but without an appVer key. For example, an empty data value gives
     * only a "time" key, and an exception during building yields null.
     */
    private static String getDataJson(String data) {
        try {
            JSONObject json = new JSONObject();

            if (!TextUtils.isEmpty(data)) {
                json.put("data", data);
            }
            json.put("time", System.currentTimeMillis());

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 构建公共参数
     */
    private static HashMap<String, Object> buildCommonParams() {
        // Holds only version, business and event version. Each report adds appid itself, and every
        // report except prepareJoinReport also adds userid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appVer", appVersion); // 版本号
        map.put("business", businessId); // 项目
        map.put("event_ver", eventVersion); // 日志版本
        return map;
    }
}
