/*
 * Abstract list adapter for an answer card grid. Callers set the item styling first: backgrounds,
 * text colors, item size, text size and the smart flag. getView copies these into each
 * AnswerItemView it creates, binds the view through AnswerItemView.load with this adapter and its
 * position, and sends clicks to onAnswerSelected. Subclasses supply per-position data through
 * getAnswerItemData and a column count through numColumns. Styling is copied only when a view is
 * first created, so the setters must run before the first layout pass; recycled views keep the
 * styling they were built with.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.briderix.resource.ColorRes2;

import ui.theme.core.StatusBarTheme;

/**
 * 答题卡的适配器
 */

public abstract class AnswerCardAdapter extends BaseAdapter {
    private Context context;
    private Drawable doneRightBg;
    private Drawable doneSubjectiveQuestionBg;
    private Drawable doneWrongBg;
    private int cardItemHeight;
    private int cardItemTextSize;
    private int cardItemWidth;
    private int cardLineExtra;
    private Drawable hasDoneBg;
    private int hasDoneTextColor;
    private boolean isSmart;
    private Drawable undoBg;
    private int undoTextColor;

    public AnswerCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * getView does not copy cardLineExtra into item views, so it only reaches callers that read it
     * through this getter.
     */
    public int getCardLineExtra() {
        return this.cardLineExtra;
    }

    public Drawable getHasDoneBg() {
        return this.hasDoneBg;
    }

    public int getHasDoneTextColor() {
        return this.hasDoneTextColor;
    }

    public Drawable getUndoBg() {
        return this.undoBg;
    }

    public int getUndoTextColor() {
        return this.undoTextColor;
    }

    /**
     * The cast assumes every recycled convertView is an AnswerItemView, so this adapter must not
     * share views with other view types.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerItemView answerItemView = (AnswerItemView) convertView;
        // Styling is applied only to fresh views; a setter called after views exist leaves the
        // recycled ones unchanged.
        if (answerItemView == null) {
            answerItemView = new AnswerItemView(this.context);
            answerItemView.setHasDoneBg(getHasDoneBg());
            answerItemView.setUndoBg(getUndoBg());
            answerItemView.setHasDoneTextColor(getHasDoneTextColor());
            answerItemView.setUndoTextColor(getUndoTextColor());
            answerItemView.setCardItemHeight(this.cardItemHeight);
            answerItemView.setCardItemWidth(this.cardItemWidth);
            answerItemView.setCardItemTextSize(this.cardItemTextSize);
            answerItemView.setDoneRightBg(this.doneRightBg);
            answerItemView.setDoneWrongBg(this.doneWrongBg);
            answerItemView.setDoneSubjectiveQuestionBg(this.doneSubjectiveQuestionBg);
            answerItemView.setSmart(this.isSmart);
        }
        // Binding runs after styling, so a fresh view already has its backgrounds and colors when
        // it loads the data for this position.
        answerItemView.load(this, position);
        // A new listener is set on every bind, so a recycled view reports the position it shows
        // now rather than the one it was created for.
        answerItemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnswerCardAdapter.this.onAnswerSelected(position);
            }
        });
        // The content background theme attribute is re-applied on every bind, whether the view is
        // new or recycled.
        StatusBarTheme.with(answerItemView)
                .addAttr("background", ColorRes2.common_content_bg_color)
                .apply(true);
        return answerItemView;
    }

    public void setCardItemHeight(int cardItemHeight) {
        this.cardItemHeight = cardItemHeight;
    }

    public void setCardItemTextSize(int cardItemTextSize) {
        this.cardItemTextSize = cardItemTextSize;
    }

    public void setCardItemWidth(int cardItemWidth) {
        this.cardItemWidth = cardItemWidth;
    }

    public void setCardLineExtra(int cardLineExtra) {
        this.cardLineExtra = cardLineExtra;
    }

    public void setDoneRightBg(Drawable doneRightBg) {
        this.doneRightBg = doneRightBg;
    }

    public void setDoneSubjectiveQuestionBg(Drawable doneSubjectiveQuestionBg) {
        this.doneSubjectiveQuestionBg = doneSubjectiveQuestionBg;
    }

    public void setDoneWrongBg(Drawable doneWrongBg) {
        this.doneWrongBg = doneWrongBg;
    }

    public void setHasDoneBg(Drawable hasDoneBg) {
        this.hasDoneBg = hasDoneBg;
    }

    public void setHasDoneTextColor(int hasDoneTextColor) {
        this.hasDoneTextColor = hasDoneTextColor;
    }

    public void setSmart(boolean isSmart) {
        this.isSmart = isSmart;
    }

    public void setUndoBg(Drawable undoBg) {
        this.undoBg = undoBg;
    }

    public void setUndoTextColor(int undoTextColor) {
        this.undoTextColor = undoTextColor;
    }

    public abstract AnswerItemView.AnswerItemData getAnswerItemData(int position);

    /**
     * Always returns null; data for a position is reached through getAnswerItemData instead.
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * The row id is simply the position, so ids are stable only while the item order does not
     * change.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public abstract int numColumns();

    public abstract void onAnswerSelected(int position);
}
