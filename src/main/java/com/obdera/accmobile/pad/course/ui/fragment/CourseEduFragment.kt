/*
 * Shows a class's course subjects as tabs over a ViewPager2, one CourseSubjectFragment per
 * subject, with a floating tip to resume the last played video and, for classType 1, a live-course
 * calendar dialog. initData reads the class from arguments, and initView injects the providers,
 * builds the tab navigator and pager and queries the last position. lazyLoad then calls
 * loadClassData, which either shows a blocking error or asks the view model for subjects. The
 * view-model observers rebuild the pages and fill the calendar dialog. The calendar and live lists
 * exist only after the dialog is first opened.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean.CourseEduSubjectInfo
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseFragmentEduBinding
import com.obdera.accmobile.pad.course.entity.CalendarDay
import com.obdera.accmobile.pad.course.entity.LastPosition
import com.obdera.accmobile.pad.course.entity.LiveCalendarCourse
import com.obdera.accmobile.pad.course.entity.RePlayStudyRecordInfo
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.ui.activity.CoursePlayActivity
import com.obdera.accmobile.pad.course.ui.adatper.CourseEduAdapter
import com.obdera.accmobile.pad.course.ui.adatper.CourseLiveAdapter
import com.obdera.accmobile.pad.course.ui.dialog.LiveCalendarDialog
import com.obdera.accmobile.pad.course.viewmodel.CurseFragmentEduViewModel
import com.obdera.accmobile.pad.router.service.ILiveProvider
import com.obdera.accmobile.pad.router.service.ILoginProvider
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import com.obdera.kt.baseui.util.ViewPager2Helper

import app.user.UserSession
import nav.router.RouterManager
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.gone
import app.common.util.setOnClick
import app.common.util.visible
import framework.util.TimeFormatUtils
import app.util.GsonHelper
import app.base.module.feature.course.R
import app.course.CourseApi
import app.course.cware.db.LastPositionManager
import course.calendar.CourseCalendarAdapter
import app.course.ui.ColorTitleView
import app.course.ui.LineTabIndicator
import app.course.note.LastPositionLoader
import app.course.note.ScheduleHelper
import welmefen.playrecord.RecordClientManager
import welmefen.playrecord.RecordLifecycle
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CourseEduFragment() : BaseViewModelFragment<CourseFragmentEduBinding, CurseFragmentEduViewModel>() {

    /**
     * Tab titles, filled in the same loop as courseEduAdapter.fragments and listCourseEduSubject,
     * so index k names page k and subject k.
     */
    private val subjectTitles = mutableListOf<String>()
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var courseEduAdapter: CourseEduAdapter
    /**
     * The calendar and live lists and their adapters are assigned only on the first
     * showCalendarDialog; requestLiveCourses and the live-calendar observer read them, so they
     * must run after that.
     */
    private lateinit var courseCalendarAdapter: CourseCalendarAdapter
    private var liveCalendarDialog: LiveCalendarDialog? = null
    private lateinit var courseLiveList: MutableList<LiveCalendarCourse.LiveCourse>
    private lateinit var courseLiveAdapter: CourseLiveAdapter
    private lateinit var courseCalendarList: MutableList<CalendarDay>
    private var classInfo: ClassInfosEntity? = null
    private var userId: String? = null
    /**
     * Latest playback position from LastPositionManager; while null the resume tip stays hidden
     * and playLastVideo does nothing.
     */
    private var lastPosition: LastPosition? = null

    /**
     * Both providers are filled by RouterManager.inject in initView and stay null before it; the
     * safe calls then skip userId lookup and live playback.
     */
    @JvmField
    @Autowired(name = "/loginService/loginProvider")
    var loginProvider: ILoginProvider? = null

    @JvmField
    @Autowired(name = "/padLive/LiveProvider")
    var liveProvider: ILiveProvider? = null
    /**
     * Cleared when the user closes the tip and never set back here, so refreshLastTip hides it
     * from then on and onResume stops re-querying.
     */
    private var showLastTip = true
    /**
     * Set on each successful subject load; its indices match the tab positions used in
     * onPageSelected.
     */
    private lateinit var listCourseEduSubject: List<CourseEduSubjectInfo>
    /**
     * Follows the selected pager page; requestLiveCourses refuses to run without it or with an
     * empty eduSubjectId.
     */
    var selectedSubject: CourseEduSubjectInfo? = null
        private set
    /**
     * Reads the parcel stored by create; without it classInfo stays null and lazyLoad shows the
     * error view.
     */
    override fun initData() {
        classInfo = arguments?.getParcelable("class_info")
    }

    /**
     * Only classType 1 shows the live entry; a click opens or re-shows the dialog and then
     * requests courses for the selected day.
     */
    private fun updateZbbEntry() {
        val info = classInfo ?: return
        val b = viewBinding ?: return
        if (info.classType == 1) {
            b.ivCourseZbb.visibility = View.VISIBLE
            b.ivCourseZbb.setOnClick {
                showCalendarDialog()
                requestLiveCourses()
            }
        } else b.ivCourseZbb.visibility = View.GONE
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showCalendarDialog() {
        // A dialog that already exists is re-shown through its Dialog, keeping the lists, adapters
        // and selected day from the last opening.
        liveCalendarDialog?.let {
            val dialog = it.dialog
            dialog?.show()
        } ?: run {
            liveCalendarDialog = LiveCalendarDialog()
            liveCalendarDialog?.show(childFragmentManager, "tag_live_calendar_tag")

            liveCalendarDialog?.isCancelable = true
            liveCalendarDialog?.dialog?.setCanceledOnTouchOutside(true)

            liveCalendarDialog?.errorView?.setRetryListener {
                requestLiveCourses()
            }

            // The calendar starts from ScheduleHelper.buildWeekDays; requestLiveCourses uses the
            // entry marked isSelect, so nothing is requested until a day is selected.
            courseCalendarList = mutableListOf()
            courseCalendarList.addAll(ScheduleHelper.buildWeekDays())
            courseCalendarAdapter = CourseCalendarAdapter(requireContext(), courseCalendarList)
            courseLiveList = mutableListOf()

            courseLiveAdapter = CourseLiveAdapter(courseLiveList)
            courseLiveAdapter.setOnItemClickListener { liveCourse, _ ->
                val status = ScheduleHelper.getCourseStatus(liveCourse)
                // The stored liveState can be stale. If it differs from the freshly computed
                // status, ended courses are dropped; an emptied list shows the empty state and the
                // click is ignored.
                if (liveCourse.liveState != status) {
                    ScheduleHelper.removeEndedCourses(courseLiveList)
                    if (ListUtils.isNullOrEmpty(courseLiveList)) {
                        liveCalendarDialog?.showEmpty()

                        return@setOnItemClickListener
                    }
                    courseLiveAdapter.notifyDataSetChanged()
                }
                when (status) {
                    //未开始
                    0 -> ToastUtils.showLongBottomToast(ResourceUtils.getString(R.string.course_live_still_wait))
                    //直播中
                    1 -> liveProvider?.playLive(liveCourse.zbCode)
                    //已结束
                    2 -> ToastUtils.showLongBottomToast(ResourceUtils.getString(R.string.course_live_has_over))
                }
            }

            liveCalendarDialog?.bindRecyclerAdapter(courseLiveAdapter)
                ?.bindGridAdapter(courseCalendarAdapter)
            // Selects exactly one day: tapping position 2 of 7 sets isSelect on that entry and
            // clears the other six, then reloads courses for it.
            liveCalendarDialog?.gridView?.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val mCheckIndex = position
                    for (i in 0 until courseCalendarList.size) {
                        courseCalendarList[i].isSelect = i == mCheckIndex
                    }
                    courseCalendarAdapter.notifyDataSetChanged()
                    requestLiveCourses()
                }
            }
        }
    }
    /**
     * The tip shows the video name and the formatted next begin time, and only while a position
     * exists and the user has not closed it.
     */
    private fun refreshLastTip() {
        val b = viewBinding ?: return
        if (lastPosition != null && showLastTip) {
            b.tvLastName.text = ResourceUtils.getString(R.string.course_last_continue_play, lastPosition!!.videoName)
            val timeStr = TimeFormatUtils.formatTime(lastPosition!!.nextBegineTime)
            b.tvLastTime.text = ResourceUtils.getString(R.string.course_last_play_time, timeStr)
            b.clCourseFloatTip.visible()
        } else {
            b.clCourseFloatTip.gone()
        }
    }

    /**
     * inject must come first because userId comes from loginProvider; commonNavigator must exist
     * before setupViewPager attaches it to the indicator.
     */
    override fun initView() {
        RouterManager.getInstance().inject(this)
        loginProvider?.let {
            userId = it.getUserId()
        }
        commonNavigator = CommonNavigator(fragmentContext)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // The count is read from subjectTitles, so calling notifyDataSetChanged after the
            // titles are reloaded rebuilds the tabs.
            override fun getCount(): Int {
                return ListUtils.getSize(subjectTitles)
            }

            override fun getTitleView(context: Context, k: Int): IPagerTitleView? {
                val btnTitle = ColorTitleView(context)
                btnTitle.textSize = 18f
                btnTitle.text = subjectTitles[k]
                btnTitle.setOnClickListener {
                    // Jumps without animation, then redraws the tabs so the selected title
                    // updates.
                    viewBinding?.courseViewPager2?.setCurrentItem(k, false)
                    commonNavigator.adapter.notifyDataSetChanged()
                }
                return btnTitle

            }

            override fun getIndicator(context: Context): LineTabIndicator {
                return LineTabIndicator(context)

            }
        })
        setupViewPager()
        refreshLastPosition()
    }

    /**
     * Needs both the class and a logged-in user id; otherwise it shows a generic error instead of
     * loading.
     */
    override fun lazyLoad() {
        if (classInfo == null || userId == null) {
            showErrorView(ResourceUtils.getString(R.string.baseui_error_msg))
            return
        }
        loadClassData(classInfo!!)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewModelCreated() {
        viewModel.getSubjectInfo().observe(this) {
            // status: 0 loading, 1 success, 2 error
            when (it.status) {
                0 -> showContent()
                1 -> {
                    hideStateViews()
                    it.value?.let { info ->
                        classInfo?.let {
                            if (!ListUtils.isNullOrEmpty(info.courseEduSubjectInfo)) {
                                // The old page list is cleared and a new adapter is attached, so
                                // the pager builds pages only from the new subject list.
                                courseEduAdapter.fragments.clear()
                                courseEduAdapter = CourseEduAdapter(this)
                                viewBinding?.courseViewPager2?.adapter = courseEduAdapter
                                val fragments: MutableList<Fragment> = courseEduAdapter.fragments
                                subjectTitles.clear()
                                listCourseEduSubject = info.courseEduSubjectInfo
                                for (courseSubject in info.courseEduSubjectInfo) {
                                    subjectTitles.add(courseSubject.eduSubjectName)
                                    fragments.add(CourseSubjectFragment.newInstance(userId!!, classInfo!!, courseSubject))
                                }
                                commonNavigator.adapter.notifyDataSetChanged()
                            }
                        }
                        // The offscreen limit equals the subject count, so every page stays alive:
                        // with 4 subjects the limit is 4.
                        if (subjectTitles.size > 0) {
                            viewBinding?.courseViewPager2?.offscreenPageLimit = subjectTitles.size
                        }
                        courseEduAdapter.notifyDataSetChanged()
                    }
                }

                2 -> showErrorView(it.throwable?.message)
            }
        }

        viewModel.getLiveCalendar().observe(this) {
            when (it.status) {
                0 ->
                    liveCalendarDialog?.showLoading()

                2 ->
                    liveCalendarDialog?.showError(it.throwable?.message)

                1 -> {
                    liveCalendarDialog?.showContent()
                    val liveCalendar = it.value
                    if (liveCalendar != null) {
                        val info = liveCalendar.result
                        if (info != null) {
                            // Ended courses are removed before the empty check, so a day holding
                            // only ended courses shows the empty state.
                            ScheduleHelper.removeEndedCourses(info.liveDataByDay)
                            if (info.liveDataByDay == null || ListUtils.isNullOrEmpty(info.liveDataByDay)) {
                                liveCalendarDialog?.showEmpty()
                            } else {
                                // The list is refilled in place because courseLiveAdapter holds
                                // this same list.
                                courseLiveList.clear()
                                courseLiveList.addAll(info.liveDataByDay)
                                courseCalendarAdapter.notifyDataSetChanged()
                                courseLiveAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The last position is re-queried on each resume until the user closes the tip.
        if (showLastTip) {
            refreshLastPosition()
        }

    }

    /**
     * Syncs play records for the current user; both the startRecord and stopRecord callbacks query
     * the stored last position and redraw the tip.
     */
    private fun refreshLastPosition() {
        viewBinding?.tvLastName?.isSelected = true
        RecordClientManager.getInstance()
            .syncRecordsWithCallback(UserSession.getUusid(), "", true,
                object : RecordLifecycle {
                    override fun startRecord() {
                        LastPositionManager.queryLastPositionForUser(Consumer<LastPosition> { lp ->
                            lastPosition = lp
                            refreshLastTip()
                        })
                    }

                    override fun stopRecord() {
                        LastPositionManager.queryLastPositionForUser(Consumer<LastPosition> { lp ->
                            lastPosition = lp
                            refreshLastTip()

                        })
                    }
                })

    }


    private fun setupViewPager() {

        val b = viewBinding
        b?.let {
            courseEduAdapter = CourseEduAdapter(this)
            it.courseViewPager2.adapter = courseEduAdapter

            // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
            // removes the edge glow.
            val child = it.courseViewPager2.getChildAt(0)
            if (child != null) {
                child.overScrollMode = View.OVER_SCROLL_NEVER
            }

            it.courseMagicIndicator.navigator = commonNavigator


            // Links the tab indicator and the pager, so tapping a tab and swiping keep each other
            // in step.
            ViewPager2Helper.bind(it.courseMagicIndicator, it.courseViewPager2)
            it.courseViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Bounds check so a page index without a matching subject leaves
                    // selectedSubject unchanged.
                    if (!ListUtils.isNullOrEmpty(listCourseEduSubject) && listCourseEduSubject.size > position) {
                        selectedSubject = listCourseEduSubject[position]
                    }
                }
            })

        }
    }

    /**
     * Checks run in order and the first match wins: a missing courseId gives the generic error;
     * protocol, smart (1) and unite 3, 1 or 2 classes each show their own message without a retry
     * button. Only a class that passes all checks loads subjects and updates the live entry.
     */
    fun loadClassData(entity: ClassInfosEntity) {
        this.classInfo = entity
        if (entity.courseId == null || classInfo == null) {
            showErrorView(ResourceUtils.getString(R.string.baseui_error_msg))
            return
        }

        if (classInfo != null && classInfo!!.isProcotol) {
            showErrorView(ResourceUtils.getString(R.string.course_error_go_accmoile_protocol), showBtn = false)
            return
        }
        if (classInfo != null && classInfo!!.isSmartClass == 1) {
            showErrorView(ResourceUtils.getString(R.string.course_error_go_accmoile_smart), showBtn = false)
            return
        }
        if (classInfo != null && classInfo!!.isUnite == 3) {
            showErrorView(ResourceUtils.getString(R.string.course_error_go_accmoile_close), showBtn = false)
            return
        }
        if (classInfo != null && (classInfo!!.isUnite == 1 || classInfo!!.isUnite == 2)) {
            showErrorView(ResourceUtils.getString(R.string.course_error_go_accmoile_unite), showBtn = false)
            return
        }
        // userId must be non-null here; lazyLoad and the retry listener check it, but direct
        // callers of this public method must too.
        viewModel.loadClassSubjectInfo(userId!!, entity.viewClassId.toString(), entity.courseId!!, entity.tagId)
        updateZbbEntry()
    }

    /**
     * Copies the cware fields from the saved position; cwID is trimmed only when non-empty,
     * otherwise it keeps the Cware default.
     */
    private fun buildCware(position: LastPosition): Cware {
        val cware = Cware()
        cware.eduSubjectID = position.eduSubjectID
        cware.cwareUrl = position.cwareUrl
        if (!TextUtils.isEmpty(position.cwID)) {
            cware.cwID = position.cwID.trim()
        }
        cware.cwareID = position.cwareID
        cware.cwareName = position.cwareName
        cware.cwareImg = position.cwareImg
        return cware
    }

    /**
     * If several days were marked selected, the last one in the list wins; with none selected, no
     * request is made.
     */
    private fun requestLiveCourses() {
        var dateStr: String? = null
        for (day in courseCalendarList) {
            if (day.isSelect)
                dateStr = day.time
        }
        if (dateStr != null) {
            if (selectedSubject == null || TextUtils.isEmpty(selectedSubject!!.eduSubjectId)) {
                ToastUtils.showShortBottomToast(ResourceUtils.getString(R.string.course_no_subject))
                return
            }
            // classInfo must be set here, since viewClassId and courseId are force-unwrapped.
            viewModel.loadLiveCalendar(classInfo?.viewClassId!!, classInfo?.courseId!!, selectedSubject?.eduSubjectId!!, dateStr)
        }
    }

    override fun setListeners() {
        viewBinding?.let { b ->
            b.ivLastClose.setOnClick {
                b.clCourseFloatTip.gone()
                showLastTip = false
            }
            b.ivLastReplay.setOnClick { playLastVideo() }


            // Retrying reloads only when the network is up and both the class and the user id are
            // known.
            errorView?.setRetryListener {
                if (NetworkUtils2.isNetworkAvailable(fragmentContext)) {
                    if (classInfo == null || userId == null) {
                        showErrorView(ResourceUtils.getString(R.string.empty_data))
                    } else {
                        loadClassData(classInfo!!)
                    }
                } else {
                    ToastUtils.showResToast(R.string.net_no_connect)
                }
            }
        }

        //初始化学习记录相关
        val clientManager = RecordClientManager.getInstance()
        // With no user session the API emits an empty string and skips the network call; otherwise
        // it fetches the next begin time for the subject.
        clientManager.setApi { isMendianURL, subjectId ->
            if (TextUtils.isEmpty(UserSession.getUusid()))
                Observable.just("")
            else {
                CourseApi.getInstance().getNextBeginTimeBySubjectId(isMendianURL, subjectId) as Observable<String>
            }
        }
    }

    /**
     * Opens the saved cware first. If that fails, it starts CoursePlayActivity with a Cware
     * rebuilt from the position. On success it resolves the last video and hands the video and
     * cware to liveProvider as JSON.
     */
    private fun playLastVideo() {
        if (lastPosition == null) return
        LastPositionLoader.openCware(context, lastPosition!!.eduSubjectID,
            lastPosition, object : LastPositionLoader.CwareCallback {
                override fun onResult(result: Boolean, cware: Cware?) {
                    val vRecord = RePlayStudyRecordInfo.getInstence()
                    vRecord.setCware(cware)
                    vRecord.eduSubjectID = lastPosition!!.eduSubjectID
                    if (!result) {
                        lastPosition?.let { lp ->
                            CoursePlayActivity.start(fragmentContext, lp.eduSubjectID,
                                lp.videoID, buildCware(lp))
                            return
                        }
                    } else {
                        LastPositionLoader.openLastVideo(context,
                            lastPosition!!.cwID.trim(), lastPosition!!.cwareID, lastPosition,
                            object : LastPositionLoader.VideoCallback {
                                override fun onResult(result: Boolean, video: Video?) {
                                    val cwareJson: String =
                                        GsonHelper.getInstance().toJson(cware)
                                    val videoJson: String =
                                        GsonHelper.getInstance().toJson(video)
                                    liveProvider?.launchLive(activity as Activity, videoJson, cwareJson)
                                }
                            })
                    }
                }
            })
    }

    companion object {

        /**
         * Stores the class under the same "class_info" key that initData reads.
         */
        fun create(classInfosEntity: ClassInfosEntity): CourseEduFragment {
            return CourseEduFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("class_info", classInfosEntity)
                }
            }
        }
    }
}
