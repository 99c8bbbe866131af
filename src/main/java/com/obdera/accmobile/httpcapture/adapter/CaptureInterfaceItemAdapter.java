/*
 * Binds HttpRecords to rows built in code, each holding three TextViews: method and status code,
 * URL, and start time with duration. setData keeps the given list without copying it and without
 * notifying, so the caller must refresh the adapter afterwards, and later changes to that list
 * show up directly. A row click reports the row's current adapter position to OnItemClickListener,
 * and the caller can turn that into a record with getItem.
 */
package com.obdera.accmobile.httpcapture.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import capture.sdk.app.core.model.HttpRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 抓包列表的行：方法与状态码、地址、时间与耗时；点一行通知 OnItemClickListener 它的位置。
 */
public class CaptureInterfaceItemAdapter extends RecyclerView.Adapter<CaptureInterfaceItemAdapter.ViewHolder> {

    public List<HttpRecord> data = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public void setData(List<HttpRecord> data) {
        // A null list becomes an empty one, so getItemCount and binding never meet null.
        this.data = data == null ? new ArrayList<HttpRecord>() : data;
    }

    public HttpRecord getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 10 dp turned into pixels by screen density. For example, density 2.0 gives 20 px on each
        // side.
        int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        HttpRecord record = data.get(position);
        holder.methodView.setText(record.getMethod() + "  " + record.getCode());
        // Only 2xx codes are shown in opaque green. Every other code, including 3xx redirects, is
        // shown in red.
        holder.methodView.setTextColor(record.getCode() >= 200 && record.getCode() < 300 ? 0xFF3AB54A : Color.RED);
        holder.urlView.setText(record.getUrl());
        // Shows the start time in device-local HH:mm:ss followed by the duration, for example
        // "14:03:27  250ms".
        holder.timeView.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(record.getStartTime()))
                + "  " + record.getDuration() + "ms");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from this bind, because
                // records inserted at index 0 shift rows without rebinding them. NO_POSITION means
                // the row is no longer tied to an item, so the click is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView methodView;
        public final TextView urlView;
        public final TextView timeView;

        /**
         * The three views are created and added once for each holder, in display order.
         * onBindViewHolder only sets their text and colour.
         */
        public ViewHolder(LinearLayout row) {
            super(row);
            methodView = new TextView(row.getContext());
            urlView = new TextView(row.getContext());
            urlView.setTextColor(Color.BLACK);
            timeView = new TextView(row.getContext());
            timeView.setTextSize(11);
            row.addView(methodView);
            row.addView(urlView);
            row.addView(timeView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
