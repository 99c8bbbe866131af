/*
 * Completes a popup's dismissal after the exit animation ends: closes the PopupWindow, printing
 * any exception, clears the dismissing flag, then calls the dismiss listener if set.
 */
package popup;

import android.view.animation.Animation;

public class DismissAnimationListener extends BasePopupWindow.BaseAnimationListener {

    public final BasePopupWindow basePopup;

    public DismissAnimationListener(BasePopupWindow basePopup) {
        // The qualified super call binds this inner-class listener to the popup; null selects the
        // one-argument constructor.
        basePopup.super(null);
        this.basePopup = basePopup;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            basePopup.popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BasePopupWindow.setDismissing(basePopup, false);
        if (BasePopupWindow.getDismissListener(basePopup) != null)
            BasePopupWindow.getDismissListener(basePopup).onDismiss();
    }

}
