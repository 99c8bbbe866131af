/*
 * Holds layout id constants, each copied from the R.layout field of the same name. The blank line
 * only groups the entries, and a layout renamed in resources must be renamed here as well, or the
 * build fails.
 */
package app.drawable;

import com.obdera.accmobile.pad.R;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class AppLayouts {

    public static final int pad_vote_layout = R.layout.pad_vote_layout;
    public static final int pad_qs_summary_single = R.layout.pad_qs_summary_single;
    public static final int qs_summary_single = R.layout.qs_summary_single;

    public static final int item_live_lines = R.layout.item_live_lines;
    public static final int item_replay_speed = R.layout.item_replay_speed;
    public static final int pad_live_announce_layout = R.layout.pad_live_announce_layout;
    public static final int pad_live_replayer_dialog_brightness = R.layout.pad_live_replayer_dialog_brightness;
    public static final int pad_live_replayer_dialog_volume = R.layout.pad_live_replayer_dialog_volume;
    public static final int player_dialog_progress = R.layout.player_dialog_progress;
}
