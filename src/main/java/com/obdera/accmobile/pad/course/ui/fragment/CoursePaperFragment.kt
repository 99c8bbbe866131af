/*
 * Shows a course handout in a PaperWebView next to the playing video, and adds font-size buttons,
 * a key-points practice dialog and notes tied to the current play time. The handout view is
 * created once per fragment instance and re-added to contentLayout in initView. It is then passed
 * to the host through paperViewCallback, so setPaperViewCallback must be called before initView
 * for the host to get the view. Adding a note checks the network, the player and the time points,
 * then asks the view model for notes. The observer in onViewModelCreated opens NoteEditDialog with
 * the note for the current time point or a new one. Image taps from PaperManager are stored in
 * pageContent and shown in a PhotoPopupWindow, which is rebuilt after a configuration change.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.BaseApplication
import app.common.util.FloatDimenUtils
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.course.res.StringResources
import app.course.cware.db.CourseBuyDao
import app.course.cware.db.CoursePlayController
import app.course.note.TimePointManager
import app.preview.PhotoPopupWindow
import app.common.util.ScreenUtils
import app.user.UserSession
import app.paper.PaperManager
import app.paper.PaperSettings
import app.paper.listener.ImageClickListener
import app.paper.view.PaperWebView
import app.core.util.StringUtils
import app.core.util.ThreadUtil
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseFragmentPaperBinding
import com.obdera.accmobile.pad.course.entity.NoteBean
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.ui.activity.CourseNoteActivity
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity
import com.obdera.accmobile.pad.course.ui.dialog.ExamPointDialog
import com.obdera.accmobile.pad.course.ui.dialog.NoteEditDialog
import com.obdera.accmobile.pad.course.viewmodel.CoursePaperFragmentViewModel
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoursePaperFragment : BaseViewModelFragment<CourseFragmentPaperBinding, CoursePaperFragmentViewModel>() {

    companion object {
        /**
         * The cware goes into arguments under "cware", and initData reads it back with the same
         * key; a null cware is allowed, which leaves the ids used later empty or null.
         */
        fun newInstance(cware: Cware?) = CoursePaperFragment().apply {
            arguments = Bundle().apply {
                putParcelable("cware", cware)
            }
        }
    }

    private var cware: Cware? = null
    private var paperView: PaperWebView? = null
    /**
     * Invoked from initPaperView each time the handout view is attached, so the host always gets
     * the current view.
     */
    private var paperViewCallback: ((PaperWebView) -> Unit)? = null
    /**
     * Set by setVideo and used as the video id for notes and the practice dialog.
     */
    private var videoId: String? = null
    private var popupWindow: PhotoPopupWindow? = null
    /**
     * Holds the image string from the last tap so showPopup can build the popup again after
     * rotation.
     */
    private var pageContent: String? = null
    /**
     * Read only when a popup is created, so a change affects the next popup only.
     */
    private var fullScreen = false

    override fun initData() {
        cware = arguments?.getParcelable("cware")
    }

    override fun initView() {
        selectFontSizeButton()
        initPaperView()
        // Only portrait gets sizes set here; otherwise the layout's own sizes stay until
        // onConfigurationChanged calls updateTextSizes.
        if (ScreenUtils.isPortrait(BaseApplication.getContext())) updateTextSizes(true)
    }

    override fun lazyLoad() {
    }

    override fun setListeners() {
        viewBinding?.run {
            llFont.run {
                // Each font button works by its child index: applyFontSize maps index 0, 1 and 2
                // to 120, 100 and 80, and selectFontOption then marks that button as selected.
                repeat(childCount) {
                    getChildAt(it).setOnClick { view ->
                        applyFontSize(llFont.indexOfChild(view))
                        selectFontOption(view, llFont)
                    }
                }
            }

            tvPointPractice.setOnClick {
                // The database lookups run on IO, and the dialog is shown back on Main.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val cwID = cware?.cwID ?: ""
                    val bundle = Bundle().apply {
                        putString("isMobileClass", viewModel.noteDao.queryIsMobileClass(cwID).toString())
                        // The board id comes from the note DAO first; when it is empty, it falls
                        // back to the purchase record for this user and subject.
                        var bordID = viewModel.noteDao.queryBoardId(cwID)
                        if (StringUtils.isEmpty(bordID)) {
                            bordID = CourseBuyDao.queryBoardId(UserSession.getUid(), cware?.eduSubjectID ?: "")
                        }
                        putString("bordId", bordID)
                        putString("cwID", cwID)
                        putString("videoID", videoId)
                        putString("cwareID", cware?.cwareID)
                        putString("eduSubjectID", cware?.eduSubjectID)
                    }
                    withContext(Dispatchers.Main) {
                        val examPointDialog = ExamPointDialog()
                        examPointDialog.arguments = bundle
                        // The fragment must still be attached to an activity when the query
                        // returns, because the fragment manager is taken with !!.
                        examPointDialog.show(activity?.supportFragmentManager!!, "EXAM_POINT_DIALOG")
                    }
                }

            }

            tvMineNote.setOnClick {
                if (!NetworkUtils2.isNetworkAvailable(fragmentContext)) {
                    ToastUtils.showResToast(StringResources.net_no_connect)
                    return@setOnClick
                }
                // The checks run in order, network first, then player state, then time points;
                // each failed check shows its own toast and stops the click.
                if (!checkPlayerReady() || !checkNoteSupported()) return@setOnClick
                context?.let { ctx ->
                    CourseNoteActivity.start(ctx, cware?.cwareID, getVideoId(), getPlayPosition())
                }
            }

            tvAddNote.setOnClick {
                // 添加笔记
                if (!NetworkUtils2.isNetworkAvailable(fragmentContext)) {
                    ToastUtils.showResToast(StringResources.net_no_connect)
                    return@setOnClick
                }
                if (!checkPlayerReady() || !checkNoteSupported()) return@setOnClick
                // 获取笔记数据
                cware?.run {
                    // The result comes back through getNotes, which onViewModelCreated observes;
                    // that observer opens the edit dialog.
                    viewModel.loadNotes(cwareID, getVideoId())
                }
            }

            // The listener sits on the PaperManager singleton and is cleared in onDestroyView.
            PaperManager.getInstance().setCallback(object : ImageClickListener {
                override fun onImageClick(view: PaperWebView?, image: String?) {
                    if (view == null || TextUtils.isEmpty(image)) return
                    // Posting to the view runs the popup on the UI thread.
                    view.post {
                        pageContent = image
                        showPopup()
                    }
                }
            })
        }
    }

    override fun onViewModelCreated() {
        viewModel.getNotes().observe(this, Observer {
            when (it.status) {
                // Status 1 carries the note list and status 2 an error shown as a toast; other
                // statuses are ignored.
                1 -> {
                    if (it.value.isNullOrEmpty()) {  // 没有笔记 新增
                        showNoteEditDialog(createNote())
                    } else {
                        // 根据节点id获取笔记
                        it.value?.let { notes ->
                            for (note in notes) {
                                // The stored nodeid is trimmed in place, so spaces around it do
                                // not stop a match with the point id at the current play position.
                                note.nodeid = note.nodeid.trim()
                                if (note.nodeid == TimePointManager.getInstance().getPointIdAt(getPlayPosition())) {
                                    showNoteEditDialog(note)
                                    // Only the first matching note is opened; returning from the
                                    // Observer skips creating a new note.
                                    return@Observer
                                }
                            }
                        }
                        // No note matches the current time point, so a new one is opened.
                        showNoteEditDialog(createNote())
                    }
                }
                2 -> {
                    ToastUtils.showShortBottomToast("${it.throwable}")
                }
            }
        })
    }

    /**
     * Portrait uses 14sp text, a 10dp start margin on tvPointPractice and a 13dp end margin on
     * tvAddNote; landscape uses 16sp, 25dp and 32dp.
     */
    private fun updateTextSizes(isPortrait: Boolean) {
        viewBinding?.run {
            if (isPortrait) {
                tvPointPractice.textSize = 14f
                tvMineNote.textSize = 14f
                tvAddNote.textSize = 14f

                setViewMargin(tvPointPractice, 10f)
                setViewMargin(tvAddNote, 13f, false)
            } else {
                tvPointPractice.textSize = 16f
                tvMineNote.textSize = 16f
                tvAddNote.textSize = 16f

                setViewMargin(tvPointPractice, 25f)
                setViewMargin(tvAddNote, 32f, false)
            }
        }
    }

    private fun setViewMargin(view: TextView, marginDp: Float, isStart: Boolean = true) {
        // The cast requires the views to sit in a ConstraintLayout; assigning layoutParams back
        // makes the new margin take effect.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        if (isStart) params.marginStart = FloatDimenUtils.dpToPxFloat(marginDp).toInt() else params.marginEnd = FloatDimenUtils.dpToPxFloat(marginDp).toInt()
        view.layoutParams = params
    }

    /**
     * 播放器是否允许写笔记
     */
    private fun checkPlayerReady(): Boolean {
        // Notes are allowed only while CoursePlayController reports isFinished as true.
        return if (CoursePlayController.getInstance().isFinished()) {
            true
        } else {
            ToastUtils.showResToast(StringResources.course_write_note_no)
            false
        }
    }

    /**
     * 当前视频是否支持笔记
     */
    private fun checkNoteSupported(): Boolean {
        // A video without time points cannot hold notes, because notes are keyed by point id.
        return if (ListUtils.isEmpty(TimePointManager.getInstance().timePoints)) {
            ToastUtils.showResToast(StringResources.course_player_not_support_note)
            false
        } else {
            true
        }
    }

    private fun selectFontSizeButton() {
        viewBinding?.run {
            // return@run leaves only the run block, so no button is marked when the row is empty.
            if (llFont.childCount == 0) {
                return@run
            }
            // This is the reverse of applyFontSize: 120 marks child 0, 100 marks child 1 and 80
            // marks child 2; any other stored size marks none.
            when (PaperSettings.getShared().fontSize) {
                80 -> llFont.getChildAt(2).isSelected = true
                100 -> llFont.getChildAt(1).isSelected = true
                120 -> llFont.getChildAt(0).isSelected = true
            }
        }
    }

    fun setPaperViewCallback(getPaperView: (PaperWebView) -> Unit) {
        paperViewCallback = getPaperView
    }

    private fun initPaperView() {
        // The background colour goes into the shared settings before the first PaperWebView is
        // created.
        if (paperView == null) {
            PaperSettings.getShared().setBgColor(ResourceUtils.getString(StringResources.course_paper_bg))
            paperView = PaperWebView(requireContext())
        }
        paperView?.run {
            setSupportOperation(2)
            (parent as? ViewGroup)?.removeView(this)
            viewBinding?.contentLayout?.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            paperViewCallback?.invoke(this)
        }
    }

    private fun applyFontSize(i: Int) {
        paperView?.run {
            when (i) {
                0 -> setFontSize(120)
                1 -> setFontSize(100)
                2 -> setFontSize(80)
            }
        }
    }

    fun setFullScreen(isFull: Boolean) {
        fullScreen = isFull
    }

    private fun createNote(): NoteBean.Note {
        return with(NoteBean.Note()) {
            // A new note is keyed to the time point at the current play position, along with the
            // current cware and video ids.
            nodeid = TimePointManager.getInstance().getPointIdAt(getPlayPosition())
            cwareid = cware?.cwareId
            videoid = getVideoId()
            return@with this
        }
    }

    fun setVideo(video: Video?) {
        videoId = video?.videoID
    }

    fun getPlayPosition(): Int {
        // Returns the play position in seconds from CoursePlayActivity, or 0 when the host is a
        // different activity or the fragment is detached.
        return (activity as? CoursePlayActivity)?.getCurrentPositionSeconds() ?: 0
    }

    fun getVideoId(): String? {
        return videoId
    }

    private fun showNoteEditDialog(note: NoteBean.Note) {
        NoteEditDialog().apply {
            dialog?.setCanceledOnTouchOutside(true)
        }.run {
            // The dialog gets the note under "NOTE_EDIT_DIALOG_NOTE" and a top margin of 20.
            arguments = Bundle().apply {
                putParcelable("NOTE_EDIT_DIALOG_NOTE", note)
                putInt("top_Margin", 20)
            }
            show(this@CoursePaperFragment.activity?.supportFragmentManager!!, "NOTE_EDIT_DIALOG_NOTE_TAG")
        }
    }

    override fun onDestroyView() {
        // Clearing the singleton callback stops image taps from reaching this fragment once its
        // view is gone.
        PaperManager.getInstance().setCallback(null)
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTextSizes(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        // A popup that is showing gets dismissed and built again from pageContent in a task posted
        // to the paper view, so it follows the new orientation.
        popupWindow?.run {
            if (isShowing) {
                dismissPopup()
                paperView?.post {
                    showPopup()
                }
            }
        }
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
        // Clearing the field means a later configuration change finds no popup to rebuild.
        popupWindow = null
    }

    private fun showPopup() {
        // Each call makes a new popup anchored to paperView, using the current fullScreen value.
        popupWindow = PhotoPopupWindow(fragmentContext, paperView, fullScreen).loadImage(pageContent)
        popupWindow?.showAtAnchor()
    }

    fun selectFontOption(view: View, layout: LinearLayout) {
        repeat(layout.childCount) {
            // Buttons are matched by id, so each one needs a distinct id; buttons that share the
            // tapped id all end up selected.
            layout.getChildAt(it).isSelected = ((layout.getChildAt(it).id == view.id))
        }
    }
}
