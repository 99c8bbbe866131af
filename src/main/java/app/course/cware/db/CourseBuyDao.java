/*
 * Keeps the local course_buy table of purchased subjects in step for each user, with rows keyed by
 * uid plus eduSubjectID. Rows are written by an update-then-insert save, read back for their
 * boardId, and removed per user. All methods are static and go through the shared
 * CourseCacheDatabase2 instance.
 */
package app.course.cware.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.obdera.baselib.entity.CourseSubject;

import app.course.db.CourseCacheDatabase2;
import app.core.db.CursorUtils;

// 已购课程
public class CourseBuyDao {

    /**
     * Removes every course_buy row for this user. For example, uid a'b is written as 'a''b', so a
     * quote inside the id cannot end the literal.
     */
    public static void deleteCourseBuy(String uid) {
        // uid作为SQL字符串字面量转义后拼接
        String sql = "delete from course_buy where uid=" + (uid == null ? "null" : DatabaseUtils.sqlEscapeString(uid));
        CourseCacheDatabase2.getInstance().execSQL(sql);
    }

    /**
     * Returns the boardId of the first row matching both uid and eduSubjectID. An empty uid or
     * subject id returns "" before any query, and so does no matching row or an exception, which
     * is only printed.
     */
    public static String queryBoardId(String uid, String eduSubjectId) {
        String boardId = "";
        try {
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(eduSubjectId)) {
                return "";
            }
            Cursor cursor = null;
            String sql = "select boardId from course_buy where uid = ? and eduSubjectID = ?";
            String[] selectionArgs = {uid, eduSubjectId};
            try {
                cursor = CourseCacheDatabase2.getInstance().rawQuery(sql, selectionArgs);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("boardId");
                    boardId = cursor.getString(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether the query succeeded or threw, so the cursor is released on every
                // path.
                CursorUtils.close(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boardId;
    }

    //课程购买信息保存到数据库
    public static void saveCourseBuy(String uid, CourseSubject courseSubject) {
        if (courseSubject == null) {
            return;
        }
        String whereClause = "uid= ? and eduSubjectID =?";
        String[] selectionArgs = {uid, courseSubject.getEduSubjectID()};
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("courseEduID", courseSubject.getCourseEduID());
        values.put("courseEduName", courseSubject.getCourseEduName());
        values.put("eduSubjectID", courseSubject.getEduSubjectID());
        values.put("subjectName", courseSubject.getEduSubjectName());
        values.put("boardId", courseSubject.getBoardID());
        // downloadOpen and endDate are not taken from the subject: every save writes them as empty
        // strings, and deleted as 0, replacing what an existing row held.
        values.put("downloadOpen", "");
        values.put("dispOrder", courseSubject.getDispOrder());
        values.put("courseID", courseSubject.getCourseID());
        values.put("isQuestions", courseSubject.getIsQuestions());
        values.put("deleted", 0);
        values.put("endDate", "");

        // update returns the number of rows changed. 0 means no row exists for this uid and
        // subject, so the same values are inserted instead.
        int count = CourseCacheDatabase2.getInstance().update("course_buy", values, whereClause, selectionArgs);
        if (count <= 0) {
            CourseCacheDatabase2.getInstance().insert("course_buy", null, values);
        }
    }
}
