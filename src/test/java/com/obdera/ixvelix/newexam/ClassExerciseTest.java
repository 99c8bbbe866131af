/*
 * Signs in against the stub gateway and gets the exercise-centre fragment from its route with
 * subject 501. It then places that fragment in a bare FragmentActivity's content view. Once the
 * centre list shows "Accounting Basics", it clicks that row and checks that the tablet's paper
 * list opened with the centre and subject IDs.
 */
package com.obdera.ixvelix.newexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.ixvelix.pad.ui.fullexam.PadFullExamPaperActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * After-class exercise centres: /ixveLix/ClassExerciseFragment lists the subject's
 * paper centres from the server (getUserQzCenterList); a centre opens its paper list with the
 * centre and the subject.
 */
@RunWith(AppRunner.class)
public class ClassExerciseTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Test
    public void centresListed_andACentreOpensItsPapers() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        // For a fragment route, ARouter's navigation returns a new fragment instance with the
        // extra as its arguments instead of starting a screen.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/ixveLix/ClassExerciseFragment")
                .withString("eduSubjectID", "501").navigation();
        // A plain FragmentActivity hosts the fragment; the commitNow that follows attaches it at
        // once, so its list request is under way before the wait.
        app.open(new Intent(app.app(), FragmentActivity.class));
        ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        app.until(() -> app.texts().contains("Accounting Basics"));
        assertTrue(app.dump(), app.texts().contains("Accounting Basics"));

        // The row's click belongs to the RecyclerView's direct child, so the walk climbs from the
        // found text until its parent is the list.
        View row = app.find("Accounting Basics");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        app.settle();
        // The signed-in main screen has built its exam page, so the tablet's paper list opens.
        assertEquals(PadFullExamPaperActivity.class, app.top().getClass());
        assertEquals("501", app.top().getIntent().getStringExtra("centerID"));
        assertEquals("501", app.top().getIntent().getStringExtra("eduSubjectID"));
    }
}
