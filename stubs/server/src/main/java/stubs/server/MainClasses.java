/*
 * Stubs backend server (not part of the app): the main screen's calls, computed from the courses a test
 * granted the user (uid = ssouid): +/agreement/checkAgreement (an unsigned agreement of a granted course,
 * courses' "agreementUrl" in data), +/AppCourse/classInfos (one class a granted course) and
 * +/AppCourse/getTop (the class last studied, which the server records through its study records:
 * none yet, so no class).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainClasses {

    private final Backend backend;

    MainClasses(Backend backend) {
        this.backend = backend;
        backend.addResource("+/agreement/checkAgreement", this::checkAgreement);
        backend.addResource("+/AppCourse/classInfos", this::classInfos);
        backend.addResource("+/AppCourse/getTop", this::getTop);
    }

    private JsonElement checkAgreement(JsonObject p, String token) throws Backend.ApiError {
        String uid = uid(p);
        JsonObject result = new JsonObject();
        for (JsonElement e : backend.data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            String url = Backend.str(course, "agreementUrl");
            if (!url.isEmpty() && backend.owns(uid, Backend.str(course, "courseId"))) {
                result.addProperty("code", "1");
                result.addProperty("msg", "请先签署《" + Backend.str(course, "courseName") + "》学员协议");
                result.addProperty("courseId", Backend.str(course, "courseId"));
                result.addProperty("agreementUrl", url);
                return result;
            }
        }
        result.addProperty("code", "0");
        result.addProperty("msg", "无待签协议");
        return result;
    }

    private JsonElement classInfos(JsonObject p, String token) throws Backend.ApiError {
        String uid = uid(p);
        JsonArray classes = new JsonArray();
        JsonArray courses = backend.data.getAsJsonArray("courses");
        for (int i = 0; i < courses.size(); i++) {
            JsonObject course = courses.get(i).getAsJsonObject();
            if (!backend.owns(uid, Backend.str(course, "courseId"))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("viewClassId", i + 1);
            c.addProperty("className", Backend.str(course, "courseName"));
            c.addProperty("courseId", Backend.str(course, "courseId"));
            c.addProperty("courseEduId", Backend.str(course, "examId"));
            c.addProperty("courseEduName", Backend.str(course, "courseName"));
            c.addProperty("classType", 1);
            classes.add(c);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.add("classInfos", classes);
        return result;
    }

    private JsonElement getTop(JsonObject p, String token) throws Backend.ApiError {
        JsonObject result = new JsonObject();
        result.addProperty("uid", uid(p));
        return result;
    }

    private static String uid(JsonObject p) throws Backend.ApiError {
        String uid = Backend.str(p, "uid");
        if (uid.isEmpty()) throw new Backend.ApiError(-1, "参数错误: uid");
        return uid;
    }
}
