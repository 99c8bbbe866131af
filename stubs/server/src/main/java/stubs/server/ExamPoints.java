/*
 * Stubs backend server (not part of the app): the point exercises of a course video
 * (PadExerciseFragment, /padIxveLix/PadExerciseFragment), computed from data/course.json:
 *
 *   +/classroom/versionm/cware/getPointTestStartTimeGateway   (cwareID, videoID)
 *       {code: 1, pointTestTimeList: [{pointName, testID, pointOpenType "d", pointTestStartTime}]}:
 *       the video's knowledge point, its test starting where the video ends (its length in
 *       seconds); an empty list for a video without a point. -1 for an unknown courseware or video.
 *   +/mapi/classroom/versionm/record/getQuestionByPointTestID   (testID, pointOpenType, pkey, time, version)
 *       {code: 1, questionsList}: exam.json's questions of the exam points (exam-chapters.json) that name the
 *       test's video, for the user whose id signs the pkey and owns the video's course; code 0 otherwise.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;

final class ExamPoints {

    /** The app's PERSONAL_KEY3 (accmobilepad.properties), which signs the point test's pkey. */
    static final String PERSONAL_KEY3 = "APP_SECRET_PLACEHOLDER";

    private final JsonObject data;
    private final Backend backend;
    private final ExamChapters chapters;

    ExamPoints(Backend backend, ExamChapters chapters, Path courseFile) throws Exception {
        this.backend = backend;
        this.chapters = chapters;
        data = Backend.read(courseFile);
        backend.addResource("+/classroom/versionm/cware/getPointTestStartTimeGateway", (p, token) -> pointTests(p));
        backend.addResource("+/mapi/classroom/versionm/record/getQuestionByPointTestID", (p, token) -> pointQuestions(p));
    }

    private JsonElement pointQuestions(JsonObject p) throws Backend.ApiError {
        String testID = Backend.str(p, "testID");
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                    for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                        if (testID.isEmpty() || !testID.equals(Backend.str(v.getAsJsonObject(), "pointid"))) continue;
                        String signed = testID + Backend.str(p, "pointOpenType") + "1" + Backend.str(p, "version")
                                + Backend.str(p, "time") + PERSONAL_KEY3;
                        for (JsonElement u : backend.data.getAsJsonArray("users")) {
                            String uid = Backend.str(u.getAsJsonObject(), "ssouid");
                            if (GatewayCrypto.md5(signed + uid).equalsIgnoreCase(Backend.str(p, "pkey"))
                                    && backend.owns(uid, Backend.str(s.getAsJsonObject(), "courseId"))) {
                                return questions(Backend.str(v.getAsJsonObject(), "NodeID"));
                            }
                        }
                        return ExamBackend.code("0", "未购买该课程");
                    }
                }
            }
        }
        throw new Backend.ApiError(-1, "测试不存在: " + testID);
    }

    private JsonObject questions(String videoID) {
        JsonArray list = new JsonArray();
        for (String subject : chapters.subjects.keySet()) {
            for (JsonElement c : chapters.subjects.getAsJsonObject(subject).getAsJsonArray("chapters")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("points")) {
                    if (!videoID.equals(Backend.str(e.getAsJsonObject(), "videoID"))) continue;
                    for (JsonObject q : backend.exam.questions.values()) {
                        if (!Backend.str(e.getAsJsonObject(), "pointID").equals(Backend.str(q, "pointID"))) continue;
                        JsonObject shown = q.deepCopy();
                        shown.addProperty("quesType", q.get("quesTypeID").getAsInt());
                        shown.addProperty("quesViewType", Backend.str(q, "quesTypeID"));
                        shown.addProperty("parentID", "0");
                        JsonArray options = new JsonArray();
                        for (JsonElement o : q.getAsJsonArray("options")) {
                            JsonObject option = o.getAsJsonObject().deepCopy();
                            option.addProperty("sequence", options.size() + 1);
                            options.add(option);
                        }
                        shown.add("optionList", options);
                        list.add(shown);
                    }
                }
            }
        }
        JsonObject result = ExamBackend.code("1", "成功");
        result.add("questionsList", list);
        return result;
    }

    private JsonElement pointTests(JsonObject p) throws Backend.ApiError {
        JsonObject video = video(Backend.str(p, "cwareID"), Backend.str(p, "videoID"));
        if (video == null) throw new Backend.ApiError(-1, "参数错误");
        JsonArray list = new JsonArray();
        if (!Backend.str(video, "pointid").isEmpty()) {
            String[] hms = Backend.str(video, "length").split(":");
            JsonObject test = new JsonObject();
            test.addProperty("pointName", Backend.str(video, "pointname"));
            test.addProperty("testID", Backend.str(video, "pointid"));
            test.addProperty("pointOpenType", "d");
            test.addProperty("pointTestStartTime",
                    Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]));
            list.add(test);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.add("pointTestTimeList", list);
        return result;
    }

    private JsonObject video(String cwareID, String videoID) {
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                if (!Backend.str(c.getAsJsonObject(), "cwareID").equals(cwareID)) continue;
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                    for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                        if (Backend.str(v.getAsJsonObject(), "NodeID").equals(videoID)) return v.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }
}
