/*
 * Keeps a main-thread handler whose message 1 adds 60 to today's stored study total and, by
 * threshold, stores it or sends TaskProvider requests. The tick also counts elapsedMinutes when
 * TaskGate allows and the purchase flag is set. tickRunnable just sends message 1. loadTaskConfig
 * and saveDoTaskData upload play time held in TaskPlayDao. Online, they post a SAVE_DO_TASK_DATA
 * request and delete the local rows on success; offline or on failure, they insert the time again.
 */
package app.player.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.cache.store.MmkvStore;
import track.util2.NetworkUtil;
import h.f.b0.f.log.Logger;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.request.type.BaseType;
import app.user.UserSession;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * 播放任务追踪器
 * 负责追踪视频播放时间、记录学习进度、提交任务数据
 */
public class TaskPlayTracker {
    /**
     * Grows by one per tick while the gate and purchase flag allow, and resets to 0 as soon as
     * either fails.
     */
    public int elapsedMinutes = 0;
    /**
     * Set on every tick to today's stored total plus 60.
     */
    public int taskPlayEndTime;
    public String userId;
    public Context context;
    public final String tag = "PlayerTaskUtil";
    
    public static TaskPlayTracker instance;
    public Handler handler;
    public Runnable tickRunnable;

    public TaskPlayTracker() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        boolean isStudyTime = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");
                        if (TaskGate.shouldRunTask() && isStudyTime) {
                            elapsedMinutes++;
                        } else {
                            elapsedMinutes = 0;
                        }

                        // Adds 60 whatever the gate says. For example, a stored 1750 gives 1810,
                        // which lands in the 1800 to 3599 band.
                        int todayStudyTime = StudyTimeDao.queryStudyTime(userId) + 60;
                        taskPlayEndTime = todayStudyTime;
                        DebugLog.i(">>>>结束时间taskPlayEndTime ", taskPlayEndTime+"");
                        Logger.info(tag, todayStudyTime + ">>>>>");
                        
                        // Below 1800 the total is only stored. From 1800 up to 3600, each tick also
                        // creates a "kk_1" TaskProvider.
                        if (todayStudyTime < 1800) {
                            StudyTimeDao.updateStudyTime(todayStudyTime, userId);
                       } else if (todayStudyTime < 3600) {
                            new TaskProvider("kk_1",null);
                            StudyTimeDao.updateStudyTime(todayStudyTime, userId);
                        } else if (todayStudyTime >=  3600) {
                            new TaskProvider("kk_2", new DataCallBack() {
                                @Override
                                public void buildDataCallBack(DataResult dataResult) {
                                    if (dataResult.getSuccess()) {
                                        Log.d(tag, "clear>>>>>");
                                        StudyTimeDao.clearStudyRecords();
                                    }
                                }
                            });
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };

        tickRunnable = new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    public static synchronized TaskPlayTracker getInstance() {
        if (instance == null) {
            instance = new TaskPlayTracker();
        }
        return instance;
    }

    /**
     * Needs a logged-in user. It picks the record key by purchase flag and uploads only when the
     * stored isFree matches ("1" for bought, "0" otherwise) and a time is present. A non-numeric
     * time throws NumberFormatException to the caller. It also stores the context that
     * saveDoTaskData uses for its network check.
     */
    public void loadTaskConfig(Context context) {
        this.context = context;
        if (UserSession.isLogin()) {
            int isPurchased = MmkvStore.getInstance().getBoolean2("livePlusIsBuy") ? 1 : 0;
            if (isPurchased != 0) {
                TaskPlayRecord record = TaskPlayDao.queryRecord(UserSession.getUusid(), "kklj_ygk");
                if (record != null && "1".equals(record.getIsFree())) {
                    String timeStr = record.getTime();
                    if (timeStr != null) {
                        int time = Integer.parseInt(timeStr);
                        getInstance().saveDoTaskData(isPurchased, 1, "kklj_ygk", time);
                    }
                }
            } else {
                TaskPlayRecord record = TaskPlayDao.queryRecord(UserSession.getUusid(), "kklj_wgk");
                if (record != null && "0".equals(record.getIsFree())) {
                    String timeStr = record.getTime();
                    if (timeStr != null) {
                        int time = Integer.parseInt(timeStr);
                        getInstance().saveDoTaskData(isPurchased, 1, "kklj_wgk", time);
                    }
                }
            }
        }
    }

    /**
     * For type 1, count is playTime divided by 60, rounded down: 150 gives 2. Other types send 0.
     */
    public void saveDoTaskData(int isPurchased, int type, String liveId, int playTime) {
        boolean isStudyTime = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");
        try {
            if (NetworkUtil.isNetworkAvailable(context)) {
                int taskTime = 0;
                if (type == 1) {
                    taskTime = playTime/60;
                }
                Logger.debug(tag, ">>>>saveDoTaskData taskPlayTime " + taskTime);
                // The enum constant's map is shared, so these four values replace those of any
                // earlier call.
                BaseType requestType = TaskRequestType.SAVE_DO_TASK_DATA;
                requestType.addParam("isFree", String.valueOf(isPurchased));
                requestType.addParam("taskFlag", String.valueOf(type));
                requestType.addParam("taskType", "1");
                requestType.addParam("count", String.valueOf(taskTime));
                String url = TaskRequestBuilder.getInstance().buildUrl(requestType);
                JsonCallbackRequest request = new JsonCallbackRequest(
                    url,
                    TaskRequestBuilder.getInstance().buildParams(requestType)
                );
                request.setCallback(new Callback<String>() {
                    @Override
                    public void onFailure(String error) {
                        // On failure it stores the original playTime, not the minute count, with
                        // the purchase flag read at call time, so loadTaskConfig can find and send
                        // it again.
                        TaskPlayDao.insertPlayTime(
                            UserSession.getUusid(),
                            liveId,
                            "1",
                            isStudyTime ? "1" : "0",
                            String.valueOf(playTime)
                        );
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Local rows for this key are removed only after the server reports
                        // success.
                        if (liveId != null) {
                            TaskPlayDao.deleteByUseId(liveId);
                        }
                    }
                });
                request.requestData();
            } else {
                TaskPlayDao.insertPlayTime(
                    UserSession.getUusid(),
                    liveId,
                    "1",
                    isStudyTime ? "1" : "0",
                    String.valueOf(playTime)
                );
            }
        } catch (Exception e) {
            // An exception while building or sending is only printed, and nothing is stored
            // locally for that attempt.
            e.printStackTrace();
        }
    }
}
