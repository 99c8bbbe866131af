/*
 * Checks the gateway token against a stubs server that belongs to this class alone. requestToken
 * stores the token in SpStore, and the login's sid and ssouid then feed fetchUserCourseList. After
 * the server expires its tokens, the next call reaches the caller as ApiException 401, while
 * GatewayInterceptor stores a new token that a later call goes on to use. Courses exist only after
 * grantCourse, so the list changes from empty to holding c-acc-1.
 */
package app.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.user.api.UserApi;
import app.util.SpStore;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import host.AppRunner;
import stubs.server.StubServer;

/**
 * TokenFetcher fetches the token and stores it; a call the server answers with 401 and code 101
 * (the token expired) makes GatewayInterceptor refresh it. The user's course list is empty until
 * the test grants a course.
 */
@RunWith(AppRunner.class)
public class TokenTest {

    /** A server of this test's own: other tests grant courses to student01 on the shared one. */
    @BeforeClass
    public static void stubs() throws Exception {
        // The host property must point at this server before the Application starts, because the
        // gateway reads the host at startup.
        AppStart.server = StubServer.start(0);
        System.setProperty("accmobilepad.host", AppStart.server.baseUrl());
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        // Later test classes get the shared server and its host setting back.
        AppStart.server.stop();
        AppStart.stubs();
    }

    @Before
    public void agreed() {
        AppStart.agreed();
    }

    @Test
    public void tokenFetchedStoredAndRefreshed() throws Exception {
        String[] received = new String[1];
        // received[0] can only equal the stored token if the callback has run before requestToken
        // returns, which the trampoline schedulers make sure of.
        TokenFetcher.getInstance().requestToken((token, longtime, timeout) -> received[0] = token);
        String token = SpStore.getInstance().getToken();
        assertFalse(token.isEmpty());
        assertEquals(received[0], token);

        Recorder login = new Recorder();
        UserApi.INSTANCE.userLogin("student01", "pass1234", login);
        JSONObject user = new JSONObject(login.json).getJSONObject("result");
        String sid = user.getString("sid");
        String uid = user.getString("ssouid");

        Recorder courses = new Recorder();
        UserApi.INSTANCE.fetchUserCourseList(sid, uid, courses);
        assertNull(String.valueOf(courses.error), courses.error);
        // The server is this class's own, so no course has been granted yet and the list is empty.
        assertEquals(0, new JSONObject(courses.json).getJSONObject("result").getJSONArray("myCourseInfo").length());

        AppStart.server.expireTokens();
        Recorder expired = new Recorder();
        UserApi.INSTANCE.fetchUserCourseList(sid, uid, expired);
        // The caller still sees the 401 for this call; the refresh shows only in the token SpStore
        // now holds.
        assertEquals(401, ((ApiException) expired.error).getCode());
        String refreshed = SpStore.getInstance().getToken();
        assertFalse(refreshed.isEmpty());
        assertNotEquals(token, refreshed);

        // The grant comes after the refresh, so the list that follows comes back under the new
        // token.
        AppStart.server.grantCourse("student01", "c-acc-1");
        Recorder granted = new Recorder();
        UserApi.INSTANCE.fetchUserCourseList(sid, uid, granted);
        assertEquals("c-acc-1", new JSONObject(granted.json).getJSONObject("result")
                .getJSONArray("myCourseInfo").getJSONObject(0).getString("courseId"));
    }
}
