/*
 * Shows a subject category's exam centers as a two-column grid with loading and error states, and
 * sends taps on a center to a purchase prompt, login, a permission check or the exam paper screen.
 * A caller sets the category through setData, which shows the loading view and then takes the
 * network path (getNetData, which also rewrites the local center cache) when connected, or the
 * cache path (initCache) when not. Both paths end in showView, which fills the shared authList
 * and, when pointFlag is set, first appends centers from a second request in getPointData.
 * setMyAdapter then binds authList or falls back to the empty view.
 */
package com.obdera.ixvelix.pad.widget.qbank_home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.ixvelix.newexam.entity.FullExeBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.pad.adapter.PadFullExeAdapter;
import com.obdera.ixvelix.pad.ui.fullexam.PadFullExamPaperActivity;
import com.obdera.router.provider.ILoginProvider;

import app.common.resource.ResourceUtils;
import app.user.UserSession;
import app.state.PageStateManager;
import app.util.GsonHelper;
import app.util.ActivityUtil;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.api.QuestionApi;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import app.course.request.JurisdictionNavigator;
import exam.db.ExamDao;
import app.tiku.stats.EventTracker;
import app.exam.nav.DefaultFullExamLauncher;
import app.exam.nav.ExamRouterImpl;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import lib.core.router.service.ProviderFinder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * S is the element type of the point data request; the first element of its result is cast to
 * FullExeBean.
 */
public class PadFullIxveLixLayout<S> extends LinearLayout {

    private Context context;
    private RecyclerView recyclerView;
    private RelativeLayout rootView;
    private SimpleRequest<S> builder;
    private PageStateManager loadingAndErrorUtil;
    /**
     * Null until the first showView call; showView replaces or empties it, getPointData appends to
     * it, and the click listener reads it by position at tap time.
     */
    private List<FullExeBean.CenterListBean> authList;
    private JurisdictionNavigator<S> unifyPortTest;
    /**
     * Created on the first getPointData call and reused after that; its callback reads the fields
     * when the response arrives.
     */
    private SimpleRequest builders;
    private PadFullExeAdapter fullExeAdapter;
    private String eduSubjectName;
    private boolean isFreeExam;//是否是免费题库
    private TextView tvTitleName;
    private QBCourseDeatailBean.CategoryListBean category;
    /**
     * When true, showView makes a second request for point centers before binding.
     */
    private boolean pointFlag = false;//是否是具有中心知识点
    private int pointItemID;
    private String courseEduName;//课程名
    /**
     * Read only by the error view's retry, which passes it back into setData.
     */
    private String eduSubjectID;

    public PadFullIxveLixLayout(Context context) {
        super(context);
        initView(context);
    }

    public PadFullIxveLixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PadFullIxveLixLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shows the account's no-data message in the error view and hides the title, so an empty
     * result leaves no header over a blank grid.
     */
    private void emptyView() {
        loadingAndErrorUtil.showError(ResourceUtils.getStringFromApp(StringResources.ixvelix_pad_current_account_no_data), false);
        tvTitleName.setVisibility(GONE);
    }

