/*
 * Stand-in (not part of the app) for LRecyclerView (com.github.jdsjlzx), which Maven Central does not
 * serve: a RecyclerView that asks its OnLoadMoreListener for the next page when the last item comes
 * into view, and whose refresh() calls the OnRefreshListener. The pull header's looks (arrow, progress
 * styles, footer texts and colours) are kept but not drawn.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int pageSize = 10;
    public int refreshProgressStyle, loadingMoreProgressStyle, arrowImageRes;
    public String loadingHint, noMoreHint, noNetworkHint;
    public int footerTextColor, footerHintColor, footerBackgroundColor;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /** Asks for the next page when the last item shows, loading more is on and no load is running. */
    void checkLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || noMore || loadingMore || refreshing) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1 && adapter.getItemCount() >= pageSize) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    /** Starts a refresh as a pull would. */
    public void refresh() {
        if (refreshListener != null && pullRefreshEnabled && !refreshing) {
            refreshing = true;
            noMore = false;
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends a refresh or a load; the page that came in had pageSize items at most. */
    public void refreshComplete(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
        refreshing = false;
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowImageRes = resId;
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetworkHint = noNetwork;
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerTextColor = indicatorColor;
        footerHintColor = hintColor;
        footerBackgroundColor = backgroundColor;
    }
}
