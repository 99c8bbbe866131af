package app.res.pad.ui.mine;

import com.obdera.accmobile.pad.R;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class MineLayouts {

    public static final int mine_activity = R.layout.mine_activity;
    public static final int mine_fragment = R.layout.mine_fragment;
    public static final int mine_fragment_about = R.layout.mine_fragment_about;
    public static final int mine_fragment_feedback = R.layout.mine_fragment_feedback;
    public static final int mine_fragment_feedback_h5 = R.layout.mine_fragment_feedback_h5;
    public static final int mine_fragment_privacy_policy = R.layout.mine_fragment_privacy_policy;
}
