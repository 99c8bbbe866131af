/*
 * Fills RecyclerView rows from the public items list of lucky-draw prizes. createItemView inflates
 * lucky_draw_prize_layout, and createViewHolder caches the row's child views in an ItemHolder.
 * bindItemView then sets the image, name and price for the row's position. The row count follows
 * the size of items. A position that fails the index check, or holds a null entry, leaves the
 * holder's views exactly as they were.
 */
package com.obdera.seckillprize.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.baselib.adapter.BaseRecycleViewAdapter;
import com.obdera.baselib.adapter.BaseRecyclerViewHolder;
import com.obdera.seckillprize.entity.LuckyDrawPrizeBean;

import app.common.resource.ImageLoader;
import app.res.drawable.DrawableRes2;
import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;
import app.core.util.ListUtil;

import java.util.List;

public class LuckyDrawPrizeAdapter extends BaseRecycleViewAdapter<LuckyDrawPrizeBean.ResultBean,LuckyDrawPrizeAdapter.ItemHolder> {

    /**
     * Assigned from outside and read directly by getItemCount and bindItemView. Change it before
     * the list is laid out again so the count and the entries agree.
     */
    public List<LuckyDrawPrizeBean.ResultBean> items;

    protected LuckyDrawPrizeAdapter(){
        super(null, null);
    }
    @Override
    public ItemHolder createViewHolder(View viewItem, int itemViewType) {
        return new ItemHolder(viewItem);
    }

    @Override
    public void bindItemView(ItemHolder holder, int position) {
        if (ListUtil.isValidIndex(items,position)){
            LuckyDrawPrizeBean.ResultBean resultBean =items.get(position);
            if (resultBean!=null){
                // The image and title are set on every valid bind, so a recycled row never keeps
                // the previous prize's picture or name.
                ImageLoader.loadCenterCrop(ItemHolder.getPicView(holder),resultBean.getImg(), DrawableRes2.img_corner_bg_default);
                ItemHolder.getTitleText(holder).setText(resultBean.getLuckDrawName());
                String price = resultBean.getPrize();
                // The price is shown unless it is empty or exactly one of the strings "0", "0.0"
                // or "0.00". Example: "12.5" shows, "0.00" hides, and "0.000" still shows because
                // only those three spellings are matched.
                boolean isShow = !TextUtils.isEmpty(price)&&
                        !"0".equals(price)&&
                        !"0.0".equals(price)&&
                        !"0.00".equals(price);
                if (isShow){
                    // Visibility is set on both branches because holders are reused, and a row
                    // hidden for a zero prize may next bind a priced one.
                    ItemHolder.getPriceLayout(holder).setVisibility(View.VISIBLE);
                    ItemHolder.getPriceText(holder).setText(price);
                }else {
                    // GONE rather than INVISIBLE, so the hidden price layout takes up no space in
                    // the row.
                    ItemHolder.getPriceLayout(holder).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.size(items);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return inflater.inflate(Layouts.lucky_draw_prize_layout,parent,false);
    }

    /**
     * Looks up the four child views once per inflated row, so binding does no view searches.
     */
    public static class ItemHolder extends BaseRecyclerViewHolder{
        public TextView titleText;
        public TextView priceText;
        public ImageView picView;
        public LinearLayout priceLayout;

        /**
         * Each field is a findViewById result from the row. It is null if the inflated layout
         * lacks that id, and the binder would then fail when it uses the field.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            picView=itemView.findViewById(ViewIds.lucky_draw_prize_item_pic);
            titleText=itemView.findViewById(ViewIds.lucky_draw_prize_item_title);
            priceText=itemView.findViewById(ViewIds.lucky_draw_prize_item_price);
            priceLayout=itemView.findViewById(ViewIds.lucky_draw_prize_item_price_lay);
        }

        /**
         * The static accessors take the holder as an argument and return its field unchanged.
         */
        public static ImageView getPicView(ItemHolder holder) {
            return holder.picView;
        }

        public static TextView getTitleText(ItemHolder holder) {
            return holder.titleText;
        }

        public static LinearLayout getPriceLayout(ItemHolder holder) {
            return holder.priceLayout;
        }

        public static TextView getPriceText(ItemHolder holder) {
            return holder.priceText;
        }
    }
}
