/*
 * Stubs backend server (not part of the app): the material tabs of the handout screen
 * (CourseLectureFragment), computed from data/course.json's materialKinds and the grants the tests make.
 *
 *   +/dispatch/lecture/getLearnDataCwareList   [{tabTagID, tabTagName, labelType, cwareIDs}]: each material
 *       kind of the class's courseEduId (backend.json's examId) with those of the requested cwareIDs that
 *       it holds and that belong to a course the user owns (joined with commas); kinds holding none of
 *       them are left out.
 * Bad or missing parameters are refused (ApiError -1).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class LectureMaterials {

    private final Backend backend;
    private final JsonObject data;

    LectureMaterials(Backend backend, Path file) throws Exception {
        this.backend = backend;
        data = Backend.read(file);
    }

    void register() {
        backend.addResource("+/dispatch/lecture/getLearnDataCwareList", (p, token) -> kinds(p));
    }

    private JsonElement kinds(JsonObject p) throws Backend.ApiError {
        for (String key : new String[]{"uid", "courseEduId", "cwareIDs"}) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
        String uid = Backend.str(p, "uid");
        String courseEduId = Backend.str(p, "courseEduId");
        List<String> asked = Arrays.asList(Backend.str(p, "cwareIDs").split(","));
        List<String> owned = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (!backend.owns(uid, Backend.str(s, "courseId"))) continue;
            for (JsonElement c : s.getAsJsonArray("cwares")) owned.add(Backend.str(c.getAsJsonObject(), "cwareID"));
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("materialKinds")) {
            JsonObject kind = e.getAsJsonObject();
            if (!courseEduId.equals(Backend.str(kind, "courseEduID"))) continue;
            List<String> ids = new ArrayList<>();
            for (JsonElement id : kind.getAsJsonArray("cwareIDs")) {
                if (asked.contains(id.getAsString()) && owned.contains(id.getAsString())) ids.add(id.getAsString());
            }
            if (ids.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("tabTagID", Backend.str(kind, "tabTagID"));
            o.addProperty("tabTagName", Backend.str(kind, "tabTagName"));
            o.add("labelType", kind.get("labelType"));
            o.addProperty("cwareIDs", String.join(",", ids));
            result.add(o);
        }
        return result;
    }
}
