/*
 * Shows the signed-in user's unfinished practice records for one subject in a pull-to-refresh list
 * with paging. Every load first checks the network and a cached or freshly requested
 * NewQuestionVersion. When its code is 1, the fragment passes itself to UnSubmitQuestionUtils, and
 * its onFinished override then fetches server records. Any other outcome lists only the records
 * from NoDoneRecordDao. On a refresh-mode fetch, the server page is merged with the local records,
 * keeping the newer copy of each matching pair, and the result is sorted by time text, newest
 * first. unfinishedRecords is the single list used by the merge, the adapter and the click
 * handler, while pageNum, pageSize and loadMode decide what is requested and whether the result
 * replaces or extends the list.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.AccomplishFragmentAdapter;
import com.obdera.ixvelix.newexam.adapter.AccomplshUnfinishedAdapter;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;
import com.obdera.ixvelix.newexam.entity.StudyRecordUnSubmit;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.user.UserSession;
import app.core.base.question.cmd.CmdTypes;
import app.common.resource.PageStateView;
import app.common.resource.RegexUtils;
import app.util.GsonHelper;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.base.exam.common.res.ErrorCodeUtil;
import newexam.dao.NoDoneRecordDao;
import app.core.exam.logic.engine.submit.BizCodeUtils;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import app.exam.api.QuestionApi;
import ixvelix.navigation.ExamLauncher;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;
import track.util2.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 未完成的记录
 */
public class AccomplishUnfinishedFragment<S> extends BaseModelFragment implements UnSubmitQuestionUtils.UnSubmitCallback {


    /**
     * Read from the is_free_exam argument in onCreate and passed unchanged to both launchers when
     * a record is opened.
     */
    public boolean freeExam;
    // 学科id
    public String eduSubjectId;
    public String subjectId;
    // 请求到的需要显示的数据记录
    public List<RecordUnDoneBean> unfinishedRecords = new ArrayList<>();
    public PageStateView pageState;
    public LRecyclerView recyclerView;
    public AccomplshUnfinishedAdapter adapter;
    public Activity activity;
    public RelativeLayout rootLayout;
    /**
     * Cached after the first successful authOnline call. While it is non-null, requestVersion
     * skips that request and goes straight to openNewExam. A failed call leaves it null, so the
     * next load asks again.
     */
    public NewQuestionVersion version;

    /**
     * Created lazily on the first openNewExam with code 1, then reused for every later load.
     */
    public UnSubmitQuestionUtils unSubmitUtils;

    //分页
    public final int defaultPageSize = 20;
    /**
     * pageNum starts at 1 and pageSize at 20. Each load-more sets pageNum to the old pageSize + 1
     * and adds 20 to pageSize, so the second request sends 21 and 40 and the third sends 41 and
     * 60. The pull-refresh and errorView retry listeners reset both values.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * Rows the server sent for the last page, counted before any are dropped or merged away.
     */
    private int lastServerPageSize;

    /**
     * In loadModeRefresh, loadRecords clears unfinishedRecords and merges local rows in. In
     * loadModeMore, it only appends the new server rows, without merging or sorting.
     */
    public final int loadModeRefresh = 0;
    public final int loadModeMore = 1;
    public int loadMode = loadModeRefresh;

    /**
     * The bundle keys must match the ones onCreate reads: eduSubjectID, subjectID and
     * is_free_exam.
     */
    public static AccomplishUnfinishedFragment newInstance(String bizCode, String eduSubjectId, String subjectId, boolean freeExam) {
        AccomplishUnfinishedFragment fragment = new AccomplishUnfinishedFragment();
        Bundle args = new Bundle();
        args.putString("eduSubjectID", eduSubjectId);
        args.putString("bizCode", bizCode);
        args.putString("subjectID", subjectId);
        args.putBoolean("is_free_exam", freeExam);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The layout must be set before initViews, because every findView lookup there searches
        // it.
        setContentLayout(LayoutRes2.accomplish_fragment_layout);
        initViews();
    }

