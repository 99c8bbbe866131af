package com.obdera.seckillprize.adapter;

import android.text.TextUtils;

import com.obdera.seckillprize.entity.SecKillBean;

import app.util.GsonHelper;
import app.base.seckill.R;
import app.core.framework.util.ToastUtil2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 功能：主要是处理秒杀抢购事件
 */
public class KillStatusObserver implements Observer<String> {
    /**
     * One observer per request, tied to the clicked row's listener.
     */
    public final SeckillClickListener clickListener;

    public KillStatusObserver(SeckillClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String bean) {

        // An empty response asks the user to retry. A response that parses but has no status
        // returns silently.
        if (TextUtils.isEmpty(bean)) {
            RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.please_try_again_later);
            return;
        }

        try {
            SecKillBean killBean = GsonHelper.getInstance().fromJson2(SecKillBean.class, bean);
            if (killBean == null ||
                    killBean.getResult() == null ||
                    TextUtils.isEmpty(killBean.getResult().getKillStatu())) return;

            //1：秒杀开始,2：商品已结束,3：秒杀已结束,5：已存在订单
            String killStatus = killBean.getResult().getKillStatu();
            switch (killStatus) {
                case "1":
                    SeckillClickListener.dispatchResult(clickListener, killBean);
                    break;
                case "2":
                    if (clickListener.product != null) {
                        // The status is written back to the row item, so the next bind shows the
                        // ended button.
                        clickListener.product.setKillStatu(killStatus);

                        // 商品已经结束
                        if (1 == clickListener.product.getTimeVisible()) {
                            // Clearing timeVisible and countDown keeps the countdown from being
                            // shown again for this row.
                            clickListener.product.setTimeVisible(0);
                            clickListener.product.setCountDown(String.valueOf(0));
                        }
                    }
                    RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.goods_has_end);
                    // A full rebind is needed because the changed item may sit at any position.
                    clickListener.adapter.notifyDataSetChanged();
                    break;
                case "3":
                    // 秒杀已结束
                    // 修改product结束标志
                    clickListener.product.setKillStatu(killStatus);
                    RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.seckill_end_hint);
                    clickListener.adapter.notifyDataSetChanged();
                    break;
                case "5":
                    //秒杀渠道，提示用户已经存在订单，
                    if (RushBuyCourseAdapter.contextForCheck(clickListener.adapter) != null) {
                        ToastUtil2.showToast(RushBuyCourseAdapter.contextForToast(clickListener.adapter),
                                RushBuyCourseAdapter.contextForResources(clickListener.adapter).getString(R.string.purchased_hint));
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures show the same hint as a network error.
            RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.data_error);
        }
    }

    @Override
    public void onError(Throwable e) {
        // showHint drops the toast unless this runs on the main thread.
        RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.data_error);
    }

    @Override
    public void onComplete() {

    }

}
