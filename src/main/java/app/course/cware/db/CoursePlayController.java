/*
 * Holds the playback state of a course screen in a lazily created singleton. init reads the
 * courseware, target video id and download flag from an Intent and fills blank courseware fields
 * from the local database. prepareFirstVideo then picks the video to start with, and loadChapters
 * fetches the chapter list from the server and turns it into VideoPart objects for a listener.
 * Other classes push the playing video and the finished flag through the setters, and
 * getVideoPosition maps that video back to its chapter index. Rx subscriptions are gathered in one
 * CompositeDisposable.
 */
package app.course.cware.db;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obdera.accmobile.pad.component.dao.CourseDatabase;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.entity.ChaptersVideoBean;
import com.obdera.accmobile.pad.course.entity.ChaptersVideoBean.Result.Chapterlist;
import com.obdera.accmobile.pad.course.entity.ChaptersVideoBean.Result.Chapterlist.VideoChapterList;
import com.obdera.accmobile.pad.course.entity.LastPosition;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoDefinitionBean;
import com.obdera.accmobile.pad.course.entity.VideoPart;
import com.obdera.baselib.entity.BaseBean;

import app.core.BaseApplication;
import app.course.CourseApi;
import app.course.note.VideoConverter;
import app.course.note.VideoIndexFinder;
import app.course.dao.VideoDao;
import app.course.res.StringResources;
import app.common.util.ResourceUtils;
import app.util.GsonHelper;
import app.user.UserSession;
import player.settings.PlayerSettings;
import h.f.b0.f.log.Logger;
import debug.DebugLogger;
import app.core.util.ListUtil;
import app.core.util.StringUtils;
import framework.util.TimeFormatUtils;
import app.core.framework.util.ToastUtil2;
import org.simple.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 课程播放模块
public class CoursePlayController {
    /**
     * Static, so fields set by an earlier init remain for the next user of getInstance until they
     * are overwritten.
     */
    public static CoursePlayController instance;
    public Context context;
    public Cware cware;
    public Video selectedVideo;
    public List<VideoPart> videoParts;
    public boolean isDownload = false;//是否是下载的课程
    public Video currentVideo;
    public boolean isFinished;
    public String tag = "CoursePlayeControll";
    public String courseId;
    public CompositeDisposable disposables;//用来统一管理订阅关系
    public int partIndex = 0;//当前播放的是第几章
    public String videoId;//上一次页面视频id
    public String eduSubjectId;//课程id
    public final int defaultMode = 1;
    public boolean ready;
    public int count;
    public VideoDao videoDao;
    public int source;

    /**
     * Created on the first call; synchronized so two threads cannot each build an instance and
     * register two objects with EventBus.
     */
    public static synchronized CoursePlayController getInstance() {
        if (instance == null) {
            instance = new CoursePlayController();
        }
        return instance;
    }

    /**
     * The container is created on demand, so subscriptions can be added before anything else is
     * set up.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Takes the video DAO from the application-wide CourseDatabase and registers this object with
     * the default EventBus, so each construction adds one more subscriber.
     */
    public CoursePlayController() {
        videoDao = CourseDatabase.getDatabase(BaseApplication.getInstance()).courseDao();
        count = 0;
        EventBus.getDefault().register(this);
    }

    public Cware getCware() {
        return cware;
    }

    public Video getSelectedVideo() {
        return selectedVideo;
    }

    /**
     * Index of the chapter in videoParts that holds currentVideo, as found by VideoIndexFinder; 0
     * when no video is set.
     */
    public int getVideoPosition() {
        if (currentVideo != null) {
            return VideoIndexFinder.findPartIndexByVideoId(videoParts, currentVideo.getVideoID());
        }
        return 0;
    }

    public String getCourseId() {
        return courseId;
    }

    public List<VideoPart> getPartList() {
        return videoParts;
    }

