/*
 * Shows an ability evaluation screen with two entry points: an evaluation test and a professional
 * evaluation page. On start, checkExamTimes runs quietly in TYPE_DEFAULT mode, and its only
 * visible effect is to grey out the test button when the server reports a negative count. Tapping
 * the test button repeats the same status request in TYPE_TEST mode. A positive count stores
 * courseId and opens the start dialog, and a zero count opens the graduation result for the first
 * record. The start dialog looks up a locally stored attempt by record key and either launches the
 * exam or offers to resume or restart it. The professional button fetches a URL and passes it to a
 * login provider looked up by path.
 */
package com.obdera.ixvelix.newexam.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baselib.entity.BaseBean;
import com.obdera.ixvelix.newexam.entity.AbilityExamUrlBean;
import com.obdera.ixvelix.newexam.entity.CheckJycpStatusBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.obdera.router.provider.ILoginProvider;

import app.common.resource.LoadingDialogUtil;
import app.ui.dialog4.ExitDialog;
import app.cache.CacheReader;
import app.util.GsonHelper;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.api.QuestionApi;
import newexam.dao.ExamHistoryDao;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import ixvelix.navigation.ExamLauncher;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/*
 功能：能力测评
*/
@Route(path = "/ixveLix/AbilityEvaluationActivity")
public class AbilityEvaluationActivity extends BaseModelFragmentActivity {
    /**
     * Both dialogs are created on first use and then reused, so their texts and click listeners
     * are set again on every show.
     */
    public ExitDialog testDialog, examDialog;
    public TextView professionalView, testView;
    /**
     * Sent unchanged as the query type of every status request; nothing in this class assigns it a
     * value other than 0.
     */
    public int queryType = 0;
    /**
     * eduSubjectId, cwId and cwUrl come from the launching intent. courseId is filled only by a
     * TYPE_TEST status reply with a positive count, and both dialogs pass it to their launch
     * calls, so it holds the value from the latest such reply.
     */
    public String eduSubjectId, cwId, cwUrl, courseId;
    /**
     * TYPE_DEFAULT marks the automatic check at startup, which shows the full-page loading view
     * and opens no dialog or result page. TYPE_TEST marks a user tap, which shows the loading
     * dialog and may open either of them. These are non-final statics compared with ==.
     */
    public static int TYPE_DEFAULT = 1;
    public static int TYPE_TEST = 2;

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_ability_evaluation_layout);
    }

    @Override
    public void bindViews() {
        headerView.getTitle_text().setText(getString(StringResources.ability_evaluation_title));
        professionalView = (TextView) findViewById(ViewIdRes.ability_evaluation_professional);
        testView = (TextView) findViewById(ViewIdRes.ability_evaluation_test);
    }

    @Override
    public void init() {
        // The course ware ID is read under the key "cwID". Any extra that is missing leaves its
        // field null, and the null is passed on to the requests and launches as it is.
        Intent intent = getIntent();
        if (intent != null) {
            eduSubjectId = intent.getStringExtra("eduSubjectId");
            cwId = intent.getStringExtra("cwID");
            cwUrl = intent.getStringExtra("cwUrl");
        }
    }

    @Override
    public void loadData() {
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        testView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExamTimes(TYPE_TEST);
            }
        });

        professionalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestExamUrl();
            }
        });
    }

    @Override
    public void afterCreate() {
        // Running in TYPE_DEFAULT mode means opening the screen can only disable the test button;
        // any navigation needs a tap.
        checkExamTimes(TYPE_DEFAULT);
    }

    //请求考试URL
    public final void requestExamUrl() {
        // When offline, the method shows a toast and returns before subscribing, so no loading
        // indicator appears and no request is made.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil2.show(context, getString(StringResources.no_net));
            return;
        }
        QuestionApi.getInstance().getCwUrl(cwUrl, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to the base class's onRequest before the loading dialog is
                // shown.
                onRequest(d);
                LoadingDialogUtil.show(context);
            }

            @Override
            public void onNext(String jsonData) {
                // The dialog is dismissed before any branching, so the empty, parse-failure and
                // success paths all close it.
                LoadingDialogUtil.dismiss();
                if (TextUtils.isEmpty(jsonData)) {
                    ToastUtil2.show(context, getString(StringResources.ability_evaluation_url_fail));
                } else {
                    try {
                        // Any exception thrown while parsing or reading the result falls to the
                        // catch below and shows the same failure toast as an empty reply.
                        BaseBean<AbilityExamUrlBean.ResultBean> result = GsonHelper.getInstance().fromJson(AbilityExamUrlBean.class, jsonData);
                        if (result != null && result.getResult() != null) {
                            AbilityExamUrlBean.ResultBean resultBean = result.getResult();
                            if (!TextUtils.isEmpty(resultBean.getCwURL())) {
                                String cwURL = resultBean.getCwURL();
                                // If the object stored under this path is not an ILoginProvider,
                                // including when it is null, nothing happens and no toast is
                                // shown.
                                Object service = CacheReader.read("/accmobile/LoginActivityProvider");
                                if (service instanceof ILoginProvider) {
                                    ILoginProvider loginProvider = (ILoginProvider) service;
                                    // Hands the returned URL to the provider, together with the
                                    // evaluation title as the page title and the flag true.
                                    loginProvider.loginWithAccount(context, cwURL, getString(StringResources.ability_evaluation_title), true);
                                }
                            } else {
                                ToastUtil2.show(context, getString(StringResources.ability_evaluation_url_fail));
                            }
                        } else {
                            ToastUtil2.show(context, getString(StringResources.ability_evaluation_url_fail));
                        }
                    } catch (Exception e) {
                        ToastUtil2.show(context, getString(StringResources.ability_evaluation_url_fail));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request gets the same toast as an empty or unparsable reply.
                LoadingDialogUtil.dismiss();
                ToastUtil2.show(context, getString(StringResources.ability_evaluation_url_fail));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //查询测评状态，可考试时提示开始考试，已考完时查看成绩
    public final void checkExamTimes(final int type) {
        // Same offline guard as requestExamUrl: the method returns before any loading indicator is
        // shown.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil2.show(context, getString(StringResources.no_net));
            return;
        }
        QuestionApi.getInstance().checkJycpStatus(eduSubjectId, queryType, cwId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                onRequest(d);
                // The startup check covers the page with the loading view, while a tap shows only
                // the loading dialog.
                if (type == TYPE_DEFAULT) {
                    showLoading();
                } else {
                    LoadingDialogUtil.show(context);
                }
            }

            @Override
            public void onNext(String jsonData) {
                // Both indicators are hidden here because either one may be showing, depending on
                // type; this saves tracking which one was used.
                LoadingDialogUtil.dismiss();
                hideLoadingView();
                if (TextUtils.isEmpty(jsonData)) {
                    ToastUtil2.show(context, getString(StringResources.ability_evaluation_exam_times_fail));
                } else {
                    try {
                        CheckJycpStatusBean checkJycpStatusBean = GsonHelper.getInstance().fromJson(CheckJycpStatusBean.class, jsonData);
                        // A reply that parses but is not marked as a success is handled like a
                        // failed request.
                        if (checkJycpStatusBean != null && checkJycpStatusBean.isSuccess()) {
                            CheckJycpStatusBean.ResultBean result = checkJycpStatusBean.getResult();
                            if (result != null) {
                                // The count drives three branches. A positive count opens the
                                // start dialog, but only for TYPE_TEST. A count of zero opens the
                                // result page, but only for TYPE_TEST and only when a first record
                                // exists. A negative count disables the test button in either
                                // mode.
                                if (result.getCount() > 0) {
                                    if (type == TYPE_TEST) {
                                        courseId = result.getCourseID();
                                        showTestDialog(result);
                                    }
                                } else if (result.getCount() == 0) {
                                    if (type == TYPE_TEST && !ListUtil.isEmpty(result.getRecord()) && result.getRecord().get(0) != null) {
                                        CheckJycpStatusBean.ResultBean.RecordBean recordBean = result.getRecord().get(0);
                                        double score = 0;
                                        // The score is the percentage of correct answers out of
                                        // the total, for example 18 correct of 25 gives 72.0. When
                                        // the correct count is zero or less, the score stays 0 and
                                        // no division is done.
                                        if (recordBean.getCorrectNum() > 0) {
                                            score = recordBean.getCorrectNum() * 100.0 / recordBean.getTotalNum();
                                        }
                                        // Total, to-do and correct counts are passed as strings,
                                        // the computed percentage as a double, and the server's
                                        // total score and the IDs are passed as they are.
                                        GraduationResultActivity.launch(context, String.valueOf(recordBean.getTotalNum()), String.valueOf(recordBean.getToDoNum()),
                                                String.valueOf(recordBean.getCorrectNum()), score, recordBean.getTotalScore(), eduSubjectId, cwId);
                                    }
                                } else {
                                    // This is the only branch that changes the button. Once it is
                                    // unclickable, the test check cannot be started again from
                                    // this activity instance.
                                    testView.setBackgroundResource(DrawableIds.btn_gray_cccccc_c20);
                                    testView.setClickable(false);
                                }
                            } else {
                                ToastUtil2.show(context, getString(StringResources.ability_evaluation_exam_times_fail));
                            }
                        } else {
                            ToastUtil2.show(context, getString(StringResources.ability_evaluation_exam_times_fail));
                        }
                    } catch (Exception e) {
                        ToastUtil2.show(context, getString(StringResources.ability_evaluation_exam_times_fail));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.dismiss();
                hideLoadingView();
                ToastUtil2.show(context, getString(StringResources.ability_evaluation_exam_times_fail));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //提示有未提交的考试
    public final void showExamDialog(final String recordKey, final String centerId, final String paperViewId) {
        // Called only from the start dialog's confirm button, after a stored attempt was found for
        // recordKey.
        if (examDialog == null) {
            examDialog = new ExitDialog(context);
        }
        examDialog.show();
        ExitDialog.ViewHolder holder = examDialog.getViews();
        holder.messageText.setText(getString(StringResources.ability_evaluation_have_no_submit));
        holder.closeIcon.setVisibility(View.VISIBLE);
        examDialog.showTitleOnly();
        holder.rightText.setText(getString(StringResources.ability_evaluation_exam_again));
        holder.leftText.setText(getString(StringResources.ability_evaluation_exam_continue));

        // The right button means restart: it closes the dialog and deletes the stored history and
        // answers for recordKey. It then launches with the same arguments as a fresh start, with
        // both booleans after paperViewId set to false.
        examDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                examDialog.cancel();
                //删除上次记录
                ExamHistoryDao.deleteQuestionHistory(recordKey);
                // Both the history entry and its answers are removed under the same key, so
                // neither remains stored for the restarted attempt.
                ExamHistoryDao.deleteQuestionHistoryAnswers(recordKey);
                //开始重新考试
                ExamLauncher.startCenterCourse(context, eduSubjectId, centerId, courseId, 28, "Q100149", paperViewId, false, false, cwId, false);
            }
        });
        // The left button means continue: nothing is deleted. The launch is the same as for a
        // restart except that the second boolean after paperViewId is true.
        examDialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                examDialog.cancel();
                //跳转继续考试页面
                ExamLauncher.startCenterCourse(context, eduSubjectId, centerId, courseId, 28, "Q100149", paperViewId, false, true, cwId, false);
            }
        });
    }

    //提示开始考试或退出
    public final void showTestDialog(final CheckJycpStatusBean.ResultBean result) {
        // Created once and reused for later status replies.
        if (testDialog == null) {
            testDialog = new ExitDialog(context);
        }
        testDialog.show();
        ExitDialog.ViewHolder holder = testDialog.getViews();
        // The message is replaced only when the server sends one; otherwise the reused dialog
        // keeps whatever text it already showed.
        if (!TextUtils.isEmpty(result.getMsg())) {
            holder.messageText.setText(result.getMsg());
        }
        holder.rightText.setText(getString(StringResources.ability_evaluation_test_entry));
        holder.leftText.setText(getString(StringResources.ability_evaluation_test_exit));
        // Only the right, entry button gets a listener here. It decides between resuming and
        // starting fresh by checking local history.
        testDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testDialog.cancel();
                //开始考试
                String recordKey = NewExamDoQuesUtils.buildRecordKey(28, "Q100149", "", eduSubjectId,
                        String.valueOf(result.getPaperViewID()), "");
                List<RecordHistoryBean> historyBean = ExamHistoryDao.queryQuestionHistory(recordKey);
                // A non-empty history list with a non-null first element is treated as an
                // unsubmitted attempt, so the user is asked whether to resume or restart.
                if (historyBean != null && historyBean.size() > 0 && historyBean.get(0) != null) {
                    showExamDialog(recordKey, String.valueOf(result.getCenterID()), String.valueOf(result.getPaperViewID()));
                } else {
                    // No stored attempt: the exam starts directly with both booleans after
                    // paperViewId set to false, the same as a restart.
                    ExamLauncher.startCenterCourse(context, eduSubjectId, String.valueOf(result.getCenterID()),
                            courseId, 28, "Q100149", String.valueOf(result.getPaperViewID()), false, false, cwId, false);
                }
            }
        });
    }
}
