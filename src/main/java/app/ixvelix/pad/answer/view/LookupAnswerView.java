/*
 * Inflates a lookup-answer layout into itself and forwards taps on its fraction text to a
 * SubmitListener's onSubmit. The constructor stores the listener before binding views and wiring
 * the click. The handler reads the public listener field at tap time, so the listener can be
 * replaced or cleared later.
 */
package app.ixvelix.pad.answer.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.answer.action.SubmitListener;

public class LookupAnswerView extends LinearLayout {
    public TextView fractionText;
    public View inflatedView;
    public SubmitListener listener;

    public LookupAnswerView(Context context, SubmitListener listener) {
        super(context);
        this.listener = listener;

        bindViews(context);
        setupClickListener();
    }

    public final void bindViews(Context context) {
        // With this view as parent and attachToRoot true, the layout's views become children of
        // this view, and the returned value is this view itself.
        inflatedView = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_layout_lookup_answer, this, true);
        fractionText = inflatedView.findViewById(ViewIdRes.tv_look_fraction);
    }

    public final void setupClickListener() {
        fractionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap do nothing.
                if (listener != null) {
                    listener.onSubmit();
                }
            }
        });
    }
}
