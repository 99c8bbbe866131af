/*
 * Shows a free-trial question-bank home with a five-column shortcut grid on top and a two-column
 * function grid below, both filled from the server. onAttach stores the context and onCreate reads
 * the subject arguments and starts a version check. onInitView then builds both grids, requests
 * the subject's category list, and wires the empty view's retry button to repeat that request.
 * Each qz_common or qz_function category triggers a second request whose function list replaces
 * headerList or recyclerList together with its adapter. Failure paths end in showError, which
 * swaps the loading view for the empty view.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.entity.CourseSubject;
import com.obdera.baselib.exam.entity.QbCourseClassBean;
import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.ixvelix.newexam.adapter.CapacityExeAdapter;
import com.obdera.ixvelix.newexam.adapter.QBankHomeFragmentHeaderAdapter;
import com.obdera.ixvelix.newexam.adapter.QBankHomeFragmentRecyclerAdapter;
import com.obdera.ixvelix.newexam.adapter.TopOneRecyclerAdapter;
import com.obdera.ixvelix.newexam.entity.CapacityBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.ui.topfunction.IxveLixRecordActivity;
import com.obdera.ixvelix.newexam.ui.topfunction.ErrAndFavActivity;
import com.obdera.ixvelix.newexam.ui.topfunction.FallibilityActivity;
import com.obdera.router.provider.ILoginProvider;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.user.UserSession;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.cache.CacheReader;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import ixvelix.navigation.QuestionVersionChecker;
import app.lib.question.newexam.util.jump.QbankNavigator;
import nav.router.RouterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费体验用的QBank首页
 */
@Route(path = "/ixveLix/QBankFreeHomeFragment")
public class QBankFreeHomeFragment<S> extends BaseModelFragment {

