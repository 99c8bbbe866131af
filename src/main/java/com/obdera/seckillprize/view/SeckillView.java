/*
 * Loads one of two product lists, chosen by type 1 or 2, and shows it in a pull-to-refresh list
 * with a loading and error state view layered over it. getSeckillProductLists or
 * getRushBuyProductLists passes a request to handleRequest and then subscribeProducts, which
 * parses the JSON, refills products, rebuilds countdownPositions and creates or refreshes the
 * adapter. One second after a successful load a timer message resumes an ExposureTracker that is
 * given this view as its callback; onProgress then decrements each active countdown and redraws
 * the rows in the range it is given. Detaching from the window cancels the timer message, stops
 * the tracker and clears the subscriptions.
 */
package com.obdera.seckillprize.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.seckillprize.adapter.RushBuyCourseAdapter;
import com.obdera.seckillprize.adapter.SeckillCourseAdapter;
import com.obdera.seckillprize.entity.GetSecKillProductListsBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.callback.BaseCallback;
import app.callback.ProgressCallback;
import app.common.resource.ExposureTracker;
import app.common.resource.PageStateView;
import app.common.resource.ThreadUtils;
import app.core.component.res.IdRes;
import app.res3.LayoutRes2;
import app.res.drawable.StringRes2;
import app.seckill.SeckillApi;
import app.core.framework.util.MessageQueue2;
import track.util2.NetworkUtil;
import track.util.DensityUtils;
import app.common.util.ListUtils;
import app.util.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀专区 /// 限时秒杀 布局
 */

public class SeckillView extends RelativeLayout implements BaseCallback, ProgressCallback {
    /**
     * What value of the countdown message, the only one handleMessage acts on.
     */
    private static final int VIEW_TIMER = 10;

    public Context context;

    public PageStateView statusLayout;

    public LRecyclerView recyclerView;
    public LRecyclerViewAdapter adapter;

    public ExposureTracker dataLoader;
    public MessageQueue2 countdownTimer;

    public CompositeDisposable disposables;

    /**
     * 1 uses getSeckillProductLists and SeckillCourseAdapter, 2 uses getRushBuyProductLists and
     * RushBuyCourseAdapter; any other value makes handleRequest show a data error.
     */
    public int type;

    public String subjectId;

    public String groupId;

    public String scopeId;

    /**
     * Created once, then cleared and refilled in place on each load.
     */
    public List<GetSecKillProductListsBean.ResultBean> products;

    /**
     * Indexes into products of the items whose countdown is active; it is handed to the adapter
     * and rebuilt in place on each load.
     */
    public ArrayList<Integer> countdownPositions;

    public SeckillView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;

        View seckillRecyclerView = LayoutInflater.from(context).inflate(LayoutRes2.view_seckill, this);

        recyclerView = seckillRecyclerView.findViewById(IdRes.recycle_view_seckill);

        recyclerView.setLayoutManager(new DLLinearLayoutManager(this.context));

        recyclerView.setRefreshProgressStyle(2);

        initStatusLayout();

