/*
 * Provides the same request bookkeeping as BaseModelFragment on top of LazyFragment, plus
 * findViewCached over the inherited rootView. Disposables from onRequest are gathered into one
 * CompositeDisposable and disposed in onDestroy. The create hooks supply ErrorView, LoadingView
 * and DefaultTitleBarView.
 */
package com.obdera.baselib.fragment;

import android.util.SparseArray;
import android.view.View;

import com.obdera.baseui.fragment.LazyFragment;

import app.network.request.ApiRequestObserver;
import app.core.common.widget.DefaultTitleBarView;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModelLazyFragment extends LazyFragment implements ApiRequestObserver {
    public CompositeDisposable disposables;
    public SparseArray<View> viewCache;

    @Override
    public void onRequest(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E findViewCached(int id) {
        if (rootView != null) {
            // The cache is created on the first lookup because this class has no view-creation
            // step of its own. Entries are kept for the life of the fragment instance and are
            // keyed only by id.
            if (viewCache == null) {
                viewCache = new SparseArray<>();
            }
            View view = viewCache.get(id);
            // A null from findViewById is stored too, and SparseArray.get returns null for it, so
            // a missing id is searched again on each call.
            if (view == null) {
                view = rootView.findViewById(id);
                viewCache.put(id, view);
            }
            return (E) view;
        }
        return null;
    }

    public void disposeSubscriptions() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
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
