/*
 * Shows a subject's wrong-answer or saved questions, grouped by chapter and point, in a
 * pull-to-refresh expandable list; topicType (0 or 1) from the arguments picks which list is
 * requested. newInstance packs the arguments and onCreate unpacks them. onInitView then sets up
 * the views and starts the first load through lazyLoad. loadData sends the request, and
 * onDataLoaded either fills chapterList from the first result item and calls bindAdapter, or falls
 * back to showEmptyState. chapterList is shared by the adapter, the edit-mode selection methods
 * and the host ErrAndFavActivity, which receives it through setPointSelection whenever choices
 * change.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.ixvelix.newexam.entity.ErroesOfPointsBean;
import com.obdera.ixvelix.newexam.ui.topfunction.ErrAndFavActivity;
import com.obdera.ixvelix.newexam.widget.FreshableExpandListView;

import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;
import app.exam.practice.adapter.ErrorPointAdapter;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import ixvelix.navigation.ExamLauncher;
import app.util.ActivityUtil;
import app.common.resource.LoadingDialogUtil;
import app.ui.common.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class FavTopicFragment<S> extends BaseModelFragment {

    /**
     * Read from the arguments and forwarded unchanged to the adapter and to ExamLauncher.
     */
    public boolean isFreeExam;

    /**
     * Each loader is created on the first load of its topicType and reused on later refreshes;
     * both route their result to onDataLoaded.
     */
    public SimpleRequest<S> errorLoader;
    public SimpleRequest<S> collectLoader;

    /**
     * Set in onAttach to the host activity. It is the Context for the network check, the adapter
     * and launching, and it must be an ErrAndFavActivity for selections to be reported.
     */
    public Context activity;
    public FreshableExpandListView expandListView;
    public ErrorPointAdapter adapter;

    public String eduSubjectId;

    /**
     * Chapter groups that back the adapter; onDataLoaded clears and refills this same list rather
     * than replacing it.
     */
    public List<ErroesOfPointsBean.ListBean> chapterList;

    /**
     * First item of the latest successful response; its course ID and its own chapter list are
     * read when the adapter is built and when a point is opened.
     */
    public ErroesOfPointsBean pointsBean;
    /**
     * True only while an edit-mode reload shows the loading dialog over existing data; reset
     * whenever that dialog is dismissed.
     */
    public boolean hasCollectTip;
    /**
     * Switches a child click on a wrong-answer point between toggling its choice and opening it.
     */
    public boolean isEditing = false;

    /**
     * Keeps lazyLoad to a single request per fragment instance.
     */
    public boolean isFirstLoad = true;

    // 0: 错题, 1: 收藏
    public int topicType;

    /**
     * Keys must match those onCreate reads back. Example: newInstance(id, 1, false) makes loadData
     * request the saved-question endpoint.
     */
    public static FavTopicFragment newInstance(String eduSubjectID, int topicType, boolean isFreeExam) {

        FavTopicFragment favTopicFragment = new FavTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eduSubjectID", eduSubjectID);
        bundle.putInt("topicType", topicType);
        bundle.putBoolean("is_free_exam", isFreeExam);
        favTopicFragment.setArguments(bundle);
        return favTopicFragment;
    }

    /**
     * The list is created here, so the selection and edit methods never see it as null before data
     * arrives.
     */
    public FavTopicFragment() {
        chapterList = new ArrayList<>();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views in it.
        setContentLayout(LayoutRes2.newexam_fav_topic_layout);
        initViews();
        lazyLoad();
    }

    public final void initViews() {

        if (titleBar != null) {
            titleBar.hideView();
        }

        expandListView = (FreshableExpandListView) findView(ViewIdRes.fav_expandListView);
        // Refresh starts enabled; setEditMode turns it off while editing and back on afterwards.
        expandListView.setCanRefresh(true);
        if (errorView != null) {
            // Retry shows the full-page loading view again before reloading.
            errorView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadingView != null) {
                        loadingView.showView();
                    }
                    loadData();
                }
            });
        }
        expandListView.setOnFreshListener(new FreshableExpandListView.OnFreshListener() {
            @Override
            public void onRefreshing() {
                loadData();
            }
        });
    }

    public void loadData() {
        if (NetworkUtil.isConnected(activity)) {
            switch (topicType) {
                case 1:
                    // topicType 1 requests saved points; 0 below requests wrong-answer points; any
                    // other value sends nothing.
                    if (collectLoader == null) {
                        collectLoader = new SimpleRequest<S>(ApiEndpoint.GET_COLLECT_OF_POINT, new DataCallBack<S>() {
                            @Override
                            public void buildDataCallBack(DataResult<S> dataResult) {
                                onDataLoaded(dataResult);
                            }
                        });
                    }
                    // The subject ID is set on each send, before the request goes out.
                    collectLoader.getParams().addParam("eduSubjectID", eduSubjectId);
                    collectLoader.send();
                    break;
                case 0:
                    if (errorLoader == null) {
                        errorLoader = new SimpleRequest<S>(ApiEndpoint.GET_ERROES_OF_POINT, new DataCallBack<S>() {
                            @Override
                            public void buildDataCallBack(DataResult<S> dataResult) {
                                onDataLoaded(dataResult);
                            }
                        });
                    }
                    errorLoader.getParams().addParam("eduSubjectID", eduSubjectId);
                    errorLoader.send();
                    break;
                default:
                    break;
            }
        } else {
            // Offline: no request is sent. Any dialog from setEditMode is dismissed and the
            // no-network error is shown with a retry button.
            LoadingDialogUtil.dismiss();
            hasCollectTip = false;

            if (loadingView != null) {
                loadingView.hideView();
            }

            if (errorView != null) {
                errorView.showView();
                errorView.setRetryVisible(true);
                errorView.setErrorText(StringResources.no_net);
            }
        }
    }

    public boolean isCollectTipShown() {
        return hasCollectTip;
    }


    /**
     * Loads only on the first call. isFirstLoad is cleared even when loadData found no network, so
     * later recovery goes through retry or refresh.
     */
    public void lazyLoad() {
        if (isFirstLoad) {
            if (loadingView != null) {
                loadingView.showView();
            }
            loadData();
            isFirstLoad = false;
        }

    }

    /**
     * Sets the chosen flag of every non-null point to isSelectAll, redraws, and reports the whole
     * list to the host. Does nothing when there is no data, no adapter yet, or the host is not
     * ErrAndFavActivity.
     */
    public void selectAllPoints(boolean isSelectAll) {
        if (!ListUtil.isEmpty(chapterList)
                && adapter != null && activity instanceof ErrAndFavActivity) {
            for (ErroesOfPointsBean.ListBean listBean : chapterList) {

                if (listBean != null && !ListUtil.isEmpty(listBean.getPointList())) {
                    for (ErroesOfPointsBean.ListBean.PointListBean pointListBean : listBean.getPointList()) {
                        if (pointListBean != null) {
                            pointListBean.setChoose(isSelectAll);
                        }
                    }
                }
            }

            adapter.setGroups(chapterList);
            adapter.notifyDataSetChanged();
            ((ErrAndFavActivity) activity).setPointSelection(chapterList);

        }
    }

    /**
     * The flag is always stored, but the rest runs only once both the adapter and list view exist,
     * that is after the first successful load. Entering edit mode clears every choice and blocks
     * pull-to-refresh so a reload cannot interrupt selection.
     */
    public void setEditMode(boolean isEditing, boolean needLoadData) {
        this.isEditing = isEditing;
        if (adapter != null && expandListView != null) {
            adapter.setEditMode(isEditing);

            if (isEditing) {

                if (!ListUtil.isEmpty(chapterList)) {
                    for (ErroesOfPointsBean.ListBean listBean : chapterList) {

                        if (listBean != null && !ListUtil.isEmpty(listBean.getPointList())) {
                            for (ErroesOfPointsBean.ListBean.PointListBean pointListBean : listBean.getPointList()) {
                                if (pointListBean != null) {
                                    pointListBean.setChoose(false);
                                }
                            }
                        }
                    }

                }

                expandListView.setCanRefresh(false);

                adapter.setGroups(chapterList);
            } else {
                expandListView.setCanRefresh(true);
            }
            adapter.notifyDataSetChanged();

            // An empty list shows the full-page loading view. A populated list stays visible under
            // a loading dialog, and hasCollectTip records that.
            if (needLoadData) {
                if(ListUtil.isEmpty(chapterList)){
                    if (loadingView != null) {
                        loadingView.showView();
                    }
                }else{
                    LoadingDialogUtil.show(getContext());
                    hasCollectTip = true;
                }
                loadData();
            }
        }
    }


    /**
     * Needs pointsBean, so it is called only from onDataLoaded after a valid, non-empty response.
     * The adapter is built once with that response's course ID; later loads only hand it the
     * refreshed groups.
     */
    public void bindAdapter() {

        if (adapter == null) {
            adapter = new ErrorPointAdapter(activity, eduSubjectId, String.valueOf(pointsBean.getCourseID()), topicType, isFreeExam);
        }
        adapter.setGroups(chapterList);
        expandListView.setAdapter(adapter);
        expandListView.hideFreshHead(false);


        // Toggles the group by hand and returns true, so the list's own expand handling does not
        // run a second time.
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }

                return true;
            }
        });

        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Wrong-answer points either toggle their choice in edit mode or open with mode 13
                // after a bounds check; saved points always open with mode 14.
                switch (topicType) {

                    case 0:

                        if (ListUtil.hasIndex(chapterList, groupPosition)
                                && chapterList.get(groupPosition) != null
                                && ListUtil.hasIndex(chapterList.get(groupPosition).getPointList(), childPosition)
                                && chapterList.get(groupPosition).getPointList().get(childPosition) != null) {

                            if (isEditing && activity instanceof ErrAndFavActivity) {
                                chapterList.get(groupPosition).getPointList().get(childPosition).setChoose(!chapterList.get(groupPosition).getPointList().get(childPosition).isChoose());
                                ((ErrAndFavActivity) activity).setPointSelection(chapterList);
                                adapter.setGroups(chapterList);
                                adapter.notifyDataSetChanged();

                            } else {

                                // pointsBean.getList() holds the same chapters that were copied
                                // into chapterList, so the positions checked above are valid here.
                                ExamLauncher.startErrorOrStorePoints(activity,
                                        eduSubjectId,
                                        String.valueOf(pointsBean.getCourseID()),
                                        String.valueOf(pointsBean.getList().get(groupPosition).getChapterID()),
                                        String.valueOf(pointsBean.getList().get(groupPosition).getPointList().get(childPosition).getPointID()),
                                        false, 13, isFreeExam);
                            }
                        }
                        break;
                    case 1:

                        ExamLauncher.startErrorOrStorePoints(activity,
                                eduSubjectId,
                                String.valueOf(pointsBean.getCourseID()),
                                String.valueOf(pointsBean.getList().get(groupPosition).getChapterID()),
                                String.valueOf(pointsBean.getList().get(groupPosition).getPointList().get(childPosition).getPointID()),
                                false, 14, isFreeExam);

                        break;
                }

                return false;
            }
        });

    }

    /**
     * Ends refresh and loading, then shows either the given network-error text or a no-data notice
     * chosen by topicType. The notice is saved-question empty for 1, wrong-question empty for 0,
     * and generic otherwise. The error view is left alone unless it is an ErrorView.
     */
    public final void showEmptyState(String errorMsg, boolean isNetError) {
        expandListView.hideFreshHead(false);

        if (loadingView != null) {
            loadingView.hideView();
        }

        if (errorView instanceof ErrorView) {
            if (isNetError) {
                ((ErrorView) errorView).showNetError(errorMsg);
            } else {
                String notice = "";
                switch (topicType) {
                    case 1:
                        notice = ErrorCodeUtil.getString(StringResources.no_save_question);
                        break;
                    case 0:
                        notice = ErrorCodeUtil.getString(StringResources.no_error_question);
                        break;
                    default:
                        notice = ErrorCodeUtil.getString(StringResources.no_data);
                }
                ((ErrorView) errorView).showNoData(notice);
            }
        }
    }

    /**
     * Results arriving after the host activity is destroyed are dropped. Otherwise the dialog is
     * dismissed first. On success the first data item is cast to ErroesOfPointsBean. A failed
     * request shows the request-failed text as a network error.
     */
    public void onDataLoaded(DataResult<S> dataResult) {


        if(ActivityUtil.isDestroyed(activity)){
            return;
        }

        LoadingDialogUtil.dismiss();
        hasCollectTip = false;

        if (dataResult.getSuccess()) {
            List<S> list = dataResult.getData();

            if (null == list || list.size() == 0) {
                if (isAdded()) {
                    showEmptyState("", false);
                }
                return;
            }

            pointsBean = (ErroesOfPointsBean) list.get(0);
            // The old data is cleared and redrawn before validation, so a null, non-1-code or
            // chapterless response leaves an empty list under the empty state.
            chapterList.clear();
            if (adapter != null) {
                adapter.setGroups(chapterList);
                adapter.notifyDataSetChanged();
            }
            if (pointsBean == null) {
                if (isAdded()) {
                    showEmptyState("", false);
                }
                return;
            }

            // Any code other than 1 is treated as no data.
            if (pointsBean.getCode() != 1) {
                if (isAdded()) {
                    showEmptyState("", false);
                }
                return;
            }

            if (pointsBean.getList() == null || pointsBean.getList().size() == 0) {
                showEmptyState("", false);
                return;
            }

            // Cleared again so the list holds exactly this response's chapters.
            chapterList.clear();
            chapterList.addAll(pointsBean.getList());
            if (loadingView != null) {
                loadingView.hideView();
            }
            if (errorView != null) {
                errorView.hideView();
            }
            bindAdapter();
        } else {
            if (isAdded()) {
                showEmptyState(getResources().getString(StringResources.requestDefeat), true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity returned by getActivity, not the context passed in.
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();

        // Missing keys fall back to topicType 0 (wrong-answer points) and isFreeExam false.
        this.eduSubjectId = bundle.getString("eduSubjectID", "");
        this.topicType = bundle.getInt("topicType", 0);
        this.isFreeExam = bundle.getBoolean("is_free_exam", false);
    }

}
