/*
 * Minimal RecyclerView holder that bounds the base adapter's VH type parameter.
 */
package com.obdera.baselib.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

}
