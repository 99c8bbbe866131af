package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.analytics.StudyStorage;
import app.course.cware.db.CourseCwareDao;
import app.course.cware.db.CwareLoader;
import app.course.cware.db.RequestType;
import app.course.db.CourseCacheDatabase2;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.RouterIndex;
import host.ShadowMMKV;
import stubs.server.StubServer;

/**
 * After the user signs in (the login screen's view model), the bought subjects
 * (SubjectCourseUpdater.refreshPurchasedCourses, as the course module does on login) and a subject's
 * courseware (CwareLoader) are loaded from the stubs server into acc_course.db. Only the course
 * the test granted is there.
 */
@RunWith(AppRunner.class)
public class PurchasedCoursesTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    private AppDriver app;

    @Before
    public void signIn() throws Exception {
        ShadowMMKV.reset();
        app = new AppDriver();
        RouterIndex.load(app.app());
        // What the splash's agree button does (SplashActivity.onPrivacyAgreed).
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        StubServer.shared().grantCourse("student01", "c-acc-1");
        new LoginViewModel(app.app()).loginWithPassword("student01", "pass1234");
        app.until(UserSession::isLogin);
        assertTrue("signed in", UserSession.isLogin());
    }

    private static List<String> boughtSubjects(String uid) {
        List<String> ids = new ArrayList<>();
        try (Cursor c = CourseCacheDatabase2.getInstance().rawQuery(
                "select eduSubjectID from course_buy where uid = ? order by eduSubjectID", new String[]{uid})) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    private List<Cware> loadCware(String eduSubjectId) throws Exception {
        final List<Cware> loaded = new ArrayList<>();
        final boolean[] done = {false};
        RequestType.CWARE.addParam("eduSubjectID", eduSubjectId);
        new CwareLoader(RequestType.CWARE, result -> {
            if (result != null && result.getData() != null) loaded.addAll(result.getData());
            done[0] = true;
        }).start();
        app.until(() -> done[0]);
        assertTrue("courseware answer", done[0]);
        return loaded;
    }

    @Test
    public void boughtSubjectAndItsCoursewareAreStored() throws Exception {
        String uid = UserSession.getUusid();
        assertEquals("100001", uid);

        // The sign-in refreshes the bought courses itself (UserSession.login → CourseProvider.initCourseModule).
        List<?>[] bought = {List.of()};
        app.until(() -> !(bought[0] = boughtSubjects(uid)).isEmpty());
        // c-acc-1 was granted; c-acc-2's subject is not the user's.
        assertEquals(List.of("s-acc-1"), bought[0]);

        List<Cware> cwares = loadCware("s-acc-1");
        assertEquals(3, cwares.size());
        List<Cware> stored = CourseCwareDao.listCwares("s-acc-1", uid);
        assertEquals(3, stored.size());
        Cware exercises = CourseCwareDao.findCware(uid, "cware-2");
        assertEquals("Accounting Basics: Exercises", exercises.getCwareName());
        assertEquals("网校名师", exercises.getTeacherName()); // no teacher given
        assertEquals(1, CourseCwareDao.findCware(uid, "cware-1").getDownloadOpen());

        // A subject not bought: the server refuses, nothing is stored.
        assertTrue(loadCware("s-acc-2").isEmpty());
        assertTrue(CourseCwareDao.listCwares("s-acc-2", uid).isEmpty());
    }
}
