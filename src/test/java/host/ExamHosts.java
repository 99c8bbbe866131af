package host;

import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkCapabilities;
import android.view.View;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.ixvelix.NewExamIxveLixActivity;
import com.obdera.ixvelix.newexam.widget.question.OptionItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.exam.errorquestion.ErrorQuestionApi;
import app.network.request.RequestParams;
import app.user.UserSession;
import stubs.server.StubServer;

/** The tests' hosts: the app's host setting (accmobilepad.host, as the start sets it) pointed at a stubs server. */
public final class ExamHosts {
    private ExamHosts() {
    }

    /** For @BeforeClass: the shared server, the host setting (accmobilepad.host) pointed at it. */
    public static StubServer gateway() throws Exception {
        return gateway(StubServer.shared());
    }

    /** The same for a server of the test's own (StubServer.start(0)). */
    public static StubServer gateway(StubServer server) {
        System.setProperty("accmobilepad.host", server.baseUrl());
        return server;
    }

    /** A test class of its own server (what it grants and stores stays there): the host setting points at it, then back at the shared one. */
    public abstract static class OwnServer {
        protected static StubServer server;

        @BeforeClass
        public static void ownServer() throws Exception {
            server = gateway(StubServer.start(0));
        }

        @AfterClass
        public static void sharedServer() throws Exception {
            server.stop();
            gateway();
        }
    }

    /** A test class of its own server with student01 signed in before each test. */
    public abstract static class OwnSignedIn extends OwnServer {
        protected AppDriver app;

        @Before
        public void signIn() throws Exception {
            app = ExamHosts.signIn(server);
        }
    }

    /** A test class on the shared server (the host setting pointed at it) with student01 signed in before each test. */
    public abstract static class SignedIn {
        protected static StubServer server;
        protected AppDriver app;

        @BeforeClass
        public static void sharedServer() throws Exception {
            server = gateway();
        }

        @Before
        public void signIn() throws Exception {
            app = ExamHosts.signIn(server);
        }
    }

    /** student01 signed in (owning c-acc-1). */
    public static AppDriver signIn() throws Exception {
        return signIn(StubServer.shared());
    }

    /** The same on a test's own server. */
    public static AppDriver signIn(StubServer server) throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        return app;
    }

    /** student01 signed in (owning c-acc-1) on Wi-Fi, as the answering screen checks the network. */
    public static AppDriver signInOnline(StubServer server) throws Exception {
        AppDriver app = SignIn.start();
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        return app;
    }

    /** Chapter 801's exercise opened through ExamLauncher, question 1 answered and submitted; the screen with its solution card. */
    public static NewExamIxveLixActivity<?> submitChapterAnswer(AppDriver app) throws Exception {
        ixvelix.navigation.ExamLauncher.startChapterList(app.app(), "Chapter 1", "501", "501", "801", "801", "", 2,
                false, false, false, false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.texts().contains("Cash and receivables"));
        View option = app.find("Cash and receivables");
        while (!(option instanceof OptionItem)) {
            option = (View) option.getParent();
        }
        option.performClick();
        app.waitFor(200);
        app.tap("wrapper_submit");
        app.tap("tv_dialog_ok");
        NewExamIxveLixActivity<?> exam = (NewExamIxveLixActivity<?>) app.top();
        app.until(exam::isSolutionCardVisible);
        return exam;
    }

    /** Question 101 of subject 501 (right answer C; options A-D read "Option A" ...) as the old exam screens take it. */
    public static Question question101() {
        Question question = new Question();
        question.setId("101");
        question.setQuesTypeID(1);
        question.setContent("Which statement lists assets?");
        question.setAnswer("C");
        List<Option> options = new ArrayList<>();
        for (String value : new String[]{"A", "B", "C", "D"}) {
            Option option = new Option();
            option.setValue(value);
            option.setOption("Option " + value);
            options.add(option);
        }
        question.setOptions(options);
        return question;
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
        paper.put("bizID", "pv1"); // as the screen submits a centre paper: its bizID is the paper's own id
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