    /**
     * The order matters here. The adapter must exist before initListeners attaches the click
     * listener to it. initLoadingView needs rootLayout. refresh comes last, because requestVersion
     * returns early without recyclerView and the page-state calls need pageState.
     */
    public void initViews() {
        titleBar.hideView();
        rootLayout = (RelativeLayout) findView(ViewIdRes.rl);
        recyclerView = (LRecyclerView) findView(ViewIdRes.accomplish_lrecyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(DrawableIds.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        int titleColor = ColorRes2.text_black3_color, bgColor = ColorRes2.text_black3_color, dividerColor = ColorRes2.text_line_color;
        recyclerView.setFooterViewColor(titleColor, bgColor, dividerColor);
        recyclerView.setFooterViewHint(getString(StringResources.recycler_view_loading),getString(StringResources.recycler_view_show),getString(StringResources.recycler_view_no_net));

        adapter = new AccomplshUnfinishedAdapter();
        LRecyclerViewAdapter lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lrecyclerViewAdapter);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initListeners();

        initLoadingView();
        refresh();
    }

    /**
     * Asks QuestionApi for one page of temporary records for eduSubjectId, passing pageNum,
     * pageSize and a fixed comma-separated code list. Inside map it turns the JSON into
     * RecordUnDoneBeans and updates unfinishedRecords, then renders on the main thread.
     */
    public final void loadRecords() {
        QuestionApi.getInstance().getTempRecords(pageNum, pageSize, eduSubjectId, "Q100051,Q100012,Q100011")
                .map(new io.reactivex.functions.Function<String, List<RecordUnDoneBean>>() {
                    @Override
                    public List<RecordUnDoneBean> apply(String s) throws Exception {
                        try {
                            StudyRecordUnSubmit studyRecordUnSubmit = GsonHelper.getInstance().fromJson2(StudyRecordUnSubmit.class, s);
                            if (studyRecordUnSubmit != null && studyRecordUnSubmit.getResult() != null) {
                                List<StudyRecordUnSubmit.Result.PapersBean> ixveLixUnSubmitRecordList = studyRecordUnSubmit.getResult().getPapers();
                                // Counted before any rows are skipped, so a full page of 20 rows
                                // keeps load-more enabled even if some of them are dropped for an
                                // empty biz code.
                                lastServerPageSize = ListUtil.size(ixveLixUnSubmitRecordList);
                                List<RecordUnDoneBean> recordUnDoneBeans = new ArrayList<RecordUnDoneBean>();
                                if (!ListUtil.isEmpty(ixveLixUnSubmitRecordList)) {
                                    for (StudyRecordUnSubmit.Result.PapersBean papersBean : ixveLixUnSubmitRecordList) {
                                        RecordUnDoneBean recordUnDoneBean = new RecordUnDoneBean();
                                        // Rows without a biz code are dropped, and the bean
                                        // created just above is discarded.
                                        if (StringUtils2.isEmpty(papersBean.getBizCode())) {
                                            continue;
                                        }
                                        // The cmd value decides which ID field receives saveBizID:
                                        // point cmds fill pointID, paper cmds fill paperViewID,
                                        // and any other cmd leaves both unset. It is stored as a
                                        // string, so the merge and the click handler parse it
                                        // back.
                                        int cmd = BizCodeUtils.codeToScore(papersBean.getBizCode());
                                        recordUnDoneBean.setCmd(cmd + "");
                                        recordUnDoneBean.setPaperBean(papersBean);
                                        recordUnDoneBean.setBizCode(papersBean.getBizCode());
                                        if (CmdTypes.isPointCmd(cmd)) {
                                            recordUnDoneBean.setPointID(papersBean.getSaveBizID() + "");
                                        } else if (CmdTypes.isPaperCmd(cmd)) {
                                            recordUnDoneBean.setPaperViewID(papersBean.getSaveBizID() + "");
                                        }
                                        recordUnDoneBean.setTime(papersBean.getTime());
                                        recordUnDoneBean.setSpendTime(papersBean.getSpendTime() + "");
                                        if (!StringUtils2.isEmpty(papersBean.getPaperName())) {
                                            String paperName = papersBean.getPaperName();
                                            // The name is split on hyphens. For "Unit 3-Test
                                            // A-Extra", the title is "Unit 3", the subtitle is
                                            // "Test A", and the rest is ignored. A name without a
                                            // hyphen gives only a title.
                                            String[] pntName = paperName.split("-");
                                            if (pntName.length > 0) {
                                                recordUnDoneBean.setTitle(pntName[0]);
                                            }
                                            if (pntName.length > 1) {
                                                recordUnDoneBean.setSubtitle(pntName[1]);
                                            }
                                        }
                                        recordUnDoneBeans.add(recordUnDoneBean);
                                    }
                                }
                                // Only a refresh clears the shown list and merges in the local
                                // database rows. A load-more just appends the new page.
                                if (loadMode == loadModeRefresh) {
                                    unfinishedRecords.clear();
                                    List<RecordUnDoneBean> localRecordUnDoneBeans = NoDoneRecordDao.queryNoDoneList(UserSession.getUid(), eduSubjectId);
                                    mergeLocalAndRemote(recordUnDoneBeans, localRecordUnDoneBeans);
                                } else if (!ListUtil.isEmpty(recordUnDoneBeans)) {
                                    unfinishedRecords.addAll(recordUnDoneBeans);
                                }
                                return recordUnDoneBeans;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null result, from a parse exception or a missing result, is not a
                        // legal RxJava 2 item, so the stream ends in onError instead of onNext.
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RecordUnDoneBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequest(d);
                    }

                    @Override
                    public void onNext(List<RecordUnDoneBean> recordUnDoneBeans) {
                        recyclerView.refreshComplete(defaultPageSize);
                        hideLoading();
                        adapter.setRecords(unfinishedRecords);
                        adapter.notifyDataSetChanged();
                        // The threshold is lastServerPageSize, not the size of the merged list. A
                        // page of 20 rows keeps load-more on, while a page of 13 turns it off.
                        if (lastServerPageSize < defaultPageSize) {
                            recyclerView.setLoadMoreEnabled(false);
                        } else {
                            recyclerView.setLoadMoreEnabled(true);
                        }
                        // The no-data message is shown without the fail icon, since an empty list
                        // is not an error.
                        if (ListUtil.isEmpty(unfinishedRecords)) {
                            // 显示数据为空
                            showMessage(ErrorCodeUtil.getString(StringResources.newexam_accomplish_unfinish_no_data), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerView.refreshComplete(defaultPageSize);
                        // Uses the exception message when there is one, otherwise the generic
                        // server_error string, and shows the fail icon.
                        showMessage(StringUtils2.isEmpty(e.getMessage()) ? ErrorCodeUtil.getString(StringResources.server_error) : e.getMessage(), true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Decides the data source for every load: no network or a failed version request leads to the
     * local list, and a known version leads to openNewExam.
     */
    public void requestVersion() {
        // Calls made before initViews has built the list are ignored.
        if (recyclerView == null) {
            return;
        }
        //判断网络是否可用
        if (NetworkUtil.isNetworkAvailable(activity)) {
            if (null != version) {
                openNewExam();
            } else {
                // On success, the version is stored and the flow continues. On error, the list
                // falls back to local records only.
                QuestionApi.getInstance().authOnline(eduSubjectId, new Observer<NewQuestionVersion>() {
                    @Override
                    public void onNext(NewQuestionVersion newQuestionVersion) {
                        AccomplishUnfinishedFragment.this.version = newQuestionVersion;
                        openNewExam();

                    }


                    @Override
                    public void onError(Throwable e) {
                        loadLocalRecords();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequest(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }

        } else {
            loadLocalRecords();

        }
    }

    /**
     * Used for the first load and for the pageState retry button. Unlike the pull-refresh and
     * errorView listeners, it leaves pageNum, pageSize and loadMode as they are.
     */
    public void refresh() {
        showLoading();
        requestVersion();
    }

    public void hideLoading() {
        if (pageState != null) {
            pageState.hideLoading();
        }
    }

    /**
     * Stacks the loading view and the pageState root view over the list in rootLayout, both
     * filling it, so rootLayout must already be found.
     */
    public final void initLoadingView() {
        pageState = new PageStateView(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(pageState.getLoadingView().get_view(), layoutParams);
        rootLayout.addView(pageState.getRootView(), layoutParams);
        pageState.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * 加载本地的未完成记录
     */
    public final void loadLocalRecords() {
        // Replaces the whole list with the database rows for this user and subject, and turns
        // load-more off because this path has no further pages to request. In load-more mode, this
        // also drops the server pages shown so far.
        recyclerView.refreshComplete(defaultPageSize);
        recyclerView.setLoadMoreEnabled(false);
        hideLoading();
        List<RecordUnDoneBean> localRecordUnDoneBeans = NoDoneRecordDao.queryNoDoneList(UserSession.getUid(), eduSubjectId);
        // 1 更新当前显示的未完成记录
        unfinishedRecords.clear();
        unfinishedRecords.addAll(localRecordUnDoneBeans);

        // 2 告诉adapter刷新
        adapter.setRecords(unfinishedRecords);
        adapter.notifyDataSetChanged();
        if (ListUtil.isEmpty(unfinishedRecords)) {
            showMessage(ErrorCodeUtil.getString(StringResources.newexam_accomplish_unfinish_no_data), false);
        }

    }

    /**
     * 将平台未完成和本地未完成记录合并，同一记录在两边都存在时只保留较新的记录，其他记录继续保留
     *
     * @param remoteRecordUnDoneBeans 平台返回的最新未完成记录
     * @param localaRecordUnDoneBeans 本地未完成记录
     */
    public final void mergeLocalAndRemote(List<RecordUnDoneBean> remoteRecordUnDoneBeans, List<RecordUnDoneBean> localaRecordUnDoneBeans) {
        // 是否有本地记录因平台记录较新而被从数据库删除
        boolean isUsePlatRecord = false;
        // Pairs are compared only when both lists have rows. Otherwise both lists are simply
        // appended below. The caller must clear unfinishedRecords first, since results are added
        // to it.
        if (!ListUtil.isEmpty(localaRecordUnDoneBeans) && !ListUtil.isEmpty(remoteRecordUnDoneBeans)) {
            // An explicit iterator is used so that it.remove can drop the current remote row
            // during the loop.
            Iterator it = remoteRecordUnDoneBeans.iterator();
            while (it.hasNext()) {
                RecordUnDoneBean remoteUnDoneRecord = (RecordUnDoneBean) it.next();
                String pointID = remoteUnDoneRecord.getPointID();
                String paperViewID = remoteUnDoneRecord.getPaperViewID();
                String rUpdateTime = remoteUnDoneRecord.getTime();

                // 遍历本地的记录信息
                for (RecordUnDoneBean localRecordUnDoneBean : localaRecordUnDoneBeans) {
                    // The cmd comes from the remote row, and a non-numeric value counts as 0.
                    int cmd = RegexUtils.isDigits(remoteUnDoneRecord.getCmd()) ? Integer.parseInt(remoteUnDoneRecord.getCmd()) : 0;
                    // 章节：本地记录的pointID和平台记录相同
                    boolean samePoint = CmdTypes.isPointCmd(cmd)
                            && !StringUtils.isEmpty(localRecordUnDoneBean.getPointID()) && !StringUtils.isEmpty(pointID)
                            && localRecordUnDoneBean.getPointID().equals(pointID);
                    // 否则按试卷比较paperViewID
                    if (!samePoint && (StringUtils.isEmpty(localRecordUnDoneBean.getPaperViewID()) || StringUtils.isEmpty(paperViewID)
                            || !localRecordUnDoneBean.getPaperViewID().equals(paperViewID))) {
                        // Point records match on a shared non-empty pointID. All others, including
                        // point records whose pointIDs differ, must share a non-empty paperViewID
                        // or the pair is skipped.
                        continue;
                    }
                    // If either side has no time text, the pair cannot be ordered, so both rows
                    // are kept.
                    if (StringUtils.isEmpty(rUpdateTime) || StringUtils.isEmpty(localRecordUnDoneBean.getTime())) {
                        continue;
                    }
                    // 移除较老的记录
                    try {
                        long rTime = DateUtil.parseDate(rUpdateTime).getTime();
                        long lTime = DateUtil.parseDate(localRecordUnDoneBean.getTime()).getTime();
                        // For example, with a remote time of 1000 ms and a local time of 2000 ms,
                        // the remote row is older and is removed from the remote list. Equal or
                        // newer remote times keep the remote row and delete the local one from the
                        // database by its paperViewID.
                        if (rTime < lTime) {
                            // 移除平台
                            it.remove();
                        } else {
                            // 标记为使用平台最新记录
                            isUsePlatRecord = true;
                            // 移除数据库中相同PaperViewID的本地记录
                            NoDoneRecordDao.deleteNoDoneRecords(localRecordUnDoneBean.getUserID(), eduSubjectId, localRecordUnDoneBean.getPaperViewID());
                        }
                    } catch (Exception e) {
                        // An exception here, such as an unparsable date, leaves that pair as it
                        // was, and the loop goes on.
                        e.printStackTrace();
                    }

                }
            }
        }
        // 1 加入本地记录和平台记录
        if (isUsePlatRecord) {
            // 重新读取删除过已被平台替换记录后的本地记录
            List<RecordUnDoneBean> localRecordUnDoneBeans1 = NoDoneRecordDao.queryNoDoneList(UserSession.getUid(), eduSubjectId);
            // The database is read again so that local rows just deleted are not shown next to
            // their remote replacements.
            if (!ListUtil.isEmpty(localRecordUnDoneBeans1)) {
                unfinishedRecords.addAll(localRecordUnDoneBeans1);
            }
        } else if (!ListUtil.isEmpty(localaRecordUnDoneBeans)) {
            unfinishedRecords.addAll(localaRecordUnDoneBeans);
        }
        // The remaining remote rows are appended after the local rows, then everything is sorted
        // together.
        if (!ListUtil.isEmpty(remoteRecordUnDoneBeans)) {
            unfinishedRecords.addAll(remoteRecordUnDoneBeans);
        }
        // 2 将合并的数据按时间倒序排序
        try {
            // Sorts newest first by comparing the time strings as text, not as parsed dates. A
            // null time throws inside compare, and the catch leaves the list without a guaranteed
            // order.
            Collections.sort(unfinishedRecords, new Comparator<RecordUnDoneBean>() {
                @Override
                public int compare(RecordUnDoneBean lhs, RecordUnDoneBean rhs) {
                    return rhs.getTime().compareTo(lhs.getTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initListeners() {
        adapter.setListener(new AccomplishFragmentAdapter.DetailsClickListener() {
            @Override
            public void onDetailsClick(View view, final int position) {
                // Skips positions that are out of range or hold null, for example after the list
                // has changed under the click.
                if (ListUtil.isIndexValid(unfinishedRecords, position) && unfinishedRecords.get(position) != null) {
                    try {
                        RecordUnDoneBean record = unfinishedRecords.get(position);
                        // A non-numeric cmd throws here, and the catch shows the param_error toast
                        // instead of opening anything.
                        int cmd = Integer.parseInt(unfinishedRecords.get(position).getCmd());
                        String serialID = "";
                        // Rows read only from the database may have no paper bean, and then
                        // serialID stays empty.
                        if (record != null && record.getPaperBean() != null) {
                            serialID = record.getPaperBean().getSerialID() + "";
                        }
                        // Point records open serial practice, with the title passed as the point
                        // name. All other cmds open the record screen with paperViewID, course,
                        // title and subtitle.
                        if (CmdTypes.isPointCmd(cmd)) {
                            String bizCode = unfinishedRecords.get(position).getBizCode();
                            String bizID = unfinishedRecords.get(position).getBizID();
                            String pointID = unfinishedRecords.get(position).getPointID();
                            String pointName = unfinishedRecords.get(position).getTitle();
                            ExamLauncher.startSerialPractice(activity, eduSubjectId, cmd, bizCode, bizID, "", pointName, pointID, serialID, freeExam);
                        } else {
                            ExamLauncher.startRecord(activity, unfinishedRecords.get(position).getCourseID(), eduSubjectId, unfinishedRecords.get(position)
                                    .getPaperViewID(), unfinishedRecords.get(position).getBizID(), unfinishedRecords.get(position).getBizCode(), unfinishedRecords.get(position)
                                    .getTitle(), unfinishedRecords.get(position).getSubtitle(), Integer.parseInt(unfinishedRecords.get(position).getCmd()), true, serialID, freeExam);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil2.showToast(activity, StringResources.param_error);
                    }
                }
            }
        });

        // A pull-refresh resets paging to the first 20 rows in refresh mode before loading, so the
        // merge with local rows runs again.
        recyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //第一页
                pageNum = 1;
                //默认每页20条
                pageSize = 20;
                loadMode = loadModeRefresh;
                showLoading();
                requestVersion();
            }
        });

        recyclerView.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 起始位置接在上一页末尾之后
                pageNum = pageSize + 1;
                pageSize = pageSize + defaultPageSize;
                loadMode = loadModeMore;
                requestVersion();
            }
        });
        // The retry on the inherited errorView resets paging in the same way as a pull-refresh.
        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                //默认每页20条
                pageSize = 20;
                loadMode = loadModeRefresh;
                showLoading();
                requestVersion();
            }
        });
    }

    /**
     * Requires the arguments from newInstance, because getArguments is dereferenced without a null
     * check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        eduSubjectId = args.getString("eduSubjectID", "");
        subjectId = args.getString("subjectID", "");
        freeExam = args.getBoolean("is_free_exam");
        // The cached activity is used for the network check, both launchers and the toast.
        activity = getActivity();
    }

    /**
     * This override is the only caller of loadRecords in this class, so server records are fetched
     * only after the version check reaches UnSubmitQuestionUtils.
     */
    @Override
    public void onFinished() {
        loadRecords();
    }

    /**
     * Does nothing until initLoadingView has created pageState. Otherwise it calls
     * pageState.showLoading, then sets the message text, sets the error state from showFailIcon,
     * and sets the error image with 200.
     */
    public void showMessage(String message, boolean showFailIcon) {
        if (pageState != null && pageState.getContentView() != null) {
            pageState.showLoading();
            pageState.getContentView().setMessage(message);
            pageState.getContentView().setErrorState(showFailIcon);
            pageState.setErrorImage(getActivity(), 200);
        }

    }

    /**
     * Calls pageState.showContent, and is used before each refresh request.
     */
    public void showLoading() {
        if (pageState != null) {
            pageState.showContent();
        }
    }


    /**
     * Only version code 1 goes through UnSubmitQuestionUtils, with this fragment as its callback.
     * Any other code, or a null version, shows only local records.
     */
    public final void openNewExam() {
        if (version != null && 1 == version.getCode()) {
            if (null == unSubmitUtils) {
                unSubmitUtils = new UnSubmitQuestionUtils(this);
            }
            unSubmitUtils.submitUnSubmitted(activity, eduSubjectId);
        } else {
            loadLocalRecords();
        }
    }
}
