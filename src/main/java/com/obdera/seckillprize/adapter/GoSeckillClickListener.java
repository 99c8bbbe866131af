/*
 * Handles taps on a seckill row's action button. When the tapped label matches the go_seckill_hint
 * string, it checks the row's product and activity ids and asks SeckillApi for the seckill status,
 * passing a KillStatusObserver built on this listener. routeToPurchase turns a SecKillBean into
 * navigation: an H5 page when the result carries a back URL, otherwise an add-to-cart call with
 * the product id. Every missing-value case ends in a missing_param toast shown through the
 * adapter.
 */
package com.obdera.seckillprize.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdera.seckillprize.entity.GetSecKillProductListsBean;
import com.obdera.seckillprize.entity.SecKillBean;
import com.obdera.seckillprize.router.ShopCartHelperService;

import nav.router.RouterManager;
import app.res.drawable.StringRes2;
import app.seckill.SeckillApi;

public class GoSeckillClickListener implements View.OnClickListener {
    public final SeckillCourseAdapter adapter;
    public final GetSecKillProductListsBean.ResultBean product;
    public GoSeckillClickListener(SeckillCourseAdapter adapter,
                                  GetSecKillProductListsBean.ResultBean resultBean){
        this.adapter = adapter;
        this.product = resultBean;
    }

    /**
     * 获取秒杀信息
     */
    public final void requestKillStatus() {
        // Any exception raised while starting the request is printed and swallowed, so the tap
        // then has no visible effect.
        try {
            if (product == null
                    || TextUtils.isEmpty(product.getProductId())
                    || TextUtils.isEmpty(product.getActId())) {
                SeckillCourseAdapter.showErrorResource(adapter, StringRes2.missing_param);
                return;
            }
            SeckillApi.obtainInstance().loadSecKillProduct(product.getProductId(), product.getActId(),new KillStatusObserver(GoSeckillClickListener.this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void routeToPurchase(SecKillBean secKillBean) {
        if (secKillBean == null) {
            SeckillCourseAdapter.showErrorResource(adapter, StringRes2.missing_param);
        } else {
            if (secKillBean.getResult() == null) {
                SeckillCourseAdapter.showErrorResource(adapter, StringRes2.missing_param);
            } else {
                // A non-empty back URL wins and opens the H5 page without checking the product id;
                // only an empty URL falls through to the cart path, which then requires a product
                // id.
                if (TextUtils.isEmpty(secKillBean.getResult().getBackUrl())) {
                    if (product == null
                            || TextUtils.isEmpty(product.getProductId())) {
                        SeckillCourseAdapter.showErrorResource(adapter, StringRes2.missing_param);
                    } else {
                        RouterManager.Companion.getInstance()
                                .getService(ShopCartHelperService.class)
                                .addToShopCart(SeckillCourseAdapter.cartContext(adapter), product.getProductId());
                    }
                } else {
                    RouterManager.Companion.getInstance()
                            .getPostcard("/com/cdel/accmobile/PubH5DetailAcitivty")
                            .withString("url", secKillBean.getResult().getBackUrl())
                            .navigate();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The label is the gate. Only the in-progress label set by the adapter starts a request,
        // so taps on not-started or ended labels do nothing; the context check guards the
        // getString call.
        if (v instanceof TextView) {
            if (SeckillCourseAdapter.clickContext(adapter) != null
                    && ((TextView) v).getText().toString().equals(SeckillCourseAdapter.clickTextContext(adapter).getString(StringRes2.go_seckill_hint))) {
                requestKillStatus();
            }
        }
    }
}
