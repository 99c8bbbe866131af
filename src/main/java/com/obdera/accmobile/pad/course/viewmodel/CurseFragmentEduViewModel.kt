/*
 * Loads two kinds of course data into state live values: the live calendar for a day and the
 * subject list of a class course. The calendar goes straight from the API into liveCalendar and is
 * skipped with a toast when offline. Subject info is cached. Online responses are written to a
 * local table under a key built from the course id and then read back from that table. Offline
 * calls read the same row on a background coroutine, so both paths end in parseCachedSubjects. A
 * missing or empty subject list yields an ApiException with code -1004.
 */
package com.obdera.accmobile.pad.course.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.common.util.NetworkUtils2
import app.common.util.ToastUtils
import app.course.CourseApi
import app.course.res.StringResources
import app.gateway.ApiException
import app.rx.Observer2
import app.util.GsonHelper
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.course.dao.HomeCacheDatabase
import com.obdera.accmobile.pad.course.entity.HomeCacheentity
import com.obdera.accmobile.pad.course.entity.LiveCalendarCourse
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CurseFragmentEduViewModel(application: Application) : BaseViewModel(application) {
    val cacheDao = HomeCacheDatabase.getDatabase(getApplication()).homeCacheDao()
    private val subjectInfo = StateLiveData<ClassSubjectBean.ClassSubjectInfo>()
    private val liveCalendar = StateLiveData<LiveCalendarCourse>()

    fun loadLiveCalendar(type: Int, courseId: String, subjectId: String, liveCalendarDay: String) {
        // With no network it returns before posting any state, so observers keep whatever state
        // they last had.
        if (!NetworkUtils2.isNetworkAvailable(getApplication())) {
            ToastUtils.showResToast(StringResources.baseui_no_net)
            return
        }
        liveCalendar.postEmpty()
        CourseApi.getInstance()
            .getLiveCalendar(type, courseId, subjectId, liveCalendarDay)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer2<String>() {
                override fun onNext(json: String) {
                    val course =
                        GsonHelper.getInstance().fromJson2(LiveCalendarCourse::class.java, json) as LiveCalendarCourse
                    liveCalendar.postSuccess(course)
                }

                override fun onError(e: Throwable) {
                    liveCalendar.postError(e)
                }
            })
    }

    /**
     * 托底
     */
    private fun cacheKey(courseId: String) = "course_detail_edusubject_list$courseId"
    /**
     * Called when the cached result or its courseEduSubjectInfo list is null or empty, so
     * observers get an error instead of a success with no subjects.
     */
    private fun emitEmptyError() {
        val error = ApiException("返回数据为空", -1004)
        subjectInfo.postError(error)
    }

    /**
     * Queries the cached row for key on the caller's thread, which is the IO scheduler or the
     * Default dispatcher. It posts success only when result holds a non-empty
     * courseEduSubjectInfo. A missing row passes a null json to the parser. A null key or any
     * parse or query exception is caught and posted as an error.
     */
    private fun parseCachedSubjects(key: String?) {
        try {
            val cacheentity = cacheDao.queryHome(key!!)
            val json = cacheentity?.json
            val data =
                GsonHelper.getInstance().fromJson2(ClassSubjectBean::class.java, json)
            data?.result?.let { result ->
                result.courseEduSubjectInfo?.let { edu ->
                    if (edu.isNotEmpty()) {
                        subjectInfo.postSuccess(data.result!!)
                    } else {
                        emitEmptyError()
                    }
                } ?: emitEmptyError()
            } ?: run {
                emitEmptyError()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            subjectInfo.postError(e)
        }

    }

    /**
     * 列表内容展示
     */
    fun loadClassSubjectInfo(uid: String, classId: String, courseId: String, subjectId: String?) {
        subjectInfo.postEmpty()
        // For courseId "123" the key is "course_detail_edusubject_list123"; the online write and
        // the offline read both use it.
        val key = cacheKey(courseId)

        //托底策略
        if (!NetworkUtils2.isNetworkAvailable(getApplication())) {
            viewModelScope.launch(Dispatchers.Default) {
                //从数据库中取出数据
                parseCachedSubjects(key)
            }
            return
        }

        CourseApi.getInstance().getClassSubjectInfo(uid, classId, courseId, subjectId)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onNext(json: String) {
                    //数据库插入
                    val resultCode = cacheDao.updateHomeJson(json, key)
                    if (resultCode <= 0) {
                        val cacheentity = HomeCacheentity(key, json)
                        cacheDao.insertHome(cacheentity)
                    }
                    parseCachedSubjects(key)
                }

                override fun onError(e: Throwable) {
                    subjectInfo.postError(e)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun getLiveCalendar(): StateLiveData<LiveCalendarCourse> {
        return liveCalendar
    }

    fun getSubjectInfo(): StateLiveData<ClassSubjectBean.ClassSubjectInfo> {
        return subjectInfo
    }


}
