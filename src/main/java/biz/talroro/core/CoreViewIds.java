package biz.talroro.core;

import com.obdera.accmobile.pad.R;

/**
 * 控件 ids: each field is the app's R.id id of the same name.
 */
public final class CoreViewIds {

    public static final int briderix_video_center_start = R.id.briderix_video_center_start;
}
