/*
 * Builds a radio list of the six timer types in code. The user's choice is reported to an
 * OnMultiChoiceClickListener, whose "which" argument carries the type. setCheckedType selects a
 * type without reporting it.
 */
package app.media.player.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.media.player.R;

/**
 * The audio player's sleep timer choices. The listener hears the chosen timer type (0 off, 1 and 2
 * items, 30, 60 and 90 minutes) as "which".
 */
public class TimerDialog extends Dialog {
    /**
     * TYPES and LABELS are parallel arrays: the label at each index names the type at the same
     * index.
     */
    private static final int[] TYPES = {0, 1, 2, 30, 60, 90};
    private static final int[] LABELS = {R.string.briderix_video_timer_close, R.string.briderix_video_timer_play_one,
            R.string.briderix_video_timer_play_two, R.string.briderix_video_timer_half_hour,
            R.string.briderix_video_timer_hour, R.string.briderix_video_timer_one_and_half_hours};
    private final RadioGroup group;
    private DialogInterface.OnMultiChoiceClickListener listener;
    private boolean setting;

    public TimerDialog(Context context, int themeResId) {
        super(context, themeResId);
        group = new RadioGroup(context);
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton button = new RadioButton(context);
            // Each button's id is its type plus one; for example, type 30 gets id 31 and the
            // listener subtracts one to get 30 back.
            button.setId(TYPES[i] + 1);
            button.setText(LABELS[i]);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // Reports nothing when the group is cleared (-1), when no listener is set, or while
            // setCheckedType is selecting a button.
            if (listener != null && checkedId != -1 && !setting) {
                listener.onClick(this, checkedId - 1, true);
            }
        });
        setContentView(group);
    }

    public void setCheckedType(int type) {
        // RadioGroup calls the change listener during check, so this flag around the call keeps a
        // programmatic selection from reaching the listener.
        setting = true;
        group.check(type + 1);
        setting = false;
    }

    public void setOnChoiceListener(DialogInterface.OnMultiChoiceClickListener listener) {
        this.listener = listener;
    }
}
