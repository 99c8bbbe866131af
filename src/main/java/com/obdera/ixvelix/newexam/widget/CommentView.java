/*
 * Shows one comment: avatar, sender name, content, level and time. loadData fills the views and
 * keeps the bean. Tapping the row, or the comment text, opens StudentEvaluateActivity with that
 * bean's question ID. The only constructor takes a Context, so instances are built in code.
 */
package com.obdera.ixvelix.newexam.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.CommentForQuesDetailsBean;
import com.obdera.ixvelix.newexam.ui.evaluate_and_oraise.StudentEvaluateActivity;

import app.common.resource.ImageLoader;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

/**
 * 评论view
 */

public class CommentView extends RelativeLayout implements View.OnClickListener {

    private ImageView ivPraiseHeader;
    private TextView tvPraiseName;
    private TextView tvPraiseTitle;
    private TextView tvLevel;
    private TextView tvPraiseDate;
    private TextView tvComment;
    private TextView tvPraise;
    /**
     * Set by loadData; the click handlers read it, so a non-null item must be loaded before the
     * view can be tapped.
     */
    public CommentForQuesDetailsBean.CommentListBean mCommentListBean;


    public CommentView(Context context) {
        super(context);
        init();
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        // Attached to this layout (true), so the findViewById calls below search the inflated
        // children.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.newexam_answer_result_detail_comment_item, this, true);
        ivPraiseHeader = (ImageView) findViewById(ViewIdRes.iv_praise_header);
        tvPraiseName = (TextView) findViewById(ViewIdRes.tv_praise_name);
        tvPraiseTitle = (TextView) findViewById(ViewIdRes.tv_praise_title);
        tvLevel = (TextView) findViewById(ViewIdRes.level_tv);
        tvPraiseDate = (TextView) findViewById(ViewIdRes.tv_praise_date);
        tvComment = (TextView) findViewById(ViewIdRes.tv_comment);
        tvPraise = (TextView) findViewById(ViewIdRes.tv_praise);
        // Both text views use this class's onClick, which reacts only to the tv_comment id.
        tvComment.setOnClickListener(this);
        tvPraise.setOnClickListener(this);
        // A tap on the row itself opens the evaluation screen for the stored question.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentEvaluateActivity.launch(getContext(), mCommentListBean.getQuestionID());
            }
        });
    }

    public void loadData(CommentForQuesDetailsBean.CommentListBean item) {
        // A null item leaves the views and the stored bean as they were.
        if (item != null) {
            this.mCommentListBean = item;
            ImageLoader.loadCenterCrop(ivPraiseHeader, item.getMemImg(), DrawableIds.sy_dzs_image_mr);
            tvPraiseName.setText(item.getFromName());
            tvPraiseTitle.setText(item.getContent());
            // The level is prefixed with "LV", e.g. grade 3 shows "LV3".
            tvLevel.setText("LV" + item.getGradeCur());
            tvPraiseDate.setText(item.getLastTime());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIdRes.tv_comment) {
            StudentEvaluateActivity.launch(getContext(), mCommentListBean.getQuestionID());
        }
    }
}
