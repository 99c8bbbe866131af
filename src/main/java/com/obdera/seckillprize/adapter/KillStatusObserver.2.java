package com.obdera.seckillprize.adapter;

import android.text.TextUtils;

import com.obdera.seckillprize.entity.SecKillBean;

import app.core.framework.util.ToastUtil2;
import app.util.GsonHelper;
import app.res.drawable.StringRes2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the live status check after a click. Server codes map as follows: "1" is in progress,
 * "2" ended, "3" sold out, "5" already bought. Other codes, a null result or an empty status show
 * nothing.
 */
public class KillStatusObserver implements Observer<String> {
    private final GoSeckillClickListener clickListener;

    public KillStatusObserver(GoSeckillClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Every request error gets the same treatment: its message is shown as is.
        if (e != null) {
            //网络请求错误，提示网络请求错误即可,不区分秒杀的错误
            SeckillCourseAdapter.showErrorText(clickListener.adapter, e.getMessage());
        }

    }

    @Override
    public void onNext(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            // An empty body is reported as a retry-later message, not a parse error.
            SeckillCourseAdapter.showErrorResource(clickListener.adapter, StringRes2.please_try_again_later);
        } else {
            try {
                SecKillBean secKillBean = GsonHelper.getInstance().fromJson2(SecKillBean.class, jsonData);
                if (secKillBean != null
                        && secKillBean.getResult() != null && !TextUtils.isEmpty(secKillBean.getResult().getKillStatu())) {
                    String killStatu = secKillBean.getResult().getKillStatu();
                    int status = -1;
                    switch (killStatu) {
                        //进行中
                        case "1":
                            status = 0;
                            break;
                        //已经结束
                        case "2":
                            status = 1;
                            break;
                        //来晚一步，秒完
                        case "3":
                            status = 2;
                            break;
                        case "5":
                            status = 3;
                            break;
                        default:
                            break;
                    }
                    switch (status) {
                        case 0:
                            clickListener.routeToPurchase(secKillBean);
                            //结果的status=1，表示进行中，则跳转到产品购买页面(getBackUrl())
                            break;
                        case 1:
                            if (clickListener.product != null) {
                                // Setting timeVisible to 0 stops both the payload tick and the
                                // full bind from showing a countdown for this bean.
                                clickListener.product.setKillStatu(killStatu);
                                if (1 == clickListener.product.getTimeVisible()) {
                                    clickListener.product.setTimeVisible(0);
                                    clickListener.product.setCountDown(String.valueOf(0));
                                }

                            }
                            SeckillCourseAdapter.showErrorResource(clickListener.adapter, StringRes2.goods_has_end);
                            //结果的status=2，表示已结束
                            //刷新列表
                            clickListener.adapter.notifyDataSetChanged();
                            break;
                        case 2:
                            // Only the status changes here. bindItemView still hides the countdown
                            // and drops its position, because the status is no longer "1".
                            clickListener.product.setKillStatu(killStatu);
                            SeckillCourseAdapter.showErrorResource(clickListener.adapter, StringRes2.seckill_end_hint);
                            clickListener.adapter.notifyDataSetChanged();
                            //结果的status=3，表示来晚了，秒完
                            break;
                        // Already bought: only a toast, and the list is not refreshed.
                        case 3:
                            //结果的status=5，表示已购买
                            if (SeckillCourseAdapter.observerContext(clickListener.adapter) != null) {
                                ToastUtil2.showToast(SeckillCourseAdapter.observerToastContext(clickListener.adapter),
                                        SeckillCourseAdapter.observerResourceContext(clickListener.adapter).getString(StringRes2.purchased_hint));
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                //解析错误情况
                SeckillCourseAdapter.showErrorResource(clickListener.adapter, StringRes2.data_error);

            }

        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
