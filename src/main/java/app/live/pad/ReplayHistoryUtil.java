/*
 * Records replay study history for a logged-in user and reports how long a replay segment played.
 * recordHistory saves the study action and then reports the duration. Users who are not logged in
 * are skipped.
 */
package app.live.pad;

import com.obdera.modules.pad.livepadmodule.entity.HistoryEntity;

import app.res.ids2.history.LastPositionSyncTask;
import app.study.dao.StudyActionDao;
import app.player.task.TaskPlayDao;
import app.user.UserSession;

/** 录播历史记录类 */

public class ReplayHistoryUtil extends RecordUploader {


  public static void setHistoryMode(boolean zoomToLoop) {
    RecordUploader.uploadRecords(zoomToLoop, null);
  }

  /**
   * Does nothing unless a user is logged in. Otherwise it starts a LastPositionSyncTask with true
   * as its argument.
   */
  public static void uploadHistory() {
    if (!UserSession.isLogin()) {
      return;
    }
    LastPositionSyncTask task = new LastPositionSyncTask();
    task.execute(true);
  }

  public static void recordHistory(boolean http, String classId, String replayId, HistoryEntity mHistoryEntity, String recordId) {
    // 检查用户是否登录
    if (!UserSession.isLogin()) {
      return;
    }

    // 保存行为记录
    StudyActionDao.saveStudyAction(classId, replayId, mHistoryEntity, recordId);

    // 记录播放时长
    reportDuration(http, mHistoryEntity);
  }


  /**
   * Reports nothing when the entity is null or its span is empty or reversed. For example,
   * startTime 10 and endTime 25 report a play time of 15.
   */
  public static void reportDuration(boolean http, HistoryEntity mHistoryEntity) {
    if (mHistoryEntity == null || mHistoryEntity.startTime >= mHistoryEntity.endTime) {
      return;
    }

    int play_time = (int) (Math.ceil((float) (mHistoryEntity.endTime - mHistoryEntity.startTime)));
    TaskPlayDao.savePlayTime(UserSession.getUusid(), http ? "" : "", "1",
            http ? "1" : "0", play_time);
  }
}
