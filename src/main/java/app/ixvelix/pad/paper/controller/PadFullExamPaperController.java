/*
 * Drives a pad screen that lists exam papers for one center and subject. It reads its settings
 * from the launching intent, builds the request parameters, decides whether unsubmitted answers go
 * first, then fetches papers online or offline into a pull-to-refresh list. Control runs from the
 * constructor to requestPapers, loadPapers and loadPaperSource, which either calls loadByNetwork
 * directly or runs UnSubmitQuestionUtils first and resumes in onFinished. Results come back
 * through buildDataCallBack to handleResult, which fills the adapter or shows a retry view.
 * isNewVersion and needSyncToServer are shared between these steps and are rewritten during
 * loadPapers.
 */
package app.ixvelix.pad.paper.controller;

import android.content.Intent;
import android.view.View;

import com.obdera.baseui.widget.XListView;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.PeperCenterBean;
import com.obdera.ixvelix.pad.ui.fullexam.PadFullExamPaperActivity;

import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.api.QuestionApi;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import newexam.dao.ExamHistoryDao;
import newexam.dao.PaperDao;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import app.exam.adapter.PaperListAdapter;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.request.type.BaseType;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import app.core.framework.util.ToastUtil2;
import h.f.b0.f.log.Logger;
import app.state.view.TitleBarView;
import app.user.UserSession;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Acts both as the data callback of its own requester and as the callback UnSubmitQuestionUtils
 * reports to, so both paths end in this object.
 */
public class PadFullExamPaperController<S> implements DataCallBack<S>, UnSubmitQuestionUtils.UnSubmitCallback {
    public ArrayList<PeperCenterBean.ViewPapersNameBean> papers;
    public PadFullExamPaperActivity activity;
    public XListView listView;
    public BaseBuilder<S> requester;
    public String centerId;
    public BaseType paperParams;
    public String eduSubjectId;
    public String courseId;
    public PaperListAdapter adapter;
    public boolean freeForQue = false;
    public String titleContent;
    /**
     * 是否需要自动同步未提交过的数据,交由服务器处理
     */
    public String needSyncToServer;

    public PadFullExamPaperController(PadFullExamPaperActivity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        courseId = intent.getStringExtra("courseID");
        centerId = intent.getStringExtra("centerID");
        eduSubjectId = intent.getStringExtra("eduSubjectID");
        titleContent = intent.getStringExtra("titleContent");
        freeForQue = intent.getBooleanExtra("isFreeForQue", false);
        needSyncToServer = intent.getStringExtra("needSyncToServer");
        // isFreeExam is final and is assigned only here; each new PaperListAdapter receives it.
        isFreeExam = intent.getBooleanExtra("is_free_exam", false);
        isNewVersion = intent.getBooleanExtra("is_new_version", false);
        // paperParams is the same GET_PAPERS enum constant handed to the requester, so parameters
        // added to it live on that shared constant object until requestPapers clears them.
        paperParams = ApiEndpoint.GET_PAPERS;
        requester = new SimpleRequest<>(ApiEndpoint.GET_PAPERS, this);
        // The list view must exist before requestPapers, because loadPapers calls
        // listView.startRefresh.
        initListView();
        requestPapers(centerId);
        initTitleBar(activity.getViewHelper());
    }

    @Override
    public void buildDataCallBack(DataResult<S> paramDataResult) {
        if (paramDataResult == null) {
            return;
        }
        // Only GET_PAPERS results are handled; results for any other endpoint are ignored.
        ApiEndpoint foreign = (ApiEndpoint) paramDataResult.getBaseType();
        switch (foreign) {
            case GET_PAPERS:
                handleResult(paramDataResult);
                break;
            default:
                break;
        }
    }

