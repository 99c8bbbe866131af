/*
 * Popup that shows a brightness level as a number and a bar, displayed near the top, 25 dp down,
 * on its first valid update.
 */
package app.player.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.drawable.AppIds;
import app.drawable.AppLayouts;
import track.util.DensityUtils;

public class BrightnessPopup extends BasePopup {

    public ProgressBar progressBar;
    public TextView brightnessText;

    public BrightnessPopup(Context context) {
        super(context);
    }

    @Override
    public void createView() {
        contentView = inflater.inflate(AppLayouts.pad_live_replayer_dialog_brightness, null);
        brightnessText = (TextView) contentView.findViewById(AppIds.tv_brightness);
        progressBar = (ProgressBar) contentView.findViewById(AppIds.brightness_progressbar);
    }

    public void setBrightness(Object... objects) {
        if (objects == null) return;
        // Expects objects[0] as the current level and objects[1] as the maximum, both Integers;
        // with fewer than two arguments nothing is shown or changed. Example: (40, 255) sets max
        // 255, progress 40 and text "40", the raw level rather than a percentage.
        if (objects.length > 1) {
            int current = (int) objects[0];
            int max = (int) objects[1];
            progressBar.setMax(max);
            if (!isShowing()) {
                showAtLocation(getContentView(), Gravity.TOP, 0, DensityUtils.dip2px(getContentView().getContext(), 25.0F));
            }
            brightnessText.setText(current + "");
            progressBar.setProgress(current);
        }
    }

}
