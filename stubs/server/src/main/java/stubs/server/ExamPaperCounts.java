/*
 * Stubs backend server (not part of the app): a paper's question counts for the phone paper list
 * (FullExamPaperAdapter: ApiEndpoint.GET_CENTERPAPER_QUES_COUNT, centerID, eduSubjectID, paperViewID):
 * totalCount its questions, notDoCount those the user has not answered, errorCount those in the user's
 * error book, favCount those among the user's favourites. Only for a user who owns the paper's course.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

final class ExamPaperCounts {

    static final String PATH = "/qz/paper/getCenterPaperQuesCount";

    private final Backend backend;
    private final ExamCourseApi courseApi;

    ExamPaperCounts(Backend backend, ExamCourseApi courseApi) {
        this.backend = backend;
        this.courseApi = courseApi;
    }

    boolean serves(String path) {
        return PATH.equals(path);
    }

    JsonObject answer(Map<String, String> p) {
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        String userID = p.getOrDefault("userID", "");
        String paperViewID = p.getOrDefault("paperViewID", "");
        JsonObject paper = backend.exam.paper(paperViewID);
        if (paper == null) return ExamBackend.code("-1", "试卷不存在: " + paperViewID);
        JsonObject subject = backend.exam.subject(Backend.str(paper, "eduSubjectID"));
        if (!backend.owns(userID, Backend.str(subject, "courseId"))) return ExamBackend.code("0", "未购买");
        Map<String, Boolean> done = backend.exam.lastRight.getOrDefault(userID, Collections.emptyMap());
        Map<String, String> errors = backend.exam.errors.getOrDefault(userID, Collections.emptyMap());
        Set<String> favourites = courseApi.favouritesOf(userID);
        int total = 0, notDo = 0, error = 0, fav = 0;
        for (JsonElement e : paper.getAsJsonArray("questionIDs")) {
            String id = e.getAsString();
            total++;
            if (!done.containsKey(id)) notDo++;
            if (errors.containsKey(id)) error++;
            if (favourites.contains(id)) fav++;
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.addProperty("userID", userID);
        result.addProperty("paperViewID", paperViewID);
        result.addProperty("totalCount", String.valueOf(total));
        result.addProperty("notDoCount", String.valueOf(notDo));
        result.addProperty("errorCount", String.valueOf(error));
        result.addProperty("favCount", String.valueOf(fav));
        return result;
    }
}
