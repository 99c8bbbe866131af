/*
 * Shows a two-column grid of practice functions for one course category, loaded from the network
 * when connected and otherwise from a local database cache. setData starts the load. getNetData's
 * callback replaces the cached rows and calls showView, and initCache reads those rows and also
 * calls showView. showView installs a fresh adapter and stores functionList, which goExam reads
 * when an item is tapped to choose a screen by its column type, a login check, or a buy dialog.
 * clickItemPos keeps the last tapped position so examNext can run the same item again.
 */
package com.obdera.ixvelix.newexam.widget.qbank_home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.ixvelix.newexam.adapter.CapacityExeAdapter;
import com.obdera.ixvelix.newexam.entity.CapacityBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.ui.chapaterexam.ChapterExpandListActivity;
import com.obdera.ixvelix.newexam.ui.chapaterexam.GraspAdvanceActivity;
import com.obdera.ixvelix.newexam.ui.fullexam.OverYearPaperActivity;
import com.obdera.ixvelix.newexam.ui.paperless_practical.PaperLessAndPracticalActivity;
import com.obdera.router.provider.ILoginProvider;

import app.user.UserSession;
import app.common.resource.SimpleStateView;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;
import exam.db.ExamDao;
import app.course.request.ApiEndpoint;
import app.course.request.JurisdictionNavigator;
import app.exam.paged.SimpleRequest;
import ixvelix.navigation.ExamLauncher;
import app.exam.nav.ExamRouterImpl;
import app.tiku.stats.EventTracker;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import app.util.ActivityUtil;
import nav.router.RouterManager;
import app.cache.CacheReader;

import java.util.List;

/**
 * 能力练习
 */
public class CapacityIxveLixLayout<S> extends LinearLayout {
    /**
     * Type codes that gradeCenterToolTip switches on; goExam only ever passes GOTOBUY.
     */
    private final int GOTOBUY = 1;
    private final int GOTOUPGRADE = 2;
    /**
     * String form of the category's subject id, set by setData; it is sent both as a request
     * parameter and as an intent extra.
     */
    private String eduSubjectID;
    private String courseEduName;
    private Context context;
    private JurisdictionNavigator<Object> unifyPortTest;
    private RelativeLayout rootView;
    private RecyclerView recyclerView;
    private CapacityExeAdapter capacityExeAdapter;
    /**
     * Request object created once, on the first getNetData call, and reused; its parameters are
     * cleared and refilled on every call.
     */
    private SimpleRequest<S> builder;
    private SimpleStateView loadingAndErrorUtil;
    /**
     * Last category passed to setData, kept so the retry text can reload the same data.
     */
    private QBCourseDeatailBean.CategoryListBean category;
    private TextView tvTitleName;
    private TextView tvErrorView;
    /**
     * List shown by the last successful showView; goExam reads this field when an item is clicked.
     */
    private List<CapacityBean.FunctionListBean> functionList;
    private String eduSubjectName;
    private boolean isFreeExam;
    /**
     * Position of the last item goExam accepted, or -1 if none; it is set before any login check,
     * so it also records taps that only opened the login page.
     */
    private int clickItemPos=-1;

    public void setCourseEduName(String courseEduName) {
        this.courseEduName = courseEduName;
    }

    public CapacityIxveLixLayout(Context context) {
        super(context);
        initView(context);
    }

