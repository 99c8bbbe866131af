/*
 * Stubs backend server (not part of the app): the point exercises of a course video
 * (PadExerciseFragment, /padIxveLix/PadExerciseFragment), computed from data/course.json:
 *
 *   +/classroom/versionm/cware/getPointTestStartTimeGateway   (cwareID, videoID)
 *       {code: 1, pointTestTimeList: [{pointName, testID, pointOpenType "d", pointTestStartTime}]}:
 *       the video's knowledge point, its test starting where the video ends (its length in
 *       seconds); an empty list for a video without a point. -1 for an unknown courseware or video.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class ExamPoints {

    private final JsonObject data;

    ExamPoints(Backend backend, Path courseFile) throws Exception {
        try (Reader reader = Files.newBufferedReader(courseFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        backend.addResource("+/classroom/versionm/cware/getPointTestStartTimeGateway", (p, token) -> pointTests(p));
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
