package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdera.accmobile.pad.R;
import app.briderix.resource.DimenRes2;
import app.user.PreferenceStore;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import ixvelix.navigation.ExamLauncher;
import skin.manager.SkinUtils;

/**
 * The answering screen's more menu (tv_more): the calculator computes, a text size sets
 * the question's text and is kept, night mode switches the skin and is kept, day after it gives the
 * bars back their day colour. A free-text question
 * (no options) keeps the typed answer. Its own server: the test grants student01 subject 502.
 */
@RunWith(AppRunner.class)
public class ExamToolsTest extends ExamHosts.OwnServer {

    private AppDriver app;

    @Before
    public void signedIn() throws Exception {
        app = ExamHosts.signIn(server);
        server.grantCourse("student01", "c-acc-4");
    }

    @Test
    public void menuToolsWorkOnTheQuestion() throws Exception {
        openCalculator();
        // The layout's bottom rows (MS 1 2 3 M+, ↓ 0 . =) are keys as the rows the code adds; a finger takes 7 × 6 =.
        assertTrue(app.find("tv_cal_1").getBackground() != null && app.find("tv_cal_equal").getBackground() != null);
        for (String key : new String[] {"7", "×", "6", "="}) {
            assertTrue(key, app.tap(key));
        }
        assertEquals("42", ((TextView) app.find("tv_cal_value")).getText().toString());
        // An operator changed before the second number replaces the first: 5 + × 3 = is 15.
        for (String key : new String[] {"5", "＋", "×", "3", "="}) {
            assertTrue(key, app.tap(key));
        }
        assertEquals("15", ((TextView) app.find("tv_cal_value")).getText().toString());
        app.tap("iv_close");

        float before = ((TextView) app.find("Cash and receivables")).getTextSize();
        app.tap("tv_more");
        app.tap("text_size_big");
        int big = app.app().getResources().getDimensionPixelSize(DimenRes2.text_xlarge);
        assertTrue("the text grows", big > before);
        assertEquals(big, PreferenceStore.getInstance().getUserTextSize());
        assertEquals(big, ((TextView) app.find("Cash and receivables")).getTextSize(), 0.5f);

        app.tap("tv_more");
        app.tap("night_mode");
        app.until(() -> "_night".equals(SkinUtils.getCurrentSkin()));
        assertEquals("_night", SkinUtils.getCurrentSkin());
        assertEquals(app.app().getColor(R.color.common_page_bg_color_night), barsColour());
        app.tap("tv_more");
        app.tap("day_mode"); // day after night gives the bars their day colour again
        app.until(() -> "default".equals(SkinUtils.getCurrentSkin()));
        assertEquals(app.app().getColor(R.color.common_page_bg_color), barsColour());

        ExamLauncher.startChapterList(app.app(), "Chapter 1", "502", "502", "803", "803", "", 2,
                false, false, false, false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.find("inputAnswerEditText") != null);
        app.type("inputAnswerEditText", "Debit cash 100, credit revenue 100");
        assertEquals("Debit cash 100, credit revenue 100",
                ((NewExamIxveLixActivity<?>) app.top()).userAnswers.get("201").getUserAnswer());
    }

    /** The root key works on the second number: 12 + √9 = 15.0 (a root is shown with its decimal). */
    @Test
    public void rootKeyKeepsThePendingSum() throws Exception {
        openCalculator();
        for (String key : new String[] {"1", "2", "＋", "9", "√", "="}) {
            assertTrue(key, app.tap(key));
        }
        assertEquals("15.0", ((TextView) app.find("tv_cal_value")).getText().toString());
    }

    /** Opens Chapter 1's paper (subject 501) and its calculator from the more menu. */
    private void openCalculator() throws Exception {
        ExamLauncher.startChapterList(app.app(), "Chapter 1", "501", "501", "801", "801", "", 2,
                false, false, false, false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.find("Cash and receivables") != null);
        app.tap("tv_more");
        app.tap("do_ques_calculator");
    }

    /** The colour behind the top bar and the question bar (both clear): the page's. */
    private int barsColour() {
        return ((ColorDrawable) app.top().findViewById(android.R.id.content).getBackground()).getColor();
    }
}
