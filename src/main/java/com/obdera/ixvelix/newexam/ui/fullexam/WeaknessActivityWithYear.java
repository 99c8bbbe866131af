/*
 * Shows a subject's weak points as chapter lists, which the user picks from a dropdown, and as
 * expandable chapters whose points start practice sessions. afterCreate decides whether server
 * sync is on, either from the intent extra or from an authOnline call. refreshChapterTypes then
 * either submits pending answers first, with onFinished following, or goes straight to
 * loadChapterTypes. loadChapterTypes picks a chapter list and calls loadChapters, which fills the
 * expandable adapter through showChapters. The selected and saved list and chapter IDs are shared
 * across these steps and written back in onStop. pendingReload, set when a point exam starts,
 * makes onResume reload the chapters and reopen the expanded row.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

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
import com.obdera.ixvelix.newexam.adapter.WeaknessChapterAdapter;
import com.obdera.ixvelix.newexam.adapter.WeaknessChapterTypeAdapter;
import com.obdera.ixvelix.newexam.entity.JudgeHasContinueQuestion;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.WeaknessChapterBean;
import com.obdera.ixvelix.newexam.entity.WeaknessChapterTypeBean;

import app.base.widget.NavigationBarView;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import newexam.dao.WeakPointDao;
import ixvelix.navigation.ExamLauncher;
import app.exam.api.QuestionApi;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import skin.util.DisplayUtils;
import app.common.resource.PageStateView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter S is only the element type of request results: each callback casts
 * data.get(0) to WeaknessChapterTypeBean or WeaknessChapterBean, so a result of any other runtime
 * type throws ClassCastException.
 */
public class WeaknessActivityWithYear<S> extends BaseModelFragmentActivity implements UnSubmitQuestionUtils.UnSubmitCallback {

    public Button backButton;
    public LinearLayout rightChooseLayout;
    public TextView rightChooseTitle;
    public ImageView rightChooseArrow;
    public RelativeLayout yearChooseLayout;
    public RecyclerView yearChooseRecycler;
    public RelativeLayout contentLayout2;
    public RecyclerView chapterRecycler;
    public PageStateView statusView;
    /**
     * Created together with chapterAdapter on the first showChapters call and reused for every
     * later chapter list.
     */
    public RecyclerViewExpandableItemManager chapterAdapterManager;
    public WeaknessChapterAdapter chapterAdapter;
    public WeaknessChapterTypeAdapter chapterTypeAdapter;

    /**
     * Replaced by each loadChapterTypes or loadChapters call, so only the latest request is held
     * here.
     */
    public SimpleRequest<S> weakPointRequest;

    /**
     * needSyncToServer comes from the intent and, after authOnline, is set to "1" or "0";
     * chapterListName is filled by matchChapterType and read by the next selectChapterType call.
     */
    public String eduSubjectId, titleName, courseId, chapterListName, needSyncToServer;
    /**
     * Index of the expanded group in chapterAdapter; it starts at 0 and is reused to re-expand and
     * scroll after a reload.
     */
    public int chapterPosition;
    /**
     * 0 means no chapter list has been requested yet; retry and onResume use this to choose
     * between loadChapters and loadChapterTypes.
     */
    public int selectedChapterListId;
    /**
     * Set to 0 whenever no chapter is expanded; onStop saves whatever value it holds.
     */
    public int selectedChapterId;
    /**
     * Restored from WeakPointDao in init and left at 0 when nothing valid was stored.
     */
    public int savedChapterListId;
    public int savedChapterId;
    /**
     * When true, pending answers are submitted before types load, and a point tap checks for an
     * unfinished record before launching.
     */
    public boolean syncEnabled;
    /**
     * Built lazily with this activity as its callback, so onFinished runs once submitUnSubmitted
     * completes.
     */
    public UnSubmitQuestionUtils typeLoader;
    /**
     * Set once a point exam is launched; while true, onResume reloads and showChapters re-expands
     * chapterPosition instead of searching for the saved chapter.
     */
    public boolean pendingReload;
    /**
     * 免费试卷
     */
    public boolean freeExam;

