/*
 * Lists exam centers in a RecyclerView, one row per Center showing its name and a download marker.
 * The caller assigns inflater, centers and, optionally, itemClickListener directly before rows are
 * created. getItemCount reports zero while centers is null. A row click hands the row view and its
 * current layout position to the listener.
 */
package com.obdera.ixvelix.exam.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.exam.entity.Center;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.ArrayList;

public class CenterAdapter extends RecyclerView.Adapter<CenterAdapter.CenterViewHolder> {

    /**
     * Must be set before the first row is created, because onCreateViewHolder inflates through it.
     */
    public LayoutInflater inflater;
    public ArrayList<Center> centers ;

    public OnItemClickListener itemClickListener;

    public class CenterViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView download;

        public CenterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIdRes.title_tv);
            download = itemView.findViewById(ViewIdRes.tv_center_download);
        }
    }


    @Override
    public int getItemCount() {
        if (centers == null) {
            return 0;
        } else {
            return centers.size();
        }
    }

    @Override
    public void onBindViewHolder(CenterViewHolder holder, int position) {
        // Reset first so that a recycled row whose position falls outside centers shows no marker.
        holder.download.setVisibility(View.GONE);
        if (position < centers.size()){
            holder.title.setText(centers.get(position).getCenterName());
            // The marker shows only when isDownload is exactly the string "1"; null or any other
            // value hides it.
            if ("1".equals(centers.get(position).getIsDownload())){
                holder.download.setVisibility(View.VISIBLE);
            }else {
                holder.download.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public CenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CenterViewHolder viewHolder = new CenterViewHolder(inflater.inflate(LayoutRes2.exam_center_item, parent, false));
        // The listener is read when the row is created, so a listener assigned later is never
        // attached to rows already built.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
