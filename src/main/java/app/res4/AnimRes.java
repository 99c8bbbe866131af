/*
 * Re-exports animation resource ids from the generated R.anim class as constants, so other code
 * refers to animations through this class. Each value is read from R rather than written as a
 * literal, so it follows the built resources. Names match R exactly, including the in and out
 * pairs for each container edge.
 */
package app.res4;

import com.obdera.accmobile.pad.R;

public final class AnimRes {
    public static final int in_from_down=R.anim.in_from_down;

    public static final int out_to_down=R.anim.out_to_down;

    public static final int tutorail_rotate=R.anim.tutorail_rotate;

    public static final int bottom_in = R.anim.bottom_in;
    public static final int briderix_container_bottom_in = R.anim.briderix_container_bottom_in;
    public static final int briderix_container_bottom_out = R.anim.briderix_container_bottom_out;
    public static final int briderix_container_left_in = R.anim.briderix_container_left_in;
    public static final int briderix_container_left_out = R.anim.briderix_container_left_out;
    public static final int briderix_container_right_in = R.anim.briderix_container_right_in;
    public static final int briderix_container_right_out = R.anim.briderix_container_right_out;
    public static final int briderix_container_top_in = R.anim.briderix_container_top_in;
    public static final int briderix_container_top_out = R.anim.briderix_container_top_out;
    public static final int in_from_right = R.anim.in_from_right;
    public static final int out_to_right = R.anim.out_to_right;
    public static final int push_bottom_in = R.anim.push_bottom_in;
    public static final int push_bottom_out = R.anim.push_bottom_out;
    public static final int top_out = R.anim.top_out;
}
