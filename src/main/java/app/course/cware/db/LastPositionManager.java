/*
 * Converts between the continue-watching LastPosition model and the play-record library's
 * PlayRecordKeyItem, and routes reads and writes of those records. Lookups query RecordDbManager
 * for the signed-in user and pass the result through toLastPosition, which fills in names and an
 * image from local course tables. queryLastPositionForUser checks the user's records on an I/O
 * thread and keeps only those whose courseware is still valid. It hands the first record with a
 * courseware URL to the callback on the main thread. saveLastPosition stamps the current user,
 * stores and possibly uploads the record, then updates the local history table.
 */
package app.course.cware.db;

import android.text.TextUtils;

import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.BaseApplication;
import app.course.CourseApi;
import app.course.dao.VideoDao;
import app.lib.base.util.HOTimeFormat;
import h.f.b0.f.log.Logger;
import app.player.device.DisposableUtil;
import welmefen.playrecord.RecordClientManager;
import welmefen.playrecord.RecordDbManager;

import com.obdera.accmobile.pad.component.dao.CourseDatabase;
import com.obdera.accmobile.pad.course.entity.LastPosition;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.PlayRecordKeyItem;

import org.json.JSONObject;

public class LastPositionManager {

    /**
     * Created once at class load from the application instance and shared by every static method
     * here.
     */
    public static VideoDao courseDao = CourseDatabase.getDatabase(BaseApplication.getInstance()).courseDao();

    /**
     * Delegates to toLastPosition; the given flag becomes the position's buy state.
     */
    public static LastPosition toLastPositionWithBuyFlag(boolean buyFlag, PlayRecordKeyItem recordKeyItem) {
        LastPosition lastPosition = toLastPosition(buyFlag, recordKeyItem);
        return lastPosition;
    }

    public static VideoDao getCourseDao() {
        return courseDao;
    }

    /**
     * 根据课件视频id查找对应的播放记录
     *
     * @param videoId 课件视频ID
     * @return 播放记录
     */
    public static LastPosition findLastPositionByVideo(String videoId) {
        // Gets the newest record for this video under the current session's uid. A null result
        // gives null from toLastPosition, and the buy flag is always true on this path.
        PlayRecordKeyItem recordKeyItem = RecordDbManager.obtainInstance().queryLatestPlayRecord(videoId, UserSession.getUid());
        return toLastPosition(true, recordKeyItem);
    }

    public static LastPosition findLastPositionByCourse(String courseId) {
        // Same as the video lookup, but keyed by courseId through queryPlayRecordByEduSubject.
        PlayRecordKeyItem recordKeyItem = RecordDbManager.obtainInstance().queryPlayRecordByEduSubject(courseId, UserSession.getUid());
        return toLastPosition(true, recordKeyItem);
    }

