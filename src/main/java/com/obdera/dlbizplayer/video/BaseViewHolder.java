/*
 * Row holder that caches child views by id in a SparseArray, so a child that is found is searched
 * for in the row's tree only on the first request; findTextView and findView both use
 * findCachedView.
 */
package com.obdera.dlbizplayer.video;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 通过ｉｄ查找子view
     */
    public TextView findTextView(int id) {
        return (TextView) findCachedView(id);
    }

    public View findView(int id) {
        return findCachedView(id);
    }


    @SuppressWarnings("unchecked")
    public <V extends View> V findCachedView(int id) {
        // A null entry means not cached yet; an id with no matching child stores null and is
        // searched again on each call.
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
