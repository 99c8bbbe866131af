/*
 * Shows one subject's wrong-answer list (topicType 0) or saved-question list (topicType 1), paged
 * from a question gateway. When the list is a new-version error list, onInitView first fetches
 * error types and builds tabs; picking a tab sets viewTypeIds and reloads. Other lists, and the
 * fallback when no types arrive, load at once. Each load sends a 1-based startIndex..endIndex
 * window; loadType 1 replaces the rows and loadType 2 appends them. handleGateWayResult updates
 * dataList, the adapter and the state overlay, then sets an item click listener that stores the
 * rows in ErrorBookManager and opens the exercise screen.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baselib.xtablayout.XTabLayout;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.ErrorsAndFavRcyclerAdapter;
import com.obdera.ixvelix.newexam.entity.ErrorTopicTypeBean;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavGateWayBean;
import com.obdera.ixvelix.newexam.ui.topfunction.ErrAndFavActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.user.UserSession;
import app.ui.common.widget.ErrorView;
import app.common.resource.LoadingDialogUtil;
import app.common.resource.PageStateView;
import app.util.ActivityUtil;
import app.util.GsonHelper;
import app.core.question.R;
import newexam.errorbook.ErrorBookManager;
import app.course.request.ApiEndpoint;
import ixvelix.exam.response.QBankService;
import app.exam.paged.SimpleRequest;
import app.exam.errorquestion.ErrorQuestionApi;
import ixvelix.navigation.ExamLauncher;
import app.base.exam.common.res.ErrorCodeUtil;
import app.rx.Observer2;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取错题列表依赖试题领域网关
 */
public class ErrorTopicFragment<S> extends BaseModelFragment {

    /**
     * Starts hidden in initViews and is shown only by setTypeTabs.
     */
    private XTabLayout tabLayout;//如果是新版本，点击错题时，上面可能出现错题类型的tab
    //页面
    private RelativeLayout rootLayout;
    /**
     * Overlay that initViews adds over the list to show the loading, empty and load-failed states.
     */
    private PageStateView titleLayout;
    /**
     * startIndex and endIndex form an inclusive window sent to the server: the first page is 1..25
     * and the next is 26..50. loadType 1 means a first-page load that replaces the rows; 2 means a
     * load-more that appends.
     */
    private int startIndex = 1, pageSize = 25, endIndex = 25, loadType = 1;
    private ErrorsAndFavRcyclerAdapter adapter;
    /**
     * Mirrors the rows shown in the adapter. Selection state and ErrorBookManager read this list.
     */
    private ArrayList<ErrorsAndFavBean.ListBean> dataList = new ArrayList<>();
    /**
     * Result of the last non-null response. It supplies the course id and total count.
     */
    private ErrorsAndFavBean errorsAndFavBean;
    private Context context;        // 上下文的对象
    private LRecyclerView recyclerView;            // 列表对象
    private SimpleRequest<S> presenter;
    private String eduSubjectId;//学科类型ID
    private String bizCode;
    /**
     * Ids of the selected type tab. They are sent only for error lists, and are reset to empty
     * when no types are available.
     */
    private String viewTypeIds;
    private boolean isEditMode = false;
    private boolean isNewVersion;//是否是新版本判断是否是新版本，如果是，与旧版本的错题不同，需要请求错题类型接口
    private boolean isFreeExam;//是否是免费题
    private boolean needScrollToTop;//切换tab时，需要滚动到顶部
    /**
     * Gates refresh(). loadData clears it on its first networked call, so later refresh() calls do
     * nothing until a tab change, the type-fetch fallback or setEditMode sets it again.
     */
    public boolean needRefresh = true;//是否需要刷新
    private int topicType;//错题类型，PAPER = 0,COLLECT = 1

    private List<ErrorTopicTypeBean.Result> typeList = new ArrayList<>();

    /**
     * True only while the blocking loading dialog is up. It is set when a refresh starts with rows
     * already present, and cleared by every response.
     */
    private boolean isLoading;//是否正在显示加载对话框

    public ErrorTopicFragment() {
    }

    /**
     * Argument keys here must match the ones onCreate reads back.
     */
    public static ErrorTopicFragment newInstance(String subjectId, String bizCode, int topicType, boolean isNew, boolean isFree) {
        ErrorTopicFragment fragment = new ErrorTopicFragment();

        Bundle bundle = new Bundle();
        bundle.putString("eduSubjectID", subjectId);
        bundle.putString("bizCode", bizCode);
        bundle.putInt("topicType", topicType);
        bundle.putBoolean("is_new_version", isNew);
        bundle.putBoolean("is_free_exam", isFree);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.newexam_err_topic_layout);
        initViews();


