/*
 * Runs a two-tab screen: wrong questions in the first tab and favourite knowledge points in the
 * second, each shown by its own fragment inside a view pager. When the title marks it as the error
 * screen, a header button toggles a delete mode that locks tab switching and collects the user's
 * picks into chosenErrors or chosenPoints; confirming and accepting a dialog sends them to
 * QuestionApi, and a successful reply leaves delete mode and refreshes the tabs. On each resume,
 * the new-version error screen first deletes on the server any error IDs stored locally by
 * ExamDao, and then runs the same refresh path. Fragments and event-bus subscribers report
 * selection changes and the error count back through the public setters, and the needRefresh flag
 * holds a pending refresh until it is handled.
 */
package com.obdera.ixvelix.newexam.ui.topfunction;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baselib.view.NoScrollViewPager;
import com.obdera.ixvelix.newexam.adapter.ErrAndFavViewPagerAdapter;
import com.obdera.ixvelix.newexam.entity.ErroesOfPointsBean;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean;
import com.obdera.ixvelix.newexam.entity.NewErrorExamBean;
import com.obdera.ixvelix.newexam.entity.NewExamDeleteTopicResultBean;
import com.obdera.ixvelix.newexam.fragment.ErrorTopicFragment;
import com.obdera.ixvelix.newexam.fragment.FavTopicFragment;
import com.google.android.material.tabs.TabLayout;

