package app.live.module.widget.doc;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Holds the room's document, in the main area or the floating window.
 */
public class DocContainer extends LinearLayout {
    public DocContainer(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
