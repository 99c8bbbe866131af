package com.obdera.baseui.fragment;

import android.os.Bundle;

/**
 * BaseFragment that builds its page in onCreateContent and loads its data in lazyLoad, once, when
 * the page is both created and visible: visible comes from setUserVisibleHint when hosted in a
 * pager, else from onResume and onHiddenChanged.
 */
public abstract class LazyFragment extends BaseFragment {

    public boolean isVisibleToUser = false;
    public boolean isViewCreated = false;
    public boolean needsLoad = true;
    /** Once the pager's hint arrived, resume and hide no longer decide visibility. */
    public boolean hintReceived = false;

    /**
     * Builds the page: setContentLayout and the page's views.
     */
    public void onCreateContent(Bundle savedInstanceState) {
    }

    /**
     * Loads the page's data, the first time it is visible.
     */
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        onCreateContent(savedInstanceState);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        loadDataIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hintReceived) {
            return;
        }
        isVisibleToUser = !isHidden();
        loadDataIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        hintReceived = true;
        this.isVisibleToUser = isVisibleToUser;
        loadDataIfReady();
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hintReceived) {
            return;
        }
        isVisibleToUser = !hidden && isResumed();
        loadDataIfReady();
    }

    public final void loadDataIfReady() {
        if (needsLoad && isVisibleToUser && isViewCreated) {
            lazyLoad();
            needsLoad = false;
        }
    }

    /**
     * Loads the data again the next time the page is visible.
     */
    public void resetLazyState() {
        needsLoad = true;
    }
}
