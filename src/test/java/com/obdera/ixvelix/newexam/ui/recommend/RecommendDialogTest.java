package com.obdera.ixvelix.newexam.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserSession;
import exam.db.ExamDbManager;
import host.AppRunner;
import host.ExamHosts;
import nav.router.RouterManager;

/**
 * Pushed question: the pushed-question dialog opened by its route and closed by the user
 * keeps the push as seen and declined for the signed-in user.
 */
@RunWith(AppRunner.class)
public class RecommendDialogTest extends ExamHosts.SignedIn {

    @Test
    public void closingThePushKeepsItDeclined() throws Exception {
        RouterManager.Companion.getInstance().getPostcard("/ixveLix/RecommendDialog")
                .withString("pushID", "push-7").navigate();
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof RecommendDialog);
        app.tap("iv_show_cancel");
        assertTrue(String.valueOf(app.top()), !(app.top() instanceof RecommendDialog));
        Cursor c = ExamDbManager.getInstance().rawQuery(
                "select isPush, doType from new_exam_push_ques where userID = ? and pushID = ?",
                new String[]{UserSession.getUusid(), "push-7"});
        assertTrue(c.moveToFirst());
        assertEquals("1", c.getString(0));
        assertEquals("0", c.getString(1));
        c.close();
    }

    /** Doing the pushed question opens the answering screen on the push's question (cmd 23, its pushID and subject). */
    @Test
    public void doingThePushOpensItsQuestion() throws Exception {
        RouterManager.Companion.getInstance().getPostcard("/ixveLix/RecommendDialog")
                .withString("pushID", "push-7").withString("subjectID", "501").navigate();
        app.settle();
        app.tap("iv_show_doques");
        app.until(() -> app.find("1. Depreciation is a cash outflow.") != null);
        assertEquals(23, app.top().getIntent().getIntExtra("cmd", 0));
        assertEquals("501", app.top().getIntent().getStringExtra("courseID"));
    }
}
