/*
 * Popup for a seek gesture. On its first call, showProgress centers itself over an anchor view. It
 * then writes the signed delta divided by 1000, the target time over the duration, a percentage
 * bar, and a forward or backward icon.
 */
package app.player.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.drawable.AppIds;
import app.drawable.AppLayouts;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;
import track.util.TimeFormatter;

public class ProgressPopup extends BasePopup {

    public TextView deltaText;
    public TextView currentText;
    public TextView durationText;
    public ImageView deltaIcon;
    public ProgressBar progressBar;

    public ProgressPopup(Context context) {
        super(context);
    }

    @Override
    public void createView() {
        contentView = inflater.inflate(AppLayouts.player_dialog_progress, null);
        progressBar = (ProgressBar) contentView.findViewById(AppIds.duration_progressbar);
        currentText = (TextView) contentView.findViewById(AppIds.tv_current);
        durationText = (TextView) contentView.findViewById(AppIds.tv_duration);
        deltaText = (TextView) contentView.findViewById(AppIds.tv_delta);
        deltaIcon = (ImageView) contentView.findViewById(AppIds.duration_image_tip);
    }

    public void showProgress(Object... arguments) {
        if (arguments == null) return;
        View anchor = (View)arguments[0];
        if (anchor == null) return;
        // Arguments by position: 0 is the anchor View, 1 a SeekBar, 2 the delta, 3 the current
        // position and 4 the duration. Fewer than five arguments, or a mismatched type, throws.
        int delta = (int) arguments[2];
        SeekBar seekBar = (SeekBar) arguments[1];

        int currentPosition = (int) arguments[3];
        int duration = (int) arguments[4];

        int[] location = new int[2];
        int toastWidth = getWidth();
        int toastHeight = getHeight();
        anchor.getLocationOnScreen(location);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        if (!isShowing()) {
            // Placed only when first shown, at x = anchor left + anchorWidth/2 − toastWidth/2. For
            // example, an anchor at 0 with width 1000 and a 200-wide popup gives x 400; later
            // calls keep that spot.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchorWidth / 2 - toastWidth / 2, location[1] + anchorHeight / 2 - toastHeight / 2);
        }
        // Integer division truncates toward zero, and the plus sign depends only on delta > 0:
        // 1500 gives "+1", 500 gives "+0" and -2500 gives "-2".
        deltaText.setText((delta > 0 ? "+" : "") + (delta / 1000) + anchor.getContext().getResources().getString(StringIds.live_progress_second));
        currentText.setText(TimeFormatter.formatTime(currentPosition + delta) + "/");
        durationText.setText(TimeFormatter.formatTime(duration));
        // Integer percentage with no clamping: current 30000, delta 10000 and duration 200000 give
        // 40000*100/200000 = 20.
        int tempProgress = (currentPosition + delta) * 100 / duration;
        progressBar.setProgress(tempProgress);
        // A delta of zero takes the else branch and shows the backward icon.
        if (delta > 0) {
            deltaIcon.setBackgroundResource(DrawableIds.live_replayer_forward_icon);
        } else {
            deltaIcon.setBackgroundResource(DrawableIds.live_replayer_backward_icon);
        }
    }

}