    public void initListView() {
        listView = (XListView) activity.findViewById(ViewIdRes.examPaperListView);
        listView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled, which is why onLoadMore is empty.
        listView.setPullLoadEnable(false);
        listView.setRefreshListener(new XListView.XListViewRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh without network shows an error toast and stops the spinner at once,
                // instead of reloading offline data through loadPapers.
                if (NetworkUtil.isConnected(activity)) {
                    loadPapers();
                } else {
                    ToastUtil2.showToast(activity,
                            StringResources.net_error_msg);
                    listView.completeRefresh();
                }
            }

            @Override
            public void onLoadMore() {

            }
        }, 1109 + (centerId == null ? "" : centerId));
    }

    public final void fetchOffline() {
        // Type 1 is used when offline and 0 when online (see loadByNetwork); the requester was
        // built with this controller as its callback.
        requester.setRequestTypes(1);
        requester.start2();
    }

    public final void fetchOnline() {
        requester.setRequestTypes(0);
        requester.start2();
    }

    public final void loadPapers() {
        if (NetworkUtil.isConnected(activity)) {
            listView.startRefresh();
            // The server is asked about the version only when no sync flag arrived and a subject
            // id exists. The answer sets isNewVersion and fixes needSyncToServer to "1" or "0", so
            // later refreshes skip this check.
            if (StringUtils.isEmpty(needSyncToServer)&&!StringUtils.isEmpty(eduSubjectId)) {
                QuestionApi.getInstance().authOnline(eduSubjectId, new Observer<NewQuestionVersion>() {
                    public Disposable disposable;

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the controller falls back to the old-version path, so papers
                        // still load.
                        e.printStackTrace();
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        isNewVersion = false;
                        loadPaperSource();
                    }

                    @Override
                    public void onNext(NewQuestionVersion newQuestionVersion) {
                        // Only code 1 sets isNewVersion true and stores "1"; any other code, such
                        // as 0 or 2, stores "0".
                        boolean b = 1==newQuestionVersion.getCode();
                        isNewVersion = b;
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        needSyncToServer = isNewVersion?"1":"0";
                        loadPaperSource();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
            } else {
                // This branch is also reached when the flag is empty but the subject id is empty
                // too, which ends in the old-version path.
                if ("1".equals(needSyncToServer)) {
                    isNewVersion = true;
                    loadPaperSource();
                } else if ("0".equals(needSyncToServer)) {
                    isNewVersion = false;
                    loadPaperSource();
                } else {
                    isNewVersion = false;
                    loadPaperSource();
                }
            }
        } else {
            // Without network the unsubmitted-answer step is skipped, so loadByNetwork takes its
            // offline branch.
            isNewVersion = false;
            loadPaperSource();
        }
    }

    public void requestPapers(String centerID) {
        // An empty center id stops here with a log line and a toast, before any parameters are
        // set, so nothing loads.
        if (StringUtils.isEmpty(centerID)) {
            Logger.log("PaperController", "centerID不能为空");
            ToastUtil2.showTextToast(activity, "centerID不能为空");
            return;
        }
        // Earlier parameters are cleared first because the endpoint constant is shared and keeps
        // them between calls.
        if (paperParams.getMap() != null) {
            paperParams.getMap().clear();
        }
        paperParams.addParam("centerID", centerID);
        paperParams.addParam("eduSubjectID", eduSubjectId);
        // isTry is sent only when freeForQue is false; typeID is always "2".
        if (!freeForQue) {
            paperParams.addParam("isTry", "1");
        }
        paperParams.addParam("typeID", "2");
        loadPapers();
    }

    public final void initTitleBar(TitleBarView titleBar) {
        titleBar.setTitle(titleContent);
        titleBar.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public final void handleResult(DataResult<S> dataResult) {
        if (dataResult.getSuccess()) {
            @SuppressWarnings("unchecked")
            ArrayList<PeperCenterBean.ViewPapersNameBean> tempList = (ArrayList<PeperCenterBean.ViewPapersNameBean>) dataResult
                    .getData();
            // A successful but empty result gets the same retry view as a failure, whose action
            // calls loadPapers again.
            if (ListUtil.size(tempList) > 0) {
                showPapers(tempList);
            } else {
                activity.getDataProvider().showView();
                activity.getDataProvider().setTitleText(
                        activity.getResources().getString(
                                StringResources.requestDefeat));
                activity.getDataProvider().setOnActionClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPapers();
                            }
                        });
            }
            listView.completeRefresh();
            listView.finishRefresh();
            activity.hideHeader();
        } else {
            // On failure only finishRefresh runs, and the header stays visible.
            listView.finishRefresh();
            activity.getDataProvider().showView();
            activity.getDataProvider().setTitleText(
                    activity.getResources().getString(
                            StringResources.requestDefeat));
            activity.getDataProvider().setOnActionClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPapers();
                        }
                    });
        }
    }

    public void loadByNetwork() {
        if (NetworkUtil.isConnected(activity)) {
            fetchOnline();
        } else {
            fetchOffline();
            ToastUtil2.showTipToast(activity,
                    StringResources.global_no_internet);
        }
    }

    public final void showPapers(ArrayList<PeperCenterBean.ViewPapersNameBean> modeList) {
        papers = modeList;
        // handleResult calls this only with a non-empty list; a null or empty list here shows a
        // toast and closes the screen.
        if (papers == null || papers.isEmpty()) {
            ToastUtil2.showToast(activity,
                StringResources.exam_no_paper);
            activity.finish();
            return;
        }
        activity.hideHeader();
        activity.getDataProvider().hideView();
        // Each call builds a new adapter, replacing the previous one on the list view.
        adapter = new PaperListAdapter<>(activity, eduSubjectId, isFreeExam, modeList);
        listView.setAdapter(adapter);
    }

    public void onPaperClick(int position) {
        try {
            PeperCenterBean.ViewPapersNameBean test = (PeperCenterBean.ViewPapersNameBean) adapter
                    .getItem(position);
            // If a history record exists for this paper and it is not yet marked downloaded, the
            // item and the paper store are both marked.
            if (!StringUtils2.isEmpty(ExamHistoryDao
                    .queryRecordByPaperViewId(UserSession.getUusid(), eduSubjectId, test.getPaperViewID()))
                    && !"1".equals(test.getIsDownload())) {
                test.setIsDownload("1");
                PaperDao.markPaperDownloaded(test.getCourseID()+"", centerId, test.getPaperViewID());
            }
            adapter.notifyDataSetChanged();
            // Puts the item fetched from the adapter back at the same index in papers. For
            // example, position 3 in a list of 5 removes index 3 and reinserts the item there.
            if (position < papers.size()) {
                papers.remove(position);
            }
            papers.add(position, test);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts from the intent value and is overwritten in loadPapers before loadPaperSource reads
     * it.
     */
    public boolean isNewVersion;
    public UnSubmitQuestionUtils paperLoader;
    public final boolean isFreeExam;

    public final void loadPaperSource() {
        if (isNewVersion) {
            // 先处理未提交的题目
            if (paperLoader == null) {
                // Created once on first use and reused for later refreshes.
                paperLoader = new UnSubmitQuestionUtils(this);
            }
            // Paper loading continues only when this helper calls onFinished; loadByNetwork is not
            // called directly in this branch.
            paperLoader.submitUnSubmitted(activity, eduSubjectId);
        } else {
            loadByNetwork();
        }
    }

    @Override
    public void onFinished() {
        // Resumes loading after unsubmitted answers are handled, choosing online or offline by the
        // current connection.
        loadByNetwork();
    }
}
