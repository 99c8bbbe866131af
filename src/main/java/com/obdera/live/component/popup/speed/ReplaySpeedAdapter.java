/*
 * Lists replay playback speeds as formatted labels, each with a selected state. A tap makes that
 * speed the only selected item, redraws all rows and passes the position to SpeedClickListener.
 * largeText switches every label between two text sizes. The adapter reads the public speeds list
 * directly. Callers that replace the list or toggle largeText must notify the adapter themselves.
 */
package com.obdera.live.component.popup.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.AppIds;
import app.drawable.AppLayouts;
import app.res.ids.StringIds;
import app.common.live.module.callback.speed.ReplaySpeedItem;
import app.common.util.ListUtils;

import java.util.List;

public class ReplaySpeedAdapter extends RecyclerView.Adapter<ReplaySpeedAdapter.SpeedViewHolder> {

    public List<ReplaySpeedItem> speeds;
    public SpeedClickListener clickListener;
    /**
     * Only applied during binding, so changing it takes effect after the rows are rebound.
     */
    public boolean largeText;

    /**
     * 选择倍速播放
     */
    public void selectSpeed(int position) {
        // Single-choice selection: for example, with speeds at indexes 0 to 3 and position 2, only
        // item 2 stays selected. Null entries are skipped. An invalid position still causes a full
        // redraw.
        if (ListUtils.isValidIndex(speeds, position)) {
            for (int i = 0; i < speeds.size(); i++) {
                ReplaySpeedItem speedItem = speeds.get(i);
                if (speedItem != null) {
                    speedItem.setSelected(i == position);
                }
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return ListUtils.size(speeds);
    }

    @NonNull
    @Override
    public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_replay_speed, null);
        SpeedViewHolder viewHolder = new SpeedViewHolder(viewItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (ListUtils.isValidIndex(speeds, position)) {
            ReplaySpeedItem speedItem = speeds.get(position);
            if (speedItem != null) {
                Context context = holder.nameView.getContext();
                // The speed value is converted with String.valueOf and placed into the
                // ke_replay_speed format string. For example, a speed of 1.5 supplies "1.5" as the
                // string argument.
                holder.nameView.setText(String.format(context.getString(StringIds.ke_replay_speed), String.valueOf(speedItem.getSpeed())));
                holder.nameView.setSelected(speedItem.isSelected());
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is updated before the callback, so the listener reads the new
                        // state from speeds.
                        selectSpeed(position);
                        if (getItemClickListener() != null) {
                            getItemClickListener().onSpeedClick(position);
                        }
                    }
                });
                // Set on every bind because holders are recycled. The values are in scaled pixels,
                // which is the unit that setTextSize(float) uses.
                holder.nameView.setTextSize(largeText ? 16 : 14);
            }
        }
    }

    private SpeedClickListener getItemClickListener() {
        return clickListener;
    }

    public class SpeedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppIds.tv_speed_name);
        }
    }

    public interface SpeedClickListener {
        void onSpeedClick(int position);
    }
}
