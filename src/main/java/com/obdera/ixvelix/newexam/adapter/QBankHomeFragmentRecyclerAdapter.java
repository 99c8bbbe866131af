/*
 * Renders function entries as cards with an icon, a title and a description, using the
 * CapacityExeAdapter click callback type. setFunctions replaces the list and refreshes every card.
 * Each bind reads the image, name and description of the entry at its position. It also sets a
 * click handler that passes the view and that position to the listener.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.CapacityBean;

import app.common.resource.ImageLoader;
import app.base.exam.R;

import java.util.List;

public class QBankHomeFragmentRecyclerAdapter extends RecyclerView.Adapter<QBankHomeFragmentRecyclerAdapter.ViewHolder> {
    private List<CapacityBean.FunctionListBean> functions;
    private CapacityExeAdapter.CapacityItemClickListener listener;
    private Context context;

    public void setFunctions(List<CapacityBean.FunctionListBean> functions) {
        // Null is ignored, so the previous list stays on screen and no refresh is requested.
        if(functions != null){
            this.functions = functions;
            notifyDataSetChanged();
        }
    }

    public void setListener(CapacityExeAdapter.CapacityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size() ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating against the parent with attachToRoot false keeps the card root's XML layout
        // parameters and leaves attaching the card to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qbank_home_free_recycler_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image is scaled CENTER_INSIDE, so it fits whole inside the icon view.
        ImageLoader.loadWithScaleType(holder.icon,functions.get(position).getImg(),0, ImageView.ScaleType.CENTER_INSIDE);
        holder.title.setText(functions.get(position).getFunctionName());
        holder.content.setText(functions.get(position).getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so setListener has to be called before the user can tap a
                // card.
                listener.OnItemClick(v,position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final TextView content;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.qbank_free_capacity_pic);
            title = itemView.findViewById(R.id.qbank_free_capacity_title);
            content = itemView.findViewById(R.id.qbank_free_capacity_content);
        }
    }
}
