package app.lib.core.holder;

import android.view.View;

/**
 * A view part built from its root view: subclasses find their views in rootView, and createView
 * hands that root to whoever shows it (a dialog's content, a container).
 */
public abstract class BaseHolder<T, E> {

    public View rootView;

    public BaseHolder(View rootView) {
        this.rootView = rootView;
    }

    public View createView() {
        return rootView;
    }
}