    /**
     * 返回最新的账号下继续学习的记录
     */
    public static void queryLastPositionForUser(final io.reactivex.functions.Consumer<LastPosition> callback) {
        // A logged-out user gets no callback at all, not even null.
        if (!UserSession.isLogin()) {
            return;
        }
        try {
            // The record list is fetched on the calling thread while the Observable is being
            // built; subscribeOn moves only the per-record checks to the io scheduler. An
            // exception while building the chain is logged and swallowed, and the callback is not
            // called.
            io.reactivex.Observable.fromIterable(RecordDbManager.obtainInstance().queryPlayRecordsByUid(null, UserSession.getUid()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .concatMap(new io.reactivex.functions.Function<PlayRecordKeyItem, io.reactivex.ObservableSource<PlayRecordKeyItem>>() {
                        @Override
                        public io.reactivex.ObservableSource<PlayRecordKeyItem> apply(final PlayRecordKeyItem recordKeyItem) throws Exception {
                            if (recordKeyItem != null) {
                                // When the course table has an end date, validity is decided by
                                // HOTimeFormat.isBeyond alone. A true result keeps the record;
                                // otherwise an empty PlayRecordKeyItem is emitted in its place.
                                String endDate = getCourseDao().queryEndDate(recordKeyItem.getCwId());
                                if (!TextUtils.isEmpty(endDate)) {
                                    boolean beyond = HOTimeFormat.isBeyond(endDate);
                                    return beyond ? io.reactivex.Observable.just(recordKeyItem) : io.reactivex.Observable.just(new PlayRecordKeyItem());
                                } else {
                                    // With no end date, the record is kept if the local courseware
                                    // table already lists this courseware for the user. Otherwise
                                    // the course's courseware list is fetched and parsed into
                                    // storage, and the same check is repeated in map.
                                    if (CourseCwareDao.hasCware(recordKeyItem.getEduSubjectID(), recordKeyItem.getCwareId(), UserSession.getUid())) {
                                        return io.reactivex.Observable.just(recordKeyItem);
                                    } else {
                                        return CourseApi.getInstance().getUserWareBySubjectId(recordKeyItem.getEduSubjectID())
                                                .doOnNext(new io.reactivex.functions.Consumer<String>() {
                                                    @Override
                                                    public void accept(String s) throws Exception {
                                                        // A response without a result object skips parsing,
                                                        // so the repeated check below runs against the
                                                        // unchanged local table.
                                                        JSONObject json = new JSONObject(s).optJSONObject("result");
                                                        if (json == null) {
                                                            return;
                                                        }
                                                        CwareListParser cwareListParser = new CwareListParser();
                                                        cwareListParser.parseCwareList(json.toString(), recordKeyItem.getEduSubjectID());
                                                    }
                                                }).map(new io.reactivex.functions.Function<String, PlayRecordKeyItem>() {

                                                        @Override
                                                        public PlayRecordKeyItem apply(String s) throws Exception {
                                                            if (CourseCwareDao.hasCware(recordKeyItem.getEduSubjectID(), recordKeyItem.getCwareId(), UserSession.getUid())) {
                                                                return recordKeyItem;
                                                            } else {
                                                                return new PlayRecordKeyItem();
                                                            }
                                                        }
                                                });
                                    }
                                }
                            } else {
                                // A null record becomes an empty item instead of a null emission,
                                // which RxJava 2 rejects with an error.
                                return io.reactivex.Observable.just(new PlayRecordKeyItem());
                            }
                        }
                    }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<PlayRecordKeyItem>() {
                        private io.reactivex.disposables.Disposable disposable;

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(PlayRecordKeyItem recordKeyItem) {
                            // Items without a courseware URL are skipped. The first item that has
                            // one disposes the subscription, which drops later records and any
                            // pending network check, so onNext calls the callback at most once.
                            if (!TextUtils.isEmpty(recordKeyItem.getCwareUrl())) {
                                DisposableUtil.dispose(disposable);
                                try {
                                    callback.accept(toLastPositionWithBuyFlag(true, recordKeyItem));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Any failure in the chain, such as a network or JSON parsing error,
                            // reports null to the callback. If no item passes, the stream simply
                            // completes and the callback is never called.
                            DisposableUtil.dispose(disposable);
                            try {
                                callback.accept(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
        } catch (Exception e) {
            Logger.e("RecordDBManager", "getLastpositionByUser is fail,because is : " + e.toString());
        }
    }

    /**
     * Returns the stored resume position for this courseware and video under the current user, or
     * 0 when the lookup throws.
     */
    public static int updateVideoTime(String cwareId, String videoId) {
        try {
            return RecordDbManager.obtainInstance().getNextBeginTime2(cwareId, videoId, UserSession.getUid());
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * nextBegineTime is passed as its decimal string because the record item stores it as text.
     * The buy flag, cwareName, cwareImg and recordDate are not carried into the item.
     */
    public static PlayRecordKeyItem toPlayRecordKeyItem(LastPosition lastPosition) {

        if (lastPosition == null) {
            return null;
        }

        return new PlayRecordKeyItem(
                lastPosition.getUid(), lastPosition.getVideoID(), lastPosition.getCwareID(),
                lastPosition.getUpdateTime(), String.valueOf(lastPosition.getNextBegineTime()),
                lastPosition.getCwareUrl(), lastPosition.getSynstatus(), lastPosition.getEduSubjectID(),
                lastPosition.getVideoName(), lastPosition.getCwID()
        );
    }

    /**
     * All fields are copied inside one try block. A failure partway through leaves the remaining
     * fields unset but still returns the partly filled object. For example, a next-begin value of
     * "12a" makes Integer.valueOf throw NumberFormatException, and the result carries only the buy
     * flag, cwareID and videoID.
     */
    public static LastPosition toLastPosition(boolean mPlayBuy, PlayRecordKeyItem recordKeyItem) {

        if (recordKeyItem == null) {
            return null;
        }
        LastPosition lastPosition = new LastPosition();
        try {
            lastPosition.setBuy(mPlayBuy);
            lastPosition.setCwareID(recordKeyItem.getCwareId());
            lastPosition.setVideoID(recordKeyItem.getVideoId());
            lastPosition.setNextBegineTime(Integer.valueOf(recordKeyItem.getNextBeginTime()));
            lastPosition.setUpdateTime(recordKeyItem.getUpdateTime());
            lastPosition.setRecordDate(recordKeyItem.getUpdateTime());
            lastPosition.setCwareID(recordKeyItem.getCwareId());
            lastPosition.setCwareUrl(recordKeyItem.getCwareUrl());
            lastPosition.setCwID(recordKeyItem.getCwId());

            // The name and image lookups use the trimmed cwID, or an empty string when cwID is
            // null. Names found in the local tables take precedence, and the record's own names
            // are only the fallback.
            String cwareName = CourseCwareDao.getCwareName(lastPosition.getCwID() != null ? lastPosition.getCwID().trim() : "");
            lastPosition.setCwareName(TextUtils.isEmpty(cwareName) ? recordKeyItem.getCwareName() : cwareName);

            String videoName = app.course.cware.db.VideoDao.getVideoName(lastPosition.getVideoID(), lastPosition.getCwID() != null ? lastPosition.getCwID().trim() : "");

            if (!TextUtils.isEmpty(videoName)) {
                lastPosition.setVideoName(videoName);
            } else {
                lastPosition.setVideoName(recordKeyItem.getVideoName());
            }
            lastPosition.setCwareImg(CourseCwareDao.getCwareImage(lastPosition.getCwID() != null ? lastPosition.getCwID().trim() : ""));
            lastPosition.setEduSubjectID(recordKeyItem.getEduSubjectID());
            lastPosition.setSynstatus(recordKeyItem.getSynStatus());

            // uid comes from the current session, not from the record.
            lastPosition.setUid(UserSession.getUid());
        } catch (Exception e) {
            Logger.w("lastPositionService", e.toString());
        }
        return lastPosition;
    }

    /**
     * 保存继续学习的记录, 同时更新record表
     */
    public static void saveLastPosition(LastPosition lastPosition) {

        try {
            if (lastPosition == null) {
                Logger.e("history","updateLastPosition lastPosition empty ");
                return;
            }
            // The current user's uid overrides whatever uid the caller set, before anything is
            // stored.
            lastPosition.setUid(UserSession.getUid());
            uploadLastPosition(lastPosition);

            // Runs as soon as uploadLastPosition returns, even if saving failed there, because
            // that method catches its own exceptions; an upload may still be in flight on the io
            // thread.
            HistoryUpdater.updateLastPosition(lastPosition.getCwareID(),lastPosition.getVideoID(),lastPosition.getNextBegineTime(),lastPosition.getUpdateTime());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("history", e.toString());
        }
    }

    public static void uploadLastPosition(LastPosition lastPosition) {

        try {
            PlayRecordKeyItem recordKeyItem = toPlayRecordKeyItem(lastPosition);
            // Processing continues only after a successful local save. What is sent is the updated
            // record read back from the store, not the item that was passed in.
            if (RecordDbManager.obtainInstance().savePlayRecord(recordKeyItem)) {
                final PlayRecordKeyItem updateKeyItem = RecordDbManager.obtainInstance().getUpdatePlayRecord(recordKeyItem);

                // When an upload frequency is configured, a position is sent right away only if it
                // is flagged uploadNow. A null position is also sent.
                if (PreferenceStore.getInstance4().hasUploadFrequency() && lastPosition != null && !lastPosition.isUploadNow()) {
                    return;
                }

                if (PreferenceStore.getInstance4().hasUploadFrequency()) {

                    RecordClientManager.getInstance().savePlayRecord(updateKeyItem)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer<Boolean>() {
                        private io.reactivex.disposables.Disposable disposable;

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Boolean savePlayRecord) {
                            // A true server result updates the local sync status and logs that
                            // outcome; a false result logs false and leaves the status unchanged.
                            Logger.i("lastPositionService", "uploadLastPosition: end , update is : " + (savePlayRecord ? RecordDbManager.obtainInstance().updatePlayRecordSynStatus(updateKeyItem) : savePlayRecord));
                            DisposableUtil.dispose(disposable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("lastPositionService", "uploadLastPosition: end , update is fail: " + e.toString());
                            DisposableUtil.dispose(disposable);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                } else {
                    // Without a configured upload frequency, every successfully saved record is
                    // handed to uploadSinglePlayRecord.
                    RecordClientManager.getInstance().uploadSinglePlayRecord(updateKeyItem);
                }
            }

        } catch (Exception e) {
            Logger.w("lastPositionService", e.toString());
        }
    }
}
