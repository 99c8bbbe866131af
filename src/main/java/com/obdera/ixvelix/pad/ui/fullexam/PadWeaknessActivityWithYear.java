/*
 * Shows one subject's chapters and their points as expandable groups, with a drop-down to switch
 * between chapter lists, and starts practice for a tapped point. init reads the intent extras and
 * the stored list and chapter pair from WeakPointDao. afterCreate settles the sync mode, and
 * loadWithSync may first submit pending answers before loadChapterTypes runs. loadChapterTypes
 * picks a list and passes it through setTitleAndLoad to loadChapters and then bindChapterList.
 * Starting practice sets pendingRefresh, so onResume reloads the current list and reopens the last
 * group. onStop stores the shown list and open chapter when they differ from the stored pair.
 */
package com.obdera.ixvelix.pad.ui.fullexam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.WeaknessChapterTypeAdapter;
import com.obdera.ixvelix.newexam.entity.JudgeHasContinueQuestion;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.WeaknessChapterBean;
import com.obdera.ixvelix.newexam.entity.WeaknessChapterTypeBean;
import com.obdera.ixvelix.pad.adapter.PadWeaknessChapterAdapter;

import app.base.widget.NavigationBarView;
import app.common.resource.PageStateView;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.api.QuestionApi;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import ixvelix.navigation.ExamLauncher;
import newexam.dao.WeakPointDao;
import skin.util.DisplayUtils;

import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 薄弱环节的页面
 */
@SuppressWarnings("unchecked")
public class PadWeaknessActivityWithYear<S> extends BaseModelFragmentActivity implements UnSubmitQuestionUtils.UnSubmitCallback {
    // 学科ID
    public String eduSubjectId;
    //titleName
    public String titleName;
    //last choose
    public int savedChapterListId;
    /**
     * Second value of the stored pair read in init, matched by findChapterIndex; stays 0 when
     * nothing usable is stored.
     */
    public int savedChapterId;
    /**
     * Set by loadChapters before its network check; 0 means no list has been requested yet, which
     * makes retry and onResume fall back to loadChapterTypes.
     */
    public int currentChapterListId;
    public boolean isFreeExam;
    /**
     * Chapter ID of the open group, or 0 when none is open; this is the value onStop stores.
     */
    public int selectedChapterId;
    /**
     * Position of the last expanded group, used to collapse it when another opens and to reopen it
     * after practice.
     */
    public int chapterIndex;
    /**
     * Set by startPointPractice; onResume reloads while it is set, and bindChapterList clears it
     * after reopening chapterIndex.
     */
    public boolean pendingRefresh;
    // 判断是否同步
    public String syncFlag;
    public boolean syncEnabled;
    /**
     * Created on first use in loadWithSync with this activity as its callback, so onFinished fires
     * when it is done.
     */
    public UnSubmitQuestionUtils syncHelper;
    /**
     * Filled by matchChapterList with the name of the stored list when that list is still offered.
     */
    public String chapterListName;
    /**
     * Taken from each chapter response and passed to ExamLauncher when practice starts.
     */
    public String courseId;

    public PadWeaknessChapterAdapter chapterAdapter;
    public RecyclerViewExpandableItemManager expandableAdapter;
    public RecyclerView contentRecyclerView;
    public RecyclerView yearChooseRecyclerView;
    public WeaknessChapterTypeAdapter chapterTypeAdapter;

    public Button barLeftButton;
    public TextView rightChooseTitle;
    public ImageView rightChooseArrow;
    public LinearLayout rightChooseLayout;
    public RelativeLayout yearChooseRl;
    public RelativeLayout contentRl;
    public PageStateView stateLayout;
    /**
     * Replaced by every list or chapter request, so it always holds the latest one.
     */
    public SimpleRequest<S> weakPointRequest;


    @Override
    public void bindViews() {

        barLeftButton = findViewById(ViewIdRes.bar_left_btn);
        rightChooseLayout = findViewById(ViewIdRes.right_choose);
        rightChooseTitle = findViewById(ViewIdRes.right_choose_title);
        rightChooseArrow = findViewById(ViewIdRes.right_choose_arrow);
        yearChooseRl = findViewById(ViewIdRes.year_choose_rl);
        yearChooseRecyclerView = findViewById(ViewIdRes.year_choose_recyclerview);
        yearChooseRecyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        contentRl = findViewById(ViewIdRes.content_rl);
        contentRecyclerView = findViewById(ViewIdRes.mRecyclerView);
        contentRecyclerView.setLayoutManager(new DLLinearLayoutManager(this));

        // The page-state view is built in code rather than found in the layout, and its two views
        // are added below.
        stateLayout = new PageStateView(context);

        ViewGroup.LayoutParams paramsMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Content and loading views both fill contentRl, so the state view can switch between them
        // over the list area.
        contentRl.addView(stateLayout.getContentView().get_view(), paramsMatch);
        contentRl.addView(stateLayout.getLoadingView().get_view(), paramsMatch);
    }


