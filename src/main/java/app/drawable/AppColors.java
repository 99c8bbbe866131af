package app.drawable;

import com.obdera.accmobile.pad.R;

/**
 * 颜色资源 ids: each field is the app's R.color id of the same name.
 */
public final class AppColors {

    public static final int color_222222 = R.color.color_222222;
    public static final int color_my_answer = R.color.color_my_answer;
    public static final int live_answer_single_count_color = R.color.live_answer_single_count_color;
    public static final int live_answer_single_percent_color = R.color.live_answer_single_percent_color;
}
