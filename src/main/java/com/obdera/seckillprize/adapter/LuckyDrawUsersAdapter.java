/*
 * Lists lucky-draw winners from the public items list, or one placeholder row when that list is
 * empty. getItemCount sets the showEmpty flag on each call, and bindItemView reads it to choose
 * between the no-data text and the content layout. Binding is therefore correct only after the
 * count has been taken since items last changed. Names go through NameMasker with the adapter's
 * context before display, and the prize and time strings are shown as given.
 */
package com.obdera.seckillprize.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.baselib.adapter.BaseRecycleViewAdapter;
import com.obdera.baselib.adapter.BaseRecyclerViewHolder;
import com.obdera.seckillprize.entity.LuckyDrawUsersBean;

import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;
import app.user2.NameMasker;
import app.core.util.ListUtil;

import java.util.List;

public class LuckyDrawUsersAdapter extends BaseRecycleViewAdapter<LuckyDrawUsersBean.ResultBean,LuckyDrawUsersAdapter.ItemHolder> {

    public List<LuckyDrawUsersBean.ResultBean> items;
    /**
     * Static, so one value is shared by every instance of this adapter. It is the row count
     * reported while items is empty; with the default 1, a single placeholder row appears.
     */
    public static int emptyCount = 1;
    /**
     * Written only by getItemCount and read only by bindItemView. The flag is state shared between
     * the two calls, not a setting for callers.
     */
    public boolean showEmpty;

    protected LuckyDrawUsersAdapter(){
        super(null, null);
    }

    @Override
    public ItemHolder createViewHolder(View viewItem, int itemViewType) {
        return new ItemHolder(viewItem);
    }

    @Override
    public void bindItemView(ItemHolder holder, int position) {
        // The placeholder is used only when showEmpty is set and the list is still empty. Example:
        // items empty, getItemCount sets showEmpty and returns 1, so position 0 shows noDataText
        // and hides the content. Once items has entries, the else branch runs.
        if (showEmpty&&ListUtil.size(items)==0){
            ItemHolder.getNoDataText(holder).setVisibility(View.VISIBLE);
            ItemHolder.getContentLayout(holder).setVisibility(View.GONE);
        }else {
            // Both visibilities are reset on every bind, because one holder can serve the
            // placeholder and later a data row.
            ItemHolder.getNoDataText(holder).setVisibility(View.GONE);
            ItemHolder.getContentLayout(holder).setVisibility(View.VISIBLE);
            // Index and null checks skip a bad position. The content stays visible but keeps
            // whatever text the recycled holder last held.
            if (ListUtil.isValidIndex(items,position)){
                LuckyDrawUsersBean.ResultBean resultBean = items.get(position);
                if (resultBean!=null){
                    ItemHolder.getNameText(holder).setText(NameMasker.maskName(context,resultBean.getUserName()));
                    ItemHolder.getPrizeText(holder).setText(resultBean.getAwardName());
                    ItemHolder.getTimeText(holder).setText(resultBean.getLetteryTime());
                }
            }
        }

    }

    /**
     * Reporting emptyCount instead of zero is what makes the placeholder row exist at all. Setting
     * showEmpty here keeps bindItemView in step with the count just reported.
     */
    @Override
    public int getItemCount() {
        if (ListUtil.size(items)==0){
            showEmpty=true;
            return emptyCount;
        }
        showEmpty=false;
        return ListUtil.size(items);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // Inflates through the adapter's context and ignores the inflater passed in, so context
        // must be set before rows are created.
        return LayoutInflater.from(context).inflate(Layouts.lucky_draw_users_layout,parent,false);
    }

    public static class ItemHolder extends BaseRecyclerViewHolder{
        public TextView nameText;
        public TextView prizeText;
        public TextView timeText;
        public TextView noDataText;
        public LinearLayout contentLayout;

        /**
         * Caches all five child views, both the data fields and the placeholder pair, since every
         * row can switch between the two states.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            nameText=itemView.findViewById(ViewIds.lucky_draw_user_item_name);
            prizeText=itemView.findViewById(ViewIds.lucky_draw_user_item_prize);
            timeText=itemView.findViewById(ViewIds.lucky_draw_user_item_time);
            noDataText=itemView.findViewById(ViewIds.lucky_draw_user_item_no_data);
            contentLayout=itemView.findViewById(ViewIds.lucky_draw_user_item_lay);
        }

        public static TextView getNoDataText(ItemHolder holder) {
            return holder.noDataText;
        }

        public static LinearLayout getContentLayout(ItemHolder holder) {
            return holder.contentLayout;
        }

        public static TextView getNameText(ItemHolder holder) {
            return holder.nameText;
        }

        public static TextView getPrizeText(ItemHolder holder) {
            return holder.prizeText;
        }

        public static TextView getTimeText(ItemHolder holder) {
            return holder.timeText;
        }
    }
}
