/*
 * Turns a course-ware list response into stored Cware rows and returns the rows the DAO then
 * lists; parser() is the ResultParser entry point and takes the subject id from the "eduSubjectID"
 * entry of the base type's map. On code "1" it builds a cwid-to-progress map from videoList,
 * rounded to two decimals and keeping the first of any duplicates. If cwList exists, it deletes
 * the stored rows for the resolved user and subject, then saves each cwList element with its
 * matching progress. User and subject ids come from the response when non-empty, otherwise from
 * the session and the argument. Exceptions are printed and swallowed, and the listing still runs.
 */
package app.course.cware.db;

import android.text.Html;
import android.text.TextUtils;

import com.obdera.accmobile.pad.component.entity.Cware;

import app.net.request.ResultParser;
import app.request.builder.DataResult;
import app.user.UserSession;
import h.f.b0.f.log.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CwareParser extends ResultParser<Cware> {

    /**
     * eduSubjectID is the fallback subject and may be null when called from parser(); the DAO
     * listing at the end runs in every case, including empty input, non-"1" codes and exceptions.
     */
    public List<Cware> parseCwareList(String result, String eduSubjectID){
        Map<String, String> yearMap = new HashMap<String, String>();
        List<Cware> cwares = new ArrayList<Cware>();
        String uid = UserSession.getUusid();
        String subjectID = eduSubjectID;
        Map<String, Double> cwareId_VideoProg = new HashMap<String, Double>();
        try {
            // With no response text nothing is deleted or saved, and the call just returns the
            // stored rows.
            if (!TextUtils.isEmpty(result)){
                JSONObject jo = new JSONObject(result);
                if (jo.has("code")) {
                    // getString cannot fail on a missing key here because has("code") was checked
                    // first; a numeric 1 is turned into the text "1" and also matches.
                    if ("1".equals(jo.getString("code"))){ // 返回视频进度列表
                        JSONArray ja = jo.optJSONArray("videoList");
                        if (ja != null){
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject job = ja.optJSONObject(i);
                                // A trimmed id that is empty or the literal text "null" (how
                                // Android's optString renders a JSON null) is skipped.
                                String cwid = job.optString("cwid").trim();
                                if ((!TextUtils.isEmpty(cwid)) && (!"null".equals(cwid))){
                                    Double thisProgress;
                                    thisProgress = job.optDouble("thisProgress");
                                    //进度格式化保留两位小数
                                    DecimalFormat da = new DecimalFormat("0.00");
                                    //如果有多个相同的id只取第一条
                                    try{
                                        // For example 0.456 becomes "0.46" and then 0.46; if
                                        // parsing the formatted text fails, the exception is
                                        // printed and the unrounded value is stored.
                                        thisProgress = Double.parseDouble(da.format(thisProgress));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // Keeps the first progress seen for a cwid: "B" at 0.10 and
                                    // then 0.90 stays 0.10.
                                    if (!cwareId_VideoProg.containsKey(cwid)){
                                        cwareId_VideoProg.put(cwid,thisProgress);
                                    }
                                }
                            }
                        }
                        if (jo.has("cwList")) {
                            // 获取edusubject id
                            if (jo.has("edusubjectID")) {
                                // Overrides the argument; an empty value is swapped back to the
                                // argument just below.
                                subjectID = jo.getString("edusubjectID");
                            }
                            // 更新前先将与edusubject id相关的课程信息删除
                            if (TextUtils.isEmpty(subjectID)) {
                                subjectID = eduSubjectID;
                            }
                            if (jo.has("uid")) {
                                // A non-empty uid in the response replaces the session user for
                                // the delete, the saves and the final listing.
                                uid = jo.getString("uid");
                            }
                            if (TextUtils.isEmpty(uid)){
                                uid = UserSession.getUusid();
                            }
                            // Deleting first means entries missing from the new cwList are also
                            // gone from storage.
                            CourseCwareDao.deleteCourseCware(uid,
                                    subjectID);
                            JSONArray jsonArray = jo.optJSONArray("cwList");
                            // An element that is not a JSON object makes getJSONObject throw,
                            // ending the loop in the outer catch with the earlier entries already
                            // saved.
                            for (int i = 0; i < jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);

                                Cware cware = new Cware();
                                String cwId = object.optString("cwID", "");
                                if (cwId != null) {
                                    // Trimmed so it matches the trimmed videoList keys used for
                                    // progress below.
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
                                cware.setCourseOpenExplain(object.optString("courseOpenExplain", ""));
                                cware.setCourseOpenState(object.optString("prompt", ""));
                                cware.setOpenTime(object.optString("openTime", ""));
                                cware.setMobileTitle(object.optString("mobileTitle", ""));
                                // Absent homeShowYear defaults to "1"; the other text fields here
                                // default to "".
                                cware.setHomeShowYear(object.optString("homeShowYear", "1"));
                                cware.setDatNum(object.optString("datNum", ""));
                                cware.setQueNum(object.optString("queNum", ""));
                                // livingFlag is written again below from the same liveFlag key,
                                // along with zbFlag, so both writes give the same value.
                                cware.setLivingFlag(object.optString("liveFlag", ""));
                                cware.setZbCode(object.optString("zbCode", ""));
                                cware.setHighClass(object.optString(("highClass")));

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
                                // courseid is not set on the Cware and only reaches saveCware as
                                // its own argument.
                                if (object.has("courseid")) {
                                    courseid = object.optString("courseid", "");
                                }
                                // An absent teacherName is treated as empty and gets the default
                                // name below.
                                String teacherName = object.optString("teacherName", "");
                                if (TextUtils.isEmpty(teacherName)) {
                                    teacherName = "网校名师";
                                }
                                cware.setTeacherName(teacherName);
                                // Download is on (1) only for the exact text "Y"; any other value
                                // or a missing key gives 0.
                                int downloadOpen = "Y".equals(object
                                        .optString("downLoad")) ? 1 : 0;

                                cware.setDownloadOpen(downloadOpen);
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
                                // Entries with specialFlag 2 skip the in-memory list but are still
                                // saved below; an absent specialFlag reads as 0.
                                if (specialFlag != 2) {
                                    cwares.add(cware);
                                }
                                if (!cwareId_VideoProg.isEmpty()){
                                    try {
                                        // Looks up this entry's cwID among the progress keys: cwID
                                        // "B" with {"B"=0.10} gets progress 0.10, and an entry
                                        // with no match keeps Cware's default progress.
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
                                // Every entry is saved under the same resolved uid and subjectID
                                // that were used for the delete.
                                CourseCwareDao.saveCware(cware, uid, subjectID, courseid);
                            }
                        }
                    } else if("-8".equals(jo.getString("code"))) { //更新课程列表返回重新登陆
                        // A -8 code only logs, so the rows already stored are what gets returned.
                        Logger.error("GetCourseCwareResquest", "sid过期，请重新登录");
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returns the DAO's listing for the resolved subject and user, not the list built in this
        // method.
        return CourseCwareDao.listCwares(subjectID, uid);
    }

    @Override
    public List<Cware> parser(DataResult<Cware> data, String result) {
        // If the base type's map has no "eduSubjectID", the argument is null, and it stays the
        // subject id unless the response has a non-empty edusubjectID.
        return parseCwareList(result, getBaseType().getMap().get("eduSubjectID"));
    }

}
