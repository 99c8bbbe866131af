/*
 * Lists the requests held in the shared RequestStore, filters them by a search query, and opens
 * HttpCaptureDetailActivity for a tapped row. loadData binds the store's request list to the
 * adapter and registers a store listener, so each new capture triggers a redraw on the UI thread;
 * onDestroy removes that listener. A search replaces the adapter's data with a filtered list, and
 * an empty query restores the full list.
 */
package com.obdera.accmobile.httpcapture.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.accmobile.httpcapture.adapter.CaptureInterfaceItemAdapter;
import com.obdera.accmobile.httpcapture.base.BaseActivity;
import com.obdera.accmobile.httpcapture.widget.SearchView;

import capture.sdk.app.core.Ids;
import app.pad.base.module.login.Layouts;
import capture.sdk.app.core.model.HttpRecord;
import capture.sdk.app.core.store.RequestStore;
import app.exam.db.DbManager;
import track.util2.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class HttpCaptureListActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public CaptureInterfaceItemAdapter adapter;
    /**
     * The store's own list object, read in loadData.
     */
    public List<HttpRecord> allRequests;
    public List<HttpRecord> filteredRequests;
    public SearchView searchView;

    @Override
    public int getLayoutId() {
        return Layouts.activity_debug_list;
    }

    @Override
    public void initTitle() {
        getTitleView().setText(NetworkUtil.getNetInfo(this));
    }

    @Override
    public void initListeners() {
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new CaptureInterfaceItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HttpRecord record = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("methodKey", record.getMethod());
                // Uri.parse throws on null, so a null URL passes a null host instead.
                bundle.putString("hostKey", record.getUrl() == null ? null : Uri.parse(record.getUrl()).getHost());
                bundle.putString("urlKey", record.getUrl());
                bundle.putString("requestKey", record.getRequestBody());
                bundle.putString("responseKey", record.getResponseBody());
                launchWithExtras(bundle, HttpCaptureDetailActivity.class);
            }
        });
        searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSearch(String query) {
                // A fresh list for each search, so the previous filtered result is never mutated.
                filteredRequests = new ArrayList<>();
                if (TextUtils.isEmpty(query)) {
                    // An empty query shows the whole store list again.
                    filteredRequests = allRequests;
                } else {
                    // 先按 URL 匹配，没有结果再按 method 匹配
                    if (!DbManager.isEmpty(allRequests))
                        for (int i = 0; i < allRequests.size(); i++) {
                            HttpRecord request = allRequests.get(i);
                            if (request != null && request.getUrl().toLowerCase().contains(query.toLowerCase())) {
                                filteredRequests.add(request);
                            }
                        }
                    // Method matching runs only when no URL matched. For example, query "pos"
                    // finds nothing in URLs ending in /user/list but then matches method POST,
                    // while a query that hits any URL never checks methods.
                    if (DbManager.isEmpty(filteredRequests)) {
                        for (int i = 0; i < allRequests.size(); i++) {
                            HttpRecord request = allRequests.get(i);
                            // Both sides are lowercased, so the match ignores case.
                            if (request != null && !TextUtils.isEmpty(request.getMethod()) && request.getMethod().toLowerCase().contains(query.toLowerCase())) {
                                filteredRequests.add(request);
                            }
                        }
                    }
                }
                // The filtered list stays in the adapter until the next search; store updates only
                // redraw it.
                adapter.setData(filteredRequests);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChanged(String newText) {
            }

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    @Override
    public void initViews() {
        searchView = (SearchView) findViewById(Ids.search_view);
        recyclerView = (RecyclerView) findViewById(Ids.debugRecyclerView);
        filteredRequests = new ArrayList<>();
        adapter = new CaptureInterfaceItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void loadData() {
        allRequests = RequestStore.getInstance().requests;
        adapter.setData(allRequests);
        adapter.notifyDataSetChanged();
        // The redraw is posted to the UI thread, so the store can report from any thread. A null
        // record or a missing adapter skips the redraw.
        RequestStore.getInstance().setOnRequestListener(new RequestStore.OnRequestListener() {
            @Override
            public void onRequest(final HttpRecord request) {
                if (adapter != null) {
                    if (null == request) {
                        return;
                    }
                    HttpCaptureListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Redraws only when the store is empty, for example after the home screen cleared it, so
        // stale rows disappear.
        if (DbManager.isEmpty(RequestStore.getInstance().requests) && adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before destruction so the store no longer holds this activity through the
        // anonymous listener or calls into it.
        RequestStore.getInstance().setOnRequestListener(null);
        super.onDestroy();
    }

}
