/*
 * Stand-in for a view of the CC live-class SDK's UI module (com.bokecc.livemodule, not served by any
 * registry): only the members the app calls. There is no video stream here; the view shows plain
 * controls that call back as the SDK's do.
 */
package com.bokecc.livemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A chat member's round head picture. */
public class HeadView extends ImageView {
    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
