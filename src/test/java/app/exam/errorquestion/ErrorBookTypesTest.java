package app.exam.errorquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.ixvelix.newexam.entity.ErrorTopicTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.util.GsonHelper;
import host.AppRunner;
import host.ExamHosts;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Error collection: the question-type tabs of the error book
 * (ErrorQuestionApi.getErrorQuesViewTypes, as PadErrorCollectionNewestFragment loads them) come
 * from what the signed-in user answered wrong in a bought subject; a subject not bought is refused.
 */
@RunWith(AppRunner.class)
public class ErrorBookTypesTest extends ExamHosts.SignedIn {

    private String viewTypes(String subjectId) throws Exception {
        String[] out = {null};
        ErrorQuestionApi.getInstance().getErrorQuesViewTypes(subjectId, into(out));
        app.until(() -> out[0] != null);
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
        String submitted = ExamHosts.submitPaper(app, null, "B", "");
        assertTrue(submitted, submitted.contains("\"errorNum\":1"));

        ErrorTopicTypeBean types = GsonHelper.getInstance().fromJson2(ErrorTopicTypeBean.class, viewTypes("501"));
        // Single choice (type 1) is among the tabs, once; 102 (left open) adds no multiple-choice tab
        // of its own.
        ErrorTopicTypeBean.Result single = null;
        for (ErrorTopicTypeBean.Result type : types.getResult()) {
            if ("1".equals(type.getViewtypeIDs())) {
                assertEquals("one tab a type", null, single);
                single = type;
            }
        }
        assertEquals("单选题", single.getViewTypeName());

        // No subject 502 on the server: refused.
        String refused = viewTypes("502");
        assertTrue(refused, refused.startsWith("error"));
    }
}
