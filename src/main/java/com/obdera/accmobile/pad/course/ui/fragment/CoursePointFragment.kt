/*
 * Shows a course's knowledge-point chapters in an expandable list and turns a tap on a point into
 * a play request. The fragment shares the activity-scoped view model: lazyLoad asks it to load
 * chapters, and the observed load status decides between content, a local rebuild or an error
 * view. On rebuild, chapters are built on a background dispatcher, stripped of those without point
 * videos and handed to the adapter on the main thread. Selection arrives through the
 * "sync_point_position" event, while tapping a point loads its video and posts a
 * "click_point_video" event.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdera.accmobile.pad.component.dao.entity.PointChapter
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.R
import com.obdera.accmobile.pad.course.databinding.CourseFragmentPointBinding
import com.obdera.accmobile.pad.course.entity.PointPlay
import com.obdera.accmobile.pad.course.entity.Video
import app.course.cware.db.CoursePlayController as CoursePlayeController
import app.course.cware.db.VideoPlayItemFactory
import com.obdera.accmobile.pad.course.ui.adatper.CoursePointExpandableAdapter
import com.obdera.accmobile.pad.course.viewmodel.CoursePlayViewModel
import app.common.util.GenericTypeUtil as GenericUtil
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.core.util.DisplayUtil
import app.core.util.ListUtil
import framework.util.TimeFormatUtils
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import app.user.UserSession
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoursePointFragment : BaseViewModelFragment<CourseFragmentPointBinding, CoursePlayViewModel>() {

    private lateinit var chapterAdapter: CoursePointExpandableAdapter
    /**
     * Only the initial backing list for the adapter; later data reaches the adapter through
     * replaceChapters, not through this field.
     */
    private var chapters = ArrayList<PointChapter>()
    private lateinit var expandableItemManager: RecyclerViewExpandableItemManager
    private var cware: Cware? = null
    private lateinit var wrappedAdapter: RecyclerView.Adapter<*>
    /**
     * 当前选中的知识点key.
     */
    private var selectedPointKey: String? = null

    override fun initData() {
        // Reads the key written by getInstance; if it is missing, cware stays null and
        // postRefreshKnowledge builds nothing.
        cware = arguments?.getParcelable("cware")
    }

    override fun initView() {
        viewBinding?.let {
            val layoutManager = LinearLayoutManager(requireContext())
            it.rvCourseChapter.layoutManager = layoutManager
            chapterAdapter = CoursePointExpandableAdapter(chapters)
            chapterAdapter.setHasStableIds(true)
            expandableItemManager = RecyclerViewExpandableItemManager(null)
            // The wrapped adapter, not chapterAdapter, is what the RecyclerView receives, so the
            // item manager can handle group expansion.
            wrappedAdapter = expandableItemManager.createWrappedAdapter(chapterAdapter)
            it.rvCourseChapter.adapter = wrappedAdapter
            expandableItemManager.attachRecyclerView(it.rvCourseChapter)
        }

    }

    override fun initViewModel() {
        // Scoped to the activity, so this fragment shares the same CoursePlayViewModel instance,
        // including its cware, with other users of that activity.
        val viewModel: CoursePlayViewModel = ViewModelProvider(requireActivity())[GenericUtil.getClass(this, 1)]
        this.viewModel = viewModel
        // Observers are registered only after viewModel is assigned, because onViewModelCreated
        // reads it.
        onViewModelCreated()
    }

    override fun lazyLoad() {
        // Uses the view model's cware with a non-null assertion, not the fragment's own argument,
        // so it throws if the view model has none.
        viewModel.loadPointChapters(
            viewModel.cware!!.cwID,
            CoursePlayeController.getInstance().isDownload
        )
    }

    override fun onViewModelCreated() {
        viewModel.pointChaptersState.observe(this) {
            // Status 1 does not show the loaded data directly; it rebuilds the chapter list
            // locally through postRefreshKnowledge.
            when (it.status) {
                0 -> {
                    this@CoursePointFragment
                        .showContent()
                }
                1 -> {
                    hideStateViews()
                    postRefreshKnowledge()
                }
                2 -> {
                    showError(it.throwable?.message, true)
                }
            }
        }
        // Every key posted on this event re-runs selection; onPointSelected itself filters out
        // repeats.
        LiveEventBus
            .get("sync_point_position", String::class.java)
            .observe(this) {
                this@CoursePointFragment.onPointSelected(it)
            }
    }

    /**
     * remove chapters without point videos
     */
    private fun filterChapters(chapters: MutableList<PointChapter>) {
        // Removes in place through the iterator, which avoids the ConcurrentModificationException
        // that removing inside a for-each loop would cause. For example, [A with 3 point videos, B
        // with none] becomes [A].
        if (!ListUtil.isEmpty(chapters)) {
            val iterator: MutableIterator<PointChapter> = chapters.iterator()
            while (iterator.hasNext()) {
                if (ListUtil.isEmpty(iterator.next().videoPointList)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * play point video
     */
    private fun playPointVideo(video: Video, timeStart: String?, timeEnd: String?) {
        val point = PointPlay()
        point.timeStart = TimeFormatUtils.toSeconds(timeStart)
        point.timeEnd = TimeFormatUtils.toSeconds(timeEnd)
        point.video = video
        // The point is not played here; the request is only published as an event carrying the
        // video and its start and end in seconds.
        LiveEventBus.get<PointPlay>("click_point_video")
            .post(point)
    }

    private fun postRefreshKnowledge() {
        cware?.let {
            // Building and filtering run on Dispatchers.Default; the adapter and state views are
            // touched only inside withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.Default) {
                val isDownload = CoursePlayeController.getInstance().isDownload
                val chapters = viewModel.buildPointChapters(it.cwID, isDownload)
                filterChapters(chapters)

                withContext(Dispatchers.Main) {
                    if (chapters.isNullOrEmpty()) {
                        // An empty result counts as an error only when offline and not in download
                        // mode; otherwise it is shown as "no points".
                        if (!NetworkUtils2.isNetworkAvailable(mContext) && !isDownload) {
                            showError(ResourceUtils.getString(R.string.course_get_point_error))
                        } else {
                            showEmpty(ResourceUtils.getString(R.string.course_no_point))
                        }
                    } else {
                        chapterAdapter.replaceChapters(chapters)
                    }
                }
            }
        }
        // Posted at once, before the coroutine finishes, and also when cware is null.
        LiveEventBus.get<Boolean>("refreshKnowledgePoint").post(true)
    }

    private fun scrollToPosition(bundle: Bundle) {
        val position = bundle.getInt("position", 0)
        expandableItemManager.expandGroup(position)
        // The group is expanded first so it can be scrolled to, with a 60dp offset converted to
        // pixels.
        expandableItemManager.scrollToGroup(position, DisplayUtil.dip2px(60))
    }

    /**
     * mark the point as selected and scroll to the playing group
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onPointSelected(pointKey: String?) {
        // Selections that arrive before any chapters are loaded are dropped.
        if (chapterAdapter.groupCount <= 0) {
            return
        }
        // A repeated non-empty key causes no redraw or scroll. When the stored key is empty, the
        // event is always handled, even if it is also empty.
        if (TextUtils.isEmpty(selectedPointKey) || selectedPointKey != pointKey) {
            selectedPointKey = pointKey
            chapterAdapter.setSelectedPointId(pointKey)
            chapterAdapter.notifyDataSetChanged()
            // The scroll target is the controller's videoPosition, used as a group index; it is
            // not derived from pointKey.
            val position = CoursePlayeController.getInstance().videoPosition
            val bundle = Bundle()
            bundle.putInt("position", position)
            scrollToPosition(bundle)
        }
    }

    override fun setListeners() {
        chapterAdapter
            .setVideoClickListener {
                val controller = CoursePlayeController.getInstance()
                if (controller != null) {
                    // Without a fragment cware, empty strings are passed as its ids.
                    viewModel.loadVideoById(
                        it.videoID,
                        cware?.cwareID ?: "",
                        cware?.cwID ?: "",
                        it.chapterid
                    ) { video ->
                        video.cwareID = cware?.cwareID
                        // The player item is built with the controller's course id and cware name,
                        // while the cware id and url come from this fragment's cware.
                        video.playerItem =
                            VideoPlayItemFactory.buildVideoPlayItem(
                                controller.courseId,
                                UserSession.getUusid(),
                                video,
                                if (controller.cware != null) controller.cware.cwareName else null
                            )
                        video.playerItem.setCwareUrl(cware?.cwareUrl)
                        playPointVideo(video, it.pointTime, it.pointTimeEnd)
                    }
                }
            }
        errorView?.setRetryListener {
            // When offline, the retry stops after a toast; otherwise it repeats the same load as
            // lazyLoad.
            if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                ToastUtils.showResToast(R.string.net_no_connect)
                return@setRetryListener
            }

            viewModel.loadPointChapters(
                viewModel.cware!!.cwID,
                CoursePlayeController.getInstance().isDownload
            )
        }
    }

    companion object {

        /**
         * Stores the cware under "cware", which is the key initData reads back.
         */
        fun getInstance(cware: Cware): CoursePointFragment {
            return CoursePointFragment().apply {
                arguments = bundleOf("cware" to cware)
            }
        }
    }
}
