/*
 * Shows a paged, two-column list of the user's questions for one subject, where topicType 0
 * selects the wrong-question list with an optional horizontal row of question-type tabs and
 * topicType 1 selects the saved list. Startup runs a version check for the subject. That check
 * either fetches the tab types, which pick viewTypeIds and trigger the first page, or loads the
 * list directly. Every load goes through refreshList or loadNextPage, which set the
 * startIndex/endIndex window and loadMode before loadData builds the request. applyErrorsResult
 * then merges the page into errorList, removes duplicates and updates the adapter and no-more-data
 * flag. Before an exercise is launched, the loaded list is handed to ErrorBookManager, which is
 * reset when the fragment is destroyed.
 */
package com.obdera.ixvelix.pad.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.UserSession;
import app.common.resource.ResourceUtils;
import com.app.doquestion.R;
import app.base.exam.common.res.ErrorCodeUtil;
import newexam.errorbook.ErrorBookManager;
import exam.db.ExamDao;
import app.exam.api.QuestionApi;
import app.course.request.ApiEndpoint;
import ixvelix.exam.response.QBankService;
import app.exam.paged.SimpleRequest;
import app.exam.errorquestion.ErrorQuestionApi;
import ixvelix.navigation.ExamLauncher;
import ixvelix.navigation.QuestionVersionChecker;
import app.tiku.stats.EventTracker;
import app.base.widget.TitleBarView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.util.ActivityUtil;
import app.util.GsonHelper;
import app.state.PageStateManager;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import app.rx.BaseObserver;
import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.entity.ErrorTopicTypeBean;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavGateWayBean;
import com.obdera.ixvelix.newexam.entity.NewErrorExamBean;
import com.obdera.ixvelix.newexam.entity.NewExamDeleteTopicResultBean;
import com.obdera.ixvelix.pad.activity.PadErrorCollectionActivity;
import com.obdera.ixvelix.pad.adapter.PadErrorCollectionQuestionTypeAdapter;
import com.obdera.ixvelix.pad.adapter.PadErrorsAndFavRcyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PadErrorCollectionNewestFragment<S> extends BaseModelFragment {
    //每页请求条目数
    private static final int PAGESIZE = 120;
    //学科id
    public String subjectId;
    /**
     * Sent as the bizCode request parameter.
     */
    public String sourceId;
    /**
     * Stored in onAttach and used later for layout managers, network checks and launching
     * exercises.
     */
    public Context context;
    public PageStateManager stateLayout;
    public RecyclerView listRecycler, tabRecycler;
    public SmartRefreshLayout refreshLayout;
    public PadErrorsAndFavRcyclerAdapter errorAdapter;
    /**
     * Result of the version check; refreshAfterCheck deletes locally recorded questions only when
     * this is true.
     */
    public boolean examReady;
    /**
     * 1-based inclusive window of the current request; refreshList resets it to 1..PAGESIZE,
     * loadNextPage shifts it forward by PAGESIZE, and a failed next-page request shifts it back.
     */
    public int startIndex = 1;
    public int endIndex = PAGESIZE;
    /**
     * 1 means a first page that replaces the list, 2 means an appended page; applyErrorsResult and
     * the request error handler both branch on it.
     */
    public int loadMode = 1;
    public SimpleRequest<S> presenter;
    /**
     * All loaded pages in order, deduplicated after each merge; this same list instance is passed
     * to the adapter.
     */
    public ArrayList<ErrorsAndFavBean.ListBean> errorList = new ArrayList<>();
    /**
     * Result of the last response with a non-null result; supplies courseID and totalNum when an
     * exercise is launched.
     */
    public ErrorsAndFavBean errorsBean;
    /**
     * True from the moment the loading view is shown until a response with a non-null result
     * arrives; while it is true, the practice-all button ignores clicks.
     */
    public boolean loading;
    /**
     * Set when the tab selection changes, so that the next page with items scrolls the list to the
     * top; it is cleared after that scroll.
     */
    public boolean pendingScroll;
    public RelativeLayout rootLayout;
    public List<ErrorTopicTypeBean.Result> questionTypes = new ArrayList<>();
    /**
     * View type ids of the selected tab, sent as viewtypeIDs for topicType 0; when null or empty,
     * no filter parameter is sent.
     */
    public String viewTypeIds;
    public TextView exciseAllButton;
    /**
     * Mirrors the refresh layout's no-more-data state and is passed to ErrorBookManager.setLoaded.
     */
    public boolean noMoreData;
    /**
     * 0 requests GET_EACH_FUNCTION with tab filtering, 1 requests GET_COLLECT_TOPIC; for any other
     * value loadData sends no request.
     */
    public int topicType;
    //免费练习的标记
    public boolean freeExam;

    @Override
    public NavigationBarView createStatusView() {
        return null;
    }

    /**
     * This view's action click reloads the question types; the listener is attached in initViews.
     */
    @Override
    public TitleBarView createPrimaryView() {
        return new ErrorView(getContext());
    }

    @Override
    public HeaderTitleView createSecondaryView() {
        return new LoadingView(getContext());
    }

    /**
     * Packs the arguments under the same keys that onCreate reads back, so the keys in both places
     * must stay identical.
     */
    public static PadErrorCollectionNewestFragment newInstance(String subjectId, String sourceId, int topicType, boolean freeExam) {
        PadErrorCollectionNewestFragment fragment = new PadErrorCollectionNewestFragment<>();
        Bundle bundle = new Bundle();
        bundle.putString("eduSubjectID", subjectId);
        bundle.putString("sourceId", sourceId);
        bundle.putInt("topicType", topicType);
        bundle.putBoolean("is_free_exam", freeExam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitView(Bundle bundle) {
        // The loading state and flag are set before the asynchronous version check, and
        // handleSubjectReady continues from there.
        setContentLayout(R.layout.ixvelix_pad_err_subject_layout);
        initViews();
        stateLayout.showLoading();
        loading = true;
        QuestionVersionChecker.getInstance().checkNewVersion(subjectId, this::handleSubjectReady);
    }

    /**
     * For a ready subject with topicType 0, the tab types are fetched first because the first list
     * request depends on viewTypeIds. Otherwise the list loads right away, and because viewTypeIds
     * is still null at that point, no filter is sent.
     */
    private void handleSubjectReady(boolean questionCount) {
        examReady = questionCount;
        if (questionCount && topicType == 0) {
            loadQuestionTypes();
            bindExciseAllClick();
        } else {
            refreshList(true);
        }
    }

    private void onExciseAllClick(View v) {
        if (loading) {
            return;
        }
        // courseId stays -1 until a response has set errorsBean, so no exercise can be launched
        // before then.
        int courseId = -1;
        int totalNum = 0;
        if (errorsBean != null) {
            courseId = errorsBean.getCourseID();
            totalNum = errorsBean.getTotalNum();
        }
        if (courseId > 0) {
            Map<String, String> map = new HashMap<>();
            if (freeExam) {
                map.put("from", "");
            } else {
                map.put("from", "");
            }
            EventTracker.sendEvent("", map);
            // Hands the loaded list to ErrorBookManager before the exercise starts.
            saveCurrentErrors();
            // Differs from the item-click launch only in starting at position 0 and passing true
            // as the last argument.
            ExamLauncher.startErrorExercise(context, subjectId,
                    String.valueOf(courseId), 0, getPageNumber(), 11, freeExam, viewTypeIds, totalNum,true);
        }
    }

    public final void bindExciseAllClick() {
        // Attached only on the topicType 0 ready path from handleSubjectReady.
        exciseAllButton.setOnClickListener(this::onExciseAllClick);
    }

    public final void saveErrorList(List<ErrorsAndFavBean.ListBean> data) {
        ErrorBookManager.getInstance().loadQuestions(data);
        // noMoreData tells the manager whether every page has already been loaded.
        ErrorBookManager.getInstance().setLoaded(noMoreData);
    }

    /**
     * Replaces the tab data, shows the tab row, selects the first type and reloads the first page.
     * The caller passes only a non-empty list, which q.get(0) requires.
     */
    public final void showQuestionTypes(List<ErrorTopicTypeBean.Result> q) {
        questionTypes.clear();
        questionTypes.addAll(q);
        tabRecycler.setVisibility(View.VISIBLE);
        PadErrorCollectionQuestionTypeAdapter tabAdapter = new PadErrorCollectionQuestionTypeAdapter();
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setTypes(questionTypes);
        tabAdapter.setOnItemClickListener(new PadErrorCollectionQuestionTypeAdapter.ErrorTypeClickListener() {
            @Override
            public void onItemClick(View view, ErrorTopicTypeBean.Result bean, int position) {
                // A null tab item is ignored; a valid one switches the filter and reloads from the
                // first page with a scroll to the top.
                if (bean == null) {
                    return;
                }
                viewTypeIds = bean.getViewtypeIDs();
                pendingScroll = true;
                refreshList(true);
            }
        });
        // The first tab is the default selection.
        viewTypeIds = q.get(0).getViewtypeIDs();
        pendingScroll = true;
        refreshList(true);
    }

    public final void showEmptyState(String errMsg) {
        // Only errorList is cleared here, and the message shown depends on topicType alone.
        if (!ListUtil.isEmpty(errorList)) {
            errorList.clear();
        }
        String emptyMsg = null;
        switch (topicType) {
            case 0:
                emptyMsg = ErrorCodeUtil.getString(R.string.no_error_question);
                break;
            case 1:
                emptyMsg = ErrorCodeUtil.getString(R.string.no_save_question);
                break;
            default:
                emptyMsg = ErrorCodeUtil.getString(R.string.no_data);
                break;
        }
        stateLayout.showError(emptyMsg, false);
    }

    /**
     * Hook called after every first-page response, whether or not it has items.
     */
    public void onListLoaded() {
        // Called after the first page of results has been handled.
    }

    /**
     * Override point that decides what is saved before the practice-all launch.
     */
    public void saveCurrentErrors() {
        saveErrorList(errorList);
    }


    /**
     * Depends on context, so it must run after onAttach; the list uses a two-column grid.
     */
    public final void initViews() {
        exciseAllButton = (TextView) findView(R.id.excise_all_question);
        exciseAllButton.setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh_layout);
        listRecycler = (RecyclerView) findView(R.id.recylerview);
        RecyclerView.LayoutManager mGroupLayoutManager = new DLGridLayoutManager(context, 2);

        RecyclerView.ItemAnimator mGroupItemAnimator = new DefaultItemAnimator();

        listRecycler.setLayoutManager(mGroupLayoutManager);
        listRecycler.setItemAnimator(mGroupItemAnimator);
        errorAdapter = new PadErrorsAndFavRcyclerAdapter();
        listRecycler.setAdapter(errorAdapter);
        listRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // For topicType 1, the first row (positions 0 and 1) also gets a top gap.
                if (1 == topicType) {

                    if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                        outRect.top = ResourceUtils.getDimensionPixelSizeFromApp(R.dimen.dp_15);
                    }
                }
               /*偶数的时候给Right 设置间距*/
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = ResourceUtils.getDimensionPixelSizeFromApp(R.dimen.dp_14);
                }
                // Every row from the second onward gets a top gap, so for topicType 0 the first
                // row sits flush with the top.
                if (parent.getChildAdapterPosition(view) > 1) {
                    outRect.top = ResourceUtils.getDimensionPixelSizeFromApp(R.dimen.dp_15);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh passes false, so it keeps the current list visible without the
                // loading overlay; applyErrorsResult later finishes the pull indicator.
                refreshList(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        primaryView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuestionTypes();
            }
        });
        rootLayout = (RelativeLayout) findView(R.id.err_fragment_root);
        // The loading and error views fill rootLayout and are added after the list, so they
        // overlay it; the error view is added last and is drawn on top.
        stateLayout = new PageStateManager(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        rootLayout.addView(stateLayout.getLoadingView().get_view(), lp);
        rootLayout.addView(stateLayout.getErrorView().get_view(), lp);
        stateLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view reloads the first page with the loading overlay.
                refreshList(true);
            }
        });
        tabRecycler = (RecyclerView) findView(R.id.tab_layout);
        RecyclerView.LayoutManager tabLayout = new DLLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        tabRecycler.setLayoutManager(tabLayout);
        tabRecycler.setItemAnimator(itemAnimator);
        //设置每一个Item间的间距
        tabRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = ErrorCodeUtil.getDimen(R.dimen.dp_24);//右边
            }
        });
        // Stays hidden until showQuestionTypes has tab data to show.
        tabRecycler.setVisibility(View.GONE);
    }


    /**
     * Zero-based index of the last requested page: endIndex 120 gives 0 and endIndex 240 gives 1.
     * Because a failed next page rolls endIndex back, this always refers to the last page actually
     * requested.
     */
    public int getPageNumber() {
        return endIndex / PAGESIZE - 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so instances should come from newInstance; missing
        // keys default to empty strings, type 0 and false.
        Bundle arguments = getArguments();
        subjectId = arguments.getString("eduSubjectID", "");
        sourceId = arguments.getString("sourceId", "");
        topicType = arguments.getInt("topicType", 0);
        freeExam = arguments.getBoolean("is_free_exam");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        if (errorAdapter != null) {
            errorAdapter = null;
        }
        // Clears the shared ErrorBookManager singleton that saveErrorList fills.
        ErrorBookManager.reset();
    }

    public final void loadData() {

        // Without a network, this shows a retryable error, stops the pull indicator and sends
        // nothing.
        if (!NetworkUtil.isNetworkAvailable(context)) { // 请求之前做网络状态判断
            stateLayout.showError(ErrorCodeUtil.getString(R.string.no_net), true);
            refreshLayout.finishRefresh();
            return;
        }
        // The no-more-data state is cleared before each request, including next pages, and
        // applyErrorsResult sets it again when a page comes back short.
        refreshLayout.setNoMoreData(false);
        noMoreData = false;
        switch (topicType) {
            case 0:
                requestErrorList(ApiEndpoint.GET_EACH_FUNCTION, viewTypeIds);
                break;
            case 1:
                requestErrorList(ApiEndpoint.GET_COLLECT_TOPIC, "");
                break;
            default:
                break;

        }

    }

    public final void loadQuestionTypes() {
        // Without a network, this shows a retryable error and stops before the request is sent.
        if (!NetworkUtil.isNetworkAvailable(context)) { // 请求之前做网络状态判断
            stateLayout.showError(ErrorCodeUtil.getString(R.string.no_net), true);
            return;
        }
        ErrorQuestionApi.getInstance().getErrorQuesViewTypes(subjectId, new BaseObserver<String>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // When the type request fails, the tabs are dropped and the unfiltered list is
                // loaded.
                viewTypeIds = "";
                tabRecycler.setVisibility(View.GONE);
                refreshList(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                onRequest(d);
            }

            @Override
            public void onNext(String pbean) {
                try {
                    ErrorTopicTypeBean errorTopicTypeBean = GsonHelper.getInstance().fromJson2(ErrorTopicTypeBean.class, pbean);
                    if (errorTopicTypeBean != null && ListUtil.size(errorTopicTypeBean.getResult()) > 0) {
                        showQuestionTypes(errorTopicTypeBean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // If the response gave no usable types, either because it was empty or could not
                // be parsed, the code falls back to the unfiltered list just like the error path.
                if (ListUtil.size(questionTypes) == 0) {
                    viewTypeIds = "";
                    tabRecycler.setVisibility(View.GONE);
                    refreshList(true);
                }
            }
        });
    }

    /**
     * 读取本地保存的错题记录，无效时返回 null
     */
    public NewErrorExamBean getCachedErrorExam() {
        // Returns null for an empty subject, a missing record, a record without a subject id, or a
        // record with an empty id list.
        if (TextUtils.isEmpty(subjectId)) {
            return null;
        }
        // The record is looked up by the current user id and the subject id.
        NewErrorExamBean newExamBean = ExamDao.getErrorExam(UserSession.getUusid(), subjectId);
        if (newExamBean == null || TextUtils.isEmpty(newExamBean.getEduSubjectID())
                || ListUtil.isEmpty(newExamBean.getQuestionUserErrorIDs())) {
            return null;
        }
        return newExamBean;
    }

    /**
     * For a ready topicType 0 list with a local record, this deletes those questions first, and
     * the deletion reloads the list whatever its outcome. Otherwise it reloads only when
     * questionCount is true. The host activity's resetRefresh runs on every path that does not
     * return early.
     */
    public void refreshAfterCheck(boolean questionCount) {
        if (topicType == 0 && examReady) {
            NewErrorExamBean errorExamBean = getCachedErrorExam();
            if (errorExamBean != null) {
                deleteErrorTopics(errorExamBean);
            } else {
                if (!questionCount) {
                    return;
                }
                refreshList(true);
            }
        } else {
            if (!questionCount) {
                return;
            }
            refreshList(true);
        }
        if (getActivity() instanceof PadErrorCollectionActivity) {
            ((PadErrorCollectionActivity) getActivity()).resetRefresh();

        }
    }


    public void refreshList(boolean restart) {
        // restart true shows the full loading overlay and stops any running refresh or load-more
        // animation; both modes reset the window to the first page.
        if (restart && stateLayout != null) {
            stateLayout.showLoading();
            loading = true;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        startIndex = 1;
        endIndex = PAGESIZE;
        loadMode = 1;
        loadData();
    }

    public void loadNextPage() {
        // Advances the window by one page, for example from 1..120 to 121..240, and marks the load
        // as an append.
        startIndex = endIndex + 1;
        endIndex = endIndex + PAGESIZE;
        loadMode = 2;
        loadData();
    }

    public void deleteErrorTopics(NewErrorExamBean newExamBean) {
        // Sends the ids from the local record for deletion, passing null as the second argument.
        QuestionApi.getInstance().deleteWrongQuestions(subjectId, null, newExamBean.getQuestionUserErrorIDs(), new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                onRequest(d);
                stateLayout.showLoading();
            }

            @Override
            public void onNext(@NonNull String pbean) {
                try {
                    NewExamDeleteTopicResultBean bean = GsonHelper.getInstance().fromJson2(NewExamDeleteTopicResultBean.class, pbean);
                    // The local record is updated only after the server reports success; the list
                    // reloads either way.
                    if (bean != null && bean.isSuccess()) {
                        ExamDao.ensureErrorExam(UserSession.getUusid(), subjectId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshList(true);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed deletion still reloads the list, so the loading overlay shown in
                // onSubscribe does not stay visible.
                refreshList(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void requestErrorList(ApiEndpoint apiName, String viewtypeIDs) {
        if (errorAdapter != null) {
            errorAdapter.setDisplayMode(topicType);
        }
        // The endpoint constant keeps its parameter map between calls, so the map is cleared to
        // drop stale values such as an earlier viewtypeIDs.
        apiName.getMap().clear();
        apiName.addParam("bizCode", sourceId);
        apiName.addParam("eduSubjectID", subjectId);
        apiName.addParam("userID", UserSession.getUusid());
        apiName.addParam("repeatFlag", "0");
        apiName.addParam("startIndex", String.valueOf(startIndex));
        apiName.addParam("endIndex", String.valueOf(endIndex));
        apiName.addParam("typeID", "1");
        // The filter is added only for topicType 0 with non-empty ids.
        if (topicType == 0 && !TextUtils.isEmpty(viewtypeIDs)) {
            apiName.addParam("viewtypeIDs", viewtypeIDs);
        }
        ErrorQuestionApi.getInstance().initOptionBar(apiName, apiName.getMap(), new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                onRequest(d);
            }

            @Override
            public void onNext(@NonNull String str) {
                ErrorsAndFavGateWayBean myWrongQuestions = new QBankService<>().parseErrorsBean(str);
                applyErrorsResult(myWrongQuestions);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed first page shows the empty state. A failed next page rolls the window
                // back so that the next load-more retries the same range: if 121..240 fails, the
                // window returns to 1..120 and the retry asks for 121..240 again.
                if (loadMode == 1) {
                    showEmptyState(e.getMessage());
                } else {
                    startIndex -= PAGESIZE;
                    endIndex -= PAGESIZE;
                    refreshLayout.finishLoadMore();
                    ToastUtil2.showToast(context, e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    public final void applyErrorsResult(ErrorsAndFavGateWayBean myWrongQuestions) {
        // Responses that arrive while the host is finishing are dropped.
        if (ActivityUtil.isFinishing(context)) {
            return;
        }
        // A missing result shows the empty state and leaves the loading flag set.
        if (myWrongQuestions == null || myWrongQuestions.getResult() == null) {
            showEmptyState("");
            return;
        }
        List<ErrorsAndFavBean.ListBean> list = myWrongQuestions.getResult().getList();
        stateLayout.hideLoadingView();
        loading = false;
        errorsBean = myWrongQuestions.getResult();
        switch (loadMode) {
            // A first page replaces the list. An empty first page shows the empty state only while
            // the fragment is attached, then returns before the no-more-data, scroll and
            // click-listener steps.
            case 1:
                refreshLayout.finishRefresh();
                if (ListUtil.isEmpty(list)) {
                    if (isAdded()) {
                        showEmptyState("");
                    }
                    onListLoaded();
                    return;
                }
                if (errorAdapter != null) {
                    errorList.clear();
                    errorList.addAll(list);
                    // Removal depends on ListBean equality and hashing, and it keeps the first
                    // occurrence of each item.
                    removeDuplicateErrors(errorList);
                    errorAdapter.setItems(errorList);
                }
                onListLoaded();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                // An appended page changes nothing when it is null or empty, but it still falls
                // through to the no-more-data check below.
                if (errorAdapter != null && list != null && list.size() > 0) {
                    errorList.addAll(list);
                    removeDuplicateErrors(errorList);
                    errorAdapter.setItems(errorList);
                }
                break;
            default:
                break;
        }
        // A page shorter than PAGESIZE is the last one: 75 items ends paging. A full page of
        // exactly 120 allows one more load-more, which may come back empty.
        if (list == null || list.size() < PAGESIZE) {
            refreshLayout.setNoMoreData(true);
            noMoreData = true;
        }
        // The pending scroll waits for a page that actually has items.
        if (!ListUtil.isEmpty(list) && pendingScroll) {
            scrollListToTop();
            pendingScroll = false;
        }
        if (errorAdapter != null) {
            // The listener is attached again on every response and reads errorsBean at click time;
            // errorsBean was set above, before this point, so it is non-null by the time a click
            // arrives.
            errorAdapter.setOnItemClickListener(new PadErrorsAndFavRcyclerAdapter.ErrorsFavClickListener() {
                @Override
                public void onItemClick(View view, ErrorsAndFavBean.ListBean bean, int position) {
                    switch (topicType) {
                        case 0:
                            // The adapter's current items are saved, and the clicked position
                            // becomes the starting question together with the current page index.
                            saveErrorList(errorAdapter.getItems());
                            int totalNum = 0;
                            if (errorsBean != null) {
                                totalNum = errorsBean.getTotalNum();
                            }
                            ExamLauncher.startErrorExercise(context, subjectId,
                                    String.valueOf(errorsBean.getCourseID()), position, getPageNumber(), 11, freeExam, viewTypeIds, totalNum,false);
                            break;
                        case 1:
                            saveErrorList(errorAdapter.getItems());
                            ExamLauncher.startIndexed(context, subjectId,
                                    String.valueOf(errorsBean.getCourseID()), position, getPageNumber(), 12, freeExam);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    public final void removeDuplicateErrors(List<ErrorsAndFavBean.ListBean> errorList) {
        // Removes later duplicates in place with the iterator, in a single pass backed by a
        // HashSet; null items are always kept.
        if (!ListUtil.isEmpty(errorList)) {
            Iterator<ErrorsAndFavBean.ListBean> iterator = errorList.iterator();
            Set<ErrorsAndFavBean.ListBean> set = new HashSet<>();
            while (iterator.hasNext()) {
                ErrorsAndFavBean.ListBean item = iterator.next();
                if (item != null && !set.add(item)) {
                    iterator.remove();
                }
            }
        }
    }

    public final void scrollListToTop() {
        if (listRecycler == null) {
            return;
        }
        // After the plain scroll, the offset call aligns item 0 flush with the top edge.
        listRecycler.scrollToPosition(0);
        LinearLayoutManager layoutManager = (LinearLayoutManager) listRecycler.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

    }
}
