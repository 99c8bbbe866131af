/*
 * Loads the notes for a courseware video, where the video id may be null, and exposes them through
 * getNotes as a state-tracked live value. loadNotes posts the empty state first. It then parses
 * each JSON response on an IO scheduler thread into a NoteBean and posts its cwareVideoList as
 * success, or posts the failure as error.
 */
package com.obdera.accmobile.pad.course.viewmodel

import android.app.Application
import app.course.CourseApi
import app.rx.Observer2
import app.user.UserSession
import app.util.GsonHelper
import com.obdera.accmobile.pad.component.dao.CourseDatabase
import com.obdera.accmobile.pad.course.entity.NoteBean
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData

class CoursePaperFragmentViewModel(application: Application) : BaseViewModel(application) {

    private val notes = StateLiveData<List<NoteBean.Note>>()
    /**
     * Course DAO taken from the course database, which is obtained with the application context
     * when the view model is built.
     */
    val noteDao = CourseDatabase.getDatabase(application).courseDao()

    fun loadNotes(cwareID: String, videoId: String?) {
        notes.postEmpty()
        CourseApi.getInstance().getViewNodeContent(cwareID, videoId, UserSession.getUid())
            .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : Observer2<String>() {
                override fun onNext(josn: String) {
                    super.onNext(josn)
                    val noteData =
                        GsonHelper.getInstance().fromJson2(NoteBean::class.java, josn) as NoteBean
                    // A null result posts nothing, so the empty state from the start of loadNotes
                    // remains.
                    noteData.result?.apply {
                        notes.postSuccess(cwareVideoList)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    notes.postError(e)
                }
            })
    }

    fun getNotes(): StateLiveData<List<NoteBean.Note>> {
        return notes
    }

}
