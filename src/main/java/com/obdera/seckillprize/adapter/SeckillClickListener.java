/*
 * Handles a tap on a row's seckill button. Only when the button shows the go-seckill text does it
 * request the product's current kill status, with a KillStatusObserver built on this listener.
 * When that observer sees status "1", it calls dispatchResult, and openProduct then either opens
 * the returned backUrl in an H5 page or, if there is none, adds the product to the shopping cart.
 * The adapter and product are fixed for the row at bind time, so the observer's status changes
 * land on that same product object.
 */
package com.obdera.seckillprize.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdera.seckillprize.entity.GetSecKillProductListsBean;
import com.obdera.seckillprize.entity.SecKillBean;
import com.obdera.seckillprize.router.ShopCartHelperService;

import nav.router.RouterManager;
import app.base.seckill.R;
import app.seckill.SeckillApi;

/**
 * 功能：主要是处理秒杀抢购事件
 */
public class SeckillClickListener implements View.OnClickListener {

    public final RushBuyCourseAdapter adapter;
    public final GetSecKillProductListsBean.ResultBean product;

    public SeckillClickListener(RushBuyCourseAdapter adapter, GetSecKillProductListsBean.ResultBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    public static void dispatchResult(SeckillClickListener clickListener, SecKillBean killBean) {
        clickListener.openProduct(killBean);
    }

    @Override
    public void onClick(View v) {
        // The button's current text decides whether the tap acts. Not-started and ended buttons
        // carry other texts, so taps on them do nothing.
        if (!(v instanceof TextView) ||
                RushBuyCourseAdapter.contextForClick(adapter) == null) return;
        TextView clickTextView = (TextView) v;
        String goBuyTrack = clickTextView.getText().toString();
        String goSeckillHint = RushBuyCourseAdapter.contextForHint(adapter).getString(R.string.go_seckill_hint);
        if (goBuyTrack.equals(goSeckillHint)) {
            //请求网络获取秒杀的地址，并且跳转
            queryKillStatus();
        }
    }

    /**
     * The status request needs both productId and actId. If either is missing, missing_param is
     * shown and no request is sent.
     */
    public final void queryKillStatus() {
        try {
            if (product == null ||
                    TextUtils.isEmpty(product.getProductId())
                    || TextUtils.isEmpty(product.getActId())) {
                RushBuyCourseAdapter.showHint(adapter, R.string.missing_param);
                return;
            }
            SeckillApi.obtainInstance().loadSecKillProduct(product.getProductId(),
                    product.getActId(),
                    new KillStatusObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty backUrl takes priority over the cart. The cart path also needs a productId.
     */
    public final void openProduct(SecKillBean seckillBean) {
        if (seckillBean == null) {
            RushBuyCourseAdapter.showHint(adapter, R.string.missing_param);
            return;
        }

        if (seckillBean.getResult() == null) {
            RushBuyCourseAdapter.showHint(adapter, R.string.missing_param);
            return;
        }

        // 跳转到h5
        if (!TextUtils.isEmpty(seckillBean.getResult().getBackUrl())) {
            RouterManager.Companion.getInstance()
                    .getPostcard("/com/cdel/accmobile/PubH5DetailAcitivty")
                    .withString("url", seckillBean.getResult().getBackUrl())
                    .navigate();
        } else {
            if (product == null ||
                    TextUtils.isEmpty(product.getProductId())) {
                RushBuyCourseAdapter.showHint(adapter, R.string.missing_param);
                return;
            }
            // 添加到购物车
            ShopCartHelperService cartHelperService = RouterManager.Companion.getInstance()
                    .getService(ShopCartHelperService.class);

            // The cart service is looked up through the router on each call and receives the
            // adapter's context with the product id.
            cartHelperService.addToShopCart(RushBuyCourseAdapter.contextForCart(adapter),
                    product.getProductId());
        }

    }
}
