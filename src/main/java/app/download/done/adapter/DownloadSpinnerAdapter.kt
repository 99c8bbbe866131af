/*
 * Feeds a list of DownloadDefinitionEntity to a spinner. The closed spinner shows the title at the
 * chosen position, and dropdown rows show every title with the row at selectedIndex in a highlight
 * color. The caller changes selectedIndex, since nothing in this adapter writes it. Views are
 * recycled through their tag, and each text view is looked up again on every bind.
 */
package app.download.done.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatTextView
import app.common.util.ResourceUtils
import app.download.done.R
import com.obdera.accmobile.pad.download.entity.DownloadDefinitionEntity

/**
 * 下载列表页 Spinner 适配器
 */
class DownloadSpinnerAdapter(private val context: Context, private val definitions: List<DownloadDefinitionEntity>) : BaseAdapter(),
    SpinnerAdapter {
    /**
     * Starts at 1, the second definition, and is not checked against the list size. With a single
     * definition no dropdown row is highlighted.
     */
    var selectedIndex = 1
    /**
     * Reassigned on each bind, so it holds only the most recently bound row.
     */
    private lateinit var dropdownViewHolder: DropdownViewHolder
    private lateinit var selectViewHolder: SelectViewHolder


    override fun getItem(position: Int): DownloadDefinitionEntity {
        return definitions[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return definitions.size
    }

    /**
     * 下拉列表项
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.download_spinner_dropdown_item, parent, false)
            dropdownViewHolder = DropdownViewHolder(view)
            view.tag = dropdownViewHolder
        } else {
            dropdownViewHolder = view.tag as DropdownViewHolder
        }

        // The non-null assertion throws if the inflated layout has no tv_dropdown_text.
        val dropdownText = view!!.findViewById<AppCompatTextView>(R.id.tv_dropdown_text)!!
        dropdownText.text = getItem(position).definitionTitle

        // Example with selectedIndex 1 and three definitions: row 1 uses color_07bdc7 and rows 0
        // and 2 use color_222222. Both branches set a color, so a recycled row never keeps a stale
        // highlight.
        if (selectedIndex == position) {
            dropdownText.setTextColor(ResourceUtils.getColor(R.color.color_07bdc7))
        } else {
            dropdownText.setTextColor(ResourceUtils.getColor(R.color.color_222222))
        }

        return view
    }

    /**
     * 选中列表项
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.download_spinner_item, parent, false)
            selectViewHolder = SelectViewHolder(view)
            view.tag = selectViewHolder
        } else {
            selectViewHolder = view.tag as SelectViewHolder
        }

        // The closed view only shows the title and applies no highlight color.
        val selectText = view!!.findViewById<AppCompatTextView>(R.id.tv_select_text)!!
        selectText.text = getItem(position).definitionTitle

        return view
    }

    private inner class SelectViewHolder(view: View) {
        /**
         * Asserted non-null when the holder is built, so a layout without tv_select_text fails as
         * soon as it is inflated.
         */
        var selectText: AppCompatTextView = view.findViewById(R.id.tv_select_text)!!
    }

    private inner class DropdownViewHolder(view: View) {
        var dropdownText: AppCompatTextView = view.findViewById(R.id.tv_dropdown_text)!!
    }
}
