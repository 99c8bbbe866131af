package app.media.player.widget.tip;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The mobile-data prompt's content: the tip and the "once" and "always" buttons.
 */
public class WifiTipLayout extends LinearLayout {
    public final TextView tipText, onceButton, alwaysButton;

    public WifiTipLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(tipText = new TextView(context));
        addView(onceButton = new TextView(context));
        addView(alwaysButton = new TextView(context));
    }
}
