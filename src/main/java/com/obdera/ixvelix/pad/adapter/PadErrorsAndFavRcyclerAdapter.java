/*
 * Lists wrong or bookmarked questions. Each row shows the item's HTML content with any table
 * markup cut out, its question type name, its last time and, optionally, its error count. setItems
 * replaces the list contents and rebinds. setDisplayMode chooses whether the error count is shown:
 * 0 shows it and the default 1 hides it. A click reports the item at the bound position, together
 * with that position, to the listener.
 */
package com.obdera.ixvelix.pad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean;

import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;

import java.util.ArrayList;
import java.util.List;

import static app.core.util.ListUtil.isIndexValid;
import static app.core.util.ListUtil.size;

/**
 * 错题收藏列表适配器
 */
public class PadErrorsAndFavRcyclerAdapter extends RecyclerView.Adapter<PadErrorsAndFavRcyclerAdapter.ViewHolder> {

    /**
     * Created once and then only cleared and refilled, so getItems returns the live list the
     * adapter shows; edits made through it appear only after the adapter is notified.
     */
    private List<ErrorsAndFavBean.ListBean> items  = new ArrayList<>() ;

    private ErrorsFavClickListener listener;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it to format
     * the error count.
     */
    private Context context;
    private int displayMode = 1;

    public List<ErrorsAndFavBean.ListBean> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_errors_and_fav_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Cuts everything from the first "<table" through the end of the last "table>", then parses
     * what is left as HTML. For example, "A<table><tr></tr></table>B" gives tableSt 1 and tableEnd
     * 19 + 6 = 25, where 6 is the length of "table>", so "A" + "B" gives "AB". Content is changed
     * only when both markers are present.
     */
    private Spanned formatContent(String content) {
        Spanned spanned;
        // 把表格部分删去
        if (content.contains("<table") && content.contains("table>")) {
            int tableSt = content.indexOf("<table");
            int tableEnd = content.lastIndexOf("table>") + 6;
            String temp1 = content.substring(0, tableSt);
            String temp2 = content.substring(tableEnd);
            content = temp1 + temp2;
        }
        spanned = Html.fromHtml(content);
        return spanned;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,@SuppressLint("RecyclerView") int position) {
        if (!isIndexValid(items, position)) {
            return;
        }
        final ErrorsAndFavBean.ListBean item = items.get(position);
        if (item == null) {
            return;
        }
        // Item content must be non-null, because formatContent calls contains on it.
        holder.titleView.setText(formatContent(item.getContent()));
        holder.typeNameView.setText(item.getViewTypeName());
        // Only mode 0 shows the count. Any other value, including the default 1, sets it GONE so
        // the row takes no space for it.
        if (displayMode == 0){
            holder.errorNumView.setVisibility(View.VISIBLE);
            // The error count is passed as a string argument to the error_activity_error_num
            // resource.
            holder.errorNumView.setText(context.getString(StringResources.error_activity_error_num, String.valueOf(item.getErrorNum())));
        }else {
            holder.errorNumView.setVisibility(View.GONE);
        }
        // A null or empty last time is set to "" explicitly, so a recycled holder does not keep
        // the previous item's time.
        if (!TextUtils.isEmpty(item.getLastTime())){
            holder.lastTimeView.setText(item.getLastTime());
        }else {
            holder.lastTimeView.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position comes from bind time, and the index check covers the list having been
                // refilled before the click.
                if (listener == null ||!isIndexValid(items, position)){
                    return;
                }
                listener.onItemClick(v, items.get(position),position);
            }
        });
    }

    public void setItems(List<ErrorsAndFavBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ErrorsFavClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置错误数量展示模式，为0时展示错误数量，默认不展示
     * @param displayMode 展示模式
     */
    public void setDisplayMode(int displayMode) {
        // Does not notify the adapter, so set it before setItems, or rebind afterwards, for rows
        // to reflect it.
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return size(items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView typeNameView;
        private final TextView lastTimeView;
        private final TextView errorNumView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIdRes.title);
            typeNameView = (TextView) itemView.findViewById(ViewIdRes.newexam_tv_ques_type_name);
            lastTimeView = (TextView) itemView.findViewById(ViewIdRes.newexam_tv_last_time);
            errorNumView = (TextView) itemView.findViewById(ViewIdRes.newexam_tv_ques_error_num);
        }
    }

    public interface ErrorsFavClickListener {
        void onItemClick(View view, ErrorsAndFavBean.ListBean item,int position);
    }
}