    // 检查是否需要设置其他清晰度
    public void checkDefinitionThenRun(final Consumer<View> callback, final View view) {
        // Requires cware to be set, since its id is read before the request. The callback runs
        // with view only when applyDefinition enabled at least one definition, and a failed
        // request shows the network error toast instead.
        addDisposable(CourseApi.getInstance().getVideoEffectData(cware.getCwareID()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //把视频的清晰度加入到playsettings
                if (applyDefinition(s)) {
                    if (callback != null) {
                        callback.accept(view);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil2.showToast(context, ResourceUtils.getString(StringResources.net_error_msg));
            }
        }));
    }

    /*** 把视频的清晰度加入到playsettings*/
    public static boolean applyDefinition(String s) throws Exception {
        // Each non-empty field turns on one player setting: FHD enables FlashH, HD enables FlashG
        // and SD enables FlashK. For example, HD set with FHD and SD empty enables only FlashG and
        // returns true. Empty input or a missing result returns false, and nothing here turns a
        // setting off.
        if (!TextUtils.isEmpty(s)) {
            BaseBean<VideoDefinitionBean.VideoDefinitionInfo> result = GsonHelper.getInstance().fromJson2(VideoDefinitionBean.class, s);

            // 设置视频清晰度
            if (result != null && result.getResult() != null) {
                VideoDefinitionBean.VideoDefinitionInfo bean = result.getResult();

                boolean flag = false;
                if (StringUtils.isNotEmpty(bean.getFHD())) {
                    flag = true;
                    PlayerSettings.getInstance().enableFlashHSupport();
                }
                if (StringUtils.isNotEmpty(bean.getHD())) {
                    flag = true;
                    PlayerSettings.getInstance().enableFlashGSupport();
                }
                if (StringUtils.isNotEmpty(bean.getSD())) {
                    flag = true;
                    PlayerSettings.getInstance().enableFlashKSupport();
                }

                return flag;
            }
        }

        return false;
    }


    /**
     * 从intent中读取课件、视频id等信息
     */
    public void init(Intent intent, Context context, int source) {
        // 接收intent
        if (intent != null) {
            // 这里取出来的cware可能没有全部的数据，需要用数据库中的课件信息补全
            cware = intent.getParcelableExtra("cware");
            if (cware != null) {
                eduSubjectId = cware.getEduSubjectID();
                mergeCwareInfo();
            }
            videoId = intent.getStringExtra("videoID");
            isDownload = intent.getBooleanExtra("isDownload", false);
        }
        // context and source are replaced even for a null intent, while cware, videoId and
        // isDownload then keep what an earlier init left.
        this.context = context;
        this.source = source;
    }

    /**
     * Only fields that arrived empty are filled, from the copy stored for the current user and
     * courseware id, so non-empty intent values win. For example, a cware with a name but no
     * teacher keeps its name and takes the stored teacher. Without a stored copy nothing changes.
     */
    public final void mergeCwareInfo() {
        if (cware != null) {
            Cware dbCware = CourseCwareDao.findCware(UserSession.getUusid(), cware.getCwareID());
            if (dbCware != null) {
                if (TextUtils.isEmpty(cware.getBoardid())) {
                    cware.setBoardid(dbCware.getBoardid());
                }
                if (TextUtils.isEmpty(cware.getCwClassName())) {
                    cware.setCwClassName(dbCware.getCwClassName());
                }
                if (TextUtils.isEmpty(cware.getCwareClassID())) {
                    cware.setCwareClassID(dbCware.getCwareClassID());
                }
                if (TextUtils.isEmpty(cware.getCwareImg())) {
                    cware.setCwareImg(dbCware.getCwareImg());
                }
                if (TextUtils.isEmpty(cware.getCwareName())) {
                    cware.setCwareName(dbCware.getCwareName());
                }
                if (TextUtils.isEmpty(cware.getTeacherName())) {
                    cware.setTeacherName(dbCware.getTeacherName());
                }
                if (TextUtils.isEmpty(cware.getCwareUrl())) {
                    cware.setCwareUrl(dbCware.getCwareUrl());
                }
                if (TextUtils.isEmpty(cware.getEduSubjectName())) {
                    cware.setEduSubjectName(dbCware.getEduSubjectName());
                }
            }
        }
    }

    /**
     * 准备好第一课，默认播放的就是它
     *
     */
    public void initFirstVideo() {
        prepareFirstVideo(null);
    }

