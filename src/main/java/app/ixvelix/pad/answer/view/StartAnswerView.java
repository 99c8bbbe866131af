/*
 * Inflates a start-answer layout into itself, keeps its title and go-button text views in public
 * fields, and wires the button to a StartListener. bindViews must run before setupClickListener,
 * because the latter dereferences goButton; the constructor keeps that order.
 */
package app.ixvelix.pad.answer.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.answer.action.StartListener;

/**
 * Start screen of the answer pad; a tap on the go button calls startAnswer on the listener.
 */
public class StartAnswerView extends LinearLayout {
    public TextView titleText;
    public TextView goButton;
    public View rootView;
    public StartListener listener;

    public StartAnswerView(Context context, StartListener listener) {
        super(context);
        this.listener = listener;

        bindViews(context);
        setupClickListener();
    }

    public final void bindViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_layout_start_answer, this, true);
        goButton = rootView.findViewById(ViewIdRes.tv_go_answer);
        // titleText is only looked up here; nothing in this class sets its text, so callers fill
        // it through the public field.
        titleText = rootView.findViewById(ViewIdRes.tv_start_answer_title);
    }

    public final void setupClickListener() {
        goButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a null listener makes the tap a
                // no-op.
                if (listener != null) {
                    listener.startAnswer();
                }
            }
        });
    }
}
