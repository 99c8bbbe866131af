/*
 * Shows a course's chapters and their videos in an expandable list and keeps the selected video in
 * step with the hosting play activity and shared player singletons. Loading starts in lazyLoad,
 * which asks the activity-scoped view model for the video list. A status of 1 then triggers
 * handleVideoPart, which builds the parts off the main thread, hands them to the player singletons
 * and restores the video to select. Clicks, event-bus messages and download updates all change
 * currentVideo or lastPlayedVideo, scroll the list to that video and refresh the adapter.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.GenericTypeUtil as GenericUtil
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.core.util.DisplayUtil
import app.core.util.ListUtil
import app.core.util.StringUtils
import app.course.res.StringResources
import app.course.cware.db.VideoPlayItemFactory as BizManagerModelHelp
import app.course.cware.db.PlayItemHolder as BizPlayerManagerModel
import app.course.cware.db.CoursePlayController as CoursePlayeController
import app.course.note.VideoIndexFinder
import app.user.PageExtra
import app.core.player.model.PlayerItem
import welmefen.playrecord.RecordDbManager
import com.obdera.accmobile.pad.course.databinding.CourseFragmentChapterBinding
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity
import com.obdera.accmobile.pad.course.ui.adatper.CourseChapterExpandableAdatper
import com.obdera.accmobile.pad.course.viewmodel.CoursePlayViewModel
import com.obdera.dlbizplayer.video.BizVideoPlayerManager
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseChapterFragment : BaseViewModelFragment<CourseFragmentChapterBinding, CoursePlayViewModel>() {

    private lateinit var courseChapterExpandableAdatper: CourseChapterExpandableAdatper
    private lateinit var expandableItemManager: RecyclerViewExpandableItemManager
    private lateinit var mWrappedAdapter: RecyclerView.Adapter<*>
    /**
     * Video to select once parts load; filled from the "videoID" argument written by newInstance,
     * or later from the controller's selected video.
     */
    private var videoId: String? = null
    /**
     * Reassigned by initViewModel and handleVideoPart, so the adapter only sees the newest list
     * after setVideoParts is called.
     */
    private var chapterParts: MutableList<VideoPart> = mutableListOf()
    private var currentVideo: Video? = null
    /**
     * Video that was playing before the latest switch; saveVideoProgress reads its stored position
     * back from the record database.
     */
    private var lastPlayedVideo: Video? = null
    override fun initData() {
        videoId = arguments?.getString("videoID")
    }

    /**
     * The expandable manager wraps the chapter adapter, and the RecyclerView gets the wrapped
     * adapter, not the chapter adapter itself; stable ids are enabled before wrapping.
     */
    override fun initView() {
        var tempWrappedAdapter: RecyclerView.Adapter<*>? = null
        viewBinding?.run {
            val llm = LinearLayoutManager(requireContext())
            rvCourseChapter.layoutManager = llm
            courseChapterExpandableAdatper = CourseChapterExpandableAdatper(chapterParts)
            courseChapterExpandableAdatper.setHasStableIds(true)
            expandableItemManager = RecyclerViewExpandableItemManager(null)
            tempWrappedAdapter = expandableItemManager.createWrappedAdapter(courseChapterExpandableAdatper)
            mWrappedAdapter = tempWrappedAdapter!!
            rvCourseChapter.adapter = mWrappedAdapter
            expandableItemManager.attachRecyclerView(rvCourseChapter)
        }

    }

    override fun initViewModel() {
        val vmCls = GenericUtil.getClass<CoursePlayViewModel>(this, 1)
        // Scoping to the activity shares this view model instance with the activity and any other
        // fragment of it that asks for the same class.
        viewModel = ViewModelProvider(requireActivity()).get(vmCls)
        onViewModelCreated()
        // From here on chapterParts is the view model's own list object until handleVideoPart
        // replaces it.
        chapterParts = viewModel.videoParts
    }

    override fun lazyLoad() {
        loadVideoInfo()
    }

    override fun onViewModelCreated() {
        // Status 0 shows content, 1 builds the chapter list, 2 shows the error view with the
        // throwable's message; any other status or a null state is ignored.
        viewModel.videoPartsState.observe(this) { state ->
            if (state != null) {
                when (state.status) {
                    0 -> showContent()
                    1 -> handleVideoPart()
                    2 -> showErrorView(state.throwable?.message)
                }
            }
        }
        // A bus-driven switch matches on both id and name, so a player item whose name differs
        // from the list entry selects nothing new.
        LiveEventBus.get("refreshChapterVideo", PlayerItem::class.java).observe(this) { playerItem: PlayerItem? ->
            onRefreshChapterVideo(playerItem)
        }
        // Each "createPlayer" event refreshes the saved position of lastPlayedVideo, whatever the
        // event's string value.
        LiveEventBus.get("createPlayer", String::class.java).observe(this) { saveVideoProgress() }
        LiveEventBus.get("video_download_complete", Video::class.java).observe(this) { video ->
            updateDownloadedVideo(video)
        }
    }

    private fun onVideoClicked(video: Video?) {
        video?.let {
            selectVideo(it)
        }
    }

    /**
     * Pushes the same part list into four shared holders so the player, the controller and this
     * list agree on chapter order; nothing happens when the controller has no cware.
     */
    private fun bindPlayerVideos(videoParts: List<VideoPart>) {
        val cc = CoursePlayeController.getInstance()
        cc.cware?.let { cw ->
            val items = BizManagerModelHelp.createPlayItems(
                true,
                cw.cwareUrl,
                cw.cwareID,
                cw.cwID,
                cw.eduSubjectID,
                PageExtra.getUid(),
                cw.cwareName,
                videoParts
            )
            BizPlayerManagerModel.getInstance().setPlayItems(items)
            BizPlayerManagerModel.getInstance().setVideoParts(videoParts)
            CoursePlayeController.getInstance().setPartList(videoParts)
            BizVideoPlayerManager.getInstance().setChapterList(videoParts)
        }
    }

    private fun loadVideoInfo() {
        // Without a cware on the controller nothing is requested, so the view keeps whatever state
        // it already shows.
        val cw = CoursePlayeController.getInstance().cware ?: return
        val isDownload = CoursePlayeController.getInstance().isDownload
        viewModel.loadVideoList(PageExtra.getUid(), cw.cwID, cw.cwareID, isDownload, 0)
    }

    private fun handleVideoPart() {
        val cw = CoursePlayeController.getInstance().cware ?: return
        // The list is cleared before the rebuild starts in the background.
        chapterParts.clear()
        // The build runs on Dispatchers.Default and the binding and view updates run on Main,
        // because adapter and view calls must happen on the UI thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val cc = CoursePlayeController.getInstance()
            chapterParts = viewModel.buildVideoParts(cw.cwID, cw.cwareID, cc.isDownload, 0)
            withContext(Dispatchers.Main) {
                bindPlayerVideos(chapterParts)
                hideLoadingView()
                if (chapterParts.isNotEmpty()) {
                    courseChapterExpandableAdatper.setVideoParts(chapterParts)
                    ensureCurrentVideoId()
                } else {
                    // An empty result counts as a real empty course only when the network is up;
                    // offline it is shown as a load error.
                    if (NetworkUtils2.isNetworkAvailable(fragmentContext)) {
                        showEmptyView(
                            ResourceUtils.getString(StringResources.course_no_chapter)
                        )
                    } else {
                        showErrorView(
                            ResourceUtils.getString(StringResources.course_get_chapter_error)
                        )
                    }
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun selectVideo(video: Video?) {
        // Only a switch to a different video clears the old video's played flag and records it as
        // lastPlayedVideo; selecting the same video again just scrolls and replays it.
        if (null != currentVideo && currentVideo != video) {
            currentVideo?.isHasPlay = false
            lastPlayedVideo = currentVideo
            courseChapterExpandableAdatper.notifyDataSetChanged()
        }
        currentVideo = video
        showVideoPosition(currentVideo)
        notifyActivityVideo(currentVideo)
    }

    private fun restoreLastPlayed() {
        // An empty part list returns before any scroll or play call, so no error toast is shown
        // here.
        if (ListUtil.isEmpty(chapterParts)) {
            return
        }
        var found = false
        // The found flag breaks out of both loops at the first video whose id equals videoId; if
        // none matches, currentVideo keeps its earlier value, and a null value leads to the error
        // toast in showVideoPosition.
        for (chapter in chapterParts) {
            val videos = chapter.videoList
            if (videos == null || videos.isEmpty()) {
                continue
            }
            for (video in videos) {
                if (videoId == video.videoID) {
                    video.isHasPlay = true
                    currentVideo = video
                    found = true
                    break
                }
            }
            if (found) {
                break
            }
        }
        showVideoPosition(currentVideo)
        notifyActivityVideo(currentVideo)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onRefreshChapterVideo(playerItem: PlayerItem?) {
        // When no video matches, currentVideo keeps its earlier value, and that video is loaded
        // and marked again below.
        var found = false
        for (chapter in chapterParts) {
            for (video in chapter.videoList) {
                if (video.videoID == playerItem?.videoId && video.videoName == playerItem?.videoName) {
                    currentVideo = video
                    CoursePlayeController.getInstance().setCurrentVideo(currentVideo)
                    found = true
                    break
                }
            }
            if (found) break
        }
        if (activity != null) {
            activity?.let {
                if (it is CoursePlayActivity) {
                    currentVideo?.let { video -> it.loadVideo(video) }
                }
            }
        }
        // The played flag is cleared, the list refreshed and the flag set again, so the adapter
        // redraws the current row. lastPlayedVideo becomes the current video itself, so
        // saveVideoProgress refreshes that video's own stored position.
        currentVideo?.run {
            isHasPlay = false
            lastPlayedVideo = currentVideo
            courseChapterExpandableAdatper.notifyDataSetChanged()
            currentVideo?.isHasPlay = true
            showVideoPosition(currentVideo)
            saveVideoProgress()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun saveVideoProgress() {
        lastPlayedVideo?.let {
            val playerItem = it.playerItem
            val recordDbManager = RecordDbManager.obtainInstance()
            // stored position is in milliseconds
            val lastPlayPositionMills = recordDbManager.getLastPlayPosition(
                playerItem.uid,
                playerItem.cwareId, playerItem.videoId
            )
            // Converted to seconds for display; for example 125000 ms becomes 125.
            it.lastPosition = (lastPlayPositionMills / 1000)
            // The player item keeps the raw millisecond value.
            playerItem.updateRecordPosition(lastPlayPositionMills)
            courseChapterExpandableAdatper.notifyDataSetChanged()
        }
    }

    private fun scrollToVideo(params: Bundle) {
        // Group index defaults to 0, the first chapter, when the bundle has no position.
        val groupPosition = params.getInt("position", 0)
        val videoId = params.getString("videoID") ?: ""
        courseChapterExpandableAdatper.setSelectedVideoId(videoId)
        // The group is scrolled so it sits 60 dp below the list's top edge, then expanded so its
        // videos show.
        val offsetY = DisplayUtil.dp2px(60)
        expandableItemManager.scrollToGroup(groupPosition, offsetY)
        expandableItemManager.expandGroup(groupPosition)
    }

    private fun notifyActivityVideo(currentVideo: Video?) {
        // Outside a CoursePlayActivity the selection changes only this list, and nothing plays.
        if (activity is CoursePlayActivity) {
            (activity as CoursePlayActivity).playVideo(currentVideo)
        }
    }

    private fun showVideoPosition(video: Video?) {
        if (null == video) {
            ToastUtils.showResToast(StringResources.course_video_error)
            return
        }
        val cc = CoursePlayeController.getInstance()
        // The index is searched in the controller's part list, which bindPlayerVideos set to this
        // fragment's parts.
        val findVideoPosition =
            VideoIndexFinder.findPartIndexByVideoId(cc.partList, video.videoID)
        val arguments = Bundle()
        arguments.putInt("position", findVideoPosition)
        arguments.putString("videoID", video.videoID)
        scrollToVideo(arguments)
    }

    private fun ensureCurrentVideoId() {
        // Falls back to the controller's selected video when no id came in through the arguments.
        if (TextUtils.isEmpty(videoId)) {
            if (CoursePlayeController.getInstance().selectedVideo != null) {
                videoId = CoursePlayeController.getInstance().selectedVideo.videoID
            }
        }
        if (TextUtils.isEmpty(videoId)) {
            videoId = ""
        }
        // After these steps videoId is non-null, so restoreLastPlayed compares against a string.
        videoId = StringUtils.nonNull(videoId)
        restoreLastPlayed()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDownloadedVideo(video: Video?) {
        // Events without a video or with a blank id are ignored.
        if (video == null || video.videoID.isNullOrBlank()) {
            return
        }
        chapterParts.forEach { part: VideoPart ->
            val videoList: List<Video?>? = part.videoList
            if (videoList.isNullOrEmpty()) {
                return@forEach
            }
            videoList.forEach {
                if (null != it) {
                    if (TextUtils.equals(video.videoID, it.videoID)) {
                        // A matching video without a player item ends the whole update at once,
                        // including any later parts.
                        it.playerItem ?: return
                        it.percent = video.percent
                        // downloadSize and fileSize both take the event's fileSize.
                        it.downloadSize = video.fileSize
                        it.fileSize = video.fileSize
                        it.downloadStatus = video.downloadStatus
                        it.downloadPath = video.downloadPath
                        it.definitionType = video.definitionType
                        it.isProxy = video.isProxy
                        val courseId = it.playerItem.courseId
                        val uid = PageExtra.getUid()
                        val eduSubjectId = it.playerItem.eduCourseId
                        // The player item is rebuilt from the updated download fields, so playback
                        // picks up the new path, definition and proxy setting.
                        val paramsItem = BizManagerModelHelp.buildVideoPlayItem(
                            courseId, uid, it, eduSubjectId
                        )
                        it.setPlayerItem(paramsItem)
                        // The wrapped adapter is notified because it is the one attached to the
                        // RecyclerView.
                        mWrappedAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun setListeners() {
        courseChapterExpandableAdatper.setVideoClickListener { video -> onVideoClicked(video) }
        // Retry first checks the network and shows a toast while offline; only then does it
        // request the list again.
        errorView?.setRetryListener {
            if (!NetworkUtils2.isNetworkAvailable(fragmentContext)) {
                ToastUtils.showResToast(StringResources.net_no_connect)
                return@setRetryListener
            }
            loadVideoInfo()
        }
    }

    companion object {
        /**
         * Stores the id under "videoID", the key initData reads; a null id is stored as null and
         * later replaced in ensureCurrentVideoId.
         */
        fun newInstance(videoId: String?): CourseChapterFragment {
            val fragment = CourseChapterFragment()
            val bundle = Bundle()
            bundle.putString("videoID", videoId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
