/*
 * Records play time for one video as time segments, and stores and uploads play records through
 * RecordDbManager and RecordClientManager. initRecordInfo builds the video info bean from the
 * identity fields, and initRecordTime or createRecordTime opens a segment. updateRecordTime
 * extends or closes that segment as progress arrives, and finishRecordTime writes the closed
 * segment through refreshRecord. savePlayRecord stores the current play record key and, for
 * isStartNew, reloads it, uploads it and marks it synced on success. The three current beans are
 * shared state that clearRecords drops.
 */
package welmefen.playrecord;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.obdera.dlrecordlibrary.studyrecord.common.entity.PlayRecordKeyItem;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.RecordTimeBean;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.RecordVideoInfoBean;

import app.core.util.StringUtils;

import welmefen.core.RecordLogger;
import welmefen.common.status.RecordSaver;
import welmefen.common.status.RecordStatusHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 管理者类
 */
public class PlayRecordManager implements RecordSaver {

    public String uid;
    public String courseId;
    public String videoId;
    public String cwareId;
    public String deviceId;
    public String recordType;

    public String videoName;
    public String cwareName;
    public String subjectId;
    public String classId;
    /**
     * When true, save requests are logged and dropped instead of saved.
     */
    public boolean isIgnoreRecord;
    /**
     * Upper end of the recorded range, passed into the video info bean. refreshRecord skips
     * storing when it is 0, and savePlayRecord skips when the current position exceeds it.
     */
    public long rangeEnd;

    /**
     * Volatile so that a bean replaced by initRecordInfo or cleared by clearRecords is visible
     * across threads.
     */
    public volatile RecordVideoInfoBean currentVideoInfoBean = null;
    public RecordTimeBean currentTimeBean;
    public PlayRecordKeyItem currentPlayRecordKey;


    public PlayRecordManager() {
        RecordStatusHelper.register(this);
    }

    @Override
    public void save(boolean isStartNew) {
        saveRecordIfAllowed(isStartNew);
    }

    /**
     * 判断录制数据是否存在
     */
    public final void checkCurrentRecord() {
        // Only logs; it does not stop the caller.
        if (currentTimeBean == null || currentVideoInfoBean == null) {
            RecordLogger.warn("WelmeFen", "configCurrentRecordTimeBean: mCurrentRecordTimeBean == null || mCurrentVideoInfoBean == null");
        }
    }

    public final void createRecordTime(long p1, float sp) {
        currentTimeBean = new RecordTimeBean();
        // Both ends start at the same second: 61500 ms gives p1 = p2 = 61, an empty segment that
        // later updates extend.
        long p = toSeconds(p1);
        currentTimeBean.setP1(p);
        currentTimeBean.setP2(p);
        currentTimeBean.setSp(sp);
        String time = getCurrentTimeMillisString();
        currentTimeBean.setTimeStart(time);
        currentTimeBean.setTimeEnd(time);
    }

    public void createPlayRecordKey(long p1) {
        if (currentPlayRecordKey != null) {
            currentPlayRecordKey = null;
        }
        // The position is stored as passed in, not converted with toSeconds as the time segment
        // is.
        currentPlayRecordKey = new PlayRecordKeyItem(uid, videoId, cwareId,
                formatDateTime(new Date()), String.valueOf(p1), videoName, "0",
                cwareName, subjectId, classId, courseId);

        // The type is set only when recordType is non-empty; otherwise the item keeps whatever
        // type its constructor gave it.
        if (!TextUtils.isEmpty(recordType)) {
            currentPlayRecordKey.setType(recordType);
        }
    }

    /**
     * 初始化录制数据
     */
    public void initRecordInfo() {
        RecordLogger.debug("WelmeFen", String.format("initRecordInfoBean: uid : %s,videoID : %s, cwareID : %s, deviceID : %s, rangeEnd : %s",
                uid, videoId, cwareId, deviceId, rangeEnd));
        currentVideoInfoBean = new RecordVideoInfoBean(uid, videoId, cwareId, deviceId, rangeEnd);
    }

