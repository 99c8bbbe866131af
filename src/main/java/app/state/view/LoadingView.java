/*
 * Loading panel that inflates its layout, binds the inherited titleView to the loading text and
 * starts the loading animation on the circle image.
 */
package app.state.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.base.widget.HeaderTitleView;
import app.common.resource.LoadingAnimator;
import app.res3.IdRes2;
import app.res3.LayoutRes2;

/**
 * Description: 加载界面
 */
public class LoadingView extends HeaderTitleView {
    public ImageView circleImage;

    public LoadingView(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view_error = View.inflate(_context, LayoutRes2.pad_base_loading_view, null);
        titleView = view_error.findViewById(IdRes2.phone_loading_textview);
        circleImage = view_error.findViewById(IdRes2.iv_refresh_circle);
        // The animation is started once here, at inflation time, not in showView.
        LoadingAnimator.show(_context, circleImage);
        return view_error;
    }
}
