/*
 * Loads the exam centres for one course category and shows them in a three-column grid, with a
 * loading view, an empty message and a tap-to-retry message. setData stores the category and
 * flags, then either fetches the list over the network (also rewriting the ExamDao cache) or, when
 * offline, reads that cache. Both routes end in showView, which rebuilds authList and then either
 * requests extra point data (when pointFlag is set) or goes straight to setMyAdapter. setMyAdapter
 * binds a new adapter and routes item taps by column type to purchase dialogs, login, permission
 * checks, or an offline launch of FullExamPaperActivity. setData must run before any load or
 * retry, since they all read category.
 */
package com.obdera.ixvelix.newexam.widget.qbank_home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.ixvelix.newexam.adapter.FullExeAdapter;
import com.obdera.ixvelix.newexam.entity.FullExeBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.ui.fullexam.FullExamPaperActivity;
import com.obdera.router.provider.ILoginProvider;

import app.common.resource.SimpleStateView;
import app.util.GsonHelper;
import app.util.ActivityUtil;
import app.briderix.resource.DimenRes2;
import app.exam.ViewIdRes;
import app.exam.StringResources;
import app.res3.LayoutRes2;
import app.exam.api.QuestionApi;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import app.course.request.JurisdictionNavigator;
import app.exam.nav.DefaultFullExamLauncher;
import app.exam.nav.ExamRouterImpl;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.user.UserSession;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import app.cache.CacheReader;
import app.tiku.stats.EventTracker;
import exam.db.ExamDao;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * S is the element type of the point-data callback; getPointData casts its first element to
 * FullExeBean, so that request must yield FullExeBean objects.
 */
public class FullIxveLixLayout<S> extends LinearLayout {

    private RelativeLayout rootView;
    private RecyclerView recyclerView;
    private SimpleStateView loadingAndErrorUtil;
    private FullExeAdapter fullExeAdapter;
    private LinearLayout tvErrorViewLl;
    private TextView tvErrorView;
    private TextView tvTitleName;
    /**
     * Set only by setData and read by every load and by retry, so it is null until setData has
     * run.
     */
    private QBCourseDeatailBean.CategoryListBean category;
    private String eduSubjectName;
    /**
     * When true, showView asks for point data before binding the grid, and that data is appended
     * to the centre list.
     */
    private boolean pointFlag = false;
    private int pointItemID;
    private String courseEduName;
    private String eduSubjectID;
    private boolean isFreeExam;
    private Context context;
    /**
     * Backing list for the adapter and the list the click handler indexes by position; showView
     * clears it and may replace it with the fetched result list.
     */
    private List<FullExeBean.CenterListBean> authList;
    private SimpleRequest<S> builder;
    /**
     * Created on the first point-data request and reused afterwards.
     */
    private SimpleRequest builders;

    private JurisdictionNavigator<S> unifyPortTest;

    public FullIxveLixLayout(Context context) {
        super(context);
        initView(context);
    }

    public FullIxveLixLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FullIxveLixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Differs from errorView only in its text: no_data here, retry there; both hide the title and
     * show the message row.
     */
    private void emptyView() {
        loadingAndErrorUtil.hideLoading();
        rootView.setVisibility(VISIBLE);
        tvErrorViewLl.setVisibility(VISIBLE);
        tvErrorView.setText(StringResources.no_data);
        tvTitleName.setVisibility(GONE);
    }

    /**
     * Used when onNext arrives after the hosting activity is destroyed; tapping the message reruns
     * setData with the saved arguments.
     */
    private void errorView() {
        loadingAndErrorUtil.hideLoading();
        rootView.setVisibility(VISIBLE);
        tvErrorViewLl.setVisibility(VISIBLE);
        tvErrorView.setText(StringResources.retry);
        tvTitleName.setVisibility(GONE);
    }

