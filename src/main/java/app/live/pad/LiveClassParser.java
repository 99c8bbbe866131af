/*
 * Turns JSON response text into the live-class entity beans. parseLiveClassInfo,
 * parseLiveClassInfoByCode, parseMyLiveClassList and parseReplayInfo each return a list holding at
 * most one bean, and an empty list when the text is empty or not a JSON object. When a nested
 * object is missing, its sub-bean is still created and attached with its fields unset.
 * parseVideoParts decodes the encoded "ret" payload into chapters, hands each chapter's videos to
 * parseVideoList, and writes every chapter and video to VideoDao as it goes, so parsing a
 * catalogue also updates local storage.
 */
package app.live.pad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obdera.modules.pad.livepadmodule.entity.MyLiveClassBean;
import com.obdera.modules.pad.livepadmodule.entity.NewLiveClassInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayInfo;
import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import h.f.b0.f.log.Logger;
import app.crypto.RequestCodec;
import app.study.dao.VideoDao;

/**
 * 类描述：直播课的解析类
 */
public class LiveClassParser {
    /**
     * Instance field used as the log tag in parseVideoParts.
     */
    public final String tag = LiveClassParser.class.getSimpleName();

    /**
     * 解析课程的文本
     *
     * @param content json
     * @return 直播课信息列表
     */

