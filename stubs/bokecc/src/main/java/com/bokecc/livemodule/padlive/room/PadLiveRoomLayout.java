/*
 * Stand-in for a view of the CC live-class SDK's UI module (com.bokecc.livemodule, not served by any
 * registry): only the members the app calls. There is no video stream here; the view shows plain
 * controls that call back as the SDK's do.
 */
package com.bokecc.livemodule.padlive.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;

import h.f.c0.a.control.GestureController;

/** The room's control bar over the video: back, full screen and video/document swap. */
public class PadLiveRoomLayout extends LinearLayout {

    /** Room callbacks: a kicked out, b full-screen toggle (mode), c swap (video shown), d back (mode), e room ended. */
    public interface t {
        void a();

        void b(int mode);

        void c(boolean videoEnable);

        void d(int mode);

        void e();
    }

    private t listener;
    private GestureController gesture;
    private int cutScreenFlag;
    private boolean switchStatus;
    private final TextView back, fullScreen, swap;

    public PadLiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = button("back");
        fullScreen = button("full screen");
        swap = button("swap");
        back.setOnClickListener(v -> { if (listener != null) listener.d(cutScreenFlag); });
        // Full screen toggles each normal mode with its full-screen one (0/1, 2/3).
        fullScreen.setOnClickListener(v -> { if (listener != null) listener.b(cutScreenFlag); });
        swap.setOnClickListener(v -> {
            switchStatus = !switchStatus;
            if (listener != null) listener.c(switchStatus);
        });
    }

    private TextView button(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setPadding(16, 8, 16, 8);
        addView(v);
        return v;
    }

    /** The room's callbacks; the room's kick-out comes from the SDK (DWLive). */
    public void setLiveRoomStatusListener(t listener) {
        this.listener = listener;
        DWLive.getInstance().setKickOutListener(this::kickOut);
    }

    public void setHandleTouchEvent(GestureController gesture) { this.gesture = gesture; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gesture != null ? gesture.onTouch(this, event) : super.onTouchEvent(event);
    }

    public void setCutScreenFlag(int flag) { cutScreenFlag = flag; }

    public void setVideoDocShowStatus(boolean swapped) { swap.setSelected(swapped); }

    public void setVideoDocSwitchStatus(boolean status) { switchStatus = status; }

    public void setRtcShowStatus(boolean show) { }

    /** A tap: shows or hides the bar. */
    public void P() { setBarShown(back.getVisibility() != View.VISIBLE); }

    /** A room action: shows the bar. */
    public void H() { setBarShown(true); }

    private void setBarShown(boolean shown) {
        int v = shown ? View.VISIBLE : View.INVISIBLE;
        back.setVisibility(v);
        fullScreen.setVisibility(v);
        swap.setVisibility(v);
    }

    /** The SDK's kick-out event. */
    public void kickOut() { if (listener != null) listener.a(); }
}
