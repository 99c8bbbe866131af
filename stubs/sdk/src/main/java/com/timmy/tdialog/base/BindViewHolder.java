/*
 * Stand-in (not part of the app) for TDialog's BindViewHolder (com.timmy.tdialog, which the
 * registry here does not serve): only the members the app calls, under the short names it uses.
 */
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

/** Finds views in the dialog's layout and sets them. */
public class BindViewHolder {
    private final View bindView;

    public BindViewHolder(View view) {
        this.bindView = view;
    }

    /** The view with this id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T i(int viewId) {
        return (T) bindView.findViewById(viewId);
    }

    /** Pads the view equally on all sides. */
    public BindViewHolder j(int viewId, int padding) {
        i(viewId).setPadding(padding, padding, padding, padding);
        return this;
    }

    /** Sets the text of a TextView. */
    public BindViewHolder k(int viewId, CharSequence text) {
        TextView view = i(viewId);
        view.setText(text);
        return this;
    }

    /** Sets the view's visibility. */
    public BindViewHolder l(int viewId, int visibility) {
        i(viewId).setVisibility(visibility);
        return this;
    }
}
