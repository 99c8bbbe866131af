/*
 * Shows a string array as clickable rows and passes the tapped string to an ItemClickListener. The
 * row layout is chosen only in onCreateViewHolder from itemStyle, so setItemStyle must be called
 * before holders are created. Holders that already exist keep their old layout. Each click first
 * goes through ClickFilter.isFastClick, which can turn the tap into a toast instead of a callback.
 */
package com.obdera.modules.pad.livepadmodule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import app.live.listener.ItemClickListener;
import app.core.lib.common.utils.ClickFilter;
import app.core.framework.util.ToastUtil2;

/**
 * 回放消息补发弹框Adapter
 */
public class SupplementaryRecyclerViewAdapter extends RecyclerView.Adapter<SupplementaryRecyclerViewAdapter.ViewHolder> {

    public String[] items;
    public Context context;
    // item 布局样式
    public int itemStyle;
    // item 白色样式
    public int whiteStyle = 1;
    public ItemClickListener listener;

    public SupplementaryRecyclerViewAdapter(String[] items, Context context, ItemClickListener listener) {

        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // A null root inflates the row with no parent, and the RecyclerView gives it layout params
        // when it attaches it.
        View view = itemStyle == whiteStyle ? View.inflate(viewGroup.getContext(), LayoutRes2.liveplus_dialog_supplementary_white_item, null) : View.inflate(viewGroup.getContext(), LayoutRes2.liveplus_dialog_supplementary_item, null);

        return new ViewHolder(view);
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        if (viewHolder == null)
            return;

        viewHolder.timeText.setText(items[position]);
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both parts must be true for the toast: a fast click with a null context falls
                // through and still calls the listener.
                if (ClickFilter.isFastClick() && context != null) {
                    ToastUtil2.show(context, context.getString(StringIds.replay_not_again_click));
                    return;
                }

                if (listener != null) {
                    // The string is read from the array at click time using the position captured
                    // at bind time.
                    listener.onItemClick(items[position]);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null array gives zero rows, so onBindViewHolder never indexes a null items array.
        return items != null ? items.length : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView timeText;
        public final LinearLayout layout;

        public ViewHolder(View view) {

            super(view);
            timeText = view.findViewById(ViewIds.tv_supplementary_time);
            layout = view.findViewById(ViewIds.supplementary_layout);
        }
    }

}
