/*
 * Renders function entries as icon-and-title tiles in a RecyclerView, using the
 * TopOneRecyclerAdapter click callback type. setFunctions swaps in a new list and redraws every
 * row. Binding loads the entry's image through ImageLoader, scaled CENTER_INSIDE, and sets its
 * name. It then attaches a click handler that passes the tapped view and the bound position to the
 * listener given through setListener.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.CapacityBean;

import app.common.resource.ImageLoader;
import app.base.exam.R;

import java.util.List;

public class QBankHomeFragmentHeaderAdapter extends RecyclerView.Adapter<QBankHomeFragmentHeaderAdapter.ViewHoder> {
    private List<CapacityBean.FunctionListBean> functions;
    private TopOneRecyclerAdapter.ItemClickListener listener;
    private Context context;

    public void setFunctions(List<CapacityBean.FunctionListBean> functions) {
        // A null argument is ignored, keeping the current list and skipping the refresh, so
        // passing null cannot clear the tiles.
        if(functions != null){
            this.functions = functions;
            notifyDataSetChanged();
        }
    }

    public void setListener(TopOneRecyclerAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated without a parent, so the tile root's XML layout parameters are not applied.
        View view = View.inflate(parent.getContext(), R.layout.newexam_top_one_recyclerview_item, null);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, final int position) {
        // CENTER_INSIDE fits the whole icon inside the view without cropping.
        ImageLoader.loadWithScaleType(holder.icon,functions.get(position).getImg(),0, ImageView.ScaleType.CENTER_INSIDE);
        holder.title.setText(functions.get(position).getFunctionName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setListener must run before any
                // tile can be tapped. The position is the value from binding time.
                listener.OnItemClick(v,position);
            }
        });
    }

    public class ViewHoder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;

        public ViewHoder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_label);
            title = itemView.findViewById(R.id.tv_label);
        }
    }
}
