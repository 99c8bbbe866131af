/*
 * Shows a list of VideoPart groups, each with its videoList of Video children, as an expandable
 * list. Group rows show the part name, an expand or collapse arrow and a select icon whose
 * visibility follows selectable. Child rows show the video name and a download icon chosen from
 * downloadStatus. Tapping a child's icon reports its group and child positions to clickListener,
 * and downloadChild starts the download. The two holder fields are reassigned on every bind, so
 * each holds only the row bound most recently.
 */
package app.download.done.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.download.caption.VideoDownloadHelper
import app.download.done.R
import app.paper.util.DownloadPathUtil
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import download.notify.DownloadCenter

/**
 * 下载多选列表适配器
 */
class DownloadSelectExpandableAdapter(videoPartList: List<VideoPart>, cware: Cware?) : BaseExpandableListAdapter() {
    private var videoParts: List<VideoPart> = listOf()
    /**
     * Set by getGroupView and getChildView on each call, either from a new inflate or from the
     * recycled view's tag, and read right after in the same call.
     */
    private lateinit var groupViewHolder: GroupViewHolder
    /**
     * bindChildClick reads this field, so it is valid only while getChildView is binding the row
     * it was just assigned from.
     */
    private lateinit var childViewHolder: ChildViewHolder
    private var cware: Cware? = null
    var clickListener: ChildClickListener? = null
    /**
     * Starts false, so group select icons stay hidden unless this is set to true.
     */
    private var selectable = false

    init {
        this.videoParts = videoPartList
        this.cware = cware
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Video {
        return videoParts[groupPosition].videoList[childPosition]
    }


    /**
     * Ids are only positions within a group and repeat across groups, which is why hasStableIds
     * returns false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Binding again on every getChildView call replaces the listener on a recycled row, so a tap
     * reports the positions the row currently shows.
     */
    private fun bindChildClick(groupPosition: Int, childPosition: Int) {
        childViewHolder.downloadIcon?.setOnClick {
            clickListener?.apply { onChildClick(groupPosition, childPosition) }
        }
    }

    /**
     * Keeps the given list reference and redraws every visible row.
     */
    fun setVideoParts(videoPartList: List<VideoPart>) {
        videoParts = videoPartList
        notifyDataSetChanged()
    }

    /**
     * Acts only when DownloadCenter reports the video idle; otherwise the call does nothing.
     */
    fun downloadChild(groupPosition: Int, childPosition: Int) {
        val video = videoParts[groupPosition].videoList[childPosition]
        if (DownloadCenter.instance.isIdle(video)) {

            // Runs before any state change, so with no download root the video stays unchecked and
            // no download starts.
            if (TextUtils.isEmpty(DownloadPathUtil.getDownloadRoot())) {
                ToastUtils.showResToast(R.string.download_sd_nouserd)
                return
            }

            // Set before the refresh so the redraw already reflects the new checked state.
            video.isChecked = true
            //刷新页面
            this.notifyDataSetChanged()

            ToastUtils.showResToast(R.string.download_add_list)
            // Passes the chosen video, its part, the cware given at construction and the download
            // root to the download helper.
            VideoDownloadHelper.startDownload(
                videoParts[groupPosition].videoList[childPosition], videoParts[groupPosition], cware, DownloadPathUtil.getDownloadRoot(), 0
            )
        }
    }


    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var itemView = convertView
        if (itemView == null) {
            itemView = LayoutInflater.from(parent?.context).inflate(R.layout.download_item_select_child, parent, false)
            childViewHolder = ChildViewHolder(itemView)
            itemView.tag = childViewHolder
        } else {
            childViewHolder = itemView.tag as ChildViewHolder
        }

        bindChildClick(groupPosition, childPosition)

        val video = videoParts[groupPosition].videoList[childPosition]
        childViewHolder.titleView?.text = videoParts[groupPosition].videoList[childPosition]?.videoName
        // Hides the divider under the last child of each group, keeping it in place so the row
        // height stays the same.
        childViewHolder.childBottomLine?.visibility = if (isLastChild) View.INVISIBLE else View.VISIBLE
        // 判断已下载或者队列中 修改图标
        val status = video.downloadStatus
        // Status 0 or 5 shows the start arrow and any other value shows the complete icon. For
        // example, status 5 shows the arrow and status 2 shows the complete icon.
        if (status == 0 || status == 5) {
            childViewHolder.downloadIcon?.setImageResource(R.drawable.download_arrow_icon)
        } else {
            childViewHolder.downloadIcon?.setImageResource(R.drawable.download_item_complete)
        }

        return itemView!!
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

    /**
     * 章节组视图
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var itemView = convertView
        if (itemView == null) {
            itemView = LayoutInflater.from(parent?.context).inflate(R.layout.download_item_group, parent, false)
            groupViewHolder = GroupViewHolder(itemView)
            itemView.tag = groupViewHolder
        } else {
            groupViewHolder = itemView.tag as GroupViewHolder
        }

        groupViewHolder.titleView?.text = videoParts[groupPosition].partName
        // Hides the top divider on the first group only, for example group 0 hidden and group 1
        // shown.
        groupViewHolder.groupTopLine?.isVisible = groupPosition != 0
        groupViewHolder.selectIcon?.isVisible = selectable

        // The arrow image is chosen on every bind because a recycled view may have shown a group
        // in the other state.
        if (isExpanded) {
            groupViewHolder.arrowIcon?.setImageResource(R.drawable.download_group_extend_arrow)
        } else {
            groupViewHolder.arrowIcon?.setImageResource(R.drawable.download_group_shrink_arrow)
        }

        return itemView!!
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * False because ids come from positions, which change when setVideoParts replaces the list.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private inner class ChildViewHolder constructor(itemView: View) {
        var selectIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_child_select)
        var titleView = itemView.findViewById<TextView>(R.id.tv_child_title)
        var childBottomLine = itemView.findViewById<View>(R.id.child_bottom_line)
        var downloadIcon = itemView.findViewById<ImageView>(R.id.iv_download_start)
    }

    private inner class GroupViewHolder constructor(itemView: View) {
        var selectIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_group_select)
        var arrowIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_expandable_arrow)
        var titleView = itemView.findViewById<TextView>(R.id.tv_group_title)
        var groupTopLine = itemView.findViewById<View>(R.id.group_top_line)
    }

    interface ChildClickListener {
        fun onChildClick(group: Int, child: Int)
    }
}
