/*
 * Stand-in for the XTabLayout library (a fork of the design TabLayout, not served by the registry):
 * the material TabLayout, whose Tab and OnTabSelectedListener the callers use under this name.
 */
package com.obdera.baselib.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
