/*
 * Collects a typed answer in a dialog. The type name and initial answer text can be set before or
 * after creation: the setters store the value and update a view only once it exists. initViews
 * pushes stored values whose text differs from what the view shows. Both the save button and the
 * close icon go through submitAnswer, which hides the keyboard, reports the text to the callback
 * and dismisses the dialog shortly after. onCreate sets the layout, builds the views, then sizes
 * the window.
 */
package ixvelix.pad.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.widget.question.ZhuGuanCallback;

import app.common.resource.OrientationUtils;
import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.core.BaseApplication;
import app.core.util.DisplayUtil;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.ui.dialog4.LoadingDialog2;
import ixvelix.navigation.KeyboardUtil;
import app.lib.common.util.SafeHandler;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

public class ZhuGuanAnswerDialog extends LoadingDialog2 {
    public static final String TAG = ZhuGuanAnswerDialog.class.getSimpleName();
    public EditText answerInput;
    public TextView typeNameView;

    public ZhuGuanAnswerDialog(Context context) {
        super(context);
    }

    /**
     * 回调
     */
    public ZhuGuanCallback callback;
    public TextView saveButton;
    public ImageView closeButton;
    /**
     * Created in initViews if absent; submitAnswer posts the delayed dismiss to it, so it must
     * exist before any click.
     */
    public SafeHandler handler;
    public String typeName, answerText;

    private void onSaveClick(View view) {
        submitAnswer();
    }

    /**
     * Closing also submits, so the callback receives the current text whichever way the dialog is
     * left.
     */
    private void onCloseClick(View view) {
        submitAnswer();
    }

    /**
     * The callback fires right away with the text, while the dismiss waits 100 ms after the
     * keyboard is asked to hide. The callback therefore runs while the dialog is still showing.
     */
    public final void submitAnswer() {
        KeyboardUtil.hideSoftInput(answerInput.getContext(), answerInput);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 100);

        if (callback != null) {
            callback.onUserAnswer(answerInput.getText().toString());
        }
    }

    public final void initViews() {
        if (handler == null) {
            handler = new SafeHandler();
        }
        typeNameView = findViewById(ViewIdRes.tv_type_name);
        saveButton = findViewById(ViewIdRes.btn_save);
        DisplayUtil.expandTouchArea(saveButton, 100, 100, 100, 100);
        saveButton.setOnClickListener(this::onSaveClick);
        closeButton = findViewById(ViewIdRes.iv_back);
        DisplayUtil.expandTouchArea(closeButton, 100, 100, 100, 100);
        closeButton.setOnClickListener(this::onCloseClick);
        answerInput = findViewById(ViewIdRes.inputAnswerEditText);
        // String.equals with a null typeName is false, so a null value is still passed to
        // setTypeName, which then leaves the view unchanged.
        if (!typeNameView.getText().toString().equals(typeName)) {
            setTypeName(typeName);
        }
        // The field's text never equals null, so a null answerText also reaches setAnswerText
        // here, and the soft keyboard is opened in that case too.
        if (!answerInput.getText().toString().equals(answerText)) {
            setAnswerText(answerText);
        }
    }

    /**
     * Uses the same size rule as AnswerCardDialog: height is min(short side * 5 / 6,
     * pad_dialog_min_height) and width is height * 27 / 31. A height of 1240 px gives a width of
     * 1080 px.
     */
    public final void adjustDialogSize() {
        boolean isPortrait = OrientationUtils.isPortrait();
        int screenWidth = ScreenUtils.getScreenWidth(BaseApplication.appContext);
        int screenHeight = ScreenUtils.getScreenHeight(BaseApplication.appContext);

        int dialogHeight = Math.min(Math.min(screenWidth, screenHeight) * 5 / 6, ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.pad_dialog_min_height));
        int dialogWidth = dialogHeight * 27 / 31;

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        }

        Logger.info(TAG, "isPortrait:" + isPortrait + "screenWidth: " + screenWidth + " screenHeight: " + screenHeight + "dialogWidth: " + dialogWidth + " dialogHeight: " + dialogHeight);
    }

    /**
     * 设置回调
     *
     * @param callback
     */
    public void setCallback(ZhuGuanCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置题型名称
     *
     * @param typeName
     */
    public void setTypeName(String typeName) {
        // An empty name is stored but leaves the current view text as it is.
        if (!TextUtils.isEmpty(typeName)) {
            if (typeNameView != null) {
                typeNameView.setText(typeName);
            }
        }
        this.typeName = typeName;
    }

    /**
     * 设置回答文本
     *
     * @param answerText
     */
    public void setAnswerText(String answerText) {
        // Before initViews only the value is stored. Once the input exists, the text is shown
        // through StringUtils.toDisplayText, the cursor is placed at answerText.length(), and the
        // soft keyboard is opened.
        if (answerInput != null) {
            answerInput.setText(StringUtils.toDisplayText(answerText));
            // 移动光标
            if (!TextUtils.isEmpty(answerText)) {
                answerInput.setSelection(answerText.length());
            }
            KeyboardUtil.showSoftInput2(answerInput.getContext(), answerInput);

        }
        this.answerText = answerText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes2.ixvelix_pad_dialog_zhuguan_question);
        // Width is the smaller of three quarters of the screen width and pad_dialog_min_width;
        // adjustDialogSize later writes its own width and height to the window.
        applyWindowLayout(Math.min(ScreenUtils.getScreenWidth(BaseApplication.appContext) * 3 / 4,
                ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.pad_dialog_min_width)), Gravity.CENTER);


        initViews();

        adjustDialogSize();
    }
}
