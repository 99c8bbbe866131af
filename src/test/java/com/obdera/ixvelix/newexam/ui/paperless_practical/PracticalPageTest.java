package com.obdera.ixvelix.newexam.ui.paperless_practical;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserSession;
import host.AppRunner;
import host.ExamHosts;

/**
 * Practical training pages: the practical-training block (from A10006) asks the server for
 * the subject's page and opens it for the signed-in user.
 */
@RunWith(AppRunner.class)
public class PracticalPageTest extends ExamHosts.SignedIn {

    @Test
    public void practicalPageOpensForTheUser() throws Exception {
        Intent intent = new Intent(app.app(), PaperLessAndPracticalActivity.class);
        intent.putExtra("from", "A10006");
        intent.putExtra("eduSubjectID", "501");
        app.open(intent);
        PaperLessAndPracticalActivity<?> screen = (PaperLessAndPracticalActivity<?>) app.top();
        app.until(() -> screen.webView.getUrl() != null);
        String url = screen.webView.getUrl();
        assertTrue(url, url.startsWith("https://exam.stubs.invalid/practical/501?userID=" + UserSession.getUusid()));
    }
}
