/*
 * Centered loading dialog whose constructor inflates its layout and binds the image, layout and
 * text views. showLoading skips showing when context is null or its activity is finishing, and the
 * loading animation starts from window focus changes.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.resource.LoadingAnimator;
import app.briderix.resource.LayoutIds;
import app.briderix.resource.StyleIds;
import app.res.ids.ViewIds;

public class LoadingDialog2 extends Dialog {

    public Context context;
    public TextView loadingText;
    public LinearLayout loadingLayout;
    public ImageView loadingImage;

    public LoadingDialog2(Context context) {
        super(context, StyleIds.loading);
        this.context = context;
        initViews();
    }

    public void dismissLoading() {
        dismiss();
    }

    /**
     * Final because the constructor calls it, so no subclass override can run during construction.
     */
    public final void initViews() {
        setContentView(LayoutIds.common_loading_dailog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        loadingImage = findViewById(ViewIds.iv_loadingImageView);
        loadingLayout = findViewById(ViewIds.id_ll_loadingLinearLayout);
        loadingText = findViewById(ViewIds.tv_loading);
    }

    public void showLoading() {
        // The cast requires context to be an Activity.
        if (context != null && !((Activity) context).isFinishing()) {
            show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, gained or lost, since hasFocus is not checked.
        LoadingAnimator.show(context, loadingImage);
    }
}