import app.common.resource.LoadingDialogUtil;
import app.ui.common.widget.TitleBarView;
import app.user.UserSession;
import app.util.GsonHelper;
import h.f.b0.f.log.Logger;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import exam.db.ExamDao;
import app.exam.api.QuestionApi;
import ixvelix.navigation.ExamLauncher;
import app.tiku.stats.EventTracker;
import app.base.exam.common.res.ErrorCodeUtil;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;
import app.ui.dialog4.ExitDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrAndFavActivity<S> extends BaseModelFragmentActivity {

    /**
     * Created in init; both fragments are passed into fragments, and the tab listeners and delete
     * logic call them directly.
     */
    public ErrorTopicFragment errorFragment;
    public FavTopicFragment favFragment;
    /**
     * The order matters: index 0 is the error fragment and index 1 the favourites fragment, which
     * is the mapping onPageSelected relies on.
     */
    public ArrayList<Fragment> fragments;

    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public TextView quitTv, confirmTv;
    public ExitDialog deleteDialog;
    public LinearLayout deleteLay, allDeleteLay;
    public Group exerciseAllErrorGroup;
    public TextView exerciseAllErrorText;
    public ImageView allDeleteIv;

    public String sourceId;
    public String paperId;
    public String title;
    public int topicType;
    public boolean isFreeExam;

    /**
     * True only when the activity title equals the error-screen title string; it gates the delete
     * button and the "practise all errors" feature.
     */
    public boolean isEditMode = false;
    public boolean isNewVersion;
    /**
     * Current state of delete mode; setDeleteMode takes this value and flips it, so passing true
     * exits the mode and passing false enters it.
     */
    public boolean isDeleteMode = false;
    /**
     * Only setErrorSelection, setPointSelection and resetSelection change this flag; the
     * select-all click sends its inverse to the active fragment.
     */
    public boolean isAllChosen = false;
    /**
     * Set by the refresh event or after a successful server cleanup, and cleared by
     * refreshAfterDelete before it acts, so each request refreshes at most once.
     */
    public boolean needRefresh = false;
    public boolean isErrorTab = true;
    public int currentTab = 0;//0代表错题 1代表收藏 默认为0

    /**
     * Points picked on the favourites tab; each entry adds its pcount to the total shown on the
     * confirm button.
     */
    public List<ErroesOfPointsBean.ListBean.PointListBean> chosenPoints = new ArrayList<>();
    public List<ErrorsAndFavBean.ListBean> chosenErrors = new ArrayList<>();
    /**
     * Number of wrong questions reported through refreshErrorNum; it fills the "practise all
     * errors" label and is passed to the launcher.
     */
    public int errorNum;

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.newexam_activity_err_and_fav);
    }

    @Override
    public void init() {
        // Reads the launch extras; every fragment is built from these values, so they must be read
        // before newInstance is called.
        fragments = new ArrayList<>();
        Intent intent = getIntent();
        sourceId = intent.getStringExtra("eduSubjectID");
        paperId = intent.getStringExtra("bizCode");
        topicType = intent.getIntExtra("topicType", 0);
        title = intent.getStringExtra("titleName");
        isFreeExam = intent.getBooleanExtra("is_free_exam", false);
        isNewVersion = intent.getBooleanExtra("is_new_version", false);

        errorFragment = ErrorTopicFragment.newInstance(sourceId, paperId, topicType, isNewVersion, isFreeExam);
        favFragment = FavTopicFragment.newInstance(sourceId, topicType, isFreeExam);

        fragments.add(errorFragment);
        fragments.add(favFragment);
    }

    @Override
    public void bindViews() {
        // Fills the header and pager, and decides isEditMode by comparing the title with the
        // error-screen title string; loadData reads isEditMode, so it depends on this method
        // running first.
        headerView.getTitle_text().setText(title);
        ((TitleBarView) headerView).setDividerVisible(true);

        tabLayout = findViewById(ViewIdRes.err_and_fav_tablayout);
        viewPager = findViewById(ViewIdRes.err_and_fav_viewPager);
        viewPager.setHorizonScrollEnable(true);

        ErrAndFavViewPagerAdapter adapter = new ErrAndFavViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        if (getString(StringResources.error_activity_title).equals(title)){
            isEditMode = true;
        }

        deleteLay = findViewById(ViewIdRes.err_and_fav_delete_lay);
        allDeleteLay = findViewById(ViewIdRes.error_activity_all_delete_lay);
        allDeleteIv = findViewById(ViewIdRes.error_activity_all_delete_iv);
        quitTv = findViewById(ViewIdRes.error_activity_quit_tv);
        confirmTv = findViewById(ViewIdRes.error_activity_confirm_tv);
        // Starts the confirm button at a count of zero.
        chosenErrors.clear();
        confirmTv.setText(getString(StringResources.error_activity_confirm, String.valueOf(chosenErrors.size())));

        exerciseAllErrorGroup = findViewById(ViewIdRes.group_exercise_all_error);
        exerciseAllErrorText = findViewById(ViewIdRes.tv_exercise_all_error);
    }

    @Override
    public void loadData() {
        // Attaches the click handlers; the delete button and the "practise all errors" link are
        // attached only in edit mode, and the link also needs the new version.
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (isEditMode){
            headerView.getRight_button().setText(getString(StringResources.error_activity_delete));
            headerView.getRight_button().setTextSize(14);
            headerView.getRight_button().setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
            headerView.getRight_button().setTextColor(getResources().getColor(ColorRes2.black_777777));
            headerView.getRight_button().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current state, so each tap toggles between entering and leaving
                    // delete mode.
                    setDeleteMode(isDeleteMode, false);
                }
            });
        }

        //点击全选/全不选
        allDeleteLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fragment of the visible tab is asked to select or clear all; it gets
                // the opposite of the current all-chosen state.
                if (isErrorTab && errorFragment != null) {
                    errorFragment.selectAll(!isAllChosen);
                }
                if (!isErrorTab && favFragment != null) {
                    favFragment.selectAllPoints(!isAllChosen);
                }
            }
        });

        //tab切换
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                 // currentTab stays 0 in this class, so position 0 selects the error tab and
                 // refreshes it, and any other position selects favourites and triggers its lazy
                 // load.
                 if (currentTab == position) {
                     isErrorTab = true;
                     if (errorFragment != null) {
                         errorFragment.refresh();
                     }
                 }else{
                     isErrorTab = false;
                     if (favFragment != null) {
                         favFragment.lazyLoad();
                     }
                 }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        quitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true forces an exit from delete mode, then the confirm count and the
                // select-all icon are reset.
                setDeleteMode(true, false);
                resetSelection();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection on the visible tab shows a toast and stops; otherwise the
                // other tab's list is cleared so deleteTopics sends only the IDs of the visible
                // tab.
                if (isErrorTab) {
                    if (ListUtil.isEmpty(chosenErrors)) {
                        ToastUtil2.show(context, getString(StringResources.error_activity_choose_empty));
                        return;
                    }
                    if (!ListUtil.isEmpty(chosenPoints)) {
                        chosenPoints.clear();
                    }
                }else {
                    if (ListUtil.isEmpty(chosenPoints)) {
                        ToastUtil2.show(context, getString(StringResources.error_activity_choose_empty));
                        return;
                    }
                    if (!ListUtil.isEmpty(chosenErrors)) {
                        chosenErrors.clear();
                    }
                }
                showDeleteDialog();
            }
        });
        if (isEditMode && isNewVersion) {
            exerciseAllErrorText.setOnClickListener(v -> onSubmitClick(v));
        }
    }

    @Override
    public void afterCreate() {
    }

    //练习全部错题
    private void onSubmitClick(View view) {
        // Starts a practice run of all wrong questions only when the error list is not loading
        // more, the favourites collect tip is not showing, and the count from getCourseId is above
        // zero; the fragment saves its selection before launch.
        if (errorFragment != null && !errorFragment.isLoadingMore()) {
            if (favFragment == null || !favFragment.isCollectTipShown()) {
                int errorCount = errorFragment.getCourseId();
                if (errorCount > 0) {
                    Map<String, String> map = new HashMap<>();
                    if (isFreeExam) {
                        map.put("from", "");
                    } else {
                        map.put("from", "");
                    }
                    EventTracker.sendEvent("", map);
                    errorFragment.saveSelection();
                    ExamLauncher.startErrorExercise(this, sourceId, String.valueOf(errorCount), 0, errorFragment.getPageIndex(), 11, isFreeExam, errorFragment.getViewTypeIds(), errorNum, true);
                }
            }
        }
    }

    /**
     * Clears both selection lists and restores the zero count and the unselected icon; exceptions
     * are printed and swallowed, so a view that is not yet bound does not crash the caller.
     */
    public final void resetSelection() {
        try {
            if (!ListUtil.isEmpty(chosenPoints)) {
                chosenPoints.clear();
            }
            if (!ListUtil.isEmpty(chosenErrors)) {
                chosenErrors.clear();
            }
            confirmTv.setText(getString(StringResources.error_activity_confirm, String.valueOf(chosenErrors.size())));
            isAllChosen = false;
            allDeleteIv.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_wxz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In new-version edit mode, a cached error record from loadErrorExam triggers a server
        // delete whose callbacks call refreshAfterDelete; in every other case the refresh runs at
        // once.
        if (isEditMode && isNewVersion) {
            NewErrorExamBean errorExam = loadErrorExam();
            if (errorExam != null) {
                deleteRightQuestionsForError(errorExam);
            } else {
                refreshAfterDelete();
            }
        } else {
            refreshAfterDelete();
        }
    }

    /**
     * Does nothing unless needRefresh is set. The active tab's fragment is reloaded in its current
     * edit state. On the error tab the favourites fragment is marked for a fresh first load. On
     * the favourites tab the error fragment is flagged to refresh, and in new-version edit mode it
     * is also reloaded at once.
     */
    public void refreshAfterDelete() {
        if (needRefresh) {
            needRefresh = false;
            resetSelection();
            if (isErrorTab) {
                if (errorFragment != null) {
                    errorFragment.setEditMode(isDeleteMode, true);
                }
                if (favFragment != null) {
                    favFragment.isFirstLoad = true;
                }
            } else {
                if (favFragment != null) {
                    favFragment.setEditMode(isDeleteMode, true);
                }
                if (errorFragment != null) {
                    errorFragment.needRefresh = true;
                }
                if (isEditMode && isNewVersion && errorFragment != null) {
                    errorFragment.setEditMode(isDeleteMode, true);
                }
            }
        }
    }

    /**
     * Rebuilds chosenPoints from the whole chapter tree. An empty input returns early and keeps
     * the previous selection. For example, chapters with 2 and 3 points where two chosen points
     * have pcount 4 and 2 show 6 on the button, and 2 of 5 leaves the all-chosen state off.
     */
    public void setPointSelection(List<ErroesOfPointsBean.ListBean> pointList) {
        if (ListUtil.isEmpty(pointList)) {
            return;
        }
        chosenPoints.clear();//首先清空上一次选择的知识点列表
        int totalNum = 0;//保存选中的知识点总数
        int count = 0;//保存知识点总数，与选中的知识点总数做比较，判断是否全选
        for (ErroesOfPointsBean.ListBean chapter : pointList) {
            if (chapter != null && !ListUtil.isEmpty(chapter.getPointList())) {
                for (ErroesOfPointsBean.ListBean.PointListBean point : chapter.getPointList()) {
                    if (point != null) {
                        count++;
                        if (point.isChoose()) {
                            totalNum += point.getPcount();
                            chosenPoints.add(point);
                        }
                    }
                }
            }
        }

        if (confirmTv != null) {
            confirmTv.setText(getString(StringResources.error_activity_confirm, String.valueOf(totalNum)));
        }

        // count includes every non-null point, picked or not, so all-chosen holds only when every
        // point is picked; a tree whose chapters all have empty point lists gives 0 == 0 and
        // counts as all-chosen.
        if (chosenPoints.size() == count) {
            isAllChosen = true;
            allDeleteIv.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_xz);
        } else {
            isAllChosen = false;
            allDeleteIv.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_wxz);
        }
    }

    /**
     * The confirm button shows how many questions are chosen; a null entry still counts in
     * errorList.size() but can never be chosen, so such a list never reaches all-chosen.
     */
    public void setErrorSelection(List<ErrorsAndFavBean.ListBean> errorList) {
        if (ListUtil.isEmpty(errorList)) {
            return;
        }
        chosenErrors.clear();
        for (ErrorsAndFavBean.ListBean error : errorList) {
            if (error != null && error.isChoose()) {
                chosenErrors.add(error);
            }
        }
        if (confirmTv != null) {
            confirmTv.setText(getString(StringResources.error_activity_confirm, String.valueOf(chosenErrors.size())));
        }

        if (chosenErrors.size() == errorList.size()) {
            isAllChosen = true;
            allDeleteIv.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_xz);
        } else {
            isAllChosen = false;
            allDeleteIv.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_wxz);
        }
    }

    /**
     * One dialog is created lazily and reused; its texts and confirm listener are set again on
     * every show. Confirming closes it before the delete request starts.
     */
    public final void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new ExitDialog(context);
        }
        //展示对话框
        deleteDialog.show();
        //获取对话框中的控件
        ExitDialog.ViewHolder viewHolder = deleteDialog.getViews();
        //设置对话框中控件的内容
        viewHolder.messageText.setText(getString(StringResources.delete_topic_hint));
        viewHolder.rightText.setText(getString(StringResources.delete_topic_sure));
        viewHolder.leftText.setText(getString(StringResources.delete_topic_cancel));
        deleteDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.cancel();
                deleteTopics();
            }
        });
    }

    public final void deleteTopics() {
        // Sends both ID lists; the confirm handler has already emptied the list of the inactive
        // tab. The subscription is registered through onRequest, and a loading dialog stays up
        // until onNext or onError.
        QuestionApi.getInstance().deleteWrongQuestions(sourceId, getChosenPointIds(), getChosenErrorIds(), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                onRequest(d);
                LoadingDialogUtil.show(context);
            }

            @Override
            public void onNext(String s) {
                LoadingDialogUtil.dismiss();
                // An empty body, a parse failure or a reply without success all end in the same
                // failure toast.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil2.show(context, getString(StringResources.delete_topic_fail));
                    return;
                }
                try {
                    NewExamDeleteTopicResultBean bean =
                            GsonHelper.getInstance().fromJson(NewExamDeleteTopicResultBean.class, s);
                    if (bean != null && bean.isSuccess()) {
                        //删除成功后恢复数据,并刷新
                        setDeleteMode(isDeleteMode, true);
                        resetSelection();
                        ToastUtil2.show(context, getString(StringResources.delete_topic_success));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil2.show(context, getString(StringResources.delete_topic_fail));
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.dismiss();
                ToastUtil2.show(context, getString(StringResources.delete_topic_fail));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deleteRightQuestionsForError(NewErrorExamBean beanForMapping) {
        // Deletes on the server the error IDs stored in the local record, with no point IDs.
        QuestionApi.getInstance().deleteWrongQuestions(sourceId, null, beanForMapping.getQuestionUserErrorIDs(), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                onRequest(d);
                LoadingDialogUtil.show(context);
            }

            @Override
            public void onNext(String s) {
                Logger.w("deleteRightQuestionForError", s);
                LoadingDialogUtil.dismiss();
                try {
                    NewExamDeleteTopicResultBean bean =
                            GsonHelper.getInstance().fromJson(NewExamDeleteTopicResultBean.class, s);
                    if (bean != null && bean.isSuccess()) {
                        // On success the refresh is marked as pending and ExamDao.ensureErrorExam
                        // runs for this user and source; success or not, refreshAfterDelete runs,
                        // and it acts only if needRefresh is set.
                        needRefresh = true;
                        ExamDao.ensureErrorExam(UserSession.getUusid(), sourceId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshAfterDelete();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still runs refreshAfterDelete, so a refresh requested by an
                // earlier event is not lost.
                LoadingDialogUtil.dismiss();
                Logger.w("deleteRightQuestionForError", e.getMessage());
                refreshAfterDelete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns null when the source ID is empty, no record exists, the record has no subject ID or
     * it has no error IDs; a non-null result always has at least one error ID to delete.
     */
    public NewErrorExamBean loadErrorExam() {
        if (TextUtils.isEmpty(sourceId)) {
            return null;
        }
        NewErrorExamBean beanForMapping = ExamDao.getErrorExam(UserSession.getUusid(), sourceId);
        if (beanForMapping == null || TextUtils.isEmpty(beanForMapping.getEduSubjectID()) || ListUtil.isEmpty(beanForMapping.getQuestionUserErrorIDs())) {
            return null;
        }
        return beanForMapping;
    }

    /**
     * The argument is the state being left: true exits delete mode, clears chosenErrors and resets
     * the count and icon, while false enters it and shows the delete bar.
     */
    public void setDeleteMode(boolean isDeleteMode, boolean isRefresh) {
        if (isDeleteMode) {
            //退出删除模式
            this.isDeleteMode = false;
            headerView.getRight_button().setText(getString(StringResources.error_activity_delete));
            deleteLay.setVisibility(View.GONE);
            chosenErrors.clear();
            allDeleteIv.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_wxz);
            confirmTv.setText(getString(StringResources.error_activity_confirm, String.valueOf(chosenErrors.size())));
        } else {
            //进入删除模式
            this.isDeleteMode = true;
            headerView.getRight_button().setText(getString(StringResources.error_activity_complete));
            deleteLay.setVisibility(View.VISIBLE);
        }
        //删除模式下,TAB不可点击
        LinearLayout tabChild = (LinearLayout) tabLayout.getChildAt(0);
        // The first child of the TabLayout, cast to a LinearLayout, holds the tab views; making
        // each one unclickable while deleting keeps the selection from belonging to a tab that is
        // no longer visible.
        for (int i = 0; i < tabChild.getChildCount(); i++) {
            View view = tabChild.getChildAt(i);
            if (view != null) {
                view.setClickable(!this.isDeleteMode);
            }
        }

        //删除模式下,ViewPager不可滑动
        viewPager.setHorizonScrollEnable(!this.isDeleteMode);
        // The visible fragment switches edit state at once; with isRefresh, the hidden fragment is
        // only marked so it reloads when shown.
        if (isErrorTab) {
            if (errorFragment != null) {
                errorFragment.setEditMode(this.isDeleteMode, isRefresh);
            }
            if (favFragment != null && isRefresh) {
                favFragment.isFirstLoad = true;
            }
        } else {
            if (favFragment != null) {
                favFragment.setEditMode(this.isDeleteMode, isRefresh);
            }
            if (errorFragment != null && isRefresh) {
                errorFragment.needRefresh = true;
            }
        }

        // Delete mode always hides the "practise all errors" group, so this updates it after each
        // mode change.
        updateExerciseAllErrorView();
    }

    /**
     * Only in new-version edit mode: the label always shows errorNum; the group is hidden in
     * delete mode or when errorNum is zero, and shown otherwise.
     */
    public final void updateExerciseAllErrorView() {
        if (isEditMode && isNewVersion) {
            exerciseAllErrorText.setText(ErrorCodeUtil.format(StringResources.exercise_all_error, String.valueOf(errorNum)));
            if (isDeleteMode) {
                if (exerciseAllErrorGroup.getVisibility() == View.VISIBLE) {
                    exerciseAllErrorGroup.setVisibility(View.GONE);
                }
            } else {
                if (errorNum > 0) {
                    if (exerciseAllErrorGroup.getVisibility() == View.GONE) {
                        exerciseAllErrorGroup.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (exerciseAllErrorGroup.getVisibility() == View.VISIBLE) {
                        exerciseAllErrorGroup.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Always returns a new list, empty when nothing is chosen, with null entries skipped.
     */
    public ArrayList<Integer> getChosenPointIds() {
        ArrayList<Integer> pointIds = new ArrayList<>();
        if (!ListUtil.isEmpty(chosenPoints)) {
            for (ErroesOfPointsBean.ListBean.PointListBean point : chosenPoints) {
                if (point != null) {
                    pointIds.add(point.getPointID());
                }
            }
        }
        return pointIds;
    }

    /**
     * Works the same way as getChosenPointIds, collecting each chosen question's user-error ID.
     */
    public ArrayList<Integer> getChosenErrorIds() {
        ArrayList<Integer> errorIds = new ArrayList<>();
        if (!ListUtil.isEmpty(chosenErrors)) {
            for (ErrorsAndFavBean.ListBean error : chosenErrors) {
                if (error != null) {
                    errorIds.add(error.getQuestionUserErrorID());
                }
            }
        }
        return errorIds;
    }

    /**
     * Only marks the refresh as pending; the work happens on the next onResume through
     * refreshAfterDelete.
     */
    @org.simple.eventbus.Subscriber(tag = "EVENT_ERROR_FAV_REFRESH_DATA")
    public void examNext(String params) {
        needRefresh = true;
    }

    @org.simple.eventbus.Subscriber(tag = "event_refresh_error_num")
    public void refreshErrorNum(int errorNum) {
        this.errorNum = errorNum;
        updateExerciseAllErrorView();
    }
}
