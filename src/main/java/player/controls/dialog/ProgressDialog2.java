/*
 * Shows a seek preview centred over a parent view, with the signed offset in seconds, the target
 * time, the duration and a bar. showProgress places it on the first show, refreshes every field on
 * each call, and can mirror the target onto an external SeekBar.
 */
package player.controls.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import media.player.PlayerLog;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.player.aidl.ResourceIds;
import app.player.device.PlayerUtil;

public class ProgressDialog2 extends BasePlayerDialog {

    public ProgressBar progressBar;
    public TextView positionText;
    public TextView deltaText;
    public TextView durationText;

    public ProgressDialog2(Context context) {
        super(context);
    }

    @Override
    public void createContentView() {
        mRootView = mInflater.inflate(LayoutRes2.briderix_dialog_progress, null);
        progressBar = (ProgressBar) mRootView.findViewById(IdRes2.briderix_dialog_progress_progressbar);
        positionText = (TextView) mRootView.findViewById(IdRes2.briderix_dialog_progress_position);
        durationText = (TextView) mRootView.findViewById(IdRes2.briderix_dialog_progress_duration);
        deltaText = (TextView) mRootView.findViewById(IdRes2.briderix_dialog_progress_delta);
    }

    /**
     * Expects args as parent View, optional SeekBar, offset in milliseconds, current position and
     * duration, the last three as Integer in the same unit; any failure, such as a cast error or
     * too few args, is caught and printed.
     */
    public void showProgress(Object... args) {
        try {
            if (null == args) {
                PlayerLog.warn("ProgressDialog", "show args is null, return!");
                return;
            }
            View parent = (View) args[0];

            if (null == parent) {
                PlayerLog.warn("ProgressDialog", "show parent is null, return!");
                return;
            }

            // The offset is held as a double, so the text shows a decimal: 5000 gives +5.0, -2000
            // gives -2.0, and zero gets no plus sign.
            double progressDelta = (int) args[2];
            SeekBar seeker = (SeekBar) args[1];
            double position = (int) args[3];
            double duration = (int) args[4];

            int[] locations = new int[2];

            final int ww = getWidth();
            final int wh = getHeight();
            parent.getLocationOnScreen(locations);

            final int vw = parent.getWidth();
            final int vh = parent.getHeight();

            if (!isShowing()) {
                // This centres the popup on the parent: a parent at x 0 that is 1920 wide, with a
                // 400-wide popup, gives x 760. A popup that is already showing keeps its place.
                showAtLocation(parent, Gravity.NO_GRAVITY, locations[0] + vw / 2 - ww / 2, locations[1] + vh / 2 - wh / 2);
            }

            //更新progressDelta，传过来的progressDelta是毫秒，转成秒
            deltaText.setText((progressDelta > 0 ? "+" : "") + progressDelta / 1000 +
                    parent.getContext().getResources().getString(ResourceIds.briderix_dialog_progress_second));
            positionText.setText(PlayerUtil.formatTime((int) (position + progressDelta)) + "/");
            durationText.setText(PlayerUtil.formatTime((int) duration));
            // The internal bar uses percent and the external seeker uses thousandths: position
            // 30000, offset 5000 and duration 100000 give 35 and 350.
            progressBar.setProgress((int) (100 * (position + progressDelta) / duration));

            if (seeker != null) {
                seeker.setProgress((int) (1000 * (position + progressDelta) / duration));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
