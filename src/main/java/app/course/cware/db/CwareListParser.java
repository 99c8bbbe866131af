/*
 * Parses a course-ware list response, writes its entries to local storage through CourseCwareDao,
 * and returns what the DAO then lists for the subject and user. On code "1" it first builds a map
 * from trimmed videoList cwid to progress rounded to two decimals. If cwList is present, it
 * deletes the stored entries for the resolved user and subject and saves one Cware per cwList
 * element, attaching any matching progress. User and subject come from the response when it has
 * them, otherwise from the session and the argument. Any exception stops parsing quietly, but the
 * stored list is still read back and returned.
 */
package app.course.cware.db;

import android.text.Html;
import android.text.TextUtils;

import com.obdera.accmobile.pad.component.entity.Cware;

import app.user.UserSession;
import h.f.b0.f.log.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Generic only in its return type: the DAO's Cware list is cast unchecked to List<T>, so callers
 * must use T = Cware or they get a ClassCastException when reading elements.
 */
public class CwareListParser<T> {

    /**
     * result is the raw JSON text and eduSubjectID the fallback subject; this id and the session
     * user id are used for the final DAO query even when parsing fails or the response has no
     * list.
     */
    public List<T> parseCwareList(String result, String eduSubjectID){
        Map<String, String> yearMap = new HashMap<String, String>();
        List<Cware> cwares = new ArrayList<Cware>();
        String uid = UserSession.getUusid();
        String subjectID = eduSubjectID;
        Map<String, Double> cwareId_VideoProg = new HashMap<String, Double>();
        try {
            // An empty or null result skips all parsing and every database change, so the call
            // only reads what is already stored.
            if (!TextUtils.isEmpty(result)){
                JSONObject jo = new JSONObject(result);
                if (jo.has("code")) {
                    if ("1".equals(jo.optString("code"))){ // 返回视频进度列表
                        JSONArray ja = jo.optJSONArray("videoList");
                        if (ja != null){
                            // Progress is collected per courseware id before cwList is read, so
                            // each cwList entry can look up its progress below.
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject job = ja.optJSONObject(i);
                                String cwid = job.optString("cwid").trim();
                                // Android's optString returns "" for a missing key and the text
                                // "null" for a JSON null, so both are rejected here.
                                if ((!TextUtils.isEmpty(cwid)) && (!"null".equals(cwid))){
                                    Double thisProgress;
                                    thisProgress = job.optDouble("thisProgress");
                                    //进度格式化保留两位小数
                                    DecimalFormat da = new DecimalFormat("0.00");
                                    //如果有多个相同的id只取第一条
                                    try{
                                        // Rounds by going through text, e.g. 0.456 formats as
                                        // "0.46" and parses back to 0.46; if the text cannot be
                                        // parsed back, the exception is printed and the unrounded
                                        // value is kept.
                                        thisProgress = Double.parseDouble(da.format(thisProgress));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // The first occurrence wins: given entries for cwid "A" at
                                    // 0.30 and then 0.80, "A" maps to 0.30.
                                    if (!cwareId_VideoProg.containsKey(cwid)){
                                        cwareId_VideoProg.put(cwid,thisProgress);
                                    }
                                }
                            }
                        }
                        if (jo.has("cwList")) {
                            // 获取edusubject id
                            if (jo.has("edusubjectID")) {
                                // The response's subject id overrides the argument; an empty value
                                // is replaced by the argument just below, and the resulting id
                                // keys the delete, every save and the final listing.
                                subjectID = jo.optString("edusubjectID");
                            }
                            // 更新前先将与edusubject id相关的课程信息删除
                            if (TextUtils.isEmpty(subjectID)) {
                                subjectID = eduSubjectID;
                            }
                            // Same rule for the user: a non-empty uid in the response wins,
                            // otherwise the session user id is used again.
                            if (jo.has("uid")) {
                                uid = jo.optString("uid");
                            }
                            if (TextUtils.isEmpty(uid)){
                                uid = UserSession.getUusid();
                            }
                            // Clears every stored entry for this user and subject before saving,
                            // so the stored set matches cwList instead of merging with older rows.
                            CourseCwareDao.deleteCourseCware(uid,
                                    subjectID);
                            JSONArray jsonArray = jo.optJSONArray("cwList");
                            // Each element must be a JSON object; getJSONObject throws otherwise,
                            // which ends the loop through the outer catch with the earlier entries
                            // already saved.
                            for (int i = 0; i < jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);

                                Cware cware = new Cware();
                                String cwId = object.optString("cwID", "");
                                if (cwId != null) {
                                    // Trimmed so it compares equal to the trimmed videoList keys
                                    // in the progress lookup below.
                                    cwId = cwId.trim();
                                }
                                String updateTime = object.optString("updateTime", "");
                                String mobileCourseOpen = object.optString("mobileCourseOpen", "");
                                String cwareNames = object.optString("cwareName", "");
                                try {
                                    // This decodes entities and strips markup, e.g. "A&amp;B"
                                    // becomes "A&B". On failure the raw name is kept.
                                    cwareNames = Html.fromHtml(cwareNames).toString().trim();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                cware.setCwareName(cwareNames);
                                cware.setCwareUrl(object.optString("cwareUrl", ""));
                                cware.setBoardid(object.optString("boardID", ""));
                                cware.setCwareImg(object.optString("cwareImg", ""));
                                cware.setUpdateTime(updateTime);
                                cware.setCwClassName(object
                                        .optString("cwareClassName", ""));
                                cware.setMobileOpen(mobileCourseOpen);
                                cware.setYearName(object.optString("cYearName", ""));
                                cware.setZbCode(object.optString("zbCode", ""));
                                cware.setCourseOpenExplain(object.optString("courseOpenExplain", ""));
                                cware.setCourseOpenState(object.optString("prompt", ""));
                                cware.setOpenTime(object.optString("openTime", ""));
                                cware.setMobileTitle(object.optString("mobileTitle", ""));
                                // A missing homeShowYear defaults to "1", while the other text
                                // fields default to "".
                                cware.setHomeShowYear(object.optString("homeShowYear", "1"));
                                cware.setDatNum(object.optString("datNum", ""));
                                cware.setQueNum(object.optString("queNum", ""));
                                cware.setHighClass(object.optString(("highClass")));
                                //获取大班课是否为直播地址
                                cware.setLiveUrl(object.optString("liveUrl"));
                                cware.setProductID(object.optString("projectID","")); //项目ID
                                cware.setTy(object.optInt("ty",0));
                                // 记录类型
                                String yearName = cware.getYearName();

                                if (!TextUtils.isEmpty(yearName)
                                        && !"null".equals(yearName)
                                        && !yearMap.containsKey(yearName)) {
                                    yearMap.put(yearName, yearName);
                                }

                                cware.setCwareID(object.optString("cwareID", ""));
                                cware.setCwID(cwId);
                                cware.setCwTitle(object.optString("cwareTitle", ""));
                                cware.setCwareClassID(object
                                        .optString("cwareClassID", ""));

                                String courseid = "";
                                // courseid is not set on the Cware; it is passed to saveCware as a
                                // separate argument.
                                if (object.has("courseid")) {
                                    courseid = object.optString("courseid", "");
                                }
                                String teacherName = object.optString("teacherName");
                                // An empty or absent teacherName is replaced with a fixed default
                                // name.
                                if (TextUtils.isEmpty(teacherName)) {
                                    teacherName = "网校名师";
                                }
                                cware.setTeacherName(teacherName);
                                // Only the exact value "Y" enables download (1); "y", "N" or a
                                // missing key all give 0.
                                int downloadOpen = "Y".equals(object
                                        .optString("downLoad")) ? 1 : 0;

                                cware.setDownloadOpen(downloadOpen);
                                // The same liveFlag value goes into both zbFlag and livingFlag.
                                String livingFlag = object.optString("liveFlag");
                                //直播课
                                cware.setZbFlag(livingFlag);
                                cware.setLivingFlag(livingFlag);
                                cware.setZbstartTime(object.optString("liveStartTime"));
                                //设置课程结束日期（直播）
                                cware.setEnddate(object.optString("dateEnd"));

                                //根据speflag排除普卡课
                                int specialFlag = object.optInt("specialFlag");
                                cware.setSpecialFlag(specialFlag);
                                //添加是否是手机直播大班课
                                cware.setIsMobileClass(object.optInt("isMobileClass"));
                                cware.setClassOrder(object.optInt("classOrder"));
                                // Entries with specialFlag 2 are left out of the in-memory list
                                // but are still passed to saveCware below.
                                if (specialFlag != 2) {
                                    cwares.add(cware);
                                }
                                if (!cwareId_VideoProg.isEmpty()){
                                    try {
                                        // A linear scan finds the key equal to this cwID: for cwID
                                        // "A" and the map {"A"=0.30}, progress becomes 0.30; with
                                        // no match, progress keeps Cware's default.
                                        for (Map.Entry<String,Double> entry : cwareId_VideoProg.entrySet()){
                                            if (entry.getKey().equals(cware.getCwID())){
                                                cware.setProgress(Double.valueOf(entry.getValue().doubleValue()));// 视频进度
                                                break;
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        Logger.warn("CwareLsitParser",e.toString());
                                    }
                                }
                                CourseCwareDao.saveCware(cware, uid, subjectID, courseid);
                            }
                        }
                    } else if("-8".equals(jo.optString("code"))) { //更新课程列表返回重新登陆
                        // Code -8 only logs; nothing is deleted or saved, so the previously stored
                        // list is returned.
                        Logger.error("GetCourseCwareResquest", "sid过期，请重新登录");
                    }

                }
            }
        }catch (Exception e){
            // Any parsing or database error is printed and swallowed, and the method still goes on
            // to the DAO listing.
            e.printStackTrace();
        }
        // Reads back through the DAO instead of returning the in-memory list; uid and subjectID
        // are the values taken from the response when it supplied them, otherwise the session user
        // and the argument.
        return (List<T>) CourseCwareDao.listCwares(subjectID, uid);
    }
}
