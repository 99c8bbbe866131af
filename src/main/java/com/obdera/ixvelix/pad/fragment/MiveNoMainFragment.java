/*
 * Shows a tab-per-subject pager for one class's education id and, for whichever subject is
 * selected, finds out which question version it uses and where the learner should continue. The
 * subject list comes from the network, or from a per-user JSON cache when offline, and is kept in
 * memory for later reloads. Control runs from onInitView through readArguments, loadSubjects,
 * collectEduSubjects and buildTabs, and then on each selected page through
 * prefetchCurrentTemplate, loadQuestionVersion and loadContinueRecord. These share
 * tutorshipSubjects, eduSubjects, currentEduSubjectId and the templates map keyed by subject id.
 * bindViews must run before any loading, because every view-state helper touches rootLayout.
 */
package com.obdera.ixvelix.pad.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.adapter.CommonFragmentPagerAdapter;
import com.obdera.baselib.exam.entity.QBankTutorshipSubjectBean;
import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.ixvelix.newexam.entity.ContinueBean;
import com.obdera.ixvelix.newexam.entity.ContinueIxveLixTempleBean;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.ServerContinueBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.flyco.tablayout.SlidingTabLayout;

import app.common.resource.RegexUtils;
import app.common.resource.ResourceUtils;
import app.user.UserSession;
import exam.type.ExamTypeCheck;
import app.base.widget.BaseErrorView;
import app.base.widget.NavigationBarView;
import app.base.widget.HeaderTitleView;
import app.state.view.ErrorView;
import app.state.view.LoadingView;
import app.util.GsonHelper;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import newexam.cache.JsonCache;
import newexam.dao.ContinueDao;
import newexam.dao.ExamHistoryDao;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.exam.api.QuestionApi;
import ixvelix.navigation.BooleanCache;
import app.core.util.StringUtils;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * ARouter registers this fragment under this path, so it can be looked up by that path.
 */
@Route(path = "/padIxveLix/MiveNoMainFragment")
public class MiveNoMainFragment<S> extends BaseModelFragment implements UnSubmitQuestionUtils.UnSubmitCallback {
    public LinearLayout rootLayout;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Per-subject version and continue state, keyed by eduSubjectId. The map function in
     * loadContinueRecord reads and writes it on an io thread while main-thread callbacks put into
     * it, so every single call is synchronized.
     */
    public Map<String, ContinueIxveLixTempleBean> templates = Collections.synchronizedMap(new HashMap<String, ContinueIxveLixTempleBean>());
    private ViewPager.OnPageChangeListener pageChangeListener;
    public String classId;
    public String courseId;
    public String courseEduId;
    public String tagId;
    public int smartClassFlag;
    public int uniteFlag;
    public CommonFragmentPagerAdapter pagerAdapter;
    /**
     * Full subject tree for all education ids, kept after the first successful parse so later
     * reloads only re-filter it.
     */
    public List<QBankTutorshipSubjectBean.QBankTutorshipSubject> tutorshipSubjects;
    public Context context;
    public String currentEduSubjectId;//当前选中科目id
    public boolean dataLoaded = false;
    /**
     * Subjects of the current courseEduId with nulls removed; index i here matches pager page i.
     */
    public List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> eduSubjects = new ArrayList<>();


    @Override
    public void onInitView(Bundle savedInstanceState) {

        setContentLayout(LayoutRes2.ixvelix_pad_activity_qbank_detail);//view resource
        bindViews();

        //获取数据
        readArguments();
    }

