/*
 * The view capabilities a presenter relies on: context, messages, and hiding loading.
 */
package app.mvp.base;

import android.content.Context;

/**
 * view层基础接口
 */

public interface MvpView {

    Context getContext();

    void showMessage(String message);

    void hideLoading();


}