        if(countdownPositions == null ){
            countdownPositions = new ArrayList<>();
        }
        // messageCallback is a field initializer, and those run before the constructor body, so it
        // is already set when this line runs.
        countdownTimer = new MessageQueue2(messageCallback);

    }

    public void loadData() {
        if (dataLoader == null) {
            dataLoader = new ExposureTracker(this);
        }
        // The tracker is created lazily so it can be made again after onDetachedFromWindow drops
        // it; each timer tick calls this while countdowns exist.
        dataLoader.resume();
    }

    public final void initStatusLayout() {
        // Any exception while building the state view is printed and swallowed, which can leave
        // statusLayout only partly set up.
        try {
            statusLayout = new PageStateView(context);

            statusLayout.init();

            ViewGroup.LayoutParams loadLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Both overlays are added after the inflated list and fill the parent, so they lie on
            // top of it.
            if (statusLayout.getLoadingLayout() != null && statusLayout.getLoadingLayout().get_view() != null) {
                this.addView(statusLayout.getLoadingLayout().get_view(),
                        loadLayoutParams);
            }

            this.addView(statusLayout.getStateView(),
                    loadLayoutParams);
            if (context != null && statusLayout != null && statusLayout.getErrorLayout() != null) {
                if (statusLayout.getErrorLayout().getContentView() != null) {
                    // Margins of 20 dp top and 10 dp bottom are set only when the error content
                    // sits in a LinearLayout.
                    if (statusLayout.getErrorLayout().getContentView().getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getErrorLayout().getContentView().getLayoutParams();
                        layoutParams.setMargins(0, DensityUtils.dip2px(context, 20), 0, DensityUtils.dip2px(context, 10));
                        statusLayout.getErrorLayout().getContentView().setLayoutParams(layoutParams);
                    }
                }
            }
            if (statusLayout.getErrorLayout() != null && statusLayout.getErrorLayout().get_view() != null) {
                statusLayout.getErrorLayout().setRetryListener((view) -> {
                    this.onRetry(view);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is hidden only when this runs on the main thread, because Android views may be
     * changed only from that thread.
     */
    public final void showMessageRes(int msgRes, boolean isErr) {
        if (statusLayout != null) {
            statusLayout.hideLoading();
            statusLayout.showErrorLayout();
            if (context != null)
                statusLayout.setErrorMessage(context.getString(msgRes));
            if (statusLayout.getErrorLayout() != null)
                statusLayout.getErrorLayout().setErrorState(isErr);

            if (ThreadUtils.isMainThread()) {
                if (recyclerView != null)
                    recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as showMessageRes but with the text given directly; request errors pass their message
     * here, which may be null.
     */
    public final void showMessage(String msg, boolean isErr) {
        if (statusLayout != null) {
            statusLayout.hideLoading();
            statusLayout.showErrorLayout();
            if (context != null)
                statusLayout.setErrorMessage(msg);
            if (statusLayout.getErrorLayout() != null)
                statusLayout.getErrorLayout().setErrorState(isErr);

            if (ThreadUtils.isMainThread()) {
                if (recyclerView != null)
                    recyclerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Repeats the request for the current type and ends any refresh indicator; an exception from
     * refreshComplete is printed and ignored.
     */
    private void onRetry(View view) {
        if (1 == type) {
            getSeckillProductLists();
        } else if (2 == type) {
            getRushBuyProductLists();
        }
        if (recyclerView != null) {
            try {
                recyclerView.refreshComplete(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each tick resumes the tracker only while some item is counting down, then passes the list to
     * it; nothing here sends VIEW_TIMER again.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case VIEW_TIMER:

                if (!ListUtils.isEmpty(countdownPositions)) {
                    loadData();
                }

                if (dataLoader != null && recyclerView != null) {
                    dataLoader.updateVisibleRange(recyclerView);
                }

                return false;
        }
        return false;
    }

    public Handler.Callback messageCallback = this::handleMessage;

    /**
     * A null request or a type other than 1 or 2 shows the data error instead of subscribing.
     */
    public final void handleRequest(Observable observable) {
        if (observable == null) {
            showMessageRes(StringRes2.data_error_try_again, true);
            return;
        }

        if (1 == type || 2 == type) {
            subscribeProducts(observable);
        } else {
            showMessageRes(StringRes2.data_error_try_again, true);
        }

    }

    public final void subscribeProducts(Observable observable) {
        // The subscription is added to disposables so detaching cancels it; callbacks may arrive
        // on any thread the request uses, hence the main-thread checks before the list is touched.
        observable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                if (statusLayout != null) {
                    statusLayout.showLoading();
                    statusLayout.hideErrorLayout();
                }

                if (ThreadUtils.isMainThread()) {
                    if (recyclerView != null)
                        recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(String s) {
                try {
                    List<GetSecKillProductListsBean.ResultBean> resultBeanList = parseProducts(s);
                    // A null or empty result shows the empty-data message and leaves the old
                    // products and adapter unchanged.
                    if (ListUtils.isEmpty(resultBeanList)) {
                        showMessageRes(StringRes2.seckill_empty_data, true);
                        return;
                    }
                    if (products == null) {
                        products = new ArrayList<>();
                    }
                    products.clear();
                    products.addAll(resultBeanList);

                    // Indexes are rebuilt before the adapter is created or notified, so it reads
                    // countdown rows that match the new products.
                    updateCountdownList();

                    // The first successful load creates the adapter and installs pull-to-refresh
                    // with load-more off; later loads only notify it.
                    if (adapter == null) {
                        createAdapter();

                        recyclerView.setOnRefreshListener(() -> reload());
                        recyclerView.setLoadMoreEnabled(false);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (statusLayout != null) {
                        statusLayout.hideLoading();
                    }

                    if (ThreadUtils.isMainThread() && recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);

                        // The countdown tick starts one second after the data is shown, and only a
                        // main-thread delivery schedules it.
                        if(countdownTimer != null){
                            countdownTimer.sendEmptyMessageDelayed(VIEW_TIMER, 1000);
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessageRes(StringRes2.data_error_try_again, true);
                }
            }

            @Override
            public void onError(Throwable reason) {
                if (reason != null) {
                    showMessage(reason.getMessage(), true);
                }
            }

            @Override
            public void onComplete() {
            }

            // Repeats the request for the current type and ends the refresh indicator right after
            // sending it, without waiting for the response.
            private void reload() {
                if (1 == type) getSeckillProductLists();
                else if (2 == type) getRushBuyProductLists();
                recyclerView.refreshComplete(0);
            }
        });
    }

    /**
     * Returns null for an empty string or when the parser gives no bean; parser exceptions go to
     * the caller, whose catch shows a data error.
     */
    public final List<GetSecKillProductListsBean.ResultBean> parseProducts(String json) throws Exception {
        List<GetSecKillProductListsBean.ResultBean> resultBeans = null;
        if (!TextUtils.isEmpty(json)) {
            GetSecKillProductListsBean secKillPopListsBean = GsonHelper.getInstance().fromJson(
                    GetSecKillProductListsBean.class, json);
            if (secKillPopListsBean != null)
                resultBeans = secKillPopListsBean.getResult();
        }
        return resultBeans;
    }

    @Override
    public void onProgress(int firstPosition, int lastPosition) {
        /*
           如果需要处理 counter 类型滚动展示数字效果 在这里完成时间刷新
           可用ArrayList.contains(index)   ArrayList<Integer> 哪些Position位置的index 需要倒计时 就add 哪个
        */

        int position;

        // With no active countdowns the tracker is stopped, so updates end until a later timer
        // tick resumes it.
        if (ListUtils.isEmpty(countdownPositions)) {
            if (dataLoader != null) {
                dataLoader.stop();
            }
            return;
        }

        if (ListUtils.isEmpty(products)) {
            return;
        }

        // 更新 倒计时 条目数据---------
        for (Integer index : countdownPositions) {
            if (ListUtils.isValidIndex(products, index)) {
                GetSecKillProductListsBean.ResultBean item = products.get(index);
                if (isCountingDown(item)) {
                    // Subtracts one per call, for example "120" becomes "119"; isCountingDown
                    // rejects empty, non-digit and zero values, so parsing cannot fail and the
                    // count stops at 0.
                    item.setCountDown(String.valueOf(Long.valueOf(item.getCountDown()) - 1));
                }
            }
        }
        // 那些改变了视图（倒计时） 自行更新视图-------
        for (int i = firstPosition; i <= lastPosition; i++) {
            if (countdownPositions.contains(i)) {
                position = adapter.getAdapterPosition(false, i);
                adapter.notifyItemChanged(position, i);
            }
        }
    }

    public void getSeckillProductLists() {
        // When offline, the no-network message is shown and no request is made.
        if (!NetworkUtil.isConnected(context)) {
            showMessageRes(StringRes2.no_net, true);
            return;
        }
        handleRequest(SeckillApi.obtainInstance().getSecKillProductLists(subjectId, groupId));
    }

    public void getRushBuyProductLists() {
        if (!NetworkUtil.isConnected(context)) {
            showMessageRes(StringRes2.no_net, true);
            return;
        }

        handleRequest(SeckillApi.obtainInstance().getSecKillPopLists(subjectId, groupId, scopeId));
    }

    /**
     * The composite is made lazily; clear on detach disposes the current subscriptions but leaves
     * it usable for later ones.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdownTimer != null) {
            countdownTimer.removeMessages(VIEW_TIMER);
        }
        if (dataLoader != null) {
            dataLoader.stop();
            // Dropping the tracker lets loadData create a new one if the view is attached again.
            dataLoader = null;
        }
        if (disposables != null) {
            disposables.clear();
        }
    }

    public final void createAdapter() {

        RushBuyCourseAdapter rushBuyCourseAdapter = null;
        SeckillCourseAdapter seckillCourseAdapter = null;

        // Without a context or list view no adapter is set, so adapter stays null and the next
        // load takes the creation path again.
        if (context == null || recyclerView == null)
            return;

        if (1 == type) {
            seckillCourseAdapter = new SeckillCourseAdapter(context, products);

            seckillCourseAdapter.setListenerAndCountDowns(this, countdownPositions);

            adapter = new LRecyclerViewAdapter(seckillCourseAdapter);

            recyclerView.setAdapter(adapter);

        } else if (2 == type) {
            rushBuyCourseAdapter = new RushBuyCourseAdapter(context, products);
            rushBuyCourseAdapter.bindCallbacks( this, countdownPositions);

            adapter = new LRecyclerViewAdapter(rushBuyCourseAdapter);

            recyclerView.setAdapter(adapter);
        }
        // Every scroll passes the list to the tracker while one exists, the same call each timer
        // tick makes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (dataLoader != null) {
                    dataLoader.updateVisibleRange(rv);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * An item counts down only when getTimeVisible is 1 and its countdown is a positive all-digit
     * string such as "30"; "", "0" and "-5" all fail.
     */
    public final boolean isCountingDown(GetSecKillProductListsBean.ResultBean item) {
        return item != null &&
                item.getTimeVisible() == 1 &&
                !TextUtils.isEmpty(item.getCountDown()) &&
                TextUtils.isDigitsOnly(item.getCountDown()) &&
                Long.valueOf(item.getCountDown()) > 0;
    }

    /**
     * The list is cleared and refilled rather than replaced, keeping the same object that was
     * handed to the adapter.
     */
    public final void updateCountdownList() {
        if (!ListUtils.isEmpty(countdownPositions)) {
            countdownPositions.clear();
        }
        if (!ListUtils.isEmpty(products)) {
            for (int i = 0; i < products.size(); i++) {
                if (isCountingDown(products.get(i))) {  // 如果满足条件才展示 倒计时组件
                    countdownPositions.add(i);
                }
            }
        }
    }
}
