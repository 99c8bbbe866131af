/*
 * Stand-in (not part of the app) for LRecyclerView's (com.github.jdsjlzx, not served by Maven
 * Central) load-more listener.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
