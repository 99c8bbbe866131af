/*
 * Loads a courseware's chapter/video list and its knowledge-point chapters and publishes each
 * through its own StateLiveData. When online, responses are first written into the course DAO.
 * When offline, the lists are built straight from the local tables. Online chapter loading runs as
 * a chain: save the chapters, fetch and store the last-play records, then fetch the video path and
 * definition data and merge them into PlayerSettings. The view model registers itself on the
 * shared BizVideoPlayerManager for player and progress callbacks and removes itself in onCleared.
 * Player events are relayed through LiveEventBus keys and the singleton controllers imported under
 * the aliases CoursePlayeController and BizPlayerManagerModel.
 */
package com.obdera.accmobile.pad.course.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.obdera.accmobile.pad.component.dao.CourseDatabase
import com.obdera.accmobile.pad.component.dao.entity.Chapterentity
import com.obdera.accmobile.pad.component.dao.entity.PointChapter
import com.obdera.accmobile.pad.component.dao.entity.PointChapterList
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.component.entity.PointVideo
import com.obdera.accmobile.pad.course.entity.ChaptersVideoBean
import com.obdera.accmobile.pad.course.entity.GetCwareVideoPathApp
import com.obdera.accmobile.pad.course.entity.GetVideoLastPlayListBean
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoDefinitionBean
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.dlbizplayer.video.BizVideoPlayerManager
import com.obdera.dlpaperlibrary.paper.entity.TimePoint
import com.obdera.dlrecordlibrary.studyrecord.common.entity.PlayRecordKeyItem
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.course.res.StringResources
import app.course.CourseApi
import app.course.db.DownloadDao
import app.course.cware.db.PlayItemHolder as BizPlayerManagerModel
import app.course.cware.db.CoursePlayController as CoursePlayeController
import app.course.cware.db.KnowledgePointHelper
import app.course.cware.db.LastPositionManager
import app.course.note.TimePointManager as TimeList
import app.course.note.VideoConverter
import app.bdp.UserPrefs
import app.core.common.app.AppContextHolder
import app.crypto.Md5Util
import app.crypto.RequestCodec
import app.rx.Observer2
import app.core.util.AppUtil
import app.core.util.ConfigManager
import app.core.util.ConfigManager as BaseConfig
import app.core.util.DateUtil
import app.core.util.ListUtil
import track.util2.NetworkUtil
import app.platform.library.common.util.StringUtil
import framework.util.TimeFormatUtils
import h.f.p.body.ResponseConverter
import app.util.GsonHelper
import app.core.player.model.PlayerItem
import app.gateway.GatewayRequest
import app.gateway.RequestConfig
import app.debug.PlayerControls
import player.settings.PlayerSettings
import biz.talroro.video.BizVideoPlayerView
import biz.talroro.video.PlaybackListener
import welmefen.playrecord.RecordDbManager
import app.user.UserSession
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import org.json.JSONObject
import java.util.Date
import java.util.WeakHashMap

/**
 * 课程播放 ViewModel，承接章节/知识点列表、播放控制与播放进度联动。
 */
