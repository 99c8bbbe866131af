package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import com.obdera.ixvelix.newexam.ui.evaluate_and_oraise.StudentEvaluateActivity;
import com.obdera.ixvelix.newexam.ui.evaluate_and_oraise.StudentEvaluateDetailActivity;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * From a submitted chapter exercise's solution view the question bar opens the question's
 * comments (StudentEvaluateActivity): the server's list, empty at first; a published comment
 * (CommentPublisher) shows in the reloaded list; a tapped like counts it, and the server keeps it;
 * replies show under the comment, and past three of them it opens its detail
 * (StudentEvaluateDetailActivity) with the replies.
 */
@RunWith(AppRunner.class)
public class QuestionCommentTest extends ExamHosts.OwnServer {

    private AppDriver app;

    @Before
    public void signedInOnline() throws Exception {
        app = ExamHosts.signInOnline(server);
    }

    @Test
    public void commentIsPublishedAndLiked() throws Exception {
        NewExamIxveLixActivity<?> exam = ExamHosts.submitChapterAnswer(app);

        app.tap("rl_comment");
        assertTrue(app.top() instanceof StudentEvaluateActivity);
        app.until(() -> app.texts().contains("此处空空如也，快去评论抢沙发吧"));
        assertTrue(app.texts(), app.texts().contains("此处空空如也，快去评论抢沙发吧"));

        app.type("et_publish_comment", "Receivables count as assets.");
        app.tap("tv_publish_comment");
        app.until(() -> app.find("tv_praise_title") != null);
        assertEquals("Receivables count as assets.", ((TextView) app.find("tv_praise_title")).getText().toString());
        assertEquals("Student One", ((TextView) app.find("tv_praise_name")).getText().toString());
        assertTrue("the list replaces the empty note", app.find("error_tv") == null);
        assertEquals("点赞", ((TextView) app.find("tv_praise")).getText().toString());

        app.tap("tv_praise");
        app.until(() -> "1".contentEquals(((TextView) app.find("tv_praise")).getText()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        app.back(); // opened again, the list comes from the server: the like is kept, once
        app.tap("rl_comment");
        app.until(() -> app.find("tv_praise") != null);
        assertEquals("1", ((TextView) app.find("tv_praise")).getText().toString());
        assertTrue("liked once", !app.find("tv_praise").isEnabled());

        // replies, each typed while the keyboard is up (a layout without it leaves reply mode)
        for (int n = 1; n <= 4; n++) {
            app.find("tv_comment").performClick();
            ((TextView) app.find("et_publish_comment")).setText("Reply " + n);
            app.tap("tv_publish_comment");
            String count = String.valueOf(n);
            app.until(() -> count.contentEquals(((TextView) app.find("tv_comment")).getText()));
        }
        assertEquals("Student One：Reply 1", ((TextView) app.find("tv_startReplie_one_name")).getText().toString());
        assertEquals("Student One：Reply 4", ((TextView) app.find("tv_newReplie_name")).getText().toString());

        app.tap("tv_evaIntoEva_show_other"); // more than three replies: the comment's detail
        StudentEvaluateDetailActivity<?> detail = (StudentEvaluateDetailActivity<?>) app.top();
        app.until(() -> detail.titleView.length() > 0);
        assertEquals("Receivables count as assets.", detail.titleView.getText().toString());
        assertEquals("4", detail.replyCountView.getText().toString());
        assertEquals("1", detail.praiseCountView.getText().toString());
        assertEquals(4, detail.replyAdapter.getItemCount());
    }
}
