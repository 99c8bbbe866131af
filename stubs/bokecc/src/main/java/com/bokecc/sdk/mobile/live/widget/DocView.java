/*
 * Stand-in for the CC live-class SDK's document view (com.bokecc, not served by any registry): only
 * the members the app calls. It is a renderer: here a plain view that draws no document.
 */
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The replay's document (slides); whether a touch may scroll it. */
public class DocView extends View {
    private boolean scrollable = true;

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
