package player.controls.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import media.player.PlayerLog;
import app.res3.LayoutRes2;
import app.player.device.PlayerUtil;

public class DoubleSpeedDialog extends BasePlayerDialog {

    public DoubleSpeedDialog(Context context) {
        super(context);
    }

    @Override
    public void createContentView() {
        mRootView = mInflater.inflate(LayoutRes2.briderix_dialog_double_dialog, null);
    }

    /**
     * args[0] must be a non-null View, used as the anchor: the popup is placed 25dp
     * from the top, and only when not already showing.
     */
    public void showDoubleSpeed(Object... args) {
        if (null == args) {
            PlayerLog.warn(DoubleSpeedDialog.class.getSimpleName(), "show args is null, return!");
            return;
        }

        View parent = (View) args[0];
        if (null == parent) {
            PlayerLog.warn(DoubleSpeedDialog.class.getSimpleName(), "show parent is null, return!");
            return;
        }

        if (!isShowing()) {
            showAtLocation(parent, Gravity.TOP, 0, PlayerUtil.dpToPx(getContentView().getContext(), 25.0F));
        }
    }

}
