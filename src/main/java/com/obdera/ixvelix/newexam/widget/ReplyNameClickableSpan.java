/*
 * A span that draws a reply author's name in the sky-blue color; its click handler does nothing.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.exam.ColorRes;

/**
 * 功能描述：回复姓名span
 */
public class ReplyNameClickableSpan extends ClickableSpan {
    private Context context;
    private String userID;

    public ReplyNameClickableSpan(Context context,String userID){
        this.context = context;
        this.userID = userID;

    }

    // 设置文字颜色
    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link underline is never applied and only the color
        // is set.
        ds.setColor(context.getResources().getColor(
                ColorRes.colorSkyBule));
    }

    @Override
    public void onClick(View view) {

    }
}
