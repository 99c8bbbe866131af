/*
 * Single-choice option panel for true/false questions that differs from SingleOptionPanel only in
 * reporting the option type TRUE_OR_FALSE.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;

/**
 * 判断题
 */
public class TrueOrFalseOptionPanel extends SingleOptionPanel {


    public TrueOrFalseOptionPanel(Context context) {
        super(context);
    }

    @Override
    public String getOptionType() {
        return "TRUE_OR_FALSE";
    }
}
