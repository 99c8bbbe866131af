/*
 * An ImageView subclass that passes each of the three standard view constructors straight to
 * ImageView and adds no behavior. The attribute-set forms let it be inflated from XML.
 */
package theme.skin.loader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 阴影图片控件的基类
 */
public class BaseShadowImageView extends ImageView {
    public BaseShadowImageView(Context context) {
        super(context);
    }

    public BaseShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
