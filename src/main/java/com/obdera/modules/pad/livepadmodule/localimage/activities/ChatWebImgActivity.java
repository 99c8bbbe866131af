/*
 * Shows the image whose address comes in the "imgsrc" intent extra inside the X5 web activity,
 * with a TitleBarView as its header. createTitleBar builds and keeps that bar in titleBar4.
 * setupWebView then reads it to show the app name as title, hide the right button and make the
 * left button close the screen, so it relies on createTitleBar having run first.
 */
package com.obdera.modules.pad.livepadmodule.localimage.activities;

import android.view.View;

import app.res.ids2.StringIds;
import app.ui.common.widget.TitleBarView;
import app.base.widget.NavigationBarView;
import app.x5web.X5WebActivity;

public class ChatWebImgActivity extends X5WebActivity {
    public TitleBarView titleBar4;

    @Override
    public String getStartUrl() {
        return getIntent().getStringExtra("imgsrc");
    }

    @Override
    public void setupViews() {
    }

    @Override
    public NavigationBarView createTitleBar() {
        titleBar4 = new TitleBarView(this);
        return titleBar4;
    }

    @Override
    public void setupWebView() {
        titleBar4.getTitle_text().setText(getString(StringIds.app_name));
        titleBar4.getRight_button().setVisibility(View.GONE);
        titleBar4.getLeft_button().setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getDefaultTitle() {
        return null;
    }

    @Override
    public String getJsInterfaceName() {
        return null;
    }
}
