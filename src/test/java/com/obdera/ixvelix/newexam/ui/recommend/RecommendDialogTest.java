package com.obdera.ixvelix.newexam.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.user.UserSession;
import exam.db.ExamDbManager;
import host.AppRunner;
import host.ExamHosts;
import host.Install;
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

    /** A hand-in of the pushed question that the server refuses (it carries no eduSubjectID) is not kept as handed in: 交卷 tries again. */
    @Test
    public void refusedPushHandInCanBeTriedAgain() throws Exception {
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        RouterManager.Companion.getInstance().getPostcard("/ixveLix/RecommendDialog")
                .withString("pushID", "push-7").navigate();
        app.settle();
        app.tap("iv_show_doques");
        app.until(() -> app.find("False") != null);
        app.find("False").performClick();
        app.waitFor(200);
        for (int i = 0; i < 2; i++) {
            app.tap("wrapper_submit");
            app.tap("tv_dialog_ok");
            app.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("交卷失败", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
