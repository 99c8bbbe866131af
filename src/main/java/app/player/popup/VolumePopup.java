/*
 * Popup that shows volume as a percentage capped at 100, displayed near the top, 25 dp down.
 */
package app.player.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.drawable.AppIds;
import app.drawable.AppLayouts;
import track.util.DensityUtils;

public class VolumePopup extends BasePopup {

    public ProgressBar volumeBar;
    public TextView volumeText;
    public ImageView volumeIcon;

    public VolumePopup(Context context) {
        super(context);
    }

    @Override
    public void createView() {
        contentView = inflater.inflate(AppLayouts.pad_live_replayer_dialog_volume, null);
        volumeIcon = (ImageView) contentView.findViewById(AppIds.volume_image_tip);
        volumeText = (TextView) contentView.findViewById(AppIds.tv_volume);
        volumeBar = (ProgressBar) contentView.findViewById(AppIds.volume_progressbar);
    }

    public void setVolume(Object... objects) {
        if (objects == null) return;
        // Unlike the brightness popup, it is shown before the argument count is checked. A call
        // with fewer than two arguments still displays it, with its contents unchanged.
        if (!isShowing()) {
            showAtLocation(getContentView(), Gravity.TOP, 0, DensityUtils.dip2px(getContentView().getContext(), 25.0F));
        }
        if (objects.length > 1) {
            int current = (int) objects[0];
            int max = (int) objects[1];
            // Integer percentage of objects[0] over objects[1], capped at 100: current 7 and max
            // 15 give 700/15 = 46, while current 20 and max 15 give 133, cut to 100.
            int progress = current * 100 / max;
            if (progress > 100) {
                progress = 100;
            }
            volumeText.setText(progress + "");
            volumeBar.setProgress(progress);
        }

    }

}
