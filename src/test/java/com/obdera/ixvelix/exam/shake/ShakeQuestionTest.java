package com.obdera.ixvelix.exam.shake;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obdera.baselib.exam.entity.oldexam.Question;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.exam.ViewIdRes;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * Shake for a question: the shaken question's screen sends the chosen option to the
 * server (SAVE_RANDOM_QUESTION), which scores it against exam.json; a right answer earns the
 * question's score in coins, shown once the coin animation ends.
 */
@RunWith(AppRunner.class)
public class ShakeQuestionTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Test
    public void rightAnswerEarnsTheQuestionsCoins() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        Question question = ExamHosts.question101();
        app.open(new Intent(app.app(), ShakeQuestionActivity.class).putExtra("Question", question));

        ((ListView) app.top().findViewById(ViewIdRes.lvOptions)).performItemClick(null, 2, 2);
        app.tap("submit");
        app.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("回答正确,奖励1个金币!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, app.top().findViewById(ViewIdRes.bottom).getVisibility());
    }
}
