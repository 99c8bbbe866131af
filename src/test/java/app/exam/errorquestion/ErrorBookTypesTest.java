package app.exam.errorquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel;
import com.obdera.ixvelix.newexam.entity.ErrorTopicTypeBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import app.analytics.StudyStorage;
import app.util.GsonHelper;
import app.network.request.RequestParams;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.RouterIndex;
import host.ShadowMMKV;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stubs.server.StubServer;

/**
 * Job 11 (error collection): the question-type tabs of the error book
 * (ErrorQuestionApi.getErrorQuesViewTypes, as PadErrorCollectionNewestFragment loads them) come
 * from what the signed-in user answered wrong in a bought subject; a subject not bought is refused.
 */
@RunWith(AppRunner.class)
public class ErrorBookTypesTest {

    @BeforeClass
    public static void stubs() throws Exception {
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    private AppDriver app;

    @Before
    public void signIn() throws Exception {
        ShadowMMKV.reset();
        app = new AppDriver();
        RouterIndex.load(app.app());
        org.robolectric.Shadows.shadowOf(app.app()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        StubServer.shared().grantCourse("student01", "c-acc-1");
        new LoginViewModel(app.app()).loginWithPassword("student01", "pass1234");
        until(UserSession::isLogin);
        assertTrue("signed in", UserSession.isLogin());
    }

    private void until(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            app.waitFor(100);
        }
    }

    /** Sends the request and waits for its answer: the body, or "error: ..." */
    private String answer(io.reactivex.Observable<String> call) throws Exception {
        String[] out = {null};
        call.subscribe(into(out));
        until(() -> out[0] != null);
        return out[0];
    }

    private String viewTypes(String subjectId) throws Exception {
        String[] out = {null};
        ErrorQuestionApi.getInstance().getErrorQuesViewTypes(subjectId, into(out));
        until(() -> out[0] != null);
        return out[0];
    }

    private static Observer<String> into(String[] out) {
        return new Observer<String>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(String s) { out[0] = s; }
            @Override public void onError(Throwable e) { out[0] = "error: " + e.getMessage(); }
            @Override public void onComplete() { }
        };
    }

    @Test
    public void wrongAnswerOfAPaperShowsItsQuestionType() throws Exception {
        // A paper of subject 501 (Chapter 1 practice) submitted with question 101 (single choice,
        // right answer C) answered B and 102 left open, as SubmitPaperUtils sends it.
        WeakHashMap<String, String> paper = new WeakHashMap<>();
        paper.put("userID", UserSession.getUusid());
        paper.put("eduSubjectID", "501");
        paper.put("paperViewID", "pv1");
        paper.put("spendTime", "60");
        paper.put("questions", "[{\"questionID\":\"101\",\"userAnswer\":\"B\"},{\"questionID\":\"102\",\"userAnswer\":\"\"}]");
        String submitted = answer(ErrorQuestionApi.getInstance().requestString(
                new RequestParams("+/question/submitGateway", paper)));
        assertTrue(submitted, submitted.contains("\"errorNum\":1"));

        ErrorTopicTypeBean types = GsonHelper.getInstance().fromJson2(ErrorTopicTypeBean.class, viewTypes("501"));
        assertEquals(1, types.getResult().size());
        assertEquals("单选题", types.getResult().get(0).getViewTypeName());
        assertEquals("1", types.getResult().get(0).getViewtypeIDs());

        // No subject 502 on the server: refused.
        String refused = viewTypes("502");
        assertTrue(refused, refused.startsWith("error"));
    }
}
