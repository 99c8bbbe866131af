/*
 * Tracks one education study record per video and course for the player. addRecord builds an
 * EducationRecordModel from a RecordItem; switching to a different video or course releases the
 * old model and builds a new one. savePosition keeps the model's position in whole seconds and
 * clears the shared paused status, which finish sets again. Saving happens through the model,
 * which registers with RecordStatusHelper when it is constructed.
 */
package welmefen.edu;

import android.text.TextUtils;

import com.obdera.dlrecordlibrary.studyrecord.studycore.entity.RecordItem;

import welmefen.core.RecordController;
import welmefen.common.status.RecordStatusHelper;
import welmefen.playrecord.PlayRecordManager;

public class EduPlayerRecordListener implements RecordController {
    /**
     * Volatile so that a model swapped in by addRecord or cleared by onRelease is seen by other
     * threads. It stays null until the first non-null item arrives.
     */
    public volatile EducationRecordModel recordModel;
    public boolean isEduRecord;
    public long lastPosition;

    public EduPlayerRecordListener(boolean isEduRecord) {
        this.isEduRecord = isEduRecord;
    }

    @Override
    public void recordProgress(int progress, float speed) {

    }

    @Override
    public void savePosition(long position, float speed) {
        // A repeated report of the same millisecond position is ignored, so a stalled player does
        // not keep resetting the paused status.
        if (lastPosition == position) {
            return;
        }
        lastPosition = position;
        RecordStatusHelper.setPaused(false);
        if (recordModel != null) {
            // The position is stored in seconds as text: 125400 ms becomes "125".
            recordModel.setPosition(String.valueOf(PlayRecordManager.toSeconds(lastPosition)));
        }
    }

    @Override
    public void onPlayProgress(int currentPosition, float currentSpeed) {

    }

    @Override
    public void addRecord(RecordItem item, int uploadTime, int status, float currentSpeed) {
        if (item == null) {
            return;
        }
        if (recordModel == null) {
            recordModel = new EducationRecordModel();
        } else {
            // The same video and course mean the same record, so the existing model and its
            // position are kept. An empty id in the current model always leads to a new model.
            if (!TextUtils.isEmpty(recordModel.videoId) && !TextUtils.isEmpty(recordModel.courseId)) {
                if (recordModel.videoId.equals(item.getVideoId()) && recordModel.courseId.equals(item.getCourseId())) {
                    return;
                }
            }
            onRelease();
            recordModel = new EducationRecordModel();
        }
        recordModel.uid = item.getUid();
        recordModel.videoId = item.getVideoId();
        recordModel.courseId = item.getCourseId();
        recordModel.deviceId = item.getDeviceID();
        recordModel.videoName = item.getVideoName();
        recordModel.cwareName = item.getCwareName();
    }

    @Override
    public void finish() {
        RecordStatusHelper.setPaused(true);
    }

    @Override
    public void onRelease() {
        if (recordModel != null) {
            recordModel.release();
            recordModel = null;
        }
    }

    @Override
    public void setPaused(boolean paused) {

    }
}
