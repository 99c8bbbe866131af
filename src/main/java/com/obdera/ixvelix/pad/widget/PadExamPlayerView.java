/*
 * Exam video player for the pad layout: when it enters full-window mode, it replaces the top and
 * bottom control bar backgrounds with pad drawables.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obdera.ixvelix.newexam.player.ExamPlayerView;

import app.exam.DrawableIds;

public class PadExamPlayerView extends ExamPlayerView {

    public PadExamPlayerView(Context context) {
        this(context, null);
    }

    public PadExamPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PadExamPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setFullWindow() {
        // The parent code runs first, and then the pad backgrounds are applied; a null container
        // is skipped.
        super.setFullWindow();
        ViewGroup topContainer = this.topContainer;
        if(topContainer != null)
            topContainer.setBackgroundResource(DrawableIds.ixvelix_pad_video_top_layout_bg);
        ViewGroup bottomContainer = this.bottomContainer;
        if(bottomContainer != null)
            bottomContainer.setBackgroundResource(DrawableIds.ixvelix_pad_video_bottom_layout_bg);
    }
}
