/*
 * Feeds an expandable list with downloaded videos grouped by part: each VideoPart is a group row
 * and each of its Videos is a child row. Selection lives on the entities' isChecked flags, while
 * checkedCount keeps a running total of checked children that the selection methods pass, with
 * getTotalChildCount, to the listener set through setOnSelectionChangedListener. Row views are
 * reused through holders kept in the view tag, and each getView call stores its holder in a field
 * that the bind call right after it reads to attach click handlers. Select icons show only while
 * the shared selectMode flag is on. removeChecked deletes checked videos through DownloadDao
 * before refreshing the list and posting an update event.
 */
package app.download.done.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.util.setOnClick
import framework.util.TimeFormatUtils
import app.course.db.DownloadDao
import app.download.done.R
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.DecimalFormat

/**
 * 下载管理 - 已完成下载列表 - 折叠适配器
 * @param videoPartList List<VideoPart>
 */
class DownloadDoneExpandableAdapter(videoPartList: MutableList<VideoPart>) :BaseExpandableListAdapter(){
    /**
     * Holds the list passed in, not a copy, so removals in removeChecked also change the caller's
     * list. Only setVideoParts can replace it from outside.
     */
    var videoParts: MutableList<VideoPart> = ArrayList()
        private set
    /**
     * Called with the tapped Video when a child row's layout is clicked; while it is null, those
     * taps do nothing.
     */
    var videoClickListener : ((Video) -> Unit)? = null
    /**
     * Number of checked child videos. selectAll, setEditMode and removeChecked reset or recompute
     * it, while the two toggle methods adjust it one step at a time.
     */
    private var checkedCount = 0// 选中的数量
    /**
     * Holds the holder of the group row being bound. bindGroupClick reads it, so getGroupView must
     * assign it before calling that method.
     */
    private lateinit var groupViewHolder: GroupViewHolder
    /**
     * getChildView sets this before calling bindChildClicks, which attaches its handlers to the
     * views held here.
     */
    private lateinit var childViewHolder: ChildViewHolder
    private var onSelectionChanged: ((selectedCount: Int, totalCount: Int) -> Unit)? = null

    /**
     * Declared in the companion, so this one flag is shared by every instance of the adapter.
     */
    companion object{
        //是否选择模式
        var selectMode = false
    }

    init {
        videoParts = videoPartList
    }

    /**
     * 下载管理 - 组视图持有人
     * @param view
     */
    inner class GroupViewHolder(view: View){
        val topLine = view.findViewById<View>(R.id.group_top_line)
        val selectIcon = view.findViewById<AppCompatImageView>(R.id.iv_group_select)
        val arrowIcon = view.findViewById<AppCompatImageView>(R.id.iv_expandable_arrow)
        val titleView = view.findViewById<TextView>(R.id.tv_group_title)
    }
    /**
     * 下载管理 - 子视图持有人
     * @param view
     */
    inner class ChildViewHolder(view: View){
        val bottomLine = view.findViewById<View>(R.id.child_bottom_line)
        val selectIcon = view.findViewById<AppCompatImageView>(R.id.iv_child_select)
        val titleView = view.findViewById<TextView>(R.id.tv_child_title)
        val sizeView = view.findViewById<TextView>(R.id.tv_child_size)
        val stateView = view.findViewById<TextView>(R.id.tv_child_state)
        val layout = view.findViewById<ConstraintLayout>(R.id.item_child_layout)
    }

