/*
 * Supplies empty bodies for five hooks and sends setTitle text only to titleView, doing nothing
 * while titleView is null and leaving the window title unchanged.
 */
package com.obdera.baseui.activity;

import android.widget.TextView;

public abstract class BaseTitleActivity extends BaseFragmentActivity {
    public TextView titleView;

    @Override
    public void setTitle(CharSequence text) {
        if (null != titleView) {
            titleView.setText(text);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void init() {

    }

    @Override
    public void configureWindow() {

    }

    @Override
    public void afterCreate() {

    }
}
