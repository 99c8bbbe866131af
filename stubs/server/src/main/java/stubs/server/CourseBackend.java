/*
 * Stubs backend server (not part of the app): the course resources, computed from data/course.json
 * (subjects, courseware, chapters, videos per course of backend.json) and the grants the tests make.
 *
 *   +/mapi/classroom/versionm/course/getMySubject   (courseapi + COURSE_MYSUBJECT_INTERFACE)
 *       {code: 1, uid, myCourseInfo: [subject]}: the subjects of the courses the session's user owns;
 *       code -8 for an unknown sid.
 *   +/mapi/classroom/versionm/course/getMyCware     (courseapi + COURSE_CWARE_INTERFACE)
 *       {code: 1, uid, edusubjectID, cwList: [courseware], videoList: [{cwid, thisProgress}]}; code -8
 *       for an unknown sid, -1 for a subject the user does not own. A courseware's cwImg is its cover's address.
 *   +/myhome/getUserWareBySubjectID                  (CourseApi.getUserWareBySubjectId, the continue tip's check)
 *       the same list for userID (a valid token's call), -1 for an unknown user or a subject not owned.
 *   +/dispatch/cware/app/video/chapter/list          (CourseApi.getChapterVideoList)
 *       {updateTime, chapterlist: [{chapterid, chaptertname, order, videoChapterList: [video]}]}:
 *       getType 1 = the bought course (the user must own it), 2 = the free trial (demo videos only; an
 *       owner's username gets all, as with 1). Each video's demotype is the data's.
 *       Each video's links point at /media/file/video/CWID/VIDEOID.mp4 of this server; a video with a package
 *       (course.json's jyZipFile) is an HLS download: jyZipUrl is the package's address, phoneVideoPath and
 *       hdVideoPath the user's playlist link (Media.playlistLink, as getHlsVideoPath gives it).
 *   +/dispatch/videoEffectData                       (CourseApi.getVideoEffectData, the player's definition control)
 *       {effect_h, effect_g, effect_k}: the definitions course.json's courseware offers (its videoEffect).
 *   +/AppCourse/LiveCalendar                         (CourseApi.getLiveCalendar)
 *       {liveDataByDay: [live course]}: the live classes (backend.json's liveRooms, placed by LiveRooms.times) of
 *       the user's bought courses among courseIds that start on liveCalendarDay (yyyy-MM-dd); zbCode is
 *       courseId_classId, the code the live provider enters the room with.
 * Bad or missing parameters are refused (ApiError -1).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.function.Supplier;

final class CourseBackend {

    static final String MY_SUBJECT = "+/mapi/classroom/versionm/course/getMySubject";
    static final String MY_CWARE = "+/mapi/classroom/versionm/course/getMyCware";
    static final String CHAPTER_LIST = "+/dispatch/cware/app/video/chapter/list";
    static final String LIVE_CALENDAR = "+/AppCourse/LiveCalendar";

    private final Backend backend;
    private final JsonObject data;
    private final Supplier<String> baseUrl;
    /** The HLS playlist links (StubServer sets it). */
    Media media;

    CourseBackend(Backend backend, Path file, Supplier<String> baseUrl) throws Exception {
        this.backend = backend;
        this.baseUrl = baseUrl;
        data = Backend.read(file);
    }

    void register() {
        backend.addResource(MY_SUBJECT, (p, token) -> mySubjects(p));
        backend.addResource(MY_CWARE, (p, token) -> myCware(p));
        backend.addResource("+/myhome/getUserWareBySubjectID", this::userWare);
        backend.addResource(CHAPTER_LIST, (p, token) -> chapterList(p));
        backend.addResource(LIVE_CALENDAR, (p, token) -> liveCalendar(p));
        backend.addResource("+/dispatch/videoEffectData", this::videoEffects);
    }

    // ---- resources ----

    private JsonElement mySubjects(JsonObject p) throws Backend.ApiError {
        require(p, "sid", "pkey", "time");
        JsonObject user = backend.sessionUser(Backend.str(p, "sid"));
        if (user == null) return code(-8, "sid已过期，请重新登录");
        String uid = Backend.str(user, "ssouid");
        JsonArray info = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (!backend.owns(uid, Backend.str(s, "courseId"))) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"boardID", "eduSubjectID", "eduSubjectName", "courseEduID",
                    "courseEduName", "isQuestions", "dispOrder"}) {
                o.addProperty(key, Backend.str(s, key));
            }
            info.add(o);
        }
        JsonObject result = code(1, "");
        result.addProperty("uid", uid);
        result.add("myCourseInfo", info);
        return result;
    }

    private JsonElement myCware(JsonObject p) throws Backend.ApiError {
        require(p, "sid", "pkey", "time", "eduSubjectID");
        JsonObject user = backend.sessionUser(Backend.str(p, "sid"));
        if (user == null) return code(-8, "sid已过期，请重新登录");
        return cwareList(Backend.str(user, "ssouid"), Backend.str(p, "eduSubjectID"));
    }

    private JsonElement userWare(JsonObject p, String token) throws Backend.ApiError, Backend.Unauthorized {
        require(p, "userID", "eduSubjectID");
        backend.validToken(token);
        if (backend.findUser("ssouid", Backend.str(p, "userID")) == null) throw new Backend.ApiError(-1, "用户不存在");
        return cwareList(Backend.str(p, "userID"), Backend.str(p, "eduSubjectID"));
    }

    /** The subject's courseware list for its owner uid (getMyCware, getUserWareBySubjectID). */
    private JsonObject cwareList(String uid, String eduSubjectID) {
        JsonObject subject = find(data.getAsJsonArray("subjects"), "eduSubjectID", eduSubjectID);
        if (subject == null || !backend.owns(uid, Backend.str(subject, "courseId"))) {
            return code(-1, "未购买该科目");
        }
        JsonArray cwList = new JsonArray();
        JsonArray videoList = new JsonArray();
        for (JsonElement e : subject.getAsJsonArray("cwares")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("chapters");
            c.addProperty("cwImg", mediaUrl(baseUrl.get(), Backend.str(c, "cwImg")));
            c.addProperty("courseid", Backend.str(subject, "courseId"));
            cwList.add(c);
            JsonObject progress = new JsonObject();
            progress.addProperty("cwid", Backend.str(c, "cwID"));
            progress.addProperty("thisProgress", 0.0);
            videoList.add(progress);
        }
        JsonObject result = code(1, "");
        result.addProperty("uid", uid);
        result.addProperty("edusubjectID", Backend.str(subject, "eduSubjectID"));
        result.add("cwList", cwList);
        result.add("videoList", videoList);
        return result;
    }

    private JsonElement chapterList(JsonObject p) throws Backend.ApiError {
        require(p, "cwID", "getType", "pkey", "time");
        String getType = Backend.str(p, "getType");
        if (!"1".equals(getType) && !"2".equals(getType)) throw new Backend.ApiError(-1, "参数错误: getType");
        JsonObject subject = null;
        JsonObject cware = null;
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject c = find(e.getAsJsonObject().getAsJsonArray("cwares"), "cwID", Backend.str(p, "cwID"));
            if (c != null) {
                subject = e.getAsJsonObject();
                cware = c;
            }
        }
        if (cware == null) throw new Backend.ApiError(-1, "课件不存在");
        JsonObject user = backend.findUser("username", Backend.str(p, "username"));
        boolean owner = user != null && backend.owns(Backend.str(user, "ssouid"), Backend.str(subject, "courseId"));
        if ("1".equals(getType) && !owner) throw new Backend.ApiError(-1, "未购买该课程");
        // the free trial's demo videos, unless the user owns the course (then getType 2 lists all, as 1 does)
        boolean free = !owner;
        String cwId = Backend.str(cware, "cwID");
        JsonArray chapters = new JsonArray();
        for (JsonElement e : cware.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("chapterid", Backend.str(ch, "chapterid"));
            out.addProperty("chaptertname", Backend.str(ch, "chaptertname"));
            out.addProperty("order", Backend.str(ch, "order"));
            out.addProperty("outchapterID", Backend.str(ch, "chapterid"));
            JsonArray videos = new JsonArray();
            for (JsonElement v : ch.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                if (free && !"1".equals(Backend.str(video, "demotype"))) continue;
                JsonObject o = video.deepCopy();
                String url = baseUrl.get() + "/media/file/video/" + cwId + "/" + Backend.str(video, "NodeID") + ".mp4";
                o.addProperty("chapterid", Backend.str(ch, "chapterid"));
                o.addProperty("videourl", url);
                o.addProperty("videoHDurl", url);
                o.addProperty("audiourl", url);
                o.addProperty("videotype", "0");
                // The app keeps each video in acc_course.db, whose columns take no nulls: its title, and
                // empty values for what this server offers none of (zip packages, live replays, captions).
                o.addProperty("title", Backend.str(video, "videoname"));
                // a course video unless course.json names a class replay's BackType; a replay downloads from liveDownUrl
                if (!video.has("BackType")) o.addProperty("BackType", "0");
                o.addProperty("liveDownUrl", url);
                // a video with a caption file (backend.json's media files) links it
                if (video.has("captionFile")) o.addProperty("captionUrl", baseUrl.get() + "/media/file/" + Backend.str(video, "captionFile"));
                // a video with a package (jyZipFile) downloads as HLS: the package, and the user's playlist link
                if (video.has("jyZipFile")) {
                    String link = media.playlistLink(baseUrl.get(), user == null ? "" : Backend.str(user, "ssouid"),
                            Backend.str(cware, "cwareID"), Backend.str(video, "NodeID"));
                    o.addProperty("jyZipUrl", baseUrl.get() + "/media/file/" + Backend.str(video, "jyZipFile"));
                    o.addProperty("phoneVideoPath", link);
                    o.addProperty("hdVideoPath", link);
                }
                for (String k : new String[]{"videozipurl", "videoHDzipurl", "audiozipurl", "BackType", "vID", "liveDownUrl",
                        "roomNum", "platformCode", "notification", "isNew", "captionUrl", "captionUrlStatus", "captionUrlTime"}) {
                    if (!o.has(k)) o.addProperty(k, "");
                }
                videos.add(o);
            }
            out.add("videoChapterList", videos);
            chapters.add(out);
        }
        JsonObject result = new JsonObject();
        result.addProperty("updateTime", Backend.str(cware, "updateTime"));
        result.add("chapterlist", chapters);
        return result;
    }

    private JsonElement videoEffects(JsonObject p, String token) throws Backend.ApiError, Backend.Unauthorized {
        require(p, "cwareID");
        backend.validToken(token);
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            JsonObject c = find(s.getAsJsonObject().getAsJsonArray("cwares"), "cwareID", Backend.str(p, "cwareID"));
            if (c != null) return c.has("videoEffect") ? c.getAsJsonObject("videoEffect").deepCopy() : new JsonObject();
        }
        throw new Backend.ApiError(-1, "课件不存在");
    }

    /**
     * +/dispatch/getJyDownloadList (cwareID): the courseware's chapters with their handout file (a chapter's
     * "handoutFile" among backend.json's media files: its address and size; none: empty, size 0) and videos.
     */
    JsonElement handoutFiles(JsonObject p, java.util.function.Function<String, byte[]> media) throws Backend.ApiError {
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            JsonObject c = find(s.getAsJsonObject().getAsJsonArray("cwares"), "cwareID", Backend.str(p, "cwareID"));
            if (c == null) continue;
            JsonArray list = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("chapters")) {
                JsonObject ch = e.getAsJsonObject();
                byte[] file = Backend.str(ch, "handoutFile").isEmpty() ? null : media.apply(Backend.str(ch, "handoutFile"));
                JsonObject o = new JsonObject();
                o.addProperty("cwareID", Backend.str(c, "cwareID"));
                o.addProperty("isChapters", 1);
                o.addProperty("isSingle", 0);
                o.addProperty("jiangIiFile", file == null ? "" : baseUrl.get() + "/media/file/" + Backend.str(ch, "handoutFile"));
                o.addProperty("jiangIiFilebyte", file == null ? 0 : file.length);
                o.addProperty("openType", "pdf");
                o.addProperty("SmallListID", Backend.str(ch, "chapterid"));
                o.addProperty("SmallListName", Backend.str(ch, "chaptertname"));
                o.addProperty("SmallOrder", Integer.parseInt(Backend.str(ch, "order")));
                JsonArray videos = new JsonArray();
                for (JsonElement v : ch.getAsJsonArray("videos")) {
                    JsonObject video = new JsonObject();
                    video.addProperty("cwareID", Backend.str(c, "cwareID"));
                    video.addProperty("videoID", Backend.str(v.getAsJsonObject(), "NodeID"));
                    video.addProperty("videoName", Backend.str(v.getAsJsonObject(), "videoname"));
                    videos.add(video);
                }
                o.add("videoList", videos);
                list.add(o);
            }
            return list;
        }
        throw new Backend.ApiError(-1, "课件不存在");
    }

    /** True when the courseware's video is a demo or its course is the user's (getHlsVideoPath, the chapter list). */
    boolean mayWatch(String userId, String cwareId, String videoId) {
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject c = find(e.getAsJsonObject().getAsJsonArray("cwares"), "cwareID", cwareId);
            for (JsonElement ch : c == null ? new JsonArray() : c.getAsJsonArray("chapters")) {
                JsonObject v = find(ch.getAsJsonObject().getAsJsonArray("videos"), "NodeID", videoId);
                if (v != null) {
                    return "1".equals(Backend.str(v, "demotype")) || backend.owns(userId, Backend.str(e.getAsJsonObject(), "courseId"));
                }
            }
        }
        return false;
    }

    private JsonElement liveCalendar(JsonObject p) throws Backend.ApiError {
        require(p, "uid", "liveCalendarDay");
        String uid = Backend.str(p, "uid");
        String day = Backend.str(p, "liveCalendarDay");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Backend.ApiError(-1, "参数错误: liveCalendarDay");
        java.util.List<String> courseIds = java.util.Arrays.asList(Backend.str(p, "courseIds").split(","));
        JsonArray byDay = new JsonArray();
        JsonArray rooms = backend.data.has("liveRooms") ? backend.data.getAsJsonArray("liveRooms") : new JsonArray();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            String courseId = Backend.str(room, "courseId");
            String[] times = LiveRooms.times(backend, room);
            String[] start = times[0].split(" ");
            String[] end = times[1].split(" ");
            if (!backend.owns(uid, courseId) || !day.equals(start[0])) continue;
            if (!Backend.str(p, "courseIds").isEmpty() && !courseIds.contains(courseId)) continue;
            JsonObject subject = find(data.getAsJsonArray("subjects"), "courseId", courseId);
            JsonObject o = new JsonObject();
            o.addProperty("courseID", courseId);
            o.addProperty("cwareName", Backend.str(room, "name"));
            o.addProperty("videoName", Backend.str(room, "name"));
            o.addProperty("eduSubjectID", subject == null ? "" : Backend.str(subject, "eduSubjectID"));
            o.addProperty("eduSubjectName", subject == null ? "" : Backend.str(subject, "eduSubjectName"));
            o.addProperty("liveStartTime", start[0]);
            o.addProperty("liveStartTimeMS", start.length > 1 ? start[1] : "");
            o.addProperty("liveEndTime", end[0]);
            o.addProperty("liveEndTimeMS", end.length > 1 ? end[1] : "");
            o.addProperty("isZbCourse", "1");
            o.addProperty("zbCode", courseId + "_" + Backend.str(room, "classId"));
            byDay.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("liveDataByDay", byDay);
        return result;
    }

    // ---- helpers ----

    /** The address of one of backend.json's media files (a cover's), empty for none. */
    static String mediaUrl(String baseUrl, String file) {
        return file.isEmpty() ? "" : baseUrl + "/media/file/" + file;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null) return null;
        for (JsonElement e : array) {
            if (Backend.str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject code(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(code));
        o.addProperty("msg", msg);
        return o;
    }

    private static void require(JsonObject p, String... keys) throws Backend.ApiError {
        for (String key : keys) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
    }
}
