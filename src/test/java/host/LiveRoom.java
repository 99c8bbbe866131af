package host;

import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import app.live.pad.LiveClassLauncher;
import app.live.pad.LoadingHelper;
import stubs.server.StubServer;

/** What the live-room tests share (each on a server of its own, ExamHosts.OwnServer, for the app and the live SDK): entering a course's room. */
public final class LiveRoom {
    private LiveRoom() {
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
