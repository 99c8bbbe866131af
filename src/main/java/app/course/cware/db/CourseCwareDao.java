/*
 * Reads and writes cached courseware rows in the course_cware table of CourseCacheDatabase2, keyed
 * by user id and course id. saveCware upserts one Cware per user, course, cwID and cwarecourseid,
 * and normalises its end date on the way in. The list, find and lookup methods query that table;
 * listCwares feeds each row through addCware, which maps the row with readCware and then filters
 * it by special flag and end date. Each method opens its own cursor and swallows exceptions, so
 * callers get null, an empty string, false or a partial list instead of an error.
 */
package app.course.cware.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.accmobile.pad.component.entity.Cware;

import app.core.db.CursorUtils;
import app.course.db.CourseCacheDatabase2;
import app.core.util.DateUtil;
import app.core.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseCwareDao {

    /**
     * 删除指定课程课件信息
     */
    public static void deleteCourseCware(String uid, String eduSubjectID) {
        // Removes every row for this user and course, whatever its deleted value; the courseid
        // column holds the eduSubjectID value written by saveCware.
        String sql = "delete from course_cware where uid=? and courseid=?";
        CourseCacheDatabase2.getInstance().execSQL(sql, new Object[]{uid, eduSubjectID});
    }

    /**
     * 把 "EEE MMM dd HH:mm:ss z yyyy" 格式转成 "yyyy-MM-dd HH:mm:ss"，解析失败时原样返回
     */
    public static String formatDateTime(String time) {
        // Starts as the input so that a ParseException, caught and ignored below, returns the text
        // unchanged.
        String enddate = time;
        try {
            // TextUtils.isEmpty treats null like "", so both null and empty input come back as "".
            if (!TextUtils.isEmpty(time)) {
                // Locale.US is needed so English day and month names such as "Tue" and "Mar" parse
                // on devices set to other languages; the zone token in the text is honoured by the
                // parser.
                SimpleDateFormat oft = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
                Date date = oft.parse(time);
                // This formatter uses the device's default zone and locale, so the wall-clock time
                // can shift from the zone written in the input.
                SimpleDateFormat nft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                enddate = nft.format(date);
            } else {
                enddate = "";
            }
        } catch (ParseException e) {
        }
        return enddate;
    }

    /**
     * Copies whichever known columns the cursor's projection contains into a new Cware, reading
     * only the current row; the caller must already have moved the cursor onto a row. Missing
     * columns are skipped because getColumnIndex returns -1. A null cursor gives null, and any
     * other failure still returns the partly filled object.
     */
    public static Cware readCware(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        Cware cware = new Cware();
        try {
            int cwIDIndex = cursor.getColumnIndex("cwID");
            if (cwIDIndex >= 0) {
                cware.setCwID(cursor.getString(cwIDIndex));
            }
            int eduSubjectIDIndex = cursor.getColumnIndex("courseid");
            if (eduSubjectIDIndex >= 0) {
                cware.setEduSubjectID(cursor.getString(eduSubjectIDIndex));
            }
            int cwareIDIndex = cursor.getColumnIndex("cwareId");
            if (cwareIDIndex >= 0) {
                cware.setCwareID(cursor.getString(cwareIDIndex));
            }
            int cwareUrlIndex = cursor.getColumnIndex("cwareUrl");
            if (cwareUrlIndex >= 0) {
                cware.setCwareUrl(cursor.getString(cwareUrlIndex));
            }
            int cwareNameIndex = cursor.getColumnIndex("cwareName");
            if (cwareNameIndex >= 0) {
                cware.setCwareName(cursor.getString(cwareNameIndex));
            }
            int mobileOpenIndex = cursor.getColumnIndex("mobileopen");
            if (mobileOpenIndex >= 0) {
                cware.setMobileOpen(cursor.getString(mobileOpenIndex));
            }
            // Column names and setter names differ in places, for example cwYear goes to
            // setYearName and isExpr further down goes to setTy; keep both sides in step when
            // renaming.
            int yearIndex = cursor.getColumnIndex("cwYear");
            if (yearIndex >= 0) {
                cware.setYearName(cursor.getString(yearIndex));
            }
            int cwClassIndex = cursor.getColumnIndex("cwClassName");
            if (cwClassIndex >= 0) {
                cware.setCwClassName(cursor.getString(cwClassIndex));
            }
            int teacherNameIndex = cursor.getColumnIndex("teacherName");
            if (teacherNameIndex >= 0) {
                cware.setTeacherName(cursor.getString(teacherNameIndex));
            }
            int boardIDIndex = cursor.getColumnIndex("boardid");
            if (boardIDIndex >= 0) {
                cware.setBoardid(cursor.getString(boardIDIndex));
            }

            int cwSiteCourseidIndex = cursor.getColumnIndex("siteCourseid");
            if (cwSiteCourseidIndex >= 0) {
                cware.setSiteCourseid(cursor.getString(cwSiteCourseidIndex));
            }

            int cwareImgIndex = cursor.getColumnIndex("cwareImg");
            if (cwareImgIndex >= 0) {
                cware.setCwareImg(cursor.getString(cwareImgIndex));
            }

            int endDateIndex = cursor.getColumnIndex("enddate");
            if (endDateIndex >= 0) {
                cware.setEnddate(cursor.getString(endDateIndex));
            }

            int downloadOpenIndex = cursor.getColumnIndex("downloadopen");
            if (downloadOpenIndex >= 0) {
                cware.setDownloadOpen(cursor.getInt(downloadOpenIndex));
            }
            // Progress has its own try so a failure reading it is logged and the remaining columns
            // are still read.
            try {
                int cwarePro = cursor.getColumnIndex("progress");
                if (cwarePro >= 0) {
                    cware.setProgress(cursor.getDouble(cwarePro));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int isMobileClasssIndex = cursor.getColumnIndex("isMobileClass");
            if (isMobileClasssIndex >= 0) {
                cware.setIsMobileClass(cursor.getInt(isMobileClasssIndex));
            }

            int classOrderIndex = cursor.getColumnIndex("classOrder");
            if (classOrderIndex >= 0) {
                cware.setClassOrder(cursor.getInt(classOrderIndex));
            }

            int courseOpenExplainIndex = cursor.getColumnIndex("courseOpenExplain");
            if (courseOpenExplainIndex >= 0) {
                cware.setCourseOpenExplain(cursor.getString(courseOpenExplainIndex));
            }
            int courseOpenStateIndex = cursor.getColumnIndex("courseOpenState");
            if (courseOpenStateIndex >= 0) {
                cware.setCourseOpenState(cursor.getString(courseOpenStateIndex));
            }


            int specialflaIndex = cursor.getColumnIndex("specialflag");
            if (specialflaIndex >= 0) {
                cware.setSpecialFlag(cursor.getInt(specialflaIndex));
            }
            // 课件标题
            int cwaretitleIndex = cursor.getColumnIndex("mobileTitle");
            if (cwaretitleIndex >= 0) {
                cware.setMobileTitle(cursor.getString(cwaretitleIndex));
            }

            int cwareOpenIndex = cursor.getColumnIndex("openTime");
            if (cwareOpenIndex >= 0) {
                cware.setOpenTime(cursor.getString(cwareOpenIndex));
            }

            int updateTimeIndex = cursor.getColumnIndex("updateTime");
            if (updateTimeIndex >= 0) {
                cware.setUpdateTime(cursor.getString(updateTimeIndex));
            }
            int homeShowYearIndex = cursor.getColumnIndex("homeShowYear");
            if (homeShowYearIndex >= 0) {
                cware.setHomeShowYear(cursor.getString(homeShowYearIndex));
            }

            int cwTitleIndex = cursor.getColumnIndex("cwaretitle");
            if (cwTitleIndex >= 0) {
                cware.setCwTitle(cursor.getString(cwTitleIndex));
            }
            int cwZbFlagIndex = cursor.getColumnIndex("zbflag");
            if (cwZbFlagIndex >= 0) {
                cware.setZbFlag(cursor.getString(cwZbFlagIndex));
            }
            int cwLivingFlagIndex = cursor.getColumnIndex("liveflag");
            if (cwLivingFlagIndex >= 0) {
                cware.setLivingFlag(cursor.getString(cwLivingFlagIndex));
            }

            int cwArraySwitchCodeIndex = cursor.getColumnIndex("zbcode");
            if (cwArraySwitchCodeIndex >= 0) {
                cware.setZbCode(cursor.getString(cwArraySwitchCodeIndex));
            }
            int cwHighClassIndex = cursor.getColumnIndex("highClass");
            if (cwHighClassIndex >= 0) {
                cware.setHighClass(cursor.getString(cwHighClassIndex));
            }
            int cwLiveUrlIndex = cursor.getColumnIndex("liveUrl");
            if (cwLiveUrlIndex >= 0) {
                cware.setLiveUrl(cursor.getString(cwLiveUrlIndex));
            }
            int cwTyIndex = cursor.getColumnIndex("isExpr");
            if (cwTyIndex >= 0) {
                cware.setTy(cursor.getInt(cwTyIndex));
            }
            int cwProductIDIndex = cursor.getColumnIndex("productID");
            if (cwProductIDIndex >= 0) {
                cware.setProductID(cursor.getString(cwProductIDIndex));
            }
            int cwIsFreeIndex = cursor.getColumnIndex("isFree");
            if (cwIsFreeIndex >= 0) {
                cware.setIsFree(cursor.getInt(cwIsFreeIndex));
            }
            int cwmCwareUrlIndex = cursor.getColumnIndex("mcwareUrl");
            if (cwmCwareUrlIndex >= 0) {
                cware.setMcwareUrl(cursor.getString(cwmCwareUrlIndex));
            }
            int cwShowProgressIndex = cursor.getColumnIndex("showProgress");
            if (cwShowProgressIndex >= 0) {
                cware.setShowProgress(cursor.getInt(cwShowProgressIndex));
            }
            int cwCwareTypeUsefulIndex = cursor.getColumnIndex("cwareType");
            if (cwCwareTypeUsefulIndex >= 0) {
                cware.setCwareType(cursor.getInt(cwCwareTypeUsefulIndex));
            }
            int cwUsefulIndex = cursor.getColumnIndex("useful");
            if (cwUsefulIndex >= 0) {
                cware.setUseful(cursor.getInt(cwUsefulIndex));
            }
            int cwNameIndex = cursor.getColumnIndex("cwName");
            if (cwNameIndex >= 0) {
                cware.setCwName(cursor.getString(cwNameIndex));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cware;
    }

    /**
     * 查询所有课件
     */
    public static List<Cware> listCwares(String eduSubjectID, String uid) {
        final List<Cware> cwares = new ArrayList<>();
        Cursor cursor = null;
        try {
            // @formatter:off
            String sql = "select cwID,courseid,cwareId,cwareUrl,cwareName,cwYear,cwClassName,teacherName," +
                    "boardid,siteCourseid,cwareImg,mobileopen,enddate,downloadopen,progress,specialflag,isMobileClass," +
                    "classOrder,courseOpenExplain,courseOpenState,mobileTitle,openTime,updateTime,homeShowYear,cwaretitle,"+
                    "zbflag,liveflag,zbcode," +
                    "highClass,liveUrl,isExpr,productID,isFree," +
                    "mcwareUrl,showProgress,cwareType,useful,cwName from course_cware " +
                    "where courseid =? and uid=? and  (deleted<3 or deleted is null) group by cwId , cwarecourseid order by _id asc";
            // @formatter:on
            String[] args = {eduSubjectID, uid};

            cursor = CourseCacheDatabase2.getInstance().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // With isKaoyan false, addCware drops rows with specialflag 2 and expired rows;
                // its return value is not needed here because it adds the kept rows to cwares
                // itself.
                addCware(cwares, cursor, false);
            }
        } catch (Exception e) {
            // A failure part way through the loop leaves the rows already added in the returned
            // list.
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return cwares;
    }

    /**
     * 根据课件id查询课件
     */
    public static Cware findCware(String uid, String cwareId) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(cwareId)) {
            return null;
        }
        Cware cware = null;
        Cursor cursor = null;
        try {
            // @formatter:off
            String sql = "select cwID,courseid,cwareId,cwareUrl,cwareName,cwYear,cwClassName,teacherName," +
                    "boardid,siteCourseid,cwareImg,mobileopen,enddate,downloadopen,progress,specialflag,isMobileClass," +
                    "classOrder,courseOpenExplain,courseOpenState,mobileTitle,openTime,updateTime,homeShowYear,cwaretitle,"+
                    "zbflag,liveflag,zbcode," +
                    "highClass,liveUrl,isExpr,productID,isFree," +
                    "mcwareUrl,showProgress,cwareType,useful,cwName from course_cware " +
                    "where uid=? and  cwareId=?";
            // @formatter:on
            String[] args = {uid, cwareId};

            cursor = CourseCacheDatabase2.getInstance().rawQuery(sql, args);
            // The null check matters because readCware is called only after moveToFirst has placed
            // the cursor on a row.
            if (null != cursor && cursor.moveToFirst()) {
                cware = readCware(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return cware;
    }

    /**
     * 获取课件图片
     */
    public static String getCwareImage(String cwareId) {
        String cwareImg = null;
        // nullToEmpty then trim turns a null or blank id into "", which takes the early return.
        cwareId = StringUtils.nullToEmpty(cwareId).trim();
        if (TextUtils.isEmpty(cwareId)) {
            return "";
        }
        try {
            String sql = "select distinct cwareImg from course_cware where cwID = ?";
            String[] args = {cwareId.trim()};
            Cursor cursor = CourseCacheDatabase2.getInstance().rawQuery(sql, args);
            // A null cursor returns "", unlike the null returned when the query finds no row.
            if (cursor == null) {
                return "";
            } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                cwareImg = cursor.getString(cursor.getColumnIndex("cwareImg"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cwareImg;
    }

    /**
     * Works like getCwareImage but returns cwareName for the first matching cwID row: "" for a
     * blank id and null when nothing matches or the query fails.
     */
    public static String getCwareName(String cwareId) {

        String cwareName = null;
        cwareId = StringUtils.nullToEmpty(cwareId).trim();
        if (TextUtils.isEmpty(cwareId)) {
            return "";
        }
        Cursor cursor = null;
        try {

            String sql = "select distinct cwareName from course_cware where cwID = ?";

            String args[] = {cwareId};

            cursor = CourseCacheDatabase2.getInstance().rawQuery(sql, args);

            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                cwareName = cursor.getString(cursor.getColumnIndex("cwareName"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return cwareName;
    }

    /**
     * 保存课件
     */
    public static void saveCware(final Cware cware, final String uid, final String eduSubjectID, final String cwarecourseid) {

        // Null user, course or Cware makes this a silent no-op; cwarecourseid is not checked and
        // goes straight into the where arguments.
        if (cware == null || uid == null || eduSubjectID == null) {
            return;
        }
        // These four values, in this order, fill the update's where clause below: uid, courseId,
        // cwID and cwarecourseid.
        final String[] args = new String[]{uid, eduSubjectID, cware.getCwID(), cwarecourseid};
        ContentValues values = new ContentValues();

        values.put("cwareId", cware.getCwareID());
        values.put("cwareName", cware.getCwareName());
        values.put("cwID", cware.getCwID());
        values.put("cwareUrl", cware.getCwareUrl());
        // A missing update time is replaced by the current time formatted by DateUtil, while
        // studyTime on the next lines still gets the raw value, which may be empty.
        values.put("updateTime", !TextUtils.isEmpty(cware.getUpdateTime()) ? cware.getUpdateTime() : DateUtil.format(new Date()));
        values.put("mobileopen", cware.getMobileOpen());
        values.put("uid", uid);
        values.put("courseid", eduSubjectID);
        values.put("studyTime", cware.getUpdateTime());
        // Leaving enddate out when it is empty means an update keeps the end date already stored
        // instead of clearing it.
        if (!TextUtils.isEmpty(cware.getEnddate())) {
            values.put("enddate", formatDateTime(cware.getEnddate()));
        }
        values.put("downloadopen", cware.getDownloadOpen());
        // Resetting deleted to 0 makes a re-saved row visible again to listCwares, which hides
        // rows with deleted 3 or more.
        values.put("deleted", 0);
        values.put("cwYear", cware.getYearName());
        values.put("cwClassName", cware.getCwClassName());
        values.put("teacherName", cware.getTeacherName());
        values.put("boardid", cware.getBoardid());
        values.put("siteCourseid", cware.getBoardid());
        values.put("cwareImg", cware.getCwareImg());
        values.put("cwareClassID", cware.getCwareClassID());
        // Stored as text through string concatenation, for example 0.5 becomes "0.5"; readCware
        // reads it back with getDouble.
        values.put("progress", "" + cware.getProgress());
        values.put("specialflag", cware.getSpecialFlag());
        values.put("cwaretitle", cware.getCwTitle());
        values.put("isMobileClass", cware.getIsMobileClass());
        values.put("classOrder", cware.getClassOrder());
        values.put("courseOpenExplain", cware.getCourseOpenExplain());
        values.put("courseOpenState", cware.getCourseOpenState());
        values.put("openTime", cware.getOpenTime());
        values.put("mobileTitle", cware.getMobileTitle());
        values.put("homeShowYear", cware.getHomeShowYear());
        values.put("cwarecourseid", cwarecourseid);
        // datNum, queNum, zbstartTime, cwareClassID and studyTime are written here but are not
        // read back by readCware.
        values.put("datNum", cware.getDatNum());
        values.put("queNum", cware.getQueNum());
        values.put("zbflag", cware.getZbFlag());
        values.put("zbstartTime", cware.getZbstartTime());
        values.put("liveflag", cware.getLivingFlag());
        values.put("zbcode", cware.getZbCode());
        values.put("highClass", cware.getHighClass());
        values.put("liveUrl", cware.getLiveUrl());
        values.put("isExpr", cware.getTy());
        values.put("productID", cware.getProductID());
        values.put("isFree", cware.getIsFree());
        values.put("mcwareUrl", cware.getMcwareUrl());
        values.put("showProgress", cware.getShowProgress());
        values.put("cwareType", cware.getCwareType());
        values.put("useful", cware.getUseful());
        values.put("cwName", cware.getCwName());

        // Update first, then insert only when no row matched, so one row exists per key; calling
        // this twice with the same key updates the row instead of duplicating it.
        int updateRow = CourseCacheDatabase2.getInstance().update("course_cware", values, "uid = ? and courseId = ? and cwID = ? and cwarecourseid=?", args);
        if (updateRow <= 0) {
            CourseCacheDatabase2.getInstance().insert("course_cware", null, values);
        }
    }

    /**
     * 校验此课件是否有缓存
     */
    public static boolean hasCware(String eduSubjectID, String realCwareId, String uid) {
        Cursor cursor = null;
        try {
            cursor = CourseCacheDatabase2.getInstance().rawQuery("select cwID from course_cware where courseid =? and uid=? and cwareId=?",
                    new String[]{eduSubjectID, uid, realCwareId});
            if (cursor == null) {
                return false;
            }
            if (cursor.getCount() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * 构建CourseCware
     */
    public static Cware addCware(List<Cware> courseCwareList, Cursor cursor, boolean isKaoyan) {
        Cware courseCware = readCware(cursor);
        if (courseCware == null) {
            return null;
        }
        // For example, specialflag 2 with isKaoyan false returns null here, and specialflag 0 with
        // isKaoyan true returns null at the next check.
        if (!isKaoyan && courseCware.getSpecialFlag() == 2) {
            return null;
        }
        if (isKaoyan && courseCware.getSpecialFlag() != 2) {
            return null;
        }
        // A blank end date or the literal text "null" counts as no expiry, so the row is kept;
        // otherwise it is added only when DateUtil.isAfterNow reports the end date as later than
        // now.
        if (TextUtils.isEmpty(courseCware.getEnddate()) || "null".equals(courseCware.getEnddate())
                || DateUtil.isAfterNow(courseCware.getEnddate())) {
            courseCwareList.add(courseCware);
        }
        return courseCware;
    }
}
