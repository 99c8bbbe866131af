/*
 * Loads a subject's class list. When the network is available it fetches the list online, and
 * otherwise it reads a local cache. Online, an agreement check runs first and either signals the
 * agreement screen or leads to the class-info request. That request's JSON is cached under the
 * subject's key before the last-studied record is refreshed. Every successful path ends by reading
 * the cache, marking the last-studied class and posting the list or an error to classListLiveData.
 */
package com.obdera.accmobile.pad.main.viewmode

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.course.dao.HomeCacheDatabase
import com.obdera.accmobile.pad.course.entity.HomeCacheentity
import com.obdera.accmobile.pad.entity.MainClassTopBean
import com.obdera.accmobile.pad.entity.StudyClassListBean
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import app.course.db.HomeCacheDao
import app.analytics.StudyStorage
import app.lib.common.util.NetworkUtils
import app.util.GsonHelper
import h.f.a.b.course.CourseApi
import app.gateway.ApiException
import app.rx.BaseObserver
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : BaseViewModel(application) {
    val cacheDao: HomeCacheDao = HomeCacheDatabase.getDatabase(application).homeCacheDao()

    var classListLiveData = StateLiveData<List<ClassInfosEntity>>()

    var agreementLiveData = StateLiveData<Boolean>()

    /**
     * Set only when a cached class matches the last-studied record and never cleared, so a later
     * load without a match keeps the earlier class.
     */
    var currentClass: ClassInfosEntity? = null

    /**
     * Fetches the server's last-studied record and stores it in StudyStorage when compare against
     * the local record returns true. It then reads the class list from cache on both success and
     * error, so a failed lookup still shows the list.
     */
    private fun requestClassTop(eduSubjectId: String?) {
        CourseApi.getInstance().getTop(eduSubjectId).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(json: String) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val top = GsonHelper.getInstance().fromJson(MainClassTopBean::class.java, json)
                        if (top?.result != null && top.result.compare(loadLocalTop())) {
                            StudyStorage.saveLastStudy(top.result.courseEduId, top.result.viewClassId, top.result.clientTime)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                loadClassListFromCache(getCacheKey(eduSubjectId))
            }

            override fun onError(e: Throwable) {
                loadClassListFromCache(getCacheKey(eduSubjectId))
            }

            override fun onComplete() {}
        })
    }

    /**
     * A null id still produces a key, because concatenating a null String? prefixes the text
     * "null".
     */
    private fun getCacheKey(eduSubjectId: String?) = eduSubjectId + "study_main_cache_class_list"

    /**
     * Rebuilds the last-studied record from three stored strings: course id, class id, then client
     * time. Any other size leaves an empty Top, and a missing or non-numeric time stays 0.
     */
    private fun loadLocalTop(): MainClassTopBean.Top {
        val last = StudyStorage.getLastStudy()
        val top = MainClassTopBean.Top()
        if (last != null && last.size == 3) {
            val courseId = last[0]
            val classId = last[1]
            val clientTimeText = last[2]
            var clientTime = 0L
            if (!TextUtils.isEmpty(clientTimeText)) {
                try {
                    clientTime = clientTimeText.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            top.clientTime = clientTime
            top.courseEduId = courseId
            top.viewClassId = classId
        }
        return top
    }

    /**
     * Results are posted rather than set, because every caller here runs on an IO thread. A null
     * bean or result posts the empty error, and any thrown exception is posted as the error.
     */
    fun loadClassListFromCache(tagDes: String) {
        try {
            var cacheEntity = cacheDao.queryHome(tagDes)
            val json = cacheEntity?.json
            val bean = GsonHelper.getInstance().fromJson(StudyClassListBean::class.java, json)
            if (bean == null || bean.result == null) {
                postEmptyResult()
                return
            }
            val result = bean.result.classInfos
            if (result?.isEmpty() == false) {
                val top = loadLocalTop()
                val eduSubjectID = top.courseEduId
                val classID = top.viewClassId
                // Mark the class that was studied last
                if (eduSubjectID != null && classID != null)
                    for (classInfo in result) {
                        // viewClassId is compared as text because the stored class id is a string,
                        // and only the first match is marked.
                        if (eduSubjectID == classInfo.courseEduId && classID == classInfo.viewClassId.toString()) {
                            classInfo.isLast = true
                            currentClass = classInfo
                            break
                        }
                    }
                classListLiveData.postSuccess(result)
            } else {
                postEmptyResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            classListLiveData.postError(e)
        }
    }

    private fun postEmptyResult() {
        val exception = ApiException("返回数据为空", -1004)
        classListLiveData.postError(exception)
    }


    fun getClassList(eduSubjectId: String?) {
        classListLiveData.postEmpty()
        val key = getCacheKey(eduSubjectId)
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                loadClassListFromCache(key)
            }
        } else {
            val observableProtocol = CourseApi.getInstance().checkAgreement(eduSubjectId)
            val observableClass = CourseApi.getInstance().getClassInfos(eduSubjectId)
            // concatMap waits for the agreement response before choosing the next stream, so the
            // class request is subscribed only when the check does not return code "1".
            val observable = observableProtocol.observeOn(io.reactivex.schedulers.Schedulers.io()).concatMap(ProtocolCheckFunction(observableClass)).observeOn(io.reactivex.schedulers.Schedulers.io())
            observable.subscribe(object : BaseObserver<String>() {
                override fun onNext(json: String) {
                    // The agreement marker replaces the class list when the agreement still has to be accepted
                    if ("+/agreement/checkAgreement" == json) {
                        agreementLiveData.postSuccess(true)
                    } else {
                        // Update-then-insert works as an upsert: an update that touches no row
                        // means the key is new.
                        if (cacheDao.updateHomeJson(json, key) <= 0) {
                            cacheDao.insertHome(HomeCacheentity(key, json))
                        }
                        // The top lookup runs after the save, because its callbacks read the list
                        // back from this cache.
                        requestClassTop(eduSubjectId)
                    }
                }

                // A failure of the agreement check or the class request is posted directly,
                // without the cache fallback.
                override fun onError(e: Throwable) {
                    classListLiveData.postError(e)
                }
            })
        }
    }
}
