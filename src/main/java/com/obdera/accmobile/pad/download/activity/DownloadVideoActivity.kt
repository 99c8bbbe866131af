/*
 * Shows a class's subjects as tabs, each page holding a download fragment for that subject, plus a
 * floating panel with the number and state of videos being downloaded. initParams reads the class
 * from the intent and asks the view model for the subject list and the downloading video parts.
 * The subject observer rebuilds tab titles and fragments together, and the parts observer
 * refreshes the panel. Event bus messages trigger reloads of the parts. userId comes from the
 * injected login provider and is used with !! by every load, so it must be set before them.
 */
package com.obdera.accmobile.pad.download.activity

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.course.dao.HomeCacheDatabase
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.accmobile.pad.download.adapter.DownloadPageAdapter
import com.obdera.accmobile.pad.download.databinding.DownloadActivityVideoBinding
import com.obdera.accmobile.pad.download.dialog.DownloadDoingDialog
import com.obdera.accmobile.pad.download.fragment.DownloadVideoFragment
import com.obdera.accmobile.pad.download.viewmodel.DownloadViewModel
import com.obdera.accmobile.pad.router.service.ILoginProvider
import com.obdera.kt.baseui.activity.BaseViewModelActivity
import com.obdera.kt.baseui.dialog.SafeDialogFragment
import com.obdera.kt.baseui.util.ViewPager2Helper
import com.jeremyliao.liveeventbus.LiveEventBus
import app.course.db.HomeCacheDao
import app.res.ids.StringIds
import download.notify.DownloadStatusEvent
import app.download.caption.VideoDownloadHelper
import app.ui.tabs.CourseTabTitle
import app.ui.tabs.CourseTabIndicator
import nav.router.RouterManager
import app.common.util.setOnClick
import app.common.util.ListUtils
import app.common.util.ResourceUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/download/downloadVideo")
class DownloadVideoActivity: BaseViewModelActivity<DownloadActivityVideoBinding, DownloadViewModel>() {

    /**
     * Replaced with a new instance each time the subject list loads; the ViewPager2 shows
     * whichever instance was assigned last.
     */
    private lateinit var downloadPageAdapter: DownloadPageAdapter

    /**
     * Its adapter reads tabTitles by index, so tabTitles and the fragment list must always be
     * changed together.
     */
    private lateinit var commonNavigator: CommonNavigator

    /**
     * Filled by RouterManager.inject in initListeners through the generated Autowired class.
     */
    @JvmField
    @Autowired(name = "/loginService/loginProvider")
    var loginProvider: ILoginProvider? = null

    /**
     * Holds the last non-empty list from videoPartsLiveData; countVideos reads it.
     */
    private var videoParts: List<VideoPart>? = null
    private var userId: String? = null
    /**
     * Built when the activity object is constructed, with the activity itself passed as the
     * context.
     */
    private var courseDao: HomeCacheDao = HomeCacheDatabase.getDatabase(this).homeCacheDao()
    private var classInfo: ClassInfosEntity? = null // 班级信息

    private val tabTitles: MutableList<String> = ArrayList()


    override fun initParams() {
        // Read from the launching intent under "class_info"; when it is absent, nothing is loaded
        // here.
        classInfo = intent?.getParcelableExtra<ClassInfosEntity>("class_info")
        classInfo?.run {
            viewClassId// 班级Id
            // A missing course id shows the error view and returns before any load starts.
            if (courseId == null) {
                showErrorView(ResourceUtils.getString(StringIds.baseui_error_msg))
                return
            }
            viewModel.loadClassSubjectList(courseDao, courseId!!)
            // Its result drives the floating panel through videoPartsLiveData; userId must already
            // be set or the !! throws.
            viewModel.loadDownloadingVideoParts(userId!!, "0") // 视频下载中显示

        }
    }