    public void bindViews() {
        rootLayout = (LinearLayout) findViewCached(ViewIdRes.root_ll);
        tabLayout = (SlidingTabLayout) findViewCached(ViewIdRes.qbank_detail_home_tablayout);
        tabLayout.setSnapOnTabClick(true);
        viewPager = (ViewPager) findViewCached(ViewIdRes.qbank_detail_home_viewPager);
        //设置重新加载点击事件
        if (primaryView != null) {
            primaryView.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadSubjects();

                }
            });
        }
    }


    /**
     * Keeps only the entries whose courseEduId equals this fragment's courseEduId and merges their
     * subjects in list order. For example, with entries "a" and "b" and courseEduId "b", only b's
     * subjects become tabs. If nothing is left, the empty message is shown and no tabs are built.
     */
    public final void collectEduSubjects() {

        eduSubjects.clear();
        if (ListUtil.isEmpty(tutorshipSubjects)) {
            showEmptyMessage(ResourceUtils.getStringFromApp(StringResources.ixvelix_pad_current_class_no_data));
            return;
        }
        for (QBankTutorshipSubjectBean.QBankTutorshipSubject eduType : tutorshipSubjects) {
            // Skipping null entries and null ids keeps the equals call from throwing; such entries
            // just contribute nothing.
            if (eduType == null || eduType.getCourseEduId() == null) continue;
            //如果是当前班级的
            if (eduType.getCourseEduId().equals(courseEduId)) {
                //遍历学段下的科目
                eduSubjects.addAll(eduType.getEduSubjects());
            }
        }
        // Removes every null element, so the positions buildTabs gives its pages line up with the
        // indices onPageSelected reads from this list.
        eduSubjects.removeAll(Collections.singletonList(null));

        if (ListUtil.isEmpty(eduSubjects)) {
            showEmptyMessage(getString(StringResources.ixvelix_pad_current_class_no_data));
            return;
        }
        buildTabs();

    }

    /**
     * Blocked class types stop here with an error. Otherwise the view goes to the loading state
     * and the subject list comes from memory, the network or the offline cache, in that order of
     * preference. Every path that reaches data ends in collectEduSubjects.
     */
    public void loadSubjects() {


        // Checked in order: smart class first, then uniteFlag 3, then 1 or 2. Each passes false as
        // the reload flag, unlike the network error, which passes true.
        if (smartClassFlag == 1) {
            showErrorTip(ResourceUtils.getStringFromApp(StringResources.ixvelix_pad_error_go_accmoile_smart), false);
            return;
        }
        if (uniteFlag == 3) {
            showErrorTip(ResourceUtils.getStringFromApp(StringResources.ixvelix_pad_error_go_accmoile_close), false);
            return;
        }
        if (uniteFlag == 1 || uniteFlag == 2) {
            showErrorTip(ResourceUtils.getStringFromApp(StringResources.ixvelix_pad_error_go_accmoile_unite), false);
            return;
        }

        showLoading();
        // A failure while resetting the tab is only printed, so loading continues even before the
        // pager has been set up.
        try {
            if (tabLayout != null && viewPager != null) {
                tabLayout.setCurrentTab(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NetworkUtil.isConnected(context)) {
            // Once the list is held in memory, updateParams with a new courseEduId only re-filters
            // it and makes no request.
            if (null != tutorshipSubjects) {
                collectEduSubjects();
            } else {
                QuestionApi.getInstance().getEduTypeList(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequest(d);
                    }

                    @Override
                    public void onNext(String jsonString) {
                        try {
                            QBankTutorshipSubjectBean entity = GsonHelper.getInstance()
                                    .fromJson2(QBankTutorshipSubjectBean.class, jsonString);
                            if (entity != null && entity.getResult() != null) {
                                tutorshipSubjects = entity.getResult();
                                //缓存数据
                                JsonCache.saveJson(UserSession.getUusid() + "fee_question_lib", jsonString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when parsing failed; if tutorshipSubjects is still null, the
                        // empty message appears.
                        collectEduSubjects();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // true lets the error view offer the reload action wired in bindViews.
                        showErrorTip(e.getMessage(), true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        } else {
            //缓存数据
            if (null != tutorshipSubjects) {
                collectEduSubjects();
            } else {
                // Offline with nothing in memory: if the cached JSON is absent or does not parse
                // to a result, tutorshipSubjects stays null and the empty message follows.
                String jsonString = JsonCache.getJson(
                        UserSession.getUusid() + "fee_question_lib");
                try {
                    QBankTutorshipSubjectBean entity = GsonHelper.getInstance()
                            .fromJson2(QBankTutorshipSubjectBean.class, jsonString);
                    if (entity != null && entity.getResult() != null) {
                        tutorshipSubjects = entity.getResult();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                collectEduSubjects();
            }
        }
    }

    /**
     * With no Bundle, the fields keep their defaults (null ids, flags 0), so the flag checks in
     * loadSubjects let loading proceed. The two session flags are set right after loading starts,
     * without waiting for any request.
     */
    public void readArguments() {
        Bundle data = getArguments();
        if (data != null) {
            classId = data.getString("classId");
            courseId = data.getString("courseId");
            tagId = data.getString("tagId");
            courseEduId = data.getString("courseEduId");
            smartClassFlag = data.getInt("isSmartClass");
            uniteFlag = data.getInt("isUnite");
        }
        loadSubjects();
        UserSession.setExamMode(true);
        UserSession.setRecommendOpen(true);
    }


    /**
     * 预先准备用来预加载的template
     */
    public final void prefetchCurrentTemplate() {
        // Nothing is prefetched offline; the selected subject's version is fetched once a later
        // page selection happens with a connection.
        if (!dataLoaded && NetworkUtil.isConnected(context)) {
            loadQuestionVersion(currentEduSubjectId);
        }
    }


    /**
     * Replaces all six parameters together before reloading, because loadSubjects reads the flags
     * and collectEduSubjects reads courseEduId.
     */
    public void updateParams(String classId, String courseId, String tagId, String courseEduId, int smartClassFlag, int uniteFlag) {
        this.classId = classId;
        this.courseId = courseId;
        this.tagId = tagId;
        this.courseEduId = courseEduId;
        this.smartClassFlag = smartClassFlag;
        this.uniteFlag = uniteFlag;
        loadSubjects();
    }

    /**
     * 构建顶部tab
     */
    public final void buildTabs() {
        // Hides the loading and error views first, so rebuilding tabs after a reload leaves only
        // the pager visible.
        showContent();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        List<String> title = new ArrayList<>();
        if (!ListUtil.isEmpty(eduSubjects)) {
            for (QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject eduSubject : eduSubjects) {
                if (eduSubject == null) continue;
                // Pages and titles are added in eduSubjects order; onPageSelected depends on that
                // order to map a position back to a subject.
                Fragment questionFragment = MiveNoBankDetailFragment.newInstance(eduSubject, dataLoaded);
                fragmentList.add(questionFragment);

                title.add(eduSubject.getEduSubjectName());
            }
        }
        pagerAdapter = new CommonFragmentPagerAdapter(getFragmentManager(), fragmentList, title);
        viewPager.setAdapter(pagerAdapter);
        // A limit of size minus one keeps every page alive. With three subjects the limit is 2, so
        // from any page the other two are retained and switching does not recreate them.
        if (ListUtil.size(fragmentList) > 1) {
            //三个fragment按顺序切换,设置缓存布局个数为当前可以包裹的 如果有三个则设置两个
            viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        }

        // buildTabs runs again on every reload or updateParams; removing the old listener stops
        // listeners from piling up and firing duplicate prefetches on one swipe.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Ignores a position outside eduSubjects, so a selection reported for a stale page
                // does not change the current subject.
                if (ListUtil.isValidIndex(eduSubjects, position) && eduSubjects.get(position) != null) {
                    //记录当前激活的科目id
                    currentEduSubjectId = eduSubjects.get(position).getEduSubjectId();
                    prefetchCurrentTemplate();
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Bound after the adapter and listener are in place, so tab clicks drive a fully
        // configured pager.
        tabLayout.setViewPager(viewPager);
        //加载第一个科目的question_type
        currentEduSubjectId = eduSubjects.get(0).getEduSubjectId();
        prefetchCurrentTemplate();
    }

    /**
     * Fired by the event bus under this tag; it forwards to the detail fragment on the page
     * currently shown, if the adapter returns one for that position.
     */
    @Subscriber(tag = "EVENT_EXAM_NEXT")
    public void examNext(String eventInfo) {
        int position = viewPager.getCurrentItem();
        if (position >= 0 && position < pagerAdapter.getCount()) {
            Fragment fragment = pagerAdapter.getItem(position);
            if (fragment != null && fragment instanceof MiveNoBankDetailFragment) {
                ((MiveNoBankDetailFragment) fragment).goToNextExam();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate and later used by the network checks and by
        // UnSubmitQuestionUtils.
        context = getContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除题目缓存
        BooleanCache.clear();
    }


    /**
     * Each of the four helpers below switches the base fragment's loading, error or empty view and
     * shows or hides rootLayout to match.
     */
    public final void showContent() {
        hideSecondaryView();
        hidePrimaryView();
        rootLayout.setVisibility(View.VISIBLE);
    }

    public final void showEmptyMessage(String msg) {
        showEmptyView(msg);
        hideSecondaryView();
        rootLayout.setVisibility(View.GONE);
    }

    public final void showErrorTip(String msg, boolean reload) {
        showErrorView(msg, reload);
        rootLayout.setVisibility(View.GONE);
    }

    public final void showLoading() {
        showSecondaryView();
        rootLayout.setVisibility(View.GONE);
    }


    /**
     * Subjects on the old version return at once. For new-version subjects it fetches the server's
     * last record, submits locally unsubmitted answers, and compares the newest local record
     * against the server one. The winner is stored in the subject's template on the main thread.
     */
    public final void loadContinueRecord(boolean isNewVeision, final String eduSubjectId) {
        if (!isNewVeision) {
            return;
        }
        // A template whose isFilled() is true is not fetched again when the same subject is
        // selected twice.
        if (!StringUtils.isEmpty(eduSubjectId) && templates.containsKey(eduSubjectId)) {
            ContinueIxveLixTempleBean tmp = templates.get(eduSubjectId);
            //如果重复进来,又已经加载过了,就直接返回
            if (tmp != null && tmp.isFilled()) return;
        }
        QuestionApi.getInstance().getLastTempRecord(eduSubjectId, "")
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<String, ContinueBean>() {
                    @Override
                    public ContinueBean apply(String responseJson) throws Exception {
                        ContinueBean serverLastContinue = null;

                        try {
                            ServerContinueBean result = GsonHelper.getInstance().fromJson2(ServerContinueBean.class, responseJson);
                            if (result != null && result.getResult() != null) {
                                ServerContinueBean.LastContinueBean continueBean = result.getResult();
                                serverLastContinue = new ContinueBean();
                                serverLastContinue.setTime(continueBean.getCreateTime());
                                serverLastContinue.setBizCode(continueBean.getBizCode());
                                serverLastContinue.setBizID(continueBean.getBizID());
                                serverLastContinue.setSerialID(continueBean.getSerialID());
                                // The numeric type is derived from bizCode and stored as a string,
                                // matching the local rows, which are parsed back with isDigits
                                // below.
                                int cmd = NewExamDoQuesUtils.codeToScore(continueBean.getBizCode());
                                serverLastContinue.setCmd("" + cmd);
                                // saveBizID fills the chapter point id for material or group
                                // types, the paper view id for fill-only types, and neither for
                                // any other type.
                                if (ExamTypeCheck.isMaterialOrGroup(cmd)) {
                                    serverLastContinue.setChapterPointID("" + continueBean.getSaveBizID());
                                } else if (ExamTypeCheck.isFillOnly(cmd)) {
                                    serverLastContinue.setPaperViewID("" + continueBean.getSaveBizID());
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure leaves the server record null, so any local record
                            // that has history will win below.
                            e.printStackTrace();
                        }

                        List<ContinueBean> continueBeans = ContinueDao.queryContinue(UserSession.getUusid(), eduSubjectId);

                        //提交未提交的历史题目
                        if (!StringUtils.isEmpty(eduSubjectId) && templates.containsKey(eduSubjectId)) {
                            ContinueIxveLixTempleBean templeBean = templates.get(eduSubjectId);
                            if (templeBean != null) {
                                UnSubmitQuestionUtils utils = templeBean.getUtils();
                                // The submit helper is created once per template and reused; this
                                // fragment is its callback.
                                if (utils == null) {
                                    utils = new UnSubmitQuestionUtils(MiveNoMainFragment.this);
                                    templeBean.setUtils(utils);
                                }
                                utils.submitUnSubmitted(context, eduSubjectId);
                            }
                        }

                        //取出最新且有历史做题记录的
                        ContinueBean dbLastContinue = null;
                        // Starts true, so when no local row exists the subject's continue rows are
                        // still deleted below.
                        boolean hasDbContinue = true;
                        if (ListUtil.size(continueBeans) > 0 && continueBeans.get(0) != null) {
                            ContinueBean tmp = continueBeans.get(0);
                            String bizCode = tmp.getBizCode();
                            String bizIds = tmp.getBizID();
                            String testId = tmp.getPaperViewID();
                            String taskId = tmp.getChapterPointID();
                            String cmdStr = tmp.getCmd();
                            int cmd = 0;
                            // A cmd that is not all digits stays 0.
                            if (RegexUtils.isDigits(cmdStr)) {
                                cmd = Integer.parseInt(cmdStr);
                            }
                            String oldHistoryKey;
                            // A material or group row without a task id is looked up by a shorter
                            // key and marked so that it is not deleted when unmatched; every other
                            // row uses the full record key.
                            if (ExamTypeCheck.isMaterialOrGroup(cmd) && StringUtils.isEmpty(taskId)) {
                                hasDbContinue = false;
                                oldHistoryKey = NewExamDoQuesUtils.joinKey(cmd, bizCode, eduSubjectId);
                            } else {
                                hasDbContinue = true;
                                oldHistoryKey = NewExamDoQuesUtils.buildRecordKey(cmd, bizCode, bizIds, eduSubjectId, testId, taskId);
                            }
                            RecordHistoryBean tmpBean = ExamHistoryDao.queryFirstQuestionHistory(oldHistoryKey);
                            if (tmpBean != null && tmpBean.getNowDate() != null) {
                                final long dbTise = tmpBean.getNowDate().getTime();
                                //本地和服务器记录取最新的
                                if (serverLastContinue == null || dbTise > serverLastContinue.getTime()) {
                                    dbLastContinue = tmp;
                                }
                            }
                        }

                        if (dbLastContinue == null) {//发现不存在就要根据条件删除
                            //ContinueBean 的判断规则
                       /*1.最新的一条ContinueBean如果为空,说明本地没有任何做题记录
                       2.最新的一条ContinueBean不为空,但是没有到达匹配的做题记录,说明做题记录已被删
                       3.最新的一条ContinueBean不为空,也匹配上了最新的做题记录,说明可以直接跳转*/
                            if (hasDbContinue) {
                                //删除本地未匹配到得最后一条练习记录
                                ContinueDao.deleteContinue(UserSession.getUusid(), eduSubjectId);
                            }
                        } else {
                            //从本地取出记录
                            serverLastContinue = dbLastContinue;
                        }
                        // Returns the local row when it won, otherwise the server record.
                        return serverLastContinue;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ContinueBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                onRequest(d);
            }

            @Override
            public void onNext(ContinueBean continueBean) {
                //继续上次
                if (!StringUtils.isEmpty(eduSubjectId) && templates.containsKey(eduSubjectId)) {
                    ContinueIxveLixTempleBean tmp = templates.get(eduSubjectId);
                    if (tmp != null) {
                        tmp.setContinueBean(continueBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取题库
     */
    public final void loadQuestionVersion(final String eduSubjectId) {
        // Offline, nothing is requested.
        if (NetworkUtil.isConnected(context)) {
            //如果已有缓存,先把上次继续的跳转加载 ,然后看接口是采用新版做题还是老版做题
            if (!StringUtils.isEmpty(eduSubjectId) && templates.containsKey(eduSubjectId)) {
                ContinueIxveLixTempleBean tmp = templates.get(eduSubjectId);
                if (tmp != null) {
                    // A cached template skips the version request and goes straight to the
                    // continue lookup, which itself returns early once the template is filled.
                    loadContinueRecord(tmp.isNewVersion(), eduSubjectId);
                    return;
                }
            }

            QuestionApi.getInstance().authOnline(eduSubjectId, new Observer<NewQuestionVersion>() {
                @Override
                public void onSubscribe(Disposable d) {
                    onRequest(d);
                }

                @Override
                public void onNext(NewQuestionVersion versionInfo) {
                    ContinueIxveLixTempleBean templateBean = new ContinueIxveLixTempleBean();
                    // Response code 1 means new version; any other code stores false, both here
                    // and in BooleanCache.
                    templateBean.setNewVersion(1 == versionInfo.getCode());
                    BooleanCache.put(eduSubjectId, 1 == versionInfo.getCode());
                    // Must precede loadContinueRecord, which finds this template by id both to
                    // attach the submit helper and to store the result.
                    templates.put(eduSubjectId, templateBean);
                    //获取到类型之后,获取服务器上的最新继续做题
                    loadContinueRecord(templateBean.isNewVersion(), eduSubjectId);
                }

                @Override
                public void onError(Throwable e) {
                    // No template is stored on failure, so the next selection of this subject
                    // requests the version again.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }


    @Override
    public BaseErrorView createPrimaryView() {
        return new ErrorView(getContext());
    }

    @Override
    public HeaderTitleView createSecondaryView() {
        return new LoadingView(getContext());
    }

    @Override
    public NavigationBarView createStatusView() {
        return null;
    }

    @Override
    public void onFinished() {

    }
}
