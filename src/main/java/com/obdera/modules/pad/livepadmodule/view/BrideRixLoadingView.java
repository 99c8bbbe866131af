/*
 * Loading view that inflates its own layout into this LinearLayout when it is constructed and
 * keeps a reference to the text view that shows the loading message.
 */
package com.obdera.modules.pad.livepadmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res.ids2.ViewIds;
import app.briderix.resource.LayoutIds;

public class BrideRixLoadingView extends LinearLayout {

    public TextView loadingMessage;

    public BrideRixLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), LayoutIds.liveplus_briderix_loading_view, this);
        ProgressBar progressBar = findViewById(ViewIds.player_loading_bar);
        loadingMessage = findViewById(ViewIds.tv_loading_msg);

    }

    public void setLoadSpeed(String loadSpeed) {
        // Text passed in while the view is hidden or gone is dropped, not stored, so showing the
        // view again displays the last text set while it was visible.
        if (BrideRixLoadingView.this.getVisibility() == View.VISIBLE) {
            loadingMessage.setText(loadSpeed);
        }
    }
}
