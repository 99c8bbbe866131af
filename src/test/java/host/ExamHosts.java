package host;

import java.util.WeakHashMap;

import app.core.util.ConfigManager;
import app.exam.errorquestion.ErrorQuestionApi;
import app.network.request.RequestParams;
import app.user.UserSession;
import stubs.server.StubServer;

/** The tests' hosts: the app's gateway host (and, for the exam tests, its courseapi setting) pointed at a stubs server. */
public final class ExamHosts {
    private ExamHosts() {
    }

    /** For @BeforeClass: the shared server, the gateway host (accmobilepad.host) pointed at it. */
    public static StubServer gateway() throws Exception {
        return gateway(StubServer.shared());
    }

    /** The same for a server of the test's own (StubServer.start(0)). */
    public static StubServer gateway(StubServer server) {
        System.setProperty("accmobilepad.host", server.baseUrl());
        return server;
    }

    /** student01 signed in (owning c-acc-1), the courseapi setting pointed at the stubs server. */
    public static AppDriver signIn() throws Exception {
        return signIn(StubServer.shared());
    }

    /** The same on a test's own server. */
    public static AppDriver signIn(StubServer server) throws Exception {
        AppDriver app = SignIn.start();
        ConfigManager.getInstance().getProperties().setProperty("courseapi", server.baseUrl());
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        return app;
    }

    /**
     * Paper pv1 of subject 501 submitted as SubmitPaperUtils sends it, answering questions 101, 102 ...
     * in turn ("" leaves one open), with the paper's bizCode when not null; the server's answer.
     */
    public static String submitPaper(AppDriver app, String bizCode, String... answers) throws Exception {
        WeakHashMap<String, String> paper = new WeakHashMap<>();
        paper.put("userID", UserSession.getUusid());
        paper.put("eduSubjectID", "501");
        paper.put("paperViewID", "pv1");
        paper.put("spendTime", "60");
        if (bizCode != null) {
            paper.put("bizCode", bizCode);
        }
        StringBuilder questions = new StringBuilder();
        for (int i = 0; i < answers.length; i++) {
            questions.append(i == 0 ? "[" : ",").append("{\"questionID\":\"").append(101 + i)
                    .append("\",\"userAnswer\":\"").append(answers[i]).append("\"}");
        }
        paper.put("questions", questions.append("]").toString());
        String[] submitted = {null};
        ErrorQuestionApi.getInstance().requestString(new RequestParams("+/question/submitGateway", paper))
                .subscribe(s -> submitted[0] = String.valueOf(s), e -> submitted[0] = "error: " + e);
        app.until(() -> submitted[0] != null);
        return submitted[0];
    }
}
