/*
 * The app's generated R.styleable entries for ViewfinderView, exposed under this package. The
 * array is what obtainStyledAttributes takes, and each int is that attribute's index into the
 * TypedArray it returns, e.g. getColor(ViewfinderView_laser_color, fallback). An index is valid
 * only for a TypedArray obtained with this same array.
 */
package app.base.scan;

import com.obdera.accmobile.pad.R;

/**
 * ViewfinderView 的自定义属性: the app's R.styleable array and the index of each attribute in it.
 */
public final class StyleableRes {
    public static final int[] ViewfinderView = R.styleable.ViewfinderView;
    public static final int ViewfinderView_corner_color = R.styleable.ViewfinderView_corner_color;
    public static final int ViewfinderView_frame_color = R.styleable.ViewfinderView_frame_color;
    public static final int ViewfinderView_label_text = R.styleable.ViewfinderView_label_text;
    public static final int ViewfinderView_label_text_color = R.styleable.ViewfinderView_label_text_color;
    public static final int ViewfinderView_label_text_size = R.styleable.ViewfinderView_label_text_size;
    public static final int ViewfinderView_laser_color = R.styleable.ViewfinderView_laser_color;
    public static final int ViewfinderView_mask_color = R.styleable.ViewfinderView_mask_color;
    public static final int ViewfinderView_result_color = R.styleable.ViewfinderView_result_color;
    public static final int ViewfinderView_result_point_color = R.styleable.ViewfinderView_result_point_color;
}
