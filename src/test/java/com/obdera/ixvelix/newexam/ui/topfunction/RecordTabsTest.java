package com.obdera.ixvelix.newexam.ui.topfunction;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gson.Gson;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;

import app.exam.api.QuestionApi;
import newexam.dao.NewExamSubmitDao;

import app.exam.model.ExamRecord;
import com.obdera.baselib.entity.CourseSubject;
import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.newexam.ui.olddatadeal.OldQuesRecordActivity;
import exam.result.upload.ExamUtil;
import org.robolectric.shadows.ShadowEnvironment;
import app.user.UserSession;
import host.AppRunner;
import host.ExamHosts;
import host.Install;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Practice records: the records screen, opened as the O10004 block opens it, lists the
 * paper the user submitted on its finished tab, the paper kept on the device (NewExamSubmitDao, as
 * the answering screen keeps it offline) on its offline tab, and the paper saved unfinished on the
 * server (savePaperTemp) on its unfinished tab.
 */
@RunWith(AppRunner.class)
public class RecordTabsTest extends ExamHosts.OwnSignedIn {

    /** A finished record's details (cmd 15) show its paper with the answers given. */
    @Test
    public void finishedRecordShowsItsAnswers() throws Exception {
        ExamHosts.submitPaper(app, null, "B");
        Intent intent = new Intent(app.app(), IxveLixRecordActivity.class);
        intent.putExtra("eduSubjectID", "501");
        intent.putExtra("bizCode", "O10004");
        app.open(intent);
        app.until(() -> app.find("查看详情") != null);
        app.tap("查看详情");
        app.until(() -> app.find("你的答案：B") != null);
        assertTrue(app.texts(), app.find("你的答案：B") != null);
    }

    @Test
    public void tabsListSubmittedKeptAndUnfinishedPapers() throws Exception {
        ExamHosts.submitPaper(app, null, "B");

        NewExamResultBean kept = new NewExamResultBean();
        kept.setUserID(UserSession.getUusid());
        kept.setEduSubjectID("501");
        kept.setPaperViewID("pv1");
        kept.setBizID("801");
        kept.setTitle("Kept offline paper");
        NewExamSubmitDao.saveSubmit(UserSession.getUusid(), kept, new Gson().toJson(kept), "2026-12-16 08:00:00");

        NewExamResultBean open = answeredPaper();
        open.setBizCode("Q100051");
        String[] saved = {null};
        QuestionApi.getInstance().savePaperTemp(open, new Observer<String>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(String s) { saved[0] = s; }
            @Override public void onError(Throwable e) { saved[0] = "error: " + e; }
            @Override public void onComplete() { }
        });
        app.until(() -> saved[0] != null);

        Intent intent = new Intent(app.app(), IxveLixRecordActivity.class);
        intent.putExtra("subjectID", "50");
        intent.putExtra("eduSubjectID", "501");
        intent.putExtra("bizCode", "O10004");
        app.open(intent);
        app.until(() -> app.find("Chapter 1 practice") != null);
        assertTrue(app.texts(), app.find("Chapter 1 practice") != null);

        app.tap("tv_accomplish_off_line");
        app.until(() -> app.find("Kept offline paper") != null);
        assertTrue(app.texts(), app.find("Kept offline paper") != null);

