/*
 * Adds request bookkeeping to BaseFragment: disposables passed to onRequest go into one lazily
 * created CompositeDisposable that is disposed in onDestroy. The three factory hooks supply
 * ErrorView, LoadingView and DefaultTitleBarView.
 */
package com.obdera.baselib.fragment;

import com.obdera.baseui.fragment.BaseFragment;

import app.network.request.ApiRequestObserver;
import app.core.common.widget.DefaultTitleBarView;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModelFragment extends BaseFragment implements ApiRequestObserver {
    public CompositeDisposable disposables;

    @Override
    public void onRequest(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void disposeSubscriptions() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            // Set to null so a request arriving after disposal gets a new composite, instead of
            // joining one that would dispose it at once.
            disposables = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
    }

    @Override
    public TitleBarView createPrimaryView() {
        return new ErrorView(getContext());
    }

    @Override
    public HeaderTitleView createSecondaryView() {
        return new LoadingView(getContext());
    }

    @Override
    public NavigationBarView createStatusView() {
        return new DefaultTitleBarView(getContext());
    }
}
