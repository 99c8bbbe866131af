/*
 * Centered dialog fragment that shows a hint message and a submit label. The values come from
 * newInstance through the fragment arguments and are read back in onCreate, so they survive
 * recreation. onCreateDialog must build the content view before binding clicks, because
 * bindClickListeners uses the views that createContentView caches. The listener is not stored in
 * the arguments and is null after recreation unless setListener is called again.
 */
package com.obdera.modules.pad.livepadmodule.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import app.res.ids2.ConstantsHolder;
import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;

/**
 * 开学季活动弹框
 */
public class OpeningSeasonCourseDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These keys are shared by newInstance and onCreate, so a value is only restored if both use
     * the same key.
     */
    public static String KEY_SUBMIT_MSG = "SUBMIT_MSG";
    public static String KEY_GO_TO_ACTIVITY_PAGE = "GO_TO_ACTIVITY_PAGE";
    public static String KEY_HINT_MSG = "HINT_MSG";
    public static String KEY_ACTIVITY_PAGE_URL = "ACTIVITY_PAGE_URL";
    public String hintMsg;
    public String submitMsg;
    public boolean goToActivityPage = false;
    public String activityPageUrl;
    public ImageView dismissView;
    public TextView msgView;
    public TextView submitMsgView;
    public FrameLayout submitLayout;
    public OnDialogActionListener listener;

    /**
     * Values go through the arguments Bundle rather than plain fields, so the system can restore
     * them when it recreates the fragment.
     */
    public static OpeningSeasonCourseDialog newInstance(String hintMsg, String submitMsg, boolean goToActivityPage, String activityPageUrl) {

        OpeningSeasonCourseDialog dialog = new OpeningSeasonCourseDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HINT_MSG, hintMsg);
        bundle.putString(KEY_SUBMIT_MSG, submitMsg);
        bundle.putBoolean(KEY_GO_TO_ACTIVITY_PAGE, goToActivityPage);
        bundle.putString(KEY_ACTIVITY_PAGE_URL, activityPageUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {

        // A null view is ignored.
        if (v == null)
            return;

        if (v.getId() == ViewIds.fl_os_submit) {
            // 点击提交
            if (listener != null) {
                // The dialog closes before the callback runs, and only when a listener exists;
                // with no listener, tapping submit leaves it open.
                dismiss();
                listener.onSubmit(goToActivityPage, activityPageUrl);
            }
        } else if (v.getId() == ViewIds.iv_os_dismiss) {
            // The close icon always dismisses the dialog, whether or not a listener is set.
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A dialog built without newInstance has no arguments, so the texts and URL stay null and
        // goToActivityPage stays false.
        if (arguments != null) {
            hintMsg = arguments.getString(KEY_HINT_MSG);
            submitMsg = arguments.getString(KEY_SUBMIT_MSG);
            goToActivityPage = arguments.getBoolean(KEY_GO_TO_ACTIVITY_PAGE);
            activityPageUrl = arguments.getString(KEY_ACTIVITY_PAGE_URL);
        }
    }

    @Override
    @RequiresApi(api = 3)
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        View contentView = createContentView();
        bindClickListeners();
        // The dialog theme and window animation both come from ConstantsHolder resource ids.
        Dialog dialog = new Dialog(getActivity(), ConstantsHolder.dia_add_pic);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(ConstantsHolder.dialog_animation);
        return dialog;
    }

    @NonNull
    public final View createContentView() {
        // Needs an attached activity; the view is inflated with no parent because setContentView
        // gives it one later.
        View contentView = getActivity().getLayoutInflater().inflate(LayoutRes2.liveplus_dialog_opening_season_course, null);
        dismissView = contentView.findViewById(ViewIds.iv_os_dismiss);
        msgView = contentView.findViewById(ViewIds.tv_os_msg);
        submitLayout = contentView.findViewById(ViewIds.fl_os_submit);
        submitMsgView = contentView.findViewById(ViewIds.tv_submit_msg);


        // A null hint or submit message shows as empty text.
        msgView.setText(hintMsg);
        submitMsgView.setText(submitMsg);
        return contentView;
    }

    public final void bindClickListeners() {
        // msgView also gets this listener, but onClick has no branch for its id, so taps on the
        // message do nothing.
        msgView.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
    }

    /**
     * onDismiss is called only from the close icon, not when the dialog is cancelled by back or an
     * outside touch.
     */
    public interface OnDialogActionListener {

        void onSubmit(boolean goToActivityPage, String activityPageUrl);

        void onDismiss();
    }

    public void setListener(OnDialogActionListener listener) {
        this.listener = listener;
    }


}
