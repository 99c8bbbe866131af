package com.obdera.ixvelix.newexam.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserSession;
import host.AppRunner;
import host.ExamHosts;

/**
 * Web function pages: a function block's page opens in the answer-result web screen
 * (the intent of AnswerResultActivity.launch, as the jurisdiction navigator opens it) with the signed-in user and
 * the subject added to its address.
 */
@RunWith(AppRunner.class)
public class AnswerResultTest extends ExamHosts.SignedIn {

    @Test
    public void pageOpensForTheUserAndSubject() throws Exception {
        Intent intent = new Intent(app.app(), AnswerResultActivity.class); // as AnswerResultActivity.launch builds it
        intent.putExtra("url", server.baseUrl() + "/h5/answerResult");
        intent.putExtra("edusubjectID", "501");
        app.open(intent);
        AnswerResultActivity screen = (AnswerResultActivity) app.top();
        String url = screen.webView.getUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/answerResult?"));
        assertTrue(url, url.contains("uid=" + UserSession.getUusid()));
        assertTrue(url, url.contains("edusubjectID=501"));
    }
}