        // A new-version error list waits for its type tabs, because selecting a tab is what
        // triggers the load. All other lists load the first page straight away.
        if (isNewVersion && topicType == 0) {
            fetchTopicTypes();
        } else {
            refresh();
        }
    }

    private void initViews() {
        titleBar.hideView();
        recyclerView = (LRecyclerView) findView(R.id.err_fragment_recyclerView);

        // context comes from onAttach, which runs before onInitView.
        recyclerView.setLayoutManager(new DLLinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setFooterViewHint(getString(R.string.recycler_view_loading), getString(
                R.string.recycler_view_show), getString(R.string.recycler_view_no_net));
        recyclerView.setFooterViewColor(R.color.text_color_555555, R.color.text_color_555555,
                R.color.text_line_color);

        adapter = new ErrorsAndFavRcyclerAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        // Pull-to-refresh resets to the first window and calls loadData directly, so it does not
        // depend on needRefresh.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                startIndex = 1;
                endIndex = 25;
                loadType = 1;
                loadData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // The status view's retry runs the type fetch again.
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchTopicTypes();
            }
        });

        rootLayout = (RelativeLayout) findView(R.id.err_fragment_root);
        // Both overlay views fill the root layout and are added after the list, so they sit on top
        // of it.
        titleLayout = new PageStateView(getActivity());
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(titleLayout.getLoadingView().get_view(), params);
        rootLayout.addView(titleLayout.getRootView(), params);

        // Retry from the overlay reloads the first page without fetching the types again.
        titleLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIndex = 1;
                endIndex = 25;
                loadType = 1;
                loadData();
            }
        });

        tabLayout = (XTabLayout) findView(R.id.err_fragment_tab_layout);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                int pos = tab.getPosition();

                // setTypeTabs keeps only named types in typeList, so tab positions match typeList.
                // The name check stops a tab from loading the wrong type's ids.
                if (ListUtil.isValidIndex(typeList, pos) && typeList.get(pos) != null && TextUtils.equals(tab.getText(), typeList.get(pos).getViewTypeName())) {
                    // needRefresh is forced so that refresh() is not skipped. needScrollToTop
                    // makes the new type's rows start at the top once they arrive.
                    viewTypeIds = typeList.get(pos).getViewtypeIDs();
                    needRefresh = true;
                    needScrollToTop = true;

                    refresh();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Hidden until setTypeTabs has at least a type list to show.
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Returns -1 until a response has been received.
     */
    public int getCourseId() {
        if (errorsAndFavBean != null)
            return errorsAndFavBean.getCourseID();
        return -1;
    }

    /**
     * Drops the stored rows and hides loading. It then shows either the failure text or an empty
     * message chosen by topicType (0 uses the no-errors text, 1 the no-saved text, anything else
     * the generic one). Both branches act only when statusView is an ErrorView.
     */
    private void showStatus(String message, boolean isNetError) {
        if (!ListUtil.isEmpty(dataList)) {
            dataList.clear();
        }
        titleLayout.hideLoading();
        if (statusView instanceof ErrorView) {
            if (isNetError) {
                titleLayout.showLoadFailed(message);
            } else {
                String emptyMessage;

                switch (topicType) {
                    case 0:
                        emptyMessage = ErrorCodeUtil.getText(
                                R.string.no_error_question);
                        break;
                    case 1:
                        emptyMessage = ErrorCodeUtil.getText(
                                R.string.no_save_question);
                        break;
                    default:
                        emptyMessage = ErrorCodeUtil.getText(R.string.no_data);
                        break;
                }
                titleLayout.showEmpty(emptyMessage);
            }
        }
    }


    /**
     * Hands the current rows to the ErrorBookManager singleton.
     */
    public void saveSelection() {
        ErrorBookManager.getInstance().loadQuestions(dataList);
    }


    /**
     * Posts the server's total count on "event_refresh_error_num", but only for new-version error
     * lists that have had a response.
     */
    public void notifyErrorNumChanged() {
        if (topicType == 0 && isNewVersion && errorsAndFavBean != null) {
            EventBus.getDefault().post(errorsAndFavBean.getTotalNum(), "event_refresh_error_num");
        }
    }


    public void loadTopics(ApiEndpoint api, String viewTypeIds) {
        if (adapter != null) {
            adapter.setListMode(topicType);
        }
        // The same endpoint object is passed on every load. Clearing its map keeps a previous
        // call's parameters, such as viewtypeIDs, out of this request.
        api.getMap().clear();
        api.addParam("bizCode", bizCode);
        api.addParam("eduSubjectID", eduSubjectId);
        api.addParam("userID", UserSession.getUusid());
        api.addParam("startIndex", String.valueOf(startIndex));
        api.addParam("endIndex", String.valueOf(endIndex));
        api.addParam("typeID", "1");
        // The type filter applies only to error lists with non-empty ids. The saved list is called
        // with "" anyway.
        if (topicType == 0 && !TextUtils.isEmpty(viewTypeIds))
            api.addParam("viewtypeIDs", viewTypeIds);
        ErrorQuestionApi.getInstance().initOptionBar(api, api.getMap(),
                new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to the base fragment's onRequest.
                        ErrorTopicFragment.this.onRequest(d);
                    }

                    @Override
                    public void onNext(String response) {
                        QBankService<ErrorsAndFavGateWayBean> presenter =
                                new QBankService<>();
                        // A parse result of null follows the same path as a network error.
                        ErrorsAndFavGateWayBean bean = presenter.parseResponse(
                                response);
                        handleGateWayResult(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure counts as an empty result. On a first-page load this shows the
                        // empty state, not a network error.
                        handleGateWayResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载错题
     */
    public void loadData() {
        if (NetworkUtil.isNetworkAvailable(context)) {

            // This runs only on the first call after needRefresh is set. With no rows, the overlay
            // switches to content. With rows already shown, a blocking dialog is used instead, so
            // the old rows stay visible until the reply.
            if (needRefresh) {

                if (ListUtil.isEmpty(dataList)) {
                    titleLayout.showContent();
                } else {
                    LoadingDialogUtil.show(context);
                    isLoading = true;
                }

                needRefresh = false;
            }

            // Re-enables load-more. handleGateWayResult sets no-more again when a page comes back
            // short.
            recyclerView.setNoMore(false);

            // A topicType other than 0 or 1 sends no request at all.
            switch (topicType) {
                case 0:
                    loadTopics(ApiEndpoint.GET_EACH_FUNCTION, viewTypeIds);
                    break;
                case 1:
                    loadTopics(ApiEndpoint.GET_COLLECT_TOPIC, "");
                    break;
            }

        } else {

            titleLayout.showLoadFailed(ErrorCodeUtil.getText(R.string.no_net));
            // Stops the pull-to-refresh spinner, since no request will complete it.
            recyclerView.refreshComplete(0);
        }
    }


    /**
     * 获取页码
     */
    public int getPageIndex() {
        // Derives the 0-based page from the window end: endIndex 25 gives 0, and 50 gives 1. The
        // literal 25 equals pageSize.
        return endIndex / 25 - 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the keys written by newInstance. Missing string keys fall back to "" and topicType
        // falls back to 0.
        Bundle bundle = getArguments();
        eduSubjectId = bundle.getString("eduSubjectID", "");
        bizCode = bundle.getString("bizCode", "");
        topicType = bundle.getInt("topicType", 0);
        isNewVersion = bundle.getBoolean("is_new_version");
        isFreeExam = bundle.getBoolean("is_free_exam");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        if (adapter != null) {
            adapter = null;
        }

        // Resets the manager that saveSelection and item clicks fill.
        ErrorBookManager.reset();
    }

    /**
     * Fetches the error types. When at least one named type arrives, setTypeTabs builds the tabs
     * and the tab listener loads the list. Otherwise it falls back to loading the whole list
     * without a filter.
     */
    private void fetchTopicTypes() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            showLoading();
            ErrorQuestionApi.getInstance().getErrorQuesViewTypes(eduSubjectId,
                    new Observer2<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            ErrorTopicFragment.this.onRequest(d);
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                ErrorTopicTypeBean result = GsonHelper.getInstance().fromJson2(
                                        ErrorTopicTypeBean.class,
                                        s);
                                // A parse exception is caught and printed, and then handled like
                                // an empty result by the check below.
                                if (result != null && ListUtil.size(result.getResult()) > 0) {
                                    setTypeTabs(result.getResult());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // When no named types were kept, the list loads unfiltered with the
                            // tabs hidden. needRefresh is set so that refresh() is not skipped.
                            if (ListUtil.size(typeList) == 0) {
                                hideLoading();
                                viewTypeIds = "";
                                tabLayout.setVisibility(View.GONE);
                                needRefresh = true;
                                refresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            hideLoading();
                            viewTypeIds = "";
                            tabLayout.setVisibility(View.GONE);
                            needRefresh = true;
                            refresh();
                        }
                    });

        } else {
            // When offline, no type request is made and only the no-network message is shown.
            showMessage(ErrorCodeUtil.getMessage(R.string.no_net), true);
        }
    }

    public String getViewTypeIds() {
        return viewTypeIds;
    }

    private void handleGateWayResult(ErrorsAndFavGateWayBean bean) {
        // Ignores responses that arrive after the host activity has finished.
        if (ActivityUtil.isActivityFinished(context))
            return;

        // A null bean or result ends the dialog and the spinner. Only a first-page load shows the
        // empty state; a failed load-more keeps the existing rows.
        if (bean == null || bean.getResult() == null) {
            LoadingDialogUtil.dismiss();
            isLoading = false;
            recyclerView.refreshComplete(pageSize);
            if (loadType == 1) {
                showStatus("", false);
            }
            return;
        }

        // errorsAndFavBean is replaced even when the list is empty, so getCourseId and the posted
        // total follow the latest reply.
        ErrorsAndFavBean serializable = bean.getResult();
        List<ErrorsAndFavBean.ListBean> list = serializable.getList();
        titleLayout.hideLoading();
        LoadingDialogUtil.dismiss();
        isLoading = false;
        recyclerView.refreshComplete(pageSize);
        errorsAndFavBean = bean.getResult();
        switch (loadType) {
            case 1:
                if (ListUtil.isEmpty(list)) {

                    if (isAdded()) {
                        showStatus("", false);
                    }
                    notifyErrorNumChanged();

                    return;
                } else {
                    // 加入pageIndex
                    assignPageInfo(list, 0);

                    titleLayout.hideLoading();
                    titleLayout.hideAllStates();
                    if (adapter != null) {
                        adapter.updateItems(list, 1);
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();

                        // The list is handed to both the adapter and dataList, so the two stay in
                        // step.
                        recyclerView.refreshComplete(10);
                    }
                    notifyErrorNumChanged();
                }
                break;
            case 2:
                titleLayout.hideLoading();
                titleLayout.hideAllStates();
                if (adapter != null && list != null && list.size() > 0) {
                    // For example, endIndex 50 with pageSize 25 gives page 1, so the appended
                    // items are tagged with page 1.
                    int pageIndex = endIndex / pageSize - 1;
                    assignPageInfo(list, pageIndex);

                    adapter.updateItems(list, 2);
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                    recyclerView.refreshComplete(1);
                }
                notifyErrorNumChanged();
                break;
            default:
                break;
        }
        int num = 0;
        if (!ListUtil.isEmpty(list)) {
            num = list.size();
        }

        // A short page marks the end. For example, 12 rows is fewer than 25, so no-more is set. A
        // full page of exactly 25 keeps load-more on even if nothing is left.
        if (num < pageSize) {
            recyclerView.setNoMore(true);
        }

        // Scrolls only after a tab switch and only once rows exist. The flag stays set until a
        // non-empty reply arrives.
        if (!ListUtil.isEmpty(list) && needScrollToTop) {
            scrollToTop();
            needScrollToTop = false;
        }

        if (adapter != null) {
            // The listener is set again after every response and reads fields such as isEditMode
            // and errorsAndFavBean at click time.
            adapter.setItemClickListener(new ErrorsAndFavRcyclerAdapter.ErrorsAndFavItemClickListener() {
                @Override
                public void onItemClick(View view, ErrorsAndFavBean.ListBean item, int position) {
                    switch (topicType) {
                        case 0:
                            // In edit mode, a click on an error row flips its choose flag and
                            // reports the full list to the host activity, instead of opening the
                            // exercise.
                            if (isEditMode && context instanceof ErrAndFavActivity) {
                                if (ListUtil.isValidIndex(dataList, position) && dataList.get(
                                        position) != null) {
                                    dataList.get(position).setChoose(!dataList.get(position).isChoose());
                                    adapter.updateItems(dataList, 1);
                                    adapter.notifyDataSetChanged();
                                    ((ErrAndFavActivity) context).setErrorSelection(dataList);
                                }
                            } else {
                                //保存数据
                                ErrorBookManager.getInstance().loadQuestions(adapter.getItems());
                                int totalNum = errorsAndFavBean != null ?
                                        errorsAndFavBean.getTotalNum() :
                                        0;
                                ExamLauncher.startErrorExercise(context,
                                        eduSubjectId,
                                        String.valueOf(errorsAndFavBean.getCourseID()),
                                        position,
                                        getPageIndex(),
                                        11,
                                        isFreeExam,
                                        viewTypeIds,
                                        totalNum,
                                        false);
                            }
                            break;
                        case 1:
                            //保存数据
                            ErrorBookManager.getInstance().loadQuestions(adapter.getItems());
                            ExamLauncher.startIndexed(context,
                                    eduSubjectId,
                                    String.valueOf(errorsAndFavBean.getCourseID()),
                                    position,
                                    getPageIndex(),
                                    12,
                                    isFreeExam);
                            break;
                        default:
                            break;
                    }
                }
            });
        }


    }

    /**
     * Tags every non-null item with its page and its position in that page. Null items are
     * skipped, but the following items still use their list position i.
     */
    private void assignPageInfo(List<ErrorsAndFavBean.ListBean> list, int pageIndex) {
        for (int i = 0; i < list.size(); i++) {
            ErrorsAndFavBean.ListBean item = list.get(i);
            if (item != null) {
                item.setPageIndex(pageIndex);
                item.setIndexOfPage(i);
            }
        }
    }

    /**
     * Returns whether the blocking loading dialog is up.
     */
    public boolean isLoadingMore() {
        return isLoading;
    }

    /**
     * 下一页
     */
    public void loadNextPage() {
        // Slides the window by one page: 1..25 becomes 26..50.
        startIndex = endIndex + 1;
        endIndex = endIndex + pageSize;
        loadType = 2;

        loadData();
    }

    private void scrollToTop() {
        // recyclerView is null until initViews runs.
        if (recyclerView == null)
            return;
        recyclerView.scrollToPosition(0);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager != null) {
            // The offset call pins item 0 to the top edge after the plain scroll.
            manager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Loads the first page only when needRefresh is set. Otherwise the call is a no-op.
     */
    public void refresh() {
        if (needRefresh) {
            startIndex = 1;
            endIndex = 25;
            loadType = 1;
            loadData();
        }
    }

    public void selectAll(boolean isChoose) {
        // Does nothing unless there are rows, an adapter, and a host that is an ErrAndFavActivity
        // to receive the selection.
        if (ListUtil.isEmpty(dataList) || adapter == null || !(context instanceof ErrAndFavActivity))
            return;

        for (ErrorsAndFavBean.ListBean b : dataList) {
            if (b == null) continue;

            b.setChoose(isChoose);
        }

        adapter.updateItems(dataList, 1);
        adapter.notifyDataSetChanged();
        ((ErrAndFavActivity) context).setErrorSelection(dataList);
    }

    public void setEditMode(boolean active, boolean isRefresh) {
        // The flag is stored even before the views exist, so the click listener honours it later.
        isEditMode = active;
        if (adapter == null || recyclerView == null) return;

        adapter.setChooseMode(active);

        if (active) {
            //初始化为未选中

            if (!ListUtil.isEmpty(dataList)) {
                for (ErrorsAndFavBean.ListBean b : dataList) {
                    if (b == null) continue;

                    b.setChoose(false);
                }
            }

            // Pull-to-refresh and load-more are turned off while choosing, so the rows being
            // selected cannot be replaced or extended.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);

            adapter.updateItems(dataList, 1);
        } else {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadMoreEnabled(true);
        }
        adapter.notifyDataSetChanged();

        // isRefresh reloads the first page and forces needRefresh, so the blocking dialog appears
        // when rows exist.
        if (isRefresh) {
            startIndex = 1;
            endIndex = 25;
            loadType = 1;
            needRefresh = true;
            loadData();
        }
    }

    /**
     * Only types with names that are not empty are kept in typeList and added as tabs, so a tab's
     * index matches its typeList index. The first tab is selected when at least one tab exists.
     */
    private void setTypeTabs(List<ErrorTopicTypeBean.Result> typeBeans) {
        // Rebuilds typeList from scratch, so a repeat fetch does not stack duplicate types.
        typeList.clear();
        for (ErrorTopicTypeBean.Result typeBean : typeBeans) {
            if (!TextUtils.isEmpty(typeBean.getViewTypeName())) {
                typeList.add(typeBean);
            }
        }
        tabLayout.removeAllTabs();
        tabLayout.setVisibility(View.VISIBLE);
        hideLoading();
        for (int i = 0; i < ListUtil.size(typeList); i++) {
            if (!TextUtils.isEmpty(typeList.get(i).getViewTypeName())) {
                tabLayout.addTab(tabLayout.newTab().setText(typeList.get(i).getViewTypeName()));
            }
        }
        // On this path, the load relies on onTabSelected, which sets viewTypeIds from the first
        // type and calls refresh.
        if (tabLayout.getTabCount() > 0)
            tabLayout.selectTab(tabLayout.getTabAt(0));
    }
}
