/*
 * Holds the state of one course video playback session. init reads the cware, subject and
 * requested video from an Intent. loadPartList then fetches the chapter list, stores it through
 * saveChapters on an IO thread, reads the parts back from the DAO on the main thread and picks the
 * starting video with initFirstVideo. Success and error both end by reading the stored parts, so a
 * failed request still shows whatever was saved earlier. init must run before loadPartList,
 * because initFirstVideo reads the cware, videoId, eduSubjectId and mode that init sets.
 */
package app.course.db2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obdera.modules.pad.livepadmodule.entity.ChaptersVideoBean;
import com.obdera.modules.pad.livepadmodule.entity.Cware;
import com.obdera.accmobile.pad.course.entity.LastPosition;
import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;

import app.cache.store.MmkvStore;
import app.study.dao.FreeContentDao;
import app.study.dao.LastPositionService;
import app.study.dao.VideoDao;
import app.user.UserSession;
import app.util.GsonHelper;
import app.course.CourseApi;
import app.listener.PartLoadCallback;
import app.debug.DebugLog;

import framework.util.TimeFormatUtils;
import app.core.util.ListUtil;
import h.f.b0.f.log.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CoursePlayController {

    /**
     * Static accessors like this one let the anonymous callbacks in loadPartList read and change
     * the controller by taking it as an explicit argument.
     */
    public static String getTag(CoursePlayController controller) {
        return controller.tag;
    }

    public static List getPartListOf(CoursePlayController controller) {
        return controller.partList;
    }

    /**
     * Returns the list it stored, so a caller can assign it and use it in one expression.
     */
    public static List setPartListOf(CoursePlayController controller, List list) {
        controller.partList = list;
        return list;
    }

    public static void callInitFirstVideo(CoursePlayController controller) {
        controller.initFirstVideo();
    }

    public static void saveChaptersOf(CoursePlayController controller, ChaptersVideoBean chaptersVideoBean, String cwID) {
        controller.saveChapters(chaptersVideoBean, cwID);
    }

    /**
     * Parts read back from the DAO after each loadPartList; null until the first load finishes.
     */
    public List<VideoPart> partList;
    /**
     * Created on the first addDisposable and collects the subscription of every loadPartList call.
     */
    public CompositeDisposable disposables;
    /**
     * Set by init and passed to every VideoDao lookup in initFirstVideo; loadPartList takes its
     * own mode argument for getParts instead.
     */
    public int mode;
    public String eduSubjectId;
    public String videoId;
    /**
     * Starting video chosen by initFirstVideo; set to null when cware is null, and null also when
     * no video is found.
     */
    public Video firstVideo;
    public Cware cware;

    /**
     * Registers with the default simple EventBus on construction, so each instance receives events
     * from then on.
     */
    public CoursePlayController() {
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Created lazily in getInstance; every caller of getInstance shares these fields, so each init
     * replaces the state left by the previous course.
     */
    public static CoursePlayController CoursePlayeController;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized CoursePlayController getInstance() {
        if (CoursePlayeController == null) {
            CoursePlayeController = new CoursePlayController();
        }
        return CoursePlayeController;
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public List<VideoPart> getPartList() {
        return partList;
    }

    // Fills the empty fields of the current cware from the stored cware of the same id
    public final void fillCwareFromNetwork() {
        if (cware != null) {
            // Looks up the cware saved for the current user with the same cware id; with a null
            // cware or no match nothing changes. Only empty fields are copied, so a cware whose
            // className is "" takes the stored name, while a non-empty teacherName from the Intent
            // is kept.
            Cware findCware = CwareQuery.findByUidAndCwareId(UserSession.getUusid(), cware.getCwareID());
            if (findCware != null) {
                if (TextUtils.isEmpty(cware.getBoardid())) {
                    cware.setBoardid(findCware.getBoardid());
                }
                if (TextUtils.isEmpty(cware.getClassName())) {
                    cware.setClassName(findCware.getClassName());
                }
                if (TextUtils.isEmpty(cware.getCwareClassID())) {
                    cware.setCwareClassID(findCware.getCwareClassID());
                }
                if (TextUtils.isEmpty(cware.getCwareImg())) {
                    cware.setCwareImg(findCware.getCwareImg());
                }
                if (TextUtils.isEmpty(cware.getCwareName())) {
                    cware.setCwareName(findCware.getCwareName());
                }
                if (TextUtils.isEmpty(cware.getTeacherName())) {
                    cware.setTeacherName(findCware.getTeacherName());
                }
                if (TextUtils.isEmpty(cware.getCwareUrl())) {
                    cware.setCwareUrl(findCware.getCwareUrl());
                }
                if (TextUtils.isEmpty(cware.getEduSubjectName())) {
                    cware.setEduSubjectName(findCware.getEduSubjectName());
                }
            }
        }
    }

    // Picks the requested video, else the last played one, else the first one of the cware
    public final void initFirstVideo() {
        Logger.debug(tag, "initFirstVideo " + videoId);
        if (cware == null) {
            Logger.error(tag, "initFirstVideo cware is null");
            firstVideo = null;
            return;
        }
        // A requested videoId wins; without one the last position saved for eduSubjectId is used,
        // and without that the first video of the cware.
        if (!TextUtils.isEmpty(videoId)) {
            firstVideo = VideoDao.getVideoById(cware.getCwID(), cware.getCwareID(), videoId, this.mode);
        } else {
            LastPosition querylastPosition = LastPositionService.queryLastPosition(eduSubjectId);
            if (querylastPosition != null) {
                firstVideo = VideoDao.getVideoById(cware.getCwID(), cware.getCwareID(), querylastPosition.getVideoID(), this.mode);
            } else {
                firstVideo = VideoDao.getFirstVideo(cware.getCwID(), cware.getCwareID(), this.mode);
            }
        }
        // When the lookup by id returns null, for example for an id not stored for this cware and
        // mode, the first video is used; firstVideo stays null only if that also finds nothing.
        if (firstVideo == null) firstVideo = VideoDao.getFirstVideo(cware.getCwID(), cware.getCwareID(), this.mode);
    }

    /**
     * isFree and mode only steer the DAO read of the parts. The request depends on the stored
     * "livePlusIsBuy" flag, which is passed negated. callback.onLoaded runs on the main thread
     * after success or error alike.
     */
    public void loadPartList(String cwareId, String eduSubjectID, boolean isFree, int mode, final PartLoadCallback callback) {
        boolean isBuy = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");
        CourseApi.getInstance().getChapterVideoList(cwareId, !isBuy)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        DebugLog.log(getTag(CoursePlayController.this), Thread.currentThread().getName());
                        if (!TextUtils.isEmpty(response)) {
                            // Parse or save errors are caught here, so the stream goes on and
                            // onNext still reads whatever parts are already stored.
                            try {
                                ChaptersVideoBean chaptersVideoBean = GsonHelper.getInstance().fromJson(ChaptersVideoBean.class, response);
                                // Only a successful response with a result and a non-empty chapter
                                // list is saved; any other response leaves the stored chapters as
                                // they were.
                                if (chaptersVideoBean != null && chaptersVideoBean.isSuccess() && chaptersVideoBean.getResult() != null && !ListUtil.isEmpty(chaptersVideoBean.getResult().getChapterlist())) {
                                    saveChaptersOf(CoursePlayController.this, chaptersVideoBean, cwareId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onNext(String dbManager) {
                        DebugLog.log(getTag(CoursePlayController.this), Thread.currentThread().getName());
                        // The response string is not used here; parts are always read back from
                        // the DAO, so they reflect what saveChapters just wrote.
                        setPartListOf(CoursePlayController.this, VideoDao.getParts(cwareId, eduSubjectID, isFree, mode));
                        // initFirstVideo runs only when at least one part exists; with no parts,
                        // firstVideo keeps whatever value it had before.
                        if (getPartListOf(CoursePlayController.this) != null && getPartListOf(CoursePlayController.this).size() > 0) {
                            callInitFirstVideo(CoursePlayController.this);
                        }
                        callback.onLoaded();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in disposables together with the subscriptions of earlier loads.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(getTag(CoursePlayController.this), "loadPartList " + e);
                        // On a network error, falls back to the stored parts exactly as onNext
                        // does.
                        setPartListOf(CoursePlayController.this, VideoDao.getParts(cwareId, eduSubjectID, isFree, mode));
                        if (getPartListOf(CoursePlayController.this) != null && getPartListOf(CoursePlayController.this).size() > 0) {
                            callInitFirstVideo(CoursePlayController.this);
                        }
                        callback.onLoaded();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public boolean isDownload = false;

    public String tag = "CoursePlayeControll";
    public Context context;
    public String subjectid;
    public int index = 0;

    public final int STATE_PALY = 1;

    public int state = 0;

    /**
     * Reads the Intent extras "cware" (JSON), "subjectid", "videoID" and "isdownload" (default
     * false), then stores context and mode. With a null Intent only context and mode change, and
     * the rest of the shared state stays from the previous call.
     */
    public void init(Intent intent, Context context, int mode) {
        if (intent != null) {
            String cwa = intent.getStringExtra("cware");
            try {
                // If parsing throws, the exception is swallowed and the assignment never happens,
                // so cware keeps its earlier value.
                cware = GsonHelper.getInstance().fromJson(Cware.class, cwa);
            } catch (Exception e) {
                e.printStackTrace();
            }
            subjectid = intent.getStringExtra("subjectid");
            if (cware != null) {
                // eduSubjectId is only updated when a cware is present, and fillCwareFromNetwork
                // then fills its empty fields before videoId is read.
                eduSubjectId = cware.getEduSubjectID();
                fillCwareFromNetwork();
            }
            videoId = intent.getStringExtra("videoID");
            isDownload = intent.getBooleanExtra("isdownload", false);
        }
        this.context = context;
        this.mode = mode;
    }

    // Stores the chapters and videos of the response in the bought or the free tables
    public final void saveChapters(ChaptersVideoBean chaptersVideoBean, String cwID) {
        // getResult is used without a null check; loadPartList only calls this after checking the
        // result and a non-empty chapter list.
        List<ChaptersVideoBean.Result.Chapterlist> chapters = chaptersVideoBean.getResult().getChapterlist();
        List<VideoPart> partVideos = new ArrayList<>();
        // The same "livePlusIsBuy" flag as in loadPartList picks VideoDao for bought content, or
        // FreeContentDao with "0" for free content, for every reset, save and delete below.
        boolean isBuy = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");
        if (!ListUtil.isEmpty(chapters)) {
            // The reset for cwID runs before any save, and the deleteExpired calls run only after
            // the whole loop, so the three steps stay in this order.
            if (isBuy) {
                VideoDao.resetVideoUpdateFlag(cwID);
                VideoDao.resetChapterUpdateFlag(cwID);
            } else {
                FreeContentDao.resetVideoFreeFlag(cwID, "0");
                FreeContentDao.resetChapterFreeFlag(cwID, "0");
            }
            for (int i = 0; i < chapters.size(); i++) {
                ChaptersVideoBean.Result.Chapterlist chapter = chapters.get(i);
                if (chapter == null) {
                    continue;
                }
                VideoPart videoPart = new VideoPart();
                videoPart.setPartID(chapter.getChapterid());
                videoPart.setPartName(chapter.getChaptertname());
                videoPart.setOrder(chapter.getOrder());
                videoPart.setOutchapterID(chapter.getOutchapterID());
                videoPart.setCwID(cwID);

                List<ChaptersVideoBean.Result.Chapterlist.VideoChapterList> videos = chapter.getVideoChapterList();
                // A chapter without videos is skipped entirely: it is neither added to partVideos
                // nor saved, just like a null chapter.
                if (ListUtil.isEmpty(videos)) {
                    continue;
                }
                List<Video> video = new ArrayList<>();
                for (int j = 0; j < videos.size(); j++) {
                    Video v = new Video();
                    ChaptersVideoBean.Result.Chapterlist.VideoChapterList videoChapterList = videos.get(j);
                    // A null entry adds no Video, and each entry has its own try, so one failing
                    // entry does not stop the rest of the chapter.
                    if (videoChapterList != null) {
                        try {
                            // A name that is null, empty or only spaces becomes "title"; the
                            // trimmed check catches a name like "  " that the first isEmpty lets
                            // through.
                            if (!TextUtils.isEmpty(videoChapterList.getVideoname())
                                    && !TextUtils.isEmpty(videoChapterList.getVideoname().trim())) {
                                v.setVideoName(videoChapterList.getVideoname());
                            } else {
                                v.setVideoName("title");
                            }
                            v.setPointname(videoChapterList.getPointname());
                            // Demotype is "1" for bought and "0" for free content and is set on
                            // the part as well, so a part whose entries are all null keeps its
                            // demotype unset.
                            if (!isBuy) {
                                v.setDemotype("0");
                                videoPart.setDemotype("0");
                            } else {
                                v.setDemotype("1");
                                videoPart.setDemotype("1");
                            }
                            v.setPointid(videoChapterList.getPointid());
                            v.setVideoOrder(videoChapterList.getVideoOrder());
                            v.setZipVideoUrl(videoChapterList.getVideoHDzipurl());
                            v.setZipVideoHDUrl(videoChapterList.getVideoHDzipurl());
                            v.setChapterID(videoChapterList.getChapterid());
                            v.setAudioUrl(videoChapterList.getAudiourl());
                            v.setVideoUrl(videoChapterList.getVideourl());
                            v.setModTime(videoChapterList.getModTime());
                            v.setTitle(videoChapterList.getTitle());
                            v.setZipAudioUrl(videoChapterList.getAudiozipurl());
                            v.setVideoID(videoChapterList.getNodeID());
                            v.setVideoHDUrl(videoChapterList.getVideoHDurl());
                            v.setBackType(videoChapterList.getBackType());
                            v.setLiveDownUrl(videoChapterList.getLiveDownUrl());
                            v.setRoomNum(videoChapterList.getRoomNum());
                            v.setvID(videoChapterList.getVID());
                            v.setPlatformCode(videoChapterList.getPlatformCode());
                            v.setLength(TimeFormatUtils.parseLength(videoChapterList.getLength()));
                            v.setVideoType(videoChapterList.getVideotype());
                            v.setCaptionUrl(videoChapterList.getCaptionUrl());
                            v.setCaptionUrlTime(videoChapterList.getCaptionUrlTime());
                            v.setCaptionUrlStatus(videoChapterList.getCaptionUrlStatus());
                            // Replaces the chapterid taken from the response above, so each video
                            // carries the id of the part it is stored under.
                            v.setChapterID(videoPart.getPartID());
                            v.setCwID(cwID);
                            v.setNotification(videoChapterList.getNotification());
                            v.setIsNew(videoChapterList.getIsNew());
                            // The video joins the list before it is saved, so a save that throws
                            // leaves it in the part's list without being stored.
                            video.add(v);
                            if (isBuy) {
                                VideoDao.saveVideo(v);
                            } else {
                                FreeContentDao.saveVideoFree(v, "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    videoPart.setVideoList(video);
                }
                partVideos.add(videoPart);
                if (isBuy) {
                    // A part is saved only after all its videos are processed, with the list set
                    // on it from the entries that got through.
                    VideoDao.savePart(videoPart, "0");
                } else {
                    FreeContentDao.saveChapterFree(videoPart, "0");
                }
            }
            if (isBuy) {
                VideoDao.deleteExpiredVideos(cwID);
                VideoDao.deleteExpiredChapters(cwID);
            } else {
                FreeContentDao.deleteExpiredVideoFree(cwID, "0");
                FreeContentDao.deleteExpiredChapterFree(cwID, "0");
            }
        }
    }
}