    /**
     * With sync on, unsubmitted answers go to the server first and the types are loaded later from
     * onFinished; with sync off, the types load immediately.
     */
    public final void refreshChapterTypes() {
        if (syncEnabled) {
            if (typeLoader == null) {
                typeLoader = new UnSubmitQuestionUtils(this);
            }
            typeLoader.submitUnSubmitted(context, eduSubjectId);
        } else {
            loadChapterTypes();
        }
    }

    @Override
    public NavigationBarView createPrimaryView() {
        // Null means the base class adds no navigation bar; this layout supplies its own back
        // button.
        return null;
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_weak_ness_with_year);
    }

    @Override
    public void bindViews() {
        backButton = findViewById(ViewIdRes.bar_left_btn);
        rightChooseLayout = findViewById(ViewIdRes.right_choose);
        rightChooseTitle = findViewById(ViewIdRes.right_choose_title);
        rightChooseArrow = findViewById(ViewIdRes.right_choose_arrow);
        yearChooseLayout = findViewById(ViewIdRes.year_choose_rl);
        yearChooseRecycler = findViewById(ViewIdRes.year_choose_recyclerview);
        yearChooseRecycler.setLayoutManager(new DLLinearLayoutManager(this));
        contentLayout2 = findViewById(ViewIdRes.content_rl);
        chapterRecycler = findViewById(ViewIdRes.mRecyclerView);
        chapterRecycler.setLayoutManager(new DLLinearLayoutManager(this));
        // The page-state view's content and loading views both fill contentLayout2, and statusView
        // switches which of its states is visible.
        statusView = new PageStateView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout2.addView(statusView.getContentView().get_view(), layoutParams);
        contentLayout2.addView(statusView.getLoadingView().get_view(), layoutParams);
    }

    @Override
    public void init() {
        // The key "eduSubjectID" must match the casing the launching screen uses, or eduSubjectId
        // stays null.
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        titleName = getIntent().getStringExtra("titleName");
        needSyncToServer = getIntent().getStringExtra("needSyncToServer");
        // 是否免费练习
        freeExam = getIntent().getBooleanExtra("is_free_exam", false);
        // A stored weak point is read as exactly two entries, [chapterListId, chapterId]; any
        // other shape leaves both saved IDs at 0.
        ArrayList<Integer> weakPoints = WeakPointDao.getWeakPoints(eduSubjectId);
        if (!ListUtil.isEmpty(weakPoints) && weakPoints.size() == 2) {
            savedChapterListId = weakPoints.get(0);
            savedChapterId = weakPoints.get(1);
        }
    }

    @Override
    public void loadData() {
        // The listeners are attached here rather than in bindViews because the base lifecycle
        // calls loadData after the views are bound.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeaknessActivityWithYear.this.finish();
            }
        });
        rightChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the year dropdown and swaps the arrow icon to match its open or closed
                // state.
                if (yearChooseLayout.getVisibility() == View.VISIBLE) {
                    yearChooseLayout.setVisibility(View.GONE);
                    rightChooseArrow.setImageResource(DrawableIds.ixvelix_nav_btn_gb);
                } else {
                    yearChooseLayout.setVisibility(View.VISIBLE);
                    rightChooseArrow.setImageResource(DrawableIds.ixvelix_nav_btn_zk);
                }
            }
        });
        // Tapping the dropdown's backdrop only closes it.
        yearChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearChooseLayout.setVisibility(View.GONE);
            }
        });
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resumes at the step that failed: chapters again if a list was already
                // chosen, otherwise the list types.
                if (NetworkUtil.isConnected(context)) {
                    if (selectedChapterListId != 0) {
                        loadChapters(selectedChapterListId);
                    } else {
                        loadChapterTypes();
                    }
                } else {
                    ToastUtil.show(context, StringResources.no_net);
                }
            }
        });
    }

    @Override
    public void afterCreate() {
        // When offline at start, nothing is requested until the user taps retry.
        if (!NetworkUtil.isConnected(this)) {
            showErrorAndHideList(getResources().getString(StringResources.no_net));
            return;
        }
        // authOnline decides sync only when the intent gave no flag and a subject ID exists; a
        // response code of 1 turns sync on, and the result is stored as "1" or "0".
        if (StringUtils.isEmpty(needSyncToServer) && !StringUtils.isEmpty(eduSubjectId)) {
            QuestionApi.getInstance().authOnline(eduSubjectId, new Observer<NewQuestionVersion>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The subscription is handed to the base class through onRequest, as with the
                    // other observers in this class.
                    onRequest(d);
                }

                @Override
                public void onNext(NewQuestionVersion o) {
                    syncEnabled = 1 == o.getCode();
                    needSyncToServer = syncEnabled ? "1" : "0";
                    refreshChapterTypes();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // A failed check falls back to no sync, so the page still loads its types.
                    syncEnabled = false;
                    refreshChapterTypes();
                }
            });
        } else {
            // Reached when the intent gave a flag or the subject ID is empty; a flag other than
            // "1" or "0" starts no load at all.
            if ("1".equals(needSyncToServer)) {
                syncEnabled = true;
                refreshChapterTypes();
            } else if ("0".equals(needSyncToServer)) {
                syncEnabled = false;
                refreshChapterTypes();
            }
        }
    }

    /**
     * Requests the chapter-list types for the subject. An empty result or a non-1 code shows an
     * error and hides the dropdown trigger; an empty type list shows the empty state. Otherwise
     * the saved list is selected if present, else the first type.
     */
    public void loadChapterTypes() {
        if (NetworkUtil.isConnected(context)) {
            // Content is shown before the request so that a previous error or empty state is
            // cleared.
            statusView.showContent();
            weakPointRequest = new SimpleRequest<>(ApiEndpoint.GET_WEAK_POINTS_TYPE, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    if (dataResult.getSuccess()) {
                        List<S> data = dataResult.getData();
                        if (ListUtil.isEmpty(data)) {
                            showErrorAndHideList(getResources().getString(StringResources.server_error));
                        } else {
                            // Only the first element of the result is read; it wraps the code,
                            // message and type list.
                            WeaknessChapterTypeBean weakChapterTypeBean = (WeaknessChapterTypeBean) data.get(0);
                            if (weakChapterTypeBean.getCode() == 1) {
                                List<WeaknessChapterTypeBean.ResultEntity> types = weakChapterTypeBean.getResult();
                                if (ListUtil.isEmpty(types)) {
                                    statusView.showEmpty(getResources().getString(StringResources.no_data));
                                    rightChooseLayout.setVisibility(View.GONE);
                                } else {
                                    rightChooseLayout.setVisibility(View.VISIBLE);
                                    // matchChapterType also stores the matched name in the
                                    // chapterListName field, which the selectChapterType call
                                    // below then reads.
                                    if (matchChapterType(types)) {
                                        // 之前的选择被包含，以之前的选择为准
                                        selectChapterType(chapterListName, savedChapterListId);
                                    } else {
                                        // 之前的不包含，以后台设置的为准
                                        if (types.get(0) != null) {
                                            // These locals shadow the field, so the
                                            // chapterListName field keeps its earlier value on
                                            // this branch.
                                            int chapterListID = types.get(0).getChapterListID();
                                            String chapterListName = types.get(0).getChapterListName();
                                            selectChapterType(chapterListName, chapterListID);
                                        }
                                    }
                                    // The dropdown is rebuilt after the chapters start loading, so
                                    // it always reflects the newest types.
                                    showChapterTypeList(types);
                                }
                            } else {
                                showErrorAndHideList(weakChapterTypeBean.getMsg());
                            }
                        }
                    } else {
                        showErrorAndHideList(getResources().getString(StringResources.server_error));
                    }
                }
            });
            // The parameter map is cleared first so that only the subject ID is sent.
            weakPointRequest.getParams().getMap().clear();
            weakPointRequest.getParams().addParam("eduSubjectID", eduSubjectId);
            weakPointRequest.execute();
        } else {
            showErrorAndHideList(getResources().getString(StringResources.no_net));
        }
    }

    /**
     * 是否满足保存的类型
     */
    public final boolean matchChapterType(List<WeaknessChapterTypeBean.ResultEntity> list) {
        // Returns on the first type whose ID equals savedChapterListId; an empty or null list
        // never matches.
        if (ListUtil.isEmpty(list)) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            WeaknessChapterTypeBean.ResultEntity type = list.get(i);
            // 已保存的类型
            if (type.getChapterListID() == savedChapterListId) {
                chapterListName = type.getChapterListName();
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the dropdown title and then loads that list's chapters.
     */
    public final void selectChapterType(String chapterListName, int chapterListId) {
        rightChooseTitle.setText(chapterListName);
        loadChapters(chapterListId);
    }

    /**
     * Hiding the trigger prevents switching lists while the error state is shown.
     */
    public final void showErrorAndHideList(String msg) {
        rightChooseLayout.setVisibility(View.GONE);
        statusView.showNoNetwork(msg);
    }

    public void loadChapters(int chapterListId) {
        // An ID of 0 is never requested; it is shown as a server error instead.
        if (chapterListId == 0) {
            statusView.showNoNetwork(getResources().getString(StringResources.server_error));
            return;
        }
        // Recorded before the network check, so retry or onResume after an offline failure reloads
        // this same list.
        this.selectedChapterListId = chapterListId;
        if (NetworkUtil.isConnected(context)) {
            statusView.showContent();
            weakPointRequest = new SimpleRequest<>(ApiEndpoint.GET_WEAK_POINTS_CHAPTER, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    if (dataResult.getSuccess()) {
                        List<S> data = dataResult.getData();
                        if (ListUtil.isEmpty(data)) {
                            statusView.showNoNetwork(getResources().getString(StringResources.server_error));
                        } else {
                            WeaknessChapterBean weaknessChapterBean = (WeaknessChapterBean) data.get(0);
                            // Only code 1 carries chapters; any other code shows the server's
                            // message in the error state.
                            if (weaknessChapterBean.getCode() == 1) {
                                List<WeaknessChapterBean.ResultEntity> chapters = weaknessChapterBean.getResult();
                                if (ListUtil.isEmpty(chapters)) {
                                    statusView.showEmpty(getResources().getString(StringResources.no_data));
                                } else {
                                    statusView.hideLoading();
                                    // The course ID arrives with the chapters and is needed later
                                    // by reportPointClick to launch an exam.
                                    courseId = weaknessChapterBean.getCourseID();
                                    showChapters(chapters);
                                }
                            } else {
                                statusView.showNoNetwork(weaknessChapterBean.getMsg());
                            }
                        }
                    } else {
                        statusView.showNoNetwork(getResources().getString(StringResources.server_error));
                    }
                }
            });
            weakPointRequest.getParams().getMap().clear();
            weakPointRequest.getParams().addParam("eduSubjectID", eduSubjectId);
            // The list ID is sent as text, e.g. 12 becomes "12".
            weakPointRequest.getParams().addParam("chapterListId", "" + chapterListId);
            weakPointRequest.execute();
        } else {
            statusView.showNoNetwork(getResources().getString(StringResources.no_net));
        }
    }

    public final void showChapterTypeList(List<WeaknessChapterTypeBean.ResultEntity> chapterType) {
        // The adapter is built with the given types on every call, and its click listener is
        // registered each time.
        chapterTypeAdapter = new WeaknessChapterTypeAdapter(this, chapterType);
        yearChooseRecycler.setAdapter(chapterTypeAdapter);
        chapterTypeAdapter.setListener(new WeaknessChapterTypeAdapter.TypeClickListener() {
            @Override
            public void onTypeClick(String chapterListName, int chapterListId) {
                yearChooseLayout.setVisibility(View.GONE);
                // Choosing the list that is already selected only closes the dropdown.
                if (chapterListId == selectedChapterListId) {
                    return;
                }
                // The expanded row belongs to the previous list, so it is not reopened.
                pendingReload = false;
                selectChapterType(chapterListName, chapterListId);
            }
        });
    }

    public final void showChapters(List<WeaknessChapterBean.ResultEntity> chapters) {
        // Only the first chapter load builds the adapter and the expandable manager and registers
        // their listeners; later loads just replace the data.
        if (chapterAdapter == null) {
            chapterAdapterManager = new RecyclerViewExpandableItemManager(null);
            chapterAdapter = new WeaknessChapterAdapter(context);
            chapterRecycler.setAdapter(chapterAdapterManager.createWrappedAdapter(chapterAdapter));
            // 更新动画关闭
            ((SimpleItemAnimator) chapterRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            chapterAdapterManager.attachRecyclerView(chapterRecycler);
            chapterAdapterManager.setOnGroupExpandListener(new RecyclerViewExpandableItemManager.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int percentage, boolean exhausted, Object payload) {
                }
            });
            chapterAdapter.setListener(new WeaknessChapterAdapter.ChapterClickListener() {
                @Override
                public void onChapterClick(WeaknessChapterBean.ResultEntity chapter, final int position) {
                    // Tapping an open chapter closes it and clears selectedChapterId, so onStop
                    // would save 0 as the chapter.
                    if (chapterAdapterManager.isGroupExpanded(position)) {
                        chapterAdapterManager.collapseGroup(position);
                        selectedChapterId = 0;
                    } else {
                        selectedChapterId = chapter.getChapterID();
                        // The index check covers a chapterPosition left over from a longer earlier
                        // list, which may no longer exist.
                        if (chapterPosition != position && ListUtil.isValidIndex(chapterAdapter.getChapters(), chapterPosition)) {
                            // 保证只打开一行
                            chapterAdapterManager.collapseGroup(chapterPosition);
                        }
                        chapterPosition = position;
                        chapterAdapterManager.expandGroup(position);
                        // 滚动条滚动
                        chapterRecycler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                chapterRecycler.smoothScrollBy(0, (DisplayUtils.dp2px(context, 45.0) * position) - chapterRecycler.computeVerticalScrollOffset());
                            }
                        }, 240);
                    }
                }

                @Override
                public void onPointClick(final WeaknessChapterBean.ResultEntity.PointListEntity point, int position) {
                    // With sync on, an offline tap only shows a toast; otherwise checkTempRecord
                    // looks for an unfinished attempt. If one with a serial ID exists, the
                    // continue dialog decides, and any other result, including an error, calls
                    // startPointExam directly.
                    if (syncEnabled) {
                        if (!NetworkUtil.isConnected(context)) {
                            ToastUtil.show(context, StringResources.no_net);
                            return;
                        }
                        // Appending "" turns the ID into a string, and a null name becomes the
                        // text "null".
                        final String pointId = point.getChapterPointID() + "";
                        final String pointName = point.getPointName() + "";
                        // Type 19 is used for this lookup and for every launch below, so the
                        // record check and the exam use the same type.
                        final String typeCode = NewExamDoQuesUtils.codeForType(19);
                        QuestionApi.getInstance().checkTempRecord(eduSubjectId, pointId, typeCode, new Observer<JudgeHasContinueQuestion>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                onRequest(d);
                            }

                            @Override
                            public void onNext(JudgeHasContinueQuestion judgeHasContinueQuestion) {
                                if (judgeHasContinueQuestion.getIsTemp() == 1 && !StringUtils.isEmpty(judgeHasContinueQuestion.getSerialID())) {
                                    NewExamDoQuesUtils.showContinueDialog(context, eduSubjectId, typeCode, "", pointId, pointName,
                                            judgeHasContinueQuestion.getSerialID(), 19, freeExam, new NewExamDoQuesUtils.ContinueCallback() {
                                                @Override
                                                public void onAction() {
                                                    reportPointClick(point);
                                                }
                                            });
                                } else {
                                    startPointExam(point);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                startPointExam(point);
                            }
                        });
                    } else {
                        startPointExam(point);
                    }
                }
            });
        }
        // The data is replaced first so that the expand and scroll calls below act on the new
        // groups.
        chapterAdapter.setChapters(chapters);
        if (pendingReload) {
            // 刷新后回到页面，保留展开位置
            chapterAdapterManager.expandGroup(chapterPosition);
            // smoothScrollBy is relative to the current offset, so that offset is subtracted. For
            // example, chapterPosition 2 targets 90dp.
            chapterRecycler.smoothScrollBy(0, (DisplayUtils.dp2px(context, 45.0) * chapterPosition) - chapterRecycler.computeVerticalScrollOffset());
        } else if (findChapterPosition(chapters)) {
            // 找到了之前标记的位置
            chapterAdapterManager.expandGroup(chapterPosition);
            // Scrolls to chapterPosition × 45dp, e.g. 135dp for chapter 3.
            chapterRecycler.smoothScrollBy(0, DisplayUtils.dp2px(context, 45.0) * chapterPosition);
        } else {
            // 没找到位置，重置
            chapterAdapterManager.collapseAll();
            // Nothing matched the saved chapter, so no chapter is recorded as selected.
            selectedChapterId = 0;
        }
    }

    public final void startPointExam(WeaknessChapterBean.ResultEntity.PointListEntity point) {
        // The exam is only opened through reportPointClick, which resumeUndoneExam calls back.
        NewExamDoQuesUtils.resumeUndoneExam(context, eduSubjectId, point.getChapterPointID() + "", 19, freeExam, () -> reportPointClick(point));
    }

    public final void reportPointClick(WeaknessChapterBean.ResultEntity.PointListEntity point) {
        // Opens the point exam with the course ID from the last chapter load; pendingReload then
        // makes the next onResume refresh the list.
        ExamLauncher.startChapterPoint(context, courseId, eduSubjectId, point.getChapterPointID() + "",
                point.getPointName(), 19, freeExam);
        // 如果刷新，回到界面的时候要自动刷新
        pendingReload = true;
    }

    /**
     * 寻找上次选择的章节
     */
    public final boolean findChapterPosition(List<WeaknessChapterBean.ResultEntity> chapters) {
        // Takes the first chapter whose ID equals savedChapterId and skips null entries; on a
        // match it also restores chapterPosition and selectedChapterId.
        if (!ListUtil.isEmpty(chapters)) {
            for (int i = 0; i < chapters.size(); i++) {
                WeaknessChapterBean.ResultEntity chapter = chapters.get(i);
                if (chapter != null && chapter.getChapterID() == savedChapterId) {
                    chapterPosition = i;
                    selectedChapterId = savedChapterId;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onFinished() {
        // 始终是从后台取最新类型
        loadChapterTypes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingReload is cleared only when another chapter list is chosen, so every resume after
        // a launch reloads the chapters.
        if (pendingReload) {
            if (selectedChapterListId != 0) {
                // 如果刷新，回到界面的时候要自动刷新
                loadChapters(selectedChapterListId);
            } else {
                loadChapterTypes();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pair is saved only when a list was actually requested and either ID differs from what
        // init restored; for example, list 5 with chapter 0 is saved over a stored pair 5 and 7.
        if (!StringUtils.isEmpty(eduSubjectId) && selectedChapterListId != 0) {
            // 出现任何一个不同的情况时保存
            if (selectedChapterListId != savedChapterListId || selectedChapterId != savedChapterId) {
                WeakPointDao.saveWeakPoint(eduSubjectId, selectedChapterListId, selectedChapterId);
            }
        }
    }
}