class CoursePlayViewModel(application: Application) : BaseViewModel(application), PlayerControls,
    PlayerControls.PlayerControlListener, PlaybackListener {

    /**
     * A single DAO is taken at construction and used for every read and write below;
     * saveChaptersForCware also opens the database again only to reset the chapter flag.
     */
    private val courseDao = CourseDatabase.getDatabase(application).courseDao()
    /**
     * Holds the selection set by setCurrentVideo and selectVideo; currentVideo, nextVideo and the
     * point-position sync all read from it.
     */
    private val selector = KnowledgePointHelper()
    /**
     * The whole list is replaced by loadVideoList rather than mutated in place, so a caller
     * holding an earlier reference keeps the earlier list.
     */
    var videoParts: MutableList<VideoPart> = mutableListOf()
    var cware: Cware? = null
    /**
     * Stays null until updateUserId or loadVideoList sets it; buildVideoParts passes it to
     * VideoConverter and fetchLastPlayRecord sends it with the request.
     */
    private var userId: String? = null
    /**
     * Makes initPlayerController act only on its first call for the lifetime of this view model.
     */
    private var playerInited = false

    /**
     * Cleared with postEmpty at the start of each loadVideoList, then given either the built
     * chapter list or an error.
     */
    val videoPartsState = StateLiveData<List<VideoPart>>()
    /**
     * Cleared with postEmpty at the start of each loadPointChapters; an error may carry only a
     * message string.
     */
    val pointChaptersState = StateLiveData<List<PointChapter>>()

    /**
     * Registration on the shared manager is undone in onCleared, so the manager does not keep
     * calling back into a cleared view model.
     */
    init {
        BizVideoPlayerManager.getInstance().setPlayerCallback(this)
        BizVideoPlayerManager.getInstance().setProgressCallback(this)
    }

    /**
     * Both callbacks are nulled before super.onCleared, while the view model is still intact.
     */
    override fun onCleared() {
        BizVideoPlayerManager.getInstance().setPlayerCallback(null)
        BizVideoPlayerManager.getInstance().setProgressCallback(null)
        super.onCleared()
    }

    fun updateUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * Each source turns any error into an empty string, so zip still gets one item from each side
     * and the merger always runs. The useful outcome is the merger's writes to PlayerSettings; the
     * string it emits is always empty.
     */
    fun fetchCwareInfo(cwareID: String) {
        val videoPathSource = CourseApi.getInstance().getCwareVideoPath(cwareID)
            .onErrorReturn { "" }
            .observeOn(Schedulers.io())
        val videoEffectSource = CourseApi.getInstance().getVideoEffectData(cwareID)
            .onErrorReturn { "" }
            .observeOn(Schedulers.io())
        // zip pairs the first emission of each source; if either completes without emitting, the
        // merger is never called.
        Observable.zip(videoPathSource, videoEffectSource, CwareDefinitionMerger)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(json: String) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The list shown to the UI is always rebuilt from the local tables by buildVideoParts, so
     * downloaded state and last positions are merged in whether the data came from the network or
     * not. If the response fails the checks in onNext, no success or error is posted and the state
     * stays empty.
     */
    fun loadVideoList(userId: String, cwID: String, cwareID: String, isDownload: Boolean, type: Int) {
        this.userId = userId
        videoParts.clear()
        videoPartsState.postEmpty()
        // Offline branch: skips the network and builds from whatever chapters and videos were
        // saved by an earlier online load.
        if (!NetworkUtils2.isNetworkAvailable(this.getApplication())) {
            viewModelScope.launch(Dispatchers.Default) {
                videoParts = buildVideoParts(cwID, cwareID, isDownload, type)
                CoursePlayeController.getInstance().initFirstVideo()
                videoPartsState.postSuccess(videoParts)
            }
            return
        }
        // observeOn(io) moves onNext off the main thread, which the synchronous DAO calls inside
        // it need.
        CourseApi.getInstance().getChapterVideoList(cwID, true).observeOn(Schedulers.io()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                videoPartsState.postError(e)
            }

            override fun onNext(json: String) {
                try {
                    val chaptersBean =
                        GsonHelper.getInstance().fromJson2(ChaptersVideoBean::class.java, json)
                    // A null bean, a false success flag, a null result or an empty chapter list
                    // all end processing here without touching the database.
                    if (chaptersBean == null || !chaptersBean.isSuccess || chaptersBean.result == null ||
                        ListUtil.isNullOrEmpty(chaptersBean.result.chapterlist)
                    ) {
                        return
                    }
                    // Must run before buildVideoParts, because that method reads the chapters and
                    // videos back from the DAO.
                    saveChaptersForCware(chaptersBean.result, cwID, cwareID)
                    // Runs asynchronously and is not awaited; when it finishes it also starts
                    // fetchCwareInfo.
                    fetchLastPlayRecord(cwareID)
                    videoParts = buildVideoParts(cwID, cwareID, isDownload, type)
                    // Called after videoParts has been assigned and before success is posted, in
                    // both the online and offline paths.
                    CoursePlayeController.getInstance().initFirstVideo()
                    videoPartsState.postSuccess(videoParts)
                } catch (e: Exception) {
                    videoPartsState.postError(e)
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * The finally block runs fetchCwareInfo even when the method returns early on empty JSON or
     * when parsing throws, and onError calls it too. The definition fetch therefore follows every
     * outcome of this request that reaches onNext or onError.
     */
    fun fetchLastPlayRecord(cwareID: String) {
        CourseApi.getInstance().getVideoLastPlayList(cwareID, userId)
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(json: String) {
                    try {
                        if (TextUtils.isEmpty(json)) {
                            return
                        }
                        val playListBean = GsonHelper.getInstance()
                            .fromJson2(GetVideoLastPlayListBean::class.java, json)
                        // Records are written only for a successful response with a non-empty
                        // result; saveOrUpdatePlayRecords receives the whole converted batch in
                        // one call.
                        if (playListBean != null && playListBean.isSuccess && !ListUtil.isNullOrEmpty(playListBean.result)) {

                            val result = playListBean.result
                            val itemList = toPlayRecordItems(result)
                            RecordDbManager.obtainInstance().saveOrUpdatePlayRecords(itemList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        fetchCwareInfo(cwareID)
                    }
                }

                override fun onError(e: Throwable) {
                    fetchCwareInfo(cwareID)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Converts each non-null bean to a PlayRecordKeyItem and skips nulls. Numeric fields become
     * strings: a userID of 123 and a nextBeginTime of 45 are stored as "123" and "45". Every item
     * gets synStatus "1".
     */
    private fun toPlayRecordItems(list: List<GetVideoLastPlayListBean.ResultBean>): MutableList<PlayRecordKeyItem> {
        val items = mutableListOf<PlayRecordKeyItem>()
        for (bean in list) {
            if (bean == null) continue
            val item = PlayRecordKeyItem()
            item.uid = bean.userID.toString()
            item.cwareId = bean.cwareID
            item.cwareName = bean.cwareName
            item.cwId = bean.cwID
            item.videoName = bean.videoName
            item.eduSubjectID = bean.eduSubjectID.toString()
            item.nextBeginTime = bean.nextBeginTime.toString()
            item.updateTime = bean.updateTime.toString()
            item.videoId = bean.videoID
            item.cwareUrl = bean.cwareUrl
            item.synStatus = "1"
            items.add(item)
        }
        return items
    }

    /**
     * Writes one server chapter list into the local tables. resetChapterUpdateFlag runs before any
     * write. Every chapter and video saved afterwards carries updateFlag "1", so rows touched by
     * this response can be told apart from rows it did not mention.
     */
    private fun saveChaptersForCware(
        result: ChaptersVideoBean.Result, cwID: String, cwareID: String
    ) {
        val db = CourseDatabase.getDatabase(getApplication())
        db.courseDao().resetChapterUpdateFlag(cwID)

        val chapters = mutableListOf<VideoPart>()
        val videos = mutableListOf<VideoDaoentity>()

        // The VideoPart objects built here only carry values into saveVideoParts; the list the UI
        // sees comes from buildVideoParts.
        for (chapterRes in result.chapterlist) {
            val chapter = VideoPart().apply {
                partID = chapterRes.chapterid
                partName = chapterRes.chaptertname
                order = chapterRes.order
                outchapterID = chapterRes.outchapterID
                this.cwID = cwID
                this.cwareID = cwareID
            }
            for (videoRes in chapterRes.videoChapterList) {
                if (videoRes == null) continue
                val videoDao = VideoDaoentity()
                // A null, empty or whitespace-only name such as "   " falls back to "title";
                // otherwise the untrimmed name is kept.
                if (TextUtils.isEmpty(videoRes.videoname) || TextUtils.isEmpty(videoRes.videoname.trim())) {
                    videoDao.videoname = "title"
                } else {
                    videoDao.videoname = videoRes.videoname
                }
                videoDao.pointname = videoRes.pointname
                videoDao.demotype = "1"
                chapter.demotype = "1"
                videoDao.pointid = videoRes.pointid
                videoDao.videoOrder = videoRes.videoOrder
                videoDao.videozipurl = videoRes.videoHDzipurl
                videoDao.videoHDzipurl = videoRes.videoHDzipurl
                videoDao.chapterid = videoRes.chapterid
                videoDao.audiourl = videoRes.audiourl
                videoDao.modTime = videoRes.modTime
                videoDao.title = videoRes.title
                videoDao.audiozipurl = videoRes.audiozipurl
                videoDao.videoID = videoRes.nodeID
                // The null checks on video, HD, caption and caption-time fields leave the entity's
                // default values in place when the response omits them.
                if (videoRes.videourl != null) {
                    videoDao.videourl = videoRes.videourl
                }
                if (videoRes.videoHDurl != null) {
                    videoDao.videoHDurl = videoRes.videoHDurl
                }
                videoDao.BackType = videoRes.backType
                videoDao.liveDownUrl = videoRes.liveDownUrl
                videoDao.roomNum = videoRes.roomNum
                videoDao.vID = videoRes.vid
                videoDao.platformCode = videoRes.platformCode
                // The response length goes through TimeFormatUtils.toSeconds before it is stored.
                videoDao.length = TimeFormatUtils.toSeconds(videoRes.length)
                videoDao.videotype = videoRes.videotype
                if (videoRes.captionUrl != null) {
                    videoDao.captionUrl = videoRes.captionUrl
                }
                if (videoRes.captionUrlTime != null) {
                    videoDao.captionUrlTime = videoRes.captionUrlTime
                }
                videoDao.captionUrlStatus = videoRes.captionUrlStatus
                videoDao.cwID = cwID
                videoDao.notification = videoRes.notification
                videoDao.isNew = videoRes.isNew
                videoDao.updateFlag = (1.toString() + "")
                // fileType 1 is set only when jyZipUrl is non-empty and at least one of the two
                // m3u8 paths is non-empty. For example, jyZipUrl set, phoneVideoPath empty and
                // hdVideoPath set gives fileType 1 with an empty SD m3u8 URL.
                if (!TextUtils.isEmpty(videoRes.jyZipUrl) && (!TextUtils.isEmpty(videoRes.phoneVideoPath) || !TextUtils.isEmpty(
                        videoRes.hdVideoPath
                    ))
                ) {
                    videoDao.fileType = 1
                    videoDao.jyZipUrl = videoRes.jyZipUrl
                    videoDao.m3u8SDVideoUrl = videoRes.phoneVideoPath
                    videoDao.m3u8HDVideoUrl = videoRes.hdVideoPath
                }
                // Copying the existing row id here lets the later save address the same row;
                // saveVideoPointsList repeats the same lookup to choose between update and insert.
                val existedId = courseDao.findVideoById(videoDao.videoID, videoDao.cwID)
                if (existedId != null) {
                    videoDao.id = existedId.id
                }
                videos.add(videoDao)
            }
            chapters.add(chapter)
        }
        saveVideoParts(chapters)
        saveVideoPointsList(videos)
    }

    /**
     * Reads the chapters stored with type "0" (the type saveVideoParts writes) and converts each
     * of their videos. A video is kept only if fillVideoDownloadState returns a state, and, when
     * isDownload is true, only if its downloadStatus is 1. Chapters left with no videos are
     * dropped. Example: with isDownload true and a chapter of three videos of which one is
     * downloaded, the part keeps one video; with none downloaded, the chapter is omitted.
     */
    fun buildVideoParts(cwID: String, cwareID: String, isDownload: Boolean, type: Int): MutableList<VideoPart> {
        val chapters = courseDao.listChaptersByType(cwID, "0")
        val list = mutableListOf<VideoPart>()
        for (dao in chapters) {
            val part = VideoPart().apply {
                this.cwID = dao.cwID
                order = dao.chapterorder
                partID = dao.chapterid
                partName = dao.chaptertname
                outchapterID = dao.outchapterID
            }
            val videoDaoList = courseDao.listVideosByChapter(dao.chapterid, dao.cwID)
            val videos = mutableListOf<Video>()
            for (videoDao in videoDaoList) {
                val video = VideoConverter.convertWithChapter(userId, videoDao, cwareID, dao.chapterid)
                val state = DownloadDao.fillVideoDownloadState(video, type)
                // Checked before the null test, but both conditions lead to the same skip.
                if (isDownload && state != null && 1 != video.downloadStatus) continue
                if (state == null) continue
                state.modTime = videoDao.modTime
                // The stored last position comes from LastPositionManager for this cwID and
                // videoID and is written onto the download state, not the Video itself.
                state.lastPosition = LastPositionManager.updateVideoTime(cwID, videoDao.videoID)
                videos.add(video)
            }
            if (!videos.isEmpty()) {
                part.videoList = videos.toList()
                list.add(part)
            }
        }
        return list
    }

    /**
     * Upsert keyed by cwID and partID: existing rows are updated in place and missing ones
     * inserted. Both paths set chapterType "0" and updateFlag "1". Updates and inserts each go to
     * the DAO as one batch, and only when non-empty.
     */
    private fun saveVideoParts(list: List<VideoPart>) {
        val updateList = mutableListOf<Chapterentity>()
        val insertList = mutableListOf<Chapterentity>()

        for (part in list) {
            val chapterentity = courseDao.findChapter(part.cwID, part.partID)
            if (chapterentity != null) {
                chapterentity.chapterorder = part.order
                chapterentity.chaptertname = part.partName
                chapterentity.outchapterID = part.outchapterID
                chapterentity.freeorder = part.freeOrder
                chapterentity.chapterType = 0.toString()
                chapterentity.updateFlag = 1.toString()
                updateList.add(chapterentity)
            } else {
                insertList.add(
                    Chapterentity(
                        part.cwID,
                        part.order,
                        part.partID,
                        part.partName,
                        part.outchapterID,
                        part.freeOrder,
                        0.toString(),
                        1.toString()
                    )
                )
            }
        }
        if (!ListUtils.isNullOrEmpty(updateList)) {
            courseDao.updateChapters(updateList)
        }
        if (!ListUtils.isNullOrEmpty(insertList)) {
            courseDao.insertChapters(insertList)
        }
    }

    /**
     * Same upsert pattern for videos, keyed by videoID and cwID. An existing row's id is copied
     * in, so the update replaces that row with the new field values.
     */
    private fun saveVideoPointsList(list: List<VideoDaoentity>) {
        val updateList = mutableListOf<VideoDaoentity>()
        val insertList = mutableListOf<VideoDaoentity>()
        for (videoDao in list) {
            if (videoDao == null) {
                continue
            }
            // 判断是否存在
            val findVideoById = courseDao.findVideoById(videoDao.videoID, videoDao.cwID)
            if (findVideoById != null) {
                videoDao.id = findVideoById.id
                updateList.add(videoDao)
            } else {
                insertList.add(videoDao)
            }
        }
        if (!ListUtils.isNullOrEmpty(updateList)) {
            courseDao.updateVideos(updateList)
        }
        if (!ListUtils.isNullOrEmpty(insertList)) {
            courseDao.insertVideos(insertList)
        }
    }

    /**
     * Offline, the point chapters come from the local tables with the download filter applied.
     * Online, the gateway response is stored and posted without that filter.
     */
    fun loadPointChapters(cwID: String, isDownload: Boolean) {
        pointChaptersState.postEmpty()
        if (!NetworkUtils2.isNetworkAvailable(this.getApplication())) {
            viewModelScope.launch(Dispatchers.Default) {
                val chapters = buildPointChapters(cwID, isDownload)
                pointChaptersState.postSuccess(chapters)
            }
            return
        }
        fetchPointsFromGateway(cwID)
    }

    private fun fetchPointsFromGateway(cwID: String) {
        val request = PointGatewayRequest()
        // Parameters are rebuilt and re-signed on every request, so the signing time and token are
        // current at the moment of the call.
        request.requestData(RequestConfig("+/school/course/getVideoPointGateway", buildSignedParams(cwID)))
            .observeOn(Schedulers.io())
            .subscribe(object : Observer2<String>() {
                override fun onNext(json: String) {
                    parsePointResponse(cwID, json)
                }

                override fun onError(e: Throwable) {
                    pointChaptersState.postErrorMessage(e.message)
                }
            })
    }

    /**
     * The pkey is the MD5 of a fixed-order concatenation: "2", the user name, cwID, "1", the app
     * version, etime, the stored token and the configured personal key. The version and etime used
     * in the hash are the same values sent as parameters, so both must come from this single call.
     * Example: user "u", cwID "9", version "3.1" and etime "E" give a string that starts "2u91" +
     * "3.1E", followed by the token and the key.
     */
    private fun buildSignedParams(cwID: String): WeakHashMap<String, String> {
        val params = WeakHashMap<String, String>()
        val etime = DateUtil.format(Date())
        val version = AppUtil.getVersion(AppContextHolder.getAppContext())
        val token = UserPrefs.getToken()
        val personalKey =
            BaseConfig.getInstance().getProperties().getProperty("PERSONAL_KEY3")
        val signToken = "2${UserSession.getUserName()}$cwID" + "1$version$etime$token$personalKey"
        params["cwID"] = cwID
        params["freeOpenVersion"] = ""
        params["getType"] = "2"
        params["innerCwareID"] = ""
        params["username"] = UserSession.getUserName()
        params["cdn"] = "1"
        params["videoType"] = "0"
        params["pkey"] = Md5Util.md5Utf8(signToken)
        params["ltime"] = UserPrefs.getLongTime()
        params["platformSource"] = "1"
        params["version"] = version
        params["etime"] = etime
        return params
    }

    /**
     * The response is unwrapped in layers. The outer JSON must have success true.
     * ResponseConverter.convert then yields JSON whose code must be 1. Its "ret" string is decoded
     * by RequestCodec and parsed into a PointChapterList. Each failed layer posts its own message.
     * An empty response returns without posting anything.
     */
    private fun parsePointResponse(cwID: String, response: String?) {
        try {
            if (TextUtils.isEmpty(response)) {
                return
            }
            val json = JSONObject(response)
            if (!json.optBoolean("success")) {
                pointChaptersState.postErrorMessage(json.optString("errorMsg"))
                return
            }
            val decoded = ResponseConverter.convert(response)
            val parsed = JSONObject(decoded)
            if (parsed.optInt("code") != 1) {
                pointChaptersState.postErrorMessage(parsed.optString("msg"))
                return
            }
            val param = RequestCodec.decodeParam(parsed.optString("ret"))
            val pointChapterList = GsonHelper.getInstance()
                .fromJson2(PointChapterList::class.java, param)
            if (pointChapterList != null && !ListUtils.isNullOrEmpty(pointChapterList.chapterlist)) {
                // Every stored point row is deleted before the new ones are saved, so the local
                // copy is replaced rather than merged.
                courseDao.deleteAllVideoPoints()

                val videoPoints = mutableListOf<PointVideo>()
                val chapters = mutableListOf<PointChapter>()
                for (chapter in pointChapterList.chapterlist) {
                    chapter.cwID = cwID
                    // Chapters without points are not saved locally, yet the list posted below is
                    // the full chapterlist, including those chapters.
                    if (ListUtils.isNullOrEmpty(chapter.videoPointList)) {
                        continue
                    }
                    chapters.add(chapter)
                    for (videoPoint in chapter.videoPointList) {
                        videoPoint.cwID = cwID
                        // Each point's videoID is normalised with StringUtil.formatVid before
                        // saving, and it is tagged with its chapter and cwID.
                        videoPoint.videoID = StringUtil.formatVid(videoPoint.videoID)
                        videoPoint.chapterid = chapter.chapterid
                    }
                    videoPoints.addAll(chapter.videoPointList)
                }
                courseDao.saveChapterPoints(chapters, cwID)
                courseDao.savePointVideos(videoPoints)
                pointChaptersState.postSuccess(pointChapterList.chapterlist)
            } else {
                pointChaptersState.postErrorMessage(
                    ResourceUtils.getString(StringResources.course_point_empty)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            pointChaptersState.postErrorMessage(e.message)
        }
    }

    /**
     * Reads the chapters stored with type "1". Unlike buildVideoParts, every chapter is kept even
     * when filtering leaves its point list empty.
     */
    fun buildPointChapters(cwID: String, isDownload: Boolean): MutableList<PointChapter> {
        val chapters = mutableListOf<PointChapter>()
        val chapterEntities = courseDao.listChaptersByType(cwID, "1")
        for (chapterEntity in chapterEntities) {
            val chapter = PointChapter().apply {
                chapterid = chapterEntity.chapterid
                chaptertname = chapterEntity.chaptertname
                this.cwID = chapterEntity.cwID
            }
            val points = courseDao.queryPointVideosByChapter(cwID, chapter.chapterid).toMutableList()
            filterPointVideos(points, cwID, isDownload)
            chapter.videoPointList = points
            chapters.add(chapter)
        }
        return chapters
    }

    /**
     * Returns at once unless onlyDownload is true. Otherwise it removes, through the iterator,
     * each point whose video DownloadDao does not report as downloaded for this cwID; removing
     * through the list itself during the loop would throw ConcurrentModificationException.
     */
    private fun filterPointVideos(points: MutableList<PointVideo>, cwID: String, onlyDownload: Boolean) {
        if (points.isEmpty() || !onlyDownload) {
            return
        }
        val iterator = points.iterator()
        while (iterator.hasNext()) {
            val video = iterator.next()
            if (!DownloadDao.isVideoDownloaded(video.videoID, cwID, 0)) {
                iterator.remove()
            }
        }
    }

    /**
     * The flag is set even when the holder's videoParts is null, so a chapter list that appears
     * later is not pushed by this method.
     */
    fun initPlayerController() {
        if (playerInited) return
        if (BizPlayerManagerModel.getInstance().videoParts != null) {
            BizVideoPlayerManager.getInstance().setChapterList(BizPlayerManagerModel.getInstance().videoParts)
        }
        playerInited = true
    }

    fun setCurrentVideo(cware: Cware?, video: Video?) {
        selector.init(cware, video)
    }

    /**
     * Portrait mode is the inverse of the recommend setting. The full play list and the chosen
     * item are handed over together, the item is broadcast on "refreshChapterVideo", and only then
     * is the chapter list pushed once.
     */
    fun switchVideo(item: PlayerItem?) {
        BizVideoPlayerManager.getInstance().setPortraitMode(!UserSession.isRecommendOpen())
        BizVideoPlayerManager.getInstance().setPlayData(BizPlayerManagerModel.getInstance().playItems, item)
        LiveEventBus.get<Any>("refreshChapterVideo").post(item)
        initPlayerController()
    }

    fun playNextVideo() {
        selector.release()
    }

    fun playPreviousVideo() {
        selector.loadPointsAsync()
    }

    /**
     * Uses the controller's current cware rather than the view model's own cware field.
     */
    fun selectVideo(video: Video?) {
        selector.init(CoursePlayeController.getInstance().cware, video)
    }

    /**
     * Maps a player position to a knowledge-point id through the selector and broadcasts it on
     * "sync_point_position"; onRateChanged passes the part index here.
     */
    private fun postSyncPosition(position: Int) {
        val pointId = selector.findPointIdAt(position)
        LiveEventBus.get<Any>("sync_point_position").post(pointId)
    }

    fun currentVideo(): Video? = selector.currentVideo

    fun nextVideo(): Video? = selector.getFirstVideo()

    /**
     * The DAO lookup runs on the Default dispatcher. If no row matches videoID and cwID, the block
     * is never called. Otherwise the block runs on Main. The conversion uses UserSession's user
     * id, not the userId field.
     */
    fun loadVideoById(videoID: String, cwareID: String, cwID: String, chapterID: String, block: (Video) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val videoDao = courseDao.findVideoById(videoID, cwID) ?: return@launch
            val video = VideoConverter.convertWithChapter(UserSession.getUserId(), videoDao, cwareID, chapterID)
            withContext(Dispatchers.Main) {
                block(video)
            }
        }
    }

    override fun onPlayStart(item: PlayerItem?) {
    }

    override fun onProgress(item: PlayerItem?, currentTime: Int, duration: Long) {
    }

    override fun onPause(item: PlayerItem?) {
    }

    override fun onError2(error: String?) {
    }

    override fun onCompleted() {
    }

    override fun onVideoSelected(item: PlayerItem?) {
    }

    /**
     * Readiness is set when time points arrive. onViewToggle checks this flag before it handles a
     * play click; the handout's note buttons check the finished flag.
     */
    override fun onTimePointsLoaded(timePointList: List<TimePoint>?) {
        // Both flags are set before the time points are stored, so readers of the flags may see
        // them true while TimeList still holds the previous points.
        CoursePlayeController.getInstance().ready = true
        CoursePlayeController.getInstance().setFinished(true)
        TimeList.getInstance().setTimePoints(timePointList)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onFullScreenChanged(landscape: Boolean) {
    }

    /**
     * Until the controller is ready, the click is only forwarded on "click_video_definition". Once
     * ready, a play click needs network access and is handed to checkDefinitionThenRun, whose
     * callback passes the view to the player view's onClick. A ready call with play false does
     * nothing.
     */
    override fun onViewToggle(view: View?, play: Boolean) {
        if (!CoursePlayeController.getInstance().ready) {
            LiveEventBus.get<Any>("click_video_definition").post(play)
            return
        }
        if (play) {
            if (NetworkUtil.isNetworkAvailable(getApplication())) {
                CoursePlayeController.getInstance().checkDefinitionThenRun(
                    { v: View ->
                        val playerView =
                            BizVideoPlayerManager.getInstance().playerView as BizVideoPlayerView
                        playerView.onClick(v)
                    },
                    view
                )
            } else {
                ToastUtils.showShortToast(ResourceUtils.getString(StringResources.net_error_msg))
            }
        }
    }

    override fun onBack() {
    }

    /**
     * Resuming re-runs the full switchVideo path for the resumed item.
     */
    override fun onResume(item: PlayerItem?) {
        switchVideo(item)
    }

    override fun onSourceChanged(sourceType: Int) {
    }

    /**
     * The part index is stored on the controller before the matching point id is broadcast.
     */
    override fun onRateChanged(partIndex: Int) {
        CoursePlayeController.getInstance().setPartIndex(partIndex)
        postSyncPosition(partIndex)
    }

    override fun onItemComplete(item: PlayerItem?) {
    }

    override fun onItemClick(item: PlayerItem?) {
    }

    /**
     * Each item play starts the manager's asynchronous SRT load.
     */
    override fun onItemPlay(item: PlayerItem?) {
        BizVideoPlayerManager.getInstance().loadSrtAsync()
    }

    /**
     * Without a player view there is no current item, so nothing is broadcast; otherwise the
     * view's current item is posted on "refreshChapterVideo".
     */
    override fun onReplay() {
        if (BizVideoPlayerManager.getInstance().playerView == null) {
            return
        }
        LiveEventBus.get<Any>("refreshChapterVideo").post((BizVideoPlayerManager.getInstance().playerView as BizVideoPlayerView).playerItem)
    }

    override fun onSeekTo(item: PlayerItem?, position: Int) {
        // Each seek posts on "createPlayer" before the chapter popup is considered.
        LiveEventBus.get<Any>("createPlayer").post("")
        // The chapter popup is refreshed only when both the top bar and the popup exist.
        val video =  BizVideoPlayerManager.getInstance().playerView
        if (video?.mVideoTopBar != null && video.chapterPop != null) {
            video.chapterPop.refresh()
        }
    }

    override fun onSeek(item: PlayerItem?) {
    }

    override fun onExit() {
    }

    override fun onPlayPause() {
    }

    /**
     * Has no members of its own; fetchPointsFromGateway creates a new one for each request.
     */
    private class PointGatewayRequest : GatewayRequest()

    /**
     * Serves as the zip combiner in fetchCwareInfo; each argument is skipped when it is empty.
     * From the path JSON, a successful non-null result turns the teacher button on when isShow is
     * 1 and off otherwise. From the definition JSON, each non-empty fhd, hd or sd value enables
     * one support flag on its own. The returned string is always empty.
     */
    object CwareDefinitionMerger : BiFunction<String, String, String> {
        override fun apply(t1: String, t2: String): String {
            if (!TextUtils.isEmpty(t1)) {
                val cwareVideoPathApp = GsonHelper.getInstance().fromJson2(GetCwareVideoPathApp::class.java, t1)
                if (cwareVideoPathApp != null && cwareVideoPathApp.isSuccess && cwareVideoPathApp.result != null) {
                    PlayerSettings.getInstance5()
                        .setButtonShowTeacher(cwareVideoPathApp.result.isShow == 1)
                }
            }
            if (!TextUtils.isEmpty(t2)) {
                val base = GsonHelper.getInstance().fromJson2(VideoDefinitionBean::class.java, t2)
                if (base?.result != null) {
                    // The result is cast to VideoDefinitionInfo before the three definition fields
                    // are read.
                    val definitionInfo = base.result as VideoDefinitionBean.VideoDefinitionInfo
                    if (StringUtil.isNotEmpty(definitionInfo.fhd)) {
                        PlayerSettings.getInstance5().enableFlashHSupport()
                    }
                    if (StringUtil.isNotEmpty(definitionInfo.hd)) {
                        PlayerSettings.getInstance5().enableFlashGSupport()
                    }
                    if (StringUtil.isNotEmpty(definitionInfo.sd)) {
                        PlayerSettings.getInstance5().enableFlashKSupport()
                    }
                }
            }
            return ""
        }
    }
}