    public static List<NewLiveClassInfo> parseLiveClassInfo(String content) {
        // Returned empty for empty input and left empty when the text is not a JSON object;
        // otherwise it receives exactly one bean.
        List<NewLiveClassInfo> liveClassInfos = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return liveClassInfos;
        }
        try {
            JSONObject data = new JSONObject(content);
            NewLiveClassInfo newLiveClassInfo;
            // success is read at the top level while code and msg come from the nested result
            // object; a missing result is replaced by an empty object, so code reads 0 and msg an
            // empty string.
            boolean success = data.optBoolean("success");
            JSONObject result = data.optJSONObject("result");
            if (null == result) {
                result = new JSONObject();
            }
            newLiveClassInfo = new NewLiveClassInfo();
            newLiveClassInfo.setCode(result.optInt("code"));
            // Stored as the text "true" or "false"; LiveClassLauncher.handleLiveInfo compares it
            // with "true" exactly.
            newLiveClassInfo.setSuccess(String.valueOf(success));
            newLiveClassInfo.setMsg(result.optString("msg"));
            // When success is false no room is attached, and the launcher stops at its success
            // check before asking for one.
            if (success) {
                JSONObject room = result.optJSONObject("room");
                // Attached whenever success is true, even when the room object is absent, in which
                // case every field of the bean stays unset.
                NewLiveClassInfo.RoomBean roomBean = new NewLiveClassInfo.RoomBean();
                if (null != room) {
                    roomBean.setCover(room.optString("cover"));
                    roomBean.setHasPaper(room.optString("hasPaper"));
                    roomBean.setGroupids(room.optString("groupids"));
                    roomBean.setEndTime(room.optString("endTime"));
                    roomBean.setIntro(room.optString("intro"));
                    roomBean.setName(room.optString("name"));
                    // optString gives an empty string for a missing key, which the launcher routes
                    // the same way as "cdel".
                    roomBean.setPlatformCode(room.optString("platformCode"));
                    // zb_show takes priority; startTime is read only when zb_show is missing or
                    // empty.
                    String startTime = room.optString("zb_show");
                    if (TextUtils.isEmpty(startTime)) {
                        startTime = room.optString("startTime");
                    }
                    roomBean.setStartTime(startTime);
                    roomBean.setSyllabus(room.optString("syllabus"));
                    roomBean.setTeacherIntro(room.optString("teacherIntro"));
                    roomBean.setTeacherName(room.optString("teacherName"));

                    JSONObject ccJson = room.optJSONObject("cc");
                    // The cc, polyv and liveplus beans are always created and attached, empty when
                    // their JSON object is missing, so a room parsed here always has all three.
                    NewLiveClassInfo.RoomBean.CcBean ccBean = new NewLiveClassInfo.RoomBean.CcBean();
                    if (null != ccJson) {
                        ccBean.setAuthType(ccJson.optString("authType"));
                        ccBean.setRoomID(ccJson.optString("roomID"));
                        ccBean.setUserID(ccJson.optString("userID"));
                        ccBean.setViewerCustomUA(ccJson.optString("viewerCustomUA"));
                        ccBean.setViewerToken(ccJson.optString("viewerToken"));
                    }
                    roomBean.setCc(ccBean);

                    JSONObject polyvJson = room.optJSONObject("polyv");
                    NewLiveClassInfo.RoomBean.PolyvBean polyvBean = new NewLiveClassInfo.RoomBean.PolyvBean();
                    if (null != polyvJson) {
                        polyvBean.setAppId(polyvJson.optString("appId"));
                        polyvBean.setAppSecert(polyvJson.optString("appSecert"));
                        polyvBean.setChannelId(polyvJson.optString("channelId"));
                        polyvBean.setPlatformCode(polyvJson.optString("platformCode"));
                        polyvBean.setUserId(polyvJson.optString("userId"));
                    }
                    roomBean.setPolyv(polyvBean);
                    JSONObject livePlusJson = room.optJSONObject("liveplus");
                    NewLiveClassInfo.RoomBean.LivePlusBean livePlusBean = new NewLiveClassInfo.RoomBean.LivePlusBean();
                    if (null != livePlusJson) {
                        livePlusBean.setAccessKey(livePlusJson.optString("accessKey"));
                        // optInt gives 0 when userID is missing or not a number.
                        livePlusBean.setUserID(livePlusJson.optInt("userID"));
                        livePlusBean.setUserName(livePlusJson.optString("userName"));
                        livePlusBean.setRoomID(livePlusJson.optString("roomID"));
                        livePlusBean.setAccessId(livePlusJson.optString("accessId"));
                        livePlusBean.setNickName(livePlusJson.optString("nickName"));
                    }
                    roomBean.setLivePlus(livePlusBean);
                }
                newLiveClassInfo.setRoom(roomBean);
            }
            liveClassInfos.add(newLiveClassInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveClassInfos;
    }

    /**
     * Left-pads a one- to three-character string with zeros to four characters: "7" becomes "0007"
     * and "42" becomes "0042". Null, empty strings and strings of four or more characters are
     * returned unchanged.
     */
    public static String padWithZeros(String string) {
        if (!TextUtils.isEmpty(string)) {
            if (string.length() == 1) {
                string = "000" + string;
            } else if (string.length() == 2) {
                string = "00" + string;
            } else if (string.length() == 3) {
                string = "0" + string;
            }
        }
        return string;
    }


    /**
     * 解析直播课信息，code为1时解析房间信息
     *
     * @param content data
     * @return 直播课信息列表
     */

    public List<NewLiveClassInfo> parseLiveClassInfoByCode(String content) {
        List<NewLiveClassInfo> liveClassInfos = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return liveClassInfos;
        }
        try {
            NewLiveClassInfo newLiveClassInfo;
            JSONObject data = new JSONObject(content);
            newLiveClassInfo = new NewLiveClassInfo();
            // Unlike parseLiveClassInfo, code and msg are read at the top level, no success value
            // is set, and the room is parsed only when code is 1.
            int code = data.optInt("code");
            newLiveClassInfo.setCode(code);
            newLiveClassInfo.setMsg(data.optString("msg"));
            if (code == 1) {
                // The room is also read from the top level; groupids is not copied here, unlike
                // parseLiveClassInfo.
                JSONObject room = data.optJSONObject("room");
                NewLiveClassInfo.RoomBean roomBean = new NewLiveClassInfo.RoomBean();
                if (null != room) {
                    roomBean.setCover(room.optString("cover"));
                    roomBean.setHasPaper(room.optString("hasPaper"));
                    roomBean.setEndTime(room.optString("endTime"));
                    roomBean.setIntro(room.optString("intro"));
                    roomBean.setName(room.optString("name"));
                    roomBean.setPlatformCode(room.optString("platformCode"));
                    String startTime = room.optString("zb_show");
                    if (TextUtils.isEmpty(startTime)) {
                        startTime = room.optString("startTime");
                    }
                    roomBean.setStartTime(startTime);
                    roomBean.setSyllabus(room.optString("syllabus"));
                    roomBean.setTeacherIntro(room.optString("teacherIntro"));
                    roomBean.setTeacherName(room.optString("teacherName"));

                    JSONObject ccJson = room.optJSONObject("cc");
                    NewLiveClassInfo.RoomBean.CcBean ccBean = new NewLiveClassInfo.RoomBean.CcBean();
                    if (null != ccJson) {
                        ccBean.setAuthType(ccJson.optString("authType"));
                        ccBean.setRoomID(ccJson.optString("roomID"));
                        ccBean.setUserID(ccJson.optString("userID"));
                        ccBean.setViewerCustomUA(ccJson.optString("viewerCustomUA"));
                        ccBean.setViewerToken(ccJson.optString("viewerToken"));
                    }
                    roomBean.setCc(ccBean);

                    JSONObject polyvJson = room.optJSONObject("polyv");

                    NewLiveClassInfo.RoomBean.PolyvBean polyvBean = new NewLiveClassInfo.RoomBean.PolyvBean();
                    if (null != polyvJson) {
                        polyvBean.setAppId(polyvJson.optString("appId"));
                        polyvBean.setAppSecert(polyvJson.optString("appSecert"));
                        polyvBean.setChannelId(polyvJson.optString("channelId"));
                        polyvBean.setPlatformCode(polyvJson.optString("platformCode"));
                        polyvBean.setUserId(polyvJson.optString("userId"));
                    }
                    roomBean.setPolyv(polyvBean);

                    JSONObject livePlusJson = room.optJSONObject("liveplus");
                    NewLiveClassInfo.RoomBean.LivePlusBean livePlusBean = new NewLiveClassInfo.RoomBean.LivePlusBean();
                    if (null != livePlusJson) {
                        livePlusBean.setAccessKey(livePlusJson.optString("accessKey"));
                        livePlusBean.setUserID(livePlusJson.optInt("userID"));
                        livePlusBean.setUserName(livePlusJson.optString("userName"));
                        livePlusBean.setRoomID(livePlusJson.optString("roomID"));
                        livePlusBean.setAccessId(livePlusJson.optString("accessId"));
                        livePlusBean.setNickName(livePlusJson.optString("nickName"));
                    }
                    roomBean.setLivePlus(livePlusBean);
                }
                newLiveClassInfo.setRoom(roomBean);
            }
            liveClassInfos.add(newLiveClassInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveClassInfos;
    }

    /**
     * 解析我的直播课的信息
     *
     * @param data json
     * @return 我的直播课列表
     */
    public List<MyLiveClassBean> parseMyLiveClassList(String data) {
        List<MyLiveClassBean> myLiveClassBeans = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return myLiveClassBeans;
        }
        try {
            JSONObject liveObject = new JSONObject(data);
            MyLiveClassBean myLiveClassBean = new MyLiveClassBean();
            // code, msg and totalLiveVideoCnt are always copied; the room list is attached only
            // when code is 1, as an empty list when roomList is missing or empty.
            int code = liveObject.optInt("code");
            myLiveClassBean.setCode(code);
            myLiveClassBean.setMsg(liveObject.optString("msg"));
            myLiveClassBean.setTotalLiveVideoCnt(liveObject.optInt("totalLiveVideoCnt"));
            if (code == 1) {
                JSONArray roomList = liveObject.optJSONArray("roomList");
                List<MyLiveClassBean.RoomListBean> roomListBeans = new ArrayList<>();
                if (null != roomList && roomList.length() > 0) {
                    for (int i = 0; i < roomList.length(); i++) {
                        JSONObject livePlusJson = roomList.optJSONObject(i);
                        // Entries that are not JSON objects are skipped, so the result can hold
                        // fewer rooms than the array has elements.
                        if (null != livePlusJson) {
                            MyLiveClassBean.RoomListBean roomListBean = new MyLiveClassBean.RoomListBean();
                            roomListBean.setChinatet(livePlusJson.optString("chinatet"));
                            roomListBean.setCourseCode(livePlusJson.optString("courseCode"));
                            roomListBean.setCourseName(livePlusJson.optString("courseName"));
                            roomListBean.setEndTime(livePlusJson.optString("endTime"));
                            roomListBean.setPlatformCode(livePlusJson.optString("platformCode"));
                            roomListBean.setRoomID(livePlusJson.optString("roomID"));
                            roomListBean.setStartTime(livePlusJson.optString("startTime"));
                            roomListBean.setTeacherName(livePlusJson.optString("teacherName"));
                            roomListBeans.add(roomListBean);
                        }
                    }
                }
                myLiveClassBean.setRoomList(roomListBeans);
            }
            myLiveClassBeans.add(myLiveClassBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myLiveClassBeans;
    }

    /**
     * 解析直播课回放的数据
     *
     * @param data json
     * @return RePlayInfo
     */
    public List<RePlayInfo> parseReplayInfo(String data) {
        List<RePlayInfo> rePlayInfos = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return rePlayInfos;
        }
        try {
            JSONObject liveObject = new JSONObject(data);
            RePlayInfo rePlayInfo;
            rePlayInfo = new RePlayInfo();
            // Same shape as parseLiveClassInfoByCode, but the sub-beans hold replay fields: cc
            // adds liveID and recordID, polyv holds the playback keys, and liveplus carries
            // replayId instead of user fields.
            int code = liveObject.optInt("code");
            rePlayInfo.setCode(code);
            rePlayInfo.setMsg(liveObject.optString("msg"));
            if (code == 1) {
                JSONObject room = liveObject.optJSONObject("room");
                RePlayInfo.RoomBean roomBean = new RePlayInfo.RoomBean();
                if (null != room) {
                    roomBean.setCover(room.optString("cover"));
                    roomBean.setEndTime(room.optString("endTime"));
                    roomBean.setIntro(room.optString("intro"));
                    roomBean.setName(room.optString("name"));
                    roomBean.setPlatformCode(room.optString("platformCode"));
                    // No zb_show fallback here; startTime is taken as it is.
                    roomBean.setStartTime(room.optString("startTime"));
                    roomBean.setSyllabus(room.optString("syllabus"));
                    roomBean.setTeacherIntro(room.optString("teacherIntro"));
                    roomBean.setTeacherName(room.optString("teacherName"));
                    JSONObject ccJson = room.optJSONObject("cc");
                    RePlayInfo.RoomBean.CcBean ccBean = new RePlayInfo.RoomBean.CcBean();
                    if (null != ccJson) {
                        ccBean.setAuthType(ccJson.optString("authType"));
                        ccBean.setRoomID(ccJson.optString("roomID"));
                        ccBean.setUserID(ccJson.optString("userID"));
                        ccBean.setLiveID(ccJson.optString("liveID"));
                        ccBean.setRecordID(ccJson.optString("recordID"));
                        ccBean.setViewerCustomUA(ccJson.optString("viewerCustomUA"));
                        ccBean.setViewerToken(ccJson.optString("viewerToken"));
                    }
                    roomBean.setCc(ccBean);
                    JSONObject polyvJson = room.optJSONObject("polyv");
                    RePlayInfo.RoomBean.PolyvBean polyvBean = new RePlayInfo.RoomBean.PolyvBean();
                    if (null != polyvJson) {
                        polyvBean.setPlatformCode(polyvJson.optString("platformCode"));
                        polyvBean.setPlaybackAppId(polyvJson.optString("playbackAppId"));
                        polyvBean.setPlaybackAppSecret(polyvJson.optString("playbackAppSecret"));
                        polyvBean.setPlaybackChannelId(polyvJson.optString("playbackChannelId"));
                        polyvBean.setPlaybackUserId(polyvJson.optString("playbackUserId"));
                        polyvBean.setPlaybackVideoId(polyvJson.optString("playbackVideoId"));
                        polyvBean.setViewercustomua(polyvJson.optString("viewercustomua"));
                    }
                    roomBean.setPolyv(polyvBean);
                    JSONObject livePlusJson = room.optJSONObject("liveplus");
                    RePlayInfo.RoomBean.LivePlusBean livePlusBean = new RePlayInfo.RoomBean.LivePlusBean();
                    if (null != livePlusJson) {
                        livePlusBean.setAccessKey(livePlusJson.optString("accessKey"));
                        livePlusBean.setReplayId(livePlusJson.optString("replayId"));
                        livePlusBean.setRoomID(livePlusJson.optString("roomID"));
                        livePlusBean.setAccessId(livePlusJson.optString("accessId"));
                    }
                    roomBean.setLivePlusBean(livePlusBean);
                }
                rePlayInfo.setRoom(roomBean);
            }
            rePlayInfos.add(rePlayInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rePlayInfos;
    }

    /**
     * 解析章节下的视频列表，并保存每个视频
     */
    @NonNull
    public final ArrayList<Video> parseVideoList(String cwId, JSONArray jsonArray) {
        // A null or empty array gives an empty list without touching storage.
        ArrayList<Video> videosLists = new ArrayList<>();
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject videoObject = jsonArray.optJSONObject(j);
                if (null != videoObject) {
                    Video video = new Video();
                    video.setBackType(videoObject.optString("BackType"));
                    // NodeID is zero-padded to four characters before it becomes the video id, so
                    // "12" is stored as "0012".
                    video.setVideoID(padWithZeros(videoObject.optString("NodeID")));
                    video.setAudioUrl(videoObject.optString("audiourl"));
                    video.setZipAudioUrl(videoObject.optString("audiozipurl"));
                    video.setChapterID(videoObject.optString("chapterid"));
                    video.setDemotype(videoObject.optString("demotype"));
                    // Spaces are stripped first and only an all-digit value is parsed: " 1 20"
                    // becomes 120, while "12:30" or a missing length becomes 0.
                    String length = videoObject.optString("length").replaceAll(" ", "");
                    if (TextUtils.isEmpty(length)) {
                        video.setLength(0);
                    } else if (TextUtils.isDigitsOnly(length)) {
                        video.setLength(Integer.parseInt(length));
                    } else {
                        video.setLength(0);
                    }
                    video.setModTime(videoObject.optString("modTime"));
                    video.setPointid(videoObject.optString("pointid"));
                    video.setPointname(videoObject.optString("pointname"));
                    video.setRoomNum(videoObject.optString("roomNum"));
                    video.setTitle(videoObject.optString("title"));
                    video.setvID(videoObject.optString("vID"));
                    video.setZipVideoHDUrl(videoObject.optString("videoHDzipurl"));
                    video.setVideoOrder(videoObject.optString("videoOrder"));
                    video.setVideoName(videoObject.optString("videoname"));
                    video.setVideoType(videoObject.optString("videotype"));
                    video.setVideoUrl(videoObject.optString("videourl"));
                    video.setZipVideoUrl(videoObject.optString("videozipurl"));
                    video.setLiveDownUrl(videoObject.optString("liveDownUrl"));
                    video.setPlatformCode(videoObject.optString("platformCode"));
                    // Every video gets the caller's cwId, not a value taken from the JSON.
                    video.setCwID(cwId);
                    videosLists.add(video);
                    // Videos are saved one at a time as the array is walked, before the list is
                    // returned.
                    VideoDao.saveVideo(video);
                }
            }
        }

        return videosLists;
    }

    /**
     * 解析目录
     *
     * @param jsonObject data
     * @return 章节列表
     */
    public ArrayList<VideoPart> parseVideoParts(String cwID, String jsonObject) {
        ArrayList<VideoPart> videoParts = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(jsonObject)) {
                JSONObject otherObject = new JSONObject(jsonObject);
                int code = otherObject.optInt("code");
                // Any code other than 1 returns the empty list without reading ret or touching
                // storage.
                if (code != 1) {
                    return videoParts;
                }

                // ret carries an encoded string; RequestCodec.decodeParam must yield JSON object
                // text, otherwise the JSONObject constructor throws and the catch below returns
                // the still-empty list.
                String ret = otherObject.optString("ret");
                if (!TextUtils.isEmpty(ret)) {
                    JSONObject childObject = new JSONObject(RequestCodec.decodeParam(ret));
                    Logger.info(tag, "parserCataLog jsonObject: " + childObject.toString());
                    JSONArray chapterList = childObject.optJSONArray("chapterlist");
                    // The update flags for this cwID are reset before and after the chapters are
                    // saved, and only when the chapter list is non-empty, so an empty or missing
                    // list leaves the stored flags unchanged.
                    if (null != chapterList && chapterList.length() > 0) {
                        //开始解析目录
                        VideoDao.resetVideoUpdateFlag(cwID);
                        VideoDao.resetChapterUpdateFlag(cwID);
                        for (int i = 0; i < chapterList.length(); i++) {
                            JSONObject childObjectJson = chapterList.optJSONObject(i);
                            if (null != childObjectJson) {
                                VideoPart videoPart = new VideoPart();
                                videoPart.setCwID(cwID);
                                videoPart.setPartID(childObjectJson.optString("chapterid"));
                                videoPart.setPartName(childObjectJson.optString("chaptertname"));
                                videoPart.setOrder(childObjectJson.optString("order"));
                                videoPart.setOutchapterID(childObjectJson.optString("outchapterID"));
                                JSONArray jsonArray = childObjectJson.optJSONArray("videoChapterList");
                                // A chapter's videos are parsed and saved before the chapter
                                // itself, and the chapter keeps the returned list, which is empty
                                // when videoChapterList is missing.
                                ArrayList<Video> videosList = parseVideoList(cwID, jsonArray);
                                videoPart.setVideoList(videosList);
                                videoParts.add(videoPart);
                                VideoDao.savePart(videoPart, "0");
                            }
                        }
                        VideoDao.resetVideoUpdateFlag(cwID);
                        VideoDao.resetChapterUpdateFlag(cwID);
                    }
                }


            }

        } catch (Exception e) {
            // Any exception, including one from decoding or storage, is printed and swallowed;
            // chapters added before it stay in the returned list and in storage.
            e.printStackTrace();
        }
        return videoParts;
    }


}
