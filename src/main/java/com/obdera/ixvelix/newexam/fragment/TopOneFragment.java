/*
 * Shows a five-column grid of function entries for one subject and hands each tap to a
 * JurisdictionNavigator. onAttach stores the context, onCreate reads the arguments built by
 * newInstance and starts the version check that fills readFlag, and initView builds the grid. When
 * both ids are present, initView also asks the server for the read state, and a successful answer
 * becomes the adapter's dot state. initData registers for the update_isread event, which re-runs
 * that read check, and onDestroy unregisters it.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.entity.UpdateIsReadEvent;
import com.obdera.baselib.fragment.BaseHomeLazyFragment;
import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.ixvelix.newexam.adapter.TopOneRecyclerAdapter;
import com.obdera.ixvelix.newexam.entity.CapacityBean;
import com.obdera.ixvelix.newexam.entity.CheckIsReadResponse;
import com.obdera.ixvelix.newexam.entity.comment.IxveLixInfo;

import app.user.UserSession;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.course.request.JurisdictionNavigator;
import app.tiku.stats.EventTracker;
import app.request.builder.DataResult;
import app.core.util.StringUtils;
import com.obdera.core.util.ClickDebounce;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.exam.paged.PagedRequest;
import app.course.request.ExamRequestType;
import ixvelix.navigation.QuestionVersionChecker;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;

import java.util.ArrayList;

/**
 * 首页第一个横向功能
 */
public class TopOneFragment<S> extends BaseHomeLazyFragment {
    /**
     * Entries shown in the grid, read from the "list" argument in onCreate; the click handler
     * indexes into this list by adapter position.
     */
    public ArrayList<CapacityBean.FunctionListBean> functionList;
    public JurisdictionNavigator<Object> presenter;
    public TopOneRecyclerAdapter adapter;

    public String courseEduId;

    public String eduSubjectId;

    public String subjectName;

    public String isFree;

    public Context context2;
    //是否阅读的状态
    public int readState = 1;

    /**
     * 判断是否有新的更新
     */
    public boolean readFlag;

