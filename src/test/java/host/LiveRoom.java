package host;

import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import app.live.pad.LiveClassLauncher;
import app.live.pad.LoadingHelper;
import stubs.server.StubServer;

/** What the live-room tests share: a stubs server of their own for the app and the live SDK, and entering a course's room. */
public final class LiveRoom {
    private LiveRoom() {
    }

    /** A server of the test class's own (its grants reach no other test's users), the host setting pointed at it. */
    public static StubServer serve() throws Exception {
        StubServer server = StubServer.start(0);
        point(server);
        return server;
    }

    /** Stops the test's server and points the hosts back at the shared one. */
    public static void stop(StubServer server) throws Exception {
        server.stop();
        point(StubServer.shared());
    }

    private static void point(StubServer server) {
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    /** The user signed in on the server (granted c-acc-1) and in that course's room of class 1, once it is on top. */
    public static PadLiveRtcPlayActivity open(AppDriver app, StubServer server, String user, String password) throws Exception {
        SignIn.login(app, server, user, password, "c-acc-1");
        enter(app, "c-acc-1", "1");
        app.until(() -> app.top() instanceof PadLiveRtcPlayActivity);
        return (PadLiveRtcPlayActivity) app.top();
    }

    /** Loads the course as PadLiveProvider.playLive does and enters its room; entered[0] gets the course code once resolved. */
    public static String[] enter(AppDriver app, String courseCode, String classId) {
        String[] entered = {null};
        LiveClassLauncher<Object> launcher = new LiveClassLauncher<>();
        launcher.loadLiveClass(app.app(), courseCode, classId, "cc", (roomCourseCode, room) -> {
            LoadingHelper.dismissLoading();
            entered[0] = roomCourseCode;
            launcher.enterLiveRoom(roomCourseCode, room, app.app());
        });
        return entered;
    }
}
