/*
 * Base for fragments that inflate getLayoutId and run lazyLoad once, after the view exists and
 * setUserVisibleHint has reported the fragment visible. It also gathers request disposables from
 * onRequest for disposal in onDestroy, and caches view lookups by id.
 */
package com.obdera.baselib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.network.request.ApiRequestObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@Deprecated
public abstract class BaseLazyFragment extends Fragment implements ApiRequestObserver {
    public Context context;
    public SparseArray<View> viewCache;
    public View rootView;

    public boolean isFirstLoad = true;
    public boolean isVisibleToUser = false;
    public boolean isViewCreated = false;
    public CompositeDisposable disposables;

    public abstract void initViews();

    public abstract int getLayoutId();

    public abstract void lazyLoad();

    /**
     * All three flags must hold. isFirstLoad is cleared after lazyLoad and nothing here sets it
     * back, so a view recreated later does not load again.
     */
    public final void loadDataIfReady() {
        if (isFirstLoad && isVisibleToUser && isViewCreated) {
            lazyLoad();
            isFirstLoad = false;
        }
    }

    public void disposeRequests() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            // Nulling the disposed composite lets a later onRequest start a fresh one, since a
            // disposed CompositeDisposable disposes anything added to it.
            disposables = null;
        }
    }

    @Override
    public void onRequest(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        context = getContext();
        View view = inflater.inflate(getLayoutId(), container, false);
        rootView = view;
        viewCache = new SparseArray<>();
        // rootView and viewCache are set before initViews, so findViewCached works inside it.
        // isViewCreated is set afterwards, so lazyLoad only sees initialized views, including when
        // a visibility hint arrived earlier.
        initViews();
        isViewCreated = true;
        loadDataIfReady();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadDataIfReady();
        } else {
            this.isVisibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E findViewCached(int id) {
        if (rootView != null) {
            View view = viewCache.get(id);
            // SparseArray.get also returns null for a stored null, so an id that was not found is
            // looked up again. A wrong E fails with ClassCastException at the caller.
            if (view == null) {
                view = rootView.findViewById(id);
                viewCache.put(id, view);
            }
            return (E) view;
        }
        return null;
    }
}
