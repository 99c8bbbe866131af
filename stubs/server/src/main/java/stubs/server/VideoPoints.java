/*
 * Stubs backend server (not part of the app): the knowledge points of a courseware's videos
 * (the Points tab and the point at the play time, CoursePlayViewModel.loadPointChapters), computed
 * from data/course.json (each video's pointid, pointname, pointTime and pointTimeEnd):
 *
 *   +/school/course/getVideoPointGateway   (cwID, getType, username, pkey, etime)
 *       {code: 1, ret}: ret is the chapter list {chapterlist: [{chapterid, chaptertname, order,
 *       videoPointList: [point]}]} in the app's request encoding (app.crypto.RequestCodec: DES with
 *       its key, Base64 with ".", "-", "_" for "+", "/", "="). getType 1 = the bought course (the user
 *       must own it), 2 = the free trial (demo videos' points only). -1 for bad input.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class VideoPoints {

    /** app.crypto.DesCipher's default key: its first eight bytes make the DES key. */
    private static final String APP_KEY = "DES_KEY_PLACEHOLDER";

    private final Backend backend;
    private final JsonObject data;

    VideoPoints(Backend backend, Path courseFile) throws Exception {
        this.backend = backend;
        data = Backend.read(courseFile);
        backend.addResource("+/school/course/getVideoPointGateway", (p, token) -> points(p));
    }

    private JsonElement points(JsonObject p) throws Backend.ApiError {
        for (String key : new String[]{"cwID", "getType", "pkey", "etime"}) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
        String getType = Backend.str(p, "getType");
        if (!"1".equals(getType) && !"2".equals(getType)) throw new Backend.ApiError(-1, "参数错误: getType");
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                JsonObject cware = c.getAsJsonObject();
                if (!Backend.str(cware, "cwID").equals(Backend.str(p, "cwID"))) continue;
                boolean free = "2".equals(getType);
                if (!free) {
                    JsonObject user = backend.findUser("username", Backend.str(p, "username"));
                    if (user == null || !backend.owns(Backend.str(user, "ssouid"), Backend.str(s.getAsJsonObject(), "courseId"))) {
                        throw new Backend.ApiError(-1, "未购买该课程");
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 1);
                answer.addProperty("ret", encode(chapters(cware, free).toString()));
                return answer;
            }
        }
        throw new Backend.ApiError(-1, "课件不存在");
    }

    private static JsonObject chapters(JsonObject cware, boolean free) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cware.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonArray points = new JsonArray();
            for (JsonElement v : ch.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                if (Backend.str(video, "pointid").isEmpty() || (free && !"1".equals(Backend.str(video, "demotype")))) continue;
                JsonObject point = new JsonObject();
                point.addProperty("pointID", Backend.str(video, "pointid"));
                point.addProperty("pointName", Backend.str(video, "pointname"));
                point.addProperty("pointTime", Backend.str(video, "pointTime"));
                point.addProperty("pointTimeEnd", Backend.str(video, "pointTimeEnd"));
                point.addProperty("videoID", Backend.str(video, "NodeID"));
                point.addProperty("demoType", Backend.str(video, "demotype"));
                points.add(point);
            }
            JsonObject out = new JsonObject();
            out.addProperty("chapterid", Backend.str(ch, "chapterid"));
            out.addProperty("chaptertname", Backend.str(ch, "chaptertname"));
            out.addProperty("order", Backend.str(ch, "order"));
            out.add("videoPointList", points);
            list.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("chapterlist", list);
        return result;
    }

    private static String encode(String text) throws Backend.ApiError {
        try {
            byte[] key = new byte[8];
            byte[] raw = APP_KEY.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(raw, 0, key, 0, Math.min(8, raw.length));
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
            String b64 = Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return b64.replace("+", ".").replace("/", "-").replace("=", "_");
        } catch (Exception e) {
            throw new Backend.ApiError(-1, String.valueOf(e));
        }
    }
}
