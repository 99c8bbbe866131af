/*
 * Turns a courseware, a video and the resume point into a LastPosition, serializes lists of them
 * to JSON for history sync, and routes a saved position to one of three stores. save builds the
 * record and, for positive resume times, sends bought items through tracker 1 of TrackerManager.
 * Unbought items go straight to the free-position table, and free items become a time update in
 * the history table. DatabaseTracker.uploadItems uses toJson to build its payload.
 */
package app.live.pad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.res.ids2.history.SyncHistoryRequest.SyncCallback;
import app.study.dao.HistoryDao;
import app.study.dao.LastPositionFreeDao;
import history.cache.TrackerManager;
import h.f.b0.f.log.Logger;
import com.obdera.modules.pad.livepadmodule.entity.Cware;
import com.obdera.accmobile.pad.course.entity.LastPosition;
import com.obdera.modules.pad.livepadmodule.entity.NextBeginTimeEntity;
import com.obdera.modules.pad.livepadmodule.entity.Video;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionBuilder {

    /**
     * nbt, cware and video must be non-null. Every field is copied as is, except that the name
     * falls back to the mobile title when the courseware name is empty and the title is not;
     * synstatus is set to "0".
     */
    public static LastPosition build(
            @NonNull NextBeginTimeEntity nbt,
            @NonNull Cware cware,
            @NonNull Video video,
            @NonNull String eduSubjectId
    ) {

        LastPosition lastPosition = new LastPosition();
        lastPosition.setCwareID(cware.getCwareID());
        lastPosition.setNextBegineTime(nbt.getNextBeginTime());
        lastPosition.setCwID(cware.getCwID());
        lastPosition.setCwareUrl(cware.getCwareUrl());
        lastPosition.setUpdateTime(nbt.getUpdateTime());
        lastPosition.setVideoID(video.getVideoID());
        lastPosition.setEduSubjectID(eduSubjectId);
        String cwareName = cware.getCwareName();
        if (TextUtils.isEmpty(cwareName) && !TextUtils.isEmpty(cware.getMobileTitle())) {
            cwareName = cware.getMobileTitle();
        }
        lastPosition.setCwareName(cwareName);
        lastPosition.setVideoName(video.getVideoName());
        lastPosition.setCwareImg(cware.getCwareImg());
        lastPosition.setSynstatus("0");
        return lastPosition;
    }

    public static String toJson(List<LastPosition> lastPositions) {
        // A null list gives an empty string and an empty list gives {"history":[]}. Each entry
        // carries six fields at its list index, and a JSONException is printed and leaves the
        // result as {}.
        if (lastPositions == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (int i = 0, j = lastPositions.size(); i < j; i++) {
                JSONObject object = new JSONObject();
                object.put("uid", lastPositions.get(i).getUid());
                object.put("cwareid", lastPositions.get(i).getCwareID());
                object.put("videoid", lastPositions.get(i).getVideoID());
                object.put("nextBegineTime", lastPositions.get(i).getNextBegineTime());
                object.put("updateTime", lastPositions.get(i).getUpdateTime());
                object.put("cwareUrl", lastPositions.get(i).getCwareUrl());
                array.put(i, object);
            }
            json.put("history", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static void save(
            boolean isBuy,
            NextBeginTimeEntity nbt,
            Cware cware,
            Video video,
            String eduSubjectId,
            boolean free,
            boolean uploadNow
    ) {
        // nbt must be non-null whenever cware and a subject id are present, because build reads
        // it.
        if (video == null) {
            Logger.info("history", "暂无当前播放视频");
            Logger.error("history", "暂无当前播放视频");
            return;
        }
        if (cware != null && !TextUtils.isEmpty(eduSubjectId)) {
            LastPosition pt = build(nbt, cware, video, eduSubjectId);
            pt.setUploadNow(uploadNow);
            Logger.debug("history", "saveNextBegintime:" + pt.toString());
            // Only a positive resume time is stored; zero or negative times are built and logged,
            // then dropped.
            if (nbt.getNextBeginTime() > 0) {
                if (!free) {
                    if (isBuy) {
                        pt.setBuy(true);
                        // The uploadNow value set above matters only on this path, where
                        // TrackerBase.saveItem uses it to decide whether to schedule an upload.
                        TrackerManager.post(1, pt);
                    } else {
                        pt.setBuy(false);
                        LastPositionFreeDao.saveLastPosition(pt);
                    }
                } else {
                    HistoryDao.updateLastPositionForTime(
                            pt.getCwareID(), pt.getVideoID(), pt.getNextBegineTime(), pt.getUpdateTime());
                }

            }
        } else {
            Logger.info("history", "subject为空");
            Logger.error("history", "subject为空");
        }
    }

    public static void notifyDone(SyncCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
