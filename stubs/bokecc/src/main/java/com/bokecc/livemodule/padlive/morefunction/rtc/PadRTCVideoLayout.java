/*
 * Stand-in for a view of the CC live-class SDK's UI module (com.bokecc.livemodule, not served by any
 * registry): only the members the app calls. There is no video stream here; the view shows plain
 * controls that call back as the SDK's do.
 */
package com.bokecc.livemodule.padlive.morefunction.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** The speaking (link-up) pane: shown while speaking, with the speaker and an error when it fails. */
public class PadRTCVideoLayout extends TextView {
    public PadRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** Speaking started. */
    public void o(boolean audioEnable, boolean videoEnable, String userId) {
        setText(userId + (videoEnable ? " (video)" : audioEnable ? " (audio)" : ""));
        setVisibility(View.VISIBLE);
    }

    /** Speaking ended. */
    public void n() {
        setText("");
        setVisibility(View.GONE);
    }

    /** Speaking failed. */
    public void q(Exception error) {
        setText(String.valueOf(error.getMessage()));
    }
}
