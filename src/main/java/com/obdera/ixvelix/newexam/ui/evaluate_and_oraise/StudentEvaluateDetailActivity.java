/*
 * Shows one evaluation comment and its replies. configureWindow reads the comment id from the
 * intent. bindViews builds a list whose header holds the comment's avatar, text, level, date and
 * counts, then calls loadCommentDetail. The request callback falls back to a no-network or no-data
 * view when a check fails; otherwise it hides those views, fills the header through
 * bindCommentDetail and passes the replies to the adapter. The request object is created on the
 * first call and reused on later calls.
 */
package com.obdera.ixvelix.newexam.ui.evaluate_and_oraise;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.StudentEvaluateDetailAdapter;
import com.obdera.ixvelix.newexam.entity.PraiseBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import ixvelix.navigation.ViewUtils;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.common.resource.ImageLoader;

import java.util.List;

/**
 * 回复详情页面
 **/

public class StudentEvaluateDetailActivity<S> extends BaseModelFragmentActivity {

    public LRecyclerView replyList;                    //评价回复的列表

    public ImageView headerImage;                      //头像
    public TextView nameView;                          //学生名字
    public TextView titleView;                         //标题
    public TextView levelView;                         //回复等级
    public TextView dateView;                          //回复日期
    public TextView replyCountView;                    //回复总数
    public TextView praiseCountView;                   //点赞总数

    public String commentId;                            //评价id

    public StudentEvaluateDetailAdapter replyAdapter;