    /**
     * The keys written here must match those read back in onCreate; a key that does not match
     * leaves that field at its empty-string default.
     */
    public static TopOneFragment newInstance(ArrayList<CapacityBean.FunctionListBean> list, String courseEduId, String eduSubjectId, String subjectName, String isFree) {
        TopOneFragment fragment = new TopOneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putString("courseEduID", courseEduId);
        bundle.putString("eduSubjectID", eduSubjectId);
        bundle.putString("eduSubjectName", subjectName);
        bundle.putString("isFree", isFree);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from the version-check callback; the stored value is passed to the presenter on every
     * grid tap.
     */
    private void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.newexam_top_one_fragment_layout;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIdRes.top_one_recyclerView);
        // Five columns; this relies on context2 having been set in onAttach before the view is
        // built.
        DLGridLayoutManager layoutManager = new DLGridLayoutManager(context2, 5);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopOneRecyclerAdapter(context2, functionList);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((view, position) -> {
            // A tap arriving too soon after the previous one is dropped before any tracking or
            // navigation.
            if (ClickDebounce.isFastClick()) {
                return;
            }
            // Tracking and the board id are applied only when the free flag is non-empty and the
            // position points at a non-null entry; otherwise the tap still reaches the presenter
            // below.
            if (!StringUtils.isEmpty(isFree) && ListUtil.isValidIndex(functionList, position) && functionList.get(position) != null) {
                // Only the value "1" picks the free-bank event label; any other non-empty value
                // records the paid one.
                boolean isFree2 = "1".equals(isFree);
                CapacityBean.FunctionListBean bean = functionList.get(position);
                //统计功能区的分类
                EventTracker.trackEvent(isFree2 ? "免费题库" : "付费题库", bean.getFunctionName());
                // The board id is converted to a string and stored in the shared IxveLixInfo
                // instance before the presenter navigates.
                IxveLixInfo.getIxveLixInfo().setBoardID("" + bean.getBoardID());
            }
            if (presenter != null) {
                // The presenter receives the whole list with the tapped position, readFlag from
                // the version check, and whether isFree equals "1".
                presenter.handleItemClick(context2, functionList, position, subjectName,
                        courseEduId, readFlag, isFree.equals("1"));
            }
        });
        // The check runs only when both ids are non-empty, since onCreate defaults missing
        // arguments to empty strings.
        if (!TextUtils.isEmpty(courseEduId) && !TextUtils.isEmpty(eduSubjectId)) {
            checkIsRead(courseEduId, eduSubjectId, UserSession.getUusid());
        }

    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; without it the update_isread event would never
        // reach onEventMainThread.
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * 查列表对应科目的配置是否阅读
     */
    public final void checkIsRead(String courseEduId, String eduSubjectId, String uuessionId) {
        // With no connection nothing is requested and readState keeps its current value.
        if (NetworkUtil.isConnected(getActivity())) {
            requestCheckIsRead(courseEduId, eduSubjectId, uuessionId, new DataCallBack<CheckIsReadResponse>() {
                @Override
                public void buildDataCallBack(DataResult<CheckIsReadResponse> baseResult) {
                    // Only the first element of the result is used; a null or empty result leaves
                    // readState and the dot untouched.
                    if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                        CheckIsReadResponse checkIsReadResponse = baseResult.getData().get(0);
                        // Code 1 copies the server's read state into readState and the adapter's
                        // dot; any other code or a null element resets readState to 1 without
                        // touching the adapter.
                        if (checkIsReadResponse != null && checkIsReadResponse.getCode() == 1) {
                            readState = checkIsReadResponse.getIsRead();
                            if (adapter != null) {
                                adapter.setDotState(readState);
                            }
                        } else {
                            readState = 1;
                        }
                    }
                }
            });
        }
    }

    public void requestCheckIsRead(String courseEduId, String eduSubjectId,
                                   String sessionuuid, DataCallBack<CheckIsReadResponse> callBack) {
        int format = 0;
        BaseBuilder<CheckIsReadResponse> baseBuilder = new PagedRequest<>(
                ExamRequestType.GET_CHECK_ISREAD, callBack, format);
        // The map is cleared first so that only the three parameters added below are sent with
        // this request.
        baseBuilder.getBaseType().getMap().clear();
        baseBuilder.getBaseType().addParam("courseEduID", courseEduId);
        baseBuilder.getBaseType().addParam("eduSubjectID", eduSubjectId);
        baseBuilder.getBaseType().addParam("userID", sessionuuid);
        // The result is delivered to callBack, as the handler in checkIsRead shows.
        baseBuilder.start2();
    }

    /**
     * 判断是否有更新
     */
    public final void observeUpdate() {
        // readFlag stays false until this callback stores the checker's answer through
        // setReadFlag.
        QuestionVersionChecker.getInstance().checkNewVersion(eduSubjectId, flag -> setReadFlag(flag));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context2 = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new JurisdictionNavigator<>();
        Bundle args = getArguments();
        // A missing list argument leaves functionList null.
        functionList = (ArrayList) args.getSerializable("list");
        courseEduId = args.getString("courseEduID", "");
        eduSubjectId = args.getString("eduSubjectID", "");
        subjectName = args.getString("eduSubjectName", "");
        isFree = args.getString("isFree", "");
        // Started in onCreate, so the version check runs once per fragment instance rather than on
        // each view rebuild.
        observeUpdate();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass tears down, matching the registration in initData.
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus的响应
     */
    @org.simple.eventbus.Subscriber(tag = "update_isread")
    public void onEventMainThread(UpdateIsReadEvent isRead) {
        if (NetworkUtil.isConnected(getActivity())) {
            if (isRead.isRead() && !TextUtils.isEmpty(courseEduId) && !TextUtils.isEmpty(eduSubjectId)) {
                checkIsRead(courseEduId, eduSubjectId, UserSession.getUusid());
            }
        }
    }

}
