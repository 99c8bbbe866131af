/*
 * Shows a DraftPaperView in a dialog. The view is built in code and becomes the whole content, its
 * close listener dismisses the dialog through DialogUtils.dismissSafely, and the window is finally
 * stretched to match its parent.
 */
package ixvelix.pad.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obdera.ixvelix.pad.widget.DraftPaperView;

import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.core.BaseApplication;
import app.briderix.resource.DimenRes2;
import app.ui.dialog4.LoadingDialog2;
import exam.result.upload.DialogUtils;

public class DraftPaperDialog extends LoadingDialog2 {
    public static final String TAG = DraftPaperDialog.class.getSimpleName();
    public DraftPaperView draftPaperView;

    public DraftPaperDialog(Context context) {
        super(context);
    }

    /**
     * Sets both window dimensions to MATCH_PARENT; nothing happens when the window or its
     * attributes are null.
     */
    public final void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        draftPaperView = new DraftPaperView(getContext());

        draftPaperView.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissSafely(DraftPaperDialog.this);
            }
        });

        setContentView(draftPaperView);

        // The width given here is the smaller of the screen width and pad_dialog_min_width.
        // setFullScreen, called right after, writes MATCH_PARENT over the window's width and
        // height.
        applyWindowLayout(Math.min(ScreenUtils.getScreenWidth(BaseApplication.appContext), ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.pad_dialog_min_width)), Gravity.CENTER);

        setFullScreen();
    }
}
