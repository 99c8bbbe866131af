/*
 * Reads course-ware records from the course_cware table into Cware objects through the shared
 * CwareDatabase. fromCursor turns the cursor's current row into a Cware by column name, and
 * findByUidAndCwareId runs a full-column query and hands its first row to it. getCwareName and
 * getCwareImg each fetch a single column by cwID. Every lookup closes its cursor in a finally
 * block and prints any exception rather than throwing it.
 */
package app.course.db2;

import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.modules.pad.livepadmodule.entity.Cware;

import app.core.db.CursorUtils;
import app.core.util.StringUtils;

/**
 * 从cursor中获取数据
 *
 */
public class CwareQuery {

    /**
     * Reads only the row the cursor already points at and never moves the cursor, so callers must
     * position it first. Each column is looked up by name and skipped when its index is -1, so a
     * query that selects fewer columns leaves those fields at their Cware defaults. A null cursor
     * yields null.
     */
    public static Cware fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        Cware cware = new Cware();
        try {
            int index;
            index = cursor.getColumnIndex("cwID");
            if (index >= 0)
                cware.setCwID(cursor.getString(index));

            // Column names do not always match setter names: courseid feeds setEduSubjectID,
            // cwYear feeds setYearName, cwaretitle feeds setCwTitle, liveflag feeds setLivingFlag
            // and isExpr feeds setTy.
            index = cursor.getColumnIndex("courseid");
            if (index >= 0)
                cware.setEduSubjectID(cursor.getString(index));

            index = cursor.getColumnIndex("cwareId");
            if (index >= 0)
                cware.setCwareID(cursor.getString(index));

            index = cursor.getColumnIndex("cwareUrl");
            if (index >= 0)
                cware.setCwareUrl(cursor.getString(index));

            index = cursor.getColumnIndex("cwareName");
            if (index >= 0)
                cware.setCwareName(cursor.getString(index));

            index = cursor.getColumnIndex("mobileopen");
            if (index >= 0)
                cware.setMoblieOpen(cursor.getString(index));

            index = cursor.getColumnIndex("cwYear");
            if (index >= 0)
                cware.setYearName(cursor.getString(index));

            index = cursor.getColumnIndex("cwClassName");
            if (index >= 0)
                cware.setClassName(cursor.getString(index));

            index = cursor.getColumnIndex("teacherName");
            if (index >= 0)
                cware.setTeacherName(cursor.getString(index));

            index = cursor.getColumnIndex("boardid");
            if (index >= 0)
                cware.setBoardid(cursor.getString(index));

            index = cursor.getColumnIndex("siteCourseid");
            if (index >= 0)
                cware.setSiteCourseid(cursor.getString(index));

            index = cursor.getColumnIndex("cwareImg");
            if (index >= 0)
                cware.setCwareImg(cursor.getString(index));

            index = cursor.getColumnIndex("enddate");
            if (index >= 0)
                cware.setEnddate(cursor.getString(index));

            index = cursor.getColumnIndex("downloadopen");
            if (index >= 0)
                cware.setDownloadOpen(cursor.getInt(index));

            // Reading progress has its own try block, so a failure here is printed and the
            // remaining columns are still read.
            try {
                index = cursor.getColumnIndex("progress");
                if (index >= 0)
                    cware.setProgress(cursor.getDouble(index));
            } catch (Exception e) {
                e.printStackTrace();
            }

            index = cursor.getColumnIndex("isMobileClass");
            if (index >= 0)
                cware.setIsMobileClass(cursor.getInt(index));

            index = cursor.getColumnIndex("classOrder");
            if (index >= 0)
                cware.setClassOrder(cursor.getInt(index));

            index = cursor.getColumnIndex("courseOpenExplain");
            if (index >= 0)
                cware.setCourseOpenExplain(cursor.getString(index));

            index = cursor.getColumnIndex("courseOpenState");
            if (index >= 0)
                cware.setCourseOpenState(cursor.getString(index));

            index = cursor.getColumnIndex("specialflag");
            if (index >= 0)
                cware.setSpecialFlag(cursor.getInt(index));

            index = cursor.getColumnIndex("mobileTitle");
            if (index >= 0)
                cware.setMobileTitle(cursor.getString(index));

            index = cursor.getColumnIndex("openTime");
            if (index >= 0)
                cware.setOpenTime(cursor.getString(index));

            index = cursor.getColumnIndex("updateTime");
            if (index >= 0)
                cware.setUpdateTime(cursor.getString(index));

            index = cursor.getColumnIndex("homeShowYear");
            if (index >= 0)
                cware.setHomeShowYear(cursor.getString(index));

            index = cursor.getColumnIndex("cwaretitle");
            if (index >= 0)
                cware.setCwTitle(cursor.getString(index));

            index = cursor.getColumnIndex("zbflag");
            if (index >= 0)
                cware.setZbFlag(cursor.getString(index));

            index = cursor.getColumnIndex("liveflag");
            if (index >= 0)
                cware.setLivingFlag(cursor.getString(index));

            index = cursor.getColumnIndex("zbcode");
            if (index >= 0)
                cware.setZbCode(cursor.getString(index));

            index = cursor.getColumnIndex("highClass");
            if (index >= 0)
                cware.setHighClass(cursor.getString(index));

            index = cursor.getColumnIndex("liveUrl");
            if (index >= 0)
                cware.setLiveUrl(cursor.getString(index));

            index = cursor.getColumnIndex("isExpr");
            if (index >= 0)
                cware.setTy(cursor.getInt(index));

            index = cursor.getColumnIndex("productID");
            if (index >= 0)
                cware.setProductID(cursor.getString(index));

            index = cursor.getColumnIndex("isFree");
            if (index >= 0)
                cware.setIsFree(cursor.getInt(index));

            index = cursor.getColumnIndex("mcwareUrl");
            if (index >= 0)
                cware.setMcwareUrl(cursor.getString(index));

            index = cursor.getColumnIndex("showProgress");
            if (index >= 0)
                cware.setShowProgress(cursor.getInt(index));

            index = cursor.getColumnIndex("cwareType");
            if (index >= 0)
                cware.setCwareType(cursor.getInt(index));

            index = cursor.getColumnIndex("useful");
            if (index >= 0)
                cware.setUseful(cursor.getInt(index));

            index = cursor.getColumnIndex("cwName");
            if (index >= 0)
                cware.setCwName(cursor.getString(index));

        } catch (Exception e) {
            // Any other failure stops reading at that column. The fields already set are kept, and
            // the partly filled Cware is still returned rather than null.
            e.printStackTrace();
        }
        return cware;
    }

    /**
     * Returns null for an empty uid or cwareId, when no row matches, or when the query fails.
     * Otherwise it returns the first matching row.
     */
    public static Cware findByUidAndCwareId(String uId, String cwareId) {
        if (TextUtils.isEmpty(uId) || TextUtils.isEmpty(cwareId)) {
            return null;
        }
        Cware result = null;
        // The select list names exactly the 38 columns that fromCursor reads, so a new field must
        // be added in both places. This query matches on the cwareId column, not on cwID.
        String sql = "select cwID,courseid,cwareId,cwareUrl,cwareName,cwYear,cwClassName,teacherName,boardid,siteCourseid,cwareImg,mobileopen,enddate,downloadopen,progress,specialflag,isMobileClass,classOrder,courseOpenExplain,courseOpenState,mobileTitle,openTime,updateTime,homeShowYear,cwaretitle,zbflag,liveflag,zbcode,highClass,liveUrl,isExpr,productID,isFree,mcwareUrl,showProgress,cwareType,useful,cwName" +
                " from course_cware where uid=? and  cwareId=?";
        Cursor cursor = null;
        try {
            cursor = CwareDatabase.getInstance().query(sql, new String[]{uId, cwareId});
            if (cursor != null) {
                // If several rows share the uid and cwareId, only the first row is used.
                if (cursor.moveToFirst()) {
                    result = fromCursor(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on the no-row and exception paths too.
            // fromCursor has already copied the values by this point.
            CursorUtils.close(cursor);
        }
        return result;
    }

    /**
     * Matches the argument against the cwID column, despite the parameter name. A blank argument
     * gives an empty string, while no matching row or a failed query gives null, so callers must
     * handle both results.
     */
    public static String getCwareName(String cwareId) {
        String name = null;
        // Trimming makes a spaces-only argument count as empty: for example, "  " becomes "" and
        // the method returns "" before any query runs.
        cwareId = StringUtils.toSafeString(cwareId).trim();
        if (TextUtils.isEmpty(cwareId)) {
            return "";
        }

        Cursor cursor = null;
        try {
            String sql = "select distinct cwareName from course_cware" +
                    " where cwID = ?";
            cursor = CwareDatabase.getInstance().query(sql, new String[]{cwareId});

            // distinct collapses duplicate names for the same cwID. If differing names remain, the
            // first row returned wins.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex("cwareName"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.close(cursor);
        }
        return name;
    }

    /**
     * Works like getCwareName but looks up cwareImg by cwID. Blank input or a null cursor gives an
     * empty string, while no matching row or an exception gives null.
     */
    public static String getCwareImg(String cwareId) {
        String img = null;
        cwareId = StringUtils.toSafeString(cwareId).trim();
        if (TextUtils.isEmpty(cwareId)) {
            return "";
        }
        Cursor cursor = null;
        try {
            String sql = "select distinct cwareImg from course_cware" +
                    " where cwID = ?";
            cursor = CwareDatabase.getInstance().query(sql, new String[]{cwareId.trim()});
            // This early return of "" for a null cursor still passes through the finally block
            // below.
            if (cursor == null)
                return "";
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                img = cursor.getString(cursor.getColumnIndex("cwareImg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.close(cursor);
        }
        return img;
    }
}
