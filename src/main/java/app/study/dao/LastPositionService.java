/*
 * Connects the player's last-played position with the play record store and the course page. Reads
 * come from the record database, keyed by video or course together with the current session user.
 * They are turned into LastPosition objects, with course and video names looked up locally. A
 * write through updateLastPosition first hands the position as JSON to the course provider, then
 * saves it as a play record, decides whether and how to upload it, and finally updates HistoryDao.
 * The LAST_POSITION table is touched only to mark every row synced after a successful history
 * sync.
 */
package app.study.dao;

import android.content.ContentValues;
import android.text.TextUtils;

import app.course.db2.CwareQuery;
import app.live.pad.DisposableUtils;
import h.f.b0.f.log.Logger;
import app.res.ids2.history.CourseHistoryDatabase;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.util.GsonHelper;

import com.obdera.accmobile.pad.router.service.ICourseProvider;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.PlayRecordKeyItem;
import com.obdera.accmobile.pad.course.entity.LastPosition;

import welmefen.playrecord.RecordClientManager;
import welmefen.playrecord.RecordDbManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 发送播放记录到播放器 并且记录到本地数据库
 */
public class LastPositionService {

    public static String tableName = "LAST_POSITION";

    /**
     * 课程页面提供者
     **/
    public static ICourseProvider courseProvider;

    /**
     * 根据视频ID查询最近播放记录
     **/
    public static LastPosition queryLastPosition(String videoId) {
        // The result is always marked as bought, because toLastPosition is called with true.
        PlayRecordKeyItem playRecord = RecordDbManager.obtainInstance()
                .queryPlayRecordByEduSubject(videoId, UserSession.getUusid());
        return toLastPosition(true, playRecord);
    }

