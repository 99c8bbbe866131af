package app.drawable;

import com.obdera.accmobile.pad.R;

/**
 * 动画资源 ids: each field is the app's R.anim id of the same name.
 */
public final class AnimResources {

    public static final int in_from_right = R.anim.in_from_right;
    public static final int out_to_right = R.anim.out_to_right;
    public static final int player_popup_toast_anim = R.style.player_popup_toast_anim;
}
