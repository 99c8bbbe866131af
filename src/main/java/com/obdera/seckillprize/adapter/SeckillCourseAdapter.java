/*
 * Binds seckill product rows in a RecyclerView. Each row shows a status button, a struck-through
 * original price, a split sale price, a type tag, dates, and a buy count. A full bind builds the
 * whole row and attaches click handlers. A partial bind with a payload only refreshes the
 * countdown, or switches the row to its ended look once the countdown reaches zero. The
 * countDownPositions list is shared with the caller and tracks which positions still tick; this
 * adapter drops entries when an item ends or is not in progress. The static accessors and toast
 * helpers let GoSeckillClickListener reach this adapter's context and messages.
 */
package com.obdera.seckillprize.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.obdera.baselib.adapter.BaseRecycleViewAdapter;
import com.obdera.baselib.adapter.BaseRecyclerViewHolder;
import com.obdera.seckillprize.entity.GetSecKillProductListsBean;
import com.obdera.seckillprize.view.RelativeSizeTextView;
import com.obdera.seckillprize.view.SeckillImgItemView;

import app.callback.BaseCallback;
import app.common.resource.CountdownFormatter;
import app.common.resource.PlaceholderTextHelper;
import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.common.resource.ThreadUtils;
import app.core.util.DisplayUtil;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;
import app.core.util.StringUtils;
import nav.router.RouterManager;
import app.res.drawable.DrawableRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.res.drawable.StringRes2;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀-限时特价课程适配器
 */
public class SeckillCourseAdapter extends BaseRecycleViewAdapter<GetSecKillProductListsBean.ResultBean, SeckillCourseAdapter.SeckillCourseViewHolder> {

    /**
     * Same list handed to the base class. Both bind paths index into it, and markSeckillEnded
     * mutates its beans in place, so later binds see the updated state.
     */
    public List<GetSecKillProductListsBean.ResultBean> products;
    /**
     * Positions whose countdown is still running, stored by reference from
     * setListenerAndCountDowns. When it is null or empty, no row shows a timer.
     */
    public ArrayList<Integer> countDownPositions;
    public BaseCallback listener;

    public SeckillCourseAdapter(Context context, List<GetSecKillProductListsBean.ResultBean> products) {
        super(context, products);
        this.products = products;
    }

    // 供 GoSeckillClickListener 与 KillStatusObserver 使用的访问方法
    public static Context clickContext(SeckillCourseAdapter adapter) {
        return adapter.context;
    }

    /**
     * Each context accessor here (clickContext, clickTextContext, observerContext,
     * observerToastContext, observerResourceContext, cartContext) returns the same adapter.context
     * field; the names only tell the call sites apart.
     */
    public static Context clickTextContext(SeckillCourseAdapter adapter) {
        return adapter.context;
    }

    /**
     * Goes through toastStringResource, so the message is dropped when the context is null or the
     * caller is off the main thread.
     */
    public static void showErrorResource(SeckillCourseAdapter adapter, int stringRes) {
        adapter.toastStringResource(stringRes);
    }

    public static Context observerContext(SeckillCourseAdapter adapter) {
        return adapter.context;
    }

    public static Context observerToastContext(SeckillCourseAdapter adapter) {
        return adapter.context;
    }

    public static Context observerResourceContext(SeckillCourseAdapter adapter) {
        return adapter.context;
    }

    /**
     * Same rules as showErrorResource, and empty text is dropped as well.
     */
    public static void showErrorText(SeckillCourseAdapter adapter, String text) {
        adapter.toastText(text);
    }

    public static Context cartContext(SeckillCourseAdapter adapter) {
        return adapter.context;
    }

    /**
     * 设置监听器和倒计时的position
     */
    public void setListenerAndCountDowns(BaseCallback listener, ArrayList<Integer> countDownPositions) {
        // Both references are kept as given, so the caller and this adapter see the same countdown
        // list and its removals.
        this.listener = listener;
        this.countDownPositions = countDownPositions;
    }

