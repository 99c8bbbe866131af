/*
 * Shows a list of code/name choices in a RecyclerView with a single selected entry, tracked by
 * matching codes. setItems must come first: it stores the list and selects its first entry, and
 * bind compares every row against that selection. A click on an unselected row, or
 * selectItemByCode, moves the selection and redraws all rows; only clicks notify the listener.
 */
package com.obdera.baselib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import app.core.util.ListUtil;

import java.util.List;

public class ItemSelectPopupWindowAdapter<T> extends RecyclerView.Adapter<ItemSelectPopupWindowAdapter<T>.ItemViewHolder>
{

    public Context context;
    public List<SelectItem<T>> items;
    public OnItemSelectListener listener;
    /**
     * Compared with rows by code, not by identity, so two items sharing a code both show as
     * selected.
     */
    public SelectItem selectedItem;

    public ItemSelectPopupWindowAdapter(Context context)
    {
        this.context = context;
    }

    public void setItems(List<SelectItem<T>> items)
    {
        // An empty list is ignored, which keeps the previous items and selection.
        if (ListUtil.isEmpty(items))
            return;

        this.items = items;

        notifyDataSetChanged();

        // Every new list resets the selection to its first item, and bind relies on this being
        // non-null.
        selectedItem = this.items.get(0);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position)
    {
        if (ListUtil.isIndexValid(items, position))
            holder.bind(items.get(position), position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.item_select_popup_window, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void setListener(OnItemSelectListener listener)
    {
        this.listener = listener;
    }

    public static class SelectItem<T>
    {
        public String code;
        public String name;
        public T data;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView nameView;
        public final View dividerView;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ViewIds.item_name);
            dividerView = itemView.findViewById(ViewIds.item_divider);
        }

        public void bind(SelectItem item, int position)
        {
            nameView.setText(item.name);

            if (TextUtils.equals(selectedItem.code, item.code))
                nameView.setSelected(true);
            else
                nameView.setSelected(false);

            if (ListUtil.size(items) > 0)
            {
                // The last row hides its divider: with 3 items, position 2 gets GONE while
                // positions 0 and 1 get VISIBLE.
                int visibility = position == items.size() - 1 ? View.GONE : View.VISIBLE;
                dividerView.setVisibility(visibility);
            }

            nameView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Clicking the already selected code does nothing, so the listener fires only
                    // on a change.
                    if (TextUtils.equals(selectedItem.code, item.code))
                        return;

                    selectedItem = item;
                    notifyDataSetChanged();
                    // listener must have been set through setListener before any row other than
                    // the selected one is clicked.
                    listener.onItemSelected(item, position);
                }
            });

        }
    }

    @Override
    public int getItemCount()
    {
        return ListUtil.size(items);
    }

    public void selectItemByCode(String code)
    {
        if (ListUtil.isEmpty(items))
            return;

        for (int i = 0; i < items.size(); i++)
        {
            SelectItem<T> item = items.get(i);
            if (item == null)
                continue;

            // code must not be null. The first entry with a matching code wins, and no match
            // leaves the selection as it was.
            if (code.equals(item.code))
            {
                selectedItem = item;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnItemSelectListener
    {
        void onItemSelected(SelectItem item, int position);
    }


}
