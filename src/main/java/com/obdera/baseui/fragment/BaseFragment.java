package com.obdera.baseui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;

/**
 * Base page fragment, the fragment form of BaseFragmentActivity: the page sits in a frame with a
 * title area on top (createStatusView) and a content area below, in which the error view
 * (createPrimaryView) and the loading view (createSecondaryView) lie above the page's layout,
 * hidden until shown.
 */
public abstract class BaseFragment extends Fragment {

    public Context context;
    /** The frame; kept for the fragment's whole life and reused when the view is created again. */
    public View rootView;
    public FrameLayout titleLayout;
    public FrameLayout contentLayout;
    public View contentView;
    public NavigationBarView titleBar;
    public TitleBarView primaryView;
    public HeaderTitleView secondaryView;
    /** Other names some pages read for primaryView (the error or empty view) and secondaryView (the loading view). */
    public TitleBarView errorView;
    public TitleBarView emptyView;
    public TitleBarView statusView;
    public HeaderTitleView loadingView;
    public SparseArray<View> viewCache = new SparseArray<>();

    /** The error view; null for none. */
    public abstract TitleBarView createPrimaryView();

    /** The loading view; null for none. */
    public abstract HeaderTitleView createSecondaryView();

    /** The title bar; null for none. */
    public abstract NavigationBarView createStatusView();

    /**
     * Builds the page once the frame exists: setContentLayout, then the page's own views.
     */
    public void onInitView(Bundle savedInstanceState) {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        if (rootView == null) {
            LinearLayout frame = new LinearLayout(context);
            frame.setOrientation(LinearLayout.VERTICAL);
            titleLayout = new FrameLayout(context);
            contentLayout = new FrameLayout(context);
            frame.addView(titleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            rootView = frame;
            titleBar = createStatusView();
            if (titleBar != null) {
                titleLayout.addView(titleBar.get_view());
            }
            primaryView = createPrimaryView();
            secondaryView = createSecondaryView();
            errorView = emptyView = statusView = primaryView;
            loadingView = secondaryView;
            onInitView(savedInstanceState);
            attachStateViews();
        }
        // A retained frame may still sit in the previous container.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Puts the page's layout into the content area; the state views stay above it.
     */
    public void setContentLayout(int layoutId) {
        contentView = getLayoutInflater().inflate(layoutId, contentLayout, false);
        contentLayout.addView(contentView, 0);
        attachStateViews();
    }

    public void setContentView(int layoutId) {
        setContentLayout(layoutId);
    }

    /**
     * Adds the error and loading views above the content, hidden, once.
     */
    public void attachStateViews() {
        if (primaryView != null && primaryView.get_view() != null && primaryView.get_view().getParent() == null) {
            primaryView.hideView();
            contentLayout.addView(primaryView.get_view());
        }
        if (secondaryView != null && secondaryView.get_view() != null && secondaryView.get_view().getParent() == null) {
            secondaryView.hideView();
            contentLayout.addView(secondaryView.get_view());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E findView(int id) {
        return rootView != null ? (E) rootView.findViewById(id) : null;
    }

    /**
     * Like findView, remembering each view found.
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E findViewCached(int id) {
        if (rootView == null) {
            return null;
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return (E) view;
    }

    public Context getFragmentContext() {
        return context != null ? context : getActivity();
    }

    public void showPrimaryView() {
        if (secondaryView != null) secondaryView.hideView();
        if (primaryView != null) primaryView.showView();
    }

    public void hidePrimaryView() {
        if (primaryView != null) primaryView.hideView();
    }

    public void showSecondaryView() {
        if (primaryView != null) primaryView.hideView();
        if (secondaryView != null) secondaryView.showView();
    }

    public void hideSecondaryView() {
        if (secondaryView != null) secondaryView.hideView();
    }

    public void showLoadingView() {
        showSecondaryView();
    }

    public void hideLoadingView() {
        hideSecondaryView();
    }

    public void showLoading() {
        showSecondaryView();
    }

    public void hideLoading() {
        hideSecondaryView();
    }

    /**
     * The error view with msg; showRetry shows its retry button.
     */
    public void showErrorView(String msg, boolean showRetry) {
        if (primaryView == null) {
            return;
        }
        if (showRetry) {
            primaryView.resetState();
        } else {
            primaryView.clearState();
        }
        if (msg != null && msg.length() > 0) {
            primaryView.setTitleText(msg);
        }
        primaryView.setBackVisible(showRetry);
        showPrimaryView();
    }

    public void showMessage(String msg, boolean showRetry) {
        showErrorView(msg, showRetry);
    }

    /**
     * The error view as the empty page: msg and no retry button.
     */
    public void showEmptyView(String msg) {
        showErrorView(msg, false);
    }
}
