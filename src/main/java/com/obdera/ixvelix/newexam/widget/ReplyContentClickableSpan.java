/*
 * A clickable span over reply text. Clicking it opens the activity's reply box for the stored
 * comment and target, and it draws the text in black without an underline.
 */
package com.obdera.ixvelix.newexam.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obdera.ixvelix.newexam.ui.evaluate_and_oraise.StudentEvaluateActivity;

import h.f.b0.f.log.Logger;
import app.exam.ColorRes;

/**
 * 功能描述：回复内容span
 */
public class ReplyContentClickableSpan extends ClickableSpan {
    private int commentID;
    private String toID;
    private StudentEvaluateActivity activity;

    public ReplyContentClickableSpan(){
    }

    public ReplyContentClickableSpan(StudentEvaluateActivity activity){
        this.activity = activity;
    }

    /**
     * Must be called before a click; otherwise commentID is 0 and toID is null.
     */
    public void getInfo(int commentID, String toID){
        this.commentID = commentID;
        this.toID = toID;
    }

    /**
     * Uses activity, as updateDrawState does, so the span needs the constructor that takes an
     * activity.
     */
    @Override
    public void onClick(View view) {
        // 点击内容后显示回复框
         activity.showReplyBox(commentID,
                toID);
        Logger.debug("--->","内容的点击事件");
    }

    // 设置文字样式
    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link style first; the color and underline are then overridden.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(
                ColorRes.black_222222));
        //设置是否有下划线
        ds.setUnderlineText(false);
    }
}
