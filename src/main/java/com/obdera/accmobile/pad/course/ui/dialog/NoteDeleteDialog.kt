/*
 * Asks the user to confirm deleting a note and, on confirm, sends the delete request and reports
 * the outcome with a toast. newInstance puts the message text and the note into the arguments, and
 * setupViews reads them back. The dialog therefore has to be created through newInstance or given
 * the same keys. The positive callback subscribes to CourseApi, delivers results on the main
 * thread and hands the JSON reply to handleDeleteResponse. That method decides success, calls the
 * optional onDeleteSuccess hook and dismisses. The subscription is kept in currentDisposable and
 * disposed when the view is destroyed.
 */
package com.obdera.accmobile.pad.course.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.util.GsonHelper
import app.rx.Observer2
import app.shared.pad.module.course.R
import app.course.CourseApi
import app.common.resource.ResourceUtils as AppResourceUtils
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import com.obdera.accmobile.pad.component.dialog.ComponentDialog
import com.obdera.accmobile.pad.course.databinding.DialogNoteDeleteBinding
import com.obdera.accmobile.pad.course.entity.NoteBean
import com.obdera.accmobile.pad.course.entity.UpdateNoteStatesBean
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NoteDeleteDialog : ComponentDialog<DialogNoteDeleteBinding>() {

    private var content: String? = null
    lateinit var currentNote: NoteBean.Note
    /**
     * Holds the delete subscription so onDestroyView can cancel it.
     */
    private var currentDisposable: Disposable? = null

    override fun setupViews() {
        content = arguments?.getString("content")
        // The !! throws a NullPointerException when the note argument is missing, so setup fails
        // instead of leaving currentNote unset.
        currentNote = arguments?.getParcelable<NoteBean.Note>("NOTE_EDIT_DIALOG_NOTE")!!
    }

    override fun getNegativeText(): String {
        return ResourceUtils.getString(R.string.cancel)
    }

    override fun getPositiveText(): String {
        return ResourceUtils.getString(R.string.confirm)
    }

    override fun shouldShowClose(): Boolean {
        return false
    }

    override fun dismissDialog() {

    }

    override fun getWarmHint(): String {
        return ResourceUtils.getString(R.string.course_pop_delete_title)
    }

    override fun bindContent(binding: DialogNoteDeleteBinding) {
        binding.tvConfirmContent.text = content
        setNegativeCallback {
            dismiss()
        }
        setPositiveCallback {
            // currentNote is assigned in setupViews; this check skips the request if that has not
            // happened.
            if (::currentNote.isInitialized) {
                // The node id is trimmed of surrounding whitespace while the other two ids go as
                // stored; the Scheduler wraps an executor that posts to a main-looper Handler, so
                // every callback below runs on the main thread.
                CourseApi.getInstance()
                    .deleteViewNodeContent(
                        currentNote.nodeid.trim(),
                        currentNote.videoid,
                        currentNote.cwareid
                    )
                    .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                    .subscribe(object : Observer2<String>() {
                        // The dialog also closes when the stream completes, whatever the reply
                        // said.
                        override fun onComplete() {
                            super.onComplete()
                            this@NoteDeleteDialog.dismiss()
                        }

                        override fun onSubscribe(disposable: Disposable) {
                            // If a subscription is already stored, that earlier one is disposed
                            // and this method returns without storing the new one; otherwise the
                            // new one is kept.
                            if (this@NoteDeleteDialog.currentDisposable != null) {
                                this@NoteDeleteDialog.currentDisposable!!.dispose()
                                return
                            }
                            this@NoteDeleteDialog.currentDisposable = disposable
                        }

                        override fun onNext(json: String) {
                            super.onNext(json)
                            handleDeleteResponse(json)
                        }

                        // This override shows the failure toast and does not dismiss, so the user
                        // can confirm again.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            ToastUtils.showShortBottomToast(
                                AppResourceUtils.getStringFromApp(
                                    R.string.course_pop_delete_failure
                                )
                            )
                        }
                    })
            }
        }
    }

    private fun handleDeleteResponse(json: String?) {
        // A null result from fromJson2 makes the cast throw.
        val bean = GsonHelper.getInstance().fromJson2(
            UpdateNoteStatesBean::class.java,
            json
        ) as UpdateNoteStatesBean
        // Success needs success equal to "true", a non-null result and result.code == 1; success
        // "true" with code 0, or success "false", falls through to the failure toast.
        if (bean.success.equals("true")) {
            if (bean.result != null && bean.result.code == 1) {
                ToastUtils.showShortBottomToast(
                    AppResourceUtils.getStringFromApp(
                        R.string.course_pop_delete_success
                    )
                )
                // The hook is optional; when the caller never assigned it, the toast and dismissal
                // still happen.
                if (::onDeleteSuccess.isInitialized) {
                    onDeleteSuccess.invoke()
                }
                this@NoteDeleteDialog.dismiss()
                return
            }
        }
        ToastUtils.showShortBottomToast(
            AppResourceUtils.getStringFromApp(
                R.string.course_pop_delete_failure
            )
        )
    }


    /**
     * Assigned by the caller to react to a successful delete; it is read only behind the
     * isInitialized check.
     */
    lateinit var onDeleteSuccess: () -> Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops further callbacks, so a reply arriving after the view is gone does not
        // toast or dismiss.
        if (currentDisposable != null && !currentDisposable!!.isDisposed) {
            currentDisposable!!.dispose()
        }
    }

    companion object {
        /**
         * 创建 NoteDeleteDialog
         */
        fun newInstance(
            content: String?,
            note: NoteBean.Note,
        ): NoteDeleteDialog {
            val dialog = NoteDeleteDialog()
            val args = Bundle()
            // Keys must match those read in setupViews; a null content leaves the message text
            // empty.
            args.putString("content", content)
            args.putParcelable("NOTE_EDIT_DIALOG_NOTE", note)
            dialog.arguments = args
            return dialog
        }
    }
}
