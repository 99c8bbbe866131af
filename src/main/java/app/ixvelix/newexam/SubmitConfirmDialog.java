/*
 * Shows a full-screen confirmation dialog with a title, a message, and submit, stop and continue
 * buttons. Callers set texts, colors, listeners and hideStopButton before the dialog is first
 * shown, because onCreate reads those fields once as it finds the views, applies the texts and
 * binds the clicks. A null text or a color of 0 leaves the layout's own value. Clicks only call
 * the matching listener: nothing here dismisses the dialog, and touches outside it do not close
 * it.
 */
package app.ixvelix.newexam;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;

public class SubmitConfirmDialog extends Dialog {

    public Button btnSubmit;
    public Button btnStop;
    public Button btnContinue;

    public TextView tvTitle;
    public TextView tvMessage;

    /**
     * titleText has no setter and is set only by writing this field.
     */
    public String titleText;
    public String messageText;

    public String submitText;
    public String stopText;
    public String continueText;

    public int submitTextColor;
    public int stopTextColor;
    public int continueTextColor;

    public boolean hideStop;

    public SubmitListener submitListener;
    public StopListener stopListener;
    public ContinueListener continueListener;

    public View lineStop;

    public SubmitConfirmDialog(Context context) {
        super(context, StyleIds.MyDialog);
    }

    /**
     * A null text keeps the previous text, but the listener is always replaced, so passing null
     * removes it. The other two setters work the same way.
     */
    public void setSubmitButton(String text, SubmitListener listener) {
        if (text != null) {
            this.submitText = text;
        }
        this.submitListener = listener;
    }

    public void setStopButton(String text, StopListener listener) {
        if (text != null) {
            this.stopText = text;
        }
        this.stopListener = listener;
    }

    public void setContinueButton(String text, ContinueListener listener) {
        if (text != null) {
            this.continueText = text;
        }
        this.continueListener = listener;
    }

    public void setMessage(String message) {
        this.messageText = message;
    }

    /**
     * The flag is read only in initViews, so calling this after the dialog has been created
     * changes nothing on screen.
     */
    public void hideStopButton() {
        this.hideStop = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.new_exam_doques_dialog);
        // Runs after setContentView and makes the window match its parent in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);

        initViews();
        applyTexts();
        bindClickListeners();
    }

    public final void initViews() {
        btnSubmit = findViewById(ViewIdRes.submit);
        btnStop = findViewById(ViewIdRes.stop);
        lineStop =  findViewById(ViewIdRes.line_stop);
        btnContinue = findViewById(ViewIdRes.continiu);
        tvTitle = findViewById(ViewIdRes.title);
        tvMessage = findViewById(ViewIdRes.message);

        // The line_stop view is hidden together with the stop button.
        if (hideStop) {
            btnStop.setVisibility(View.GONE);
            lineStop.setVisibility(View.GONE);
        }
    }

    public final void applyTexts() {
        if (titleText != null) {
            tvTitle.setText(titleText);
        }
        if (messageText != null) {
            tvMessage.setText(messageText);
        }
        if (submitText != null) {
            btnSubmit.setText(submitText);
        }
        // 0 means unset, so a color value of 0 can never be applied to a button.
        if (submitTextColor != 0) {
            btnSubmit.setTextColor(submitTextColor);
        }
        if (stopText != null) {
            btnStop.setText(stopText);
        }
        if (stopTextColor != 0) {
            btnStop.setTextColor(stopTextColor);
        }
        if (continueText != null) {
            btnContinue.setText(continueText);
        }
        if (continueTextColor != 0) {
            btnContinue.setTextColor(continueTextColor);
        }
    }

    public final void bindClickListeners() {
        // Listeners are read at click time, unlike the texts, so replacing one after the dialog is
        // shown still takes effect.
        btnSubmit.setOnClickListener(v -> {
            if (submitListener != null) {
                submitListener.onSubmitClick();
            }
        });

        btnStop.setOnClickListener(v -> {
            if (stopListener != null) {
                stopListener.onStopClick();
            }
        });

        btnContinue.setOnClickListener(v -> {
            if (continueListener != null) {
                continueListener.onContinueClick();
            }
        });
    }

    public interface SubmitListener {
        void onSubmitClick();
    }

    public interface StopListener {
        void onStopClick();
    }

    public interface ContinueListener {
        void onContinueClick();
    }
}