    /**
     * 选择是否全部
     * @param isAll Boolean
     */
    fun selectAll(isAll: Boolean) {
        // Example: two groups of 2 and 3 videos give checkedCount 5 when isAll is true, and it
        // stays 0 when isAll is false.
        checkedCount = 0
        videoParts.forEachIndexed { groupIndex, videoPart ->
            videoPart.isChecked = isAll
            if (videoPart.isChecked == true) checkedCount += getChildrenCount(groupIndex)
            videoPart.videoList.forEach { video ->
                video.isChecked = isAll
            }
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke(checkedCount, getTotalChildCount())
    }

    /**
     * 编辑模式
     * @param isEditing Boolean 是否开启编辑模式
     */
    fun setEditMode(isEditing: Boolean) {
        // Turning edit mode either on or off clears every group and video flag, so each mode
        // starts with nothing selected.
        Companion.selectMode = isEditing
        checkedCount = 0
        videoParts.forEach { part ->
            part.isChecked = false
            part.videoList.forEach { it.isChecked = false }
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke(checkedCount, getTotalChildCount())
    }

    /**
     *  获取全部子项的的数量
     * @return Int
     */
    fun getTotalChildCount(): Int {
        var count = 0
        // Adds up each group's videoList size through getChildrenCount; with no groups the result
        // is 0.
        videoParts.forEachIndexed { index, _ ->
            count += getChildrenCount(index)
        }
        return count
    }

    /**
     * 设置选择变更监听
     * @param block Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] Int, Unit>
     */
    fun setOnSelectionChangedListener(block: (selectedCount: Int, totalCount: Int) -> Unit) {
        onSelectionChanged = block
    }

    /**
     * 设置视频列表部分
     * @param videoPartList List<VideoPart>
     */
    fun setVideoParts(videoPartList: MutableList<VideoPart>) {
        // Only the list reference is swapped here; checkedCount is not recomputed and the
        // selection listener is not called.
        videoParts = videoPartList
        notifyDataSetChanged()
    }

    /**
     * 删除已检查
     * @return file true 有删除数据,false  无删除数据
     */
    fun removeChecked(): Boolean {
        var file = false
        val iterator = videoParts.iterator()
        while (iterator.hasNext()) {
            val videoPart = iterator.next()
            val videoList = videoPart.videoList
            // A checked group is dropped from videoParts, but its children are still walked below,
            // so each checked video in it is also deleted from DownloadDao.
            if (videoPart.isChecked == true) {
                iterator.remove()
                file = true
            }
            val childIterator = videoList.iterator()
            while (childIterator.hasNext()) {
                val video = childIterator.next()
                if (video.isChecked == true) {
                    file = true
                    video.apply {
                        // Deletes the stored download record, keyed by cwID, videoID and mediaType
                        // as text, before the video leaves the in-memory list.
                        DownloadDao.deleteVideos(cwID, videoID, mediaType.toString())
                    }
                    childIterator.remove()
                }
            }
        }
        // The count reset, refresh, listener call and event happen only when at least one group or
        // video was removed.
        if (file) {
            checkedCount = 0
            notifyDataSetChanged()
            onSelectionChanged?.invoke(checkedCount, getTotalChildCount())
            // Posts on the update_download_video_state channel so that observers elsewhere can
            // react to the removal.
            LiveEventBus.get<String>("update_download_video_state").post("")
        }
        return file
    }

    /**
     * 格式化文件大小
     * @param size Long
     * @return String?
     */
    fun formatSize(size: Long): String? {
        // Converts bytes to megabytes with two decimals. For example, 1572864 bytes gives "1.50".
        // A leading zero is kept, so 524288 bytes gives "0.50". If formatting throws,
        // "0" is returned.
        val ksize = 1024.0
        val msize = ksize * ksize
        val mSize: Double = (size / msize)
        var mFileSize = "0"
        try {
            val df = DecimalFormat("0.00")
            mFileSize = df.format(mSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mFileSize
    }

    /**
     * The child id is its position within the group, and the group id is the group position, even
     * though hasStableIds returns true.
     */
    override fun getChild(groupPosition: Int, childPosition: Int) = videoParts[groupPosition].videoList[childPosition]

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: android.view.ViewGroup?): View {
        var view: View? = convertView
        // A reused view already carries its ChildViewHolder in its tag, so the findViewById
        // lookups run only when a row is inflated.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.download_done_item_child, parent, false)
            childViewHolder = ChildViewHolder(view)
            view.tag = childViewHolder
        } else {
            childViewHolder = convertView.tag as ChildViewHolder
        }
        // Handlers are bound again on each call because a reused row may now show a different
        // position.
        bindChildClicks(groupPosition, childPosition)
        val video = videoParts[groupPosition].videoList[childPosition]
        childViewHolder.titleView?.text = video.videoName
        // Shows the size in megabytes through formatSize with an M suffix, for example "1.50M".
        childViewHolder.sizeView?.text = "${formatSize(video.downloadSize)}M"
        childViewHolder.stateView?.text = TimeFormatUtils.formatDuration(video.length)
        childViewHolder.bottomLine?.isVisible = !isLastChild
        // The icon is hidden outside select mode, but its image below still follows isChecked.
        childViewHolder.selectIcon?.isVisible = selectMode
        if (video.isChecked == true) {
            childViewHolder.selectIcon?.setImageResource(R.drawable.download_item_selected)
        } else {
            childViewHolder.selectIcon?.setImageResource(R.drawable.download_item_unselect)
        }

        return view!!
    }
    /**
     * 子项
     * @param groupPosition Int
     * @param childPosition Int
     */
    fun bindChildClicks(groupPosition: Int, childPosition: Int) {
        //选中状态切换
        childViewHolder.selectIcon?.setOnClick {
            toggleChildChecked(groupPosition, childPosition)
        }
        //视频点击回调
        childViewHolder.layout?.setOnClick {
            // The video is looked up again at click time, using the positions captured when the
            // row was bound.
            val video = videoParts[groupPosition].videoList[childPosition]
            video?.let { v -> videoClickListener?.invoke(v) }
        }
    }
    /**
     * 切换子检验
     * @param groupPosition Int
     * @param childPosition Int
     */
    fun toggleChildChecked(groupPosition: Int, childPosition: Int) {
        // Only the group at groupPosition is changed; other groups are passed over.
        videoParts.forEachIndexed { index, videoPart ->
            if (index == groupPosition) {
                var checkSize = 0
                videoPart.videoList.forEachIndexed { idx, video ->
                    if (idx == childPosition) {
                        // Each flip adds one to or subtracts one from checkedCount.
                        video.isChecked = !video.isChecked
                        if (video.isChecked) {
                            checkedCount++
                        } else {
                            checkedCount--
                        }
                    }

                    if (video.isChecked) {
                        checkSize++
                    }
                    // This runs on every pass over the list, so only the value set after the last
                    // video counts: the group is checked exactly when all its videos are. Example:
                    // in a group of 3 with 2 checked, checking the third brings checkSize to 3 and
                    // marks the group checked. Unchecking any of them clears it.
                    videoParts[groupPosition].isChecked = checkSize >= videoPart.videoList.size
                }
            }
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke(checkedCount, getTotalChildCount())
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

    override fun getChildrenCount(groupPosition: Int): Int {
        return videoParts[groupPosition].videoList.size
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: android.view.ViewGroup?): View {
        var view: View? = convertView
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.download_item_group, parent, false)
            val holder = GroupViewHolder(view)
            groupViewHolder = holder
            view.tag = holder
        } else {
            groupViewHolder = convertView.tag as GroupViewHolder
        }
        bindGroupClick(groupPosition)
        // The first group has no top divider line.
        groupViewHolder.topLine?.isVisible = groupPosition != 0
        groupViewHolder.selectIcon?.isVisible = selectMode
        if (videoParts[groupPosition].isChecked == true) {
            groupViewHolder.selectIcon?.setImageResource(R.drawable.download_item_selected)
        } else {
            groupViewHolder.selectIcon?.setImageResource(R.drawable.download_item_unselect)
        }
        groupViewHolder.titleView?.text = videoParts[groupPosition].partName

        // The arrow image follows the expanded state the list passes in.
        if (isExpanded) {
            groupViewHolder.arrowIcon?.setImageResource(R.drawable.download_group_extend_arrow)
        } else {
            groupViewHolder.arrowIcon?.setImageResource(R.drawable.download_group_shrink_arrow)
        }
        return view!!
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Every child reports itself as selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * 绑定组点击
     * @param groupPosition Int
     */
    fun bindGroupClick(groupPosition: Int) {
        // Only the select icon gets a handler here; the rest of the group row gets none from this
        // method.
        val selectIcon = groupViewHolder.selectIcon
        selectIcon?.setOnClick {
            toggleGroupChecked(groupPosition)
        }
    }

    /**
     * 切换组选中
     * @param groupPosition Int
     */
    fun toggleGroupChecked(groupPosition: Int) {
        videoParts.forEachIndexed { index, videoPart ->
            if (index == groupPosition) {
                videoPart.isChecked = !videoPart.isChecked
                // Unchecking subtracts the whole group size. This matches the count when all
                // children were checked, which selectAll, toggleChildChecked and this method
                // ensure whenever they set a group flag.
                if (!videoPart.isChecked) checkedCount -= getChildrenCount(groupPosition)
                // Each child that is still unchecked adds one before taking the group's new state.
                // Example: checking a group of 3 with 1 checked adds 2; unchecking a fully checked
                // group of 3 subtracts 3 and adds nothing.
                videoParts[groupPosition].videoList.forEach { video ->
                    if (!video.isChecked) checkedCount++
                    video.isChecked = videoPart.isChecked
                }
            }
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke(checkedCount, getTotalChildCount())
    }

}