        app.tap("tv_accomplish_noFinish");
        app.until(() -> app.find("accomplish_tv_un_complete") != null);
        android.view.ViewGroup row = (android.view.ViewGroup) app.find("accomplish_tv_un_complete").getParent();
        boolean named = false;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            named |= child instanceof TextView && "Chapter 1 practice".contentEquals(((TextView) child).getText());
        }
        assertTrue(app.texts(), named);
    }

    /** Chapter 1's paper (subject 501) of the signed-in user, question 101 answered B. */
    private static NewExamResultBean answeredPaper() {
        NewExamResultBean paper = new NewExamResultBean();
        paper.setUserID(UserSession.getUusid());
        paper.setEduSubjectID("501");
        paper.setPaperViewID("pv1");
        paper.setBizID("801");
        NewExamQuestionBean.PaperShowBean.QuestionsBean first = new NewExamQuestionBean.PaperShowBean.QuestionsBean();
        first.setQuestionID("101");
        first.setUserAnswer("B");
        paper.setQuestions(java.util.Collections.singletonList(first));
        return paper;
    }

    /** Keeps the paper as "Kept offline paper", lists it on the offline tab and submits it on Wi-Fi. */
    private void submitKeptOnWifi(NewExamResultBean kept) throws Exception {
        kept.setTitle("Kept offline paper");
        NewExamSubmitDao.saveSubmit(UserSession.getUusid(), kept, new Gson().toJson(kept), "2026-12-16 08:00:00");
        Intent intent = new Intent(app.app(), IxveLixRecordActivity.class);
        intent.putExtra("eduSubjectID", "501");
        intent.putExtra("bizCode", "O10004");
        app.open(intent);
        app.tap("tv_accomplish_off_line");
        app.until(() -> app.find("Kept offline paper") != null);

        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        app.tap("tv_accomplish_submit");
    }

    /** Back online, the offline tab's submit sends the kept paper and its row leaves the list. */
    @Test
    public void sentPaperLeavesTheOfflineTab() throws Exception {
        submitKeptOnWifi(answeredPaper());
        app.until(() -> app.find("Kept offline paper") == null);
        assertTrue(app.texts(), app.find("Kept offline paper") == null);
    }

    /** A kept paper the server refuses (its question is gone): the submit's loading ends and the row stays. */
    @Test
    public void refusedPaperEndsTheLoading() throws Exception {
        NewExamResultBean kept = answeredPaper();
        kept.getQuestions().get(0).setQuestionID("999");
        submitKeptOnWifi(kept);
        app.until(() -> app.find("phone_loading_textview") == null);
        assertTrue(app.texts(), app.find("phone_loading_textview") == null);
        assertTrue(app.texts(), app.find("Kept offline paper") != null);
    }

    /**
     * Old version: the exam the old answering screen kept on exit is listed among the old records,
     * and continuing it opens that screen on the paper.
     */
    @Test
    public void oldRecordsListThePaperKeptByTheOldScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Paper paper = new Paper();
        paper.setPaperViewName("Old mock paper");
        paper.setPaperViewID("pv1");
        paper.setPaperID(1);
        Center center = new Center();
        center.setCenterID("501");
        center.setCenterName("Centre A");
        center.setSiteCourseId("9");
        CourseSubject subject = new CourseSubject();
        subject.setEduSubjectID("501");
        ExamRecord kept = new ExamRecord();
        kept.setUserAnswerHashMap(new java.util.HashMap<>());
        ExamUtil.saveRecord(app.app(), center, paper, kept, subject);

        Intent intent = new Intent(app.app(), OldQuesRecordActivity.class);
        intent.putExtra("eduSubjectID", "501");
        app.open(intent);
        app.until(() -> app.find("Old mock paper") != null);
        assertTrue(app.texts(), app.find("Old mock paper") != null);
        assertTrue(app.texts(), app.find("Centre A") != null);

        app.tap("accomplish_rl_click");
        app.tap("继续做题");
        app.until(() -> app.top() instanceof com.obdera.ixvelix.exam.newexam.ui.IxveLixActivity);
        // The old answering screen opens on the kept paper and shows its first question.
        assertTrue(app.texts(), app.find("do_question_bar") != null);
        app.until(() -> app.texts().contains("Which statement lists assets?"));
        assertTrue(app.texts(), app.texts().contains("Which statement lists assets?"));
        assertTrue("pv1".equals(((Paper) app.top().getIntent().getSerializableExtra("paper")).getPaperViewID()));
    }
}
