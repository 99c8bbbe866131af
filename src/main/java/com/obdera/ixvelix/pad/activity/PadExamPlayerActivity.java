/*
 * A pad-layout variant of ExamPlayerActivity: the static starters put the video URL, title, clip
 * times, ids and a play-limit flag into intent extras and launch it, and configureWindow swaps in
 * the pad layout.
 */
package com.obdera.ixvelix.pad.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.obdera.ixvelix.newexam.player.ExamPlayerActivity;

import app.res3.LayoutRes2;

public class PadExamPlayerActivity extends ExamPlayerActivity {

    /**
     * Plays without a range or ids: start, end, video and courseware ids are empty strings, and
     * limitPlay is false.
     */
    public static void start(@Nullable Context context, String url, String title) {
        startWithParams(context, url, title, "", "", "", "", false);
    }

    public static void startWithParams(@Nullable Context context, String url, String title, String start, String end, String videoId, String cwareId, boolean limitPlay) {
        // A null context launches nothing.
        if (context != null) {
            Intent intent = new Intent(context, PadExamPlayerActivity.class);
            intent.putExtra("playerUrl", url);
            intent.putExtra("playerTitle", title);
            intent.putExtra("startTime", start);
            intent.putExtra("endTime", end);
            intent.putExtra("limitPlay", limitPlay);
            intent.putExtra("videoID", videoId);
            intent.putExtra("cwareID", cwareId);
            context.startActivity(intent);
        }
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_pad_exam_player);
    }

}
