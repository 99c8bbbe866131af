/*
 * Shows a brightness overlay near the top with a raw numeric level and a progress bar.
 */
package player.controls.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import media.player.PlayerLog;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.player.device.PlayerUtil;

public class BrightnessDialog extends BasePlayerDialog {

    public ProgressBar brightnessBar;
    public TextView valueText;

    public BrightnessDialog(Context context) {
        super(context);
    }

    @Override
    public void createContentView() {
        mRootView = mInflater.inflate(LayoutRes2.briderix_dialog_brightness, null);
        valueText = (TextView) mRootView.findViewById(IdRes2.briderix_dialog_brightness_value);
        brightnessBar = (ProgressBar) mRootView.findViewById(IdRes2.briderix_dialog_brightness_progress);
    }

    /**
     * Expects args[0] as the level and args[1] as the bar maximum, both Integer; for 128 and 255
     * it shows "128" and fills the bar to 128 of 255. The maximum is set before the progress so
     * the level is scaled against the new total. The overlay is placed 25dp below the top only
     * when it is not already showing, and a failure to show is printed rather than thrown.
     */
    public void showBrightness(Object... args) {
        if (null == args) {
            PlayerLog.warn(BrightnessDialog.class.getSimpleName(), "show args is null, return!");
            return;
        }

        int brightness = Integer.valueOf((Integer) args[0]);
        int total = Integer.valueOf((Integer) args[1]);
        brightnessBar.setMax(total);

        if (!isShowing()) {
            try {
                showAtLocation(getContentView(), Gravity.TOP, 0, PlayerUtil.dpToPx(getContentView().getContext(), 25.0F));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        valueText.setText(brightness + "");
        brightnessBar.setProgress(brightness);
    }
}
