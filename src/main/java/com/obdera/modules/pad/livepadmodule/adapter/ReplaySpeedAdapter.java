/*
 * Shows replay speed options as tappable rows. Each row shows its bean's speed in a formatted
 * string resource, with one color when the bean is selected and white otherwise. Taps go, with the
 * row position, to the public listener field that callers assign. The adapter never changes any
 * selected flag itself, so to move the highlight the caller must update the beans and rebind.
 */
package com.obdera.modules.pad.livepadmodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdera.baselib.adapter.BaseRecycleViewAdapter;
import com.obdera.baselib.adapter.BaseRecyclerViewHolder;
import com.obdera.modules.pad.livepadmodule.entity.ReplaySpeedBean;

import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import app.ui.listener.OnItemClickListener;
import app.common.util.ListUtils;

/**
 * 回放倍速适配器
 */
public class ReplaySpeedAdapter extends BaseRecycleViewAdapter<ReplaySpeedBean, ReplaySpeedAdapter.ReplaySpeedViewHolder> {

    public OnItemClickListener listener;

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType, LayoutInflater inflater) {
        // The inflater argument is not used; the parent is passed only for layout params, and
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.pop_item_speed, viewGroup, false);
    }

    @Override
    public ReplaySpeedViewHolder createViewHolder(View view, int viewType) {
        return new ReplaySpeedViewHolder(view);
    }

    @Override
    public void bindItemView(ReplaySpeedViewHolder holder, final int position) {
        // On an empty or missing list the holder is left as it was, with its old text, color and
        // click handler.
        if (ListUtils.isEmpty(dataList))
            return;

        // The speed value is turned into text with String.valueOf and put into the format string,
        // so a speed of 1.5 is shown as "1.5" inside that template.
        holder.speedText.setText(context.getString(StringIds.briderix_video_current_speed, String.valueOf(dataList.get(position).speed)));

        // 刷新UI时直接利用selected进行渲染
        if (dataList.get(position).selected) {
            holder.speedText.setTextColor(ContextCompat.getColor(context, ColorRes2.color_07bdc7));
        } else {
            holder.speedText.setTextColor(ContextCompat.getColor(context, ColorRes2.white_ffffff));
        }

        // 为LinearLayout设置点击事件
        holder.speedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is fixed when the row is bound; if items are moved without a
                    // rebind, the listener gets the old index.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    protected ReplaySpeedAdapter() {
        // Being protected, the constructor can only be called from a subclass or from this
        // package.
        super(null, null);
    }

    /**
     * Looks up both views once, when the holder is created, so binding does not search the view
     * tree again.
     */
    public static class ReplaySpeedViewHolder extends BaseRecyclerViewHolder {

        public TextView speedText;
        public LinearLayout speedLayout;

        public ReplaySpeedViewHolder(View itemView) {
            super(itemView);

            speedText = itemView.findViewById(ViewIds.tv_speed_text);
            speedLayout = itemView.findViewById(ViewIds.speed_layout);
        }
    }


}
