/*
 * Click listener set on a popup's content view; it keeps the owning popup, and its onClick does
 * nothing.
 */
package popup;

import android.view.View;

public class ContentClickListener implements View.OnClickListener {


    public ContentClickListener(BasePopupWindow basePopup) {
        super();
        this.basePopup = basePopup;
    }

    public final BasePopupWindow basePopup;

    @Override
    public void onClick(View v) {

    }
}
