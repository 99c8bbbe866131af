package com.obdera.baselib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.base.widget.HeaderTitleView;
import app.base.widget.TitleBarView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Lazy-loading fragment that keeps one rootView for its whole life and calls lazyLoad at most once
 * per load cycle. Visibility comes either from setUserVisibleHint, when hosted in a pager, or from
 * onResume and onHiddenChanged, when shown or hidden.
 */
public abstract class BaseHomeLazyFragment extends Fragment {
    public Context context;

    public TitleBarView primaryView;
    public HeaderTitleView secondaryView;

    public SparseArray<View> viewCache;
    public View rootView;

    public CompositeDisposable disposables;

    public boolean isVisibleToUser = false;
    public boolean isViewCreated = false;
    public boolean needsLoad = true;
    /**
     * Once setUserVisibleHint has been called, onResume and onHiddenChanged no longer touch
     * isVisibleToUser, so the two visibility sources never overwrite each other.
     */
    public boolean hintReceived = false;

    /**
     * Creates the primary and secondary state views and hides them.
     */
    public void setupViews() {
        primaryView = createPrimaryView();
        secondaryView = createSecondaryView();

        if (primaryView != null)
            primaryView.hideView();
        if (secondaryView != null)
            secondaryView.hideView();
    }

    public HeaderTitleView createSecondaryView() {
        return new LoadingView(getContext());
    }

    public TitleBarView createPrimaryView() {
        return new ErrorView(getContext());
    }

    /**
     * This method should be used to add views to rootView
     */
    public void attachPrimaryView() {
        // A view that already has a parent cannot be added again, so repeated show calls attach it
        // only once.
        if (primaryView != null && primaryView.get_view().getParent() == null)
            ((ViewGroup) rootView).addView(primaryView.get_view());
    }

    /**
     * This method should be used to add views to rootView
     */
    public void attachSecondaryView() {
        if (secondaryView.get_view().getParent() == null)
            ((ViewGroup) rootView).addView(secondaryView.get_view());
    }

    /**
     * Finds a view inside rootView and caches it.
     *
     * @param id is the id of view you want to find
     * @param <E> is the type of the view you want to find
     * @return view you want, return null if no rootView
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E findViewCached(int id) {
        if (rootView != null) {
            // A null lookup result is stored but reads back as a miss, so ids not found are
            // searched again on every call.
            View view = viewCache.get(id);
            if (view == null) {
                view = rootView.findViewById(id);
                viewCache.put(id, view);
            }
            return (E) view;
        }
        return null;
    }

    /**
     * Please implement your initializations here.
     */
    public abstract void initView();

    /**
     * initialize your UI components with data here.
     */
    public abstract void initData();

    /**
     * Your XML layout Id.
     *
     * @return this page's XML layout Id
     */
    public abstract int getLayoutId();

    /**
     * Loads the page's data once it is visible and its view is created.
     */
    public abstract void lazyLoad();

    public void hidePrimaryView() {
        if (primaryView != null)
            primaryView.hideView();
    }

    public void showPrimaryView() {
        attachPrimaryView();
        if (secondaryView != null)
            secondaryView.hideView();

        if (primaryView != null)
            primaryView.showView();
    }

    public void hideSecondaryView() {
        if (secondaryView != null)
            secondaryView.hideView();
    }

    public void showSecondaryView() {
        attachSecondaryView();
        if (secondaryView != null)
            secondaryView.showView();

        if (primaryView != null)
            primaryView.hideView();
    }

    /**
     * Inflates the layout once and reuses it on later calls.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        context = getContext();

        // The layout is inflated only on the first call. initView, setupViews and initData then
        // run once per instance, and initData runs after both the layout and the state views
        // exist.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            viewCache = new SparseArray<>();
            initView();
            setupViews();
            initData();
        }

        // A retained rootView may still sit in the previous container. Detaining it here is needed
        // because the framework cannot add a view that already has a parent.
        ViewParent p = rootView.getParent();
        if (p != null)
            ((ViewGroup) p).removeView(rootView);
        isViewCreated = true;
        loadDataIfReady();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This class never creates disposables, so only a container set elsewhere is disposed.
        if (disposables != null)
            disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The pager hint owns visibility once received, so resume must not mark the page visible.
        if (hintReceived)
            return;

        if (!isHidden()) {
            isVisibleToUser = true;
            loadDataIfReady();
        } else {
            isVisibleToUser = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        hintReceived = true;

        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadDataIfReady();
        } else {
            this.isVisibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hintReceived)
            return;

        // The page counts as visible only when it is both shown and resumed; showing it while
        // paused does not trigger a load.
        if (!hidden && isResumed()) {
            this.isVisibleToUser = true;
            loadDataIfReady();
        } else {
            this.isVisibleToUser = false;
        }
    }

    /**
     * Loads data only once, when the page is visible and its view is created.
     */
    public final void loadDataIfReady() {
        // needsLoad is cleared only after lazyLoad returns. If lazyLoad throws, the next
        // visibility or view event tries again.
        if (needsLoad && isVisibleToUser && isViewCreated) {
            lazyLoad();
            needsLoad = false;
        }
    }

    /**
     * Resets the lazy-load state so data is loaded again.
     */
    public void resetLazyState() {
        // Clearing isViewCreated makes the next load wait for onCreateView, even while the page is
        // visible.
        this.isViewCreated = false;
        this.needsLoad = true;
    }
}
