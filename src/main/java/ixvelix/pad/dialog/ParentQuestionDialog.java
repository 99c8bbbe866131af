/*
 * Shows a question stem as rendered HTML in a centred dialog with a close icon. showQuestion may
 * run before or after the dialog is created: it always stores the content and font size, and
 * renders only once contentView exists. initViews then replays the stored question when onCreate
 * builds the views. Rendering is followed by applyTheme, which picks day or night colours from the
 * skin manager. onCreate sets the layout and width, then calls initViews, then adjustDialogSize
 * for the final window size.
 */
package ixvelix.pad.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.common.resource.OrientationUtils;
import app.core.BaseApplication;
import app.core.util.DisplayUtil;
import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.ui.dialog4.LoadingDialog2;
import exam.result.upload.DialogUtils;
import h.f.b0.f.log.Logger;
import skin.manager.SkinManager;

public class ParentQuestionDialog extends LoadingDialog2 {
    public static final String TAG = ParentQuestionDialog.class.getSimpleName();
    public ImageView closeIcon;

    public ParentQuestionDialog(Context context) {
        super(context);
    }

    /**
     * 主观题题干
     */
    public CommonContentView contentView;

    public String questionContent;
    /**
     * Last size passed to showQuestion; applyTheme and the replay in initViews both reuse it.
     */
    public int fontSize;

    private void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * Uses the night colour pair when a custom skin is active, otherwise the regular pair. It
     * reads contentView, so it only runs after initViews has found it.
     */
    public final void applyTheme() {
        if (SkinManager.getInstance().isCustomSkin()) {
            contentView.setContentTextColor(ColorRes2.pad_do_ques_black_1_night, fontSize);
            contentView.setWebContent(ResourceUtils.getStringFromApp(StringResources.color_white),
                    ResourceUtils.getStringFromApp(StringResources.pad_do_ques_black_1_night));
        } else {
            contentView.setContentTextColor(ColorRes2.pad_do_ques_black_1, fontSize);
            contentView.setWebContent(ResourceUtils.getStringFromApp(StringResources.color_white),
                    ResourceUtils.getStringFromApp(StringResources.pad_do_ques_black_1));
        }
    }

    public final void dismissDialog() {
        DialogUtils.dismissSafely(this);
    }

    public final void initViews() {
        closeIcon = findViewById(ViewIdRes.iv_back);
        DisplayUtil.expandTouchArea(closeIcon, 100, 100, 100, 100);
        closeIcon.setOnClickListener(this::onCloseClick);
        contentView = findViewById(ViewIdRes.question_content);
        // A question set before onCreate is drawn here, since showQuestion skipped rendering while
        // contentView was null.
        if (!TextUtils.isEmpty(questionContent)) {
            showQuestion(questionContent, fontSize);
        }
    }

    /**
     * Height is the smaller of five sixths of the short screen side and pad_dialog_min_height, and
     * width is height * 27 / 31. A 900 px height gives a width of 783 px.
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

    public void showQuestion(String content, int fontSize) {
        // Empty content is stored but not drawn, so the view keeps whatever was rendered before.
        if (contentView != null && !TextUtils.isEmpty(content)) {
            contentView.renderHtml(content, ResourceUtils.getStringFromApp(StringResources.color_white), fontSize);

            applyTheme();

        }

        this.questionContent = content;
        this.fontSize = fontSize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes2.ixvelix_pad_dialog_parent_question);
        applyWindowLayout(Math.min(ScreenUtils.getScreenWidth(BaseApplication.appContext) * 3 / 4,
                ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.pad_dialog_min_width)), Gravity.CENTER);

        initViews();

        adjustDialogSize();
    }
}
