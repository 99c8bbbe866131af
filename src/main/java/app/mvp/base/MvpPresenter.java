/*
 * Contract a presenter fulfils: attach a view, detach it, and create its model.
 */
package app.mvp.base;

/**
 * presenter层基础接口
 */

public interface MvpPresenter<V extends MvpView, M extends MvpModel> {

    /**
     * 销毁View
     */
    void detachView();

    void attachView(V view);

    /**
     * 创建Model
     */
    M createModel();
}
