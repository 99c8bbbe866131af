package app.common.ui.core.callback.choice;

import android.content.res.Configuration;
import android.view.View;

/**
 * Keeps the in-class choice the room selected and tells its listener when it changes.
 */
public class ChoiceController {
    public ChoiceListener listener;
    public int element = -1;

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public void show(View view, int element) {
        if (this.element != element) {
            this.element = element;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void release() {
        element = -1;
    }
}
