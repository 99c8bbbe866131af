/*
 * Stubs backend server (not part of the app): the question-bank subject page's blocks, from
 * data/qbank.json's columns and exam.json's subjects, per user (the courses granted to them):
 *
 *   columns(subject, module)             the columns GET_QUESTION_BANK lists for the module.
 *   /mapi/qbank/course/getFunctionList   (GET_FUNCTION_LIST, GET_CAPATER_DO_EXAM: userID,
 *        eduSubjectID, itemID) the column's functions: isBuy 1 for a user who owns the subject's
 *        course, 2 (purchase needed) otherwise; isFree 1 (buy first) for a function a non-owner may not try;
 *        an h5jump function's url. The qz_point column (GET_POINT_DATA) answers its functions as
 *        centres {success, result: [{columnType P10001/P10002, centerName, ...}]}.
 *   +/mapiqbGw/qzcenter/getUserQzCenterList   (userID, eduSubjectID) the subject's paper centre
 *        (centerID = the subject, as GET_PAPERS reads it), isBuy 1 for an owner, 2 (purchase needed) otherwise.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.Map;

final class QBankFunctions {

    static final String FUNCTIONS = "/mapi/qbank/course/getFunctionList";

    final Backend backend;
    final JsonArray columns;

    QBankFunctions(Backend backend, Path data) throws Exception {
        this.backend = backend;
        columns = Backend.read(data).getAsJsonArray("columns");
        backend.addResource("+/mapiqbGw/qzcenter/getUserQzCenterList", (p, token) -> centers(p));
    }

    boolean serves(String path) {
        return FUNCTIONS.equals(path);
    }

    /** The data's columns of the module, for the subject. */
    JsonArray columns(JsonObject subject, String module) {
        JsonArray list = new JsonArray();
        for (JsonElement e : columns) {
            JsonObject c = e.getAsJsonObject();
            if (!c.getAsJsonArray("modules").contains(new com.google.gson.JsonPrimitive(module))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("columnType", Backend.str(c, "columnType"));
            o.addProperty("itemName", Backend.str(c, "itemName"));
            o.addProperty("itemID", c.get("itemID").getAsInt());
            o.addProperty("eduSubjectID", Integer.parseInt(Backend.str(subject, "eduSubjectID")));
            list.add(o);
        }
        return list;
    }

    JsonObject functions(Map<String, String> p) {
        JsonObject refusal = backend.exam.refusal(p, null);
        if (refusal != null) return refusal;
        JsonObject subject = backend.exam.subject(p.getOrDefault("eduSubjectID", ""));
        if (subject == null) return ExamBackend.code("0", "科目不存在");
        JsonObject column = null;
        for (JsonElement e : columns) {
            if (Backend.str(e.getAsJsonObject(), "itemID").equals(p.getOrDefault("itemID", ""))) column = e.getAsJsonObject();
        }
        if (column == null) return ExamBackend.code("0", "栏目不存在");
        boolean owns = backend.owns(p.getOrDefault("userID", ""), Backend.str(subject, "courseId"));
        int eduSubjectID = Integer.parseInt(Backend.str(subject, "eduSubjectID"));
        JsonArray list = new JsonArray();
        int id = 0;
        for (JsonElement e : column.getAsJsonArray("functions")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("functionID", ++id);
            o.addProperty("columnType", Backend.str(f, "columnType"));
            o.addProperty("functionName", Backend.str(f, "functionName"));
            o.addProperty("eduSubjectID", eduSubjectID);
            o.addProperty("subjectID", eduSubjectID);
            o.addProperty("display", 1);
            o.addProperty("isBuy", owns ? 1 : 2);
            o.addProperty("isFree", owns || f.get("trial").getAsBoolean() ? 0 : 1);
            if (f.has("url")) o.addProperty("url", Backend.str(f, "url"));
            if ("qz_point".equals(Backend.str(column, "columnType"))) {
                o.addProperty("centerName", Backend.str(f, "functionName"));
                o.addProperty("centerID", eduSubjectID);
            }
            list.add(o);
        }
        if ("qz_point".equals(Backend.str(column, "columnType"))) {
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            result.add("result", list);
            return result;
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.add("functionList", list);
        return result;
    }

    private JsonElement centers(JsonObject p) throws Backend.ApiError {
        String userID = ExamHome.require(p, "userID", "eduSubjectID");
        JsonObject subject = backend.exam.subject(Backend.str(p, "eduSubjectID"));
        if (subject == null) throw new Backend.ApiError(-1, "科目不存在");
        int eduSubjectID = Integer.parseInt(Backend.str(subject, "eduSubjectID"));
        JsonObject center = new JsonObject();
        center.addProperty("centerID", eduSubjectID);
        center.addProperty("centerName", Backend.str(subject, "name"));
        center.addProperty("eduSubjectID", eduSubjectID);
        center.addProperty("subjectID", eduSubjectID);
        center.addProperty("isBuy", backend.owns(userID, Backend.str(subject, "courseId")) ? 1 : 2);
        JsonArray list = new JsonArray();
        list.add(center);
        return list;
    }
}
