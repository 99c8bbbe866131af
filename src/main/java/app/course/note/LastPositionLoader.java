/*
 * Finds the video or courseware the user last studied, as named by a LastPosition, and reports it
 * through a callback together with a live flag. Each open method first checks local data; if any
 * exists it searches that, otherwise it loads from the network when connected, or shows a no-cache
 * toast when offline. The video path searches parts from VideoDao or from CoursePlayController.
 * The courseware path reads the Room course DAO on a private single-thread executor, and the
 * matching step is then handed to ThreadUtil's executor before the callback runs.
 */
package app.course.note;

import android.content.Context;

import com.obdera.accmobile.pad.component.dao.CourseDatabase;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.entity.LastPosition;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import app.common.util.ToastUtils;
import app.core.BaseApplication;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.ThreadUtil;
import app.core.framework.util.ToastUtil;
import app.course.res.StringResources;
import app.course.cware.db.CoursePlayController;
import app.course.cware.db.CwareLoader;
import app.course.cware.db.RequestType;
import app.course.cware.db.VideoDao;
import app.user.UserSession;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 课程视频加载：先判断缓存，没有再尝试联网调用
 */
public class LastPositionLoader {

    /**
     * Created when the class is first used, so BaseApplication.appContext must already be set by
     * then.
     */
    public static final app.course.dao.VideoDao courseDao = CourseDatabase.getDatabase(
            BaseApplication.appContext).courseDao();

    /**
     * With a single thread, openCware requests run one at a time in the order they were submitted.
     */
    private static final ExecutorService CWARE_EXECUTOR = Executors.newSingleThreadExecutor();

    public interface VideoCallback {
        void onResult(boolean isLive, Video video);

    }

    public interface CwareCallback {
        void onResult(boolean isLive, Cware cware);
    }

    /**
     * 打开视频课程
     * @param context 上下文
     * @param cwareId 课件id
     * @param videoId 视频id
     * @param lastPosition 上次学习位置
     * @param callback 回调
     */
    public static void openLastVideo(Context context, String cwareId, String videoId, LastPosition lastPosition,
                                     VideoCallback callback) {
        // This only decides whether any cached part exists; openVideoFromCache reads the parts
        // again itself.
        List<VideoPart> parts = VideoDao.selectParts(cwareId, videoId, false, 0);
        if (parts == null || parts.size() <= 0) {
            if (!NetworkUtil.isConnected(context)) {
                ToastUtil.show(context, StringResources.course_no_cache_data);
            } else {
                // loadChapters hands the fetched parts to the same search that cached data goes
                // through.
                loadVideoFromNetwork(cwareId, lastPosition, callback);
            }
        } else {
            openVideoFromCache(cwareId, videoId, lastPosition, callback);
        }
    }

    public static void openVideoFromCache(String cwareId, String videoId, LastPosition lastPosition, VideoCallback callback) {
        List<VideoPart> parts = VideoDao.selectParts(cwareId, videoId, false, 0);
        findVideoAndNotify(parts, lastPosition, callback);
    }

    public static void loadVideoFromNetwork(String cwareId, LastPosition lastPosition, VideoCallback callback) {
        CoursePlayController.getInstance().loadChapters(cwareId, list ->
                findVideoAndNotify(list, lastPosition, callback));
    }

    public static void findVideoAndNotify(List<VideoPart> parts, LastPosition lastPosition, VideoCallback callback) {
        Video currentVideo = null;
        boolean isLive = false;
        if (parts != null && parts.size() > 0) {
            for (int i = 0; i < parts.size(); i++) {
                List<Video> videos = parts.get(i).getVideoList();
                if (videos != null && videos.size() > 0) {
                    for (int j = 0; j < videos.size(); j++) {
                        Video video = videos.get(j);
                        // Every part and video is scanned without stopping, so if the ID appears
                        // more than once the last match is returned, and isLive stays true once
                        // any match had backType "1".
                        if (video.getVideoID().equals(lastPosition.getVideoID())) {
                            if ("1".equals(video.getBackType())) {
                                isLive = true;
                            }
                            currentVideo = video;
                        }
                    }
                }
            }
        }
        // Called even when nothing matched, with false and null, so callers must handle a null
        // video.
        callback.onResult(isLive, currentVideo);
    }

    public static void openCware(Context context, String eduSubjectId, LastPosition lastPosition, CwareCallback callback) {
        // Each call runs on a shared single-thread executor so the DAO query runs off the caller's
        // thread. When offline with no cache, only a toast is posted and the callback is never
        // called.
        CWARE_EXECUTOR.execute(() -> {
            List<Cware> cwares = courseDao.listCwares(UserSession.getUusid(), eduSubjectId);
            if (!ListUtil.isEmpty(cwares)) {
                openCwareFromCache(eduSubjectId, lastPosition, callback);
            } else {
                if (!NetworkUtil.isConnected(context)) {
                    ThreadUtil.getExecutor().execute(() ->
                            ToastUtils.show(StringResources.course_no_cache_data));
                } else {
                    loadCwareFromNetwork(eduSubjectId, lastPosition, callback);
                }
            }
        });
    }

    public static void openCwareFromCache(String eduSubjectId, LastPosition lastPosition, CwareCallback callback) {
        List<Cware> cwares = courseDao.listCwares(UserSession.getUusid(), eduSubjectId);
        findCwareAndNotify(cwares, lastPosition, callback);
    }

    public static void loadCwareFromNetwork(String eduSubjectId, LastPosition lastPosition, CwareCallback callback) {
        // The subject ID is added to the shared RequestType.CWARE before that type is handed to
        // the loader.
        RequestType.CWARE.addParam("eduSubjectID", eduSubjectId);
        CwareLoader loader = new CwareLoader(
                RequestType.CWARE,
                result -> {
                    // On failure or null data the callback is not called at all.
                    if (result.getSuccess() && result.getData() != null) {
                        findCwareAndNotify(result.getData(), lastPosition, callback);
                    }
                });
        loader.start();
    }

    public static void findCwareAndNotify(List<Cware> cwares, LastPosition lastPosition, CwareCallback callback) {
        ThreadUtil.getExecutor().execute(() -> {
            Cware currentCware = null;
            boolean isLive = false;
            if (cwares != null && cwares.size() > 0) {
                for (int i = 0; i < cwares.size(); i++) {
                    Cware cware = cwares.get(i);
                    // A matching ID alone is not enough: the courseware is returned only when
                    // specialFlag is 4 or 7 and highClass is "1", and it is then also marked live.
                    // For example, a match with specialFlag 4 and highClass "1" yields true and
                    // the cware, while the same ID with specialFlag 2 yields false and null.
                    if (cware.getCwareID().equals(lastPosition.getCwareID())) {
                        int specialFlag = cware.getSpecialFlag();
                        String highClass = cware.getHighClass();
                        if (specialFlag == 4 || specialFlag == 7) {
                            if ("1".equals(highClass)) {
                                isLive = true;
                                currentCware = cware;
                            }
                        }
                    }
                }
            }
            callback.onResult(isLive, currentCware);
        });
    }
}
