/*
 * Builds the course list for one subject screen and publishes it through a state LiveData.
 * requestSubjectStudyTime starts the flow. It fetches the study-time summary, then always
 * continues to getClassWareInfo, which reads the course wares from the network or, when offline,
 * from the Room DAO. buildCourseList flattens the home and free wares into one list of header,
 * course and spacer rows, held in courseItems. That list is guarded by the instance monitor and
 * handed out only as copies. Network results are also written back to the DAO, so a later offline
 * load can rebuild the same list.
 */
package com.obdera.accmobile.pad.course.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.util.GsonHelper
import h.f.b0.f.log.Logger
import app.course.dao.VideoDao
import app.course.res.StringResources
import app.course.CourseApi
import app.course.cware.db.LastPositionManager
import app.gateway.ApiException
import welmefen.playrecord.RecordClientManager
import welmefen.playrecord.RecordLifecycle
import app.rx.BaseObserver
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import com.obdera.accmobile.pad.component.dao.CourseDatabase
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.entity.ClassWareBean
import com.obdera.accmobile.pad.course.entity.CourseItementity
import com.obdera.accmobile.pad.course.entity.LastPosition
import com.obdera.accmobile.pad.course.entity.SubjectStudyTimeBean
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CurseFragmentSubjectViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Tag passed to Logger by the top-setting calls.
     */
    private val logTag = CurseFragmentSubjectViewModel::class.simpleName

    // 状态liveData
    private val courseListState = StateLiveData<List<CourseItementity>>()

    // 数据
    private val courseItems = mutableListOf<CourseItementity>()

    // 数据库
    private val cwareDao: VideoDao

    // 学习时间信息
    private var studyTimeInfo: SubjectStudyTimeBean.SubjectStudyTimeInfo? = null

    /**
     * Read only by addHeaderItems: value 0 gives the free-section header its title, and any other
     * value leaves it untitled.
     */
    private var studyMode: Int = 0

    init {
        // The DAO comes from the application-scoped database, so the ViewModel needs no Context
        // after construction.
        cwareDao = CourseDatabase.getDatabase(application).courseDao()
    }

    fun getCourseListState(): StateLiveData<List<CourseItementity>> {
        return courseListState
    }

    fun getCourseItems(): List<CourseItementity> {
        return snapshotItems()
    }

    /**
     * Copies the list while holding the same monitor that buildCourseList and the clear calls use,
     * so observers never see a list that is being rebuilt.
     */
    private fun snapshotItems(): List<CourseItementity> = synchronized(this) { courseItems.toList() }

    /**
     * 置顶：选中课件时把该班级记为最近学习（AppCourse/setTop，clientTime 为选中的时刻），
     * 之后班级列表按它排序。结果不影响当前页面，失败只记日志。
     */
    fun upLoadStudyRecord(viewClassId: String, courseEduId: String?, clientTime: Long) {
        // Fire-and-forget call whose response body is ignored.
        CourseApi.getInstance().setViewClassTop(viewClassId, courseEduId, clientTime, object : Observer<String> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(json: String) {}
            override fun onError(e: Throwable) {
                Logger.e(logTag, "setTop: " + e.message)
            }
            override fun onComplete() {}
        })
    }

    // 获取最后一次播放的位置
    fun getLastPosition(cwareID: String): LastPosition? {
        return LastPositionManager.findLastPositionByVideo(cwareID)
    }

    // 获取最后一次观看位置
    fun getLocalLastPosition(eduSubjectId: String?): LastPosition? {
        return LastPositionManager.findLastPositionByCourse(eduSubjectId)
    }

    /**
     * 加载本地课程数据
     */
    private fun loadLocalCourses(memberId: String, eduSubjectId: String, courseId: String) {
        val freeCpareList =
            cwareDao.queryFreeCwares(memberId, eduSubjectId, "1", courseId)
        val myCwareList =
            cwareDao.queryFreeCwares(memberId, eduSubjectId, "0", courseId)
        buildCourseList(eduSubjectId, myCwareList.toMutableList(), freeCpareList.toMutableList())
    }

    /**
     * 请求专业学习时长
     */
    fun requestSubjectStudyTime(
        uid: String,
        classId: String,
        courseId: String,
        eduSubjectId: String,
        extra: String?
    ) {
        // Resets the UI state and the rows before the first network call, so a stale list is not
        // shown while the new one loads.
        courseListState.postEmpty()
        synchronized(this) { courseItems.clear() }
        CourseApi.getInstance().getMemberStudySurvey(uid, classId, courseId, eduSubjectId, extra)
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onNext(json: String) {
                    try {
                        val subjectTimeBean =
                            GsonHelper.getInstance().fromJson2(SubjectStudyTimeBean::class.java, json)
                        if (subjectTimeBean != null && subjectTimeBean.result != null) {
                            // studyTimeInfo is not reset, so a parse failure or null result keeps
                            // the value from an earlier request.
                            studyTimeInfo = subjectTimeBean.result
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after parsing whether or not the study time was parsed, so the course
                    // list loads even without it.
                    getClassWareInfo(uid, classId, courseId, eduSubjectId, extra)
                }

                override fun onError(e: Throwable) {
                    // A failed study-time request still loads the course list, and its header then
                    // carries whatever studyTimeInfo already held.
                    getClassWareInfo(uid, classId, courseId, eduSubjectId, extra)
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * 请求课程信息
     */
    private fun getClassWareInfo(
        uid: String,
        classId: String, courseId: String, eduSubjectId: String,
        extra: String?
    ) {
        // 无网络时读取本地数据
        if (!NetworkUtils2.isNetworkAvailable(getApplication())) {
            // Offline path: the DAO query and list building run on the IO dispatcher, and success
            // is posted even when the database has no rows.
            viewModelScope.launch(Dispatchers.IO) {
                loadLocalCourses(uid, eduSubjectId, courseId)
                courseListState.postSuccess(snapshotItems())
            }
            return
        }
        // Response handling runs on an RxJava IO thread, so the DAO writes in saveCourseWares also
        // happen off the main thread.
        CourseApi.getInstance().getClassWareInfo(uid, classId, courseId, eduSubjectId, extra)
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onNext(json: String) {
                    try {
                        val bean =
                            GsonHelper.getInstance().fromJson2(ClassWareBean::class.java, json)
                        // A missing body or result is reported as an ApiException with code -1004,
                        // the same code used for parse exceptions below.
                        if (bean == null
                            || bean.result == null
                        ) {
                            val apiException = ApiException("返回数据为空", -1004)
                            courseListState.postError(apiException)
                            return
                        }

                        val info = bean.result
                        // When both lists are empty the rows are cleared and the empty list is
                        // posted as success, not as an error.
                        if (ListUtils.isNullOrEmpty(info.homeWareList)
                            && ListUtils.isNullOrEmpty(info.freeWareList)
                        ) {
                            synchronized(this@CurseFragmentSubjectViewModel) { courseItems.clear() }
                        } else {
                            val cwareList = buildCourseList(
                                eduSubjectId,
                                info.homeWareList,
                                info.freeWareList
                            )
                            // Stores the freshly parsed wares so the offline path can rebuild this
                            // list later.
                            saveCourseWares(uid, courseId, cwareList)
                        }
                        courseListState.postSuccess(snapshotItems())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val apiException = ApiException("返回数据为空", -1004)
                        courseListState.postError(apiException)
                    }

                }

                override fun onError(e: Throwable) {
                    courseListState.postError(e)
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }
            })
        // Record sync starts right after the course request is subscribed and does not wait for
        // it, and it runs only on the online path. Its lifecycle callbacks do nothing.
        RecordClientManager.getInstance().syncRecordsWithCallback(uid, eduSubjectId, false, object :
            RecordLifecycle {
            override fun startRecord() {}

            override fun stopRecord() {}
        })
    }

    /**
     * 解析数据
     */
    @Synchronized
    private fun buildCourseList(
        eduSubjectId: String,
        homeWareList: MutableList<Cware>,
        freeWareList: MutableList<Cware>
    ): List<Cware>
    {
        // Collects the Cware of every course row, home first then free, for saveCourseWares.
        val cwareList = mutableListOf<Cware>()
        // When no last position is stored, an empty LastPosition is used, so the comparisons below
        // need no null check.
        var lastPostion = getLocalLastPosition(eduSubjectId)
        if (null == lastPostion) {
            lastPostion = LastPosition()
        }
        if (!ListUtils.isNullOrEmpty(courseItems)) {
            courseItems.clear()
        }
        // The first header pair is inserted at indexes 0 and 1, and only its right-hand item
        // carries studyTimeInfo.
        addHeaderItems(homeWareList, freeWareList, true)
        if (!ListUtils.isNullOrEmpty(homeWareList)) {
            for (cware in homeWareList) {
                // Marks the ware whose cwareID matches the last watched position, so the row can
                // show it as last watched.
                if (cware.cwareID.equals(lastPostion.cwareID)) {
                    cware.setLastWatch(true)
                }
                val item = wrapCourseItem(cware)
                cwareList.add(item.course!!)
                courseItems.add(item)
            }
        }
        //不是偶数情况下添加空数据
        if (courseItems.size % 2 != 0) {
            // Padding keeps the row count even before the free section. For example, 2 headers
            // plus 3 home wares give 5 rows, and a blank COURSE row makes 6, so the free header
            // pair starts at an even index.
            val space = CourseItementity()
            space.type = CourseItementity.COURSE
            courseItems.add(space)
        }
        // The second header pair is appended only when free wares exist, and its right-hand item
        // has no study time.
        if (!ListUtils.isNullOrEmpty(freeWareList)) {
            addHeaderItems(homeWareList, freeWareList)
        }
        for (cware in freeWareList) {
            if (cware.cwareID.equals(lastPostion.cwareID)) {
                cware.setLastWatch(true)
            }
            val item = wrapCourseItem(cware)
            cwareList.add(item.course!!)
            courseItems.add(item)
        }
        return cwareList
    }

    //添加头部信息
    private fun addHeaderItems(homeWareList: List<Cware>, freeWareList: List<Cware>, hasTitle: Boolean = false) {
        // The title depends on the lists. With the first header: both lists present gives the
        // my-course title, only home wares gives the mine title, and only free wares or none gives
        // no title. With the second header, the free title is used only in study mode 0.
        val courseTitleItem = CourseItementity()
        courseTitleItem.type = CourseItementity.TITLE_LEFT
        if (!ListUtils.isNullOrEmpty(freeWareList)) {
            if (hasTitle) {
                if (!ListUtils.isNullOrEmpty(homeWareList)) {
                    courseTitleItem.title = ResourceUtils.getString(StringResources.course_my_course_title)
                }
            } else {
                if (studyMode == 0) {
                    courseTitleItem.title = ResourceUtils.getString(StringResources.course_my_course_title_free)
                }
            }
        } else {
            if (!ListUtils.isNullOrEmpty(homeWareList)) {
                courseTitleItem.title = ResourceUtils.getString(StringResources.course_my_course_title_mine)
            }
        }
        // hasTitle selects the leading header, which is inserted at the front of the list.
        // Otherwise the header pair is appended at the end.
        if (hasTitle) {
            courseItems.add(0, courseTitleItem)
            val courseTimeItem = CourseItementity()
            courseTimeItem.studyTimeBean = studyTimeInfo
            courseTimeItem.type = CourseItementity.TITLE_RIGHT
            courseItems.add(1, courseTimeItem)
        } else {
            courseItems.add(courseTitleItem)
            val courseTimeItem = CourseItementity()
            courseTimeItem.type = CourseItementity.TITLE_RIGHT
            courseItems.add(courseTimeItem)
        }
    }

    /**
     * Every course row has type COURSE and a non-null course, which buildCourseList relies on when
     * it uses !!.
     */
    private fun wrapCourseItem(cware: Cware): CourseItementity {
        val item = CourseItementity()
        item.type = CourseItementity.COURSE
        item.course = cware
        return item
    }

    fun setStudyMode(model: Int) {
        studyMode = model
    }

    /**
     * Uses the same top-setting endpoint as upLoadStudyRecord, but through BaseObserver, and logs
     * both the response and any error.
     */
    fun saveCourseTop(memberId: String?, sortId: String?, level: Long) {
        CourseApi.getInstance().setViewClassTop(memberId, sortId, level, object : BaseObserver<String>() {

            override fun onError(e: Throwable) {
                super.onError(e)
                Logger.info(logTag, "saveCourseTop onError " + e.message)
            }

            override fun onNext(json: String) {
                Logger.info(logTag, "saveCourseTop onNext json$json")
            }
        })
    }


    /**
     * 更新/插入数据
     */
    private fun saveCourseWares(memberId: String, courseId: String, wares: List<Cware>) {
        // Splits the wares into updates and inserts, so each DAO write runs at most once as a
        // batch.
        val updateCollector: MutableList<Cware> = mutableListOf()
        val insertCollector: MutableList<Cware> = mutableListOf()
        wares.forEach { cware ->
            cware.uid = memberId
            cware.cwarecourseid = courseId
            // The owner, course and not-deleted flag are stamped on each ware before lookup, so
            // the stored row matches the keys the offline query uses.
            cware.setDeleted("0")
            val localData =
                cwareDao.findCware(memberId, cware.eduSubjectID, cware.cwID, cware.cwarecourseid)
            // An existing row donates its primary key, so the update replaces that row instead of
            // adding a duplicate.
            if (localData != null) {
                cware.setId(localData.id)
                updateCollector.add(cware)
            } else {
                insertCollector.add(cware)
            }
        }
        if (!ListUtils.isNullOrEmpty(updateCollector)) {
            cwareDao.updateCwares(updateCollector)
        }
        if (!ListUtils.isNullOrEmpty(insertCollector)) {
            cwareDao.insertCwares(insertCollector)
        }
    }
}
