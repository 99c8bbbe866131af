/*
 * Runs a repeating live-room heartbeat on a SafeHandler. start() normalises the room id and arms
 * message 1001; each tick adds the interval to elapsedSeconds, posts a signed beat through
 * TaskRequester and re-arms itself. A "200" reply updates recordId and intervalMinutes, which the
 * next beat and tick use. stop() clears the record id and cancels the timer, then on an io thread
 * stores elapsedSeconds through TaskPlayDao and asks TaskPlayTracker to upload it. All state sits
 * on the one instance returned by getInstance().
 */
package app.player.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.cache.store.MmkvStore;
import app.common.util.DeviceUtils;
import app.lib.common.util.SafeHandler;
import app.core.BaseApplication;
import app.crypto.Md5Util;
import h.f.b0.f.log.Logger;
import app.user.PreferenceStore;
import app.user.UserSession;

public class LiveHeartBeat {
    public String roomId;                          // 直播间ID
    public String rawRoomId;                       // 原始直播间ID
    public String recordId = "";                   // 记录ID
    /**
     * Minutes between beats. It is replaced by any non-zero freq from the server and read both
     * when adding to elapsedSeconds and when scheduling the next message.
     */
    public int intervalMinutes = 1;                  // 心跳间隔（默认1分钟）
    /**
     * start() sets 60, and each tick adds intervalMinutes * 60, e.g. 120, 180, 240 with the
     * default of 1. stop() saves the value without resetting it.
     */
    public int elapsedSeconds;                     // 已经过的秒数
    
    public SafeHandler heartBeatTimer;             // 心跳定时器

    /**
     * The holder class is initialised on first access, so the JVM creates the single instance
     * lazily and only once, even across threads.
     */
    public static final class LiveHeartBeatHolder {
        public static final LiveHeartBeat instance = new LiveHeartBeat();

        public static LiveHeartBeat getInstance() {
            return instance;
        }
    }

    public static LiveHeartBeat getInstance() {
        return LiveHeartBeatHolder.getInstance();
    }

