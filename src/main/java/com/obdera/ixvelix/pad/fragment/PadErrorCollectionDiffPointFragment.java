/*
 * Shows a subject's wrong-answer or favourite knowledge points as an expandable chapter list. The
 * topicType value in the fragment arguments chooses which: 0 for wrong answers, 1 for favourites.
 * newInstance packs the subject ID, type and free-trial flag into the arguments, and onCreate
 * reads them back; onInitView binds the list and starts the first load through lazyLoad. loadData
 * checks connectivity, then sends a per-type request whose callback, onDataLoaded, validates the
 * reply, fills the shared listData and calls showListView, or falls back to showErrorState.
 * Pull-to-refresh and the primary view's action click both re-enter loadData.
 */
package com.obdera.ixvelix.pad.fragment;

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
import ixvelix.navigation.ExamLauncher;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.base.exam.common.res.ErrorCodeUtil;
import app.exam.adapter.ErrorPointsAdapter;
import app.util.ActivityUtil;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import app.state.LoadingDialogManager;
import app.state.view.ErrorView;
import app.state.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题集或收藏夹
 */
public class PadErrorCollectionDiffPointFragment<S> extends BaseModelFragment {
	/**
	 *ListView控件
	 */
    public FreshableExpandListView expandListView;
    /**
     * 上下文
     */
    public Context hostContext;
    /**
     * 科目ID
     */
    public String eduSubjectId;
    /**
     * 是否首次加载
     */
    public boolean isFirstLoad;
    /**
     * 缓存数据
     */
    public List<ErroesOfPointsBean.ListBean> listData = new ArrayList<>();
    /**
     * Created once in showListView and reused afterwards; later loads only swap its chapters
     * through setChapters.
     */
    public ErrorPointsAdapter adapter;
    /**
     * 类型
     * 0 错题集
     * 1收藏夹
     */
    public int topicType;
    /**
     * 是否是免费试做
     */
    public boolean isFreeExam;
    /**
     * Each request is built on the first loadData call for its type and then reused. Both
     * callbacks route to onDataLoaded.
     */
    public SimpleRequest<S> errorPointLoader;
    public SimpleRequest<S> collectPointLoader;
    /**
     * First element of the latest usable response. Its course ID and chapter list are read when
     * the adapter is built and when a child click launches questions.
     */
    public ErroesOfPointsBean pointData;
    /**
     * Cleared on the offline path and on every response; nothing shown here sets it to true.
     */
    public boolean isLoading;
    //只有错题集是处于选择模式
    public boolean isChooseMode = false;
    