    @Override
    public void init() {
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        titleName = getIntent().getStringExtra("titleName");
        syncFlag = getIntent().getStringExtra("needSyncToServer");
        isFreeExam = getIntent().getBooleanExtra("is_free_exam", false);

        // The stored pair is used only when it has exactly two entries; otherwise both saved IDs
        // stay 0 and the first list offered is shown.
        ArrayList<Integer> weaknessPoints = WeakPointDao.getWeakPoints(eduSubjectId);
        if (!ListUtil.isEmpty(weaknessPoints) && weaknessPoints.size() == 2) {
            savedChapterListId = weaknessPoints.get(0);
            savedChapterId = weaknessPoints.get(1);
        }
    }


    @Override
    public NavigationBarView createPrimaryView() {
        // No navigation bar view is supplied; the back action comes from bar_left_btn found in
        // bindViews.
        return null;
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.ixvelix_pad_activity_weak_ness_with_year);
    }

    @Override
    public void loadData() {
        barLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Toggles the list drop-down and swaps the arrow icon to match its new state.
        rightChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearChooseRl.getVisibility() == View.VISIBLE) {
                    yearChooseRl.setVisibility(View.GONE);
                    rightChooseArrow.setImageResource(DrawableIds.ixvelix_nav_btn_gb);
                } else {
                    yearChooseRl.setVisibility(View.VISIBLE);
                    rightChooseArrow.setImageResource(DrawableIds.ixvelix_nav_btn_zk);
                }
            }
        });

        // Tapping the drop-down's backdrop closes it.
        yearChooseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearChooseRl.setVisibility(View.GONE);
            }
        });

        stateLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads whichever level last failed: the chapters of the current list if
                // one was requested, otherwise the lists.
                if (!NetworkUtil.isConnected(context)) {
                    ToastUtil2.show(context, StringResources.no_net);
                    return;
                }
                if (currentChapterListId != 0) {
                    loadChapters(currentChapterListId);
                } else {
                    loadChapterTypes();
                }
            }
        });

    }

    @Override
    public void afterCreate() {
        if (NetworkUtil.isConnected(this)) {
            // A missing flag with a known subject asks the server; with a non-empty flag only "1"
            // and "0" lead to a load.
            if (StringUtils.isEmpty(syncFlag) && !StringUtils.isEmpty(eduSubjectId)) {
                QuestionApi.getInstance().authOnline(eduSubjectId, new Observer<NewQuestionVersion>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequest(d);
                    }

                    @Override
                    public void onNext(NewQuestionVersion newQuestionVersion) {
                        // A response code of 1 turns sync on; the flag is updated too, so it
                        // matches the server's answer.
                        syncEnabled = 1 == newQuestionVersion.getCode();
                        syncFlag = syncEnabled ? "1" : "0";
                        loadWithSync();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check is treated as sync off, so the page still loads its
                        // lists.
                        e.printStackTrace();
                        syncEnabled = false;
                        loadWithSync();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else if ("1".equals(syncFlag)) {
                syncEnabled = true;
                loadWithSync();
            } else if ("0".equals(syncFlag)) {
                syncEnabled = false;
                loadWithSync();
            }
        } else {
            showMessageAndHide(getResources().getString(StringResources.no_net));
        }
    }

    /**
     * With sync on, pending answers are submitted first, and the lists load only when the helper
     * calls onFinished; with sync off they load at once.
     */
    public final void loadWithSync() {
        if (syncEnabled) {
            if (syncHelper == null) {
                syncHelper = new UnSubmitQuestionUtils(this);
            }
            syncHelper.submitUnSubmitted(context, eduSubjectId);
        } else {
            loadChapterTypes();
        }
    }

    /**
     * Callback from UnSubmitQuestionUtils after its submission; it starts the same list load as
     * the non-sync path.
     */
    @Override
    public void onFinished() {
        loadChapterTypes();
    }

    public void loadChapterTypes() {
        if (NetworkUtil.isConnected(context)) {
            // The content view is shown before the request, replacing any earlier error or empty
            // state.
            stateLayout.showContent();
            weakPointRequest = new SimpleRequest<S>(ApiEndpoint.GET_WEAK_POINTS_TYPE, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> result) {
                    if (!result.getSuccess()) {
                        showMessageAndHide(getResources().getString(StringResources.server_error));
                        return;
                    }
                    List<S> data = result.getData();
                    if (ListUtil.isEmpty(data)) {
                        showMessageAndHide(getResources().getString(StringResources.server_error));
                        return;
                    }
                    // Only the first element of the data is read, cast to the list bean; a code
                    // other than 1 shows the server's message.
                    WeaknessChapterTypeBean chapterBean = (WeaknessChapterTypeBean) data.get(0);
                    if (chapterBean.getCode() != 1) {
                        showMessageAndHide(chapterBean.getMsg());
                        return;
                    }
                    List<WeaknessChapterTypeBean.ResultEntity> resultEntities = chapterBean.getResult();
                    if (ListUtil.isEmpty(resultEntities)) {
                        // With no lists, the selector is hidden along with showing the empty
                        // state.
                        stateLayout.showEmpty(getResources().getString(StringResources.no_data));
                        rightChooseLayout.setVisibility(View.GONE);
                        return;
                    }
                    rightChooseLayout.setVisibility(View.VISIBLE);
                    // The stored list is preferred; if it is absent, the first entry is used. If
                    // that entry is null, no chapter request starts, but the drop-down is still
                    // filled.
                    boolean matched = matchChapterList(resultEntities);
                    if (matched) {
                        setTitleAndLoad(chapterListName, savedChapterListId);
                    } else {
                        if (resultEntities.get(0) != null) {
                            int chapterListId = resultEntities.get(0).getChapterListID();
                            String chapterListName = resultEntities.get(0).getChapterListName();
                            setTitleAndLoad(chapterListName, chapterListId);
                        }
                    }
                    // Runs after the title is set and the chapter request has started. The adapter
                    // and its listener are created again for each loaded list.
                    populateChapterTypes(resultEntities);
                }
            });
            // Only eduSubjectID is sent for the list request.
            weakPointRequest.getParams().getMap().clear();
            weakPointRequest.getParams().addParam("eduSubjectID", eduSubjectId);
            weakPointRequest.start();
        } else {
            String string = getResources().getString(StringResources.no_net);
            showMessageAndHide(string);
        }
    }

    /**
     * Called for each loaded set of lists. If an adapter exists, it is dropped and the method
     * calls itself once, so a new adapter with the new data is bound.
     */
    public final void populateChapterTypes(List<WeaknessChapterTypeBean.ResultEntity> data) {
        if (chapterTypeAdapter == null) {
            chapterTypeAdapter = new WeaknessChapterTypeAdapter(this, data);
            yearChooseRecyclerView.setAdapter(chapterTypeAdapter);
            chapterTypeAdapter.setListener(new WeaknessChapterTypeAdapter.TypeClickListener() {
                @Override
                public void onTypeClick(String chapterListName, int chapterListID) {
                    yearChooseRl.setVisibility(View.GONE);
                    // Picking the list already shown only closes the drop-down, without reloading.
                    if (chapterListID == currentChapterListId) {
                        return;
                    }
                    setTitleAndLoad(chapterListName, chapterListID);
                }
            });
        } else {
            chapterTypeAdapter = null;
            populateChapterTypes(data);
        }
    }

    /**
     * Used for any failure at list level, not only a lost connection; hiding the selector keeps a
     * failed page from offering list choices.
     */
    public final void showMessageAndHide(String noNet) {
        rightChooseLayout.setVisibility(View.GONE);
        stateLayout.showNoNetwork(noNet);
    }

    /**
     * 请求当前科目下的章节
     */
    public void loadChapters(final int chapterListId) {
        // A list ID of 0 is treated as a server error and leaves currentChapterListId unchanged.
        if (chapterListId == 0) {
            stateLayout.showNoNetwork(getResources().getString(StringResources.server_error));
            return;
        }
        // Recorded before the connection check, so retry and onResume target this list even if the
        // request below never runs.
        currentChapterListId = chapterListId;
        if (NetworkUtil.isConnected(context)) {
            stateLayout.showContent();
            weakPointRequest = new SimpleRequest<S>(ApiEndpoint.GET_WEAK_POINTS_CHAPTER, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> result) {
                    if (!result.getSuccess()) {
                        stateLayout.showNoNetwork(getResources().getString(StringResources.server_error));
                        return;
                    }
                    List<S> data = result.getData();
                    if (ListUtil.isEmpty(data)) {
                        stateLayout.showNoNetwork(getResources().getString(StringResources.server_error));
                        return;
                    }
                    WeaknessChapterBean chapterBean = (WeaknessChapterBean) data.get(0);
                    if (chapterBean.getCode() != 1) {
                        stateLayout.showNoNetwork(chapterBean.getMsg());
                        return;
                    }
                    List<WeaknessChapterBean.ResultEntity> resultEntities = chapterBean.getResult();
                    if (ListUtil.isEmpty(resultEntities)) {
                        stateLayout.showEmpty(getResources().getString(StringResources.no_data));
                        return;
                    }
                    // The loading view is hidden only on success; courseId is kept for the later
                    // launch of practice.
                    stateLayout.hideLoading();
                    courseId = chapterBean.getCourseID();
                    bindChapterList(resultEntities);
                }
            });
            weakPointRequest.getParams().getMap().clear();
            weakPointRequest.getParams().addParam("eduSubjectID", eduSubjectId);
            weakPointRequest.getParams().addParam("chapterListId", "" + chapterListId);
            weakPointRequest.start();
        } else {
            stateLayout.showNoNetwork(getResources().getString(StringResources.no_net));
        }
    }

    public final void checkPointAndStart(final WeaknessChapterBean.ResultEntity.PointListEntity v) {
        // Checks for an unfinished local attempt at this point with type code 19, the code used by
        // every launch path here. startPointPractice runs as the callback that resumeUndoneExam
        // receives.
        NewExamDoQuesUtils.resumeUndoneExam(context, eduSubjectId, "" + v.getChapterPointID(), 19, isFreeExam, () -> startPointPractice(v));
    }


    public final void bindChapterList(List<WeaknessChapterBean.ResultEntity> data) {
        // The expandable manager, adapter and click handlers are built only on the first call;
        // later calls only replace the data at the end.
        if (chapterAdapter == null) {
            expandableAdapter = new RecyclerViewExpandableItemManager(null);
            chapterAdapter = new PadWeaknessChapterAdapter(context);
            contentRecyclerView.setAdapter(expandableAdapter.createWrappedAdapter(chapterAdapter));
            ((SimpleItemAnimator)contentRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            expandableAdapter.attachRecyclerView(contentRecyclerView);
            expandableAdapter.setOnGroupExpandListener(new RecyclerViewExpandableItemManager.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int i, boolean b, Object payload) {

                }
            });
            chapterAdapter.setOnItemClickListener(new PadWeaknessChapterAdapter.WeaknessClickListener() {

                @Override
                public void onGroupClick(WeaknessChapterBean.ResultEntity group, int groupPosition, View v) {
                    // Tapping an open group closes it and clears the selection.
                    if (expandableAdapter.isGroupExpanded(groupPosition)) {
                        expandableAdapter.collapseGroup(groupPosition);
                        selectedChapterId = 0;
                    } else {
                        selectedChapterId = group.getChapterID();
                        // Only one group stays open: the previous one is collapsed if its index is
                        // still within the current chapters.
                        if (chapterIndex != groupPosition && ListUtil.isInRange(chapterAdapter.getChapters(), chapterIndex)) {
                            expandableAdapter.collapseGroup(chapterIndex);
                        }
                        chapterIndex = groupPosition;
                        expandableAdapter.expandGroup(chapterIndex);
                        // After 240 ms the list scrolls so the group sits at the top, on the basis
                        // of 58 dp rows. For example, if 58 dp is 174 px, group 2 targets 348 px,
                        // and a current offset of 100 scrolls by 248.
                        contentRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                contentRecyclerView.smoothScrollBy(0, (DisplayUtils.dp2px(context, 58.0d) * groupPosition) - contentRecyclerView.computeVerticalScrollOffset());
                            }
                        }, 240);
                    }
                }

                @Override
                public void onChildClick(WeaknessChapterBean.ResultEntity.PointListEntity pointListEntity, int groupPosition, View v) {
                    // With sync on, the server is asked about a temporary record first. isTemp 1
                    // with a serial ID opens the continue dialog; any other answer, or an error,
                    // falls back to the local check.
                    if (syncEnabled) {
                        if (!NetworkUtil.isConnected(context)) {
                            ToastUtil2.show(context, StringResources.no_net);
                            return;
                        }
                        final String chapterPointId = "" + pointListEntity.getChapterPointID();
                        final String chapterName = "" + pointListEntity.getPointName();
                        // The paper type code sent to the server is derived from the same type 19
                        // used for launching.
                        final String paperTypeCode = NewExamDoQuesUtils.codeForType(19);
                        QuestionApi.getInstance().checkTempRecord(eduSubjectId, chapterPointId, paperTypeCode, new Observer<JudgeHasContinueQuestion>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                onRequest(d);
                            }

                            @Override
                            public void onNext(final JudgeHasContinueQuestion judgeHasContinueQuestion) {
                                if (judgeHasContinueQuestion.getIsTemp() == 1 && !StringUtils.isEmpty(judgeHasContinueQuestion.getSerialID())) {
                                    NewExamDoQuesUtils.showContinueDialog(context, eduSubjectId, paperTypeCode, "", chapterPointId, chapterName, judgeHasContinueQuestion.getSerialID(), 19, isFreeExam, new NewExamDoQuesUtils.ContinueCallback() {
                                        @Override
                                        public void onAction() {
                                            startPointPractice(pointListEntity);
                                        }
                                    });
                                } else {
                                    checkPointAndStart(pointListEntity);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                checkPointAndStart(pointListEntity);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        checkPointAndStart(pointListEntity);
                    }
                }

            });
        }
        // New data always replaces the old before the expand state is restored.
        chapterAdapter.setChapters(data);
        // After returning from practice, the group at chapterIndex reopens at its old position,
        // without matching the stored chapter ID.
        if (pendingRefresh) {
            pendingRefresh = false;
            expandableAdapter.expandGroup(chapterIndex);
            contentRecyclerView.smoothScrollBy(0, (DisplayUtils.dp2px(context, 58.0d) * chapterIndex) - contentRecyclerView.computeVerticalScrollOffset());
        } else {
            // Otherwise the stored chapter is opened if it is in this list; if not, all groups
            // close and the selection is cleared.
            if (findChapterIndex(data)) {
                expandableAdapter.expandGroup(chapterIndex);
                contentRecyclerView.smoothScrollBy(0, (DisplayUtils.dp2px(context, 58.0d) * chapterIndex) - contentRecyclerView.computeVerticalScrollOffset());
            } else {
                expandableAdapter.collapseAll();
                selectedChapterId = 0;
            }
        }
    }

    public final void startPointPractice(final WeaknessChapterBean.ResultEntity.PointListEntity v) {
        ExamLauncher.startChapterPoint(context, courseId, eduSubjectId, "" + v.getChapterPointID(), v.getPointName(), 19, isFreeExam);
        // Flags the page to reload when it resumes after the practice screen.
        pendingRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so the initial load stays with afterCreate.
        if (pendingRefresh) {
            if (currentChapterListId != 0) {
                loadChapters(currentChapterListId);
            } else {
                loadChapterTypes();
            }
        }
    }

    /**
     * The drop-down title is set before the request, so it shows the chosen list even if loading
     * fails.
     */
    public final void setTitleAndLoad(String chapterListName, int chapterListId) {
        rightChooseTitle.setText(chapterListName);
        loadChapters(chapterListId);
    }

    /**
     * Returns at the first chapter whose ID equals savedChapterId, setting both chapterIndex and
     * selectedChapterId; null entries are skipped. For example, with chapters 5, 9, 12 and saved
     * ID 9, chapterIndex becomes 1.
     */
    public final boolean findChapterIndex(List<WeaknessChapterBean.ResultEntity> data) {
        if (ListUtil.isEmpty(data)) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            WeaknessChapterBean.ResultEntity entity = data.get(i);
            if (entity == null) {
                continue;
            }
            if (entity.getChapterID() == savedChapterId) {
                this.chapterIndex = i;
                this.selectedChapterId = savedChapterId;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a list whose ID equals savedChapterListId matches, and its name is stored in
     * chapterListName; with nothing stored, the saved ID is 0.
     */
    public final boolean matchChapterList(List<WeaknessChapterTypeBean.ResultEntity> data) {
        if (ListUtil.isEmpty(data)) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            WeaknessChapterTypeBean.ResultEntity entity = data.get(i);
            if (entity == null) {
                continue;
            }
            if (entity.getChapterListID() == savedChapterListId) {
                chapterListName = entity.getChapterListName();
                return true;
            }
        }
        return false;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Writes only once a list has been requested and when the list or open chapter differs
        // from what init read; with no group open, a chapter ID of 0 is stored.
        if (!StringUtils.isEmpty(eduSubjectId) && currentChapterListId != 0 &&
                (currentChapterListId != savedChapterListId || selectedChapterId != savedChapterId)) {
            WeakPointDao.saveWeakPoint(eduSubjectId, currentChapterListId, selectedChapterId);
        }
    }
}
