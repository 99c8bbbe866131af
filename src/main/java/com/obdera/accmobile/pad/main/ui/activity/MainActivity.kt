/*
 * Runs the pad's main screen, a three-tab pager (course, exam, mine) whose pages come from module
 * providers that the router injects into the fields below. initParams reads the user id and asks
 * MainViewModel for the class list, and ClassListObserver picks a class for applyClassInfo. On the
 * first call applyClassInfo builds the pages; on later calls it only pushes the new class into the
 * existing course and exam pages. switchTab keeps the bottom bar, the pager page and the two side
 * buttons in step, and currentTab with currentClass decides where those side buttons navigate. The
 * providers are read through ?., so any use before injection in initListeners simply does nothing.
 */
package com.obdera.accmobile.pad.main.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.R
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.databinding.MainLayoutBinding
import com.obdera.accmobile.pad.dialog.ClassDialog
import com.obdera.accmobile.pad.main.ui.adapter.MainPageAdapter
import com.obdera.accmobile.pad.main.viewmode.MainViewModel
import com.obdera.accmobile.pad.router.service.ICourseProvider
import com.obdera.accmobile.pad.router.service.IExamProvider
import com.obdera.accmobile.pad.router.service.ILiveProvider
import com.obdera.accmobile.pad.router.service.ILoginProvider
import com.obdera.accmobile.pad.router.service.IMineProvider
import com.obdera.briderix.pipmanager.PIPManager
import com.obdera.kt.baseui.activity.BaseViewModelActivity
import com.core.app.common.data.course.CourseClient
import app.analytics.PrivacyUpdateChecker
import app.analytics.UmengHelper
import app.core.BaseApplication
import app.core.util.AppUtil
import com.obdera.core.util.ClickDebounce
import app.buildinfo.AppBuildInfo
import h.f.b0.f.log.Logger
import player.log.PlayUrlSource
import player.playurl.PlayUrlClient
import nav.router.RouterManager as RouteNavigator
import app.common.util.LoadResult
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.ViewExtensions
import app.resources.string.TitleView
import com.core.update.UpdateChecker
import com.core.update.UpdateListener
import app.util2.UpdatePrefs
import com.core.update.report.ReportCallback
import app.x5web.X5Initializer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.QbSdk
import io.reactivex.Observable

