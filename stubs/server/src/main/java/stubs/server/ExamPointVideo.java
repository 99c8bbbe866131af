/*
 * Stubs backend server (not part of the app): the video of a question's knowledge point
 * (WatchQuestionAnalysisView.loadPointVideo, QuestionApi.getPointVideoInfo):
 *
 *   +/qzApp/qzpoint/getPointVideoInfo   (pointID, userID)
 *       {cwareID, videoID, beginTime, endTime}: the course.json video that exam-chapters.json names
 *       for the point, its pointTime..pointTimeEnd span in seconds; only for a user who owns the
 *       point's subject. -1 for a missing or unknown point or one without a video.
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

final class ExamPointVideo {

    private final Backend backend;
    private final ExamChapters chapters;
    private final JsonObject course;

    ExamPointVideo(Backend backend, ExamChapters chapters, Path courseFile) throws Exception {
        this.backend = backend;
        this.chapters = chapters;
        course = Backend.read(courseFile);
        backend.addResource("+/qzApp/qzpoint/getPointVideoInfo", (p, token) -> info(p));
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
        for (Map.Entry<String, JsonElement> s : chapters.subjects.entrySet()) {
            for (JsonElement c : s.getValue().getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("points")) {
                    JsonObject point = e.getAsJsonObject();
                    if (!pointID.equals(Backend.str(point, "pointID"))) continue;
                    backend.exam.requireOwner(Backend.str(p, "userID"), s.getKey());
                    return video(Backend.str(point, "videoID"));
                }
            }
        }
        throw new Backend.ApiError(-1, "知识点不存在: " + pointID);
    }

    private JsonObject video(String videoID) throws Backend.ApiError {
        for (JsonElement s : course.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                    for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                        JsonObject video = v.getAsJsonObject();
                        if (videoID.isEmpty() || !videoID.equals(Backend.str(video, "NodeID"))) continue;
                        JsonObject result = new JsonObject();
                        result.addProperty("cwareID", Backend.str(c.getAsJsonObject(), "cwareID"));
                        result.addProperty("videoID", videoID);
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
