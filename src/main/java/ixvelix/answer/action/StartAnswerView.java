/*
 * Inflates the start-answer layout into this LinearLayout, keeps handles to its title and go
 * button, and forwards a tap on the go button to the StartListener passed to the constructor. The
 * constructor must call initView before bindClick, because bindClick attaches its handler to
 * goButton, which is still null until initView has found it.
 */
package ixvelix.answer.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

public class StartAnswerView extends LinearLayout {


    public View rootView;
    public TextView titleView;
    public TextView goButton;
    public StartListener listener;

    public StartAnswerView(Context context, StartListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
        bindClick();
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(LayoutRes2.layout_start_answer, this, true);
        goButton = rootView.findViewById(ViewIdRes.tv_go_answer);
        titleView = rootView.findViewById(ViewIdRes.tv_start_answer_title);
    }

    public final void bindClick() {
        goButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; a tap then does nothing.
                if (listener != null) {
                    listener.startAnswer();
                }

            }
        });
    }


}
