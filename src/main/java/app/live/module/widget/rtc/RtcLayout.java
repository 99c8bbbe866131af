package app.live.module.widget.rtc;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the speaking (link-up) videos of the room.
 */
public class RtcLayout extends FrameLayout {
    public RtcLayout(Context context) {
        super(context);
    }
}