    @Override
    public SeckillCourseViewHolder createViewHolder(View view, int viewType) {
        return new SeckillCourseViewHolder(view);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return inflater.inflate(LayoutRes2.seckill_course_item, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull SeckillCourseViewHolder holder,
                                 int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument overload. A non-empty
        // list is treated as a countdown tick that only touches the timer text and, at zero, the
        // button.
        if (ListUtil.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
            return;
        }
        try {
            if (ListUtil.isInRange(products, position)
            ) {
                GetSecKillProductListsBean.ResultBean product = products.get(position);
                //计算时间,更新UI
                if (product != null && product.getTimeVisible() == 1
                        && !TextUtils.isEmpty(product.getCountDown())
                        && TextUtils.isDigitsOnly(product.getCountDown())) {
                    long countDown = Long.valueOf(products.get(position).getCountDown());
                    // With no sign possible, only an all-zero string such as "0" reaches the ended
                    // branch.
                    if (countDown <= 0) {
                        //UI显示活动已结束
                        if (context != null) {
                            markSeckillEnded(holder, product);
                        }
                        //移除该条目的倒计时
                        if ((!ListUtil.isEmpty(countDownPositions))
                                && payloads.get(0) instanceof Integer) {
                            // The first payload is taken as the row's position. The Integer cast
                            // makes remove(Object) delete that value rather than an index: payload
                            // 3 removes the entry 3, not the fourth element.
                            countDownPositions.remove((Integer) payloads.get(0));
                        }

                    } else {
                        CountdownFormatter.formatCountdown(countDown*1000, holder.countDownText, "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void bindItemView(SeckillCourseViewHolder holder, final int position) {
        try {
            // The holder is kept out of the recycle pool, so the per-row constraint, height and
            // visibility changes made below are not carried into another row.
            holder.setIsRecyclable(false);
            if (products != null && products.get(position) != null) {
                final GetSecKillProductListsBean.ResultBean bean = products.get(position);
                if (bean == null) {
                    return;
                }
                if (context != null) {
                    if (!TextUtils.isEmpty(bean.getKillStatu())) {
                        // Status codes: "0" not started, "1" in progress, "2" and "3" ended with
                        // different labels. Any other string leaves status at -1, and the button
                        // keeps its layout defaults.
                        String killStatu = bean.getKillStatu();
                        int status = -1;
                        switch (killStatu) {
                            //未开始 稍后参与
                            case "0":
                                status = 0;
                                break;
                            //进行中
                            case "1":
                                status = 1;
                                break;
                            //已结束
                            case "2":
                                status = 2;
                                break;
                            case "3":
                                status = 3;
                                break;
                            default:
                                break;
                        }
                        switch (status) {
                            case 0:
                                holder.goButton.setBackground(context.getResources().getDrawable(DrawableRes2.bg_btn_begin_minute));
                                holder.goButton.setText(context.getString(StringRes2.no_beginning_hint));
                                break;
                            case 1:
                                holder.goButton.setBackground(context.getResources().getDrawable(DrawableRes2.bg_btn_go_seckill));
                                holder.goButton.setText(context.getString(StringRes2.go_seckill_hint));
                                break;
                            case 2:
                                holder.goButton.setBackground(context.getResources().getDrawable(DrawableRes2.bg_btn_no_seckill));
                                holder.goButton.setText(context.getString(StringRes2.end_hint));
                                break;
                            case 3:
                                holder.goButton.setBackground(context.getResources().getDrawable(DrawableRes2.bg_btn_no_seckill));
                                holder.goButton.setText(context.getString(StringRes2.seckill_end));
                            default:
                                break;
                        }
                        // Each side of the button's touch area is enlarged by 10. This happens
                        // only when a status string is present.
                        DisplayUtil.expandTouchArea(holder.goButton,
                                10, 10, 10, 10);
                    }
                }
                //原价中间带横线
                holder.beforePriceText.setPaintFlags(holder.beforePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //原价
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    holder.beforePriceText.setText(String.format(ResourceUtils.getString3(context, StringRes2.oeder_money),
                            bean.getPrice()));
                }
                //现价
                if (!TextUtils.isEmpty(bean.getKillPrice())) {
                    holder.priceText.setStartText(ResourceUtils.getString3(context, StringRes2.rmb_flag));
                    // When the sale price contains the point string, it is split on a literal dot.
                    // "19.90" gives tag "19" and end text point_str filled with "90". "19." yields
                    // a single part after split drops the trailing empty string, so the whole
                    // price becomes the tag.
                    if (bean.getKillPrice().contains(ResourceUtils.getString3(context, StringRes2.point))) {
                        //如果有小数点
                        String[] split = bean.getKillPrice().split("\\.");
                        if (split.length >= 2) {
                            holder.priceText.setEndText(ResourceUtils.getStringWithArgs(context, StringRes2.point_str, split[1]));
                            holder.priceText.setTagText(split[0]);
                        } else {
                            holder.priceText.setTagText(bean.getKillPrice());
                        }
                    } else {
                        holder.priceText.setTagText(bean.getKillPrice());
                    }
                }
                //标签
                if (!TextUtils.isEmpty(bean.getType())) {
                    String type = bean.getType();
                    int numberType = -1;
                    // Type "1" maps to 0 and "2" to 1, both labelled 图书 (book); "0" maps to 2,
                    // labelled 课程 (course); "4" maps to 3, labelled 优惠券 (coupon). Other values
                    // leave the tag text empty.
                    switch (type) {
                        case "0":
                            numberType = 2;
                            break;
                        case "1":
                            numberType = 0;
                            break;
                        case "2":
                            numberType = 1;
                            break;
                        //优惠券
                        case "4":
                            numberType = 3;
                            break;
                        default:
                            break;
                    }
                    String msg = "";
                    switch (numberType) {
                        case 0:
                        case 1:
                            msg = "图书";
                            break;
                        case 2:
                            msg = "课程";
                            break;
                        case 3:
                            msg = "优惠券";
                            break;
                    }
                    String courseName = StringUtils.safeString(bean.getProductName());
                    // Name and tag are drawn together through PlaceholderTextHelper, with the
                    // orange corner shape behind the tag.
                    PlaceholderTextHelper.setPlaceholderText(context, holder.messageText, courseName, msg, DrawableRes2.shape_orange_corner_lr, 0);
                }
                // A new listener is bound per row and carries this bean. It reads the button label
                // at tap time, so the text chosen by the status switch above decides whether a tap
                // requests the seckill status.
                holder.goButton.setOnClickListener(new GoSeckillClickListener(this, bean));
                //设置监听
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (bean != null && !TextUtils.isEmpty(bean.getType())) {
                                // An empty mUrl, or the string "0", disables the row tap entirely,
                                // whatever the type.
                                if (TextUtils.isEmpty(bean.getMUrl()) || "0".equals(bean.getMUrl())) {
                                    return;
                                }
                                String type = bean.getType();
                                switch (type) {
                                    case "1":
                                    case "2":
                                        try {
                                            // Type "1" sends isBook 1 and "2" sends 0. A
                                            // non-numeric productId throws NumberFormatException
                                            // here; it is caught, so the tap simply does nothing.
                                            int isBook = Integer.valueOf(bean.getType()) == 1 ? 1 : 0;
                                            int productId = Integer.valueOf(bean.getProductId());
                                            RouterManager.Companion.getInstance()
                                                    .getPostcard("/com/obdera/accmobile/DetailsActivity")
                                                    .withInt("isBook", isBook)
                                                    .withInt("productID", productId)
                                                    .withInt("isbuy", 0)
                                                    .navigate();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    // The course detail route passes the ids as strings, so no
                                    // parsing can fail on this path.
                                    case "0":
                                        RouterManager.Companion.getInstance()
                                                .getPostcard("/com/obdera/accmobile/MallDetailsActivity")
                                                .withString("courseID", bean.getCourseId())
                                                .withString("productId", bean.getProductId())
                                                .withInt("playState", 0)
                                                .withString("formName", "直播")
                                                .navigate();
                                        break;
                                    default:
                                        break;
                                }

                            } else {
                                // A row whose bean has no type shows a missing_param toast on tap.
                                showErrorResource(SeckillCourseAdapter.this, StringRes2.missing_param);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                //设置图片信息
                holder.imageItem
                        .bindData(bean.getImg(),
                                bean.getOrderNumber(), bean.getKillStatu(), bean.getProductState());
                //设置秒杀起始日期
                if (!TextUtils.isEmpty(bean.getCouponStartTime()) && !TextUtils.isEmpty(bean.getCouponEndTime())) {
                    // The date text is shown only when both coupon times exist; otherwise dateText
                    // keeps its layout visibility.
                    String beginAndEndTime = context.getString(StringRes2.time_interval, bean.getCouponStartTime(), bean.getCouponEndTime());
                    holder.dateText.setText(beginAndEndTime);
                    holder.dateText.setVisibility(View.VISIBLE);
                }
                // For kill types 1 and 2 the current constraints are cloned, edited and reapplied.
                // Any other kill type keeps the inflated layout unchanged.
                if (bean.getKillType() == 1 || bean.getKillType() == 2) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(holder.itemLayout);
                    // With both dates, the date and price views are chained to each other and the
                    // row is fixed at 127dp. Without them, the price is pinned below the message
                    // text.
                    if (!TextUtils.isEmpty(bean.getCouponStartTime())
                            && !TextUtils.isEmpty(bean.getCouponEndTime())) {
                        int countDawnId = IdRes2.tv_seckill_date;
                        int priceId = IdRes2.tv_seckill_price;
                        constraintSet.connect(countDawnId, ConstraintSet.BOTTOM,
                                priceId, ConstraintSet.TOP);
                        constraintSet.connect(priceId, ConstraintSet.TOP,
                                countDawnId, ConstraintSet.BOTTOM);
                        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
                        layoutParams.height = ScreenUtils.dp2px(context, 127.0F);
                        holder.itemLayout.setLayoutParams(layoutParams);
                    } else {
                        int priceId = IdRes2.tv_seckill_price;
                        int msgId = IdRes2.tv_seckill_msg;
                        constraintSet.connect(priceId, ConstraintSet.TOP, msgId, ConstraintSet.BOTTOM);
                    }
                    constraintSet.applyTo(holder.itemLayout);
                }
                // Kill type 1 shows the number already bought and type 2 the number left, both
                // from killNum. Other types leave buyCountText as inflated.
                if (bean.getKillType() == 1) {
                    holder.buyCountText.setText(context.getString(StringRes2.snapped_up_msg, String.valueOf(bean.getKillNum())));
                    holder.buyCountText.setVisibility(View.VISIBLE);
                } else if (bean.getKillType() == 2) {
                    holder.buyCountText.setText(context.getString(StringRes2.surplus_msg, String.valueOf(bean.getKillNum())));
                    holder.buyCountText.setVisibility(View.VISIBLE);
                }
                //秒杀中
                if (!TextUtils.isEmpty(bean.getKillStatu())
                        && "1".equals(bean.getKillStatu())
                        && bean.getTimeVisible() == 1
                        && !TextUtils.isEmpty(bean.getCountDown())
                        && TextUtils.isDigitsOnly(bean.getCountDown())) {
                    if (!ListUtil.isEmpty(countDownPositions) && countDownPositions.contains(position)) {
                        // A zero countdown at full-bind time switches the row straight to its
                        // ended look instead of showing a timer.
                        if (Long.valueOf(bean.getCountDown()) > 0) {
                            holder.countDownText.setVisibility(View.VISIBLE);
                            CountdownFormatter.formatCountdown(Long.valueOf(bean.getCountDown()) * 1000, holder.countDownText, "");
                        } else {
                            //此时已秒杀结束
                            markSeckillEnded(holder, bean);
                        }
                    }
                } else {
                    //不是进行中先移除此倒计时position
                    if (!ListUtil.isEmpty(countDownPositions)
                            && countDownPositions.contains(position)) {
                        // The Integer cast removes the position value, not the element at that
                        // index.
                        countDownPositions.remove((Integer) position);
                    }
                    holder.countDownText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理秒杀结束时UI的样式的显示
     *
     * @param holder     ViewHolder
     * @param resultBean 数据源
     */
    public final void markSeckillEnded(@NonNull final SeckillCourseViewHolder holder, GetSecKillProductListsBean.ResultBean resultBean) {
        //清除jsonBean中的内容，替换为已结束
        if (resultBean != null) {
            //状态置为已结束
            resultBean.setVisible(0);
            // Writing "0" and "2" back into the bean makes a later full bind treat the item as
            // ended. The status switch then shows end_hint, and the countdown branch hides the
            // timer and drops the position.
            resultBean.setCountDown(String.valueOf(0));
            resultBean.setKillStatu(String.valueOf(2));
        }
        if (context != null) {
            if (holder.goButton != null) {
                // At the moment of expiry, the button shows mall_count_down_end, which differs
                // from the end_hint a later full bind shows for status "2".
                String endHint = context.getString(StringRes2.mall_count_down_end);
                holder.goButton.setText(endHint);
                holder.goButton.setBackground(context.getResources().getDrawable(DrawableRes2.bg_btn_no_seckill));
            }
            if (holder.countDownText != null) {
                holder.countDownText.setVisibility(View.GONE);
            }
        }

    }

    public final void toastStringResource(int stringRes) {
        // Calls from a background thread are dropped silently rather than posted to the main
        // thread.
        if (context != null && ThreadUtils.isMainThread()) {
            ToastUtil2.showToast(context, context.getString(stringRes));
        }

    }

    public final void toastText(String text) {
        if (context != null && ThreadUtils.isMainThread()
                && !TextUtils.isEmpty(text)) {
            ToastUtil2.showToast(context, text);

        }
    }

    /**
     * Holds the row's views, looked up once per holder from the seckill_course_item layout ids.
     */
    public static class SeckillCourseViewHolder extends BaseRecyclerViewHolder {
        public ConstraintLayout itemLayout;
        public TextView messageText;
        public RelativeSizeTextView priceText;
        public TextView beforePriceText;
        public TextView goButton;
        public SeckillImgItemView imageItem;
        public TextView dateText;
        public TextView buyCountText;
        public TextView countDownText;

        public SeckillCourseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(IdRes2.lin_seckill_item);
            messageText = itemView.findViewById(IdRes2.tv_seckill_msg);
            priceText = itemView.findViewById(IdRes2.tv_seckill_price);
            beforePriceText = itemView.findViewById(IdRes2.tv_seckill_before_price);
            goButton = itemView.findViewById(IdRes2.tv_go_seckill);
            imageItem = itemView.findViewById(IdRes2.seckill_img_item);
            dateText = itemView.findViewById(IdRes2.tv_seckill_date);
            buyCountText = itemView.findViewById(IdRes2.tv_buy_count);
            countDownText = itemView.findViewById(IdRes2.tv_count_down);
        }
    }
}
