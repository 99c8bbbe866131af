/*
 * Loads locally stored course data on the IO dispatcher and publishes it through three
 * StateLiveData streams: downloaded courseware, in-progress video parts, and class subjects read
 * from a cached JSON entry. The class-subject path builds a cache key, reads the cached row
 * through the given HomeCacheDao, and hands its JSON to publishClassSubjects for parsing and
 * checking.
 */
package com.obdera.accmobile.pad.download.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.course.dao.VideoDao
import app.course.db.DownloadDao
import app.course.db.HomeCacheDao
import app.gateway.ApiException as ApiRequestException
import app.util.GsonHelper
import com.obdera.accmobile.pad.component.dao.CourseDatabase
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.entity.HomeCacheentity
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadViewModel(application: Application) : BaseViewModel(application) {

    val courseDao: VideoDao =
        CourseDatabase.getDatabase(application).courseDao()

    val classSubjectLiveData = StateLiveData<ClassSubjectBean.ClassSubjectInfo>()
    val cwaresLiveData = StateLiveData<List<Cware>>()
    val videoPartsLiveData = StateLiveData<List<VideoPart>>()

    /**
    查询下载缓存的课程
     */
    fun loadDownloadCwares(uid: String, eduSubjectId: String, mediaType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posting empty before the query clears the previous list, so observers see a reset
            // state while the query runs.
            cwaresLiveData.postEmpty()
            val downloadList: List<Cware> =
                DownloadDao.queryCwaresBySubject(uid, eduSubjectId, mediaType)
            cwaresLiveData.postSuccess(downloadList)
        }
    }

    /**
    查询下载中缓存的课程
     */
    fun loadDownloadingVideoParts(uid: String, mediaType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            videoPartsLiveData.postEmpty()
            val downList: List<VideoPart> = DownloadDao.queryVideoPartsWithVideos(uid, mediaType)
            videoPartsLiveData.postSuccess(downList)
        }
    }


    fun loadClassSubjectList(dao: HomeCacheDao, courseId: String) {
        classSubjectLiveData.postEmpty()
        viewModelScope.launch(Dispatchers.IO) {
            classSubjectLiveData.postEmpty()
            val key = buildCacheKey(courseId)
            if (key.isNotBlank()) {
                // When no row exists, null JSON is passed on and publishClassSubjects decides the
                // resulting state.
                val cache: HomeCacheentity? = dao.queryHome(key)
                publishClassSubjects(cache?.json)
            }
        }
    }

    fun buildCacheKey(courseId: String?): String {
        // A null courseId is appended as the text "null"; course "42" gives the prefix followed by
        // 42.
        return "course_detail_edusubject_list" + courseId
    }

    /**
     * Posts success only when the parsed bean, its result and a non-empty courseEduSubjectInfo
     * list are all present; any other outcome, including an exception thrown while parsing, ends
     * as an error state.
     */
    fun publishClassSubjects(json: String?) {
        try {
            val bean = GsonHelper.getInstance().fromJson(
                ClassSubjectBean::class.java,
                json
            )
            // A missing bean or result and an empty subject list both report the same
            // ApiRequestException with code -1004.
            if (bean == null || bean.result == null) {
                classSubjectLiveData.postError(ApiRequestException("返回数据为空", -1004))
                return
            }
            val info = bean.result
            if (info.courseEduSubjectInfo == null || info.courseEduSubjectInfo
                    .isEmpty()
            ) {
                classSubjectLiveData.postError(ApiRequestException("返回数据为空", -1004))
            } else {
                classSubjectLiveData.postSuccess(bean.result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            classSubjectLiveData.postError(e)
        }
    }

}
