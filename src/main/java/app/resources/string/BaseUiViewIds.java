/*
 * Copies the view ids used in the base UI layouts out of the generated R.id class into static
 * fields of the same name. Code that looks views up by id, or matches the id of a clicked view,
 * can use these names in place of R.id.
 */
package app.resources.string;

import com.obdera.accmobile.pad.R;

/**
 * baseui 控件 ids: each field is the app's R.id id of the same name.
 */
public final class BaseUiViewIds {

    /**
     * Each field holds exactly its R.id value, so any two fields here are equal only when the
     * underlying R.id values are.
     */
    public static final int bar_title = R.id.bar_title;
    public static final int btn1 = R.id.btn1;
    public static final int btn2 = R.id.btn2;
    public static final int fl_content = R.id.fl_content;
    public static final int iv_error_logo = R.id.iv_error_logo;
    public static final int iv_left_back = R.id.iv_left_back;
    public static final int iv_load_circle = R.id.iv_load_circle;
    public static final int iv_load_logo = R.id.iv_load_logo;
    public static final int iv_right = R.id.iv_right;
    public static final int line_center = R.id.line_center;
    public static final int line_horizontal = R.id.line_horizontal;
    public static final int tv_album = R.id.tv_album;
    public static final int tv_camera = R.id.tv_camera;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_error = R.id.tv_error;
    public static final int tv_error_desc = R.id.tv_error_desc;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_load_hint = R.id.tv_load_hint;
    public static final int tv_retry = R.id.tv_retry;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_title = R.id.tv_title;
    public static final int view_line = R.id.view_line;
    public static final int view_line2 = R.id.view_line2;
}
