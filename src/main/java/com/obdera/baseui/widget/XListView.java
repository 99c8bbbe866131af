/*
 * Extends ListView with a pull-down refresh header and a load-more footer triggered by pulling up
 * or by a click. onTouchEvent turns finger movement, damped by 1.8, into the header's visible
 * height or the footer's bottom margin. On release past a threshold it calls
 * XListViewRefreshListener.onRefresh or onLoadMore, and a Scroller, applied frame by frame in
 * computeScroll, springs the header or footer back. The list registers itself as its own scroll
 * listener to track totalItemCount and forwards events to the caller's listener. Each list's last
 * refresh time is stored in shared preferences under a key built from setRefreshListener's
 * arguments.
 */
package com.obdera.baseui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import lib.common.ui.R;
import app.ui.dialog4.LoadMoreFooter;
import app.ui.dialog4.RefreshHeader;
import app.prefs2.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Suffix of the shared-preferences key for the last refresh time; setRefreshListener sets it
     * to "-1" followed by its key arguments.
     */
    private String cacheKey = "-1";
    /**
     * -1 means no previous pointer position is stored, so onTouchEvent takes the current raw Y as
     * its baseline.
     */
    private float lastY = -1;// save event y
    /**
     * Runs the spring-back of either the header's visible height or the footer's bottom margin;
     * computeScroll applies each step to whichever one scrollTarget selects.
     */
    private Scroller scroller;// used for scroll back
    /**
     * The caller's listener, stored here because the list itself stays registered with the
     * superclass.
     */
    private AbsListView.OnScrollListener scrollListener;// user's scroll listener
    // 顶部头部信息
    // the interface to trigger refresh and load more.
    private XListViewRefreshListener refreshListener;
    private RefreshHeader headerView;
    // header view content, use it to calculate the Header's height. And hide it
    // when disable pull refresh.
    private RelativeLayout headerContent;
    private TextView headerTime;
    /**
     * Stays 0 until the first layout measures headerContent. Pulling the header beyond this height
     * arms a refresh, and during a refresh the header settles back to it.
     */
    private int headerHeight;// header view's height
    private boolean pullRefreshEnabled = true;// pull refresh enabled
    private boolean refreshing = false;// is refreshing.
    private Long updatedAt;
    private SharedPreferences prefs;
    // 底部分页加载信息
    private LoadMoreFooter footView;// footer view
    private boolean pullLoadEnabled;// pull load enabled
    /**
     * Set by startLoadMore and cleared only by setPullLoadEnable(true). While it is set, pulling
     * no longer changes the footer state and a release does not start another load.
     */
    private boolean loadingMore;// is loadingMore
    private int scrollTarget;// 滚动目标 0表示头部; 1表示底部
    /**
     * Cached from onScroll, including the header and footer rows.
     */
    private int totalItemCount;
    private boolean footerAdded = false;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The first call comes from init through initEmptyAdapter, so the footer is added once,
        // before any caller's adapter is set.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footView);
        }
        super.setAdapter(adapter);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // 底部分页加载信息
        super.setOnScrollListener(this);
        // init header view
        headerView = new RefreshHeader(context);
        headerContent = (RelativeLayout) headerView
                .findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) headerView
                .findViewById(R.id.xlistview_header_time);
        // The header is added before any adapter is set. footView must also be created before
        // initEmptyAdapter runs, because that call's setAdapter adds it as the footer.
        addHeaderView(headerView);
        // 底部分页加载信息
        // init footer view
        footView = new LoadMoreFooter(context);
        // init header height
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Measures the inner content, whose size does not depend on the pulled
                        // visible height, then removes the listener so the measurement happens
                        // only once.
                        headerHeight = headerContent.getHeight();
                        getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
        prefs = PreferenceStore.getInstance().prefs;
        // 初始化空数据
        initEmptyAdapter();
    }

    public void initEmptyAdapter() {
        // An adapter with zero items lets the header and footer exist from construction; getView
        // is never reached because getCount returns 0.
        this.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }
        });
    }

    public TextView getUserTextView() {
        if (headerView == null) {
            return null;
        } else {
            return headerView.getUserInfoTextView();
        }
    }

    public boolean getRefreshState() {
        return refreshing;
    }

    public LoadMoreFooter getFootView() {
        return footView;
    }

    /**
     * set last refresh time
     *
     * @param time time
     */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    private void updateHeaderTime() {

        // 获取上次更新时间
        String timestr = "";
        // For example, setRefreshListener(l, "news", "7") makes cacheKey "-1news7", so the time is
        // read from "updated_at-1news7"; a value of -1 means nothing has been stored yet.
        updatedAt = prefs.getLong("updated_at" + cacheKey, -1);
        if (updatedAt == -1) {
            timestr = getResources().getString(
                    R.string.xlistview_not_updated_yet);
        } else {
            Date date = new Date(updatedAt);
            // Formats the stored epoch milliseconds in the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timestamp = sdf.format(date);
            timestr = timestamp;
        }

        headerTime.setText(timestr);// 显示时间
    }

    public void setRefreshListener(XListViewRefreshListener refreshListener,
                                   String... key) {
        this.refreshListener = refreshListener;
        String k = "-1";
        // With no key arguments the key stays "-1", so every list set up without keys shares one
        // stored refresh time.
        if (key != null && key.length > 0) {
            for (String str : key) {
                k += str;
            }
        }
        this.cacheKey = k;
    }

    /**
     * enable or disable pull refresh feature
     *
     * @param enable enable
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            // INVISIBLE keeps the content's layout size, so the measured headerHeight and the pull
            // thresholds are unaffected; pulling still changes the visible height.
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * enable or disable pull load more feature
     *
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footView.hideFooter();
            footView.setOnClickListener(null);
        } else {
            // Re-enabling clears loadingMore, the only place this class resets it, and returns the
            // footer to state 0.
            loadingMore = false;
            footView.showFooter();
            footView.setState(0);
            // both "pull up" and "click" will invoke load more.
            footView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click calls startLoadMore directly, without the pullLoadEnabled and
                    // loadingMore checks that the release path makes.
                    startLoadMore();
                }
            });
        }
    }

    /**
     * start refresh, show the refreshing header.
     */
    public void startRefresh() {
        // Shows the refreshing header without calling refreshListener.onRefresh. The header is
        // switched to wrap its content only when pull refresh is enabled and no refresh is already
        // running.
        if (pullRefreshEnabled && !refreshing) {
            headerView.setHeaderWrapContent();
        }
        updateHeaderTime();
        // Jumping to position 0 brings the header into view; resetHeaderHeight then shrinks it to
        // headerHeight if it is taller, and otherwise leaves it.
        setSelection(0);
        refreshing = true;
        headerView.setState(2);
        resetHeaderHeight();

    }

    /**
     * stop refresh, reset header view.
     */
    public void finishRefresh() {
        completeRefresh();
    }

    /**
     * stop refresh, reset header view.
     */
    public void completeRefresh() {
        // Only a running refresh is finished. The current time is saved under the cacheKey entry
        // for the next updateHeaderTime; commit writes synchronously on the calling thread.
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
            // 更新刷新时间
            prefs.edit()
                    .putLong("updated_at" + cacheKey, System.currentTimeMillis())
                    .commit();
        }
    }

    private void notifyScrollListener() {
        // Only listeners that implement XListViewHeaderScrollListener get onScrolled, and the view
        // they receive is this list.
        if (scrollListener instanceof XListViewHeaderScrollListener) {
            XListViewHeaderScrollListener xScrollListener = (XListViewHeaderScrollListener) scrollListener;
            xScrollListener.onScrolled(this);
        }
    }

    private void updateHeaderHeight(float delta) {
        // delta is the already damped finger movement; a positive value grows the header.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (pullRefreshEnabled && !refreshing) {
            // The state is 1 once the visible height passes headerHeight and 0 otherwise; during a
            // refresh it is left at 2.
            if (headerView.getVisiableHeight() > headerHeight) {
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
            // 更新时间
            updateHeaderTime();
        }
        // Keeps the list pinned at its top while the header height changes.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = headerView.getVisiableHeight();
        // A hidden header needs no animation, and during a refresh a header at or below
        // headerHeight is left as it is.
        if (height == 0)
            return;
        if (refreshing && height <= headerHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (refreshing && height > headerHeight) {
            finalHeight = headerHeight;
        }
        scrollTarget = 0;
        // For example, refreshing with height 300 and headerHeight 180 scrolls by -120 to 180,
        // while not refreshing with height 120 scrolls by -120 to 0; each animation lasts 400 ms.
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int height = footView.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !loadingMore) {
            // A bottom margin of 50 px is the load-more threshold, matching the check on release;
            // for example a margin of 40 plus a delta of 20 gives 60 and state 1.
            if (height > 50) {
                footView.setState(1);
            } else {
                footView.setState(0);
            }
        }
        // The margin changes even when pull load is off or a load is running; only the state
        // change is skipped.
        footView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footView.getBottomMargin();
        if (bottomMargin > 0) {
            scrollTarget = 1;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            invalidate();
        }
    }

    private void startLoadMore() {

        // The flag is set before onLoadMore runs, so a release during the callback does not start
        // a second load through the release path.
        loadingMore = true;
        footView.setState(2);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    public void setFootText(String footText) {
        footView.setFootText(footText);
    }

    public void setFootViewText(String text) {
        footView.setFootViewText(text);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Overrides the public setter so callers cannot replace this list as the superclass
        // listener; their listener is called from onScrollStateChanged and onScroll instead.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // onTouchEvent compares this count with getLastVisiblePosition to detect that the end of
        // the list is showing.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A move can arrive with no stored baseline, for example after the default branch has
        // reset it, so the current Y is used and the first delta is 0.
        if (lastY == -1) {
            lastY = event.getRawY();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a 90 px downward drag at the top adds 90 / 1.8 = 50 px to the
                // header. At the end of the list, a 90 px upward drag adds 90 / 1.8 = 50 px of
                // footer margin, which is not above 50 and keeps state 0.
                final float deltaY = event.getRawY() - lastY;
                lastY = event.getRawY();
                // The header branch takes priority whenever the first row is visible, even when
                // the last row is also visible, as in a short list.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(deltaY / 1.8f);
                    notifyScrollListener();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footView.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    updateFooterHeight(-deltaY / 1.8f);
                }
                break;
            default:
                // Any action other than down and move (up, cancel and others) ends the pull. A
                // header taller than headerHeight triggers onRefresh, a footer margin above 50
                // triggers load more, and whatever was pulled springs back.
                lastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh

                    if (pullRefreshEnabled && !refreshing
                            && headerView.getVisiableHeight() > headerHeight) {
                        refreshing = true;
                        headerView
                                .setState(2);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }

                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (pullLoadEnabled && !loadingMore && footView.getBottomMargin() > 50) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The event still reaches ListView, so normal scrolling and item clicks carry on.
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // One scroller serves both animations; starting one replaces the other, and
            // scrollTarget says which view receives the current value.
            if (scrollTarget == 0) {
                headerView.setVisiableHeight(scroller.getCurrY());
            } else {
                footView.setBottomMargin(scroller.getCurrY());
            }
            // Requests another frame so computeScroll keeps running until the scroller finishes.
            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    /**
     * A scroll listener that also receives onScrolled on each header drag step and on each
     * spring-back frame.
     */
    public static interface XListViewHeaderScrollListener extends
            OnScrollListener {
        /**
         * @param headerView the listView's header view
         */
        public void onScrolled(View headerView);
    }

    /**
     * onRefresh fires when a pulled header is released past headerHeight; onLoadMore fires from
     * startLoadMore on a pull-up release or a footer click.
     */
    public interface XListViewRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
