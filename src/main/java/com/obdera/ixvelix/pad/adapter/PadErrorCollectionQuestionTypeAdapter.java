/*
 * Renders question-type tabs, each a TextView labelled with the entry's view type name, and keeps
 * exactly one tab highlighted. setTypes replaces the list contents and rebinds everything.
 * onBindViewHolder highlights the tab whose position equals selectedPosition and remembers that
 * TextView in selectedView. A click clears the remembered view's highlight, selects the clicked
 * tab and then reports it to the listener. Because selectedPosition starts at 0, the first tab is
 * highlighted before any click.
 */
package com.obdera.ixvelix.pad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.ErrorTopicTypeBean;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.ArrayList;
import java.util.List;

import static app.core.util.ListUtil.isIndexValid;
import static app.core.util.ListUtil.size;

/**
 * 题类型列表适配器
 */
public class PadErrorCollectionQuestionTypeAdapter extends RecyclerView.Adapter<PadErrorCollectionQuestionTypeAdapter.ViewHolder> {

    /**
     * Null until setTypes first runs; after that the same list object is only cleared and
     * refilled, and getItemCount passes it to size() as is.
     */
    private List<ErrorTopicTypeBean.Result> typeList;

    private ErrorTypeClickListener listener;
    private Context context;
    /**
     * TextView of the highlighted tab, kept so a click can un-highlight the old tab directly
     * instead of rebinding the whole list.
     */
    private TextView selectedView;
    private int selectedPosition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_err_subject_tab_item, parent,
                false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (!isIndexValid(typeList, position)) {
            return;
        }
        final ErrorTopicTypeBean.Result result = typeList.get(position);
        if (result == null){
            return;
        }
        holder.tabItem.setText( result.getViewTypeName());
        // Holders are recycled, so a holder that once showed the selected tab may now show another
        // position; dropping selectedView then keeps a later click from un-highlighting a tab that
        // is not the selected one.
        boolean selected = position == selectedPosition;
        holder.tabItem.setSelected(selected);
        if (selected){
            selectedView = holder.tabItem;
        } else if (selectedView == holder.tabItem){
            selectedView = null;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, and the index check covers the list
                // having changed between binding and the click.
                if (listener == null || !isIndexValid(typeList, position)){
                    return;
                }
                if (selectedView != null){
                    selectedView.setSelected(false);
                }
                holder.tabItem.setSelected(true);
                selectedView = holder.tabItem;
                selectedPosition = position;
                listener.onItemClick(v,typeList.get(position),position);
            }
        });
    }



    public void setTypes(List<ErrorTopicTypeBean.Result> types) {
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        // selectedPosition is not reset here, so the same index stays highlighted in the new list.
        typeList.clear();
        typeList.addAll(types);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ErrorTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return size(typeList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tabItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tabItem = (TextView) itemView.findViewById(ViewIdRes.tab_item);
        }
    }

    public interface ErrorTypeClickListener {
        void onItemClick(View view, ErrorTopicTypeBean.Result result,int positon);
    }
}
