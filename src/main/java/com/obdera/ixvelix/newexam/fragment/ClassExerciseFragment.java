/*
 * Shows the list of exercise centers for one subject and opens a full exam paper for the tapped
 * center. When the device is online it asks QuestionApi for the centers, parses the JSON into
 * FullExeBean and caches the result through ExamRecordDao under the subject and user ids. When
 * offline it reads that cache instead. displayCenterList then either shows a no-data error or
 * gives the list to the adapter and attaches the click handler. onCreateContent builds the views
 * before loading, because every load path touches the loading view, the error view and the
 * adapter.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.fragment.BaseModelLazyFragment;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import app.config.AppConfig;
import com.obdera.ixvelix.R;
import com.obdera.ixvelix.newexam.adapter.ClassExerciseRecyclerAdapter;
import app.exam.api.QuestionApi;
import exam.db.ExamRecordDao;
import com.obdera.ixvelix.newexam.entity.FullExeBean;
import app.exam.nav.ClickCallback;
import com.obdera.ixvelix.pad.ui.fullexam.PadFullExamPaperActivity;
import app.util.GsonHelper;
import app.util.ActivityUtil;
import h.f.b0.f.log.Logger;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/ixveLix/ClassExerciseFragment")
public class ClassExerciseFragment extends BaseModelLazyFragment {

    public static final String TAG = "ClassExerciseFragment";
    public LRecyclerView recyclerView;

    /**
     * Replaced on each load and read by position in the click handler, so it must stay the same
     * list the adapter was given.
     */
    public List<FullExeBean.CenterListBean> centerList;
    /**
     * Stays null when the fragment has no arguments, and is passed as is to the API and the cache.
     */
    public String eduSubjectId;

    public ClassExerciseRecyclerAdapter adapter;

    @Override
    public void onCreateContent(Bundle bundle) {
        // Must run before initRecyclerView, whose findView calls need this layout inflated.
        setContentView(R.layout.class_exercise_layout); //设置当前fragment的布局
        EventBus.getDefault().register(this);
        initRecyclerView();
        // Runs after initRecyclerView, so the adapter and status views exist when a result
        // arrives.
        initArgsAndLoad();
    }

    public final void initRecyclerView() {

        titleBar.hideView();
        recyclerView = (LRecyclerView) findView(R.id.class_exercise_recyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setFooterViewHint(getString(R.string.recycler_view_loading), getString(R.string.recycler_view_show), getString(R.string.recycler_view_no_net));

        adapter = new ClassExerciseRecyclerAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // With paging and pull-to-refresh both off, the error view's retry button is the only way
        // to reload.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // Hidden again by showErrorState or displayCenterList, whichever the load path ends in.
        loadingView.showView();
        if (NetworkUtil.isConnected(getActivity())) { //有网络，获取线上的
            //eduSubjectId 科目 ID，查询该科目下的中心列表
            QuestionApi.getInstance().getUserQzCenterList(this.eduSubjectId, "", new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Hands the subscription to the base fragment.
                    onRequest(d);
                }

                @Override
                public void onNext(String json) {
                    // Empty JSON, a parse exception, a null bean or a null result all end in the
                    // no-data message, not the network error.
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            FullExeBean bean = GsonHelper.getInstance().fromJson(FullExeBean.class, json);
                            if (bean != null && bean.getResult() != null) {
                                centerList = bean.getResult();
                                // Cached before display, so a later offline load reads this list,
                                // even an empty one.
                                ExamRecordDao.saveClassExercise(centerList, eduSubjectId, AppConfig.getUserId());
                                displayCenterList();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    showErrorState(false, R.string.newexam_class_no_data);
                }

                @Override
                public void onError(Throwable e) {
                    // A request failure sets the network-error flag, unlike the no-data cases
                    // above.
                    showErrorState(true, R.string.newexam_no_net);
                }

                @Override
                public void onComplete() {

                }
            });
        } else { //无网络，获取本地
            // The offline path never reports a network error; a null or empty cache shows the
            // no-data message.
            centerList = ExamRecordDao.queryClassExercise(eduSubjectId, AppConfig.getUserId());
            Logger.log(TAG, "getNetData local data size: " + ListUtil.size(centerList));
            displayCenterList();
        }
    }

    public void initArgsAndLoad() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to an empty string when the key is absent.
            eduSubjectId = arguments.getString("eduSubjectID", "");
        }
        loadData();
    }

    /**
     * isNetEror picks the network-error look, and stringId supplies the message text.
     */
    public final void showErrorState(boolean isNetEror, int stringId) {
        loadingView.hideView();
        errorView.showView();
        errorView.setErrorText(stringId);
        errorView.setNetError(isNetEror);
    }

    public final void displayCenterList() {
        // A network reply can arrive after the activity is gone, so views are left untouched then.
        if (ActivityUtil.isActivityDestroyed(getActivity())) {
            return;
        }
        // A null list and an empty list give the same no-data state.
        if (centerList == null || centerList.size() == 0) {
            showErrorState(false, R.string.newexam_class_no_data);
        } else {
            adapter.setCenters(centerList);
            errorView.hideView();
            loadingView.hideView();
            // Set again on every successful display, replacing the previous callback.
            setItemClickListener();
        }
    }

    /**
     * @title: 中心列表点击事件
     */
    public final void setItemClickListener() {
        if (adapter != null) {
            adapter.setItemClickListener(new ClickCallback() {
                @Override
                public void onClick(View view, int position) {
                    // The position indexes centerList, the list the adapter is showing.
                    if (centerList.get(position) != null) {
                        Intent intent;
                        // Tablets open the pad paper screen and phones the standard one, with the
                        // same extras.
                        if (AppConfig.isPad()) {
                            intent = new Intent(getActivity(), PadFullExamPaperActivity.class);
                        } else {
                            intent = new Intent(getActivity(), com.obdera.ixvelix.newexam.ui.fullexam.FullExamPaperActivity.class);
                        }
                        // Concatenation turns the id into a string, so 12 becomes "12".
                        intent.putExtra("centerID", centerList.get(position).getCenterID() + "" );
                        intent.putExtra("titleContent", centerList.get(position).getCenterName());
                        intent.putExtra("eduSubjectID", eduSubjectId);
                        // Both flags are read from AppConfig at tap time, not when the list
                        // loaded.
                        intent.putExtra("isBuy", AppConfig.isBuy());
                        intent.putExtra("isFreeForQue", AppConfig.isFreeForQue());
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
    }
}
