/*
 * Shows a question's analysis on a tablet screen: knowledge point names as text, knowledge points
 * that have videos as a clickable list, an entry to the question's own video, and the reference
 * analysis rendered as HTML. The constructor inflates the layout, wires the click listeners and
 * applies skin colors, so loadData and adjustFontSize can rely on every view being present.
 * loadData stores the question and sets what each section shows. A click on a point row or on the
 * question video background checks the network, calls QuestionApi, parses the JSON reply and opens
 * PadExamPlayerActivity.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.M318UrlBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.PointVideoInfoBean;
import com.obdera.ixvelix.newexam.view.CommonContentView;
import com.obdera.ixvelix.pad.activity.PadExamPlayerActivity;
import com.obdera.ixvelix.pad.widget.adapter.MiveNoAnalysisPointVideoAdapter;

import app.common.resource.LoadingDialogUtil;
import app.util.GsonHelper;
import app.briderix.resource.ColorRes2;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.base.exam.common.res.ErrorCodeUtil;
import app.exam.api.QuestionApi;
import app.tiku.stats.EventTracker;
import ixvelix.navigation.CommonUtils;
import app.core.util.StringUtils;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;
import track.util2.NetworkUtil;
import app.rx.Observer2;
import app.state.LoadingDialogManager;
import skin.manager.SkinManager;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PadWatchQuestionAnalysisView extends FrameLayout {
    /**
     * Text color handed to renderHtml for the reference analysis HTML.
     */
    private static final String WEB_VIEW_TEXT_COLOR = "#555555";
    /**
     * Holds only the video points from the last loadData call that had any; it is cleared and
     * refilled there and handed to the adapter at construction and on refresh.
     */
    private final List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointList = new ArrayList<>();
    private TextView tvInspectPointTitle;
    private TextView tvInspectAnalysisTitle;
    private TextView tvInspectPointContent;
    private RecyclerView rvPointVideo;
    private CommonContentView referenceAnalysisView;
    private View cstQuesVideo;
    private MiveNoAnalysisPointVideoAdapter adapter;
    /**
     * Set by loadData and read when the question video is requested; it stays null until loadData
     * receives a non-null question.
     */
    private NewExamQuestionBean.PaperShowBean.QuestionsBean questionInfo;
    private TextView tvAnalysisQues;
    private View questionViewBg;

    public PadWatchQuestionAnalysisView(@NonNull Context context) {
        this(context, null);
    }

    public PadWatchQuestionAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs exactly once per instance whichever
     * constructor is used.
     */
    public PadWatchQuestionAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 创建知识点内容
     *
     * @param pointList 接口返回的知识点
     * @return 格式化以后的知识点
     */
    private List<String> buildPointName(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointList) {
        // Skips null points, points with an empty name and video points, so only plain-text points
        // are listed. For example, points [A text, B video, C with an empty name] give ["A"].
        List<String> result = new ArrayList<>();
        for (int i = 0, length = pointList.size(); i < length; i++) {
            NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean pointBean = pointList.get(i);
            if (pointBean == null || TextUtils.isEmpty(pointBean.getPointName())) {
                continue;
            }
            if (pointBean.showPointVideo()) {
                continue;
            }
            result.add(pointBean.getPointName());
        }
        return result;
    }

    /**
     * Uses the night color while a custom skin is active and the normal color otherwise; null
     * views are skipped.
     */
    private void changeContentSkin(boolean custom, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(ErrorCodeUtil.getColor(custom ? ColorRes2.new_analysis_content_night : ColorRes2.new_analysis_content));
            }
        }
    }

    /**
     * Reads the skin state once; the only call in this class is from initView.
     */
    private void changeSkin() {
        boolean custom = SkinManager.getInstance().isCustomSkin();
        changeTitleSkin(custom, tvInspectAnalysisTitle, tvInspectPointTitle);
        changeContentSkin(custom, tvAnalysisQues);
    }


    /**
     * Same pattern as changeContentSkin, but with the title color pair.
     */
    private void changeTitleSkin(boolean custom, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(ErrorCodeUtil.getColor(custom ? ColorRes2.do_ques_black_2_night : ColorRes2.do_ques_black_2));
            }
        }
    }

    /**
     * @param pointList 可能既包含考点，又包含视频考点
     */
    private List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> getPointVideoList(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointList) {
        // Keeps every non-null point whose showPointVideo is true. Unlike buildPointName it does
        // not require a point name.
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> result = new ArrayList<>();
        for (NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean pointBean : pointList) {
            if (pointBean == null) {
                continue;
            }
            boolean showVideoPoint = pointBean.showPointVideo();
            if (!showVideoPoint) {
                continue;
            }
            result.add(pointBean);
        }

        return result;
    }

    private void getQuestionM318Url() {
        // Needs loadData to have run with a question that has an ID; otherwise a no_data toast is
        // shown and no request is made.
        if (questionInfo == null || TextUtils.isEmpty(questionInfo.getQuestionID())) {
            ToastUtil2.showToast(getContext(), ErrorCodeUtil.getString(StringResources.no_data));
            return;
        }
        // The loading dialog opens on subscribe and is closed in both onNext and onError before
        // the reply or error message is handled.
        QuestionApi.getInstance().getQuestionUrl(questionInfo.getQuestionID(), new Observer2<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LoadingDialogUtil.show(getContext());
            }

            @Override
            public void onNext(@NonNull String json) {
                LoadingDialogUtil.dismiss();
                handleQuestionM318Url(json);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LoadingDialogUtil.dismiss();
                ToastUtil2.showToast(getContext(), e.getMessage());
            }
        });
    }

    /**
     * 解析知识点视频信息，并按返回的时间段打开播放页
     */
    private void handlePointVideoInfo(String json, String pointName) {
        // A reply is rejected in three steps: a parse that throws or returns null shows the
        // exception message, which stays null if nothing was thrown; a success field other than
        // the string "true" shows the server's errorMsg; a null result shows empty_data. Only a
        // reply that passes all three opens the player.
        PointVideoInfoBean pointVideoInfoBean = null;
        String errorMessage = null;
        try {
            pointVideoInfoBean = GsonHelper.getInstance().fromJson2(PointVideoInfoBean.class, json);
        } catch (Exception e) {
            errorMessage = e.getMessage();
        }

        if (pointVideoInfoBean == null) {
            ToastUtil2.showToast(getContext(), errorMessage);
            return;
        }
        if (!"true".equals(pointVideoInfoBean.getSuccess())) {
            ToastUtil2.showToast(getContext(), pointVideoInfoBean.getErrorMsg());
            return;
        }

        if (pointVideoInfoBean.getResult() == null) {
            ToastUtil2.showToast(getContext(), ErrorCodeUtil.getString(StringResources.empty_data));
            return;
        }

        PointVideoInfoBean.PointVideoInfo pointVideoInfo = pointVideoInfoBean.getResult();
        // Plays only the begin-to-end time range of the given video and courseware, with the point
        // name as the title; the empty string and the final true are passed through unchanged.
        PadExamPlayerActivity.startWithParams(getContext(), "", pointName,
                pointVideoInfo.beginTime, pointVideoInfo.endTime, pointVideoInfo.videoID, pointVideoInfo.cwareID, true);
    }

    /**
     * Follows the same three checks as handlePointVideoInfo, and also rejects a result whose
     * m318Url is empty.
     */
    private void handleQuestionM318Url(@NonNull String json) {
        M318UrlBean m318UrlBean = null;
        String errorMessage = null;
        try {
            m318UrlBean = GsonHelper.getInstance().fromJson2(M318UrlBean.class, json);
        } catch (Exception e) {
            errorMessage = e.getMessage();
        }

        if (m318UrlBean == null) {
            ToastUtil2.showToast(getContext(), errorMessage);
            return;
        }
        if (!"true".equals(m318UrlBean.getSuccess())) {
            ToastUtil2.showToast(getContext(), m318UrlBean.getErrorMsg());
            return;
        }

        if (m318UrlBean.getResult() == null || TextUtils.isEmpty(m318UrlBean.getResult().m318Url)) {
            ToastUtil2.showToast(getContext(), ErrorCodeUtil.getString(StringResources.empty_data));
            return;
        }
        // questionInfo is non-null here because getQuestionM318Url checked it before the request,
        // and loadData never sets it back to null.
        PadExamPlayerActivity.start(getContext(), m318UrlBean.getResult().m318Url, questionInfo.getPointName());
    }

    /**
     * Hides the point title, the point text and the video list together; loadData uses it when a
     * question has no usable points.
     */
    private void hideAllPoint() {
        tvInspectPointTitle.setVisibility(View.GONE);
        tvInspectPointContent.setVisibility(View.GONE);
        rvPointVideo.setVisibility(View.GONE);
    }

    private void initVideoRecyclerView() {
        // Disabling nested scrolling keeps the list from taking part in nested scrolling with a
        // scrolling parent.
        rvPointVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MiveNoAnalysisPointVideoAdapter(pointList);
        rvPointVideo.setAdapter(adapter);
        rvPointVideo.setNestedScrollingEnabled(false);
        // Each row click logs an event, stops with a network error toast when offline, and
        // otherwise requests that point's video by point ID, keeping the name for the player
        // title.
        adapter.setOnPointVideoClickListener(questionsBean -> {
            EventTracker.sendSimpleEvent("click_kjwapp_titleanalysis_zsdjjsp");
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtil2.showToast(getContext(), ErrorCodeUtil.getString(StringResources.net_error_msg));
                return;
            }
            getPointVideoInfo(questionsBean.getPointID(), questionsBean.getPointName());
        });

        // The question video background is the click target for the whole question video; it
        // follows the same event, network and request steps as a point row.
        questionViewBg.setOnClickListener(v -> {
            EventTracker.sendSimpleEvent("click_kjwapp_titleanalysis_tmjjsp");
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtil2.showToast(getContext(), ErrorCodeUtil.getString(StringResources.net_error_msg));
                return;
            }

            getQuestionM318Url();
        });
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout to this FrameLayout, so every findViewById
        // below searches inside it.
        View rootView = inflate(context, LayoutRes2.ixvelix_pad_view_watch_question_analysis, this);
        tvInspectPointTitle = rootView.findViewById(ViewIdRes.tv_inspect_point_title);
        tvInspectPointContent = rootView.findViewById(ViewIdRes.tv_inspect_point_content);
        rvPointVideo = rootView.findViewById(ViewIdRes.rv_video);

        tvInspectAnalysisTitle = rootView.findViewById(ViewIdRes.tv_inspect_analysis_title);
        referenceAnalysisView = rootView.findViewById(ViewIdRes.view_reference_analysis);
        cstQuesVideo = rootView.findViewById(ViewIdRes.cst_ques_video);
        tvAnalysisQues = rootView.findViewById(ViewIdRes.tv_question_analysis_video);
        questionViewBg = rootView.findViewById(ViewIdRes.iv_bg);



        // Must run after the lookups above, because it uses rvPointVideo and questionViewBg.
        initVideoRecyclerView();

        changeSkin();
    }

    /**
     * The size is applied in raw pixels. The extra line spacing is the same value scaled by
     * CommonUtils.scaleDialogWidth, with a multiplier of 1.
     */
    private void updateTextSize(int textSize, TextView... views) {
        float realSize = CommonUtils.scaleDialogWidth(textSize);
        for (TextView view : views) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                view.setLineSpacing(realSize, 1);
            }
        }
    }

    /**
     * 调整字号
     */
    public void adjustFontSize(int textSize) {
        // Applies the size to the four text views, the analysis view and the video list adapter
        // together.
        updateTextSize(textSize, tvInspectPointTitle, tvInspectPointContent, tvInspectAnalysisTitle, tvAnalysisQues);
        referenceAnalysisView.setContentTextSize(textSize);
        adapter.adjustFontSize(textSize);
    }

    /**
     * Shows its loading state through LoadingDialogManager, while the question video request uses
     * LoadingDialogUtil.
     */
    public void getPointVideoInfo(String id, final String pointName) {
        QuestionApi.getInstance().getPointVideoInfo(id, new Observer2<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LoadingDialogManager.showLoading(getContext());
            }

            @Override
            public void onNext(@NonNull String json) {
                LoadingDialogManager.dismissLoading();
                handlePointVideoInfo(json, pointName);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LoadingDialogManager.dismissLoading();
                ToastUtil2.showToast(getContext(), e.getMessage());
            }
        });
    }

    public void loadData(NewExamQuestionBean.PaperShowBean.QuestionsBean newQuestionInfo) {
        // A null question is ignored, so the view keeps whatever it showed before.
        if (newQuestionInfo == null) {
            return;
        }
        this.questionInfo = newQuestionInfo;
        // This local list is the question's full point list and shadows the field, which holds
        // only video points.
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointList = newQuestionInfo.getPoints();
        if (ListUtil.isEmpty(pointList)) {
            hideAllPoint();
        } else {
            // The title is shown as soon as any point exists; it is hidden again below if there
            // are neither text points nor video points.
            tvInspectPointTitle.setVisibility(View.VISIBLE);
            List<String> stringList = buildPointName(pointList);
            if (!stringList.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                // Joins the names with newlines and no trailing newline, so ["A", "B"] becomes
                // "A\nB".
                for (int i = 0, length = stringList.size(); i < length; i++) {
                    String pointName = stringList.get(i);
                    if (i != length - 1) {
                        builder.append(pointName).append("\n");
                    } else {
                        builder.append(pointName);
                    }
                }

                if (builder.length() > 0) {
                    tvInspectPointContent.setText(builder);
                    tvInspectPointContent.setVisibility(View.VISIBLE);
                } else {
                    tvInspectPointContent.setVisibility(View.GONE);
                }

            } else {
                tvInspectPointContent.setVisibility(View.GONE);
            }

            List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointVideoList = getPointVideoList(pointList);
            // When there are no video points the list is only hidden; the field and the adapter
            // keep entries from an earlier question.
            if (ListUtil.isEmpty(pointVideoList)) {
                rvPointVideo.setVisibility(View.GONE);
            } else {
                rvPointVideo.setVisibility(View.VISIBLE);

                this.pointList.clear();
                this.pointList.addAll(pointVideoList);
                adapter.refresh(this.pointList);
            }

            // Covers lists made up only of null or nameless points, which leave both sections
            // empty.
            if (stringList.isEmpty() && ListUtil.isEmpty(pointVideoList)) {
                hideAllPoint();
            }
        }


        // The video entry is shown only when the question has a video address; the click itself
        // fetches the URL by question ID.
        if (TextUtils.isEmpty(newQuestionInfo.getVideoAddr())) {
            cstQuesVideo.setVisibility(View.GONE);
        } else {
            cstQuesVideo.setVisibility(View.VISIBLE);
        }

        //参考解析
        if ("null".equals(newQuestionInfo.getAnalysis()) || StringUtils.isEmpty(newQuestionInfo.getAnalysis())) {
            tvInspectAnalysisTitle.setVisibility(GONE);
            referenceAnalysisView.setVisibility(GONE);
            referenceAnalysisView.setContentHtml(ErrorCodeUtil.getString(StringResources.no_question_content));
        } else {
            tvInspectAnalysisTitle.setVisibility(VISIBLE);
            referenceAnalysisView.setVisibility(VISIBLE);
            // Resets the analysis to a fixed size of 14 and the fixed colors each time a question
            // is loaded; the final 0 is passed through unchanged.
            referenceAnalysisView.setTextSizeValue(14);
            referenceAnalysisView.setContentTextColor(ColorRes2.color_555555, 1);
            referenceAnalysisView.renderHtml(newQuestionInfo.getAnalysis(), WEB_VIEW_TEXT_COLOR, 0);
        }
    }
}
