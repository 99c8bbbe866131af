/*
 * Shows the analysis of one exam question. It lists knowledge points, split into plain text names
 * and points that have videos (shown in a RecyclerView). It also shows an entry for the question's
 * own video, the reference analysis as HTML, and site-wide answer statistics from QuesStatCache.
 * bindQuestion fills the content. bindQuestionStat stores the question in a field that the
 * question-video tap path reads later. Video taps send a tracking event and check the network.
 * They then call QuestionApi with a loading dialog, parse the JSON reply, and start
 * ExamPlayerActivity or show a toast. Text size and skin-dependent colors can be changed after
 * inflation.
 */
package com.obdera.ixvelix.newexam.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.adapter.QuestionAnalysisPointVideoAdapter;
import com.obdera.ixvelix.newexam.entity.M318UrlBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.PointVideoInfoBean;
import com.obdera.ixvelix.newexam.entity.QuesStatBean;
import com.obdera.ixvelix.newexam.player.ExamPlayerActivity;

import app.rx.Observer2;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.base.framework.format.NumberFormatUtil;
import app.common.resource.LoadingDialogUtil;
import app.util.GsonHelper;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;
import app.exam.api.QuestionApi;
import skin.manager.SkinManager;
import app.tiku.stats.EventTracker;
import ixvelix.navigation.QuesStatCache;
import ixvelix.navigation.CommonUtils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 看题界面的解析View
 */
public class WatchQuestionAnalysisView extends FrameLayout {

    /**
     * Public view references, all assigned in initViews from the inflated layout; they stay null
     * only if the layout lacks the id.
     */
    public TextView inspectPointTitle;
    public TextView inspectPointContent;
    public RecyclerView videoList;
    public TextView fullSiteTitle;
    public TextView fullSiteContent;
    public TextView inspectAnalysisTitle;
    public CommonContentView referenceAnalysisView;
    public View quesVideoLayout;
    public TextView questionAnalysisVideoText;
    public Group quesStatGroup;
    public View bgImage;

    /**
     * The same list instance is handed to the adapter, so bindQuestion refills it in place (clear
     * then addAll) rather than replacing it; it is only touched when the new question has video
     * points.
     */
    public final List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points = new ArrayList<>();

    public QuestionAnalysisPointVideoAdapter pointVideoAdapter;

    /**
     * Assigned only in bindQuestionStat; getQuestionM318Url and handleM318Url read it, so the
     * question video cannot be fetched until bindQuestionStat has run with a non-null question.
     */
    public NewExamQuestionBean.PaperShowBean.QuestionsBean question;