    /**
     * 根据视频cwId 和videoId 查询上次记录播放的最新记录
     *
     * @param cwareId
     * @param videoId
     */
    public static int queryNextBeginTime(String cwareId, String videoId) {
        try {
            // Any exception from the record store yields 0, so a failed lookup looks the same as a
            // saved position of 0.
            return RecordDbManager.obtainInstance().getNextBeginTime2(cwareId, videoId, UserSession.getUusid());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Transfer LastPosition local data source
     **/
    public static PlayRecordKeyItem toPlayRecordKeyItem(LastPosition lastPosition) {
        if (lastPosition == null) {
            return null;
        }
        // nextBegineTime is stored as a string here, and toLastPosition parses it back with
        // Integer.valueOf.
        return new PlayRecordKeyItem(lastPosition.getUid(), lastPosition.getVideoID(), lastPosition.getCwareID(), lastPosition.getUpdateTime(),
                String.valueOf(lastPosition.getNextBegineTime()), lastPosition.getCwareUrl(), lastPosition.getSynstatus(), lastPosition.getEduSubjectID(),
                lastPosition.getVideoName(), lastPosition.getCwID());
    }

    /**
     * current case : get lastPosition from local source
     **/
    public static LastPosition toLastPosition(boolean isBuy, PlayRecordKeyItem RecordKeyItem) {
        if (RecordKeyItem == null) {
            return null;
        }
        LastPosition lastPosition = new LastPosition();
        // Fields are filled in order inside one try block. If the stored next-begin time is
        // missing or not numeric, parsing throws and the warning is logged. The object is then
        // returned with only the buy flag, course id and video id set.
        try {
            lastPosition.setBuy(isBuy);
            lastPosition.setCwareID(RecordKeyItem.getCwareId());
            lastPosition.setVideoID(RecordKeyItem.getVideoId());
            lastPosition.setNextBegineTime(Integer.valueOf(RecordKeyItem.getNextBeginTime()));
            lastPosition.setUpdateTime(RecordKeyItem.getUpdateTime());
            lastPosition.setRecordDate(RecordKeyItem.getUpdateTime());
            lastPosition.setCwareID(RecordKeyItem.getCwareId());
            lastPosition.setCwareUrl(RecordKeyItem.getCwareUrl());
            lastPosition.setCwID(RecordKeyItem.getCwId());
            // The locally cached course name is preferred, and the name saved in the record is
            // used only when that lookup is empty. Before each lookup, cwID is trimmed and a null
            // cwID becomes an empty string.
            lastPosition.setCwareName(CwareQuery.getCwareName(lastPosition.getCwID() != null ? lastPosition.getCwID().trim() : ""));
            if (TextUtils.isEmpty(lastPosition.getCwareName())) {
                lastPosition.setCwareName(RecordKeyItem.getCwareName());
            }
            String videoName = VideoDao.getVideoName(lastPosition.getVideoID(), lastPosition.getCwID() != null ? lastPosition.getCwID().trim() : "");
            if (!TextUtils.isEmpty(videoName)) {
                lastPosition.setVideoName(videoName);
            } else {
                lastPosition.setVideoName(RecordKeyItem.getVideoName());
            }
            lastPosition.setCwareImg(CwareQuery.getCwareImg(lastPosition.getCwID() != null ? lastPosition.getCwID().trim() : ""));
            lastPosition.setEduSubjectID(RecordKeyItem.getEduSubjectID());
            lastPosition.setSynstatus(RecordKeyItem.getSynStatus());
            // The uid comes from the current session, not from the record.
            lastPosition.setUid(UserSession.getUusid());
        } catch (Exception e) {
            Logger.warn("lastPositionService", e.toString());
        }
        return lastPosition;
    }

    /**
     * always returns null
     **/
    public static List<LastPosition> getLastPositions() {
        return null;
    }

    /**
     * set course provider implementor
     *
     * @param provider courseProvider
     */
    public static void setCourseProvider(ICourseProvider provider) {
        LastPositionService.courseProvider = provider;
    }

    /**
     * if upload successfully, modify synStatus from 0 to 1
     **/
    public static void resetSyncStatus() {
        ContentValues values = new ContentValues();
        values.put("synstatus", "1");
        // With a null where clause and null args, every row in the table gets synstatus 1, not
        // only the rows sent in the last upload.
        CourseHistoryDatabase.getInstance().update(tableName, values, null, null);
    }

    /**
     * 通知课程提供者，上传最近播放记录并更新本地历史记录
     *
     * @param lastPosition the last position record data need to be upload
     */
    public static void updateLastPosition(LastPosition lastPosition) {
        try {
            if (lastPosition == null) {
                Logger.error("history", "updateLastPosition lastPosition empty ");
                return;
            }
            // With no provider registered, navigation is skipped, but the position is still saved
            // and uploaded.
            if (courseProvider != null) {
                String json = GsonHelper.getInstance().toJson(lastPosition);
                courseProvider.navigateToCourse(json);
            }
            // The uid is set after the JSON was built, so the provider sees the incoming uid while
            // the saved play record carries the session user.
            lastPosition.setUid(UserSession.getUusid());
            uploadLastPosition(lastPosition);
            HistoryDao.updateLastPosition(lastPosition.getCwareID(), lastPosition.getVideoID(), lastPosition.getNextBegineTime(), lastPosition.getUpdateTime());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("history", e.toString());
        }
    }

    /**
     * uploadLastPosition and  update to local db
     *
     * @param lastPosition the last petition model
     */
    public static void uploadLastPosition(final LastPosition lastPosition) {
        try {
            PlayRecordKeyItem RecordKeyItem = toPlayRecordKeyItem(lastPosition);

            // If the record store rejects the save, nothing is uploaded.
            if (!RecordDbManager.obtainInstance().savePlayRecord(RecordKeyItem)) {
                return;
            }
            final PlayRecordKeyItem updateRecord = RecordDbManager.obtainInstance().getUpdatePlayRecord(RecordKeyItem);

            // Upload choice: with no upload frequency preference, the updated record is sent at
            // once. With a preference set, it goes through the client only when the position asks
            // for an immediate upload; otherwise the method stops after the local save.
            if (!PreferenceStore.getInstance4().hasUploadFrequency()) {
                RecordClientManager.getInstance().uploadSinglePlayRecord(updateRecord);
                return;
            }

            if (PreferenceStore.getInstance4().hasUploadFrequency() && lastPosition != null && !lastPosition.isUploadNow()) {
                return;
            }

            // The client save runs on the IO scheduler, and this method returns without waiting
            // for it; the result is only logged.
            RecordClientManager.getInstance().savePlayRecord(updateRecord).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Boolean>() {
                        public Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.disposable = d;
                        }

                        @Override
                        public void onNext(Boolean success) {
                            // Only a successful save marks the stored record as synced, and a
                            // false result leaves its sync status unchanged.
                            if (success) {
                                Logger.info("lastPositionService", "uploadLastPosition: end , update is : " + RecordDbManager.obtainInstance().updatePlayRecordSynStatus(updateRecord));
                            } else {
                                Logger.info("lastPositionService", "uploadLastPosition: end , update is : " + success);
                            }
                            // The disposable kept from onSubscribe is released after the first
                            // result or an error, so no further emissions are handled.
                            DisposableUtils.disposeQuietly(disposable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error("lastPositionService", "uploadLastPosition: end , update is fail: " + e.toString());
                            DisposableUtils.disposeQuietly(disposable);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            Logger.warn("lastPositionService", e.toString());
        }
    }
}
