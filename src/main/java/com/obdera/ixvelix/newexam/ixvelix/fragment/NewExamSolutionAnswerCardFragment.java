/*
 * Android fragment that shows an exam result answer card. It binds its views, reads the paper id,
 * course id and bottom-bar visibility from a controller installed as its data source, and forwards
 * button taps to that controller. One second after initViews, the handler callback runs; if the
 * controller has a report, it calls loadReport with that report and the serial id. A successful
 * response with point data reveals the knowledge-change view and fills it. The nested abstract
 * controller answers the base class's part queries from a QuesPart array, returning null, an empty
 * string or zero for bad indexes.
 */
package com.obdera.ixvelix.newexam.ixvelix.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.QustionReportBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerCardHeaderView;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerCardKnowledgeChangeView;
import com.obdera.router.ixvelix.IMakeUtilProvider;

import app.cache.CacheReader;
import app.course.request.ApiEndpoint;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.paged.SimpleRequest;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.user.UserSession;
import ixvelix.navigation.CommonUtils;
import app.core.framework.util.MessageQueue2;
import app.core.framework.util.ToastUtil2;

import java.util.List;

public class NewExamSolutionAnswerCardFragment<S> extends NewExamBaseAnswerCardFragment implements View.OnClickListener {

    public ImageView shoppingIcon;
    public TextView nextButton;
    public AnswerCardHeaderView headerView;
    public ImageView backButton;
    public TextView titleView;
    public LinearLayout bottomLayout;
    public TextView allRecordButton;
    public AnswerCardKnowledgeChangeView knowledgeChangeView;
    public TextView mistakeButton;

    public int paperViewId = -1;
    public String courseId;
    public String label = "";
    public SimpleRequest<S> reportRequest = null;

