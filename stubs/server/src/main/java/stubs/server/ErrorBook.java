/*
 * Stubs backend server (not part of the app): the error book's gateway resources for the error
 * collection screens (app.exam.errorquestion.ErrorQuestionApi). Computed from ExamBackend's error
 * book (kept per user as papers are scored) and exam.json's questions; a subject answers only a user
 * who owns its course.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

final class ErrorBook {

    final ExamBackend exam;

    ErrorBook(Backend backend) {
        this.exam = backend.exam;
        backend.addResource("+/qzApp/qzerror/getErrorQuesViewTypeShows", (p, token) -> viewTypes(p));
    }

    /** True when the question is on one of the subject's papers. */
    boolean inSubject(String questionID, String eduSubjectID) {
        for (JsonElement e : exam.data.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!eduSubjectID.equals(Backend.str(paper, "eduSubjectID"))) continue;
            for (JsonElement id : paper.getAsJsonArray("questionIDs")) {
                if (questionID.equals(id.getAsString())) return true;
            }
        }
        return false;
    }

    /** The question types of the user's wrong questions in a subject, one entry a type, in type order. */
    private JsonElement viewTypes(JsonObject p) throws Backend.ApiError {
        String userID = ExamHome.require(p, "uid", "eduSubjectID");
        String eduSubjectID = Backend.str(p, "eduSubjectID");
        exam.requireOwner(userID, eduSubjectID);
        Map<Integer, JsonObject> types = new TreeMap<>();
        Map<String, String> wrong = exam.errors.getOrDefault(userID, Map.of());
        for (String questionID : wrong.keySet()) {
            JsonObject q = exam.questions.get(questionID);
            if (q == null || !inSubject(questionID, eduSubjectID)) continue;
            int typeID = q.get("quesTypeID").getAsInt();
            types.computeIfAbsent(typeID, t -> {
                JsonObject type = new JsonObject();
                type.addProperty("courseID", Integer.parseInt(eduSubjectID));
                type.addProperty("errorFlag", "1");
                type.addProperty("quesShowID", String.valueOf(t));
                type.addProperty("sequence", t);
                type.addProperty("status", 1);
                type.addProperty("viewTypeName", Backend.str(q, "quesViewType"));
                type.addProperty("viewtypeIDs", String.valueOf(t));
                return type;
            });
        }
        JsonArray result = new JsonArray();
        types.values().forEach(result::add);
        return result;
    }
}