    /**
     * Every outcome ends in setMyAdapter: a failed call, an empty list, a null bean or a bean
     * whose own success flag is false just shows what authList already holds. Only a successful,
     * non-empty result is appended to authList, after the centres loaded by showView.
     */
    private void getPointData() {
        if (builders == null) {
            builders = new SimpleRequest<>(ApiEndpoint.GET_POINT_DATA, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    boolean success = dataResult.getSuccess();
                    if (success) {
                        List<S> data = dataResult.getData();
                        if (data != null && data.size() != 0) {
                            FullExeBean fullExeBean = (FullExeBean) data.get(0);
                            if (fullExeBean == null) {
                                loadingAndErrorUtil.hideLoading();
                                setMyAdapter();
                                return;
                            }
                            boolean success1 = fullExeBean.getSuccess();
                            if (!success1) {
                                loadingAndErrorUtil.hideLoading();
                                setMyAdapter();
                                return;
                            }
                            List<FullExeBean.CenterListBean> result = fullExeBean.getResult();
                            if (result == null || result.size() == 0) {
                                loadingAndErrorUtil.hideLoading();
                                setMyAdapter();
                                return;
                            } else {
                                authList.addAll(result);
                                setMyAdapter();
                            }

                        } else {
                            loadingAndErrorUtil.hideLoading();
                            setMyAdapter();
                        }
                    } else {
                        loadingAndErrorUtil.hideLoading();
                        setMyAdapter();
                    }
                }
            });
        }
        // Parameters are added on every call because the request object is reused across loads.
        builders.getParams().addParam("eduSubjectID", String.valueOf(category.getEduSubjectID()));
        builders.getParams().addParam("itemID", String.valueOf(pointItemID));
        builders.execute();
    }


    private void initView(Context context) {
        // Inflates into this layout itself, so the found views are children of this widget.
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_fullexe_hoder_item, this, true);
        this.context = context;
        if (unifyPortTest == null) {
            unifyPortTest = new JurisdictionNavigator<>();
        }
        rootView = findViewById(ViewIdRes.fullexe_rootView);
        tvErrorViewLl = findViewById(ViewIdRes.full_exe_tv_error_retry_ll);
        tvErrorView = findViewById(ViewIdRes.fullexe_tv_error_retry);
        recyclerView = findViewById(ViewIdRes.full_hoder_recyclerview);
        tvTitleName = findViewById(ViewIdRes.tv_fullexe_name);

        // Three centres per row.
        recyclerView.setLayoutManager(new DLGridLayoutManager(context, 3));

        loadingAndErrorUtil = new SimpleStateView(context);
        // The loading view gets a fixed height from a dimension resource instead of wrapping its
        // content.
        int loading_layout_height = context.getResources().getDimensionPixelSize(DimenRes2.hp_up_function_heigh);
        ViewGroup.LayoutParams laper = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loading_layout_height);
        rootView.addView(loadingAndErrorUtil.getLoadingView().get_view(), laper);

        // Retry replays the last setData arguments; eduSubjectID is passed back in the classNameID
        // slot.
        tvErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvErrorViewLl.setVisibility(GONE);
                setData(category, eduSubjectName, eduSubjectID, pointFlag, pointItemID);
            }
        });
    }

    public void setCourseEduName(String courseEduName) {
        this.courseEduName = courseEduName;
    }

    /**
     * classNameID is stored as eduSubjectID. The grid is hidden first, so old items do not stay on
     * screen while the new list loads. Connectivity decides between a fresh fetch and the cached
     * list.
     */
    public void setData(QBCourseDeatailBean.CategoryListBean category, String eduSubjectName, String classNameID, boolean pointFlag, int pointItemID) {
        this.category = category;
        this.eduSubjectName = eduSubjectName;
        this.pointFlag = pointFlag;
        this.pointItemID = pointItemID;
        eduSubjectID = classNameID;
        tvTitleName.setText(category.getItemName());
        loadingAndErrorUtil.showContentHideLoading();
        recyclerView.setVisibility(GONE);
        tvErrorView.setClickable(true);
        if (NetworkUtil.isConnected(context)) {
            getNetData();
        } else {
            initCache();
        }
    }

    public void setFree(boolean free) {
        isFreeExam = free;
    }

    public void getNetData() {
        // Requests centres by the category's subject ID and item ID; only onNext and onError act.
        QuestionApi.getInstance().getUserQzCenterList(String.valueOf(category.getEduSubjectID()),
                String.valueOf(category.getItemID()), new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (ActivityUtil.isDestroyed(context)) {
                            errorView();
                            return;
                        }
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                FullExeBean fullExeBean = GsonHelper.getInstance().fromJson2(FullExeBean.class, s);
                                // A null bean, an empty result, an empty response or a parse
                                // failure all call showView(null), which shows the empty message
                                // unless point data adds items.
                                if (fullExeBean == null || ListUtil.isEmpty(fullExeBean.getResult())) {
                                    showView(null);
                                } else {
                                    //清除之前的
                                    ExamDao.deleteCentre(String.valueOf(category.getEduSubjectID()), UserSession.getUusid());
                                    // Each centre is stored so that initCache can rebuild the list
                                    // offline for this subject and user.
                                    for (FullExeBean.CenterListBean centerListBean : fullExeBean.getResult()) {
                                        ExamDao.insertCentre(centerListBean);
                                    }
                                    showView(fullExeBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showView(null);
                            }
                        } else {
                            showView(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showView(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Guests read the cache under the user ID "-1", while logged-in users read it under their own
     * ID.
     */
    public void initCache() {
        String uid = "-1";
        if (UserSession.isLogin()) {
            uid = UserSession.getUusid();
        }
        FullExeBean fullExeBean = ExamDao.getFullExe(String.valueOf(category.getEduSubjectID()), uid);
        showView(fullExeBean);
    }

    public void showView(FullExeBean fullExeBean) {
        // The previous list is emptied before it is replaced. With a null bean, this leaves an
        // empty list, so only point data can fill the grid.
        if (authList != null) {
            authList.clear();
        }
        if (fullExeBean != null) {
            authList = fullExeBean.getResult();
        }
        if (authList == null) {
            authList = new ArrayList<>();
        }

        if (pointFlag) {
            getPointData();
        } else {
            setMyAdapter();
        }
    }

    /**
     * An empty list shows the empty message and binds no adapter; otherwise a new adapter is built
     * on every call, which also re-registers the click listener.
     */
    public void setMyAdapter() {
        if (ListUtil.isEmpty(authList)) {
            emptyView();
            return;
        }
        if (fullExeAdapter != null) {
            fullExeAdapter = null;
        }
        fullExeAdapter = new FullExeAdapter();
        recyclerView.setAdapter(fullExeAdapter);
        tvTitleName.setVisibility(VISIBLE);
        fullExeAdapter.setCenters(authList);
        recyclerView.setVisibility(VISIBLE);
        rootView.setVisibility(VISIBLE);
        tvErrorViewLl.setVisibility(GONE);
        loadingAndErrorUtil.hideLoading();

        // Every tap is first reported with the centre name and a free or paid question-bank label.
        // P10002 and P10001 go through the same steps: when recommend is off, subject 0 shows a
        // not-open-for-purchase toast and any other subject shows a purchase dialog; otherwise the
        // user must be logged in and online before the permission request. All other types run the
        // centre permission check when online.
        fullExeAdapter.setItemClickListener(new FullExeAdapter.FullExeItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                //点击统计
                EventTracker.reportTotalClick(authList.get(position).getCenterName()  ,  isFreeExam ? "免费题库" : "付费题库");
                if (TextUtils.equals(authList.get(position).getColumnType(), "P10002")) {
                    if (!UserSession.isRecommendOpen()) {
                        if (authList.get(position).getSubjectID() == 0) {
                            ToastUtil2.show(context, "此课程暂未开通购买");
                        } else {
                            unifyPortTest.showPurchaseDialog(context, 1, String.valueOf(authList.get(position).getSubjectID())
                                    , "立即购买", eduSubjectName, "您需要购买课程才能使用");
                        }
                        return;
                    }

                    if (!UserSession.isLogin()) {
                        // The login page opens only if the cached object at this route is an
                        // ILoginProvider; otherwise the tap does nothing.
                        Object object = CacheReader.read("/accmobile/LoginActivityProvider");
                        if (object instanceof ILoginProvider) {
                            ((ILoginProvider) object).openLoginPage(context);

                        }
                        return;
                    }
                    if (NetworkUtil.isConnected(context)) {
                        unifyPortTest.requestJurisdiction(context, authList.get(position).getColumnType(), eduSubjectName, new ExamRouterImpl(), String.valueOf(authList.get(position).getEduSubjectID()), String.valueOf(authList.get(position).getSubjectID()), "1", isFreeExam);
                    } else {
                        ToastUtil2.show(context, "请连接网络");
                    }
                } else if (TextUtils.equals(authList.get(position).getColumnType(), "P10001")) {
                    if (!UserSession.isRecommendOpen()) {
                        if (authList.get(position).getSubjectID() == 0) {
                            ToastUtil2.show(context, "此课程暂未开通购买");
                        } else {
                            unifyPortTest.showPurchaseDialog(context, 1, String.valueOf(authList.get(position).getSubjectID())
                                    , "立即购买", eduSubjectName, "您需要购买课程才能使用");
                        }
                        return;
                    }


                    if (!UserSession.isLogin()) {
                        Object object = CacheReader.read("/accmobile/LoginActivityProvider");
                        if (object instanceof ILoginProvider) {
                            ((ILoginProvider) object).openLoginPage(context);
                        }
                        return;
                    }
                    if (NetworkUtil.isConnected(context)) {
                        unifyPortTest.requestJurisdiction(context, authList.get(position).getColumnType(), eduSubjectName, new ExamRouterImpl(), String.valueOf(authList.get(position).getEduSubjectID()), String.valueOf(authList.get(position).getSubjectID()), "1", isFreeExam);

                    } else {
                        ToastUtil2.show(context, "请连接网络");
                    }

                } else {
                    if (NetworkUtil.isConnected(context)) {
                        unifyPortTest.requestCenterJurisdiction(context, "2", authList.get(position), eduSubjectName, isFreeExam, new DefaultFullExamLauncher());
                    } else {
                        // Offline, only items whose isBuy is 1 open the paper screen directly; the
                        // others get a connect-to-network toast.
                        if (authList.get(position).getIsBuy() == 1) {
                            Intent creatintent = new Intent(context, FullExamPaperActivity.class);
                            creatintent.putExtra("centerID", String.valueOf(authList.get(position).getCenterID()));
                            creatintent.putExtra("titleContent", authList.get(position).getCenterName());
                            creatintent.putExtra("eduSubjectID", String.valueOf(authList.get(position).getEduSubjectID()));
                            creatintent.putExtra("isBuy", UserSession.isRecommendOpen());
                            creatintent.putExtra("isFreeForQue", UserSession.isExamMode());
                            context.startActivity(creatintent);
                        } else {
                            ToastUtil2.show(context, "请连接网络");
                        }
                    }
                }
            }
        });
    }
}