    /**
     * Every outcome ends in setMyAdapter. A failed request, empty data, a null first element, an
     * unsuccessful bean or an empty result bind only what showView already put in authList, and an
     * empty authList then reaches the empty view.
     */
    private void getPointData() {
        if (builders == null) {
            builders = new SimpleRequest<>(ApiEndpoint.GET_POINT_DATA, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    if (dataResult.getSuccess()) {
                        List<S> data = dataResult.getData();
                        if (data == null || data.size() == 0) {
                            loadingAndErrorUtil.hideLoadingView();
                            setMyAdapter();
                        } else {
                            FullExeBean fullExeBean = (FullExeBean) data.get(0);
                            if (fullExeBean == null) {
                                loadingAndErrorUtil.hideLoadingView();
                                setMyAdapter();
                            } else {
                                boolean success = fullExeBean.getSuccess();
                                if (success) {
                                    List<FullExeBean.CenterListBean> result = fullExeBean.getResult();
                                    if (result == null || result.size() == 0) {
                                        // Loading is hidden here because emptyView, reached when
                                        // authList is empty, does not hide it.
                                        loadingAndErrorUtil.hideLoadingView();
                                        setMyAdapter();
                                    } else {
                                        // No hideLoadingView here: authList is non-empty after
                                        // this, so setMyAdapter hides loading itself.
                                        authList.addAll(result);
                                        setMyAdapter();
                                    }
                                } else {
                                    loadingAndErrorUtil.hideLoadingView();
                                    setMyAdapter();
                                }
                            }
                        }
                    } else {
                        loadingAndErrorUtil.hideLoadingView();
                        setMyAdapter();
                    }
                }
            });
        }
        // The parameters are set on every call, so the reused request carries the current category
        // and pointItemID.
        builders.getParams().addParam("eduSubjectID", String.valueOf(category.getEduSubjectID()));
        builders.getParams().addParam("itemID", String.valueOf(pointItemID));
        builders.start();
    }

    /**
     * Called from every constructor, so the views and the page state manager exist before setData
     * can run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_fullexe_hoder_item, this, true);
        this.context = context;
        if (unifyPortTest == null) {
            unifyPortTest = new JurisdictionNavigator<>();
        }
        rootView = findViewById(ViewIdRes.fullexe_rootView);
        recyclerView = findViewById(ViewIdRes.full_hoder_recyclerview);
        tvTitleName = findViewById(ViewIdRes.tv_fullexe_name);
        recyclerView.setLayoutManager(new DLGridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even positions are the left column, so they get right spacing: positions 0 and 2
                // get dp_14, positions 1 and 3 do not.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.dp_14);
                }
                // Positions above 1 are past the first row, so positions 2 and 3 get top spacing
                // and positions 0 and 1 do not.
                if (parent.getChildAdapterPosition(view) > 1) {
                    outRect.top = ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.dp_15);
                }
            }
        });
        loadingAndErrorUtil = new PageStateManager(context);
        // Both state views fill the root, so they cover the grid while shown.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(loadingAndErrorUtil.getLoadingView().get_view(), layoutParams);
        rootView.addView(loadingAndErrorUtil.getErrorView().get_view(), layoutParams);
        loadingAndErrorUtil.setErrorClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry replays the last setData arguments; setData must have run before, because
                // it dereferences category.
                setData(category, eduSubjectName, eduSubjectID, pointFlag, pointItemID);
            }
        });
    }

    /**
     * On a usable response, the cached centers for this subject and user are replaced before they
     * are shown. An error, an empty body, a parse exception, or a bean with no results leads to
     * showView(null), which leaves the cache untouched.
     */
    public void getNetData() {
        QuestionApi.getInstance().getUserQzCenterList(String.valueOf(category.getEduSubjectID()), String.valueOf(category.getItemID()), new Observer<String>() {
            @Override
            public void onError(Throwable e) {
                // A failed request shows an empty list, or point data only when pointFlag is set;
                // the cache is not read here.
                showView(null);
            }

            @Override
            public void onNext(String response) {
                // The response is dropped once the hosting activity is gone, so no views or cache
                // are touched.
                if (ActivityUtil.isActivityDestroyed(context)) return;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        FullExeBean bean = GsonHelper.getInstance().fromJson2(FullExeBean.class, response);
                        if (bean == null || ListUtil.isEmpty(bean.getResult())) {
                            showView(null);
                        } else {
                            // Deleting first makes the cache for this subject and user hold
                            // exactly this response.
                            ExamDao.deleteCentre(String.valueOf(category.getEduSubjectID()), UserSession.getUusid());
                            for (FullExeBean.CenterListBean bean1 : bean.getResult()) {
                                ExamDao.insertCentre(bean1);

                            }
                            showView(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A malformed body is treated like an empty one.
                        showView(null);
                    }
                } else {
                    showView(null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void initCache() {
        // Logged-out users read cache rows keyed by "-1"; a null result from the cache shows as an
        // empty list.
        String uusid = UserSession.isLogin() ? UserSession.getUusid() : "-1";
        FullExeBean centreClass = ExamDao.getFullExe(String.valueOf(category.getEduSubjectID()), uusid);
        showView(centreClass);
    }

    public void setCourseEduName(String courseEduName) {
        this.courseEduName = courseEduName;
    }

    /**
     * Hides the grid until setMyAdapter shows it again. The network check chooses the network or
     * cache path once on each call.
     */
    public void setData(QBCourseDeatailBean.CategoryListBean category, String name, String eduSubjectID, boolean isPointFlag, int pointItemID) {
        this.category = category;
        this.eduSubjectName = name;
        this.pointFlag = isPointFlag;
        this.pointItemID = pointItemID;
        this.eduSubjectID = eduSubjectID;
        tvTitleName.setText(category.getItemName());
        loadingAndErrorUtil.showLoading();
        recyclerView.setVisibility(GONE);
        if (NetworkUtil.isConnected(context)) {
            getNetData();
        } else {
            initCache();
        }
    }

    public void setFree(boolean isFree) {
        this.isFreeExam = isFree;
    }

    /**
     * Each call makes a new adapter for authList and shows the grid, or shows the empty view when
     * authList is empty.
     */
    public void setMyAdapter() {
        if (ListUtil.isEmpty(authList)) {
            emptyView();
            return;
        }
        if (fullExeAdapter != null) fullExeAdapter = null;
        fullExeAdapter = new PadFullExeAdapter();
        recyclerView.setAdapter(fullExeAdapter);
        tvTitleName.setVisibility(VISIBLE);
        fullExeAdapter.setCenters(authList);
        recyclerView.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
        loadingAndErrorUtil.hideLoadingView();
        loadingAndErrorUtil.hideErrorView();
        fullExeAdapter.setOnItemClickListener(new PadFullExeAdapter.FullExeClickListener() {
            @Override
            public void OnItemClick(View view, final int pos) {
                // Each tap is reported with the center name and a free or paid label taken from
                // isFreeExam.
                EventTracker.reportTotalClick(authList.get(pos).getCenterName(), isFreeExam ? "免费题库" : "付费题库");
                // Both column type codes below follow the same steps: a purchase prompt when
                // isRecommendOpen is false, then a login check, then, if online, the permission
                // request with the column type and "1".
                if (TextUtils.equals(authList.get(pos).getColumnType(), "P10002")) {
                    if (!UserSession.isRecommendOpen()) {
                        // A subject ID of 0 only gets a toast, since there is no subject to pass
                        // to the purchase dialog.
                        if (authList.get(pos).getSubjectID() == 0) {
                            ToastUtil2.showToast(context, "此课程暂未开通购买");
                            return;
                        }
                        unifyPortTest.showPurchaseDialogWithCheck(context, 1, String.valueOf(authList.get(pos).getSubjectID()), "立即购买", eduSubjectName, "您需要购买课程才能使用");
                        return;
                    }
                    if (!UserSession.isLogin()) {
                        // The login page comes from a router provider; if none is found, the tap
                        // ends with no further action.
                        Object provider = ProviderFinder.find("/accmobile/LoginActivityProvider");
                        if (provider instanceof ILoginProvider) ((ILoginProvider) provider).openLoginPage(context);
                        return;
                    }
                    if (NetworkUtil.isConnected(context)) {
                        unifyPortTest.requestJurisdiction(context, authList.get(pos).getColumnType(), eduSubjectName, new ExamRouterImpl(), String.valueOf(authList.get(pos).getEduSubjectID()), String.valueOf(authList.get(pos).getSubjectID()), "1", isFreeExam);
                    } else {
                        ToastUtil2.showToast(context, "请连接网络");
                    }
                } else if (TextUtils.equals(authList.get(pos).getColumnType(), "P10001")) {
                    if (!UserSession.isRecommendOpen()) {
                        if (authList.get(pos).getSubjectID() == 0) {
                            ToastUtil2.showToast(context, "此课程暂未开通购买");
                            return;
                        }
                        unifyPortTest.showPurchaseDialogWithCheck(context, 1, String.valueOf(authList.get(pos).getSubjectID()), "立即购买", eduSubjectName, "您需要购买课程才能使用");
                        return;
                    }
                    if (!UserSession.isLogin()) {
                        Object provider = ProviderFinder.find("/accmobile/LoginActivityProvider");
                        if (provider instanceof ILoginProvider) ((ILoginProvider) provider).openLoginPage(context);
                        return;
                    }
                    if (NetworkUtil.isConnected(context)) {
                        unifyPortTest.requestJurisdiction(context, authList.get(pos).getColumnType(), eduSubjectName, new ExamRouterImpl(), String.valueOf(authList.get(pos).getEduSubjectID()), String.valueOf(authList.get(pos).getSubjectID()), "1", isFreeExam);
                    } else {
                        ToastUtil2.showToast(context, "请连接网络");
                    }
                } else {
                    // Any other column type goes through the center permission request with "2"
                    // when online.
                    if (NetworkUtil.isConnected(context)) {
                        //走权限接口的地方
                        unifyPortTest.requestCenterJurisdiction(context, "2", authList.get(pos), eduSubjectName, isFreeExam, new DefaultFullExamLauncher());
                    } else {
                        // Offline, a center whose isBuy is 1 opens the paper screen directly with
                        // its ID, name and subject ID, plus the session's recommend and exam mode
                        // flags; any other center gets only a toast.
                        if (authList.get(pos).getIsBuy() == 1) {
                            Intent intent = new Intent(context, PadFullExamPaperActivity.class);
                            intent.putExtra("centerID", String.valueOf(authList.get(pos).getCenterID()));
                            intent.putExtra("titleContent", authList.get(pos).getCenterName());
                            intent.putExtra("eduSubjectID", String.valueOf(authList.get(pos).getEduSubjectID()));
                            intent.putExtra("isBuy", UserSession.isRecommendOpen());
                            intent.putExtra("isFreeForQue", UserSession.isExamMode());
                            context.startActivity(intent);
                        } else {
                            ToastUtil2.showToast(context, "请连接网络");
                        }
                    }
                }
            }
        });
    }


    /**
     * Because the current list is cleared first, a null bean, or a bean with a null result, leaves
     * authList empty.
     */
    public void showView(FullExeBean bean) {
        if (authList != null) authList.clear();
        if (bean != null) {
            authList = bean.getResult();
        }
        if (authList == null) authList = new ArrayList<>();
        // getPointData binds through setMyAdapter itself, so only one branch binds.
        if (pointFlag) {
            getPointData();
        } else {
            setMyAdapter();
        }
    }
}
