/*
 * Binds limited-time seckill products to list rows. Each row shows a name with a type tag, a
 * struck-through original price, the seckill price, an optional coupon period, a sold or remaining
 * count, and a status button with an optional countdown. The products list is the same one given
 * to the base adapter, and SeckillClickListener and KillStatusObserver change its items' status
 * and countdown in place before calling notifyDataSetChanged. countDownPositions, supplied through
 * bindCallbacks, holds the rows whose timer is still running. A full bind shows their countdown,
 * and a bind with a payload only redraws the timer, removing the row once it reaches zero. The
 * static accessors give the click and observer classes the adapter's context and its hint toast.
 */
package com.obdera.seckillprize.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.obdera.baselib.adapter.BaseRecycleViewAdapter;
import com.obdera.baselib.adapter.BaseRecyclerViewHolder;
import com.obdera.seckillprize.entity.GetSecKillProductListsBean;
import com.obdera.seckillprize.view.RelativeSizeTextView;

import app.callback.BaseCallback;
import app.common.resource.CountdownFormatter;
import app.common.resource.PlaceholderTextHelper;
import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.common.resource.ThreadUtils;
import app.core.util.StringUtils;
import nav.router.RouterManager;
import app.base.seckill.R;
import app.core.util.DisplayUtil;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * description：限时抢购列表adapter
 */