    override fun initListeners() {
        setTitleBarBottomLineVisible(true)
        val titleBar: String = getString(StringIds.download_video_title)
        setTitleBar(titleBar)

        // Must run before loginProvider is read just below, since this call is what fills it.
        RouterManager.getInstance().inject(this)
        loginProvider?.let {
            userId = it.getUserId()
        }

        commonNavigator = CommonNavigator(baseContext)
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            // 导航条目的数量
            override fun getCount(): Int {
                // tabTitles is cleared and refilled by the subject observer before it calls
                // notifyDataSetChanged.
                return ListUtils.getSize(tabTitles)
            }
            // 每一个导航条目视图
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = CourseTabTitle(context)
                clipPagerTitleView.textSize = 18f
                clipPagerTitleView.text = tabTitles[index]
                clipPagerTitleView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Passing false switches pages without the scroll animation.
                        binding.courseViewPager2.setCurrentItem(index, false)
                    }

                })
                return clipPagerTitleView
            }
            // 滑动条样式
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CourseTabIndicator(context = baseContext)
                return indicator
            }
        }
        // Must come after the navigator is created, because this attaches commonNavigator to the
        // indicator.
        initIndicatorAndPager()
    }

    override fun initData() {
        binding.downloadFloatLayout.setOnClick {
            showDownloadDialog()
        }
        // 接收下载的状态通知
        LiveEventBus.get("download_status", DownloadStatusEvent::class.java)
            .observe(this) { event ->
                // 更新下载悬浮窗信息
                when (event.status) {
                    -1, 0, 4, 100 -> {
                        binding.downloadFloatState.text = getString(StringIds.download_stop)
                    }

                    1 -> {
                        binding.downloadFloatState.text = getString(StringIds.download_start)
                        viewModel.loadDownloadingVideoParts(userId!!, "0")
                    }

                    5 -> {
                        binding.downloadFloatState.text = getString(StringIds.download_start)
                    }

                    8 -> {
                        viewModel.loadDownloadingVideoParts(userId!!, "0")
                    }
                }
            }
        // Any string posted on this channel reloads the downloading parts; the value itself is not
        // read.
        LiveEventBus.get("update_download_video_state", String::class.java)
            .observe(this, object : Observer<String?>{
                override fun onChanged(value: String?) {
                    viewModel.loadDownloadingVideoParts(userId!!, "0")
                }

            })
    }

    override fun initViewModelData() {
        // Status 0 shows loading, 2 shows the empty-subject error and 1 rebuilds the pages; other
        // statuses do nothing.
        viewModel.classSubjectLiveData.observe(this) { loadResult ->
            when (loadResult.status) {
                0 -> showLoading()
                2 -> showErrorView(getString(StringIds.have_no_video_in_this_subject))
                1 -> {
                    hideLoading()
                    loadResult.value?.run {
                        // A null class or an empty subject list shows the error view and leaves
                        // the current pages as they are.
                        if (classInfo == null  || ListUtils.isNullOrEmpty(courseEduSubjectInfo)) {
                            showErrorView(getString(StringIds.have_no_video_in_this_subject))
                            return@observe
                        }
                        // Empties the old adapter's fragment list before it is replaced by a fresh
                        // adapter.
                        downloadPageAdapter!!.fragments.clear()
                        downloadPageAdapter = DownloadPageAdapter(this@DownloadVideoActivity)
                        binding?.courseViewPager2?.adapter = downloadPageAdapter
                        val fragments = downloadPageAdapter!!.fragments
                        tabTitles.clear()
                        // Titles and fragments are added in the same order, so tab index matches
                        // page index. For example, three subjects give three titles and three
                        // fragments at positions 0 to 2.
                        for (courseSubjectInfo in this.courseEduSubjectInfo) {
                            tabTitles.add(courseSubjectInfo.eduSubjectName)
                            fragments.add(
                                DownloadVideoFragment.newInstance(
                                    userId!!, classInfo!!,
                                    courseSubjectInfo
                                )
                            )
                        }
                        // Both adapters are notified so the tab strip and the pager redraw from
                        // the new lists.
                        commonNavigator.adapter.notifyDataSetChanged()
                        downloadPageAdapter!!.notifyDataSetChanged()
                    }

                }
            }
        }
        viewModel.videoPartsLiveData.observe(this) { loadResult ->
            // 显示下载数观察
            when (loadResult.status) {
                1 -> {
                    loadResult.value?.let { videoParts ->
                        if(videoParts.isNullOrEmpty()) {
                            binding.downloadFloatLayout.visibility = View.GONE
                            return@observe
                        }
                        this.videoParts = videoParts
                        // Sets the download state on the parts before hasActiveDownloads checks
                        // them below.
                        VideoDownloadHelper.initVideoPartDownloadState(this.videoParts!!,0)

                        // The number shown is the count of videos across all parts, not the count
                        // of parts.
                        binding.downloadFloatNum.text = String.format(resources.getString(StringIds.download_doing_num),countVideos())
                        // 判断是否有正在下载的视频
                        if (VideoDownloadHelper.hasActiveDownloads(this.videoParts!!)) {
                            binding.downloadFloatState.text = getString(StringIds.download_start)
                        } else {
                            binding.downloadFloatState.text = getString(StringIds.download_stop)
                        }
                        binding.downloadFloatLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * 获取视频数量
     */
    private fun countVideos(): Int {
        // Counts every video in every part. For example, parts with 3 and 2 videos give 5; a part
        // with a null videoList adds 0.
        var num = 0
        videoParts?.forEach { part ->
            part.videoList?.forEach { video ->
                num++
            }
        }
        return num
    }
    /**
     * 初始化指示器和ViewPager
     */
    private fun initIndicatorAndPager() {
        binding!!.run {
            // 创建适配器
            downloadPageAdapter = DownloadPageAdapter(this@DownloadVideoActivity)
            // 为ViewPager设置适配器
            this.courseViewPager2.adapter = downloadPageAdapter
            // 关闭滑动到边缘时的效果
            val childAt = this.courseViewPager2.getChildAt(0)
            childAt?.overScrollMode = View.OVER_SCROLL_NEVER
            // 为指示器绑定导航器
            this.courseMagicIndicator.navigator = commonNavigator
            // 绑定ViewPager和指示器
            ViewPager2Helper.bind(this.courseMagicIndicator, this.courseViewPager2)
        }
    }

    private fun showDownloadDialog() {
        // Opened each time the floating panel is tapped, shown under the tag "download_dialog".
        val dialog: SafeDialogFragment = DownloadDoingDialog()
        dialog.show(supportFragmentManager, "download_dialog")
    }
}
