/*
 * Centered login loading dialog with an animated image and a message. The constructor inflates the
 * layout and binds the views, so setHorizontal and setMessage work before show(). They chain by
 * returning this, as in new LoginLoadingDialog(ctx).setHorizontal(true).setMessage(msg).show().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.resource.LoadingAnimator;
import app.briderix.resource.LayoutIds;
import app.briderix.resource.StyleIds;
import app.res.ids.ViewIds;

public class LoginLoadingDialog extends Dialog {

    public Context context;
    public TextView loadingMessage;
    public LinearLayout loadingLayout;
    public ImageView loadingImage;

    public LoginLoadingDialog(Context context) {
        super(context, StyleIds.MyDialogStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        setContentView(LayoutIds.baselib_login_loading_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        loadingImage = findViewById(ViewIds.tv_loadingImageView);
        loadingMessage = findViewById(ViewIds.tv_loadingmsg);
        loadingLayout = findViewById(ViewIds.id_ll_loadingLinearLayout);
    }

    /**
     * 垂直或水平的显示插件
     */
    public LoginLoadingDialog setHorizontal(boolean isHorizontal) {
        // Only true changes anything; false leaves the inflated orientation as it is rather than
        // switching it to vertical.
        if (isHorizontal) {
            loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            // Replaces the image's layout params with wrap-content ones centered vertically in the
            // horizontal row.
            loadingImage.setLayoutParams(params);
        }
        return this;
    }

    public LoginLoadingDialog setMessage(String message) {
        loadingMessage.setText(message);
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Starts the animation on each focus change, whether focus was gained or lost.
        LoadingAnimator.show(context, loadingImage);
    }
}
