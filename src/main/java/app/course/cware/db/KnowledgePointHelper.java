/*
 * Tracks the courseware and video being played and loads that video's knowledge points from the
 * video DAO on background threads. init records the video, reports it to the CoursePlayController
 * singleton and starts a load that then builds KnowledgePointBean entries. findPointIdAt maps a
 * playback time to the point covering it, and release clears the tracked videos and resets the
 * TimePointManager.
 */
package app.course.cware.db;

import com.obdera.accmobile.pad.component.dao.CourseDatabase;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.component.entity.PointVideo;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.dlbizplayer.entity.KnowledgePointBean;

import app.core.BaseApplication;
import app.course.dao.VideoDao;
import app.course.note.TimePointManager;
import app.course.note.TimeUnits;
import biz.talroro.video.PrecisionMarketingHelper;
import app.core.util.ListUtil;
import framework.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KnowledgePointHelper {
    public Cware cware;
    public Video firstVideo;
    public Video currentVideo;
    public List<PointVideo> pointVideos;
    public final VideoDao videoDao;

    public KnowledgePointHelper() {
        CourseDatabase database = CourseDatabase.getDatabase(BaseApplication.appContext);
        videoDao = database.courseDao();
    }

    /**
     * Needs currentVideo to be non-null. Points are selected by the video's id, courseware id and
     * chapter id together.
     */
    private void loadPointVideos() {
        pointVideos = videoDao.listPointVideosByVideo(currentVideo.getVideoID(), currentVideo.getCwID(), currentVideo.getChapterID());
    }

    /**
     * Runs only when the marketing helper reports ready and points are loaded. Each non-null
     * point's start and end go through TimeFormatUtils.toSeconds and then TimeUnits.secondsToMs
     * into one KnowledgePointBean.
     */
    public final void buildKnowledgePoints() {
        if (PrecisionMarketingHelper.getInstance().isReady() && !ListUtil.isEmpty(pointVideos)) {
            ArrayList<KnowledgePointBean> beans = new ArrayList<>();
            for (PointVideo pointVideo : pointVideos) {
                if (pointVideo == null) {
                    continue;
                }
                // 一次性全部加载进去
                beans.add(new KnowledgePointBean(TimeUnits.secondsToMs(TimeFormatUtils.toSeconds(pointVideo.getPointTime())), TimeUnits.secondsToMs(TimeFormatUtils.toSeconds(pointVideo.getPointTimeEnd()))));
            }
        }
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    public Video getFirstVideo() {
        return firstVideo;
    }

    public String findPointIdAt(int seconds) {
        // The argument passes through TimeUnits.msToSeconds before any comparison. Points are
        // checked in list order and the first hit wins. A closed range matches inclusively, so
        // start 10 and end 20 match at 10 and at 20. An end of 0 matches only strictly after the
        // start: at 11, not at 10. No match or no points gives "".
        int time = TimeUnits.msToSeconds(seconds);
        if (pointVideos != null && pointVideos.size() > 0) {
            for (PointVideo point : pointVideos) {
                if (point == null) {
                    continue;
                }
                // 没有结束时间的知识点，只要超过开始时间即算命中
                int start = TimeFormatUtils.toSeconds(point.getPointTime());
                int end = TimeFormatUtils.toSeconds(point.getPointTimeEnd());
                if (end != 0) {
                    if (time >= start && time <= end) {
                        return point.getPointID();
                    }
                } else {
                    if (time > start) {
                        return point.getPointID();
                    }
                }
            }
        }
        return "";
    }

    // 异步加载
    public void loadPointsAsync() {
        // Each call makes a one-thread executor and shuts it down at once. shutdown still lets the
        // queued load finish, so pointVideos is replaced later from that thread.
        if (currentVideo != null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(this::loadPointVideos);
            executor.shutdown();
        }
    }

    /**
     * Also resets the shared TimePointManager, so its time points are dropped along with the
     * tracked videos.
     */
    public void release() {
        if (cware != null) {
            cware = null;
        }
        if (firstVideo != null) {
            firstVideo = null;
        }
        if (currentVideo != null) {
            currentVideo = null;
        }
        TimePointManager.getInstance().reset();
    }

    /**
     * A null video returns before any state changes. firstVideo keeps the first video given after
     * construction or release, so later calls only move currentVideo.
     */
    public void init(final Cware cw, final Video currentVideo) {
        if (currentVideo == null) {
            return;
        }
        cware = cw;
        this.currentVideo = currentVideo;
        if (firstVideo == null) {
            firstVideo = this.currentVideo;
        }
        // The controller singleton is told of the new video and marked unfinished before the
        // points load.
        CoursePlayController.getInstance().setCurrentVideo(this.currentVideo);
        CoursePlayController.getInstance().setFinished(false);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // currentVideo is read when the task runs. A later init loads for the newer video,
                // and a release before then skips the load.
                final Video video = KnowledgePointHelper.this.currentVideo;
                if (video == null) {
                    return;
                }
                pointVideos = videoDao.listPointVideosByVideo(video.getVideoID(), video.getCwID(), video.getChapterID());
                buildKnowledgePoints();
            }
        });
        executor.shutdown();
    }
}