    public WatchQuestionAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchQuestionAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views are inflated and wired during construction, so every public view field is usable
        // as soon as the constructor returns.
        initViews(context);
    }

    public final void initViews(Context context) {
        // Passing this as root attaches the layout to this FrameLayout and returns this view, so
        // the lookups below search the inflated children.
        View parent = inflate(context, LayoutRes2.view_watch_question_analysis, this);
        inspectPointTitle = parent.findViewById(ViewIdRes.tv_inspect_point_title);
        inspectPointContent = parent.findViewById(ViewIdRes.tv_inspect_point_content);
        videoList = parent.findViewById(ViewIdRes.rv_video);
        fullSiteTitle = parent.findViewById(ViewIdRes.tv_full_site_title);
        fullSiteContent = parent.findViewById(ViewIdRes.tv_full_site_content);
        inspectAnalysisTitle = parent.findViewById(ViewIdRes.tv_inspect_analysis_title);
        referenceAnalysisView = parent.findViewById(ViewIdRes.view_reference_analysis);
        quesVideoLayout = parent.findViewById(ViewIdRes.cst_ques_video);
        questionAnalysisVideoText = parent.findViewById(ViewIdRes.tv_question_analysis_video);
        quesStatGroup = parent.findViewById(ViewIdRes.group_ques_stat);
        bgImage = parent.findViewById(ViewIdRes.iv_bg);

        // Must run after the lookups above, because it uses videoList and bgImage.
        initRecyclerView();

        applyTextColorTheme();
    }

    public final void initRecyclerView() {
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        pointVideoAdapter = new QuestionAnalysisPointVideoAdapter(points);
        videoList.setAdapter(pointVideoAdapter);
        // Disabling nested scrolling leaves scroll handling to an enclosing scroll container
        // instead of the list.
        videoList.setNestedScrollingEnabled(false);
        pointVideoAdapter.setOnPointClickListener(this::onPointClick);
        // The background image is the tap target for the question's own video.
        bgImage.setOnClickListener(this::onQuestionVideoClick);
    }

    /**
     * A null question returns at once and leaves every view as it was.
     */
    public void bindQuestion(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        if (question == null) {
            return;
        }
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointBeans = question.getPoints();
        // No points at all hides the point title, point text and video list together.
        if (ListUtil.isEmpty(pointBeans)) {
            hideAnalysisViews();
        } else {
            inspectPointTitle.setVisibility(VISIBLE);
            // Only points without a video contribute text names, so no point appears both as text
            // and in the video list.
            List<String> pointNames = getTextPointNames(pointBeans);
            if (!pointNames.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                int size = pointNames.size();
                for (int i = 0; i < size; i++) {
                    String pointName = pointNames.get(i);
                    // Names are joined with newlines and no trailing newline, e.g. ["A", "B", "C"]
                    // becomes "A\nB\nC".
                    if (i != (size - 1)) {
                        sb.append(pointName).append("\n");
                    } else {
                        sb.append(pointName);
                    }
                }
                if (sb.length() > 0) {
                    inspectPointContent.setText(sb);
                    inspectPointContent.setVisibility(VISIBLE);
                } else {
                    inspectPointContent.setVisibility(GONE);
                }
            } else {
                inspectPointContent.setVisibility(GONE);
            }

            List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> videoPoints = getVideoPoints(pointBeans);
            if (ListUtil.isEmpty(videoPoints)) {
                videoList.setVisibility(GONE);
            } else {
                videoList.setVisibility(VISIBLE);
                // Refills the shared adapter list and tells the adapter to refresh from it.
                points.clear();
                points.addAll(videoPoints);
                pointVideoAdapter.refresh(points);
            }

            // When every point is null, has an empty name and no video, or otherwise yields
            // nothing, the title shown above is hidden again.
            if (pointNames.isEmpty() && ListUtil.isEmpty(videoPoints)) {
                hideAnalysisViews();
            }
        }

        // Only the address's presence is checked here; the playable address is fetched by question
        // ID when bgImage is tapped.
        String videoAddr = question.getVideoAddr();
        if (!TextUtils.isEmpty(videoAddr)) {
            quesVideoLayout.setVisibility(VISIBLE);
        } else {
            quesVideoLayout.setVisibility(GONE);
        }

        String analysis = question.getAnalysis();
        // The literal text "null" is treated like a missing analysis, as are null and empty
        // strings.
        if (!"null".equals(analysis) && !StringUtils.isEmpty(analysis)) {
            // Fixed 14 size and #555555 color for the rendered HTML analysis.
            referenceAnalysisView.setTextSizeValue(14);
            referenceAnalysisView.setContentTextColor(ColorRes2.color_555555, 1);
            referenceAnalysisView.renderHtml(analysis, "#555555", 0);
        } else {
            // Fallback text when no usable analysis exists.
            referenceAnalysisView.setContentHtml(ErrorCodeUtil.getString(StringResources.no_question_content));
        }
    }

    /**
     * Stores the question for the video tap path and shows or hides the statistics group; a null
     * question changes nothing, including the stored field.
     */
    public void bindQuestionStat(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        if (question == null) {
            return;
        }

        this.question = question;

        // Statistics come from the cache by question ID; a null result hides the whole group.
        QuesStatBean.QuesStat stat = QuesStatCache.getInstance().getStat(question.getQuestionID());
        if (stat != null) {
            quesStatGroup.setVisibility(VISIBLE);
            // The template is filled with the total count, the formatted correct rate, and the
            // user's answer, in that order.
            String content = ErrorCodeUtil.formatString(StringResources.ques_stat_desc,
                    stat.totalnum,
                    NumberFormatUtil.formatNumber(stat.truerate),
                    stat.userAnswer);
            fullSiteContent.setText(content);
        } else {
            quesStatGroup.setVisibility(GONE);
        }
    }

    public final void hideAnalysisViews() {
        inspectPointTitle.setVisibility(GONE);
        inspectPointContent.setVisibility(GONE);
        videoList.setVisibility(GONE);
    }

    public final void applyTextColorTheme() {
        // The custom-skin flag is used as the night-mode switch for both color groups.
        boolean night = SkinManager.getInstance().isCustomSkin();
        applyQuesTextColor(night, inspectAnalysisTitle, inspectPointTitle, fullSiteTitle);
        applyAnalysisTextColor(night, questionAnalysisVideoText, fullSiteContent);
    }

    /**
     * Null views are skipped; each view gets the title color for the current mode.
     */
    public final void applyQuesTextColor(boolean night, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(ErrorCodeUtil.getColor(night ? ColorRes2.do_ques_black_2_night :
                        ColorRes2.do_ques_black_2));
            }
        }
    }

    /**
     * Same as applyQuesTextColor but with the analysis content color pair.
     */
    public final void applyAnalysisTextColor(boolean night, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(ErrorCodeUtil.getColor(night ? ColorRes2.new_analysis_content_night :
                        ColorRes2.new_analysis_content));
            }
        }
    }

    /**
     * Applies one pixel size to the six text views, the analysis HTML view and the video adapter.
     */
    public void adjustTextSize(int textSize) {
        setTextSizeAndSpacing(textSize,
                inspectPointTitle,
                inspectPointContent,
                fullSiteTitle,
                fullSiteContent,
                inspectAnalysisTitle,
                questionAnalysisVideoText);
        referenceAnalysisView.setContentTextSize(textSize);
        pointVideoAdapter.adjustFontSize(textSize);
    }

    public final void setTextSizeAndSpacing(int textSize, TextView... textViews) {
        float textSizeF = textSize;
        // Extra line spacing is derived from the text size through CommonUtils.scaleDialogWidth;
        // it is added with multiplier 1.
        float lineSpacing = CommonUtils.scaleDialogWidth(textSizeF);
        for (TextView textView : textViews) {
            if (textView != null) {
                // COMPLEX_UNIT_PX means textSize is taken as raw pixels, not sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeF);
                textView.setLineSpacing(lineSpacing, 1);
            }
        }
    }

    /**
     * Keeps input order and drops null points and points whose showPointVideo is false.
     */
    public final List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> getVideoPoints(
            List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points) {
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> videoPoints = new ArrayList<>();
        for (NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean point : points) {
            if (point != null && point.showPointVideo()) {
                videoPoints.add(point);
            }
        }
        return videoPoints;
    }

    /**
     * For example, with A (no video), B (video) and an unnamed point with no video, only "A" is
     * returned; B goes to the video list instead.
     */
    public final List<String> getTextPointNames(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points) {
        List<String> pointNames = new ArrayList<>();
        int size = points.size();
        for (int i = 0; i < size; i++) {
            NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean point = points.get(i);
            if (point != null) {
                if (!TextUtils.isEmpty(point.getPointName())) {
                    if (!point.showPointVideo()) {
                        pointNames.add(point.getPointName());
                    }
                }
            }
        }
        return pointNames;
    }

    /**
     * The tracking event is sent before the connectivity check, so offline taps are counted too.
     */
    private void onQuestionVideoClick(View view) {
        // 题目视频点击
        EventTracker.sendSimpleEvent("click_kjwapp_titleanalysis_tmjjsp");
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtil2.show(getContext(), ErrorCodeUtil.getString(StringResources.net_error_msg));
            return;
        }
        getQuestionM318Url();
    }

    /**
     * Same flow as the question-video tap, but keyed by the tapped point's ID.
     */
    private void onPointClick(NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean point) {
        // 知识点相关视频点击
        EventTracker.sendSimpleEvent("click_kjwapp_titleanalysis_zsdjjsp");
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtil2.show(getContext(), ErrorCodeUtil.getString(StringResources.net_error_msg));
            return;
        }
        // The point name becomes the player title.
        loadPointVideo(point.getPointID(), point.getPointName());
    }

    /**
     * The loading dialog is shown on subscribe and dismissed in both onNext and onError, before
     * the reply or error is handled.
     */
    public void loadPointVideo(String pointId, String pointTitle) {
        QuestionApi.getInstance().getPointVideoInfo(pointId, new Observer2<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LoadingDialogUtil.show(getContext());
            }

            @Override
            public void onNext(@NonNull String json) {
                LoadingDialogUtil.dismiss();
                // Goes through the static dispatcher, which just calls handlePointVideo on this
                // view.
                dispatchPointVideo(WatchQuestionAnalysisView.this, json, pointTitle);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                LoadingDialogUtil.dismiss();
                ToastUtil2.show(getContext(), t.getMessage());
            }
        });
    }

    /**
     * Static forwarding helper used from the anonymous observer.
     */
    public static void dispatchPointVideo(WatchQuestionAnalysisView watchQuestionAnalysisView, String json,
                                          String pointTitle) {
        watchQuestionAnalysisView.handlePointVideo(json, pointTitle);
    }

    /**
     * Opens the player only when parsing gives a bean, success equals "true", and the result is
     * non-null; every other case shows a toast.
     */
    public final void handlePointVideo(String json, String pointTitle) {
        String errorMsg = null;
        PointVideoInfoBean pointVideoInfoBean = null;
        try {
            pointVideoInfoBean =
                    GsonHelper.getInstance().fromJson2(PointVideoInfoBean.class, json);
        } catch (Exception e) {
            errorMsg = e.getMessage();
        }

        // A parse exception supplies errorMsg; if the parser returned null without throwing,
        // errorMsg is still null.
        if (pointVideoInfoBean == null) {
            ToastUtil2.show(getContext(), errorMsg);
        } else if (!"true".equals(pointVideoInfoBean.getSuccess())) {
            ToastUtil2.show(getContext(), pointVideoInfoBean.getErrorMsg());
        } else {
            if (pointVideoInfoBean.getResult() == null) {
                ToastUtil2.show(getContext(), ErrorCodeUtil.getString(StringResources.empty_data));
                return;
            }
            PointVideoInfoBean.PointVideoInfo info = pointVideoInfoBean.getResult();
            // Starts limited playback of the point's segment, using the begin and end times plus
            // the video and courseware IDs from the result.
            ExamPlayerActivity.startWithLimit(getContext(), "", pointTitle, info.beginTime, info.endTime,
                    info.videoID, info.cwareID, true);
        }
    }

    /**
     * Static forwarding helper used from the observer in getQuestionM318Url.
     */
    public static void dispatchM318Url(WatchQuestionAnalysisView view, String json) {
        view.handleM318Url(json);
    }

    /**
     * Same checks as handlePointVideo, plus an empty m318Url counts as no data.
     */
    public final void handleM318Url(@NonNull String json) {
        String errorMsg = null;
        M318UrlBean m318UrlBean = null;
        try {
            m318UrlBean =
                    GsonHelper.getInstance().fromJson2(M318UrlBean.class, json);
        } catch (Exception e) {
            errorMsg = e.getMessage();
        }

        if (m318UrlBean == null) {
            ToastUtil2.show(getContext(), errorMsg);
        } else if (!"true".equals(m318UrlBean.getSuccess())) {
            ToastUtil2.show(getContext(), m318UrlBean.getErrorMsg());
        } else {
            if (m318UrlBean.getResult() == null || TextUtils.isEmpty(m318UrlBean.getResult().m318Url)) {
                ToastUtil2.show(getContext(), ErrorCodeUtil.getString(StringResources.empty_data));
                return;
            }
            // The title is read from the field set by bindQuestionStat, which getQuestionM318Url
            // has already checked is non-null.
            ExamPlayerActivity.start(getContext(), m318UrlBean.getResult().m318Url, question.getPointName());
        }
    }

    private void getQuestionM318Url() {
        // No stored question, or an empty question ID, stops here with a no-data toast and no
        // request.
        if (question == null || TextUtils.isEmpty(question.getQuestionID())) {
            ToastUtil2.show(getContext(), ErrorCodeUtil.getString(StringResources.no_data));
            return;
        }
        QuestionApi.getInstance().getQuestionUrl(question.getQuestionID(), new Observer2<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LoadingDialogUtil.show(getContext());
            }

            @Override
            public void onNext(@NonNull String json) {
                LoadingDialogUtil.dismiss();
                dispatchM318Url(WatchQuestionAnalysisView.this, json);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                LoadingDialogUtil.dismiss();
                ToastUtil2.show(getContext(), t.getMessage());
            }
        });
    }
}
