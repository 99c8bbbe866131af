package app.common.seckill;

import com.obdera.accmobile.pad.R;

/**
 * VerticalScrollLayout 的自定义属性: the app's R.styleable array and the index of each attribute in it.
 */
public final class StyleableRes2 {
    public static final int[] VerticalScrollLayout = R.styleable.VerticalScrollLayout;
    public static final int VerticalScrollLayout_vsl_animDuration = R.styleable.VerticalScrollLayout_vsl_animDuration;
    public static final int VerticalScrollLayout_vsl_isCusDuration = R.styleable.VerticalScrollLayout_vsl_isCusDuration;
    public static final int VerticalScrollLayout_vsl_sleepTime = R.styleable.VerticalScrollLayout_vsl_sleepTime;
}