    /**
     * Set in onAttach and used for layout managers, inflation, the network check and navigation,
     * so the views can only be built once the fragment is attached.
     */
    public Context context;
    public String eduSubjectName;
    public String eduSubjectId;
    public QbCourseClassBean.CoursesMsgBean coursesMsgBean;
    /**
     * Stays false until the version checker's callback runs; only the wrong-question screen
     * receives it, as is_new_version.
     */
    public boolean isNewVersion;
    public QBankHomeFragmentHeaderAdapter headerAdapter;
    public RecyclerView headerRecyclerView;
    /**
     * Replaced, never appended to, by a showType 1 response; header taps index into it, so it
     * changes together with headerAdapter's data.
     */
    public List<CapacityBean.FunctionListBean> headerList = new ArrayList<>();
    public LRecyclerView recyclerView;
    /**
     * Replaced by showType 2 responses together with recyclerAdapter's data and read by the lower
     * grid's tap handler.
     */
    public List<CapacityBean.FunctionListBean> recyclerList = new ArrayList<>();
    public QBankHomeFragmentRecyclerAdapter recyclerAdapter;
    /**
     * -1 until the first lower-grid tap, then the tapped position.
     */
    public int selectedPosition = -1;
    /**
     * Built by the first loadQuestionBank call and reused by retries, which add the same two
     * parameters again before restarting it.
     */
    public SimpleRequest<S> bankRequest;

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up the recycler views by id.
        setContentLayout(LayoutRes2.qbank_free_home_fragment_layout);
        initViews();
        loadQuestionBank();
        initListeners();
    }

    public final void initViews() {
        titleBar.hideView();
        headerRecyclerView = (RecyclerView) findView(ViewIdRes.qbank_home_headerView_recyclerView);
        headerRecyclerView.setLayoutManager(new DLGridLayoutManager(context, 5));
        headerAdapter = new QBankHomeFragmentHeaderAdapter();
        headerRecyclerView.setAdapter(headerAdapter);
        // Header taps go through openFunction, which checks login before any navigation.
        headerAdapter.setListener(new TopOneRecyclerAdapter.ItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                openFunction(context, headerList, position);
            }
        });
        recyclerView = (LRecyclerView) findView(ViewIdRes.qbank_free_home_fragment_recyclerView);
        recyclerView.setLayoutManager(new DLGridLayoutManager(context, 2));
        recyclerAdapter = new QBankHomeFragmentRecyclerAdapter();
        // Wrapping the adapter is what lets the LRecyclerView carry a footer; the wrapper, not
        // recyclerAdapter, is set on the list.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(recyclerAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Both gestures are off: the list is filled only by loadFunctionList, and reloading goes
        // through the empty view's retry.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerAdapter.setListener(new CapacityExeAdapter.CapacityItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Stored before the bounds check, so even an out-of-range tap updates it.
                selectedPosition = position;
                //保存选中position
                if (ListUtil.isIndexValid(recyclerList, position) && recyclerList.get(position) != null) {
                    // Opens questions straight away, without the login check header taps get,
                    // passing the item's column type, subject id and function name plus a fixed
                    // true.
                    QbankNavigator.openQuestion(context, recyclerList.get(position).getColumnType(), String.valueOf(recyclerList.get(position).getEduSubjectID()), recyclerList.get(position).getFunctionName(), true);
                }
            }
        });
        View footView = View.inflate(context, LayoutRes2.newexam_qbcourse_foot_view, null);
        lRecyclerViewAdapter.addFooterView(footView);
    }

    /**
     * 打开功能列表
     */
    public void openFunction(Context context, List<CapacityBean.FunctionListBean> list, int position) {
        //未登录跳转到登录页面
        if (!UserSession.isLogin()) {
            // The login page is reached through a provider looked up by path; if nothing of type
            // ILoginProvider is stored there, the tap does nothing at all.
            Object loginProvider = CacheReader.read("/accmobile/LoginActivityProvider");
            if (loginProvider instanceof ILoginProvider) {
                ((ILoginProvider) loginProvider).openLoginPage(context);
            }
            // Logged-out users never reach a function screen, even when the login page cannot be
            // opened.
            return;
        }
        Intent intent = null;
        // O10007 is handled before the switch because it navigates by router path rather than by
        // Intent.
        if ("O10007".equals(list.get(position).getColumnType())) {
            //跳转试听课程页面，并带上是否已购买
            CourseSubject courseSubject = new CourseSubject();
            // Note the mapping: the item's EduSubjectID becomes the course edu id, and its
            // SubjectID becomes the CourseSubject's eduSubjectID.
            courseSubject.setBoardID(String.valueOf(list.get(position).getBoardID()));
            courseSubject.setCourseEduID(String.valueOf(list.get(position).getEduSubjectID()));
            courseSubject.setEduSubjectID(String.valueOf(list.get(position).getSubjectID()));
            // isBuy is true only when getIsBuy() returns exactly 1; 0, 2 or any other value counts
            // as not bought.
            RouterManager.Companion.getInstance().getPostcard("/accmobile/AuditionCourseActivity")
                .withSerializable("subject", courseSubject)
                .withString("type", "2")
                .withBoolean("isBuy", list.get(position).getIsBuy() == 1)
                .navigate();
            return;
        }
        // Each case builds an Intent, and every one marks is_free_exam true for its target screen.
        switch (list.get(position).getColumnType()) {
            case "O10001":
                //错题集
                intent = new Intent(context, ErrAndFavActivity.class);
                intent.putExtra("eduSubjectID", String.valueOf(list.get(position).getEduSubjectID()));
                // topicType 0 selects wrong questions in the shared ErrAndFavActivity; the
                // favourites case below uses 1.
                intent.putExtra("topicType", 0);
                intent.putExtra("bizCode", "O10001");
                intent.putExtra("titleName", "错题集");
                intent.putExtra("is_new_version", isNewVersion);
                intent.putExtra("is_free_exam", true);
                break;
            case "O10002":
                //收藏题
                intent = new Intent(context, ErrAndFavActivity.class);
                intent.putExtra("eduSubjectID", String.valueOf(list.get(position).getEduSubjectID()));
                intent.putExtra("bizCode", "O10002");
                intent.putExtra("topicType", 1);
                intent.putExtra("titleName", "收藏题");
                intent.putExtra("is_free_exam", true);
                break;
            case "O10004":
                //做题记录
                intent = new Intent(context, IxveLixRecordActivity.class);
                intent.putExtra("eduSubjectID", String.valueOf(list.get(position).getEduSubjectID()));
                intent.putExtra("bizCode", "O10004");
                intent.putExtra("is_free_exam", true);
                // The record screen is the only target that also gets the plain subject id.
                intent.putExtra("subjectID", String.valueOf(list.get(position).getSubjectID()));
                break;
            case "O10003":
                //易错题
                intent = new Intent(context, FallibilityActivity.class);
                intent.putExtra("eduSubjectID", String.valueOf(list.get(position).getEduSubjectID()));
                intent.putExtra("titleName", "易错题");
                intent.putExtra("is_free_exam", true);
                break;
            // An unknown column type leaves intent null, so the tap does nothing.
            default:
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 获取item相关
     *
     * @param itemID   id
     * @param showType 类型
     */
    public final void loadFunctionList(int itemID, int showType) {
        // A fresh request per call, because handleCategoryList can issue one per category, each
        // needing its own itemID and showType.
        BaseBuilder dataBuilder = new SimpleRequest<S>(ApiEndpoint.GET_CAPATER_DO_EXAM, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                if (result.getSuccess()) {
                    List<S> list = result.getData();
                    if (list != null && list.size() != 0) {
                        // Only the first element is read, cast to CapacityBean on the basis that
                        // this endpoint returns that type.
                        CapacityBean capacity = (CapacityBean) list.get(0);
                        if (capacity == null) {
                            showError(StringResources.no_question, false);
                            return;
                        }
                        // Code 1 means usable data; any other code shows no questions without the
                        // back control.
                        if (capacity.getCode() == 1) {
                            List<CapacityBean.FunctionListBean> functionList = capacity.getFunctionList();
                            if (functionList != null && functionList.size() != 0) {
                                // showType picks the grid: 1 fills the header, 2 the lower grid;
                                // any other value just hides the loading and empty views.
                                if (showType == 1) {
                                    //头部功能列表
                                    headerList = functionList;
                                    headerAdapter.setFunctions(functionList);
                                } else if (showType == 2) {
                                    //下方功能列表
                                    recyclerList = functionList;
                                    recyclerAdapter.setFunctions(functionList);
                                }
                                // A successful response also hides an empty view that an
                                // unrecognised category or a failed sibling request showed
                                // earlier.
                                loadingView.hideView();
                                emptyView.hideView();
                            } else {
                                showError(StringResources.no_question, false);
                            }
                        } else {
                            showError(StringResources.no_question, false);
                        }
                    } else {
                        showError(StringResources.no_question, false);
                    }
                } else {
                    // A failed request, unlike empty data, shows the back control on the empty
                    // view.
                    showError(StringResources.no_question, true);
                }
            }
        });
        // The category's itemID chooses which function list the server returns for this subject.
        dataBuilder.getBaseType().addParam("eduSubjectID", eduSubjectId);
        dataBuilder.getBaseType().addParam("itemID", String.valueOf(itemID));
        dataBuilder.start2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing keys fall back to empty strings, which are then sent as the eduSubjectID
        // parameter.
        eduSubjectId = bundle.getString("eduSubjectID", "");
        eduSubjectName = bundle.getString("eduSubjectName", "");
        coursesMsgBean = (QbCourseClassBean.CoursesMsgBean) bundle.getSerializable("coursesMsgBean");
        observeNewVersion();
    }

    public final void observeNewVersion() {
        // The result arrives through setNewVersion, which only stores it in isNewVersion.
        QuestionVersionChecker.getInstance().checkNewVersion(eduSubjectId, this::setNewVersion);
    }

    private void setNewVersion(boolean flg) {
        this.isNewVersion = flg;
    }

    public final void loadQuestionBank() {
        //网络是否可用
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Stays visible until a function-list response or showError hides it.
            loadingView.showView();
            //处理数据
            if (bankRequest == null) {
                bankRequest = new SimpleRequest<S>(ApiEndpoint.GET_QUESTION_BANK, new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> result) {
                        if (!result.getSuccess()) {
                            // Request failure shows the back control; empty data below does not.
                            showError(StringResources.newexam_request_defeat, true);
                            return;
                        }
                        if (result.getData() != null && result.getData().size() != 0) {
                            //如果请求到的数据不为空，处理首页题库的categoryList数据
                            List<S> list = result.getData();
                            // The list is cast on the basis that the question-bank endpoint
                            // returns QBCourseDeatailBean items.
                            handleCategoryList((List<QBCourseDeatailBean>) list);
                        } else {
                            showError(StringResources.newexam_no_data, false);
                        }
                    }
                });
            }
            bankRequest.getBaseType().addParam("eduSubjectID", eduSubjectId);
            // This fragment sends module 3, whereas QbankDetailFragment calls the same endpoint
            // with 1.
            bankRequest.getBaseType().addParam("module", "3");
            bankRequest.start2();
        } else {
            //无网络时显示提示
            showError(StringResources.no_net, true);
        }
    }

    public void handleCategoryList(List<QBCourseDeatailBean> list) {
        // Repeats the caller's emptiness check, so a direct call with null or an empty list also
        // ends in the empty view.
        if (list == null || list.size() == 0) {
            showError(StringResources.no_question, false);
            return;
        }
        // Only the first bean is read, and its code must be 1 before its categories are used.
        QBCourseDeatailBean bean = list.get(0);
        if (bean == null) {
            showError(StringResources.no_question, false);
            return;
        }
        if (bean.getCode() != 1) {
            //返回码判断
            showError(StringResources.no_question, false);
            return;
        }
        //categoryList数据
        List<QBCourseDeatailBean.CategoryListBean> categoryList = bean.getCategoryList();
        //显示数据
        if (categoryList == null || categoryList.size() == 0) {
            showError(StringResources.no_question, false);
        } else {
            // Categories are handled in list order: [qz_common item 5, qz_function item 8] issues
            // two requests, filling the header from item 5 and the lower grid from item 8, while
            // any other type shows the empty view.
            for (int i = 0; i < categoryList.size(); i++) {
                if (TextUtils.equals(categoryList.get(i).getColumnType(), "qz_common")) {
                    //头部功能列表
                    loadFunctionList(categoryList.get(i).getItemID(), 1);
                } else if (TextUtils.equals(categoryList.get(i).getColumnType(), "qz_function")) {
                    //下方功能列表
                    loadFunctionList(categoryList.get(i).getItemID(), 2);
                } else {
                    showError(StringResources.no_question, false);
                }
            }
        }
    }

    public final void initListeners() {
        // Retry restarts from the category list rather than repeating only a failed function-list
        // request.
        emptyView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuestionBank();
            }
        });
    }

    public final void showError(int resId, boolean showFlag) {
        // showFlag is true for request failures and no network, and false when data came back
        // empty or unusable.
        loadingView.hideView();
        emptyView.showView();
        emptyView.setTitleResId(resId);
        emptyView.setBackVisible(showFlag);
    }
}
