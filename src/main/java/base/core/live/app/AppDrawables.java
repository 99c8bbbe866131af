package base.core.live.app;

import com.obdera.accmobile.pad.R;

/**
 * 图片资源 ids: each field is the app's R.drawable id of the same name.
 */
public final class AppDrawables {

    public static final int pad_qs_progress_bg = R.drawable.pad_qs_progress_bg;
    public static final int pad_qs_progress_right_bg = R.drawable.pad_qs_progress_right_bg;
    public static final int qs_progress_bg = R.drawable.qs_progress_bg;
    public static final int qs_progress_right_bg = R.drawable.qs_progress_right_bg;
}
