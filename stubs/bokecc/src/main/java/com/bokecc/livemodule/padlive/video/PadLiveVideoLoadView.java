/*
 * Stand-in for a view of the CC live-class SDK's UI module (com.bokecc.livemodule, not served by any
 * registry): only the members the app calls. There is no video stream here; the view shows plain
 * controls that call back as the SDK's do.
 */
package com.bokecc.livemodule.padlive.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.live.callback.LiveActionListener;

/** The "class starts at ..." cover shown until the stream plays. */
public class PadLiveVideoLoadView extends TextView {
    private LiveActionListener listener;

    public PadLiveVideoLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveStartTime(String startTime) {
        setText(startTime == null ? "" : startTime);
    }

    public void setDwLiveStatusListener(LiveActionListener listener) { this.listener = listener; }
}
