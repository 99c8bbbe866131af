/*
 * Tracks playback of one video into a PlayRecordManager. addRecord creates the model, or replaces
 * it when the video, subject or course identity changes, and copies the item's fields into it.
 * savePosition then turns each new position into an elapsed-time update and a resume-point update
 * on that model. lastPosition and lastSpeed link consecutive updates, and pendingFlag carries a
 * pause signal from setPaused into the next update. finish marks study as finished and refreshes
 * the model, and onRelease clears it; savePosition does nothing until addRecord has created a
 * model.
 */
package welmefen.playrecord;

import android.text.TextUtils;

import com.obdera.dlrecordlibrary.studyrecord.studycore.entity.RecordItem;

import welmefen.core.RecordController;
import welmefen.core.RecordLogger;
import welmefen.common.status.RecordStatusHelper;

/**
 * 播放记录跟踪器
 */
public class PlayRecordTracker implements RecordController {
    /**
     * When true, addRecord still fills the model's fields and sets isIgnoreRecord, but returns
     * before the three init calls.
     */
    public boolean skipUpload;
    /**
     * Counts savePosition calls that pass the equal-position and null-model checks, including
     * calls with position 0; on the sixth such call it wraps to 0 and clears the shared finished
     * status.
     */
    public int updateCount;
    /**
     * Position from the previous applied update, in the same unit savePosition receives; a call
     * with an equal position is ignored.
     */
    public long lastPosition;
    public float lastSpeed;
    /**
     * Set by setPaused, passed once into updateRecordTime and then cleared, so only the next
     * applied update sees a true value.
     */
    public boolean pendingFlag;
    public PlayRecordManager recordModel;

    @Override
    public void addRecord(RecordItem recordItem, int currentPosition, int duration, float speed) {
        try {
            RecordLogger.debug("WelmeFen", "onDisposeVideoStart: recordItem-->" + recordItem.toString() + "\n duration-->" + duration + "\n speed-->" + speed);
            if (recordModel == null) {
                recordModel = new PlayRecordManager();
            } else {
                // An existing model with an empty videoId, cwareName or cwareId is kept as is;
                // nothing changes until onRelease nulls it.
                if (isRecordInfoIncomplete()) {
                    return;
                } else if (!(recordModel.videoId.equals(recordItem.getVideoId()) &&
                        recordModel.cwareName.equals(recordItem.getEduSubjectId()) &&
                        recordModel.cwareId.equals(recordItem.getCourseId()))) {
                    // A different video, subject or course drops the old records and restarts the
                    // baseline at the new start point, so the first update measures from
                    // currentPosition and not from the previous video.
                    recordModel.clearRecords();
                    recordModel = new PlayRecordManager();
                    lastPosition = currentPosition;
                    lastSpeed = speed;
                } else {
                    // Same identity as the current model: a repeated start neither reinitializes
                    // the model nor resets the baseline.
                    return;
                }
            }
            recordModel.uid = recordItem.getUid();
            recordModel.videoId = recordItem.getVideoId();
            recordModel.cwareId = recordItem.getCourseId();
            recordModel.courseId = recordItem.getCwId();
            recordModel.videoName = recordItem.getCwareUrl();
            recordModel.deviceId = recordItem.getDeviceID();
            recordModel.rangeEnd = PlayRecordManager.toSeconds(duration);
            recordModel.cwareName = recordItem.getEduSubjectId();
            recordModel.subjectId = recordItem.getVideoName();
            recordModel.classId = recordItem.getCwareName();
            recordModel.recordType = recordItem.getCwareType();
            recordModel.isIgnoreRecord = skipUpload;
            if (skipUpload) {
                return;
            }
            recordModel.initRecordInfo();
            recordModel.initRecordTime(currentPosition, speed);
            recordModel.createPlayRecordKey(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recordProgress(int currentPosition, float speed) {

    }

    @Override
    public void savePosition(long position, float speed) {
        RecordLogger.debug("WelmeFen", "onDisposePositionUpdate: currentPosition-->" + position + "\n sp-->" + speed);
        // 当前进度与上次进度相同，则不更新数据
        if (lastPosition == position) {
            return;
        }

        if (recordModel == null) {
            RecordLogger.warn("WelmeFen", "startUpdateRecordInfo onNext: mRecordModel == null");
            return;
        }

        // 每更新5次重置一次完成状态
        if (updateCount >= 5) {
            updateCount = 0;
            RecordStatusHelper.setFinished(false);
        }
        // Incremented before the zero check, so position 0 still counts toward the reset of the
        // finished status.
        updateCount++;
        // Position 0 updates neither the model nor lastPosition, so the next update still measures
        // from the earlier baseline.
        if (position == 0) {
            return;
        }

        // Passing the previous position and speed along with the new ones lets the manager work
        // out the interval just played.
        recordModel.updateRecordTime(lastPosition, position, pendingFlag, speed, lastSpeed);
        if (pendingFlag) {
            pendingFlag = false;
        }
        recordModel.updateCurrentPosition(PlayRecordManager.toSeconds(position));
        recordModel.updateNextBeginTime(toSeconds(position));
        // The baseline moves only after an applied update, never on skipped calls.
        lastPosition = position;
        lastSpeed = speed;
    }

    @Override
    public void onPlayProgress(int currentPosition, float speed) {
        RecordLogger.debug("WelmeFen", "onDisposeSeekComplete: currentPosition-->" + currentPosition + "\n speed-->" + speed);
    }

    @Override
    public void finish() {
        RecordLogger.debug("WelmeFen", "disposeEnd: ");
        // The finished status is set before the model refresh, and it is set even when there is no
        // model.
        RecordStatusHelper.setFinished(true);
        if (recordModel != null) {
            recordModel.refreshRecord();
        }
    }

    public PlayRecordTracker(boolean skipUpload) {
        this.skipUpload = skipUpload;
    }

    @Override
    public void setPaused(boolean paused) {
        pendingFlag = paused;
    }

    /**
     * Integer division truncates, for example 2999 gives 2 and 3000 gives 3.
     */
    public final int toSeconds(long timeMillis) {
        int seconds = 0;
        try {
            seconds = ((int) timeMillis) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    @Override
    public void onRelease() {
        if (recordModel != null) {
            recordModel.clearRecords();
            // Nulling the model makes the next addRecord build a fresh one instead of comparing
            // identities.
            recordModel = null;
        }
    }

    /**
     * True when there is no model or any of its three identity fields is null or empty.
     */
    public final boolean isRecordInfoIncomplete() {
        return null == recordModel ||
                TextUtils.isEmpty(recordModel.videoId) ||
                TextUtils.isEmpty(recordModel.cwareName) ||
                TextUtils.isEmpty(recordModel.cwareId);
    }
}