    // A delayed message triggers loading of the knowledge-point report.
    public MessageQueue2 handler = new MessageQueue2(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The presenter is fetched anew on each check, and a null presenter or a null report
            // skips loading without notice. The message's what value is not examined, so any
            // message sent to this queue runs the same check.
            if (presenterOf(NewExamSolutionAnswerCardFragment.this) != null && presenterOf(NewExamSolutionAnswerCardFragment.this).getReport() != null) {
                loadReport(presenterOf(NewExamSolutionAnswerCardFragment.this).getReport(), presenterOf(NewExamSolutionAnswerCardFragment.this).getSerialId());
            }
            return false;
        }
    });

    /**
     * These static accessors let the anonymous callbacks reach the presenter and the knowledge
     * view through an explicit fragment reference.
     */
    public static AnswerCardController presenterOf(NewExamSolutionAnswerCardFragment fragment) {
        return fragment.getPresenter();
    }

    public static AnswerCardKnowledgeChangeView knowledgeChangeViewOf(NewExamSolutionAnswerCardFragment fragment) {
        return fragment.knowledgeChangeView;
    }

    /**
     * The fragment casts its dataSource to this controller, and attachTo registers it through
     * setDataSource. That must happen before initViews; otherwise the header is not loaded,
     * paperViewId stays -1, courseId stays null and the bottom bar is hidden.
     */
    public static abstract class AnswerCardController extends AnswerCardDataSource {

        public abstract QuesPart[] getParts();

        public abstract boolean isNextAllowed();

        public abstract int getPaperViewId();

        public abstract String getSerialId();

        public abstract String getCourseId();

        public abstract NewExamResultBean getReport();

        public abstract boolean isBottomBarVisible();

        public abstract void exit();

        public abstract void goNext();

        public abstract void openMistakes();

        public abstract void openAllRecords();


        @Override
        public QuesPart getPart2(int index) {
            // The index is checked against the current parts array: with three parts, index 3 or
            // -1 returns null instead of throwing. getParts is called again on every query, so the
            // array may change between calls.
            QuesPart[] datas = getParts();
            return (index >= 0 && datas != null && index < datas.length) ? datas[index] : null;
        }

        @Override
        public int getPartCount() {
            QuesPart[] datas = getParts();
            return (datas != null) ? datas.length : 0;
        }

        @Override
        public String getPartTitle2(int index) {
            QuesPart[] datas = getParts();
            // Out-of-range indexes and null entries give an empty title instead of null.
            if (index >= 0 && datas != null && index < datas.length) {
                if (datas[index] != null) return datas[index].getName();
            }
            return "";
        }

        @Override
        public int getQuestionCountInPart2(int index) {
            QuesPart[] datas = getParts();
            // Same guard as the title lookup, giving zero questions for a missing or null part.
            if (index >= 0 && datas != null && index < datas.length) {
                if (datas[index] != null) return datas[index].getQuestionCount();
            }
            return 0;
        }

        public void attachTo(NewExamSolutionAnswerCardFragment fragment) {
            fragment.setDataSource(this);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.newexam_fragment_solution_answercard;
    }



    @Override
    public void initViews() {
        bindViews();
        boolean isBottomBarVisible = false;
        // Without a presenter, paperViewId stays -1, courseId stays null and the bottom bar is
        // hidden.
        if (getPresenter() != null) {
            paperViewId = getPresenter().getPaperViewId();
            courseId = getPresenter().getCourseId();
            isBottomBarVisible = getPresenter().isBottomBarVisible();

        }
        titleView.setText(StringResources.exam_report);
        // The shopping icon shows only outside exam mode, as reported by UserSession.
        if (!UserSession.isExamMode()) {
            shoppingIcon.setVisibility(View.VISIBLE);
        } else {
            shoppingIcon.setVisibility(View.GONE);
        }

        if (!isBottomBarVisible) {
            bottomLayout.setVisibility(View.GONE);
        }
        if (headerView != null && getPresenter() != null) {
            headerView.load(getPresenter().getReport(), paperViewId, courseId);
        }

        // The knowledge view starts hidden and is shown only when the delayed report request
        // returns points.
        knowledgeChangeView.setVisibility(View.GONE);

        if (shouldShowNextButton()) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }


        // Load the knowledge-point report after a short delay.
        handler.sendEmptyMessageDelayed(1, 1000L);

        // Reads an object from CacheReader by key and starts it only if it implements
        // IMakeUtilProvider; any other value, including null, fails the instanceof test and is
        // ignored.
        Object myCallback = CacheReader.read("/accmobile/MarketUtil");
        if (myCallback instanceof IMakeUtilProvider) {
            ((IMakeUtilProvider) myCallback).startMake();
        }

    }

    /**
     * Looks up each view by id and routes the clicks of all five buttons to this fragment's
     * onClick.
     */
    public final void bindViews() {
        backButton = (ImageView) findView(ViewIdRes.iv_back);
        bottomLayout = (LinearLayout) findView(ViewIdRes.bottomLayout);
        mistakeButton = (TextView) findView(ViewIdRes.btnMistake);
        allRecordButton = (TextView) findView(ViewIdRes.btnAllRecord);
        nextButton = (TextView) findView(ViewIdRes.btnNext);
        titleView = (TextView) findView(ViewIdRes.titlebarTextView);
        shoppingIcon = (ImageView) findView(ViewIdRes.shoppingView);
        headerView = (AnswerCardHeaderView) findView(ViewIdRes.answer_header);
        knowledgeChangeView = (AnswerCardKnowledgeChangeView) findView(ViewIdRes.answer_knowledge_change);

        backButton.setOnClickListener(this);
        shoppingIcon.setOnClickListener(this);
        mistakeButton.setOnClickListener(this);
        allRecordButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public final boolean shouldShowNextButton() {
        if (getPresenter() != null) return getPresenter().isNextAllowed();
        return false;
    }

    /**
     * Casts the base class's dataSource field; it returns null when nothing is attached and throws
     * ClassCastException if the data source is not an AnswerCardController.
     */
    public final AnswerCardController getPresenter() {
        return (AnswerCardController) dataSource;
    }


    /**
     * Each call builds a new request that replaces reportRequest, clears any existing parameters,
     * adds serialID, bizCode and bizID, then executes it. questionResultBean must be non-null, and
     * the handler only calls this after checking that. The callback reveals the knowledge view
     * only when the response succeeds, holds at least one item, the first item's reportData is
     * non-null and its pointsReport is non-empty; any other result leaves the view hidden. The
     * first item is cast to QustionReportBean, so S must be that type at runtime.
     */
    public void loadReport(NewExamResultBean questionResultBean, String serialID) {
        String bizCode = questionResultBean.getBizCode();
        String bizID = questionResultBean.getBizID();
            reportRequest = new SimpleRequest<>(ApiEndpoint.GET_REPORTADDITIONAL_INFO, new DataCallBack<S>() {

                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    if (dataResult.getSuccess()) {
                        List<S> reportBeans = dataResult.getData();
                        if (reportBeans != null && reportBeans.size() > 0) {
                            QustionReportBean.ReportDataBean reportData = ((QustionReportBean) reportBeans.get(0)).getReportData();
                            if (reportData != null) {
                                List<QustionReportBean.ReportDataBean.PointsReportBean> pointsReport = reportData.getPointsReport();
                                if (pointsReport != null && pointsReport.size() > 0) {
                                    knowledgeChangeViewOf(NewExamSolutionAnswerCardFragment.this).setVisibility(View.VISIBLE);
                                    knowledgeChangeViewOf(NewExamSolutionAnswerCardFragment.this).loadData(pointsReport);
                                }
                            }
                        }
                    }
                }
            });


            reportRequest.getRequestParams().getMap().clear();
            reportRequest.getRequestParams().addParam("serialID", serialID);
            reportRequest.getRequestParams().addParam("bizCode", bizCode);
            reportRequest.getRequestParams().addParam("bizID", bizID);
            reportRequest.execute();

        }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every action needs an attached presenter; without one, the back, all-record and next
        // buttons do nothing.
        if (id == ViewIdRes.iv_back) {
            if (getPresenter() != null) getPresenter().exit();
        }  else if (id == ViewIdRes.btnMistake) {
            // A toast appears first on every mistake tap. Opening the mistakes also needs a report
            // whose getErrorNum is above zero, so an error count of 0 or a missing report shows
            // the empty-mistakes toast instead.
            ToastUtil2.show(getActivity(), StringResources.exam_mistake, Toast.LENGTH_SHORT);
            if (getPresenter() != null && getPresenter().getReport() != null && getPresenter().getReport().getErrorNum() > 0) {
                getPresenter().openMistakes();
            } else {
                ToastUtil2.show(NewExamSolutionAnswerCardFragment.this.getActivity(), StringResources.exam_mistake_empty, Toast.LENGTH_SHORT);
            }
        } else if (id == ViewIdRes.btnAllRecord) {
            ToastUtil2.show(NewExamSolutionAnswerCardFragment.this.getActivity(), StringResources.exam_mistake_all, Toast.LENGTH_SHORT);
            if (getPresenter() != null) getPresenter().openAllRecords();
        } else if (id == ViewIdRes.btnNext) {
            if (getPresenter() != null) getPresenter().goNext();
        } else if (id == ViewIdRes.shoppingView) {
            // The shopping icon leaves through CommonUtils.gotoMainActivity rather than through
            // the presenter.
            CommonUtils.gotoMainActivity(NewExamSolutionAnswerCardFragment.this.getActivity());
        }

    }
}