    /**
     * The callback casts the first element of the result to PraiseBean, so at runtime S must be
     * PraiseBean or that cast throws ClassCastException.
     */
    public SimpleRequest<S> dataLoader;//数据请求


    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.newexam_activity_student_evaluate_detail);
        // The extra key "commentID" must match what the caller puts in. If the extra is missing,
        // commentId stays null and is passed to the request as is.
        commentId = getIntent().getStringExtra("commentID");
    }

    @Override
    public void bindViews() {
        replyList = (LRecyclerView) findViewById(ViewIdRes.student_eva_detail_lrecyclerView);

        replyList.setLayoutManager(new DLLinearLayoutManager(this));
        // The header is inflated with no parent, so its child views are found through header
        // rather than through the activity.
        View header = View.inflate(this, LayoutRes2.newexam_student_evaluate_headerview, null);
        headerImage = (ImageView) header.findViewById(ViewIdRes.iv_praise_header);
        nameView = (TextView) header.findViewById(ViewIdRes.tv_praise_name);
        titleView = (TextView) header.findViewById(ViewIdRes.tv_praise_title);
        levelView = (TextView) header.findViewById(ViewIdRes.level_tv);
        dateView = (TextView) header.findViewById(ViewIdRes.tv_praise_date);
        replyCountView = (TextView) header.findViewById(ViewIdRes.tv_comment);
        praiseCountView = (TextView) header.findViewById(ViewIdRes.tv_praise);

        replyAdapter = new StudentEvaluateDetailAdapter();

        // Wrapping the adapter lets the header sit above the reply rows in the same scrolling
        // list.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(replyAdapter);
        lRecyclerViewAdapter.addHeaderView(header);
        replyList.setAdapter(lRecyclerViewAdapter);
        // Loading starts only after the adapter and header views exist, because the callback
        // writes into both.
        loadCommentDetail();
    }

    /**
     * 请求评论详情
     **/
    public final void loadCommentDetail() {
        // bottomView acts as the loading state. It is hidden only on full success; every failure
        // path replaces it through switchView.
        bottomView.showView();
        // The loader and its callback are built once. Later calls reuse them and only add
        // parameters and start again.
        if (dataLoader == null) {
            dataLoader = new SimpleRequest<>(ApiEndpoint.QBANK_COMMENT_DETAILS, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    if (!dataResult.getSuccess()) {
                        // Only a failed request uses the no-network text with the true flag; every
                        // empty-data case below passes false.
                        ViewUtils.switchView(bottomView, sideView, StringResources.newexam_no_net, true);
                        return;
                    }
                    List<S> data = dataResult.getData();
                    if (data == null || data.size() == 0) {
                        ViewUtils.switchView(bottomView, sideView, StringResources.newexam_no_data, false);
                        return;
                    }
                    // Only the first element of the list is used; any further elements are
                    // ignored.
                    PraiseBean bean = (PraiseBean) data.get(0);
                    if (bean == null) {
                        ViewUtils.switchView(bottomView, sideView, StringResources.newexam_no_data, false);
                        return;
                    }
                    //根据code判断
                    if (!TextUtils.equals(bean.getCode(), "1")) {
                        // Any code other than the string "1", including a null code, is treated as
                        // no data.
                        ViewUtils.switchView(bottomView, sideView, StringResources.newexam_no_data, false);
                        return;
                    }

                    PraiseBean.CommentReplyDetailBean commentReplyDetail = bean.getCommentReplyDetail();
                    if (commentReplyDetail == null) {
                        ViewUtils.switchView(bottomView, sideView, StringResources.newexam_no_data, false);
                        return;
                    }

                    // Both state views are hidden before binding, so the header and list become
                    // visible.
                    sideView.hideView();
                    bottomView.hideView();

                    bindCommentDetail(commentReplyDetail);

                    List<PraiseBean.CommentReplyDetailBean.NewRepliesBean> replies = commentReplyDetail.getNewReplies();
                    // With no replies the header stays filled, but setReplies is not called, so
                    // the adapter keeps whatever it already held.
                    if (replies == null || replies.size() == 0) {
                        return;
                    }
                    replyAdapter.setReplies(replies);

                }
            });
        }

        // The request always asks for rows 1 through 10; no later range is requested in this
        // class.
        dataLoader.getParams().addParam("commentID", commentId);
        dataLoader.getParams().addParam("rowNumStart", "1");
        dataLoader.getParams().addParam("rowNumEnd", "10");
        dataLoader.start();
    }

    //绑定评论对象
    public final void bindCommentDetail(PraiseBean.CommentReplyDetailBean commentReplyDetail) {

        titleView.setText(commentReplyDetail.getContent());
        ImageLoader.loadWithPlaceholder(headerImage, commentReplyDetail.getMemImg(), DrawableIds.p_mrt_bg2_1);
        nameView.setText(commentReplyDetail.getFromName());
        levelView.setText(String.valueOf(commentReplyDetail.getGradeCur()));
        dateView.setText(commentReplyDetail.getLastTime());
        praiseCountView.setText(String.valueOf(commentReplyDetail.getFabulousCount()));
        replyCountView.setText(String.valueOf(commentReplyDetail.getReplyCount()));

        // Display rule for the reply count: 0 shows the label "评论", 100 or more shows "99+",
        // anything else the number. For example, 57 shows "57" and 150 shows "99+". This overrides
        // the text set just above.
        if (commentReplyDetail.getReplyCount() == 0) {
            replyCountView.setText("评论");
        } else if (commentReplyDetail.getReplyCount() >= 100) {
            replyCountView.setText("99+");
        } else {
            replyCountView.setText(String.valueOf(commentReplyDetail.getReplyCount()));
        }

        // Same rule for the praise count, with "点赞" as the zero label. The praised branch below
        // can override it again.
        if (commentReplyDetail.getFabulousCount() == 0) {
            praiseCountView.setText("点赞");
        } else if (commentReplyDetail.getFabulousCount() >= 100) {
            praiseCountView.setText("99+");
        } else {
            praiseCountView.setText(String.valueOf(commentReplyDetail.getFabulousCount()));
        }

        // An already-praised comment shows the count, capped at "99+", so 0 stays "0". The
        // view is disabled here and re-enabled only in the else branch.
        if (commentReplyDetail.getIsFabulous() == 1) {
            //已经点赞
            praiseCountView.setText(commentReplyDetail.getFabulousCount() >= 100 ? "99+" : String.valueOf(commentReplyDetail.getFabulousCount()));
            praiseCountView.setSelected(true);
            praiseCountView.setEnabled(false);
            praiseCountView.setTextColor(getResources().getColor(ColorRes2.newexam_color_red_praise));
        } else {
            praiseCountView.setSelected(false);
            praiseCountView.setEnabled(true);
            praiseCountView.setTextColor(getResources().getColor(ColorRes2.text_black3_color));
        }
    }

    /**
     * These hooks are empty; all setup happens in configureWindow and bindViews.
     */
    @Override
    public void releaseResources() {}

    @Override
    public void init() {}

    @Override
    public void registerListeners() {}

    @Override
    public void afterCreate() {}

    @Override
    public void loadData() {}
}
