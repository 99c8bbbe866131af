/*
 * Inflates the submit-answer layout into this LinearLayout and forwards a tap on lookFractionView
 * to the SubmitListener passed to the constructor. initView has to run before bindClick, because
 * the click handler is attached to lookFractionView and that view is only found during inflation.
 */
package ixvelix.answer.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

public class SubmitAnswerView extends LinearLayout {

    public View inflatedView;
    public TextView lookFractionView;
    public SubmitListener listener;

    public SubmitAnswerView(Context context, SubmitListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
        bindClick();
    }

    public final void initView(Context context) {
        inflatedView = LayoutInflater.from(context).inflate(LayoutRes2.layout_submit_answer, this, true);
        lookFractionView = inflatedView.findViewById(ViewIdRes.tv_look_fraction);
    }

    public final void bindClick() {
        lookFractionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns the tap into a no-op rather than a crash.
                if (listener != null) {
                    listener.onSubmit();
                }

            }
        });
    }


}
