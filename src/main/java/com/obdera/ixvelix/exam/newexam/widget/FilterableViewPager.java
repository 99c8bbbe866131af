/*
 * Narrows the pager's pages with a text query through the adapter's Filter, when the adapter
 * implements Filterable.
 */
package com.obdera.ixvelix.exam.newexam.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.viewpager.widget.ViewPager;

public class FilterableViewPager extends ViewPager {

    public FilterableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterableViewPager(Context context) {
        super(context);
    }

    public void setFilterText(String filterText, Filter.FilterListener filterListener) {
        // Null or empty text and adapters that are not Filterable are ignored, so this call never
        // clears an earlier filter.
        if (!TextUtils.isEmpty(filterText)){
            if (getAdapter() instanceof Filterable){
                ((Filterable) getAdapter()).getFilter().filter(filterText,filterListener);
            }
        }
    }
}
