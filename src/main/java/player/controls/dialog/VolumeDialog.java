/*
 * Shows a volume overlay near the top as a whole-number percentage and a bar.
 */
package player.controls.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import media.player.PlayerLog;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.player.device.PlayerUtil;

public class VolumeDialog extends BasePlayerDialog {

    public ProgressBar volumeBar;
    public TextView volumeText;

    public VolumeDialog(Context context) {
        super(context);
    }

    @Override
    public void createContentView() {
        mRootView = mInflater.inflate(LayoutRes2.briderix_dialog_volume, null);
        ImageView volumeImage = (ImageView) mRootView.findViewById(IdRes2.briderix_dialog_volume);
        volumeText = (TextView) mRootView.findViewById(IdRes2.briderix_dialog_volume_value);
        volumeBar = (ProgressBar) mRootView.findViewById(IdRes2.briderix_dialog_volume_progressbar);
    }

    /**
     * Expects args[0] as the current and args[1] as the maximum volume, both Integer. The overlay
     * anchors to its own content view and is shown only when it is not already showing.
     */
    public void showVolume(Object... args) {
        if (null == args) {
            PlayerLog.warn(VolumeDialog.class.getSimpleName(), "show args is null, return!");
            return;
        }

        if (!isShowing()) {
            showAtLocation(getContentView(), Gravity.TOP, 0, PlayerUtil.dpToPx(getContentView().getContext(), 25.0F));
        }

        int volume = (int) args[0];
        int maxVolume = (int) args[1];
        int progress = 0;

        // Integer percent, truncated: 7 of 15 gives 46; a zero maximum leaves 0, and a volume
        // above the maximum is capped at 100 below.
        if (maxVolume != 0) {
            progress = volume * 100 / maxVolume;
        }

        if (progress > 100) {
            progress = 100;
        }

        volumeText.setText(progress + "");
        volumeBar.setProgress(progress);
    }
}
