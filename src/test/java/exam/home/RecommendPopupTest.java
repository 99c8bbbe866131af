package exam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;
import exam.feedback.popup.RecommendPopup;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import newexam.dao.PushQuestionDao;

/**
 * A pushed question's rating: "interested" is sent to the server (through the gateway), kept
 * for the user and the popup closes; opened again, the popup shows that rating and takes no other.
 */
@RunWith(AppRunner.class)
public class RecommendPopupTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void interestedIsSentKeptAndShownAgain() throws Exception {
        // From the start: the privacy agreement (its services, the gateway client among them),
        // then the signed-in user's screen.
        AppDriver app = new AppDriver().launch();
        app.waitFor(2000);
        app.tap("tv_positive");
        UserSession.setUusid("100001");
        Activity host = app.top();
        View anchor = host.getWindow().getDecorView();

        List<Boolean> results = new ArrayList<>();
        RecommendPopup<Object> popup = new RecommendPopup<>(host, "7", "101", 0);
        popup.setListener(results::add);
        popup.showAsDropDown(anchor);
        assertTrue(popup.isShowing());

        popup.interestLayout.performClick();
        for (int i = 0; i < 50 && popup.isShowing(); i++) {
            app.waitFor(100);
        }
        assertFalse(popup.isShowing());
        assertEquals(List.of(true), results);
        assertTrue(PushQuestionDao.hasPushQuestionPj("100001", "7", "101"));

        RecommendPopup<Object> again = new RecommendPopup<>(host, "7", "101", 1);
        assertFalse(again.interestLayout.isClickable());
        assertFalse(again.noInterestLayout.isClickable());
    }
}
