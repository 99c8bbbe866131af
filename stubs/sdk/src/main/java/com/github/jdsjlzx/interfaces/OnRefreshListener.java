/*
 * Stand-in (not part of the app) for LRecyclerView's (com.github.jdsjlzx, not served by Maven
 * Central) pull-to-refresh listener.
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
