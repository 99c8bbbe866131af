/*
 * Holds the identifiers and last position of one education study session and persists them through
 * save(boolean). A normal save writes an incremented study row and the play position through
 * EduRecordDBManager. A save with isStartNew instead snapshots the user's stored row keys, uploads
 * the rows as XML and, on success, deletes only the snapshotted rows. Construction registers the
 * instance with RecordStatusHelper.
 */
package welmefen.edu;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import welmefen.core.RecordLogger;
import welmefen.common.status.RecordSaver;
import welmefen.common.status.RecordStatusHelper;
import welmefen.playrecord.PlayRecordManager;

import java.util.Date;
import java.util.List;

/**
 * des:继教记录model
 */
public class EducationRecordModel implements RecordSaver {

    public String uid;
    public String videoId;
    public String courseId;
    public String deviceId;
    public String videoName;
    public String cwareName;
    public final String tag = "EducationRecordModel";
    public String position;

    public EducationRecordModel() {
        RecordStatusHelper.register(this);
    }

    @Override
    public void save(boolean isStartNew) {
        saveRecord(isStartNew);
    }

    public final void saveRecord(boolean isStartNew) {
        final EduRecordDBManager dbManager = EduRecordDBManager.getInstance();
        // When the manager's enabled flag is true, nothing is saved or uploaded.
        if (dbManager.isEnabled()) {
            return;
        }

        try {
            // isStartNew uploads every stored study record of this uid and deletes the uploaded
            // ones locally only after the server reports success.
            if (isStartNew) {
                // Keys are taken before the XML is built, so rows written after the snapshot are
                // not matched and survive the later delete.
                final List<String[]> uploaded = dbManager.getStudyRecordKeys(uid);
                EduRecordClientManager.getInstance()
                        .uploadStudyRecord(dbManager.getStudyRecordXml(deviceId, dbManager.getUid(), uid))
                        .subscribe(new Observer<Boolean>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    if (dbManager != null) {
                                        dbManager.deleteUploadedRecords(uid, uploaded);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                RecordLogger.debug(tag, "refreshRecord: end ,fail: " + throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // The date is formatted as yyyy-MM-dd HH:mm:ss. position is the seconds string set
                // by setPosition and is still null if no position arrived.
                dbManager.saveStudyRecord(videoId, courseId, uid, PlayRecordManager.formatDateTime(new Date()), position);
                dbManager.saveOrUpdatePlayRecord(position, videoId, courseId, uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void release() {

    }
}
