/*
 * Turns the raw JSON reply of a seckill status request into feedback for the row listener that
 * started it. Each constructor fills one of the two listener fields and leaves the other null.
 * onNext and onError check goClickListener first and hand off to the onGoSeckill methods;
 * otherwise they act through clickListener and its RushBuyCourseAdapter. On both paths the string
 * is parsed into a SecKillBean, and then status "1" opens the purchase, "2" and "3" mark the row's
 * product as ended and refresh the list, and "5" toasts that an order already exists. Parse
 * failures show a data_error hint instead of escaping the observer.
 */
package com.obdera.seckillprize.adapter;

import android.text.TextUtils;

import com.obdera.seckillprize.entity.SecKillBean;

import app.util.GsonHelper;
import app.base.seckill.R;
import app.res.drawable.StringRes2;
import app.core.framework.util.ToastUtil2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 功能：主要是处理秒杀抢购事件
 */
public class KillStatusObserver implements Observer<String> {
    /**
     * While goClickListener is non-null, every callback returns through the go branch before
     * reaching this field, so it is read only when the SeckillClickListener constructor was used.
     */
    public final SeckillClickListener clickListener;
    /**
     * Set instead of clickListener when the request comes from a GoSeckillClickListener row.
     */
    public final GoSeckillClickListener goClickListener;

    public KillStatusObserver(SeckillClickListener clickListener) {
        this.clickListener = clickListener;
        this.goClickListener = null;
    }

    public KillStatusObserver(GoSeckillClickListener clickListener) {
        this.clickListener = null;
        this.goClickListener = clickListener;
    }

    /**
     * The Disposable is not stored, so nothing here can cancel the pending request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String bean) {
        // The go branch has its own status mapping and error text resources, so it returns before
        // any use of clickListener.
        if (goClickListener != null) {
            onGoSeckillNext(bean);
            return;
        }

        // An empty body asks the user to retry. A body that parses but has no result or status is
        // ignored without a message.
        if (TextUtils.isEmpty(bean)) {
            RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.please_try_again_later);
            return;
        }

        try {
            // fromJson2 takes the target class first and the JSON second. Any exception from
            // parsing or from the branches below reaches the catch and shows data_error.
            SecKillBean killBean = GsonHelper.getInstance().fromJson2(SecKillBean.class, bean);
            if (killBean == null ||
                    killBean.getResult() == null ||
                    TextUtils.isEmpty(killBean.getResult().getKillStatu())) return;

            //1：秒杀开始,2：商品已结束,3：秒杀已结束,5：已存在订单
            String killStatus = killBean.getResult().getKillStatu();
            // A status outside "1", "2", "3" and "5", such as "0", matches no case and leaves the
            // row unchanged.
            switch (killStatus) {
                case "1":
                    // The sale is open, so the parsed bean goes back to the listener, which opens
                    // the returned URL or adds the product to the cart.
                    SeckillClickListener.dispatchResult(clickListener, killBean);
                    break;
                case "2":
                    // Writing killStatu "2" makes the next full bind draw the ended button and
                    // drop the row from countDownPositions. Zeroing timeVisible and countDown also
                    // stops a payload bind from redrawing the timer.
                    if (clickListener.product != null) {
                        clickListener.product.setKillStatu(killStatus);

                        // 商品已经结束
                        if (1 == clickListener.product.getTimeVisible()) {
                            clickListener.product.setTimeVisible(0);
                            clickListener.product.setCountDown(String.valueOf(0));
                        }
                    }
                    RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.goods_has_end);
                    // Rebinds every row so the button text matches the new status.
                    clickListener.adapter.notifyDataSetChanged();
                    break;
                // Only the status is rewritten here. After the refresh, the button shows the
                // seckill_end text that bindItemView uses for status "3".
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
            // The same generic hint covers malformed JSON and failures inside the status branches.
            RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.data_error);
        }
    }

    @Override
    public void onError(Throwable e) {
        // On the adapter path any stream error shows data_error. The go path shows the throwable's
        // own message instead.
        if (goClickListener != null) {
            onGoSeckillError(e);
            return;
        }
        RushBuyCourseAdapter.showHint(clickListener.adapter, R.string.data_error);
    }

    @Override
    public void onComplete() {

    }

    /**
     * The status check of a GoSeckillClickListener row (SeckillCourseAdapter). Server codes map as
     * follows: "1" is in progress, "2" ended, "3" sold out, "5" already bought. Other codes, a null
     * result or an empty status show nothing.
     */
    public final void onGoSeckillNext(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            SeckillCourseAdapter.showErrorResource(goClickListener.adapter, StringRes2.please_try_again_later);
        } else {
            try {
                SecKillBean secKillBean = GsonHelper.getInstance().fromJson2(SecKillBean.class, jsonData);
                if (secKillBean != null
                        && secKillBean.getResult() != null && !TextUtils.isEmpty(secKillBean.getResult().getKillStatu())) {
                    String killStatu = secKillBean.getResult().getKillStatu();
                    // Server codes are first mapped to 0–3, with -1 for anything else, and the
                    // second switch acts on that index. For example, "3" becomes 2, which marks
                    // the product sold out, while -1 falls to default and does nothing.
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
                            // Status "1": the parsed bean is passed on so the row listener can
                            // open the purchase.
                            goClickListener.routeToPurchase(secKillBean);
                            //结果的status=1，表示进行中，则跳转到产品购买页面(getBackUrl())
                            break;
                        case 1:
                            // As on the adapter path, the countdown is cleared only when it is
                            // visible, so a later payload bind will not redraw it.
                            if (goClickListener.product != null) {
                                goClickListener.product.setKillStatu(killStatu);
                                if (1 == goClickListener.product.getTimeVisible()) {
                                    goClickListener.product.setTimeVisible(0);
                                    goClickListener.product.setCountDown(String.valueOf(0));
                                }

                            }
                            SeckillCourseAdapter.showErrorResource(goClickListener.adapter, StringRes2.goods_has_end);
                            //结果的status=2，表示已结束
                            //刷新列表
                            goClickListener.adapter.notifyDataSetChanged();
                            break;
                        case 2:
                            goClickListener.product.setKillStatu(killStatu);
                            SeckillCourseAdapter.showErrorResource(goClickListener.adapter, StringRes2.seckill_end_hint);
                            goClickListener.adapter.notifyDataSetChanged();
                            //结果的status=3，表示来晚了，秒完
                            break;
                        case 3:
                            //结果的status=5，表示已购买
                            if (SeckillCourseAdapter.observerContext(goClickListener.adapter) != null) {
                                ToastUtil2.showToast(SeckillCourseAdapter.observerToastContext(goClickListener.adapter),
                                        SeckillCourseAdapter.observerResourceContext(goClickListener.adapter).getString(StringRes2.purchased_hint));
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                //解析错误情况
                SeckillCourseAdapter.showErrorResource(goClickListener.adapter, StringRes2.data_error);

            }

        }
    }

    public final void onGoSeckillError(Throwable e) {
        // A null throwable shows nothing. Otherwise its raw message is shown, without
        // distinguishing the kind of failure.
        if (e != null) {
            //网络请求错误，提示网络请求错误即可,不区分秒杀的错误
            SeckillCourseAdapter.showErrorText(goClickListener.adapter, e.getMessage());
        }

    }
}
