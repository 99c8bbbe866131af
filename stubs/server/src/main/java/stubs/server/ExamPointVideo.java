/*
 * Stubs backend server (not part of the app): the videos of a question's analysis, its knowledge point's
 * and its own (WatchQuestionAnalysisView: QuestionApi.getPointVideoInfo, getQuestionUrl), and the exam
 * player's video library (ExamPlayerActivity.loadVideo: base.lib VideoRequest):
 *
 *   +/qzApp/qzpoint/getPointVideoInfo   (pointID, userID)
 *       {cwareID, videoID, beginTime, endTime}: the course.json video that exam-chapters.json names
 *       for the point, its pointTime..pointTimeEnd span in seconds; only for a user who owns the
 *       point's subject. -1 for a missing or unknown point or one without a video.
 *       The video is named as the video library knows it (course.json's vodCwareID and vodVideoID, digits),
 *       so the exam player asks the library for its address.
 *   GET /video/getVideoInfo              (videoID, cwareID, uid: the video library's address service)
 *       {code: 1, url}: the address of the course.json video with those library ids (its mp4 under
 *       /media/file/video/CWID/VIDEOID.mp4), for a demo video or a user who owns its course; -1 for bad or
 *       unknown ids or user, -4 for a video the user may not watch.
 *   +/qzApp/qzquestion/getQuestionM318Url (questionID, userID; a token this server issued, as the gateway's calls carry)
 *       {m318Url}: the address of the exam.json question's video (its videoAddr, a file of this server's
 *       /media/file/), for a user who owns the question's subject; -1 for a question without a video.
 *
 * points(chapter, pointID) gives a question's points as the answering screen reads them
 * (pointID, pointName, videoStatus 1 where the point has a video).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

final class ExamPointVideo {

    private final Backend backend;
    private final ExamChapters chapters;
    private final JsonObject course;
    private final Supplier<String> baseUrl;
    private final Function<String, byte[]> media;

    static final String VIDEO_INFO = "/video/getVideoInfo";

    ExamPointVideo(Backend backend, ExamChapters chapters, Path courseFile, Supplier<String> baseUrl, Function<String, byte[]> media) throws Exception {
        this.backend = backend;
        this.chapters = chapters;
        course = Backend.read(courseFile);
        this.baseUrl = baseUrl;
        this.media = media;
        backend.addResource("+/qzApp/qzpoint/getPointVideoInfo", (p, token) -> info(p));
        backend.addResource("+/qzApp/qzquestion/getQuestionM318Url", (p, token) -> {
            backend.validToken(token);
            return questionUrl(ExamCourseApi.params(p));
        });
    }

    static JsonArray points(JsonObject chapter, String pointID) {
        JsonArray list = new JsonArray();
        for (JsonElement e : chapter.getAsJsonArray("points")) {
            JsonObject point = e.getAsJsonObject();
            if (!pointID.equals(Backend.str(point, "pointID"))) continue;
            JsonObject shown = new JsonObject();
            shown.addProperty("pointID", pointID);
            shown.addProperty("pointName", Backend.str(point, "pointName"));
            shown.addProperty("videoStatus", Backend.str(point, "videoID").isEmpty() ? 0 : 1);
            list.add(shown);
        }
        return list;
    }

    private JsonElement info(JsonObject p) throws Backend.ApiError {
        String pointID = Backend.str(p, "pointID");
        if (pointID.isEmpty()) throw new Backend.ApiError(-1, "参数错误: pointID");
        JsonObject point = point(pointID);
        backend.exam.requireOwner(Backend.str(p, "userID"), Backend.str(point, "eduSubjectID"));
        return video(Backend.str(point, "videoID"));
    }

    /** The point of exam-chapters.json with its subject's eduSubjectID. */
    private JsonObject point(String pointID) throws Backend.ApiError {
        for (Map.Entry<String, JsonElement> s : chapters.subjects.entrySet()) {
            for (JsonElement c : s.getValue().getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("points")) {
                    JsonObject point = e.getAsJsonObject();
                    if (!pointID.equals(Backend.str(point, "pointID"))) continue;
                    JsonObject found = point.deepCopy();
                    found.addProperty("eduSubjectID", s.getKey());
                    return found;
                }
            }
        }
        throw new Backend.ApiError(-1, "知识点不存在: " + pointID);
    }

    private JsonElement questionUrl(Map<String, String> p) throws Backend.ApiError {
        if (backend.findUser("ssouid", p.getOrDefault("userID", "")) == null) throw new Backend.ApiError(-1, "用户不存在");
        JsonObject question = backend.exam.questions.get(p.getOrDefault("questionID", ""));
        if (question == null) throw new Backend.ApiError(-1, "试题不存在: " + p.getOrDefault("questionID", ""));
        backend.exam.requireOwner(p.get("userID"), Backend.str(point(Backend.str(question, "pointID")), "eduSubjectID"));
        String file = Backend.str(question, "videoAddr");
        if (file.isEmpty() || media.apply(file) == null) throw new Backend.ApiError(-1, "该试题暂无视频");
        JsonObject result = new JsonObject();
        result.addProperty("m318Url", baseUrl.get() + "/media/file/" + file);
        return result;
    }

    /** GET /video/getVideoInfo: the video library's address of a course video by its library ids. */
    JsonObject videoInfo(Map<String, String> p) {
        String videoID = p.getOrDefault("videoID", "");
        String cwareID = p.getOrDefault("cwareID", "");
        String uid = p.getOrDefault("uid", "");
        if (!videoID.matches("\\d+") || !cwareID.matches("\\d+")) return ExamBackend.code("-1", "参数错误: videoID/cwareID");
        if (backend.findUser("ssouid", uid) == null) return ExamBackend.code("-1", "用户不存在");
        for (JsonElement s : course.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                if (!cwareID.equals(Backend.str(c.getAsJsonObject(), "vodCwareID"))) continue;
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                    for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                        JsonObject video = v.getAsJsonObject();
                        if (!videoID.equals(Backend.str(video, "vodVideoID"))) continue;
                        if (!"1".equals(Backend.str(video, "demotype")) && !backend.owns(uid, Backend.str(s.getAsJsonObject(), "courseId"))) {
                            return ExamBackend.code("-4", "未购买该课程");
                        }
                        JsonObject answer = ExamBackend.code("1", "成功");
                        answer.addProperty("url", baseUrl.get() + "/media/file/video/" + Backend.str(c.getAsJsonObject(), "cwID")
                                + "/" + Backend.str(video, "NodeID") + ".mp4");
                        return answer;
                    }
                }
            }
        }
        return ExamBackend.code("-1", "视频不存在");
    }

    private JsonObject video(String videoID) throws Backend.ApiError {
        for (JsonElement s : course.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                    for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                        JsonObject video = v.getAsJsonObject();
                        if (videoID.isEmpty() || !videoID.equals(Backend.str(video, "NodeID"))) continue;
                        JsonObject result = new JsonObject();
                        result.addProperty("cwareID", Backend.str(c.getAsJsonObject(), "vodCwareID"));
                        result.addProperty("videoID", Backend.str(video, "vodVideoID"));
                        result.addProperty("beginTime", String.valueOf(seconds(Backend.str(video, "pointTime"))));
                        result.addProperty("endTime", String.valueOf(seconds(Backend.str(video, "pointTimeEnd"))));
                        return result;
                    }
                }
            }
        }
        throw new Backend.ApiError(-1, "该知识点暂无视频");
    }

    private static int seconds(String hms) {
        String[] t = hms.split(":");
        return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
    }
}
