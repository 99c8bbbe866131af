/*
 * Loads the list of knowledge-point practice entries for one courseware video and opens an exam
 * screen when the user taps one. On init it sets the layout, reads the IDs from the arguments,
 * builds the list and adapter, and then requests the data only if the device is online. The string
 * response is parsed with Gson. A result code of 1 with a non-empty list fills the adapter, any
 * other result shows the empty view, and parse or network failures show the error view. Tapping an
 * item copies bordId and cwId onto it, starts the exam activity and closes a parent dialog if
 * there is one.
 */
package com.obdera.ixvelix.pad.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.exam.entity.PointTest;
import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.pad.activity.PadNewExamIxveLixActivity;
import com.obdera.ixvelix.pad.adapter.PadExercisePointAdapter;
import com.obdera.ixvelix.pad.bean.PadExercisePoints;

import app.common.resource.ResourceUtils;
import app.state.view.ErrorView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.util.GsonHelper;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.rx.Observer2;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.base.widget.TitleBarView;
import app.state.view.LoadingView;
import app.exam.api.QuestionApi;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 做习题页面
 */
@Route(path = "/padIxveLix/PadExerciseFragment")
public class PadExerciseFragment extends BaseModelFragment {
    /** 知识点小练适配器 */
    public PadExercisePointAdapter pointAdapter;
    /** 知识点列表 */
    public RecyclerView pointRecyclerView;
    /** 知识点练习列表 */
    public ArrayList<PointTest> pointTests = null;

    /**
     * isMobileClass, cwareId and videoId are sent with the request; bordId, cwId and eduSubjectId
     * are only used when starting an exercise. Each field stays null if the fragment has no
     * arguments, and becomes "" if its key is missing.
     */
    public String isMobileClass;
    /**
     * 课件ID
     */
    public String cwareId;
    /**
     * 视频ID
     */
    public String videoId;

    public String bordId;
    public String cwId;
    public String eduSubjectId;

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The order matters: the IDs must be read before the request that uses them, and the
        // adapter must exist before a response can fill it.
        setContentLayout(LayoutRes2.ixvelix_pad_exercise_layout);
        readArguments();
        initViews();
        checkNetworkAndRequest();
    }

    public final void checkNetworkAndRequest() {
        // When offline, nothing is requested and only the error view is shown; a retry click later
        // calls requestPointList directly, without this check.
        if (NetworkUtil.isConnected(getActivity())) {
            requestPointList();
        } else {
            showErrorView(ResourceUtils.getStringFromApp(StringResources.net_no_connect), true);
        }
    }

    public final void parsePointList(String response) {
        // The loading view is hidden before parsing, so every outcome below replaces it.
        hideLoadingView();
        PadExercisePoints data = null;
        String msg = null;
        try {
            data = GsonHelper.getInstance().fromJson2(PadExercisePoints.class, response);
        } catch (Exception e) {
            e.printStackTrace();
            msg = e.getMessage();
        }
        // data is null either because Gson threw, in which case msg holds the exception message,
        // or because the parse returned null, in which case msg is still null.
        if (data == null) {
            showErrorView(msg, true);
            return;
        }
        // A missing result or any code other than 1 is treated the same as an empty list: the
        // empty view is shown, not the error view.
        if (data.getResult() != null && data.getResult().getCode() == 1) {
            if (!ListUtil.isEmpty(data.getResult().getPointTestTimeList())) {
                pointTests = (ArrayList<PointTest>) data.getResult().getPointTestTimeList();
                refreshPointList();
            } else {
                showEmptyView(getString(StringResources.ixvelix_pad_no_question_look_video));
            }
        } else {
            showEmptyView(getString(StringResources.ixvelix_pad_no_question_look_video));
        }
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The bundle keys differ in case from the fields, for example "cwareID" fills cwareId and
        // "eduSubjectID" fills eduSubjectId.
        isMobileClass = arguments.getString("isMobileClass", "");
        cwareId = arguments.getString("cwareID", "");
        videoId = arguments.getString("videoID", "");
        bordId = arguments.getString("bordId", "");
        cwId = arguments.getString("cwID", "");
        eduSubjectId = arguments.getString("eduSubjectID", "");
    }

    public final void initViews() {
        pointRecyclerView = (RecyclerView) findView(ViewIdRes.mRecyclerView);
        pointRecyclerView.setLayoutManager(new DLLinearLayoutManager(getFragmentContext()));
        pointAdapter = new PadExercisePointAdapter();
        pointRecyclerView.setAdapter(pointAdapter);
        // The click listener forwards the tapped item itself, so startExercise changes the same
        // object that is held in pointTests.
        pointAdapter.setOnItemClickListener(new PadExercisePointAdapter.PointClickListener() {
            @Override
            public void onItemClick(PointTest pointTest, int position) {
                startExercise(pointTest);
            }
        });
        // 点击错误页重新请求
        primaryView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPointList();
            }
        });
    }


    public void requestPointList() {
        // Each call subscribes again. The disposable goes to onRequest before the loading view is
        // shown, and any error message is shown in the error view.
        QuestionApi.getInstance().getPointTestStartTime(isMobileClass, cwareId, videoId, new Observer2<String>() {
            @Override
            public void onError(@NonNull Throwable e) {
                showErrorView(e.getMessage(), true);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                onRequest(d);
                showLoadingView();
            }

            @Override
            public void onNext(@NonNull String response) {
                parsePointList(response);
            }
        });
    }

    public final void refreshPointList() {
        // The null check covers a response that arrives before initViews has created the adapter.
        if (pointAdapter != null) {
            pointAdapter.setPoints(pointTests);
        }
    }

    public final void startExercise(PointTest pointTest) {
        // Without a host activity, the tap is ignored and the item is left unchanged.
        if (getActivity() == null) {
            return;
        }
        pointTest.setSiteCourseID(bordId);
        pointTest.setCwID(cwId);
        Intent intent = new Intent(getActivity(), PadNewExamIxveLixActivity.class);
        intent.putExtra("pointTest", pointTest);
        intent.putExtra("eduSubjectId", eduSubjectId);
        intent.putExtra("cmd", 29);
        getActivity().startActivity(intent);
        // Dismissing happens after startActivity, so a hosting dialog closes once the exam screen
        // has been launched.
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismiss();
        }
    }


    @Override
    public NavigationBarView createStatusView() {
        // Returning null means no status bar view is created for this fragment.
        return null;
    }

    @Override
    public TitleBarView createPrimaryView() {
        return new ErrorView(getContext());
    }

    @Override
    public HeaderTitleView createSecondaryView() {
        return new LoadingView(getContext());
    }

}