    /**
     * 设置播放记录时间bean
     */
    @SuppressLint("DefaultLocale")
    public boolean initRecordTime(long p1, float sp) {
        RecordLogger.debug("WelmeFen", String.format("initRecordTime: p1-->%d  sp-->%s", p1, sp));
        // Without video info there is nothing to attach a segment to, so the call fails and no
        // time bean is created.
        if (currentVideoInfoBean == null) {
            RecordLogger.warn("WelmeFen", "initRecordTime mCurrentVideoInfoBean is null, return !");
            return false;
        }
        currentTimeBean = new RecordTimeBean();
        currentTimeBean.setP1(toSeconds(p1));
        // p2 starts at 0, unlike createRecordTime, which sets it equal to p1.
        currentTimeBean.setP2(0);
        String time = getCurrentTimeMillisString();
        currentTimeBean.setTimeStart(time);
        currentTimeBean.setTimeEnd(time);
        currentTimeBean.setSp(sp);
        return true;
    }

    /**
     * 刷新播放记录数据
     */
    public void saveRecordIfAllowed(boolean isStartNew) {
        if (isIgnoreRecord) {
            RecordLogger.warn("WelmeFen", "refreshRecord: isIgnoreRecord == true");
        } else {
            savePlayRecord(isStartNew);
        }
    }

    public void clearRecords() {
        currentVideoInfoBean = null;
        currentTimeBean = null;
        currentPlayRecordKey = null;
    }

    public void finishRecordTime(long p1) {
        checkCurrentRecord();
        // The segment end is set before refreshRecord so that the stored segment ends at the given
        // position. A null bean still reaches refreshRecord.
        if (currentTimeBean != null) {
            currentTimeBean.setP2(toSeconds(p1));
        }
        refreshRecord();
    }

