package app.res2;

import com.obdera.accmobile.pad.R;

/**
 * 颜色资源 ids: each field is the app's R.color id of the same name.
 */
public final class ColorResIds {

    public static final int main_bg_gray_color = R.color.main_bg_gray_color;
    public static final int trans = R.color.trans;
}
