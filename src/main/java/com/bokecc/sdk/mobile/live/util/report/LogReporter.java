/*
 * Singleton that builds report maps for the join, pusher, play and heartbeat events of one room
 * and hands them to CCLogManager. init2 must run first to set the version and start the log
 * manager. setRoomInfo then clears per-room state and pushes the common parameters as base info;
 * setters and mark methods fill the shared fields that the report methods read. Apart from the
 * pusher report, each report checks network and the enabled flag, then builds its map in a
 * Runnable posted to the main looper, so fields are read when that Runnable runs, not when the
 * report was requested.
 */
package com.bokecc.sdk.mobile.live.util.report;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.common.application.ApplicationData;
import com.bokecc.common.log.CCLogManager;
import com.bokecc.common.utils.Tools;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.util.NetworkUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LogReporter {

    /**
     * Values written under the "event" key of each map.
     */
    public interface EventName {
        String EVENT_PLAY = "play";

        String EVENT_PUSHER = "pusher";

        String EVENT_JOIN = "join";

        String EVENT_HEARTBEAT = "heartbeat";
    }

    /**
     * Values for the "code" key. Several names share one number, so a comparison against one of
     * them also matches the others with the same value.
     */
    public interface ResultCode {
        int CODE_OK = 200;

        int CODE_BAD_REQUEST = 400;

        int CODE_SERVER_ERROR = 500;

        int CODE_JOIN_OK = 200;

        int CODE_JOIN_BAD_REQUEST = 400;

        int CODE_JOIN_UNAUTHORIZED = 401;

        int CODE_JOIN_PAYMENT_REQUIRED = 402;

        int CODE_HEARTBEAT_OK = 200;

        int CODE_HEARTBEAT_CREATED = 201;

        int CODE_HEARTBEAT_BAD_REQUEST = 400;

        int CODE_HEARTBEAT_UNAUTHORIZED = 401;

        int CODE_HEARTBEAT_PAYMENT_REQUIRED = 402;

        int CODE_PUSHER_OK = 200;
    }

    /**
     * Value of scene_type. With RECORD, every report adds a recordid key; with LIVE, play and
     * heartbeat reports add is_low_delay.
     */
    public interface SceneType {
        int LIVE = 0;

        int RECORD = 1;
    }

    private static final String businessId = "2001";

    private static LogReporter instance;

    private String userId;

    private String appId;

    private String roomId;

    private String recordId;

    private String liveId;

    // pusher 定义的字段
    private int retryCount;
    /**
     * Starting point for the pusher "et" value; markPushStart resets it, which also happens on
     * each 401.
     */
    private long pushStartTime;

    // join 定义的字段
    private long joinStartTime;

    // play 定义的字段
    private long playStartTime;
    /**
     * Set by init2 and written into both appVer and ver of the common parameters; null until then.
     */
    private String appVersion;

    // heartbeat 字段
    private String liveStartTime;

    /**
     * resetState leaves this untouched, so it keeps its value until the next setRoomInfo.
     */
    private int sceneType;

    private LogReporter() {
    }

    private final String tag = LogReporter.class.getSimpleName();

    /**
     * Every posted report Runnable runs on the main thread in the order it was posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 标志 播放 error，是否需要上报
    private boolean suppressPlayReport = false;

    // 默认打开，可进行关闭
    public boolean enabled = true;

    /**
     * Creates the instance on the first call; every later call returns that same object, so all
     * report state is shared.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            instance = new LogReporter();
        }
        return instance;
    }

    /**
     * 初始化方法
     * @param version
     * @param context
     */
    public void init2(String version, Application context) {
        appVersion = version;
        ApplicationData.getInstance().init(context, true, false);
        CCLogManager.getInstance().init(businessId, appVersion);
    }

    public void setRoomInfo(String roomId, String appId, int sceneType) {
        // The reset runs before the new values are stored, so ids from a previous room are
        // cleared. Base info is built right after it, so its userid is the empty string unless
        // setUserId is called again.
        resetState();
        this.roomId = roomId;
        this.appId = appId;
        this.sceneType = sceneType;

        // Receives a fresh map from buildCommonParams holding the roomless common keys; roomId and
        // sceneType are added by each report itself.
        CCLogManager.getInstance().setBaseInfo(buildCommonParams());
    }

    public void setRecordId(String value) {
        recordId = value;
    }

    public void setLiveId(String value) {
        liveId = value;
    }

    public void setLiveStartTime(String value) {
        liveStartTime = value;
    }

    public void setUserId(String value) {
        userId = value;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    /**
     * Read by reportJoin to derive "et" as elapsed milliseconds since this call.
     */
    public void markJoinStart() {
        joinStartTime = System.currentTimeMillis();
    }

    public void markPushStart() {
        pushStartTime = System.currentTimeMillis();
    }

    public void setPlayStartTime(long time) {
        playStartTime = time;
    }

    /**
     * Wraps an optional message with the current time and the version from Tools. A null or empty
     * value omits the "data" key, and any exception during building yields null.
     */
    private String toDataJson(String value) {
        try {
            JSONObject dataJson = new JSONObject();
            if (!TextUtils.isEmpty(value)) {
                dataJson.put("data", value);
            }
            dataJson.put("time", System.currentTimeMillis());
            dataJson.put("appVer", Tools.getVersionName());
            return dataJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a new map on every call, so each report can add its own keys without affecting
     * others. userid and appid come from the fields as they are at that moment.
     */
    private HashMap<String, Object> buildCommonParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appVer", appVersion); // 版本号
        map.put("ver", appVersion); // 版本号
        map.put("business", businessId); // 项目
        map.put("userid", userId); // 用户ID
        map.put("appid", appId); // 应用
        map.put("event_ver", "2.1"); // 日志版本
        return map;
    }

    /**
     * join 日志上报
     * 注：scene_type 分别为 0：直播；1：回放（回放多 recordid 字段）
     */
    public void reportJoin(final int resultCode, final String resultMsg) {
        // When the network is down, the report is dropped and nothing is queued or retried later.
        if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
            return;
        }

        if (!enabled) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = buildCommonParams();
                map.put("event", EventName.EVENT_JOIN);
                map.put("code", resultCode);
                map.put("roomid", roomId);
                // et is measured when the Runnable runs on the main thread. For example,
                // markJoinStart at 10000 ms and a run at 10450 ms give 450. If no start was
                // marked, joinStartTime is 0 and et equals the current epoch time.
                long et = System.currentTimeMillis() - joinStartTime;
                map.put("et", et);
                map.put("scene_type", sceneType);
                if (sceneType == 1) {
                    map.put("recordid", recordId);
                }

                map.put("data", toDataJson(resultMsg));
                CCLogManager.getInstance().log(map);
                // Clearing the start time means a later join report needs a new markJoinStart to
                // get a meaningful et.
                joinStartTime = 0;
            }
        });
    }

    /**
     * pusher 日志上报
     * code 为 401 时重新计时并增加重试次数
     */
    public void reportPusherError(final int resultCode, final String resultMsg) {
        // A 401 restarts the push timer and raises the retry count before the map is built. The
        // first 401 is therefore reported with retry 1 and an et close to zero.
        if (resultCode == 401) {
            markPushStart();
            incrementRetryCount();
        }

        // This report is built and logged on the caller's thread, with no network check and no
        // post to the main handler.
        if (!enabled) {
            return;
        }

        HashMap<String, Object> map = buildCommonParams();
        map.put("event", EventName.EVENT_PUSHER);
        map.put("code", resultCode);
        map.put("retry", retryCount);
        map.put("data", toDataJson(resultMsg));
        long et = System.currentTimeMillis() - pushStartTime;
        map.put("et", et);
        map.put("roomid", roomId);
        // As in the play reports, liveid is filled with roomId; only the heartbeat report reads
        // the liveId field.
        map.put("liveid", roomId);
        map.put("scene_type", sceneType);

        if (sceneType == 1) {
            map.put("recordid", recordId);
        }

        CCLogManager.getInstance().log(map);
    }

    /**
     * play 日志上报（成功）
     * @param cdn 播放地址
     * @param retry 重试次数
     * @param resultMsg
     */
    public void reportPlaySuccess(final String cdn, final int retry, final String resultMsg) {
        if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
            return;
        }
        if (!enabled) {
            return;
        }
        // Suppression blocks every success report, whereas the four-argument error report drops
        // only code 401 and the two-argument one ignores it.
        if (suppressPlayReport) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = buildCommonParams();
                map.put("event", EventName.EVENT_PLAY);
                map.put("code", 200);
                map.put("cdn", NetworkUtils.getHost(cdn));
                map.put("retry", retry);
                // et is added only when a start time was set. It is cleared after logging, so
                // later success reports omit et until setPlayStartTime is called again.
                if (playStartTime > 0) {
                    map.put("et", System.currentTimeMillis() - playStartTime);
                }
                map.put("roomid", roomId);
                map.put("liveid", roomId);
                map.put("data", toDataJson(resultMsg));
                map.put("scene_type", sceneType);
                if (sceneType == 0) {
                    // 1 for any nonzero delay time in the room info, 0 when it is zero.
                    map.put("is_low_delay", DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 0 : 1);
                }
                if (sceneType == 1) {
                    map.put("recordid", recordId);
                }
                // nodeip is derived by NetworkUtils from the same cdn string that gives the host
                // above.
                map.put("nodeip", NetworkUtils.getINetAddress(cdn));
                CCLogManager.getInstance().log(map);
                playStartTime = 0;
            }
        });
    }

    /**
     * play 日志上报（不带播放地址）
     */
    public void reportPlayError(final int resultCode, final String resultMsg) {
        // This variant carries no cdn, retry, et or nodeip, and suppressPlayReport does not affect
        // it.
        if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
            return;
        }

        if (!enabled) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = buildCommonParams();
                map.put("event", EventName.EVENT_PLAY);
                map.put("code", resultCode);
                map.put("roomid", roomId);
                map.put("liveid", roomId);
                map.put("data", toDataJson(resultMsg));
                if (sceneType == 1) {
                    map.put("recordid", recordId);
                }
                map.put("scene_type", sceneType);
                if (sceneType == 0) {
                    map.put("is_low_delay", DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 0 : 1);
                }
                CCLogManager.getInstance().log(map);
            }
        });
    }

    /**
     * Checks enabled before the network here, the reverse of the two-argument variant; the result
     * is the same.
     */
    public void reportPlayError(final int resultCode, final String cdn, final int retry, final String resultMsg) {
        if (!enabled) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
            return;
        }

        if (suppressPlayReport) {
            // Only code 401 (CODE_JOIN_UNAUTHORIZED) is dropped while suppression is on; every
            // other code is still reported.
            if (resultCode == ResultCode.CODE_JOIN_UNAUTHORIZED) {
                return;
            }
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = buildCommonParams();
                map.put("event", EventName.EVENT_PLAY);
                map.put("code", resultCode);
                map.put("cdn", NetworkUtils.getHost(cdn));
                map.put("retry", retry);
                map.put("roomid", roomId);
                map.put("liveid", roomId);
                map.put("data", toDataJson(resultMsg));
                map.put("scene_type", sceneType);
                if (sceneType == 1) {
                    map.put("recordid", recordId);
                }
                if (sceneType == 0) {
                    map.put("is_low_delay", DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 0 : 1);
                }
                map.put("nodeip", NetworkUtils.getINetAddress(cdn));
                CCLogManager.getInstance().log(map);
            }
        });
    }

    /**
     * heartbeat 日志上报
     *
     * @param cdn 播放地址
     * @param blockTimer 与此次播放过程有关的记录器
     * @param num 观看数
     * @param playerStatus 播放状态
     * @param resultMsg 附加数据，为空时不加入
     */
    public void reportHeartbeat(final String cdn, final BlockTimer blockTimer, final int num, final int playerStatus, final String resultMsg) {
        // blockTimer must be non-null. It is read on the main thread when the Runnable runs, so a
        // reset in between is reflected in the reported values.
        if (!enabled) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(DWLiveEngine.getInstance().getContext())) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = buildCommonParams();
                map.put("event", EventName.EVENT_HEARTBEAT);
                map.put("code", 200);
                map.put("roomid", roomId);
                // The only report that uses the liveId field rather than roomId for liveid.
                map.put("liveid", liveId);
                map.put("cdn", NetworkUtils.getHost(cdn));
                // heartinter is always 60, regardless of how often this method is actually called.
                map.put("heartinter", 60);
                map.put("blockduration", blockTimer.getBlockDuration());
                map.put("blocktimes", blockTimer.getBlockCount());
                map.put("num", num);
                map.put("playerstatus", playerStatus);
                // liveStartTime is a string set from outside and is never cleared by resetState.
                map.put("livestarttime", liveStartTime);
                map.put("scene_type", sceneType);
                if (sceneType == 1) {
                    map.put("recordid", recordId);
                }
                if (sceneType == 0) {
                    map.put("is_low_delay", DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 0 : 1);
                }
                map.put("data", toDataJson(resultMsg));
                map.put("nodeip", NetworkUtils.getINetAddress(cdn));

                CCLogManager.getInstance().log(map);
            }
        });
    }

    /**
     * Clears ids to empty strings, resets the retry count and lifts suppression. Start times,
     * sceneType, appVersion, liveStartTime and enabled keep their values.
     */
    public void resetState() {
        roomId = "";
        userId = "";
        appId = "";
        liveId = "";
        recordId = "";
        retryCount = 0;
        suppressPlayReport = false;
    }

    /**
     * While true, play success reports are dropped and four-argument play error reports with code
     * 401 are dropped.
     */
    public void setSuppressPlayReport(boolean value) {
        suppressPlayReport = value;
    }
}
