/*
 * Shows the notes saved for one courseware video in a list beside a detail pane, and lets the user
 * add, edit, delete or jump to a note. The launch extras give the courseware id, video id and
 * playback position. The view model's note stream drives updateNoteList, which refills the
 * adapter's own list and picks the selected note. The add button maps the playback position to a
 * time point id and opens the edit dialog on the matching note or on a new one, and a successful
 * edit or delete reloads the list. currentNote is shared state that the detail pane, both dialogs
 * and the jump button act on.
 */
package com.obdera.accmobile.pad.course.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.resource.ResourceUtils
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.core.util.DisplayUtil
import app.course.note.TimePointManager
import app.briderix.resource.DimenRes2 as Dimen
import app.briderix.resource.LayoutIds
import app.course.res.ResourceIds
import app.course.res.StringResources
import com.obdera.accmobile.pad.course.databinding.CourseNoteAcitivityBinding
import com.obdera.accmobile.pad.course.entity.NoteBean
import com.obdera.accmobile.pad.course.ui.adatper.CourseNoteAdapter
import com.obdera.accmobile.pad.course.ui.dialog.NoteDeleteDialog
import com.obdera.accmobile.pad.course.ui.dialog.NoteEditDialog
import com.obdera.accmobile.pad.course.viewmodel.CourseNoteViewModel
import com.obdera.kt.baseui.activity.BaseViewModelActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class CourseNoteActivity :
    BaseViewModelActivity<CourseNoteAcitivityBinding, CourseNoteViewModel>() {

    /**
     * Same list object the adapter is built with, so updateNoteList changes it in place and only
     * has to notify the adapter.
     */
    private var noteList: MutableList<NoteBean.Note>? = null
    /**
     * Set to 0 on a load error and to 1 when a load succeeds with no notes; -1 is the value before
     * any result, and the retry listener only creates a note in state 1.
     */
    private var noteState = -1
    private var noteAdapter: CourseNoteAdapter? = null
    private var optionPopWindow: PopupWindow? = null
    /**
     * Note shown in the detail pane and passed to the edit and delete dialogs; it can be a new
     * note from createNewNote that is not in noteList.
     */
    private var currentNote: NoteBean.Note? = null
    /**
     * Set after an edit succeeds so the next updateNoteList reselects the note with currentNote's
     * nodeid instead of the first one; that call clears it again.
     */
    private var selectCurrent: Boolean = false

    private var courseWareId: String? = null
    private var videoId: String? = null
    /**
     * Playback position used to look up the time point for a note; -1 when the extra is missing.
     */
    private var videoPosition = -1

    companion object {
        /**
         * The extra keys written here must match the ones read in initParams.
         */
        fun start(context: Context, courseWareId: String?, videoId: String?, videoPosition: Int) {
            val intent = Intent(context, CourseNoteActivity::class.java)
            intent.putExtra("COURSE_WARE_ID", courseWareId)
            intent.putExtra("videoID", videoId)
            intent.putExtra("VIDEO_POSITION", videoPosition)
            context.startActivity(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initParams() {
        intent.apply {
            getStringExtra("COURSE_WARE_ID")?.let {
                this@CourseNoteActivity.courseWareId = it
            }
            getStringExtra("videoID")?.let {
                this@CourseNoteActivity.videoId = it
            }
            videoPosition = getIntExtra("VIDEO_POSITION", -1)
        }
        // Skipped if either id extra is missing; results arrive through the observer in
        // initViewModelData, and updateNoteList does nothing until the list and adapter below
        // exist.
        loadNotes()
        noteList = mutableListOf()
        noteAdapter = CourseNoteAdapter(noteList!!)
        binding.rvCourseNoteList.layoutManager = LinearLayoutManager(this)
        binding.rvCourseNoteList.adapter = noteAdapter
        // Selection is exclusive: for a tap at position 2 in a list of 4, only index 2 ends up
        // selected and its text fills the detail pane.
        noteAdapter?.setOnItemClickListener { _, position ->
            noteList!!.forEachIndexed { index, note ->
                note.isSelect = index == position
                if (note.isSelect) {
                    showNoteDetail(note)
                }
            }
            noteAdapter?.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        setTitle(ResourceUtils.getStringFromApp(StringResources.course_activity_note_title), "", true)
        // Enlarges the tap area of the small option icon that opens the edit and delete popup.
        DisplayUtil.expandTouchArea(binding.ivCourseNoteOption, 100, 100, 100, 100)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        binding.cvCourseNoteAdd.setOnClick {
            //没网直接提示
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                ToastUtils.showResToast(StringResources.net_no_connect)
                return@setOnClick
            }
            // Maps the current playback position to a time point id; with no id there is nothing
            // to attach a note to, so the tap is ignored.
            val pointId = TimePointManager.getInstance().getPointIdAt(videoPosition)
            if (TextUtils.isEmpty(pointId)) {
                return@setOnClick
            }
            //根据NodeId查找笔记，查到了就选中该笔记
            noteList!!.forEach { note ->
                if (TextUtils.equals(note.nodeid, pointId)) {
                    // Clears the previous selection flag before marking the match.
                    currentNote!!.isSelect = false
                    note.isSelect = true
                    showNoteDetail(note)
                    showEditDialog()
                    noteAdapter?.notifyDataSetChanged()
                    return@setOnClick
                }
            }
            //没查到就新建笔记
            createNewNote()
            showEditDialog()
        }
        binding.ivCourseNoteOption.setOnClick {
            showOptionPopup()
        }
        // The empty view's action acts as an add button: in state 1 (no notes) it starts a new
        // note, while after an error (state 0) the tap does nothing.
        errorView.setRetryListener {
            if (noteState == 1) {
                createNewNote()
                showEditDialog()
            }
        }
        binding.tvCourseNoteEnd.setOnClick {
            //没网直接提示
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                ToastUtils.showResToast(StringResources.net_no_connect)
                return@setOnClick
            }
            // Jumps playback to the selected note: its time point's start time is posted on the
            // sync_position bus and the screen closes; a negative start time is ignored and the
            // screen stays open.
            if (currentNote?.nodeid?.isNotBlank() == true) {
                val startTime = TimePointManager.getInstance()
                    .getStartTimeById(currentNote!!.nodeid)
                if (startTime >= 0) {
                    LiveEventBus.get<Int>("sync_position").post(startTime)
                    finish()
                }
            }
        }
    }

    /**
     * Leaves currentNote unchanged when the position has no time point; the new note is not added
     * to noteList and is only handed to the edit dialog.
     */
    private fun createNewNote() {
        val pointId = TimePointManager.getInstance().getPointIdAt(videoPosition)
        if (!TextUtils.isEmpty(pointId)) {
            currentNote = NoteBean.Note().apply {
                isSelect = true
                cwareid = this@CourseNoteActivity.courseWareId!!
                videoid = this@CourseNoteActivity.videoId!!
                nodeid = pointId
            }
        }
    }

    private fun loadNotes() {
        if (this.courseWareId == null || this.videoId == null) {
            return
        }
        viewModel.loadNotes(this.courseWareId!!, this.videoId!!)
    }

    override fun initViewModelData() {
        // An empty list and a null value both show the empty view with an add action and set state
        // 1; only the empty-list case clears the shown list and currentNote.
        viewModel.getNotes().observe(this) {
            // status: 0 loading, 2 error, 1 success
            when (it.status) {
                0 -> {
                    showLoading()
                }
                2 -> {
                    showEmptyView(it.throwable.toString(), true)
                    noteState = 0
                }
                1 -> {
                    hideLoading()
                    if (it.value != null) {
                        if (ListUtils.isNullOrEmpty(it.value!!)) {
                            updateNoteList(it.value)
                            currentNote = null
                            noteState = 1
                            showEmptyView(
                                ResourceUtils.getStringFromApp(
                                    StringResources.course_no_note
                                ),
                                true,
                                ResourceUtils.getStringFromApp(StringResources.course_note_add)
                            )
                        } else {
                            // Trims node ids so the plain equality checks against time point ids,
                            // in the add button and in updateNoteList, still match ids that arrive
                            // with surrounding spaces.
                            it.value?.forEach { note ->
                                note.nodeid = note.nodeid.trim()
                            }
                            updateNoteList(it.value)
                        }
                    } else {
                        noteState = 1
                        showEmptyView(
                            ResourceUtils.getStringFromApp(StringResources.course_no_note),
                            true,
                            ResourceUtils.getStringFromApp(StringResources.course_note_add)
                        )
                    }
                }
            }
        }
    }

    private fun showNoteDetail(note: NoteBean.Note) {
        currentNote = note
        binding.tvCourseNoteContent.text = note.nodecontent
        binding.tvCourseNoteTime.text = note.updatetime
    }

    @SuppressLint("InflateParams")
    private fun showOptionPopup() {
        // The popup is built once and reused; the click listeners below are set again on the same
        // views at every show.
        if (optionPopWindow == null) {
            optionPopWindow = PopupWindow(
                LayoutInflater.from(this).inflate(LayoutIds.course_note_pop_option, null)
            )
            optionPopWindow?.isOutsideTouchable = true
            optionPopWindow?.width = ResourceUtils.getDimensionPixelSizeFromApp(Dimen.dp_90)
            optionPopWindow?.height = ResourceUtils.getDimensionPixelSizeFromApp(Dimen.dp_80)
        }
        // Drops below the option icon, shifted 70dp left and 8dp down.
        optionPopWindow?.showAsDropDown(
            binding.ivCourseNoteOption,
            -ResourceUtils.getDimensionPixelSizeFromApp(Dimen.dp_70),
            ResourceUtils.getDimensionPixelSizeFromApp(Dimen.dp_8),
        )
        optionPopWindow!!.contentView.findViewById<View>(ResourceIds.tv_course_pop_edit)
            .setOnClick {
                optionPopWindow?.dismiss()
                showEditDialog()
            }
        optionPopWindow!!.contentView.findViewById<View>(ResourceIds.tv_course_pop_delete)
            .setOnClick {
                optionPopWindow?.dismiss()
                showDeleteDialog()
            }
    }

    private fun showDeleteDialog() {
        if (currentNote != null) {
            val tip = ResourceUtils.getStringFromApp(StringResources.course_pop_delete_tip)
            val dialog = NoteDeleteDialog.newInstance(tip, currentNote!!)
            dialog.show(supportFragmentManager, "NOTE_DELETE_DIALOG_NOTE_TAG")
            // show() only schedules the fragment transaction; running it now creates the dialog so
            // dialog.dialog is non-null on the next line.
            supportFragmentManager.executePendingTransactions()
            dialog.dialog?.setCanceledOnTouchOutside(true)
            // After a delete the list reloads without selectCurrent, so the first remaining note
            // becomes selected.
            dialog.onDeleteSuccess = {
                loadNotes()
            }
        }
    }

    private fun showEditDialog() {
        if (currentNote != null) {
            val dialog = NoteEditDialog()
            // Reloads and sets selectCurrent so the edited note, matched by nodeid, stays selected
            // once the new list arrives.
            dialog.onUpdateSuccess = {
                loadNotes()
                selectCurrent = true
            }
            val bundle = Bundle().apply {
                putParcelable("NOTE_EDIT_DIALOG_NOTE", currentNote)
            }
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "NOTE_EDIT_DIALOG_NOTE_TAG")
            supportFragmentManager.executePendingTransactions()
            dialog.dialog?.setCanceledOnTouchOutside(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateNoteList(list: List<NoteBean.Note>?) {
        // Needs the adapter and list built in initParams; a null list leaves the shown content as
        // it is.
        if (noteAdapter != null && noteList != null && list != null) {
            noteList?.clear()
            noteList?.addAll(list)

            // Example: after an edit of the note with nodeid "p3", selectCurrent is true and only
            // notes with nodeid "p3" are selected; otherwise index 0 is. Each selected note goes
            // through showNoteDetail, so currentNote and the detail pane follow it; for an empty
            // list neither changes.
            for ((index, note) in noteList!!.withIndex()) {
                if (selectCurrent) {
                    note.isSelect = if (currentNote != null) {
                        currentNote!!.nodeid == note.nodeid
                    } else {
                        false
                    }
                } else {
                    note.isSelect = index == 0
                }
                if (note.isSelect) {
                    showNoteDetail(note)
                }
            }
            // Reset so later reloads, such as after a delete, fall back to selecting the first
            // note.
            selectCurrent = false
            noteAdapter?.notifyDataSetChanged()
        }
    }
}