/**
 * 主界面
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseViewModelActivity<MainLayoutBinding, MainViewModel>() {

    /**
     * Log tag for every Logger call in this activity.
     */
    private val tag: String = MainActivity::class.java.simpleName

    /**
     * User id taken from loginProvider in initParams and passed to getClassList; it stays null
     * when no login provider was injected.
     */
    private var token: String? = null

    /**
     * Stays null until the first successful class-list load; showClassDialog treats null as still
     * loading.
     */
    private var classList: List<ClassInfosEntity>? = null

    /**
     * The provider fields are filled by RouteNavigator.inject in initListeners, and each call site
     * uses ?., so a missing provider silently drops its feature.
     */
    @JvmField
    @Autowired(name = "/courseService/course")
    var courseProvider: ICourseProvider? = null

    @JvmField
    @Autowired(name = "/exam/ExamProvider")
    var examProvider: IExamProvider? = null

    @JvmField
    @Autowired(name = "/loginService/loginProvider")
    var loginProvider: ILoginProvider? = null

    @JvmField
    @Autowired(name = "/mineService/loginProvider")
    var mineProvider: IMineProvider? = null

    @JvmField
    @Autowired(name = "/padLive/LiveProvider")
    var liveProvider: ILiveProvider? = null

    /**
     * Built on the first dialog open from the classList of that moment, then reused on later
     * opens.
     */
    private var classDialog: ClassDialog? = null
    /**
     * The class most recently applied; while it is null both side buttons only show a please-wait
     * toast.
     */
    private var currentClass: ClassInfosEntity? = null
    /**
     * 0 is course, 1 is exam, 2 is mine; applyClassInfo also uses it to restore the page once the
     * pages exist.
     */
    private var currentTab: Int = 0
    /**
     * Guards UmengHelper.init so it runs only on the first switchTab call.
     */
    private var initialized: Boolean = false

    /**
     * Filled once by applyClassInfo; an empty list is the signal that the pages have not been
     * built yet.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun initViewModelData() {
        viewModel.classListLiveData.observe(this, ClassListObserver(this))
        viewModel.agreementLiveData.observe(this, object : Observer<LoadResult<Boolean>> {
            override fun onChanged(result: LoadResult<Boolean>) {
                // Only a true value acts: it hides the class switcher and applies a
                // ClassInfosEntity built from constant arguments, so the pages are created without
                // any class list.
                if (result.value == true) {
                    hideLoading()
                    binding.tvMainClass.visibility = View.GONE
                    val fakeClass =
                        ClassInfosEntity(0, 0, 0, null, null, 0, 0, 0, null, null, null, 0, false, 0, true)
                    applyClassInfo(fakeClass)
                }
            }
        })
    }

    /**
     * Holds the activity so it can reach its private members and binding.
     */
    private class ClassListObserver(private val activity: MainActivity) :
        Observer<LoadResult<List<ClassInfosEntity>>> {
        override fun onChanged(result: LoadResult<List<ClassInfosEntity>>) {
            // Status 0 shows loading, 1 applies the list, 2 shows the error view; any other status
            // is ignored.
            when (result.status) {
                0 -> activity.showLoading()
                1 -> {
                    activity.hideLoading()
                    // 仅在获取到班级列表后才显示班级切换
                    activity.binding.tvMainClass.visibility = View.VISIBLE
                    activity.classList = result.value
                    // A class already held by the view model wins over the list's first entry.
                    // When none is held and the list is empty, no class is applied.
                    val firstClass = activity.classList?.let {
                        val selectedClass = activity.viewModel.currentClass
                        selectedClass ?: it.firstOrNull()
                    }
                    firstClass?.let {
                        activity.setClassInfo(it)
                    }
                }
                2 -> {
                    // The retry listener calls loadClassList again, and the result comes back
                    // through this same observer.
                    activity.showErrorView(result.throwable?.message, true)
                    activity.errorView.setRetryListener { activity.loadClassList() }
                }
            }
        }
    }

    /**
     * Shared by the list observer and the dialog's item click, so the title and the pages always
     * change together.
     */
    private fun setClassInfo(classInfo: ClassInfosEntity) {
        // 仅更新标题并应用可用模块
        binding.tvMainClass.text = classInfo.className
        applyClassInfo(classInfo)
    }

    fun switchTab(tabIndex: Int) {
        // 仅在首次切换时初始化一次
        if (!initialized) {
            initialized = true
            UmengHelper.init(this)
        }

        // 选中与未选中的文字颜色
        val green = ResourceUtils.getColor(R.color.color_52AF49)
        val gray = ResourceUtils.getColor(R.color.color_909399)

        // An index outside 0..2 is still stored but changes no view, and the side-button handlers
        // then match neither of their branches.
        currentTab = tabIndex
        when (tabIndex) {
            0 -> {
                binding.tvMianNvCourse.isSelected = true
                binding.tvMianNvExam.isSelected = false
                binding.tvMianNvMy.isSelected = false
                binding.tvMianNvCourse.setTextColor(green)
                binding.tvMianNvExam.setTextColor(gray)
                binding.tvMianNvMy.setTextColor(gray)
                // 使用 ViewPager2 切换页面
                binding.vpMain.setCurrentItem(0, false)
                // 课程模式：标签/图标切换
                binding.tvMainDownloadVideo.text = getString(R.string.tab_label_download)
                // The same two side buttons are reused by every tab, so each tab must reset both
                // their label and their top icon.
                setTabDrawable(binding.tvMainDownloadVideo, R.drawable.nav_download_icon)
                binding.tvMainLecture.text = getString(R.string.tab_label_class_notice)
                setTabDrawable(binding.tvMainLecture, R.drawable.nav_class_notice)
                setLectureVisible(true)
            }

            1 -> {
                binding.tvMianNvCourse.isSelected = false
                binding.tvMianNvExam.isSelected = true
                binding.tvMianNvMy.isSelected = false
                binding.tvMianNvCourse.setTextColor(gray)
                binding.tvMianNvExam.setTextColor(green)
                binding.tvMianNvMy.setTextColor(gray)
                binding.vpMain.setCurrentItem(1, false)
                // 考试模式：标签/图标切换
                binding.tvMainDownloadVideo.text = getString(R.string.students_errors)
                setTabDrawable(binding.tvMainDownloadVideo, R.drawable.students_errors)
                binding.tvMainLecture.text = getString(R.string.report_matters)
                setTabDrawable(binding.tvMainLecture, R.drawable.report_matters)
                setLectureVisible(true)
            }

            // The mine tab hides both side buttons; tabs 0 and 1 show them again through
            // setLectureVisible(true).
            2 -> {
                binding.tvMianNvCourse.isSelected = false
                binding.tvMianNvExam.isSelected = false
                binding.tvMianNvMy.isSelected = true
                binding.tvMianNvCourse.setTextColor(gray)
                binding.tvMianNvExam.setTextColor(gray)
                binding.tvMianNvMy.setTextColor(green)
                binding.vpMain.setCurrentItem(2, false)
                // 我的模式：隐藏两个功能按钮
                setLectureVisible(false)
            }
        }
    }

    // 为播放地址客户端提供服务器 IP 列表
    private class CourseNameRequest private constructor() : PlayUrlSource {
        /**
         * Hands the course client's server IP list stream to PlayUrlClient as an
         * Observable<String>.
         */
        override fun observePlayUrl(): Observable<String> {
            val courseClient = CourseClient.getInstance()
            return courseClient.serverIpList
        }

        companion object {
            val instance = CourseNameRequest()
        }
    }


    /**
     * Returning null means the base activity gets no title bar.
     */
    override fun createTitleBar(): TitleView? = null

    /**
     * 检查应用更新
     * - 忽略更新时直接返回
     * - 网络可用时设置升级回调
     * - 当前版本与上次上报版本不同时进行更新上报
     */
    private fun checkUpdate() {
        // 忽略更新时跳过检查
        if (AppBuildInfo.isIgnoreUpdate) {
            return
        }
        // The update listener is attached only when the network is available, and it only logs
        // each outcome.
        val updateChecker = UpdateChecker(this, "splash")
        if (NetworkUtils2.isNetworkAvailable(this)) {
            updateChecker.setUpdateListener(object : UpdateListener {
                override fun onNoUpdate() {
                    Logger.info(tag, "不需要升级")
                }

                override fun onUpdateRequired() {
                    Logger.info(tag, "需要升级，走异步升级流程")
                }

                override fun onUpdateIgnored() {
                    Logger.info(tag, "免打扰升级已忽略")
                }
            })
        }
        // 版本更新上报
        if (PrivacyUpdateChecker.isNeedUpdateReport) {
            val verName = AppUtil.getVersionName(this)
            val lastVerName = UpdatePrefs.getInstance7().updateReportVersion
            Logger.debug(tag, "reportUpdate isNeedUpdateReport  verName: $verName lastVerName: $lastVerName")
            // 版本变化时进行更新上报
            if (!TextUtils.isEmpty(verName) && verName != lastVerName) {
                updateChecker.reportUpdate(object : ReportCallback {
                    override fun onSuccess(result: String) {
                        UpdatePrefs.getInstance7().setUpdateReportVersion(verName)
                        Logger.verbose(tag, "reportUpdate success verName: $verName")
                    }

                    override fun onError(error: String) {
                        Logger.verbose(tag, "reportUpdate failed error: $error")
                    }
                })
            }
        }
    }

    // 保存当前班级；首次创建各模块页面，之后只同步班级信息
    private fun applyClassInfo(info: ClassInfosEntity) {
        currentClass = info
        // 课程
        courseProvider?.let { provider ->
            if (fragments.isEmpty()) {
                fragments.add(provider.createCourseFragment(info))
                // 加入考试 Fragment（若有）
                examProvider?.let { ep -> fragments.add(ep.createExamFragment(info)) }
                // 加入我的 Fragment（若有）
                mineProvider?.let { mp -> mp.createMineFragment()?.let { fragments.add(it) } }
                // 适配 ViewPager2
                binding.vpMain.isUserInputEnabled = false
                binding.vpMain.adapter = MainPageAdapter(fragments, this)
                // A limit equal to the page count keeps every page alive while the tabs switch.
                binding.vpMain.offscreenPageLimit = fragments.size
                // Restores a tab chosen before the pages existed.
                binding.vpMain.setCurrentItem(currentTab, false)
            } else {
                // Only the course and exam pages receive later class changes; the mine page was
                // built without one.
                provider.setCourseClassInfo(info)
                // 若考试模块存在，同步更新班级信息
                examProvider?.setExamClassInfo(info)
            }
        }
    }

    /**
     * Uses the token set in initParams, so that must run first.
     */
    private fun loadClassList() {
        viewModel.getClassList(token)
    }


    private fun postCourseRequest() {
        // Registers the shared CourseNameRequest as the source of server IPs for play URLs.
        PlayUrlClient.getInstance().setIpProvider(CourseNameRequest.instance)
    }

    /**
     * The update check runs before injection, so it must not depend on the provider fields.
     */
    override fun initListeners() {
        // 检查更新
        checkUpdate()
        // 注入路由参数
        RouteNavigator.getInstance().inject(this)
    }

    /**
     * Wires the bottom tabs, side buttons, logout event, back handling and X5 setup.
     */
    override fun initData() {
        // 底部三按钮交互
        ViewExtensions.setOnClick(binding.tvMianNvCourse) {
            switchTab(0)
        }
        ViewExtensions.setOnClick(binding.tvMianNvExam) {
            switchTab(1)
        }
        ViewExtensions.setOnClick(binding.tvMianNvMy) {
            switchTab(2)
        }

        // 若已加载班级列表，则弹出；否则提示加载中
        ViewExtensions.setOnClick(binding.tvMainClass) {
            showClassDialog()
        }

        ViewExtensions.setOnClick(binding.tvMainLive) {
            // Passes a fixed live id to the live module when a provider is present.
            liveProvider?.playLive("zb_14840")
        }

        ViewExtensions.setOnClick(binding.tvMainDownloadVideo) {
            val info = currentClass
            if (info == null) {
                ToastUtils.showShortToast(ResourceUtils.getString(R.string.please_wait))
                return@setOnClick
            }
            // Tab 2 has no branch here because switchTab hides this button on that tab.
            if (currentTab == 0) {
                // 课程：打开视频下载页
                RouteNavigator.getInstance()
                    .getPostcard("/download/downloadVideo")
                    .withParcelable("class_info", info)
                    .navigate()
            } else if (currentTab == 1) {
                // 考试：无网络时提示，否则打开错题页
                if (!NetworkUtils2.isNetworkAvailable(this@MainActivity)) {
                    ToastUtils.showShortToast(getString(R.string.exam_no_network))
                    return@setOnClick
                }
                // The same error-collection screen is opened by both side buttons; this one passes
                // topicType 1 and the lecture button passes 0.
                RouteNavigator.getInstance()
                    .getPostcard("/padIxveLix/PadErrorCollectionActivity")
                    .withString("tutorshipId", info.courseEduId)
                    .withInt("topicType", 1)
                    .navigate()
            }
        }

        ViewExtensions.setOnClick(binding.tvMainLecture) {
            val info = currentClass
            if (info == null) {
                ToastUtils.showShortToast(ResourceUtils.getString(R.string.please_wait))
                return@setOnClick
            }
            if (currentTab == 0) {
                // 课程：打开课程讲义页，并带上当前学科信息
                RouteNavigator.getInstance()
                    .getPostcard("/courseActivity/CourseLectureActivity")
                    .withParcelable("class_info", info)
                    .withParcelable(
                        "course_edu_subject",
                        courseProvider?.getEduSubjectInfo()
                    )
                    .navigate()
            } else if (currentTab == 1) {
                // 考试：无网络时提示，否则打开错题页
                if (!NetworkUtils2.isNetworkAvailable(this@MainActivity)) {
                    ToastUtils.showShortToast(getString(R.string.exam_no_network))
                    return@setOnClick
                }
                RouteNavigator.getInstance()
                    .getPostcard("/padIxveLix/PadErrorCollectionActivity")
                    .withString("tutorshipId", info?.courseEduId)
                    .withInt("topicType", 0)
                    .navigate()
            }
        }

        // 登出成功事件监听：收到后退出画中画并关闭页面
        LiveEventBus.get<Any?>("logout_success").observe(
            this,
            Observer<Any?> {
                // Picture-in-picture exists only from API 26, so the check is gated on the SDK
                // version before leaving it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance()
                        .isInPipMode()
                ) {
                    PIPManager.getInstance().exitPip()
                }
                finish()
            })
        // 返回键双击退出：第一次提示，3s 内第二次退出
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Registered with this activity as owner, so it replaces the default back behaviour
            // while the activity is alive.
            override fun handleOnBackPressed() {
                handleExit()
            }
        })

        // X5 内核初始化
        initX5()
    }

    private fun handleExit() {
        // When ClickDebounce.isAllowed(3000) returns true the activity leaves PiP and finishes;
        // otherwise it shows the exit tip.
        if (ClickDebounce.isAllowed(3000)) {
            // Unlike the logout path, this calls exitPip without first asking whether PiP is
            // active.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 退出画中画
                com.obdera.briderix.pipmanager.PIPManager.getInstance().exitPip()
            }
            finish()
        } else {
            ToastUtils.showShortBottomToast(ResourceUtils.getString(R.string.exit_tip))
        }
    }

    private fun initX5() {
        // Any exception from X5 setup is logged and swallowed, so startup continues without the X5
        // core.
        try {
            X5Initializer.init(BaseApplication.appContext, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    Logger.verbose(tag, "X5 init finish")
                }

                override fun onViewInitFinished(isX5: Boolean) {
                    Logger.verbose(tag, "X5 onViewInitFinished:$isX5")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.warn(tag, e.toString())
        }
    }

    private fun setTabDrawable(view: TextView, iconRes: Int) {
        val drawable = ResourceUtils.getDrawable(iconRes)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; a null drawable clears the top icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(null, drawable, null, null)
    }


    private fun setLectureVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden buttons give up their layout space.
        binding.tvMainDownloadVideo.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvMainLecture.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showClassDialog() {
        // A null list means the first load has not succeeded yet.
        if (classList == null) {
            ToastUtils.showResToast(R.string.acc_class_list_loading)
            return
        }
        if (classDialog == null) {
            // classList is non-null here because of the check above.
            classDialog = ClassDialog.newInstance(classList!!)
            classDialog?.setOnItemClickListener { item, _ ->
                setClassInfo(item)
            }
        }
        // Runs on every open, so the dialog marks whichever class is current at that moment.
        classDialog?.markLastSelected(classList,currentClass)
        classDialog?.show(supportFragmentManager,"subjectDialog")
    }

    override fun addStateViews() {
        // Both state views start hidden and are stacked into contentFrame over the content.
        loadingView.hide()
        binding.contentFrame.addView(loadingView.view)
        errorView.hide()
        binding.contentFrame.addView(errorView.view)
    }

    override fun initParams() {
        // 从登录模块获取用户标识，用于请求班级列表
        token = loginProvider?.getUserId()
        // 默认选中课程标签
        binding.tvMianNvCourse.isSelected = true
        loadClassList()
        postCourseRequest()
    }

    companion object {
        /**
         * Starts the activity with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