    /**
     * 确定默认播放的视频：优先指定的视频id，其次上次播放位置，否则取课件下的视频
     *
     */
    public void prepareFirstVideo(final InitCallback callback) {
        Logger.d(tag, "initFirstVideo " + videoId);
        if (cware == null) {
            Logger.e(tag, "initFirstVideo cware is null");
            selectedVideo = null;
            return;
        }
        // Cleared first so a video chosen by an earlier call never survives; with no cware the
        // method has already returned with it null.
        selectedVideo = null;

        // Both the explicit id and the last-position id are looked up only within this cware's
        // cwID, so an id from another courseware finds no entity.
        if (!TextUtils.isEmpty(videoId)) {
            VideoDaoentity videoDaoentity = videoDao.findVideoById(videoId, cware.getCwID());
            if (videoDaoentity != null) {
                selectedVideo = VideoConverter.convert(UserSession.getUusid(), videoDaoentity, cware.getCwareID());
            }
        } else {
            LastPosition last = LastPositionManager.findLastPositionByCourse(eduSubjectId);

            if (last != null) {
                VideoDaoentity videoDaoentity = videoDao.findVideoById(last.getVideoID(), cware.getCwID());
                if (videoDaoentity != null) {
                    selectedVideo = VideoConverter.convert(UserSession.getUusid(), videoDaoentity, cware.getCwareID());
                }
            } else {
                VideoDaoentity videoDaoentity = videoDao.findVideoByCwId(cware.getCwID());
                selectedVideo = VideoConverter.convert(UserSession.getUusid(), videoDaoentity, cware.getCwareID());
            }
        }
        // Covers every branch that found nothing, such as a videoID outside this courseware or a
        // last-position video no longer stored, by falling back to the video found by cwID alone.
        if (selectedVideo == null) {
            VideoDaoentity videoDaoentity = videoDao.findVideoByCwId(cware.getCwID());
            selectedVideo = VideoConverter.convert(UserSession.getUusid(), videoDaoentity, cware.getCwareID());
        }
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * A null cwId returns without calling the listener. The demo flag is read once and sent with
     * the request.
     */
    public void loadChapters(final String cwId, final VideoPartListener listener) {
        if (cwId == null) {
            return;
        }
        final boolean isDemo = UserSession.isRecommendOpen();
        // The request and the parsing in doOnNext run on an io thread, which stores the parts in
        // videoParts. observeOn then moves to the main thread, where onNext hands that same field
        // to the listener, so the listener sees the value written just before.
        CourseApi.getInstance().getChapterVideoList(cwId, isDemo).subscribeOn(Schedulers.io()).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                DebugLogger.log(tag, Thread.currentThread().getName());
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    ChaptersVideoBean bean = GsonHelper.getInstance().fromJson2(ChaptersVideoBean.class, s);
                    if (bean == null || !bean.isSuccess() || bean.getResult() == null || ListUtil.isEmpty(bean.getResult().getChapterlist())) {
                        DebugLogger.log(tag, "全部章节数据为空");
                        return;
                    }
                    // An empty or failed response leaves videoParts at its earlier
                    // value, which may belong to a previous course.
                    videoParts = buildVideoParts(bean, cwId);
                } catch (Exception e) {
                    // A parse failure clears the list, so the listener receives an empty list
                    // rather than stale parts.
                    videoParts = null;
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String videoListStr) {
                DebugLogger.log(tag, Thread.currentThread().getName());
                // Null becomes an empty list, so the listener is never given null.
                if (videoParts == null) {
                    videoParts = new ArrayList<>();
                }
                listener.onVideoPartsLoaded(videoParts);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the listener is not called.
                DebugLogger.log(tag, e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so this request can be disposed together with the other
                // subscriptions.
                addDisposable(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setCurrentVideo(Video currentVideo) {
        this.currentVideo = currentVideo;
    }

    public void setSelectedVideo(Video selectedVideo) {
        this.selectedVideo = selectedVideo;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    public void setPartList(List<VideoPart> videoParts) {
        this.videoParts = videoParts;
    }

    /**
     * 构建章节列表，没有视频的章节不加入
     */
    public final ArrayList<VideoPart> buildVideoParts(ChaptersVideoBean bean, String cwareId) {
        // Each non-null chapter becomes a VideoPart tagged with cwareId; null chapters are
        // skipped.
        ArrayList<VideoPart> parts = new ArrayList<>();
        List<Chapterlist> chapterlist = bean.getResult().getChapterlist();
        for (int i = 0; i < chapterlist.size(); i++) {
            Chapterlist data = chapterlist.get(i);
            if (data == null) {
                continue;
            }
            VideoPart part = new VideoPart();
            part.setPartID(data.getChapterid());
            part.setPartName(data.getChaptertname());
            part.setOrder(data.getOrder());
            part.setOutchapterID(data.getOutchapterID());
            part.setCwID(cwareId);

            List<VideoChapterList> videoChapterList = data.getVideoChapterList();
            if (ListUtil.isEmpty(videoChapterList)) {
                continue;
            }

            List<Video> videos = new ArrayList<>();
            for (int j = 0; j < videoChapterList.size(); j++) {
                Video video = new Video();
                VideoChapterList videoList = videoChapterList.get(j);
                if (videoList != null) {
                    try {
                        // A name that is null, empty or only whitespace is replaced by the literal
                        // "title".
                        if (!TextUtils.isEmpty(videoList.getVideoname()) && !TextUtils.isEmpty(videoList.getVideoname().trim())) {
                            video.setVideoName(videoList.getVideoname());
                        } else {
                            video.setVideoName("title");
                        }

                        video.setPointname(videoList.getPointname());

                        // The demo type follows the recommend flag at build time, "1" when open
                        // and "0" otherwise, and is written to both the video and its part.
                        if (!UserSession.isRecommendOpen()) {
                            video.setDemotype("0");
                            part.setDemotype("0");
                        } else {
                            video.setDemotype("1");
                            part.setDemotype("1");
                        }
                        video.setPointid(videoList.getPointid());
                        video.setVideoOrder(videoList.getVideoOrder());
                        video.setZipVideoUrl(videoList.getVideoHDzipurl());
                        video.setZipVideoHDUrl(videoList.getVideoHDzipurl());
                        video.setChapterID(videoList.getChapterid());
                        video.setAudioUrl(videoList.getAudiourl());
                        video.setVideoUrl(videoList.getVideourl());
                        video.setModTime(videoList.getModTime());
                        video.setTitle(videoList.getTitle());
                        video.setZipAudioUrl(videoList.getAudiozipurl());
                        video.setVideoID(videoList.getNodeID());
                        video.setVideoHDUrl(videoList.getVideoHDurl());
                        video.setBackType(videoList.getBackType());
                        video.setLiveDownUrl(videoList.getLiveDownUrl());
                        video.setRoomNum(videoList.getRoomNum());
                        video.setvID(videoList.getVID());
                        video.setPlatformCode(videoList.getPlatformCode());

                        // The length is converted with TimeFormatUtils.toSeconds before it is
                        // stored.
                        video.setLength(TimeFormatUtils.toSeconds(videoList.getLength()));
                        video.setVideoType(videoList.getVideotype());
                        video.setCaptionUrl(videoList.getCaptionUrl());
                        video.setCaptionUrlTime(videoList.getCaptionUrlTime());
                        video.setCaptionUrlStatus(videoList.getCaptionUrlStatus());

                        // Overrides the chapter id set from the entry above with the enclosing
                        // part's id, so each video points at the part that holds it.
                        video.setChapterID(part.getPartID());
                        video.setCwID(cwareId);
                        video.setNotification(videoList.getNotification());
                        video.setIsNew(videoList.getIsNew());
                        videos.add(video);
                    } catch (Exception e) {
                        // A failure on one entry drops only that video; the rest of the chapter is
                        // still built.
                        e.printStackTrace();
                    }
                }
                // The same list object is set on every pass, so the part ends up with all added
                // videos. A chapter whose entries are all null or fail is still added, with an
                // empty list.
                part.setVideoList(videos);
            }
            parts.add(part);
        }
        return parts;
    }

    /**
     * Marker type accepted by prepareFirstVideo; it declares no methods.
     */
    public interface InitCallback {
    }
}
