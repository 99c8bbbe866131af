/*
 * A dialog that sits at the bottom of the screen at full display width and offers two choice
 * buttons plus a cancel button. Its content comes from the layout id passed in. The bind methods
 * look up buttons in that content, so they only work after onCreate has set the content view.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.R;

/**
 * @ Description:拍摄功能选择弹框
 */
public class ChoiceDialog extends BaseDialog {

    public int resId;
    public Context context;

    public Button camera;
    public Button file;
    public Button cancel;

    public ChoiceDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
        this.context = context;
        this.resId = resId;
    }

    @Override
    public void setupWindow() {
        Window w = getWindow();
        Display display = w.getWindowManager().getDefaultDisplay();
        // Display width in pixels, applied to the window so that the dialog spans the full screen.
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = w.getAttributes();
        layoutParams.width = width;
        w.setWindowAnimations(R.style.dlg_upstyle);
        w.setGravity(Gravity.BOTTOM);
        w.setAttributes(layoutParams);
    }

    @Override
    public void setupContent() {
        setContentView(resId);
    }


    /**
     * @Description 统一赋值
     */
    public void bindChoiceButtons(View.OnClickListener listener, CharSequence... texts) {
        camera = findViewById(R.id.btn_camera);
        file = findViewById(R.id.btn_file);
        // One listener serves both buttons, so it has to tell them apart by view id.
        camera.setOnClickListener(listener);
        file.setOnClickListener(listener);
        // texts needs at least two entries: the first labels camera and the second labels file.
        // Fewer entries throw ArrayIndexOutOfBoundsException after the listeners are already set.
        camera.setText(texts[0]);
        file.setText(texts[1]);
    }

    public void bindCancelButton(View.OnClickListener listener,CharSequence text){
        // Expects the layout to contain btn_cancel; if it is absent, findViewById returns null and
        // the next line throws.
        cancel = findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(listener);
        cancel.setText(text);
    }
}
