/*
 * BaseAdapter that shows a list of CalendarDay items, one view per day. Each view shows the day
 * and week text and a selected or unselected style. Views are recycled: a ViewHolder is stored in
 * the view's tag when the row is inflated and read back on reuse. The adapter keeps the caller's
 * list itself, so changes made to that list show up after the adapter is told the data changed.
 */
package course.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.common.util.ResourceUtils
import app.core.util.ListUtil
import app.briderix.resource.ColorRes2
import app.res.ids.DrawableIds
import app.briderix.resource.LayoutIds
import app.course.res.ResourceIds
import com.obdera.accmobile.pad.course.entity.CalendarDay

class CourseCalendarAdapter(val context: Context, data: MutableList<CalendarDay>) :
    BaseAdapter() {

    /**
     * The caller's list instance is kept as is, not copied.
     */
    private var arr_day: MutableList<CalendarDay> = data

    override fun getCount(): Int {
        return ListUtil.getSize(arr_day)
    }

    override fun getItem(position: Int): CalendarDay {
        // A position outside the list throws an IndexOutOfBoundsException.
        return arr_day[position]
    }

    override fun getItemId(position: Int): Long {
        // Every item reports id 0, so item ids cannot tell days apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val rootView: View
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it.
            rootView = LayoutInflater.from(context).inflate(LayoutIds.course_calendar_grid_item, parent, false)
            holder = ViewHolder(rootView)
            rootView.tag = holder
        } else {
            rootView = convertView
            // A recycled view must carry the ViewHolder set when it was inflated, or this cast
            // fails.
            holder = convertView.tag as ViewHolder
        }

        val request = getItem(position)
        holder.dayView.text = request.day
        holder.weekView.text = request.week
        // The style is reapplied on every bind because a recycled row still holds the colors of
        // its previous day.
        applySelectedStyle(request.isSelect, holder)

        holder.iconView.isSelected = request.isSelect

        return rootView
    }

    /**
     * Selected days use the highlight color for both texts and the gray-corner background.
     * Unselected days use separate day and week colors and the white-corner background. Also sets
     * the icon's selected state.
     */
    fun applySelectedStyle(isSelect: Boolean, holder: ViewHolder) {
        if (isSelect) {
            holder.dayView.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
            holder.weekView.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
            holder.containerView.setBackgroundResource(DrawableIds.course_calendar_dialog_item_gray_corner)

        } else {
            holder.dayView.setTextColor(ResourceUtils.getColor(ColorRes2.color_222222))
            holder.weekView.setTextColor(ResourceUtils.getColor(ColorRes2.color_777777))
            holder.containerView.setBackgroundResource(DrawableIds.course_calendar_dialog_item_white_corner)

        }
        holder.iconView.isSelected = isSelect
    }


    /**
     * Looks up the child views once per inflated row. The casts and !! throw if the layout is
     * missing any of these ids.
     */
    class ViewHolder(convertView: View) {
        var dayView: TextView = convertView.findViewById<View>(ResourceIds.tv_grid_item_day) as TextView
        var weekView: TextView = convertView.findViewById<View>(ResourceIds.tv_grid_item_week) as TextView
        var iconView: View = convertView.findViewById<View>(ResourceIds.iv_grid_item_icon)!!
        var containerView: View = convertView.findViewById<View>(ResourceIds.rl_course_grid_item)!!
    }
}