    /**
     * These bundle keys must match the ones onCreate reads: "eduSubjectID", "topicType" and
     * "is_free_exam".
     */
    public static PadErrorCollectionDiffPointFragment newInstance(String eduSubjectId, int topicType, boolean isFreeExam) {
        PadErrorCollectionDiffPointFragment fragment = new PadErrorCollectionDiffPointFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eduSubjectID", eduSubjectId);
        bundle.putInt("topicType", topicType);
        bundle.putBoolean("is_free_exam", isFreeExam);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts true so that lazyLoad runs the initial load only once per instance.
     */
    public PadErrorCollectionDiffPointFragment() {
    	isFirstLoad = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the hosting activity rather than the passed context. Later code uses it for
        // connectivity and destruction checks and tests it against ErrAndFavActivity on child
        // clicks.
        hostContext = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Defaults apply only when a key is absent: an empty subject ID, type 0 (wrong answers),
        // and not a free trial.
        eduSubjectId = bundle.getString("eduSubjectID", "");
        topicType = bundle.getInt("topicType", 0);
        isFreeExam = bundle.getBoolean("is_free_exam", false);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The layout must be set before initListView, because findView looks the list up inside
        // it.
        setContentLayout(LayoutRes2.ixvelix_pad_fav_topic_layout);

        initListView();
        lazyLoad();
    }

    /**
     * 初始化ListView控件
     */
    public final void initListView() {
        expandListView = (FreshableExpandListView) findView(ViewIdRes.fav_expandListView);
        expandListView.setCanRefresh(true);
        // The primary view's action click shows the secondary view again and repeats the load.
        if (primaryView != null) {
            primaryView.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondaryView != null) {
                        secondaryView.showView();
                    }
                    loadData();
                }
            });
        }
        // Pull-to-refresh reuses loadData. The refresh header is collapsed later by showListView,
        // by showErrorState or by the offline branch.
        expandListView.setOnFreshListener(new FreshableExpandListView.OnFreshListener() {
            @Override
            public void onRefreshing() {
                loadData();
            }
        });
    }

    /**
     * 加载数据，包括错题集和收藏夹
     */
    public void loadData() {
    	// Offline path: it closes the loading dialog, collapses the refresh header, swaps the
    	// secondary view for the primary view with the no-network title, and sends no request.
    	if (!NetworkUtil.isConnected(hostContext)) {
            LoadingDialogManager.dismissLoading();
            isLoading = false;
            expandListView.hideFreshHead(false);

            if (secondaryView != null) {
                secondaryView.hideView();
            }

            if (primaryView != null) {
                primaryView.showView();
                primaryView.setBackVisible(true);
                primaryView.setTitleResId(StringResources.no_net);
            }
            return ;
        }

    	// For a topicType other than 0 or 1 no request is sent, so onDataLoaded is never called
    	// for that load.
    	switch (topicType) {
        case 0:         //错题集
        	if (errorPointLoader == null) {
        		errorPointLoader = new SimpleRequest<S>(ApiEndpoint.GET_ERROES_OF_POINT, new DataCallBack<S>() {
   					@Override
   					public void buildDataCallBack(DataResult<S> dataResult) {
   						onDataLoaded(dataResult);
   					}
   				});
           }
        	errorPointLoader.getParams().addParam("eduSubjectID", eduSubjectId);
        	errorPointLoader.send();
            break;
        case 1:         //收藏夹
        	if (collectPointLoader == null) {
        		collectPointLoader = new SimpleRequest<S>(ApiEndpoint.GET_COLLECT_OF_POINT, new DataCallBack<S>() {
        			@Override
        			public void buildDataCallBack(DataResult<S> dataResult) {
        				onDataLoaded(dataResult);
        			}
        		});
        	}
        	collectPointLoader.getParams().addParam("eduSubjectID", eduSubjectId);
        	collectPointLoader.send();
            break;
        default:
            break;
    	}
    }

    public void lazyLoad() {
        // Later calls do nothing once the first load has been started; refreshes go through
        // loadData directly.
        if (isFirstLoad) {
            if (secondaryView != null) {
                secondaryView.showView();
            }

            loadData();

            isFirstLoad = false;
        }
    }

    /**
     * 显示列表数据
     */
    public void showListView() {
        // The course ID comes from the pointData of the first successful load, because the adapter
        // is not rebuilt afterwards.
        if (adapter == null) {
            adapter = new ErrorPointsAdapter(hostContext, eduSubjectId, String.valueOf(pointData.getCourseID()), topicType, isFreeExam);
        }
        adapter.setChapters(listData);
        expandListView.setAdapter(adapter);
        expandListView.hideFreshHead(false);

        // Toggles the group by hand and returns true, which consumes the click so the list's own
        // expand handling does not also run.
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else
                    parent.expandGroup(groupPosition);
                return true;
            }
        });
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                switch (topicType) {
                    case 0:
                        // Checks both indices and the non-null entries before any access. A click
                        // that fails these checks reaches the break and does nothing.
                        if(ListUtil.isValidIndex(listData,groupPosition) && listData.get(groupPosition) != null&&
                                ListUtil.isValidIndex(listData.get(groupPosition).getPointList(),childPosition) &&listData.get(groupPosition).getPointList().get(childPosition) != null){
                        // In choose mode it flips the point's choose flag in place, passes the
                        // whole listData to the activity, then rebinds and notifies the adapter so
                        // the selection redraws. Otherwise it opens the point's questions with
                        // mode value 13.
                        if (isChooseMode && hostContext instanceof ErrAndFavActivity) {
                            listData.get(groupPosition).getPointList().get(childPosition)
                                    .setChoose(!listData.get(groupPosition).getPointList().get(childPosition).isChoose());
                            ((ErrAndFavActivity)hostContext).setPointSelection(listData);
                            adapter.setChapters(listData);
                            adapter.notifyDataSetChanged();
                        } else
                            ExamLauncher.startErrorOrStorePoints(hostContext, eduSubjectId,
                                    String.valueOf(pointData.getCourseID()),
                                    String.valueOf(pointData.getList().get(groupPosition).getChapterID()),
                                    String.valueOf(pointData.getList().get(groupPosition).getPointList().get(childPosition).getPointID()),
                                    false, 13, isFreeExam);
                    }
                        break;
                    case 1:
                        // The favourites branch passes 14 where the wrong-answer branch passes 13,
                        // with the same IDs taken from pointData.
                        ExamLauncher.startErrorOrStorePoints(hostContext, eduSubjectId,
                        		String.valueOf(pointData.getCourseID()),
                        		String.valueOf(pointData.getList().get(groupPosition).getChapterID()),
                        		String.valueOf(pointData.getList().get(groupPosition).getPointList().get(childPosition).getPointID()),
                                false, 14, isFreeExam);
                        break;
                    default:
                        break;
                }
                // Returning false reports the child click as not handled.
                return false;
            }
        });
    }

    public void onDataLoaded(DataResult<S> dataResult) {
    	// Drops replies that arrive after the host activity is destroyed, before any view is
    	// touched.
    	if(ActivityUtil.isDestroyed(hostContext)){
    		return ;
    	}

    	LoadingDialogManager.dismissLoading();
    	isLoading = false;
    	// A failed request shows the request-failed message as a network error. The isAdded check
    	// guards getResources, which needs an attached fragment.
    	if (!dataResult.getSuccess()) {
    		if (isAdded()) {
    			showErrorState(getResources().getString(StringResources.requestDefeat), true);
    		}
    		return ;
    	}

    	List<S> resultObj = dataResult.getData();
    	if(resultObj == null || resultObj.size() == 0){
    		if (isAdded()) {
    			showErrorState("", false);
    		}
    		return ;
    	}
    	// Only the first element is used, and it is cast to ErroesOfPointsBean.
    	pointData = (ErroesOfPointsBean) resultObj.get(0);
    	// Clears the cached chapters and refreshes the existing adapter before validating the
    	// reply, so a rejected or empty reply leaves an empty list rather than stale rows.
    	listData.clear();
    	if (adapter != null) {
    		adapter.setChapters(listData);
    		adapter.notifyDataSetChanged();
    	}

    	if (pointData == null) {
    		if (isAdded()) {
                showErrorState("", false);
            }
    		return ;
    	}

    	// Only a code of 1 counts as success; any other code shows the empty state.
    	if(pointData.getCode() != 1){
    		if (isAdded()) {
                showErrorState("", false);
            }
    		return ;
    	}

    	if (pointData.getList() == null || pointData.getList().size() == 0) {
    		showErrorState("", false);
    		return ;
    	}

    	// Copies the chapters into the shared list that both the adapter and the click handlers
    	// index into.
    	listData.clear();
    	listData.addAll(pointData.getList());
    	if (secondaryView != null) {
    		secondaryView.hideView();
    	}

    	if (primaryView != null) {
    		primaryView.hideView();
    	}
    	showListView();
    }

    /**
     * The noSourceDesc text is shown only when isNetError is true. Otherwise the message depends
     * on topicType: for example, type 1 with isNetError false shows no_save_question. Nothing is
     * displayed unless the primary view is an ErrorView.
     */
    public final void showErrorState(String noSourceDesc, boolean isNetError) {
        expandListView.hideFreshHead(false);
        if(secondaryView != null) {
            secondaryView.hideView();
        }

        if (primaryView instanceof ErrorView) {
            if (isNetError) {
                ((ErrorView) primaryView).showNoNetworkWithMessage(noSourceDesc);
                return;
            }

            // This default is replaced by whichever switch branch runs.
            String noDataDesc = ErrorCodeUtil.getString(StringResources.no_data);
            switch (topicType) {
                case 0:
                    noDataDesc = ErrorCodeUtil.getString(StringResources.no_error_question);
                    break;

                case 1:
                    noDataDesc = ErrorCodeUtil.getString(StringResources.no_save_question);
                    break;

                default:
                    noDataDesc = ErrorCodeUtil.getString(StringResources.no_data);
                    break;
            }

            ((ErrorView) primaryView).showNoDataWithMessage(noDataDesc);
            return;
        }
    }

    @Override
    public TitleBarView createPrimaryView() {
        // Supplies an ErrorView as the primary view, the type that showErrorState checks for.
        ErrorView errorView = new ErrorView(getContext());
        return errorView;
    }

    @Override
    public HeaderTitleView createSecondaryView() {
    	// Supplies a LoadingView as the secondary view, shown when a load starts and hidden when a
    	// result or error arrives.
    	LoadingView loadingView = new LoadingView(getContext());
    	return loadingView;
    }

	@Override
	public NavigationBarView createStatusView() {
		// No status view is supplied.
		return null;
	}
}
