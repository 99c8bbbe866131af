/*
 * Base for small overlay popups sized to their own content. The constructor calls preShow, which
 * gets a layout inflater, has the subclass build mRootView in createContentView, measures it
 * unconstrained and sizes the window to the result, then makes it touchable, allows outside
 * touches, gives it a transparent background and sets an animation.
 */
package player.controls.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import media.player.PlayerLog;
import app.player.aidl.StyleResourceIds;

public abstract class BasePlayerDialog extends PopupWindow {

    public View mRootView;
    public LayoutInflater mInflater;

    public BasePlayerDialog(Context context) {
        super(context);
        preShow(context);
    }

    /**
     * This runs inside the superclass constructor, so subclass field initializers run after it and
     * would overwrite anything it assigns.
     */
    public abstract void createContentView();

    public final void preShow(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        createContentView();

        if (null == mRootView) {
            PlayerLog.warn(BasePlayerDialog.class.getSimpleName(), "preShow mRootView is null, return!");
            return;
        }

        mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        setWidth(mRootView.getMeasuredWidth());
        setHeight(mRootView.getMeasuredHeight());

        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(StyleResourceIds.player_popup_toast_anim);
        setContentView(mRootView);
    }

}
