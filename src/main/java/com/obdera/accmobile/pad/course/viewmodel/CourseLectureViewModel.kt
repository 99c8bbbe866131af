/*
 * Fetches subject, courseware, handout, material-kind and chapter/video data for a course lecture
 * screen, and publishes each result through its own StateLiveData. Each loader posts an empty
 * state when its request is subscribed. It then passes the reply string to a matching handle*Json
 * method, which posts either success or an error message; transport errors are posted directly
 * from onError. When the network is unavailable, subject loading reads a JSON string stored in
 * homeCacheDao under a key built from the course id. Chapter and video lists are also written to
 * courseDao: existing rows are looked up first, and the data is split into update and insert
 * batches.
 */
package com.obdera.accmobile.pad.course.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.user.PageExtra
import app.util.GsonHelper
import app.rx.Observer2
import app.core.util.ListUtil
import framework.util.TimeFormatUtils
import app.bdp.UserPrefs
import app.base.main.pad.course.R
import app.course.CourseApi
import com.obdera.accmobile.pad.component.dao.CourseDatabase
import com.obdera.accmobile.pad.component.dao.entity.Chapterentity
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.dao.HomeCacheDatabase
import com.obdera.accmobile.pad.course.entity.ChaptersVideoBean
import com.obdera.accmobile.pad.course.entity.ClassWareBean
import com.obdera.accmobile.pad.course.entity.GetHandoutListBean
import com.obdera.accmobile.pad.course.entity.MaterialKindMenu
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 课程讲义viewmodel
 */
class CourseLectureViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Used by the chapter and video persistence helpers and by queryCwareList; every call on it
     * here is a blocking database call, so callers must be off the main thread.
     */
    private val courseDao = CourseDatabase.getDatabase(application).courseDao()
    /**
     * Only read in the offline branch of getClassSubjectInfo; this class never writes to it.
     */
    val homeCacheDao = HomeCacheDatabase.getDatabase(getApplication()).homeCacheDao()

    /**
     * Each holder follows the same cycle: empty when a request starts, then success with parsed
     * data or an error carrying an exception or message.
     */
    val subjectInfo = StateLiveData<ClassSubjectBean.ClassSubjectInfo>()
    val classWare = StateLiveData<ClassWareBean.ClassWareData>()
    val materialKindMenu = StateLiveData<MaterialKindMenu>()
    val chaptersVideo = StateLiveData<ChaptersVideoBean.Result>()
    val handoutList = StateLiveData<List<GetHandoutListBean.ChapterBean>>()

    /**
     * 获取讲义信息
     */
    fun loadHandoutList(cwareID: String) {
        // This API takes the observer directly instead of returning a stream, so there is no
        // observeOn and the callbacks run on whatever thread the API uses.
        CourseApi.getInstance().getJyDownloadList(cwareID,object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                handoutList.postEmpty()
            }

            override fun onNext(result: String) {
                handleHandoutJson(result)
            }

            override fun onError(e: Throwable) {
                handoutList.postError(e)
            }
        })
    }

    /**
     * 获取课件信息
     */
    fun loadClassWare(viewClassId: String, siteCourseId: String?, siteId: String?, eduSubjectId: String?) {
        val uuid = UserPrefs.getUserId()
        // No observeOn is applied, so handleClassWareJson runs on the thread the returned stream
        // emits on.
        CourseApi.getInstance().getClassWareInfo(uuid, viewClassId, siteCourseId, siteId, eduSubjectId)
                .subscribe(object : Observer2<String>() {
                    override fun onSubscribe(d: Disposable) {
                        classWare.postEmpty()
                    }

                    override fun onNext(t: String) {
                        handleClassWareJson(t)
                    }

                    override fun onError(e: Throwable) {
                        classWare.postError(e)
                    }
                })
    }

    /**
     * 加载科目信息
     */
    fun getClassSubjectInfo(courseInfo: ClassInfosEntity?) {
        val context = getApplication<Application>()
        // Offline path: the cached reply is parsed exactly like a live one, and no request is
        // sent.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            // The cache query is a database read, so it is launched on the IO dispatcher.
            viewModelScope.launch(Dispatchers.IO) {
                subjectInfo.postEmpty()
                // A null courseInfo or courseId yields a null key, and the cache is then skipped,
                // leaving subjectInfo empty; courseId "123" gives the key
                // "course_detail_edusubject_list123".
                val cacheKey = courseInfo?.courseId?.let { buildSubjectCacheKey(it) }
                if (!cacheKey.isNullOrBlank()) {
                    val cacheEntity = homeCacheDao.queryHome(cacheKey)
                    // A missing row passes null JSON on to handleSubjectJson.
                    handleSubjectJson(cacheEntity?.json)
                }
            }
            // Returns so the offline branch never falls through to a network request.
            return
        }
        // When online with a null courseInfo, nothing is requested or posted.
        courseInfo?.let {
            CourseApi.getInstance().getClassSubjectInfo(UserPrefs.getUserId(),
                    it.viewClassId.toString(), it.courseId, it.tagId)
                    .observeOn(Schedulers.io())
                    .subscribe(object : Observer2<String>() {
                        override fun onSubscribe(d: Disposable) {
                            subjectInfo.postEmpty()
                        }

                        override fun onNext(t: String) {
                            handleSubjectJson(t)
                        }

                        override fun onError(e: Throwable) {
                            subjectInfo.postError(e)
                        }
                    })
        }
    }

    private fun buildSubjectCacheKey(siteCourseId: String): String {
        // Plain concatenation with no separator between the prefix and the id.
        return "course_detail_edusubject_list$siteCourseId"
    }

    /**
     * 加载资料分类
     */
    fun loadMaterialKinds(courseEduId: String, cwareIds: String) {
        // Like loadHandoutList, this call takes its observer directly instead of returning a
        // stream.
        CourseApi.getInstance().getLearnDataCwareList(courseEduId, cwareIds, object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                materialKindMenu.postEmpty()
            }

            override fun onNext(t: String) {
                handleMaterialKindJson(t)
            }

            override fun onError(e: Throwable) {
                materialKindMenu.postError(e)
            }
        })
    }

    /**
     * 加载课件包章节、小节信息
     */
    fun loadChaptersVideo(cwID: String, cwareID: String) {
        // Observed on IO because onNext saves to the database. There is no onSubscribe override,
        // so chaptersVideo is not reset to empty when a reload starts.
        CourseApi.getInstance().getChapterVideoList(cwID, true)
                .observeOn(Schedulers.io())
                .subscribe(object : Observer2<String> () {
                    override fun onNext(t: String) {
                        var errorMessage: String? = null
                        var chaptersVideoBean: ChaptersVideoBean? = null
                        try {
                            chaptersVideoBean = GsonHelper.getInstance().fromJson2(ChaptersVideoBean::class.java, t)
                        } catch (e: Exception) {
                            errorMessage = e.message
                        }
                        // Both a parse exception and a null parse result end here; a null
                        // errorMessage is posted when no exception was thrown.
                        if (chaptersVideoBean == null) {
                            chaptersVideo.postErrorMessage(errorMessage)
                            return
                        }
                        // Only a successful reply with a non-null result and a non-empty
                        // chapterlist is saved and posted. Any other reply posts nothing, so
                        // observers keep their previous state.
                        if (chaptersVideoBean.isSuccess && chaptersVideoBean.result != null
                                && !ListUtil.isNullOrEmpty(chaptersVideoBean.result.chapterlist)) {
                            // Rows are written before success is posted, so an observer that reads
                            // the database on success sees the new data.
                            saveChapterVideos(chaptersVideoBean.result, cwID)
                            chaptersVideo.postSuccess(chaptersVideoBean.result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        chaptersVideo.postErrorMessage(e.message)
                    }
                })
    }


    /**
     * 保存小节信息
     */
    private fun saveChapterVideos(result: ChaptersVideoBean.Result, cwId: String) {
        val context = getApplication<Application>()
        // Runs before any chapter or video row is written. Every row written afterwards carries
        // updateFlag "1".
        CourseDatabase.getDatabase(context).courseDao().resetChapterUpdateFlag(cwID = cwId)
        val partList = arrayListOf<VideoPart>()
        val videoDaoList = arrayListOf<VideoDaoentity>()
        // Each server chapter becomes one VideoPart. Videos from all chapters are collected into a
        // single flat list.
        for (chapServer in result.chapterlist) {
            val chapLocal = VideoPart()
            chapLocal.apply {
                partID = chapServer.chapterid
                partName = chapServer.chaptertname
                order = chapServer.order
                outchapterID = chapServer.outchapterID
                // Inside apply, cwID is the VideoPart's own property, assigned from the cwId
                // parameter.
                cwID = cwId
                for (videoServer in chapServer.videoChapterList) {
                    // Null video entries are skipped without producing a row.
                    if (videoServer != null) {
                        val videoDaoentity = VideoDaoentity()
                        // Empty or whitespace-only names fall back to "title"; for example, "  "
                        // trims to "" and is stored as "title".
                        if (!TextUtils.isEmpty(videoServer.videoname) && !TextUtils.isEmpty(videoServer.videoname.trim()))
                            videoDaoentity.videoname = videoServer.videoname
                        else
                            videoDaoentity.videoname = "title"
                        videoDaoentity.pointname = videoServer.pointname
                        videoDaoentity.demotype = "1"
                        // This is the chapter, so a chapter gets demotype "1" only when it has at
                        // least one non-null video.
                        this.demotype = "1"
                        videoDaoentity.pointid = videoServer.pointid
                        videoDaoentity.videoOrder = videoServer.videoOrder
                        videoDaoentity.videozipurl = videoServer.videoHDzipurl
                        videoDaoentity.videoHDzipurl = videoServer.videoHDzipurl
                        videoDaoentity.chapterid = videoServer.chapterid
                        videoDaoentity.audiourl = videoServer.audiourl
                        videoDaoentity.videourl = videoServer.videourl
                        videoDaoentity.modTime = videoServer.modTime
                        videoDaoentity.title = videoServer.title
                        videoDaoentity.audiozipurl = videoServer.audiozipurl
                        // The server's nodeID becomes videoID, which is half of the (videoID,
                        // cwID) key used for database lookups.
                        videoDaoentity.videoID = videoServer.nodeID
                        videoDaoentity.videoHDurl = videoServer.videoHDurl
                        videoDaoentity.BackType = videoServer.backType
                        videoDaoentity.liveDownUrl = videoServer.liveDownUrl
                        videoDaoentity.roomNum = videoServer.roomNum
                        videoDaoentity.vID = videoServer.vid
                        videoDaoentity.platformCode = videoServer.platformCode
                        // The server length is converted by TimeFormatUtils before storage.
                        videoDaoentity.length = TimeFormatUtils.parseLength(videoServer.length)
                        videoDaoentity.videotype = videoServer.videotype
                        videoDaoentity.captionUrl = videoServer.captionUrl
                        videoDaoentity.captionUrlTime = videoServer.captionUrlTime
                        videoDaoentity.captionUrlStatus = videoServer.captionUrlStatus
                        videoDaoentity.cwID = cwId
                        videoDaoentity.notification = videoServer.notification
                        videoDaoentity.isNew = videoServer.isNew
                        videoDaoentity.updateFlag = 1.toString()

                        // Copies the id of an existing row for the same video and courseware, so a
                        // later update targets that row.
                        val videoDaoentityDB = courseDao.findVideoById(videoDaoentity.videoID, videoDaoentity.cwID)
                        if (videoDaoentityDB != null) {
                            videoDaoentity.id = videoDaoentityDB.id
                        }
                        videoDaoList.add(videoDaoentity)
                    }
                }
            }
            partList.add(chapLocal)
        }
        // Chapters are written before videos.
        saveChapters(partList)
        saveVideoDaos(videoDaoList)
    }

    /**
     * Upserts chapters keyed by (cwID, partID). An existing row is modified in place, so columns
     * not set here keep their stored values.
     */
    private fun saveChapters(chapters: List<VideoPart>) {
        val updateChapters = arrayListOf<Chapterentity>()
        val addChapters = arrayListOf<Chapterentity>()

        for (chapter in chapters) {
            val chapterentityDB = courseDao.findChapter(chapter.cwID, chapter.partID)
            if (chapterentityDB != null) {
                chapterentityDB.apply {
                    chapterorder = chapter.order
                    chaptertname = chapter.partName
                    outchapterID = chapter.outchapterID
                    freeorder = chapter.freeOrder
                    // Every chapter saved here is stored with chapterType "0" and updateFlag "1".
                    chapterType = "0"
                    updateFlag = 1.toString()
                }
                updateChapters.add(chapterentityDB)
            } else {
                val chapterentity = Chapterentity(
                        cwID = chapter.cwID,
                        chapterorder = chapter.order,
                        chapterid = chapter.partID,
                        chaptertname = chapter.partName,
                        outchapterID = chapter.outchapterID,
                        freeorder = chapter.freeOrder,
                        chapterType = "0",
                        updateFlag = 1.toString()
                )
                addChapters.add(chapterentity)
            }
        }
        // Update and insert calls are issued only for non-empty batches, so an empty input touches
        // no tables.
        if (!ListUtils.isNullOrEmpty(updateChapters)) {
            courseDao.updateChapters(updateChapters)
        }
        if (!ListUtils.isNullOrEmpty(addChapters)) {
            courseDao.insertChapters(addChapters)
        }
    }

    /**
     * Upserts videos keyed by (videoID, cwID). For a match, the database id is copied onto the new
     * entity, and the whole row is replaced with the server values.
     */
    private fun saveVideoDaos(videoDaoList: List<VideoDaoentity>) {
        val updateVideos = arrayListOf<VideoDaoentity>()
        val addVideos = arrayListOf<VideoDaoentity>()
        for (videoDao in videoDaoList) {
            val videoDaoentityDB = courseDao.findVideoById(videoDao.videoID, videoDao.cwID)
            if (videoDaoentityDB != null) {
                videoDao.id = videoDaoentityDB.id
                updateVideos.add(videoDao)
            } else {
                addVideos.add(videoDao)
            }
        }
        if (!ListUtils.isNullOrEmpty(updateVideos)) {
            courseDao.updateVideos(updateVideos)
        }
        if (!ListUtils.isNullOrEmpty(addVideos)) {
            courseDao.insertVideos(addVideos)
        }
    }

    /**
     * 获取科目信息
     */
    private fun handleSubjectJson(t: String?) {
        // Three outcomes: a parse failure posts the exception message, a non-"true" success flag
        // posts the server errorMsg, and otherwise result is posted as success.
        var errorMessage: String? = null
        var classSubjectBean: ClassSubjectBean? = null
        try {
            classSubjectBean = GsonHelper.getInstance().fromJson2(ClassSubjectBean::class.java, t)
        } catch (e: Exception) {
            errorMessage = e.message
        }
        if (classSubjectBean == null) {
            subjectInfo.postErrorMessage(errorMessage)
            return
        }
        // success is compared as the string "true"; any other value, including null, counts as
        // failure.
        if (classSubjectBean!!.success != "true") {
            subjectInfo.postErrorMessage(classSubjectBean!!.errorMsg)
            return
        }
        // result is posted as-is, even when the server left it null.
        subjectInfo.postSuccess(classSubjectBean!!.result)
    }

    /**
     * 获取课件信息
     */
    private fun handleClassWareJson(t: String?) {
        // Follows the same parse-then-check pattern as handleSubjectJson, but adds a content check
        // before posting success.
        var errorMessage: String? = null
        var classWareBean: ClassWareBean? = null
        try {
            classWareBean = GsonHelper.getInstance().fromJson2(ClassWareBean::class.java, t)
        } catch (e: Exception) {
            errorMessage = e.message
        }
        when {
            classWareBean == null -> classWare.postErrorMessage(errorMessage)
            classWareBean!!.success != "true" -> classWare.postErrorMessage(classWareBean.errorMsg)
            // Success requires a non-null result with a non-empty freeWareList or homeWareList.
            // When both lists are empty or null, the localized empty-lecture string is posted as
            // an error instead.
            classWareBean.result != null && (!classWareBean.result.freeWareList.isNullOrEmpty() || !classWareBean.result.homeWareList.isNullOrEmpty()) -> classWare.postSuccess(classWareBean.result)
            else -> classWare.postErrorMessage(ResourceUtils.getString(R.string.course_lecture_empty))
        }
    }

    /**
     * 获取讲义信息
     */
    private fun handleHandoutJson(t: String?) {
        // Unlike the other handlers, this one checks no success flag: any reply that parses is
        // posted as success with its result as-is.
        var errorMessage: String? = null
        var handoutBean: GetHandoutListBean? = null
        try {
            handoutBean = GsonHelper.getInstance().fromJson2(GetHandoutListBean::class.java, t)
        } catch (e: Exception) {
            errorMessage = e.message
        }
        if (handoutBean == null) {
            handoutList.postErrorMessage(errorMessage)
            return
        }
        handoutList.postSuccess(handoutBean.result)
    }

    /**
     * A synchronous DAO read on the caller's thread. Null arguments become empty strings, and the
     * two fixed string arguments are passed unchanged.
     */
    fun queryCwareList(siteCourseId: String?, eduSubjectId: String?, specialId: String?): List<Cware> {
        return courseDao.queryCwaresBySpecial(PageExtra.getUid(), eduSubjectId.orEmpty(), siteCourseId.orEmpty(), specialId.orEmpty(), 4.toString(), 7.toString())
    }

    /**
     * 获取资料分类信息
     */
    private fun handleMaterialKindJson(t: String?) {
        // Same flow as handleSubjectJson, except that on success the whole parsed bean is posted,
        // not just its result field.
        var errorMessage: String? = null
        var kindBean: MaterialKindMenu? = null
        try {
            kindBean = GsonHelper.getInstance().fromJson2(MaterialKindMenu::class.java, t)
        } catch (e: Exception) {
            errorMessage = e.message
        }
        if (kindBean == null) {
            materialKindMenu.postErrorMessage(errorMessage)
            return
        }
        if (kindBean.success != "true") {
            materialKindMenu.postErrorMessage(kindBean.errorMsg)
            return
        }
        materialKindMenu.postSuccess(kindBean)
    }
}
