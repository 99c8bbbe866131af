/*
 * Shows the comments for one question, whose id arrives in the "questionID" extra, in a paged
 * pull-to-refresh list, and lets the user post a top-level comment, reply to a comment or like
 * one. Each trigger (first bind, pull, retry action, load more, successful post) sets the row
 * window rowStart/rowEnd and refreshType, then calls loadComments. The request callback in
 * loadComments reads refreshType to replace or extend commentList. Adapter row callbacks enter
 * reply mode by storing replyPosition and replyParentId, and the publish button picks sendReply or
 * sendComment from the replying flag, which a layout listener clears when the keyboard closes.
 */
package com.obdera.ixvelix.newexam.ui.evaluate_and_oraise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.StudentEvaluateAdapter;
import com.obdera.ixvelix.newexam.entity.CommonBean;
import com.obdera.ixvelix.newexam.entity.MoreCommentData;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.nav.StringIntCallback;
import app.exam.nav.ViewCallback;
import app.exam.paged.SimpleRequest;
import app.common.resource.LoadingDialogUtil;
import app.course.request.ApiEndpoint;
import app.course.request.CommentPublisher;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.framework.util.ToastUtil2;
import track.util2.NetworkUtil;
import h.f.b0.f.log.Logger;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 学员评论界面 <p>
 * Description: 学员评论界面 <p>
 */

public class StudentEvaluateActivity<S> extends BaseModelFragmentActivity {

    public int rowStart = 0;
    /**
     * The row window sent as rowNumStart/rowNumEnd; bindViews sets it to 0–30 before the first
     * request, so this initial 10 is never sent.
     */
    public int rowEnd = 10;
    /**
     * Backing list handed to the adapter through setComments; positions from the adapter callbacks
     * index into it.
     */
    public List<MoreCommentData.CommentListBean> commentList = new ArrayList<>();
    public LRecyclerView recyclerView;
    public String questionId;
    public RelativeLayout rootLayout;
    public EditText commentInput;
    public TextView publishButton;
    public StudentEvaluateAdapter adapter;

    /**
     * True while the input is addressing a reply; set by the row callbacks and showReplyBox,
     * cleared when the keyboard hides or a reply request finishes.
     */
    public boolean replying;
    /**
     * Passed to sendReply as the comment id: handleCode and showReplyBox store their int argument
     * here, while applyViewState stores the row's comment ID.
     */
    public int replyPosition;
    public String replyParentId;
    public String actionType;
    /**
     * Both requests are built on first use and then reused, so their callbacks are installed once
     * and later calls only overwrite the parameters.
     */
    public SimpleRequest<S> commentRequest;
    /**
     * "pullRefresh" replaces commentList on success; "loadMore" appends to it and rolls the window
     * back on failure.
     */
    public String refreshType;
    public SimpleRequest<S> likeRequest;
    public RelativeLayout errorLayout;
    public TextView errorText;
    /**
     * Row of the like in flight; the shared like callback reads this field when the response
     * arrives rather than capturing the tapped position.
     */
    public int likePosition;

    /**
     * The extra key must match the one configureWindow reads back.
     */
    public static void launch(Context ctx, String questionId) {
        Intent intent = new Intent(ctx, StudentEvaluateActivity.class);
        intent.putExtra("questionID", questionId);
        ctx.startActivity(intent);
    }

