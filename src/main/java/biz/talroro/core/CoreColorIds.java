package biz.talroro.core;

import com.obdera.accmobile.pad.R;

/**
 * 颜色资源 ids: each field is the app's R.color id of the same name.
 */
public final class CoreColorIds {

    public static final int briderix_font_color_222222 = R.color.briderix_font_color_222222;
    public static final int briderix_main_color = R.color.briderix_main_color;
}
