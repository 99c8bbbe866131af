/*
 * Lazy fragment base that ties a presenter's lifetime to the fragment: it creates and attaches the
 * presenter in onCreate and detaches it in onDestroy. Toast helpers show messages through the
 * application context rather than the fragment's.
 */
package com.obdera.ixvelix.newliving.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obdera.baselib.fragment.BaseLazyFragment;

import app.core.BaseApplication;
import app.core.framework.util.ToastUtil2;
import app.mvp.base.MvpPresenter;
import app.mvp.base.MvpView;
import app.shared.lib.common.log.LogHelper;

public abstract class BaseMvpFragment<P extends MvpPresenter> extends BaseLazyFragment implements MvpView {

    public void showToast(int msgId) {
        ToastUtil2.showResToast(BaseApplication.appContext, msgId);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil2.showTextToast(BaseApplication.appContext, msg);
    }

    /**
     * Remains null when createPresenter returns null, so subclasses must check it before use.
     */
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base fragment is set up before the subclass builds its
        // presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            LogHelper.log("BaseMvpFragment", "createPresenter is null");
        }
    }


    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where createPresenter returned null in onCreate.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
