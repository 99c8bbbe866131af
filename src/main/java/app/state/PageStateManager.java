/*
 * Owns one loading view and one error view for a page, both built hidden in the constructor.
 * showLoading and showError each show one view and hide the other, and the hide methods turn off
 * just one. The getters return the views typed as their base classes so the page can place them in
 * its layout.
 */
package app.state;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.base.widget.BaseErrorView;
import app.base.widget.HeaderTitleView;
import app.common.resource.ResourceUtils;
import app.drawable2.StringRes2;
import app.state.view.ErrorView;
import app.state.view.LoadingView;

/**
 * Description: 视图加载状态管理
 */
public class PageStateManager {

    public Context context;
    public LoadingView loadingView;
    public ErrorView errorView;

    public PageStateManager(Context context) {
        this.context = context;
        loadingView = new LoadingView(context);
        loadingView.hideView();
        errorView = new ErrorView(context);
        // Both views start hidden; neither appears until showLoading or showError is called.
        errorView.hideView();
    }

    public BaseErrorView getErrorView() {
        return errorView;
    }

    public HeaderTitleView getLoadingView() {
        return loadingView;
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.hideView();
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    public void setErrorClickListener(View.OnClickListener listener) {
        if (errorView != null) {
            errorView.setOnActionClickListener(listener);
        }
    }

    public void showError(String errorText, boolean showButton) {
        if (loadingView != null) {
            loadingView.hideView();
        }
        if (errorView != null) {
            // A null or empty message falls back to the app's generic load-failure string.
            if (TextUtils.isEmpty(errorText)) {
                errorText = ResourceUtils.getStringFromApp(StringRes2.home_load_failure);
            }
            errorView.setTitleText(errorText);
            // Removes any compound drawables left on the message text by an earlier state before
            // showing this error.
            errorView.clearMessageDrawables();
            // showButton shows the retry button when true and makes it invisible when false.
            errorView.setBackVisible(showButton);
            errorView.showView();
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.showView();
        }
        if (errorView != null) {
            errorView.hideView();
        }
    }
}
