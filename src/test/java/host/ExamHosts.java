package host;

import app.core.util.ConfigManager;
import stubs.server.StubServer;

/** The exam tests' hosts: the app's gateway host and its courseapi setting pointed at the shared stubs server. */
public final class ExamHosts {
    private ExamHosts() {
    }

    /** For @BeforeClass: the shared server, the gateway host (accmobilepad.host) pointed at it. */
    public static StubServer gateway() throws Exception {
        StubServer server = StubServer.shared();
        System.setProperty("accmobilepad.host", server.baseUrl());
        return server;
    }

    /** student01 signed in (owning c-acc-1), the courseapi setting pointed at the stubs server. */
    public static AppDriver signIn() throws Exception {
        AppDriver app = SignIn.start();
        ConfigManager.getInstance().getProperties().setProperty("courseapi", StubServer.shared().baseUrl());
        SignIn.login(app, StubServer.shared(), "student01", "pass1234", "c-acc-1");
        return app;
    }
}