public class RushBuyCourseAdapter extends BaseRecycleViewAdapter<GetSecKillProductListsBean.ResultBean,
        RushBuyCourseAdapter.ItemViewHolder> {

    /**
     * Same list instance passed to the base adapter. showEndState and the status observer edit its
     * items directly, so edits appear on the next bind.
     */
    public List<GetSecKillProductListsBean.ResultBean> products;
    /**
     * Shared with the caller through bindCallbacks. Entries are removed here when a row's
     * countdown ends or no longer applies.
     */
    public ArrayList<Integer> countDownPositions;
    public BaseCallback listener;

    /**
     * Until this runs, countDownPositions is null and no row shows a countdown.
     */
    public void bindCallbacks(BaseCallback listener, ArrayList<Integer> countDownPositions) {
        this.listener = listener;
        this.countDownPositions = countDownPositions;
    }

    public RushBuyCourseAdapter(Context context, List<GetSecKillProductListsBean.ResultBean> products) {
        super(context, products);
        this.products = products;
    }

    // 供点击事件与请求回调访问 context
    public static Context contextForClick(RushBuyCourseAdapter adapter) {
        return adapter.context;
    }

    public static Context contextForHint(RushBuyCourseAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static wrapper so the listener and observer classes can reach the instance showHint, which
     * shows nothing off the main thread or without a context.
     */
    public static void showHint(RushBuyCourseAdapter adapter, int msg) {
        adapter.showHint(msg);
    }

    public static Context contextForCheck(RushBuyCourseAdapter adapter) {
        return adapter.context;
    }

    public static Context contextForToast(RushBuyCourseAdapter adapter) {
        return adapter.context;
    }

    public static Context contextForResources(RushBuyCourseAdapter adapter) {
        return adapter.context;
    }

    public static Context contextForCart(RushBuyCourseAdapter adapter) {
        return adapter.context;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    /**
     * 判断是否有优惠券有效期
     */
    public final boolean isCouponValid(GetSecKillProductListsBean.ResultBean item) {
        // Both the start and end strings are needed to fill the time_interval text. A null item
        // counts as having no coupon period.
        return item != null &&
                !TextUtils.isEmpty(item.getCouponStartTime()) &&
                !TextUtils.isEmpty(item.getCouponEndTime());
    }


    @Override
    public View createItemView(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return inflater.inflate(R.layout.rv_rush_buy_item, parent, false);
    }

    /**
     * A non-empty payload list marks a countdown tick, so only the timer or ended state is redrawn
     * and the rest of the row is left as bound. An empty list falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        if (ListUtil.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            try {
                if (ListUtil.isIndexValid(products, position)) {
                    GetSecKillProductListsBean.ResultBean item = products.get(position);
                    if (item != null && item.getTimeVisible() == 1 &&
                            !TextUtils.isEmpty(item.getCountDown()) &&
                            TextUtils.isDigitsOnly(item.getCountDown())) {
                        // isDigitsOnly excludes signs and decimal points, so Long.valueOf can only
                        // fail here on overflow, which the catch swallows.
                        long totalDown = Long.valueOf(products.get(position).getCountDown());
                        if (totalDown <= 0) {
                            if (this.context != null) {
                                // 设置显示已结束
                                showEndState(holder, item);
                            }
                            if (!ListUtil.isEmpty(countDownPositions)) {
                                // The payload is expected to be the row's position as an Integer.
                                // Casting it makes remove drop that value instead of the element
                                // at that index.
                                Object payload = payloads.get(0);
                                if (payload instanceof Integer) {
                                    countDownPositions.remove((Integer) payload);
                                }
                            }
                        } else {
                            // countDown is in seconds and the formatter takes milliseconds, so
                            // "90" becomes 90000.
                            CountdownFormatter.formatCountdown(totalDown * 1000, holder.countDownView, "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void bindItemView(ItemViewHolder holder, final int position) {
        try {
            // Keeps this holder out of RecyclerView's reuse pool, so its views are not rebound to
            // another position.
            holder.setIsRecyclable(false);

            // A position outside the list makes get throw. The outer catch swallows that and the
            // row keeps its inflated state.
            if (products == null ||
                    products.get(position) == null) return;
            final GetSecKillProductListsBean.ResultBean product = products.get(position);

            if (product == null) return;

            if (context != null && !TextUtils.isEmpty(product.getKillStatu())) {
                // Status "0" is not started, "1" is open, "2" means the goods ended and "3" means
                // the seckill ended. Any other value leaves the button as it was, but the touch
                // area is still enlarged.
                switch (product.getKillStatu()) {
                    case "0":
                        holder.goButton.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_begin_minute));
                        holder.goButton.setText(context.getString(R.string.no_beginning_hint));
                        break;
                    case "1":
                        holder.goButton.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_go_seckill));
                        holder.goButton.setText(context.getString(R.string.go_seckill_hint));
                        break;
                    case "2":
                        holder.goButton.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_no_seckill));
                        holder.goButton.setText(context.getString(R.string.end_hint));
                        break;
                    case "3":
                        holder.goButton.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_no_seckill));
                        holder.goButton.setText(context.getString(R.string.seckill_end));
                        break;
                }
                // Enlarges the button's touch target by 10 on each side. This runs only when a
                // status is present.
                DisplayUtil.expandTouchArea(holder.goButton, 10, 10, 10, 10);
            }


            //中划线的代码
            holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            if (!TextUtils.isEmpty(product.getPrice())) {
                // oeder_money is used as a format string whose single placeholder receives the
                // original price.
                String oldPrice = String.format(ResourceUtils.getString3(this.context, R.string.oeder_money), product.getPrice());
                holder.originalPriceView.setText(oldPrice);
            }

            //秒杀价格的代码
            if (!TextUtils.isEmpty(product.getKillPrice())) {
                holder.priceView.setText(ResourceUtils.getStringWithArgs(this.context, R.string.rush_buy_money, product.getKillPrice()));
            }

            if (!TextUtils.isEmpty(product.getType())) {
                String typeStr = "";
                // Types "1" and "2" get the same tag text. A type outside the four listed gets an
                // empty tag.
                switch (product.getType()) {
                    case "1":
                        typeStr = "图书";
                        break;
                    case "2":
                        typeStr = "图书";
                        break;
                    case "0":
                        typeStr = "课程";
                        break;
                    case "4":
                        typeStr = "优惠券";
                        break;

                }
                // The name and tag are set only when a type is present. Otherwise msgView keeps
                // the layout's text.
                PlaceholderTextHelper.setPlaceholderText(this.context,
                        holder.msgView,
                        StringUtils.nullToEmpty(product.getProductName()),
                        typeStr,
                        R.drawable.shape_orange_corner_lr,
                        0);
            }


            //立即打款，初始化监听，
            holder.goButton.setOnClickListener(new SeckillClickListener(this, product));

            // Tapping the row body opens a detail page. Types "1" and "2" go to the detail route
            // with isBook 1 only for type "1", and type "0" goes to the course detail route. A
            // missing type shows missing_param, while an mUrl that is empty or "0", or any other
            // type, does nothing.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (product == null ||
                                TextUtils.isEmpty(product.getType())) {
                            showHint(R.string.missing_param);
                            return;
                        }

                        if (TextUtils.isEmpty(product.getMUrl()) ||
                                "0".equals(product.getMUrl())) {
                            return;
                        }

                        switch (product.getType()) {
                            case "1":
                            case "2":
                                try {
                                    // A non-numeric type or product id throws here and is caught
                                    // just below, so the tap does nothing.
                                    int type = Integer.valueOf(product.getType());
                                    int productId = Integer.valueOf(product.getProductId());

                                    // 1-图书
                                    RouterManager.Companion.getInstance()
                                            .getPostcard("/com/obdera/accmobile/DetailsActivity")
                                            .withInt("isBook", type == 1 ? 1 : 0)
                                            .withInt("productID", productId)
                                            .withInt("isbuy", 0)
                                            .navigate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "0":
                                RouterManager.Companion.getInstance()
                                        .getPostcard("/com/obdera/accmobile/MallDetailsActivity")
                                        .withString("courseID", product.getCourseId())
                                        .withString("productId", product.getProductId())
                                        .withInt("playState", 0)
                                        .withString("formName", "直播")
                                        .navigate();
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //显示优惠券有限期
            if (isCouponValid(product)) {
                holder.dateView.setText(this.context.getString(R.string.time_interval, product.getCouponStartTime(), product.getCouponEndTime()));
                holder.dateView.setVisibility(View.VISIBLE);
                // When both the coupon dates and a buy count (kill types 1 and 2) are shown, the
                // row height is set to 130dp converted to pixels.
                if (product.getKillType() == 1 || product.getKillType() == 2) {
                    //对应的布局的高度重置的代码
                    ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
                    layoutParams.height = ScreenUtils.dip2px(this.context, 130f);
                    holder.itemLayout.setLayoutParams(layoutParams);
                }
            } else {
                //隐藏优惠券的有效期
                holder.dateView.setVisibility(View.INVISIBLE);
            }

            //角标数字，大于0时显示
            if (product.getOrderNumber() > 0) {
                holder.cornerMarkerView.setText(String.valueOf(product.getOrderNumber()));
                holder.cornerMarkerView.setVisibility(View.VISIBLE);
            }
            // The live state box is shown only for a non-empty productState, with that text as is.
            if (!TextUtils.isEmpty(product.getProductState())) {
                holder.liveStateLayout.setVisibility(View.VISIBLE);
                holder.liveStateView.setText(product.getProductState());
            }
            // For kill type 1, killNum is shown as the count already snapped up; for type 2, as
            // the count left. Any other type hides the line and re-anchors the price.
            if (product.getKillType() == 1) {
                holder.buyCountView.setText(context.getString(R.string.snapped_up_msg, String.valueOf(product.getKillNum())));
                holder.buyCountView.setVisibility(View.VISIBLE);
            } else if (product.getKillType() == 2) {
                holder.buyCountView.setText(context.getString(R.string.surplus_msg, String.valueOf(product.getKillNum())));
                holder.buyCountView.setVisibility(View.VISIBLE);
            } else {
                holder.buyCountView.setVisibility(View.GONE);

                //隐藏抢购数量，秒杀价格与按钮底部对齐
                ConstraintSet constraintSet = new ConstraintSet();
                // clone copies the row's current constraints, so applying the set back changes
                // only the price's bottom anchor, which now aligns with the button's bottom.
                constraintSet.clone(holder.itemLayout);
                constraintSet.connect(R.id.tv_seckill_price, ConstraintSet.BOTTOM,
                        R.id.tv_go_seckill, ConstraintSet.BOTTOM);

                // 同步新的约束
                constraintSet.applyTo(holder.itemLayout);


            }

            // 秒杀倒计时
            if (!TextUtils.isEmpty(product.getKillStatu()) &&
                    "1".equals(product.getKillStatu()) &&
                    product.getTimeVisible() == 1 &&
                    !TextUtils.isEmpty(product.getCountDown()) &&
                    TextUtils.isDigitsOnly(product.getCountDown())) {
                // A countdown is shown only for rows the caller placed in countDownPositions. A
                // stored value of 0 or less marks the row ended at once.
                if (!ListUtil.isEmpty(countDownPositions) &&
                        countDownPositions.contains(position)) {
                    long countDown = Long.valueOf(product.getCountDown());
                    // 1.显示倒计时
                    if (countDown > 0) {
                        holder.countDownView.setVisibility(View.VISIBLE);
                        CountdownFormatter.formatCountdown(Long.valueOf(product.getCountDown()) * 1000,
                                holder.countDownView, "");
                    } else {
                        // 如果数据已经过期
                        // 1.设置已结束
                        showEndState(holder, product);
                    }
                }
            } else {
                // Rows that no longer qualify, whether the status is not "1", the timer is hidden
                // or the value is not digits, are dropped from the running set. Integer.valueOf
                // makes remove take the position as a value, not an index.
                if (!ListUtil.isEmpty(countDownPositions) &&
                        countDownPositions.contains(position)) {
                    countDownPositions.remove(Integer.valueOf(position));
                }
                holder.countDownView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A call from a background thread or without a context shows nothing rather than toasting.
     */
    public final void showHint(int msg) {
        if (this.context == null ||
                !ThreadUtils.isMainThread()) return;
        ToastUtil2.showToast(this.context, context.getString(msg));
    }

    /**
     * Marks the item as ended in the data (countDown "0", killStatu "2"), so later full binds draw
     * the status "2" button. It then updates this holder at once with the countdown-ended text and
     * hides the timer.
     */
    public final void showEndState(@NonNull ItemViewHolder holder, GetSecKillProductListsBean.ResultBean item) {

        if (item != null) {
            // 设置显示以结束
            item.setVisible(0);
            item.setCountDown(String.valueOf(0));
            item.setKillStatu("2");
        }
        Context context = this.context;
        if (context == null) return;
        if (holder.goButton != null) {
            String endDes = context.getString(R.string.mall_count_down_end);
            holder.goButton.setText(endDes);
            holder.goButton.setBackground(this.context.getResources().getDrawable(R.drawable.bg_btn_no_seckill));
        }
        if (holder.countDownView != null) {
            holder.countDownView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up each row view once by id in rv_rush_buy_item. bindItemView and showEndState then
     * use these fields.
     */
    public static class ItemViewHolder extends BaseRecyclerViewHolder {
        //item布局
        public ConstraintLayout itemLayout;
        //秒杀商品的简介的TextView
        public TextView msgView;
        //秒杀商品的价格TextView
        public RelativeSizeTextView priceView;
        //商品开始的价格的TextView
        public TextView originalPriceView;
        //商品秒杀按钮的TextView
        public TextView goButton;
        //已经抢购的数量
        public TextView buyCountView;
        //倒计时
        public TextView countDownView;
        //左上角数字
        public TextView cornerMarkerView;
        public TextView liveStateView;
        public RelativeLayout liveStateLayout;
        // 优惠券适用期限
        public TextView dateView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_seckill_item);
            msgView = itemView.findViewById(R.id.tv_seckill_msg);
            priceView = itemView.findViewById(R.id.tv_seckill_price);
            originalPriceView = itemView.findViewById(R.id.tv_seckill_before_price);
            goButton = itemView.findViewById(R.id.tv_go_seckill);
            buyCountView = itemView.findViewById(R.id.tv_buy_count);
            countDownView = itemView.findViewById(R.id.tv_count_down);
            cornerMarkerView = itemView.findViewById(R.id.tv_corner_marker);
            liveStateView = itemView.findViewById(R.id.tv_live_state);
            liveStateLayout = itemView.findViewById(R.id.rl_live_state);
            dateView = itemView.findViewById(R.id.tv_seckill_date);

        }
    }

}
