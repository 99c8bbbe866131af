/*
 * Stubs backend server (not part of the app): the module permission that JurisdictionNavigator asks
 * before opening a paper centre or a function (GET_USER_JURISDICTION, the courseapi host), computed
 * from exam.json's subjects and the courses granted to the user (/admin/grantCourse):
 *
 *   /qz/question/getUserJurisdiction   (userID, eduSubjectID, typeID; centerID or bizCode)
 *        code 1 with isFree "2" for a user who owns the subject's course, else buy "1" and the tip, or the tip
 *        alone where the course is not on sale (backend.json's onSale false: nothing to buy);
 *        code 0 without the signature or for a subject the catalogue lacks, -1 for an unknown user.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class ExamJurisdiction {

    static final String PATH = "/qz/question/getUserJurisdiction";

    final Backend backend;

    ExamJurisdiction(Backend backend) {
        this.backend = backend;
    }

    boolean serves(String path) {
        return PATH.equals(path);
    }

    JsonObject answer(Map<String, String> p) {
        String userID = p.getOrDefault("userID", "");
        JsonObject refusal = backend.exam.refusal(p, "userID");
        if (refusal != null) return refusal;
        JsonObject subject = backend.exam.subject(p.getOrDefault("eduSubjectID", ""));
        if (subject == null) return ExamBackend.code("0", "科目不存在");
        JsonObject result = ExamBackend.code("1", "成功");
        if (backend.owns(userID, Backend.str(subject, "courseId"))) {
            result.addProperty("isFree", "2");
        } else if ("false".equals(Backend.str(backend.findCourse(Backend.str(subject, "courseId")), "onSale"))) {
            result.addProperty("isFree", "1");
            result.addProperty("tip", Backend.str(subject, "name") + "课程暂未开通购买，请联系客服");
        } else {
            result.addProperty("isFree", "1");
            result.addProperty("buy", "1");
            result.addProperty("tip", "您需要购买" + Backend.str(subject, "name") + "课程才能使用");
        }
        return result;
    }
}
