/*
 * Builds a centred loading dialog in its constructor: initView installs the layout, finds the
 * spinner image, message text and close icon, and wires the close icon to DialogUtils.closeDialog.
 * Because of this, the views exist as soon as the constructor returns, and setCloseVisible and
 * setMessage return this so calls can be chained.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.resource.LoadingAnimator;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.res4.StyleRes;
import app.core.util.StringUtils;
import exam.result.upload.DialogUtils;
import ixvelix.navigation.ViewUtils;

public class LoadingDialog2 extends Dialog {
    public Context context;
    public ImageView loadingImage;
    public TextView messageView;
    public ImageView closeButton;


    public LoadingDialog2(Context context) {
        super(context, StyleRes.MyDialogStyle);
        this.context = context;
        initView();
    }

    /**
     * Declared final because the constructor calls it; an override would run before the subclass's
     * fields are initialized.
     */
    public final void initView() {
        setContentView(LayoutRes2.pad_base_login_loading_dialog);
        android.view.WindowManager.LayoutParams lp =getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        loadingImage = findViewById(IdRes2.tv_loadingImageView);
        messageView = findViewById(IdRes2.tv_msg);
        closeButton = findViewById(IdRes2.iv_pop_close);
        ViewUtils.expandTouchArea(closeButton, 100, 100, 100, 100);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(LoadingDialog2.this);
            }
        });
    }

    public LoadingDialog2 setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible? View.VISIBLE:View.GONE);
        return this;
    }

    public LoadingDialog2 setMessage(String message) {
        // Text that StringUtils.isEmpty rejects hides the view rather than leaving a blank line.
        if (!StringUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }
        return this;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost, and calls
        // LoadingAnimator.show on loadingImage each time; super is not called.
        LoadingAnimator.show(context,loadingImage);
    }


}
