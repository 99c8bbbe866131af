/*
 * Base for reusable UI pieces: it builds its view once through initView and toggles that view's
 * visibility.
 */
package app.base.widget;

import android.content.Context;
import android.view.View;

public abstract class ViewComponent {

    public Context _context;
    // 页面视图
    public View _view;

    public ViewComponent(Context _context) {
        super();
        this._context = _context;
        // initView runs from this constructor, before subclass field initializers and constructor
        // bodies, so it can rely only on _context.
        this._view = this.initView();
    }

    public abstract View initView();

    public View get_view() {
        return _view;
    }

    // 隐藏页面
    public void hideView() {
        if (_view != null) {
            _view.setVisibility(View.GONE);
        }
    }

    // 显示页面
    public void showView() {
        if (_view != null) {
            _view.setVisibility(View.VISIBLE);
        }
    }
}