    public CapacityIxveLixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CapacityIxveLixLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true puts the children inside this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_capacity_hoder_item, this, true);
        this.context = context;
        unifyPortTest = new JurisdictionNavigator<>();
        rootView = (RelativeLayout) findViewById(ViewIdRes.capacity_rootView);
        tvErrorView = (TextView) findViewById(ViewIdRes.capacity_tv_error_retry);
        recyclerView = (RecyclerView) findViewById(ViewIdRes.capacity_hoder_recyclerview);
        tvTitleName = (TextView) findViewById(ViewIdRes.tv_capacityName);
        // Two columns, so the functions appear as a grid of pairs.
        recyclerView.setLayoutManager(new DLGridLayoutManager(context, 2));

        loadingAndErrorUtil = new SimpleStateView(context);
        // The loading view fills the width of rootView and takes its height from a dimension
        // resource.
        int height = context.getResources().getDimensionPixelSize(DimenRes2.hp_up_function_heigh);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        rootView.addView(loadingAndErrorUtil.getLoadingView().get_view(), layoutParams);
        tvErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads with the category and subject name from the last setData call, so
                // setData must have run before the retry text can be tapped.
                setData(category, eduSubjectName);
            }
        });
    }

    public void setFree(boolean free) {
        isFreeExam = free;
    }

    public void setData(QBCourseDeatailBean.CategoryListBean category, String eduSubjectName) {
        // The category is read here with no null check, so callers must pass a non-null one.
        eduSubjectID = String.valueOf(category.getEduSubjectID());
        tvTitleName.setText(category.getItemName());
        this.eduSubjectName = eduSubjectName;
        this.category = category;
        loadingAndErrorUtil.showContentHideLoading();
        // The grid stays hidden until showView finds a usable function list.
        recyclerView.setVisibility(View.GONE);
        if (NetworkUtil.isConnected(context)) {
            getNetData(category);
        } else {
            // 无网络时读取缓存
            initCache(category);
        }
    }

    /**
     * Hides the whole section, not just the grid, so an empty or rejected result shows nothing
     * instead of the retry text.
     */
    private void noDataHideView() {
        rootView.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.GONE);
    }

    private void setOnclick() {
        // The listener passes the functionList field to goExam, so a click always uses the list
        // from the most recent showView.
        capacityExeAdapter.setItemClickListener(new CapacityExeAdapter.CapacityItemClickListener() {
            @Override
            public void OnItemClick(View view, int postion) {
                goExam(functionList, postion);
            }
        });
    }

    private void goExam(List<CapacityBean.FunctionListBean> mFunctionList, int position) {
        // Offline taps only show a toast and do not update clickItemPos.
        if (!NetworkUtil.isConnected(context)) {
            ToastUtil2.showToast(context, "请连接网络!");
            return;
        }
        // Out-of-range positions and null entries are ignored without any message.
        if (ListUtil.isIndexValid(mFunctionList, position) && mFunctionList.get(position) != null) {
            clickItemPos=position;
            Intent intent = null;
            EventTracker.reportDoClick(mFunctionList.get(position).getFunctionName(), isFreeExam ? "免费题库" : "付费题库");
            // A10001, A10006 and A10010 open their screens directly, with no login check; every
            // other column type goes through the switch below.
            if (TextUtils.equals(mFunctionList.get(position).getColumnType(), "A10001")) {
                intent = new Intent(context, ChapterExpandListActivity.class);
                intent.putExtra("title", mFunctionList.get(position).getFunctionName());
                intent.putExtra("eduSubjectID", eduSubjectID);
                intent.putExtra("is_free_exam", isFreeExam);
                context.startActivity(intent);
            } else if (TextUtils.equals(mFunctionList.get(position).getColumnType(), "A10006")) {
                intent = new Intent(context, PaperLessAndPracticalActivity.class);
                intent.putExtra("from", "A10006");
                intent.putExtra("eduSubjectID", eduSubjectID);
                intent.putExtra("is_free_exam", isFreeExam);
                context.startActivity(intent);
            } else if (TextUtils.equals(mFunctionList.get(position).getColumnType(), "A10010")) {
                // This screen is started by its own static start method rather than by an intent
                // built here.
                OverYearPaperActivity.start(context, eduSubjectID, isFreeExam);
            } else {
                switch (mFunctionList.get(position).getColumnType()) {
                    case "A10002":
                        // When the recommend flag is on, this item needs login and then launches
                        // the exam with mode 5; when it is off, it offers a buy dialog instead.
                        if (UserSession.isRecommendOpen()) {
                            // judgeIsLogin returns true when the user is not logged in, which
                            // means stop; it has already tried to open the login page.
                            if (judgeIsLogin()) {
                                return;
                            }
                            ExamLauncher.startWithNext(context, eduSubjectID, 5, true, isFreeExam);
                        } else {
                            // A subject id of 0 means there is nothing to buy, so a course-closed
                            // toast is shown instead of the dialog.
                            if (mFunctionList.get(position).getSubjectID() == 0) {
                                ToastUtil2.showToast(context, context.getString(StringResources.exam_course_close));
                                return;
                            }

                            //跳转购买页面
                            gradeCenterToolTip(GOTOBUY,
                                    String.valueOf(mFunctionList.get(position).getSubjectID()),
                                    eduSubjectName,
                                    context.getString(StringResources.exam_buy),
                                    context.getString(StringResources.exam_buy_msg));

                        }
                        break;
                    case "A10003":
                        if (judgeIsLogin()) {
                            return;
                        }
                        // Same login-guarded launch as A10002, but with mode 6.
                        ExamLauncher.startWithNext(context, eduSubjectID, 6, true, isFreeExam);
                        break;
                    case "A10004":
                        if (judgeIsLogin()) {
                            return;
                        }
                        // Same launch with mode 4.
                        ExamLauncher.startWithNext(context, eduSubjectID, 4, true, isFreeExam);
                        break;
                    case "A10005":
                        if (judgeIsLogin()) {
                            return;
                        }
                        // Only the intent is built here; it is started after the switch by the
                        // intent != null check.
                        intent = new Intent(context, GraspAdvanceActivity.class);
                        intent.putExtra("eduSubjectID", eduSubjectID);
                        break;
                    case "A10007":
                        if (UserSession.isRecommendOpen()) {
                            if (judgeIsLogin()) {
                                return;
                            }
                            // A10007 and A10008 follow the same pattern as A10002, but when the
                            // flag is on they go through capacityJump's permission request rather
                            // than launching directly.
                            capacityJump("A10007", mFunctionList.get(position));
                        } else {
                            if (mFunctionList.get(position).getSubjectID() == 0) {
                                ToastUtil2.showToast(context, context.getString(StringResources.exam_course_close));
                                return;
                            }
                            //跳转购买页面
                            gradeCenterToolTip(GOTOBUY,
                                    String.valueOf(mFunctionList.get(position).getSubjectID()),
                                    eduSubjectName,
                                    context.getString(StringResources.exam_buy),
                                    context.getString(StringResources.exam_buy_msg));
                        }
                        break;
                    case "A10008":
                        if (UserSession.isRecommendOpen()) {
                            if (judgeIsLogin()) {
                                return;
                            }
                            capacityJump("A10008", mFunctionList.get(position));
                        } else {
                            if (mFunctionList.get(position).getSubjectID() == 0) {
                                ToastUtil2.showToast(context, context.getString(StringResources.exam_course_close));
                                return;
                            }
                            //跳转购买页面
                            gradeCenterToolTip(GOTOBUY,
                                    String.valueOf(mFunctionList.get(position).getSubjectID()),
                                    eduSubjectName,
                                    context.getString(StringResources.exam_buy),
                                    context.getString(StringResources.exam_buy_msg));
                        }
                        break;
                }
                // intent is non-null here only for A10005; the other cases start their screens
                // themselves or stop.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * 校验权限后跳转到 A10007 / A10008 对应的功能
     *
     * @param columnType 功能类型
     * @param bean       功能项
     */
    public void capacityJump(String columnType, CapacityBean.FunctionListBean bean) {
        // A new router is built for each jump; only A10007 gives it a title, taken from the
        // function name.
        ExamRouterImpl navigator = new ExamRouterImpl();
        if ("A10007".equals(columnType)) {
            navigator.setSelfHelpTitle(bean.getFunctionName());
        }
        // The ids come from the clicked bean, not from the eduSubjectID field, and are converted
        // to strings for the request.
        unifyPortTest.requestJurisdiction(context, columnType, eduSubjectName, navigator,
                String.valueOf(bean.getEduSubjectID()), String.valueOf(bean.getSubjectID()), "1", isFreeExam);
    }

    public void getNetData(final QBCourseDeatailBean.CategoryListBean mCategory) {
        if (builder == null) {
            builder = new SimpleRequest<>(ApiEndpoint.GET_CAPATER_DO_EXAM, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    // Outcomes: a failed request shows the retry text; success with no data, a
                    // null first item, a code other than 1, or an empty function list hides the
                    // section; success with functions refreshes the cache and shows them.
                    if (dataResult.getSuccess()) {
                        List<S> datas = dataResult.getData();
                        if (datas == null || datas.size() == 0) {
                            noDataHideView();
                            loadingAndErrorUtil.hideLoading();
                        } else {
                            // Only the first element is used, and it is cast, so this request's
                            // data must be CapacityBean objects.
                            CapacityBean data = (CapacityBean) datas.get(0);
                            if (data == null) {
                                noDataHideView();
                                loadingAndErrorUtil.hideLoading();
                                return;
                            }
                            if (data.getCode() == 1) {
                                List<CapacityBean.FunctionListBean> functionList = data.getFunctionList();
                                if (functionList == null || functionList.size() == 0) {
                                    noDataHideView();
                                    loadingAndErrorUtil.hideLoading();
                                } else {
                                    // Cached rows for this subject, user and category item are
                                    // deleted before each function is saved, so the cache holds
                                    // only the latest list instead of adding duplicates.
                                    ExamDao.deleteFunctionExe(eduSubjectID, UserSession.getUusid(), String.valueOf(mCategory.getItemID()));
                                    for (int i = 0; i < functionList.size(); i++) {
                                        ExamDao.saveFunctionExe(String.valueOf(mCategory.getItemID()), functionList.get(i));
                                    }
                                    // showView checks the same conditions again; they already hold
                                    // on this path, but it also serves the cache path.
                                    showView((List) datas);
                                }
                            } else {
                                noDataHideView();
                                loadingAndErrorUtil.hideLoading();
                            }
                        }

                    } else {
                        rootView.setVisibility(View.VISIBLE);
                        tvErrorView.setVisibility(View.VISIBLE);
                        loadingAndErrorUtil.hideLoading();
                    }
                }
            });
        }
        // Clearing first stops parameters from an earlier category from carrying over on the
        // reused request.
        builder.getParams().getMap().clear();
        builder.getParams().addParam("eduSubjectID", eduSubjectID);
        builder.getParams().addParam("itemID", String.valueOf(mCategory.getItemID()));
        builder.start2();
    }

    /**
     * 判断必须登录的功能，如果没有登录跳转到登录界面
     */
    private boolean judgeIsLogin() {
        // Returns true whenever the user is logged out, even if no login provider is registered
        // and no page opens; callers then stop.
        if (!UserSession.isLogin()) {
            // The login page is reached through an object looked up by this route path; it is used
            // only if it implements ILoginProvider.
            Object LoginActivityPro = CacheReader.read("/accmobile/LoginActivityProvider");
            if (LoginActivityPro instanceof ILoginProvider) {
                ILoginProvider provider = (ILoginProvider) LoginActivityPro;
                provider.openLoginPage(context);
            }
            return true;
        }
        return false;
    }

    /**
     * 分等级跳转提示框
     *
     * @param type   跳转类型：1:购买界面; 2:升级界面; 其他:无跳转
     * @param subjID 科目ID
     * @param cwName 科目名称
     * @param what   按钮1文字
     * @param why    tootip
     */
    public void gradeCenterToolTip(final int type, final String subjID, final String cwName, String what, String why) {
        // This local AlertDialog.Builder is separate from the request field with the same name.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, StyleIds.Theme_Transparent));
        View view = View.inflate(context, LayoutRes2.newexam_jurisdiction_go_buy_item, null);

        TextView askWhy = (TextView) view.findViewById(ViewIdRes.jurisdiction_tip);
        TextView goBuy = (TextView) view.findViewById(ViewIdRes.jurisdiction_goBuy);
        askWhy.setText(why);
        goBuy.setText(what);
        TextView cancelDialog = view.findViewById(ViewIdRes.jurisdiction_cancle);
        builder.setView(view);
        // show() returns the dialog, so both button listeners can dismiss it.
        final AlertDialog alertDialog = builder.show();
        cancelDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        goBuy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // GOTOBUY opens the main route with target 1, and GOTOUPGRADE opens the chat web
                // route; any other type only closes the dialog.
                switch (type) {
                    case GOTOBUY:
                        RouterManager.Companion.getInstance().getPostcard("/accmobile/MainActivity")
                                .withInt("target", 1)
                                .navigate();
                        break;
                    case GOTOUPGRADE:
                        RouterManager.Companion.getInstance().getPostcard("/accmobile/ChatWebActivity")
                                .navigate();
                        break;
                }
                alertDialog.dismiss();
            }
        });

    }


    /**
     * 显示UI界面
     */
    public void showView(List<CapacityBean> datas) {
        // 检测Activity是否是正常显示的
        if (ActivityUtil.isDestroyed(context)) {
            // If the hosting activity is already destroyed, the section is hidden and no adapter
            // is set.
            loadingAndErrorUtil.hideLoading();
            noDataHideView();
            return;
        }
        // Both the network and cache paths end here, so an empty cache result, such as a first run
        // offline, simply hides the section.
        if (datas == null || datas.size() == 0) {
            noDataHideView();
            loadingAndErrorUtil.hideLoading();
            return;
        }
        CapacityBean data = datas.get(0);
        if (data == null) {
            noDataHideView();
            loadingAndErrorUtil.hideLoading();
            return;
        }
        if (data.getCode() != 1) {
            noDataHideView();
            loadingAndErrorUtil.hideLoading();
            return;
        }
        List<CapacityBean.FunctionListBean> functionList = data.getFunctionList();
        if (functionList == null || functionList.size() == 0) {
            noDataHideView();
            loadingAndErrorUtil.hideLoading();
            return;
        }
        // A new adapter is made on every call, so the click listener must be attached again by
        // setOnclick below.
        if (capacityExeAdapter != null) {
            capacityExeAdapter = null;
        }
        capacityExeAdapter = new CapacityExeAdapter();
        recyclerView.setAdapter(capacityExeAdapter);
        // The adapter is attached before its list is set; the list then fills the grid.
        capacityExeAdapter.setFunctionList(functionList);

        recyclerView.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
        tvErrorView.setVisibility(View.GONE);

        loadingAndErrorUtil.hideLoading();
        // functionList is stored only after a valid list is shown, so goExam never reads a list
        // that failed these checks.
        this.functionList = functionList;
        setOnclick();
    }

    /**
     * 加载缓存数据
     */
    public void initCache(QBCourseDeatailBean.CategoryListBean mCategory) {
        // Logged-out users read cached rows under the id "-1".
        String uusid = UserSession.isLogin() ? UserSession.getUusid() : "-1";
        // The cache is keyed by subject id, category item id and user id, matching the keys used
        // when getNetData saves rows.
        List<CapacityBean> functionExeList = ExamDao.getFunctionExeList(eduSubjectID, String.valueOf(mCategory.getItemID()), uusid);
        showView(functionExeList);
    }

    /**
     * 重新进入上次点击的功能
     */
    public void examNext() {
        // Runs goExam again, including its network and login checks, with the stored position
        // against the current functionList. For example, tapping position 3 on an A10003 item
        // while logged out stores 3 and opens the login page. A later examNext call runs position
        // 3 again and launches the exam if the user is now logged in.
        if (clickItemPos != -1) {
            goExam(functionList, clickItemPos);
        }
    }

}
