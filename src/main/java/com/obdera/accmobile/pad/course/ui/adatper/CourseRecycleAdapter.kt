/*
 * Turns a list of CourseItementity into three kinds of RecyclerView rows: a left title, a right
 * study-time header and a course card. getItemViewType reads each item's type, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder picks the bind call by holder class. The
 * listener stored by setListener is shared state that is read only when a course row is bound.
 * Most of the logic sits in the course card's bind, which works out title, teacher, progress,
 * state label, type badge, cover and click behaviour from the Cware fields.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ListUtils
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setGone
import app.common.util.setVisible
import app.common.resource.ImageLoader
import h.f.b0.f.log.Logger
import app.bdp.CenteredImageSpan
import app.briderix.resource.ColorRes2
import app.res.ids.DrawableIds
import app.course.res.StringResources
import course.listener.CwareSelectionListener
import app.course.note.TimeFormatter
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseRecycleItemCourseBinding
import com.obdera.accmobile.pad.course.databinding.CourseRecycleItemTitleLeftBinding
import com.obdera.accmobile.pad.course.databinding.CourseRecycleItemTitleRightBinding
import com.obdera.accmobile.pad.course.entity.CourseItementity
import java.text.DecimalFormat

class CourseRecycleAdapter(data: List<CourseItementity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Plain mutable property: assigning a new list does not refresh the view by itself, so the
     * caller has to notify the adapter.
     */
    var items : List<CourseItementity> = data
    /**
     * Passed into every course row at bind time; while it is null, clicks on open courses do
     * nothing.
     */
    private var listener: CwareSelectionListener? = null
    
    class CourseTitleLeftViewHolder(val itemViewBinding: CourseRecycleItemTitleLeftBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        /**
         * Shows the item's title unchanged.
         */
        fun bind(itementity: CourseItementity) {
            val titleName = itementity.title
            itemViewBinding.tvTitleLeft.text = itementity.title
        }
    }
    
    class CourseTitleRightViewHolder(val itemViewBinding: CourseRecycleItemTitleRightBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        /**
         * Hides the text and stops when there is no study-time data; both branches set visibility
         * because a recycled holder may still carry the other state.
         */
        fun bind(itementity: CourseItementity) {
            if (itementity.studyTimeBean == null) {
                itemViewBinding.tvMyStudyToday.visibility = View.GONE
                return
            }else{
                itemViewBinding.tvMyStudyToday.visibility = View.VISIBLE
            }
            itementity.studyTimeBean?.let {
                // Today's time fills the first format argument and the overall total the second.
                val dayTime = TimeFormatter.formatDuration(it.todayTotalTime)
                val sumTime = TimeFormatter.formatDuration(it.allTotalTime)
                itemViewBinding.tvMyStudyToday.text = ResourceUtils.getString(StringResources.course_my_study_today, dayTime, sumTime)
            }
        }
    }
    class CourseViewHolder(val itemViewBinding: CourseRecycleItemCourseBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        /**
         * One shared instance serves every closed course; it only shows a toast and opens nothing.
         */
        object CloseClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                ToastUtils.showShortToast(ResourceUtils.getString(StringResources.course_detail_closed))
            }
        }
        //课程点击事件监听
        class ItemClickListener(
            private val listener: CwareSelectionListener?,
            private val course: Cware
        ) :
            View.OnClickListener {
            /**
             * The course is captured when bound, and a new listener is made on each bind, so a
             * recycled row reports its current course.
             */
            override fun onClick(v: View) {
                listener?.onCwareSelected(course)
            }
        }
        /**
         * Every view is set on both branches of each check, since holders are reused and a view
         * hidden for one course would otherwise stay hidden for the next. A null course hides the
         * whole row.
         */
        fun bind(itementity: CourseItementity,listener: CwareSelectionListener?) {
            val course = itementity.course
            if (course == null) {
                itemViewBinding.root.visibility = View.GONE
                return
            }
            itemViewBinding.root.visibility = View.VISIBLE
            var cwareName = course.mobileTitle
            // Title rule: a non-empty mcwareUrl or useful 3 uses cwName; otherwise a non-empty
            // yearName with homeShowYear "1" appends the year text to mobileTitle; in every other
            // case mobileTitle is used as is.
            if (!TextUtils.isEmpty(course.mcwareUrl) ||  3==course.useful) {
                cwareName = course.cwName
            } else if (!TextUtils.isEmpty(course.yearName) && "1"
                    .equals(course.homeShowYear)
            ) {
                cwareName += ResourceUtils.getString(StringResources.course_detail_item_title, course.yearName)
            }

            itemViewBinding.tvCourseName.text = cwareName

            // The teacher line appears only when a teacher name exists and mcwareUrl is empty.
            if (!TextUtils.isEmpty(course.teacherName) && TextUtils.isEmpty(course.mcwareUrl)) {
                itemViewBinding.tvCourseTeacher.visibility = View.VISIBLE
                itemViewBinding.tvCourseTeacher.text = ResourceUtils.getString(
                    StringResources.course_detail_item_teacher_name,
                    course.teacherName
                )
            } else {
                // 隐藏
                itemViewBinding.tvCourseTeacher.visibility = View.GONE
            }
            // 进度条显示控制
            if (course.showProgress == 1) {
                val cwareProgress = course.progress
                itemViewBinding.groupProgress.setVisible()
                itemViewBinding.progressBar.visibility = ViewGroup.VISIBLE
                // The bar gets the value times 100, truncated; for example 0.456 gives 45.6 and
                // then 45.
                itemViewBinding.progressBar.progress = (cwareProgress * 100).toInt()
                // The label formats the raw progress value, not the value times 100, using a
                // pattern read from string resources.
                val decimalFormat = DecimalFormat(ResourceUtils.getString(StringResources.string_format_2))
                itemViewBinding.tvProgress.text = ResourceUtils.getString(
                    StringResources.course_detail_item_progress,
                    decimalFormat.format(cwareProgress.toDouble())
                )
            } else {
                itemViewBinding.groupProgress.setGone()
            }
            // 直播状态显示控制
            if (course.liveStatus == 1) { //正在直播
                // 直播图标
                val liveString = SpannableString("  " + ResourceUtils.getString(StringResources.course_detail_item_type_living))
                // The text starts with two spaces; the icon span covers only index 0, so the
                // second space leaves a gap before the label.
                liveString.setSpan(
                    CenteredImageSpan(itemViewBinding.root.context, DrawableIds.course_sj_icon_zzzb),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                itemViewBinding.tvStateView.text = liveString
                itemViewBinding.tvStateView.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
                itemViewBinding.tvStateView.visibility = View.VISIBLE
            } else {
                // 移动端已开通的普通课程不显示开课状态
                if ("1" == course.mobileOpen
                    && course.specialFlag != 4
                    && course.specialFlag != 7
                    ) {
                    // Open mobile courses with specialFlag other than 4 or 7 show no state label.
                    itemViewBinding.tvStateView.visibility = View.GONE
                } else {
                    // Covers every other non-live course, shown in grey with its open-state text.
                    itemViewBinding.tvStateView.text = course.courseOpenState
                    itemViewBinding.tvStateView.visibility = View.VISIBLE
                    itemViewBinding.tvStateView.setTextColor(ResourceUtils.getColor(ColorRes2.black_999999))
                }
            }

            // Shows the recent-study marker and its label together or hides both; the check
            // further down may bring the marker back without the label.
            if (course.isLastWatch) { //最近学习
                itemViewBinding.viewLastStudy.setVisible()
                itemViewBinding.tvCouseLast.visibility = View.VISIBLE
            } else {
                itemViewBinding.viewLastStudy.setGone()
                itemViewBinding.tvCouseLast.visibility = View.GONE
            }

            // Badge rule: 1 shows the record label on orange, 2 or 3 show the live label on blue,
            // and any other value hides the badge.
            when (course.cwareType) {
                1 -> {//1是录播
                    itemViewBinding.tvCourseType.setText( StringResources.course_detail_item_type_record)
                    itemViewBinding.tvCourseType.setVisible()
                    itemViewBinding.tvCourseType.background =ResourceUtils.getDrawable(DrawableIds.course_shape_orange_corner_lr)
                }
                2,3 -> {//直播
                    itemViewBinding.tvCourseType.setText(StringResources.course_detail_item_type_live)
                    itemViewBinding.tvCourseType.setVisible()
                    itemViewBinding.tvCourseType.background =ResourceUtils.getDrawable(DrawableIds.course_shape_blue_corner_lr)
                }
                else -> {
                    itemViewBinding.tvCourseType.setGone()
                }
            }
            // Only the placeholder drawable changes: course_jikaofm when mcwareUrl is set and
            // specialFlag is not 4, 7 or 10, otherwise course_def.
            if (!TextUtils.isEmpty(course.mcwareUrl)
                && course.specialFlag != 4
                && course.specialFlag != 7
                && course.specialFlag != 10) {
                ImageLoader.loadCenterCrop(itemViewBinding.courseImage, course.cwareImg, DrawableIds.course_jikaofm)
            }else {
                ImageLoader.loadCenterCrop(itemViewBinding.courseImage, course.cwareImg, DrawableIds.course_def)

            }
            // This must run after the recent-study block. When the course is not open on mobile
            // and useful is not 1, a marker hidden above is shown again with its label kept
            // hidden.
            if ("1" != course.mobileOpen && 1 != course.useful) {
                if (itemViewBinding.viewLastStudy.visibility == View.GONE) {
                    itemViewBinding.viewLastStudy.visibility = View.VISIBLE
                    itemViewBinding.tvCouseLast.setGone()
                }
            }
            // For useful 3 only the state text is replaced. Its visibility and colour stay as the
            // earlier steps left them, so a label hidden there stays hidden. Clicks then show the
            // closed toast.
            if (3==course.useful ){
                itemViewBinding.tvStateView.text = ResourceUtils.getString(
                    StringResources.course_detail_closed_text
                )
                itemViewBinding.root.setOnClickListener(CloseClickListener)
            }else{
                // Case-insensitive, so "y" also matches. It has to follow the title assignment
                // because the icon is put in front of the current text. Since the title is set
                // again on each bind, icons do not pile up.
                if ("Y".equals(course.isNew,true)){
                    appendNewIcon(itemViewBinding.tvCourseName)
                }
                itemViewBinding.root.setOnClickListener(ItemClickListener(listener, course))
            }
        }
        
        /**
         * Puts two spaces before the current text and turns the first into the icon. On any
         * exception the error is logged and the text stays as it was.
         */
        fun appendNewIcon(tv: TextView) {
            try {
                val text = tv.text.toString()
                val spannable = SpannableString("  $text")
                spannable.setSpan(
                    CenteredImageSpan(tv.context, DrawableIds.course_xx_icon_new),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv.text = spannable
            }catch (e:Exception){
                Logger.e("CourseRecycleAdapter",e.toString())
            }
        }
    }
    
    override fun getItemCount(): Int {
        return ListUtils.getSize(items)
    }
    
    /**
     * The type must match one of the constants handled in onCreateViewHolder; any other value is
     * given a left-title row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }
    
    /**
     * Only course rows receive the listener; the header rows bind from the item alone.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CourseTitleLeftViewHolder -> {
                holder.bind(items[position])
            }
            is CourseTitleRightViewHolder -> {
                holder.bind(items[position])
            }
            is CourseViewHolder -> {
                holder.bind(items[position],listener)
            }
            
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CourseItementity.TITLE_LEFT -> {
                val binding = CourseRecycleItemTitleLeftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CourseTitleLeftViewHolder(binding)
            }
            CourseItementity.TITLE_RIGHT -> {
                val binding = CourseRecycleItemTitleRightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CourseTitleRightViewHolder(binding)
            }
            CourseItementity.COURSE -> {
                val binding = CourseRecycleItemCourseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CourseViewHolder(binding)
            }
            else -> {
                // Unknown view types fall back to the left-title layout, so such items show their
                // title text.
                val binding = CourseRecycleItemTitleLeftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CourseTitleLeftViewHolder(binding)
            }
        }
    }
    /**
     * Does not rebind. Rows already bound keep the listener captured in their ItemClickListener
     * until they are bound again.
     */
    fun setListener(listener: CwareSelectionListener?) {
        this.listener = listener
    }

    companion object
}