    @Override
    public void loadData() {
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh restarts at the first window and shows the bottom loading view.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                rowStart = 0;
                rowEnd = 30;
                refreshType = "pullRefresh";
                bottomView.showView();
                loadComments();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The window moves past the previous end by a step of 30: after 0–30 the next is
                // 31–61, then 62–92. finishFailedLoad reverses exactly this step.
                rowStart = rowEnd + 1;
                rowEnd = rowStart + 30;
                refreshType = "loadMore";
                loadComments();
            }
        });
        // The side view's action acts as the retry offered by showErrorState and repeats the
        // pull-refresh path.
        sideView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowStart = 0;
                rowEnd = 30;
                refreshType = "pullRefresh";
                bottomView.showView();
                loadComments();
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, then emptiness; TextUtils.isEmpty only checks
                // length, so whitespace-only text passes.
                if (!NetworkUtil.isConnected(StudentEvaluateActivity.this)) {
                    ToastUtil2.show(StudentEvaluateActivity.this, "请连接网络");
                    return;
                }
                if (TextUtils.isEmpty(commentInput.getText().toString())) {
                    ToastUtil2.show(StudentEvaluateActivity.this, "输入内容不能为空！");
                    return;
                }
                // actionType is derived from replying solely to route the switch below.
                if (replying) {
                    actionType = "publishReply";
                } else {
                    actionType = "publishComment";
                }
                switch (actionType) {
                    case "publishComment":
                        sendComment();
                        break;
                    case "publishReply":
                        sendReply(replyPosition, replyParentId);
                        break;
                }
            }
        });
        // The adapter is created in bindViews; when it is still null, no row callbacks are
        // attached and likes and replies from rows are unavailable.
        if (adapter != null) {
            adapter.setListener(new ViewCallback() {
                @Override
                public void applyTextStyle(TextView title, int position) {
                    // Acts as the like handler: it records the row, shows the loading dialog and
                    // sends that row's commentID.
                    likePosition = position;
                    Logger.log("--->", "点赞前的是==" + position);
                    if (NetworkUtil.isConnected(StudentEvaluateActivity.this)) {
                        LoadingDialogUtil.show(StudentEvaluateActivity.this);
                        if (likeRequest == null) {
                            likeRequest = new SimpleRequest<S>(ApiEndpoint.GET_COMMENT_THEMD, new DataCallBack<S>() {
                                @Override
                                public void buildDataCallBack(DataResult<S> result) {
                                    LoadingDialogUtil.dismiss();
                                    // Every failure (unsuccessful result, empty data, null first
                                    // item, code other than "1") shows the same failure toast.
                                    if (result.getSuccess() == false) {
                                        ToastUtil2.show(StudentEvaluateActivity.this, "点赞失败");
                                        return;
                                    }
                                    List<S> dataList = result.getData();
                                    if (dataList == null || dataList.size() == 0) {
                                        ToastUtil2.show(StudentEvaluateActivity.this, "点赞失败");
                                        return;
                                    }
                                    // The first element carries the response; the cast to
                                    // CommonBean is unchecked at compile time because S is a type
                                    // parameter.
                                    CommonBean data = (CommonBean) dataList.get(0);
                                    if (data == null) {
                                        ToastUtil2.show(StudentEvaluateActivity.this, "点赞失败");
                                        return;
                                    }
                                    if (!TextUtils.equals(data.getCode(), "1")) {
                                        ToastUtil2.show(StudentEvaluateActivity.this, "点赞失败");
                                        return;
                                    } else {
                                        ToastUtil2.show(StudentEvaluateActivity.this, "点赞成功");
                                        // On success the count is incremented locally and
                                        // isFabulous set to 1 instead of reloading the list, and
                                        // only that row is redrawn.
                                        commentList.get(likePosition).setFabulousCount(commentList.get(likePosition).getFabulousCount() + 1);
                                        commentList.get(likePosition).setIsFabulous(1);
                                        adapter.notifyItemChanged(likePosition);
                                    }
                                }
                            });
                        }
                        // The reused request's commentID parameter is overwritten on every like.
                        likeRequest.getParams().addParam("commentID", String.valueOf(commentList.get(position).getCommentID()));
                        likeRequest.start();
                    } else {
                        ToastUtil2.show(StudentEvaluateActivity.this, "请连接网络");
                    }
                }

                @Override
                public void handleCode(int position, String parentId) {
                    commentInput.setText("");
                    commentInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
                    replying = true;
                    replyPosition = position;
                    replyParentId = parentId;
                }

                @Override
                public void applyViewState(View view, int position) {
                    // Replies to a top-level comment: the parent id is empty and replyPosition
                    // holds the comment's ID, not its list position.
                    commentInput.setText("");
                    commentInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
                    replyParentId = "";
                    replyPosition = commentList.get(position).getCommentID();
                    replying = true;
                }
            });
        }
    }

    /**
     * Same reply-mode setup as handleCode, callable without going through the adapter.
     */
    public void showReplyBox(int id, String parentId) {
        commentInput.setText("");
        commentInput.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
        replying = true;
        replyPosition = id;
        replyParentId = parentId;
    }

    /**
     * Without a connection it goes straight to the error state with retry and closes the refresh
     * spinner.
     */
    public final void loadComments() {
        if (NetworkUtil.isConnected(this)) {
            if (commentRequest == null) {
                commentRequest = new SimpleRequest<S>(ApiEndpoint.GET_MORE_COMMENT_LIST, new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> result) {

                        // The checks run in order and each failure ends through finishFailedLoad,
                        // so a failed load-more also restores the previous window.
                        if (result.getSuccess() == false) {
                            showErrorState(getResources().getString(StringResources.requestDefeat), true);
                            finishFailedLoad();
                            return;
                        }
                        List<S> dataList = result.getData();
                        if (dataList == null || dataList.size() == 0) {
                            showEmptyState("此处空空如也，快去评论抢沙发吧");
                            finishFailedLoad();
                            return;
                        }
                        MoreCommentData data = (MoreCommentData) dataList.get(0);
                        if (data == null) {
                            showEmptyState("此处空空如也，快去评论抢沙发吧");
                            finishFailedLoad();
                            return;
                        }
                        // A code other than "1" with a server message shows that message with the
                        // side view's back hidden; without a message it shows the code with retry.
                        if (!TextUtils.equals(data.getCode(), "1")) {
                            if (TextUtils.isEmpty(data.getMsg())) {
                                showErrorState("请求失败，code=" + data.getCode(), true);
                            } else {
                                showErrorState(data.getMsg(), false);
                            }
                            finishFailedLoad();
                            return;
                        }
                        List<MoreCommentData.CommentListBean> comments = data.getCommentList();
                        switch (refreshType) {
                            case "pullRefresh":
                                // An empty first page shows the empty state and returns before the
                                // overlays are hidden below.
                                if (comments == null || comments.size() == 0) {
                                    showEmptyState("此处空空如也，快去评论抢沙发吧");
                                    recyclerView.refreshComplete(0);
                                    return;
                                }
                                // Cleared and refilled in place so the adapter keeps the same list
                                // instance.
                                commentList.clear();
                                commentList.addAll(comments);
                                adapter.setComments(commentList);
                                recyclerView.refreshComplete(comments.size());
                                break;
                            case "loadMore":
                                if (comments != null && comments.size() > 0) {
                                    commentList.addAll(comments);
                                    adapter.setComments(commentList);
                                    recyclerView.refreshComplete(comments.size());
                                } else {
                                    // An empty load-more page only shows a toast; the window stays
                                    // advanced.
                                    ToastUtil2.show(StudentEvaluateActivity.this, "没有更多评论了");
                                    recyclerView.refreshComplete(0);
                                }
                                break;
                        }
                        // Reached only after a successful pull or a non-empty or empty load-more;
                        // hides the loading, error and empty overlays.
                        sideView.hideView();
                        bottomView.hideView();
                        errorLayout.setVisibility(View.GONE);
                    }
                });
            }
            // Parameters are rewritten on every call because the request object is reused.
            commentRequest.getParams().addParam("rowNumStart", String.valueOf(rowStart));
            commentRequest.getParams().addParam("rowNumEnd", String.valueOf(rowEnd));
            commentRequest.getParams().addParam("questionID", questionId);
            commentRequest.start();
        } else {
            showErrorState("请连接网络", true);
            finishFailedLoad();
        }
    }

    private void finishFailedLoad() {
        // Only a load-more moves the window forward, so only that case is rolled back: 31–61
        // becomes rowEnd 30, rowStart 0. The 30 matches the step in onLoadMore.
        if ("loadMore".equals(refreshType)) {
            rowEnd = rowStart - 1;
            rowStart = rowEnd - 30;
        }
        // Always stops the spinner with zero new items so the list can accept another pull or
        // load-more.
        recyclerView.refreshComplete(0);
    }


    @Override
    public void bindViews() {
        headerView.getTitle_text().setText("学员评论");
        // Finds the views and builds the adapter before the first load, since loadComments and
        // loadData use them.
        rootLayout = (RelativeLayout) findViewById(ViewIdRes.newexam_activity_student_evaluate);
        recyclerView = (LRecyclerView) findViewById(ViewIdRes.student_evaluate_recyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));

        View footView = View.inflate(this, LayoutRes2.newexam_footview_height_45dp, null);
        adapter = new StudentEvaluateAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // The footer is added through the wrapping LRecyclerViewAdapter, which is what the list
        // displays; StudentEvaluateAdapter only holds the comment rows.
        lRecyclerViewAdapter.addFooterView(footView);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        commentInput = (EditText) findViewById(ViewIdRes.et_publish_comment);
        publishButton = (TextView) findViewById(ViewIdRes.tv_publish_comment);
        errorLayout = (RelativeLayout) findViewById(ViewIdRes.my_error_relative);
        errorText = (TextView) findViewById(ViewIdRes.error_tv);
        // Starts the first page as a pull refresh so the success path replaces the list.
        rowStart = 0;
        rowEnd = 30;
        refreshType = "pullRefresh";
        bottomView.showView();
        loadComments();
        // Runs on each layout pass to detect the soft keyboard from how much of the root view the
        // visible frame leaves uncovered.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootLayout.getRootView().getHeight();
                // Example: a root of 1920 px with the visible frame ending at 1920 gives 0, so
                // reply mode is cleared; a frame ending at 1100 gives 820 and reply mode stays.
                int heightDifference = screenHeight - r.bottom;
                // soft keyboard hidden: leave reply mode
                if (heightDifference <= 150) {
                    // Closing the keyboard cancels reply mode, so the next publish posts a
                    // top-level comment.
                    replying = false;
                }
            }
        });


    }

    public final void sendComment() {
        LoadingDialogUtil.show(this);
        // Posts the input text against questionId; on success clears the input and reloads the
        // first page as a pull refresh.
        CommentPublisher.publishComment(this, commentInput.getText().toString(), questionId, new StringIntCallback() {
            @Override
            public void onSuccess(String message, int code) {
                commentInput.setText("");
                ToastUtil2.show(StudentEvaluateActivity.this, "发表成功！");
                rowStart = 0;
                rowEnd = 30;
                refreshType = "pullRefresh";
                loadComments();
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onFailure(String errorMessage, int code) {
                // The failure toast includes the returned code; the input text is kept so the user
                // can resend it.
                ToastUtil2.show(StudentEvaluateActivity.this, "发表失败！code=" + code);
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public final void sendReply(int commentId, String parentId) {
        LoadingDialogUtil.show(StudentEvaluateActivity.this);
        // The comment id is sent as a string and parentId may be empty when replying through
        // applyViewState.
        CommentPublisher.publishReply(this, commentInput.getText().toString(), String.valueOf(commentId), parentId, new StringIntCallback() {
            @Override
            public void onSuccess(String message, int code) {
                commentInput.setText("");
                ToastUtil2.show(StudentEvaluateActivity.this, "评论成功！");
                // A successful reply leaves reply mode and reloads the first page.
                replying = false;
                LoadingDialogUtil.dismiss();
                rowStart = 0;
                rowEnd = 30;
                refreshType = "pullRefresh";
                loadComments();
            }

            @Override
            public void onFailure(String errorMessage, int code) {
                // On failure the input is also cleared and reply mode left, unlike sendComment,
                // which keeps the text.
                commentInput.setText("");
                ToastUtil2.show(StudentEvaluateActivity.this, "评论失败！code=" + code);
                replying = false;
                LoadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * 显示加载失败后的错误状态
     *
     * @param error       错误文本
     * @param retryNeeded 是否需要重试
     */
    public final void showErrorState(String error, boolean retryNeeded) {
        // Shows the message in the side view; retryNeeded controls its back visibility.
        bottomView.hideView();
        sideView.showView();
        sideView.setTitleText(error);
        sideView.setBackVisible(retryNeeded);
    }

    public final void showEmptyState(String error) {
        // The empty state uses errorLayout, hiding both the loading and side views.
        bottomView.hideView();
        sideView.hideView();
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(error);
    }

    @Override
    public void configureWindow() {
        // questionId is read here and sent by every loadComments call as "questionID".
        setContentView(LayoutRes2.newexam_activity_student_evaluate);
        questionId = getIntent().getStringExtra("questionID");
    }

    @Override
    public void init() {

    }

    @Override
    public void afterCreate() {

    }
}