    /**
     * 保存播放记录
     */
    public final synchronized void savePlayRecord(boolean isStartNew) {
        try {
            RecordLogger.debug("WelmeFen", "savePlayRecord: begin");

            if (currentPlayRecordKey == null) {
                RecordLogger.warn("WelmeFen", "savePlayRecord: mCurrentPlayRecordKey is null");
                return;
            }
            if (StringUtils.isEmpty(currentPlayRecordKey.getUid())) {
                RecordLogger.warn("WelmeFen", "savePlayRecord: user no login");
                return;
            }
            if (currentVideoInfoBean != null) {
                // Nothing is saved while the position is still 0 or has passed rangeEnd, or when
                // there is no video info.
                if (currentVideoInfoBean.getCurrentPosition() == 0
                        || currentVideoInfoBean.getRangeEnd() < currentVideoInfoBean.getCurrentPosition()) {
                    return;
                }
            } else {
                return;
            }
            boolean result = RecordDbManager.obtainInstance().savePlayRecord(currentPlayRecordKey);
            // The upload only follows a successful local save, and only for isStartNew. The key is
            // replaced by its stored version before it is sent.
            if (result && isStartNew) {
                currentPlayRecordKey = RecordDbManager.obtainInstance().getUpdatePlayRecord(currentPlayRecordKey);
                final PlayRecordKeyItem uploadKey = currentPlayRecordKey;
                RecordClientManager.getInstance().savePlayRecordAsync(uploadKey)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean success) {
                                // The sync status is marked only when the server reports success.
                                // The key marked is the one that was uploaded.
                                RecordLogger.debug("WelmeFen", "savePlayRecord: end ,savePlayRecordTmp update is : " +
                                        (success ? RecordDbManager.obtainInstance().updatePlayRecordSynStatus(uploadKey) : success));
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                RecordLogger.debug("WelmeFen", "savePlayRecord: end ,savePlayRecordTmp update is fail: " + throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } catch (Exception e) {
            RecordLogger.error("WelmeFen", e.toString());
        }
    }

    /**
     * 刷新播放记录时间
     */
    public boolean refreshRecord() {
        try {
            // Returns true when there is nothing to store (no video info, or a rangeEnd of 0). It
            // returns false after an attempted update or an exception, so true does not mean that
            // data was written.
            if (currentVideoInfoBean == null) {
                RecordLogger.warn("WelmeFen", "refreshRecord: mCurrentVideoInfoBean == null");
                return true;
            }

            if (currentVideoInfoBean.getRangeEnd() == 0) {
                RecordLogger.warn("WelmeFen", "mCurrentVideoInfoBean.getRangeEnd() == 0");
                return true;
            }
            boolean bln = RecordDbManager.obtainInstance().updateStudyRecord(currentVideoInfoBean.getUid(),
                    currentVideoInfoBean.getCwareID(), currentVideoInfoBean.getVideoID(),
                    currentVideoInfoBean.getDeviceID(), currentVideoInfoBean.getRangeStart(),
                    currentVideoInfoBean.getRangeEnd(), currentTimeBean, getCurrentTimeMillisString(),
                    recordType);
            if (bln) {
                // A stored segment is dropped so that the next updateRecordTime opens a fresh one
                // through createRecordTime.
                currentTimeBean = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            RecordLogger.error("WelmeFen", "refreshRecord: " + e.toString());
        }
        return false;
    }

    public void updateCurrentPosition(long position) {
        if (currentVideoInfoBean != null) {
            currentVideoInfoBean.setCurrentPosition(position);
        }
    }

    public void updateNextBeginTime(long nextBeginTime) {
        if (currentPlayRecordKey == null) {
            return;
        }
        currentPlayRecordKey.setNextBeginTime(String.valueOf(nextBeginTime));
    }

    public static String formatDateTime(Date date) {
        // Returns an empty string if formatting fails inside formatDate.
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Date date, String style) {
        try {
            // Builds a new formatter on each call; an invalid pattern or a failed format is caught
            // and gives "".
            return new SimpleDateFormat(style).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCurrentTimeMillisString() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static long toSeconds(long millis) {
        // Integer division truncates: 1999 ms gives 1, and negative values round toward zero.
        return millis / 1000;
    }

    public boolean updateRecordTime(long preTime, long progress, boolean isFrontWard, float currentSpeed,
                                    float recordSpeed) {
        if (currentTimeBean != null) {
            // The end time moves to now on every call, whether the segment is extended or closed.
            currentTimeBean.setTimeEnd(getCurrentTimeMillisString());
            // A segment is closed when a forward move covers at least 4000 ms, when the position
            // moves backwards, or when the speed differs from the segment's speed. Otherwise the
            // open segment is extended.
            if ((isFrontWard && Math.abs(progress - preTime) >= 4000) || progress < preTime
                    || Float.compare(recordSpeed, currentSpeed) != 0) {
                RecordLogger.debug("WelmeFen", "saveCreateCurrentRecordTimeBean");
                // A segment is not closed at a position of 0 or less. The call returns false and
                // leaves the bean open.
                if (preTime <= 0) {
                    return false;
                }
                // Closing stores the segment ending at preTime through refreshRecord. If that
                // update succeeds, refreshRecord clears currentTimeBean, so the next call starts a
                // new segment at progress.
                finishRecordTime(preTime);
            } else {
                // Example of extending: with preTime 10000 and progress 12000 going forward at an
                // unchanged speed, p2 becomes 12. Progress of 15000 would instead close the
                // segment at preTime.
                currentTimeBean.setP2(toSeconds(progress));
                RecordLogger.debug("WelmeFen", "updateRecordTime: success");
                return true;
            }
        } else {
            // With no open segment, one is started at progress and the call returns false, as it
            // does after closing.
            createRecordTime(progress, currentSpeed);
        }
        return false;
    }

    public static PlayRecordKeyItem getPlayRecordKey(PlayRecordManager recordManager) {
        // Static accessor for the manager's current key, which may be null.
        return recordManager.currentPlayRecordKey;
    }
}
