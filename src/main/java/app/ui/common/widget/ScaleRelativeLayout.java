/*
 * RelativeLayout whose constructor stores the context and then calls initLayout, which subclasses
 * override to build their content.
 */
package app.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.core.util.DisplayUtil;

public class ScaleRelativeLayout extends RelativeLayout {

    public Context context;

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
        initLayout(context);
    }

    // 由子类重写实现布局
    public void initLayout(Context mContext) {
        throw null;
    }

    /**
     * Scales by DisplayUtil.scaleRatio and truncates, so 100 at ratio 1.5 gives 150.
     */
    public int scale(int value) {
        return (int) ((value) * DisplayUtil.scaleRatio);
    }


    public final void setContext(Context context) {
        this.context = context;
    }
}
