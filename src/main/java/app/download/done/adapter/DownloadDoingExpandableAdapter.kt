/*
 * Shows downloads in an expandable list, with one group per VideoPart and one child row per Video,
 * and handles selecting items in edit mode. The getGroupView and getChildView methods recycle row
 * views through tagged view holders, fill in the title, progress, status and check icon, and bind
 * click listeners for the current positions. The toggle, setAllChecked and setEditMode methods
 * change the isChecked flags on the data objects themselves and keep checkedCount in step. Each of
 * them then redraws the list and reports the checked and total counts through
 * countChangedCallback.
 */
package app.download.done.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.obdera.accmobile.pad.download.R
import download.notify.DownloadCenter
import com.obdera.accmobile.pad.download.view.CircularProgressView
import app.common.util.setOnClick

/**
 * 可展开功能的正在下载适配器
 */
class DownloadDoingExpandableAdapter(
    videoPartList: List<VideoPart>,
) : BaseExpandableListAdapter() {
    /**
     * Outside code can read this list but not replace it; selection is stored in the isChecked
     * flags of these VideoPart and Video objects, which this adapter changes in place.
     */
    var videoParts: List<VideoPart> = videoPartList
        private set

    /**
     * These holders are reassigned on every getGroupView and getChildView call, before the bind
     * methods read them, so the bind methods are only valid right after that assignment.
     */
    private lateinit var groupViewHolder: GroupViewHolder
    private lateinit var childViewHolder: ChildViewHolder
    /**
     * Counts checked videos across all groups, not groups, and is sent with the total to
     * countChangedCallback after every selection change.
     */
    private var checkedCount = 0
    /**
     * While false, every select icon is hidden; setEditMode clears all selection whenever this
     * changes.
     */
    private var editMode = false

    /**
     * Invoked with the row's Video when its progress view is tapped.
     */
    var videoClickCallback: ((video: Video) -> Unit)? = null
    private var countChangedCallback: ((checked: Int, all: Int) -> Unit)? = null

    override fun getChild(groupPosition: Int, childPosition: Int): Video {
        return videoParts[groupPosition].videoList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are positions within the group, so a child at index 0 has the same id in every
        // group.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val view: View
        // A null convertView means a new row to inflate; otherwise the holder stored in the tag is
        // reused, so this tag must always hold a ChildViewHolder.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(
                R.layout.download_doing_item_child,
                parent,
                false
            )
            childViewHolder = ChildViewHolder(view)
            view.tag = childViewHolder
        } else {
            view = convertView
            childViewHolder = view.tag as ChildViewHolder
        }

        // Listeners are bound again on every call because a recycled row may have shown another
        // position; the lambdas capture the current group and child positions.
        bindChildListeners(groupPosition, childPosition)

        val video = videoParts[groupPosition].videoList[childPosition]
        childViewHolder.titleText?.text = video.videoName

        //属于下载状态不同，设置视频的状态（1：已完成，2：下载中，3：等待中，6：校验中，其余为暂停）
        parent?.context?.resources?.let {
            // Every status except 1 takes its percentage from DownloadCenter.calculatePercent and
            // differs only in the state label; status 1 always shows 100 whatever the computed
            // value would be.
            when (video.downloadStatus) {
                1 -> {
                    childViewHolder.progressNumText?.text = it.getString(R.string.download_100_progress)
                    childViewHolder.progressView?.setProgress(100)
                    childViewHolder.stateText?.text = it.getString(R.string.download_complete_str)
                }

                2 -> {
                    // For example, a percentage of 45 is shown as "45" followed by the progress
                    // symbol string, and the ring is set to 45.
                    val progress: Int = DownloadCenter.calculatePercent(video)
                    val progressStr = progress.toString() +
                            it.getString(R.string.download_doing_progress_symbol)
                    childViewHolder.progressNumText?.text = progressStr
                    childViewHolder.progressView?.setProgress(progress)
                    childViewHolder.stateText?.text = it.getString(R.string.download_downloading_str)
                }

                3 -> {
                    val progress: Int = DownloadCenter.calculatePercent(video)
                    val progressStr = progress.toString() +
                            it.getString(R.string.download_doing_progress_symbol)
                    childViewHolder.progressNumText?.text = progressStr
                    childViewHolder.progressView?.setProgress(progress)
                    childViewHolder.stateText?.text = it.getString(R.string.download_waiting_str)
                }

                6 -> {
                    val progress: Int = DownloadCenter.calculatePercent(video)
                    val progressStr = progress.toString() +
                            it.getString(R.string.download_doing_progress_symbol)
                    childViewHolder.progressNumText?.text = progressStr
                    childViewHolder.progressView?.setProgress(progress)
                    childViewHolder.stateText?.text = it.getString(R.string.download_checking_str)
                }

                else -> {
                    val progress: Int = DownloadCenter.calculatePercent(video)
                    val progressStr = progress.toString() +
                            it.getString(R.string.download_doing_progress_symbol)
                    childViewHolder.progressNumText?.text = progressStr
                    childViewHolder.progressView?.setProgress(progress)
                    childViewHolder.stateText?.text = it.getString(R.string.download_pause_str)
                }
            }
        }

        //是否显示最下方的线
        childViewHolder.bottomLine?.isVisible = !isLastChild

        // The icon is set even while it is hidden, so it shows the correct state as soon as edit
        // mode is turned on.
        childViewHolder.selectImage?.isVisible = editMode
        if (video.isChecked) {
            childViewHolder.selectImage?.setImageResource(R.drawable.download_item_selected)
        } else {
            childViewHolder.selectImage?.setImageResource(R.drawable.download_item_unselect)
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return videoParts[groupPosition].videoList.size
    }

    override fun getGroup(groupPosition: Int): VideoPart {
        return videoParts[groupPosition]
    }

    override fun getGroupCount(): Int {
        return videoParts.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(
                R.layout.download_item_group,
                parent,
                false
            )
            groupViewHolder = GroupViewHolder(view)
            view.tag = groupViewHolder
        } else {
            view = convertView
            groupViewHolder = view.tag as GroupViewHolder
        }

        bindGroupListener(groupPosition)

        groupViewHolder.titleText?.text = videoParts[groupPosition].partName
        // The first group has no divider above it.
        groupViewHolder.topLine?.isVisible = groupPosition != 0

        //如果处于编辑模式，就显示出多选框
        groupViewHolder.selectImage?.isVisible = editMode
        //是否选中
        if (videoParts[groupPosition].isChecked) {
            groupViewHolder.selectImage?.setImageResource(R.drawable.download_item_selected)
        } else {
            groupViewHolder.selectImage?.setImageResource(R.drawable.download_item_unselect)
        }
        //箭头改变
        if (isExpanded) {
            groupViewHolder.arrowImage?.setImageResource(R.drawable.download_group_extend_arrow)
        } else {
            groupViewHolder.arrowImage?.setImageResource(R.drawable.download_group_shrink_arrow)
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * 将所有项全部选中或不选中
     */
    fun setAllChecked(isChecked: Boolean) {
        // Recounts from zero rather than adjusting the old value, so earlier partial selections
        // cannot skew the result.
        checkedCount = 0
        videoParts.forEachIndexed { index, videoPart ->
            videoPart.isChecked = isChecked
            // Only checked groups add their children, so unchecking everything leaves 0; with
            // groups of 3 and 2 videos, checking all gives 5 out of 5.
            if (videoPart.isChecked) checkedCount += getChildrenCount(index)
            videoPart.videoList.forEach {
                it.isChecked = isChecked
            }
        }
        notifyDataSetChanged()
        countChangedCallback?.invoke(checkedCount, getTotalChildCount())
    }

    /**
     * 为组件添加点击事件
     */
    private fun bindChildListeners(groupPosition: Int, childPosition: Int) {
        childViewHolder.selectImage?.setOnClick {
            //选择或取消选择
            toggleChild(groupPosition, childPosition)
        }

        childViewHolder.progressView?.setOnClick {
            val video = videoParts[groupPosition].videoList[childPosition]
            if (video != null) {
                videoClickCallback?.invoke(video)
            }
        }
    }

    /**
     * 切换组件的选中状态
     */
    private fun toggleChild(groupPosition: Int, childPosition: Int) {
        // Only the matching group is changed; the other groups' flags and counts are left as they
        // are.
        videoParts.forEachIndexed { index, videoPart ->
            if (index == groupPosition) {
                var count = 0
                videoPart.videoList.forEachIndexed { vIndex, video ->
                    if (vIndex == childPosition) {
                        video.isChecked = !video.isChecked
                        if (video.isChecked) checkedCount++
                        else checkedCount--
                    }
                    // The group flag is rewritten on every step, so only the last step counts,
                    // where count covers the whole list; in a group of 3 with 2 checked, checking
                    // the third gives 3 == 3 and the group becomes checked.
                    if (video.isChecked) count++
                    //如果选中的个数和视频的个数一样，那么视频组也被选中
                    videoParts[groupPosition].isChecked = count == videoPart.videoList.size
                }
            }
        }

        // A full redraw is needed because both the child icon and its group's icon may have
        // changed.
        notifyDataSetChanged()
        countChangedCallback?.invoke(checkedCount, getTotalChildCount())
    }

    /**
     * 为组件添加点击事件
     */
    private fun bindGroupListener(groupPosition: Int) {
        groupViewHolder.selectImage?.setOnClick {
            //选择或取消选择
            toggleGroup(groupPosition)
        }
    }

    /**
     * 切换选中状态
     */
    private fun toggleGroup(groupPosition: Int) {
        // The count is adjusted so that each video moves at most once: checking adds one for each
        // video that was unchecked, and unchecking subtracts every child and then adds back the
        // ones that were unchecked.
        videoParts.forEachIndexed { index, videoPart ->
            if (index == groupPosition) {
                videoPart.isChecked = !videoPart.isChecked
                // Example: checkedCount 3, with 1 of this group's 4 videos checked; unchecking
                // gives 3 - 4 = -1, then +3 for the three unchecked videos = 2, which is 3 minus
                // the 1 cleared.
                if (!videoPart.isChecked) checkedCount -= getChildrenCount(groupPosition)
                videoParts[groupPosition].videoList.forEach {
                    if (!it.isChecked) checkedCount++
                    it.isChecked = videoPart.isChecked
                }
            }
        }

        notifyDataSetChanged()
        countChangedCallback?.invoke(checkedCount, getTotalChildCount())
    }

    /**
     * 改变编辑模式
     */
    fun setEditMode(inEditMode: Boolean) {
        // Entering or leaving edit mode always clears every group and video flag, so no selection
        // carries over between sessions.
        editMode = inEditMode
        //一旦变化就让选中数重置为0，所有的状态重置
        checkedCount = 0
        videoParts.forEach {
            it.isChecked = false
            it.videoList.forEach { v ->
                v.isChecked = false
            }
        }
        notifyDataSetChanged()
        // Listeners hear (0, total) here, which they can use to reset any selection display.
        countChangedCallback?.invoke(checkedCount, getTotalChildCount())
    }

    /**
     * 设置选中数变化的回调
     */
    fun setOnCheckedCountChangeListener(block: (checked: Int, all: Int) -> Unit) {
        // Only one listener is kept; setting another replaces it, and the new listener is not
        // called until the next change.
        countChangedCallback = block
    }

    /**
     * 获取所有的子项目个数
     */
    fun getTotalChildCount(): Int {
        // Totals are summed from the current lists on each call, so they follow videoParts without
        // being stored; an empty list gives 0.
        var allCount = 0
        videoParts.indices.forEach { index ->
            allCount += getChildrenCount(index)
        }
        return allCount
    }

    /**
     * 组件的ViewHolder
     */
    inner class GroupViewHolder(view: View) {
        //组件顶部的分割线
        val topLine: View? = view.findViewById(R.id.group_top_line)

        //选择图片
        val selectImage: AppCompatImageView? = view.findViewById(R.id.iv_group_select)

        //箭头图片
        val arrowImage: AppCompatImageView? = view.findViewById(R.id.iv_expandable_arrow)

        //标题文字
        val titleText: TextView? = view.findViewById(R.id.tv_group_title)
    }

    /**
     * 组件内容的ViewHolder
     */
    inner class ChildViewHolder(view: View) {
        //子内容最下方的分割线
        val bottomLine: View? = view.findViewById(R.id.child_bottom_line)

        //选中的状态
        val selectImage: AppCompatImageView? = view.findViewById(R.id.iv_child_select)

        //堵塞住状态标志的图片
        val stopArrowImage: AppCompatImageView? = view.findViewById(R.id.tv_child_stop_arrow)

        //标题文字
        val titleText: AppCompatTextView? = view.findViewById(R.id.tv_child_title)

        //进度值文字
        val progressNumText: AppCompatTextView? = view.findViewById(R.id.tv_child_progress_num)

        //进度值
        val progressView: CircularProgressView? = view.findViewById(R.id.progress_child)

        //状态文字
        val stateText: AppCompatTextView? = view.findViewById(R.id.tv_child_state)
    }
}
