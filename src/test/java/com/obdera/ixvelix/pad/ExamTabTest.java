package com.obdera.ixvelix.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.pad.fragment.MiveNoBankDetailFragment;
import com.obdera.ixvelix.pad.fragment.MiveNoMainFragment;
import com.obdera.ixvelix.pad.ui.fullexam.PadFullExamPaperActivity;
import com.obdera.ixvelix.pad.ui.fullexam.PadHighFrequencyActivity;
import com.obdera.ixvelix.pad.ui.fullexam.PadWeaknessActivityWithYear;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * On the tablet, the main screen's exam tab is ExamProvider's
 * MiveNoMainFragment (/padIxveLix/MiveNoMainFragment) for the chosen class; its subject tabs come
 * from the server (getEduTypeListByUserID for the class's courseEduId) and each page is a
 * MiveNoBankDetailFragment with the subject's blocks.
 */
@RunWith(AppRunner.class)
public class ExamTabTest {

    private static final String MAIN = "com.obdera.accmobile.pad.main.ui.activity.MainActivity";

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
        StubServer.shared().grantCourse("student01", "c-acc-1");
    }

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = SignIn.fromLauncher(SignIn.start(), "student01", "pass1234");
        for (int i = 0; i < 100 && !(app.top() != null && MAIN.equals(app.top().getClass().getName()) && app.find("tabLabel3") != null); i++) {
            app.waitFor(100);
        }
        assertEquals(MAIN, app.top().getClass().getName());
    }

    @Test
    public void examTab_listsTheClassSubjects_andTheSubjectPage() throws Exception {
        app.tap("tabLabel3");
        for (int i = 0; i < 100 && !app.texts().contains("Accounting Basics"); i++) {
            app.waitFor(100);
        }
        assertTrue(app.dump(), app.texts().contains("Accounting Basics"));
        MiveNoMainFragment<?> exam = examTab();
        app.until(() -> exam.currentEduSubjectId != null);
        assertEquals("e-1", exam.courseEduId);
        assertEquals("501", exam.currentEduSubjectId);
        assertTrue(exam.pagerAdapter.getItem(0) instanceof MiveNoBankDetailFragment);
        assertEquals("1", ((MiveNoBankDetailFragment<?>) exam.pagerAdapter.getItem(0)).openFlag);
    }

    /**
     * A subject page's paper centre asks JurisdictionNavigator; the granted subject's
     * centre opens its papers, the other subject of the class (course not granted) gets the buy dialog.
     */
    @Test
    public void paperCentre_opensForTheGrantedSubject_buyDialogForTheOther() throws Exception {
        app.tap("tabLabel3");
        app.until(() -> app.find("Accounting Practice") != null);
        MiveNoMainFragment<?> exam = examTab();
        tapCentre((MiveNoBankDetailFragment<?>) exam.pagerAdapter.getItem(0));
        app.until(() -> app.top() instanceof PadFullExamPaperActivity);
        assertTrue(app.dump(), app.top() instanceof PadFullExamPaperActivity);
        // A paper started from the centre (cmd 7: its paperViewID and centre) opens on its questions.
        app.until(() -> app.find("tv_do_question_action") != null);
        app.tap("tv_do_question_action");
        app.until(() -> app.find("1. Which statement lists assets?") != null);
        assertEquals(app.dump(), "3", ((TextView) app.find("tv_totalQuesCount")).getText().toString());
        app.top().finish();
        app.settle();
        app.back();
        app.tap("Accounting Practice");
        tapCentre((MiveNoBankDetailFragment<?>) exam.pagerAdapter.getItem(1));
        app.until(() -> app.find("jurisdiction_goBuy") != null);
        assertEquals("立即购买", ((TextView) app.find("jurisdiction_goBuy")).getText().toString());
        assertTrue(app.dump(), app.texts().contains("您需要购买Accounting Practice课程才能使用"));
        assertEquals(MAIN, app.top().getClass().getName());
        // The centre's cover shows, grey where a purchase is needed (isBuy 2), in colour where bought.
        ImageView bought = cover((MiveNoBankDetailFragment<?>) exam.pagerAdapter.getItem(0));
        ImageView unbought = cover((MiveNoBankDetailFragment<?>) exam.pagerAdapter.getItem(1));
        assertNotNull(bought.getDrawable());
        assertTrue(bought.getDrawable().getIntrinsicWidth() > 0 && bought.getDrawable().getIntrinsicHeight() > 0);
        assertNull(bought.getColorFilter());
        assertNotNull(unbought.getDrawable());
        assertTrue(unbought.getDrawable().getColorFilter() instanceof ColorMatrixColorFilter);
    }

    /**
     * The centre of a subject whose course is not on sale answers the tip alone (neither buy nor
     * upgrade): JurisdictionNavigator shows it, and a tap outside closes it.
     */
    @Test
    public void paperCentre_notOnSale_showsTheTipAlone() throws Exception {
        app.tap("tabLabel3");
        app.until(() -> app.find("Accounting Ethics") != null);
        app.tap("Accounting Ethics");
        tapCentre((MiveNoBankDetailFragment<?>) examTab().pagerAdapter.getItem(2));
        String tip = "Accounting Ethics课程暂未开通购买，请联系客服";
        app.until(() -> app.find(tip) != null);
        assertNull(app.find("jurisdiction_goBuy"));
        assertEquals(MAIN, app.top().getClass().getName());
        View window = app.find(tip).getRootView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, -40, -40, 0));
        }
        app.settle();
        assertNull("a tap outside closes the tip", app.find(tip));
    }

    /** The subject page's point columns (qz_point: P10001, P10002) sit beside the paper centre and open their screens. */
    @Test
    public void pointColumns_openHighFrequencyAndWeakPoints() throws Exception {
        app.tap("tabLabel3");
        app.until(() -> app.find("Weak points") != null && app.find("High-frequency points") != null);
        tapRow("High-frequency points");
        app.until(() -> app.top() instanceof PadHighFrequencyActivity);
        assertEquals("501", app.top().getIntent().getStringExtra("eduSubjectID"));
        app.back();
        tapRow("Weak points");
        app.until(() -> app.top() instanceof PadWeaknessActivityWithYear);
        assertEquals("501", app.top().getIntent().getStringExtra("eduSubjectID"));
        // Before any tap the chooser's arrow shows its closed image and the back button its art; a finger on it closes the screen.
        Drawable arrow = ((ImageView) app.find("right_choose_arrow")).getDrawable();
        assertNotNull(arrow);
        assertEquals(DrawableIds.ixvelix_nav_btn_gb, shadowOf(arrow).getCreatedFromResId());
        assertEquals(DrawableIds.title_btn_back_selector, shadowOf(app.find("bar_left_btn").getBackground()).getCreatedFromResId());
        assertTrue(app.dump(), app.tap("bar_left_btn"));
        assertEquals(MAIN, app.top().getClass().getName());
    }

    private void tapRow(String text) throws Exception {
        View row = app.find(text);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        app.settle();
    }

    private static ImageView cover(MiveNoBankDetailFragment<?> page) {
        return ((RecyclerView) page.fullQuestionLayout.findViewById(ViewIdRes.full_hoder_recyclerview)).getChildAt(0)
                .findViewById(ViewIdRes.fullexe_conver);
    }

    private MiveNoMainFragment<?> examTab() {
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MiveNoMainFragment) return (MiveNoMainFragment<?>) f;
        }
        return null;
    }

    private void tapCentre(MiveNoBankDetailFragment<?> page) throws Exception {
        app.until(() -> page.fullQuestionLayout != null
                && ((RecyclerView) page.fullQuestionLayout.findViewById(ViewIdRes.full_hoder_recyclerview)).getChildCount() > 0);
        ((RecyclerView) page.fullQuestionLayout.findViewById(ViewIdRes.full_hoder_recyclerview)).getChildAt(0).performClick();
        app.settle();
    }
}
