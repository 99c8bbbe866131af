/*
 * Shows a row of function buttons from a list of function beans. Each row gets an image loaded
 * with centre-inside scaling, the function name and a dot icon that is hidden unless the row
 * qualifies. The caller passes the list in at construction and can change the dot through
 * setDotState, which rebinds every row. A tap on a row is passed to the registered
 * ItemClickListener with that row's position, so setItemClickListener must be called before any
 * row is tapped.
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
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.ArrayList;

/**
 * 功能描述：顶部功能按钮适配器
 */

public class TopOneRecyclerAdapter extends RecyclerView.Adapter<TopOneRecyclerAdapter.ViewHoder> {
    public Context context;
    public ArrayList<CapacityBean.FunctionListBean> functionList;
    public ItemClickListener listener;

    /**
     * Stores the new state and calls notifyDataSetChanged, so every visible row is bound again and
     * checks its dot once more.
     */
    public void setDotState(int dotState) {
        this.dotState = dotState;
        notifyDataSetChanged();
    }

    /**
     * Starts at 1, so the dot stays hidden until setDotState(0) is called.
     */
    public int dotState = 1;

    /**
     * The list is stored by reference, so later changes to it show up only after a notify call.
     */
    public TopOneRecyclerAdapter(Context context, ArrayList<CapacityBean.FunctionListBean> functionList) {
        this.context = context;
        this.functionList = functionList;
    }

    public void setItemClickListener(ItemClickListener l) {
        this.listener = l;
    }


    @Override
    public int getItemCount() {

        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return functionList == null ? 0 : functionList.size();
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, final int position) {
        ImageLoader.loadWithScaleType(holder.labelIcon, functionList.get(position).getImg(), 0, ImageView.ScaleType.CENTER_INSIDE);
        holder.labelText.setText(functionList.get(position).getFunctionName());

        String name = functionList.get(position).getFunctionName();
        // Hiding the dot first matters because holders are recycled: a holder that showed the dot
        // for one row would otherwise keep it when rebound to a different row.
        holder.dotIcon.setVisibility(View.INVISIBLE);
        if (name != null) {
            // Only the row named exactly 答疑板 can show dotIcon. Other rows keep it hidden.
            if ("答疑板".equals(name)) {
                // dotState 为 0 时显示红点
                if (dotState == 0) {
                    holder.dotIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.dotIcon.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A new listener is set on every bind and captures the position at bind time, so a
        // recycled view always reports the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnItemClick(view, position);
            }
        });
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout params are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, LayoutRes2.newexam_top_one_recyclerview_item, null);
        ViewHoder viewHoder = new ViewHoder(view);
        return viewHoder;
    }

    public class ViewHoder extends RecyclerView.ViewHolder {
        public final ImageView labelIcon, dotIcon;
        public final TextView labelText;

        public ViewHoder(View itemView) {
            super(itemView);
            labelIcon = (ImageView) itemView.findViewById(ViewIdRes.iv_label);
            dotIcon = (ImageView) itemView.findViewById(ViewIdRes.iv_item_dot);
            labelText = (TextView) itemView.findViewById(ViewIdRes.tv_label);
        }
    }

    public interface ItemClickListener {
        void OnItemClick(View view, int position);
    }

}