    /**
     * 心跳定时器回调
     */
    public Handler.Callback heartBeatCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // 1001 is the only message id; start() and stop() arm and cancel this same id, so all
            // three must agree.
            if (1001 == msg.what) {
                Logger.info("LiveHeartBeat", " heartBeat ");
                // Adds the interval in seconds per tick.
                elapsedSeconds += intervalMinutes * 60;
                sendHeartBeat(roomId, rawRoomId);
                if (heartBeatTimer != null) {
                    // Re-posting after each beat keeps the loop going, with the delay taken from
                    // the interval as it is now: 1 minute gives 60000 ms. Once stop() nulls the
                    // field, the loop ends here.
                    heartBeatTimer.sendDelayed(1001, intervalMinutes * 1000 * 60);
                }
            }
            return true;
        }
    };

    /**
     * Runs on an io thread from subscribeLiveStatus. It writes elapsedSeconds under a status key
     * chosen by the purchase flag, then calls TaskPlayTracker.loadTaskConfig, which queries
     * TaskPlayDao by that same key. It completes the emitter unless disposed, and never emits
     * onNext. Exceptions reach onError.
     */
    private void reportLiveStatus(boolean isBought, io.reactivex.ObservableEmitter emitter) throws Exception {
        String status = isBought ? "kklj_ygk" : "kklj_wgk";
        String userType = isBought ? "1" : "0";
        TaskPlayDao.savePlayTime(UserSession.getUusid(), status, "1", userType, elapsedSeconds);
        TaskPlayTracker.getInstance().loadTaskConfig(BaseApplication.appContext);

        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    /**
     * When roomId is empty, takes the text after the first underscore of rawRoomId, then strips
     * all underscores. For example, "abc_12_3" becomes "12_3" and then "123". A raw id with no
     * underscore, or ending in its first one, leaves roomId empty and returns false.
     */
    public final boolean checkRoomId() {
        if (TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(rawRoomId)) {
            int idx = rawRoomId.indexOf("_");
            if (idx >= 0 && idx + 1 < rawRoomId.length()) {
                roomId = rawRoomId.substring(idx + 1);
            }
        }

        if (!TextUtils.isEmpty(roomId)) {
            roomId = roomId.replace("_", "");
        }
        return !TextUtils.isEmpty(roomId);
    }

    public void disposeQuietly(io.reactivex.disposables.Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Reads the purchase flag on the calling thread, runs reportLiveStatus on Schedulers.io, and
     * receives the end on the main thread. It disposes the subscription on completion or error;
     * onNext stays empty because nothing emits.
     */
    public final void subscribeLiveStatus() {
        boolean isBought = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");
        io.reactivex.Observable.<Boolean>create(emitter -> this.reportLiveStatus(isBought, emitter))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.Observer<Boolean>() {
                public io.reactivex.disposables.Disposable d;

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    this.d = d;
                }

                @Override
                public void onNext(@NonNull Boolean bRequestSuc) {
                }

                @Override
                public void onError(Throwable e) {
                    disposeQuietly(d);
                }

                @Override
                public void onComplete() {
                    disposeQuietly(d);
                }
            });
    }

    /**
     * Uses its parameters, not the fields, for the room ids. pkey is an MD5 over uusid, a fixed
     * string, roomId, user name and ltime in that order, and any change there changes the
     * signature. recordId is "" on the first beat after construction or stop(). Request errors are
     * ignored and the timer keeps ticking.
     */
    public void sendHeartBeat(String roomId, String rawRoomId) {
        String deviceId = DeviceUtils.getDeviceId();
        String uusid = UserSession.getUusid();
        String useId = UserSession.getUserName();
        String pkey = Md5Util.md5Utf8(uusid + "SIGN_SALT_PLACEHOLDER" + roomId + useId + 
            PreferenceStore.getInstance4().getLtime());
        TaskRequester.getInstance().submit(this.recordId, UserSession.getUusid(), 
            UserSession.getUserName(), roomId, rawRoomId, "app.android", 
            PreferenceStore.getInstance4().getLtime(), pkey, 
            DeviceUtils.getDeviceToken(BaseApplication.appContext), deviceId, 
            new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(String result) {
                ApiResponse response = ApiResponseParser.parseResponse(result);
                if (response != null) {
                    ApiResponse.ResponseResult responseResult = response.getResult();
                    // parseResponse never returns null, but its result is null for empty or
                    // malformed JSON. Only a "200" code changes state.
                    if (responseResult != null && "200".equals(responseResult.getCode())) {
                        LiveHeartBeat.this.setRecordId(responseResult.getId());
                        if (responseResult.getFreq() != 0) {
                            LiveHeartBeat.this.setIntervalMinutes(responseResult.getFreq());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void setRawRoomId(String rawRoomId) {
        this.rawRoomId = rawRoomId;
    }

    public void setIntervalMinutes(int intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Does nothing unless checkRoomId yields a room id. It cancels message 1001 on any old timer
     * before building a new SafeHandler around the same callback, and restarts elapsedSeconds at
     * 60.
     */
    public void start() {
        if (!checkRoomId()) {
            Logger.info("LiveHeartBeat", "checkRoomId failed");
            return;
        }
        
        elapsedSeconds = 60;
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel(1001);
        }
        heartBeatTimer = null;
        heartBeatTimer = new SafeHandler(heartBeatCallback);
        heartBeatTimer.start(1001);
    }

    /**
     * Clears recordId and stops the loop before subscribeLiveStatus saves elapsedSeconds. It runs
     * even if start() was never called or failed, in which case it saves whatever elapsedSeconds
     * holds.
     */
    public void stop() {
        recordId = "";
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel(1001);
            heartBeatTimer = null;
        }
        subscribeLiveStatus();
    }
}
