package player.view.popup.definition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import player.controls.dialog.VideoDefinitionDialog;

/**
 * The quality popup of the video view: the player's definition dialog, reached in the view's
 * names.
 */
public class DefinitionPopupWindow extends VideoDefinitionDialog {

    public DefinitionPopupWindow(Context context) {
        super(context);
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener listener) {
        setDefinitionListener(listener);
    }

    public void setDefinitionView(TextView view) {
        setDefinitionLabel(view);
    }

    public void showAtView(View anchor) {
        showAt(anchor);
    }
}
