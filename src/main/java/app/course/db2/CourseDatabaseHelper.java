package app.course.db2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import h.f.b0.f.log.Logger;
import app.core.db.CursorUtils;

/**
 * Opens acc_course.db and owns its schema. onCreate creates any missing tables, and onUpgrade adds
 * columns that are missing from tables created under older versions.
 */
public class CourseDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds the helper created by getInstance. The field is public and not final, so code outside
     * this class can replace or clear it.
     */
    public static CourseDatabaseHelper instance;
    public static final String TAG = CourseDatabaseHelper.class.getSimpleName();
    /** 数据库版本号 */
    private static final int DB_VERSION = 25;

    /**
     * The helper is created lazily on the first call. The Context from that first call is kept for
     * the life of the instance, and contexts passed in later calls are ignored.
     */
    public static CourseDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CourseDatabaseHelper(context);
        }

        return instance;
    }

    /** 构造赋值数据库名称 */
    public CourseDatabaseHelper(Context context) {
        // Raising DB_VERSION makes SQLiteOpenHelper call onUpgrade on existing installs the next
        // time the database is opened. The file name must stay the same, or existing data will not
        // be found.
        super(context, "acc_course.db", null, DB_VERSION);
    }

    /** 创建课程缓存相关的表 */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This method runs on a fresh install and again at the start of every upgrade, so every
        // statement here must keep IF NOT EXISTS. A column added to an existing table also needs a
        // matching guarded ALTER in onUpgrade or in one of the add...Columns helpers, or upgraded
        // installs will not have it.
        db.execSQL("CREATE TABLE IF NOT EXISTS download_cware(_id integer primary key autoincrement,uid TEXT,cwID TEXT,cwareID TEXT,cwareTittle TEXT,subjectID TEXT,subjectName TEXT,imgUrl TEXT,cwareUrl TEXT,updateTime DATETIME,endDate DATETIME)");
        db.execSQL("CREATE TABLE IF NOT EXISTS download_chapter(_id integer primary key autoincrement,uid TEXT,cwID TEXT,cwareID TEXT,chapterID TEXT,chaptertName TEXT,chapterOrder NUMERIC)");
        db.execSQL("CREATE TABLE  IF NOT EXISTS download_video(_id integer primary key autoincrement,uid TEXT,cwID TEXT,cwareID TEXT,chapterID TEXT,videoID TEXT,videoName TEXT,size NUMERIC,downloadSize NUMERIC,type NUMERIC, definitionType NUMERIC, path TEXT,docVideoPath TEXT,updateTime DATETIME,isDownload NUMERIC,videoOrder NUMERIC,videozipurl TEXT,videoHDzipurl TEXT,audiourl TEXT,videourl TEXT,audiozipurl TEXT,videoHDurl TEXT,length TEXT,videotype TEXT,isproxy TEXT,BackType TEXT,vID TEXT,roomNum TEXT,platformCode TEXT, fileType NUMERIC, jyZipUrl TEXT, m3u8SDVideoUrl TEXT, m3u8HDVideoUrl TEXT, percent NUMERIC, tsTotal NUMERIC, tsCur NUMERIC, isTSEncodeCompleted NUMERIC, liveDownUrl TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS course_buy(_id integer primary key autoincrement, uid TEXT,courseEduID TEXT,eduSubjectID TEXT,subjectName TEXT,boardId TEXT,downloadOpen TEXT, dispOrder NUMERIC,deleted NUMERIC,courseID TEXT,endDate TEXT,isQuestions TEXT,courseEduName TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS course_cware( _id integer primary key autoincrement,cwareId TEXT,cwareName TEXT,cwareUrl TEXT,updateTime TEXT,uid TEXT,courseid TEXT,cwID TEXT,studyTime TEXT,mobileopen TEXT,enddate TEXT,downloadopen TEXT,deleted TEXT, cwYear TEXT, cwClassName TEXT, teacherName TEXT, boardid TEXT, siteCourseid TEXT, cwareImg TEXT, cwareClassID NUMERIC,progress TEXT, specialflag NUMERIC, cwaretitle TEXT, isMobileClass NUMERIC, classOrder NUMERIC, courseOpenExplain TEXT, courseOpenState TEXT, openTime TEXT, mobileTitle TEXT, homeShowYear TEXT,videoType TEXT,cwarecourseid TEXT,datNum TEXT,queNum TEXT,zbflag TEXT,zbstartTime TEXT,liveflag TEXT,zbcode TEXT,highClass TEXT,liveUrl TEXT,productID TEXT,isExpr NUMERIC,isFree NUMERIC,mcwareUrl TEXT,showProgress NUMERIC,cwareType NUMERIC,useful NUMERIC,cwName TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS record_buy(_id integer primary key autoincrement, uid TEXT,eduSubjectId TEXT,videoId TEXT,cwareId TEXT, cwId TEXT, cwareName TEXT,cwareUrl Text,updateTime TEXT,videoName TEXT, nextBeginTime NUMERIC,synstatus NUMERIC,majorID TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS record_free(_id integer primary key autoincrement, uid TEXT,eduSubjectId TEXT,videoId TEXT,cwareId TEXT, cwId TEXT, cwareName TEXT,cwareUrl Text,updateTime TEXT,videoName TEXT, nextBeginTime NUMERIC,synstatus NUMERIC,majorID TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS record_paper(_id integer primary key autoincrement,uid TEXT,courseId TEXT,cwareID TEXT,cwareName TEXT,cwareUrl TEXT, videoId TEXT,downloadPath TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_study_action(_id integer primary key autoincrement,uid TEXT,cwareID TEXT,videoID TEXT,studyTime TEXT,lastPoint TEXT,startPoint TEXT,endPoint TEXT,speed TEXT,updateTime TEXT,timeStart TEXT,timeEnd TEXT,rangeStart TEXT,rangeEnd TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cware_user_note(_id integer primary key autoincrement,CwareID TEXT,VideoID TEXT,NodeID TEXT,UserID TEXT,title TEXT,content TEXT,updateTime DATETIME)");

        // 专业数据
        db.execSQL("CREATE TABLE IF NOT EXISTS major (_id integer primary key autoincrement,majorid INTEGER,majorname TEXT,seqence INTEGER,secondColumnID TEXT);");
        // 科目
        db.execSQL("CREATE TABLE IF NOT EXISTS subject(_id integer primary key autoincrement,majorID TEXT,majorName Text,"
                + "majorSeqence TEXT,subjectId TEXT,subjectName TEXT,"
                + "mobileTitle TEXT,courseId TEXT,boardID TEXT,seqence INTEGER,updatetime TEXT)");
        // 科目
        db.execSQL("CREATE TABLE IF NOT EXISTS subject_user(_id integer primary key autoincrement,uid TEXT,majorID TEXT,majorName Text,"
                + "majorSeqence TEXT,subjectId TEXT,subjectName TEXT,"
                + "mobileTitle TEXT,courseId TEXT,boardID TEXT,seqence INTEGER,updatetime TEXT,state TEXT)");
        // 专业栏目，栏目，版块之间的关联关系
        db.execSQL("CREATE TABLE IF NOT EXISTS level_user(_id integer primary key autoincrement,userID TEXT,levelID TEXT,columnName Text,columnImg TEXT,columnFlag TEXT,columnUrl TEXT,columnType TEXT,levelType TEXT,parentID TEXT,courseEduID TEXT,shortTitle TEXT,typeID TEXT,typeName TEXT,typeOrder INTEGER, typeInnerOrder INTEGER)");

        // Like every table here, rows are keyed by an autoincrement _id. The CREATE statement puts
        // no uniqueness constraint on the other columns, so duplicate rows are possible.
        db.execSQL("CREATE TABLE IF NOT EXISTS alarm_clock(_id integer primary key autoincrement,uid TEXT,zbId INTEGER,isFree INTEGER,isFollow TEXT, playFlag INTEGER,starttime TEXT,zbCode TEXT,selcourseId TEXT,price TEXT,courseName TEXT,videourl TEXT,tutorshipId INTEGER )");
        // 首页二级栏目分级
        db.execSQL("CREATE TABLE IF NOT EXISTS second_column_sort(_id integer primary key autoincrement,levelID TEXT,sort INTEGER,isNet TEXT,isRecom TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS home_cache(_id integer primary key autoincrement,signID TEXT,json TEXT)");
        //首页底部tab页表名
        db.execSQL("CREATE TABLE IF NOT EXISTS home_bottom_menu(_id integer primary key autoincrement,name TEXT,sort INTEGER)");
        //视频章节
        db.execSQL("CREATE TABLE IF NOT EXISTS chapter ( _id integer PRIMARY KEY AUTOINCREMENT, cwID TEXT, chapterorder NUMERIC, chapterid TEXT, chaptertname TEXT, outchapterID TEXT,freeorder TEXT,chapterType TEXT, updateFlag NUMERIC)");
        //视频
        db.execSQL("CREATE TABLE IF NOT EXISTS video ( _id integer PRIMARY KEY AUTOINCREMENT, cwID TEXT, videoname TEXT, pointname TEXT, demotype TEXT, pointid TEXT, videoOrder integer, videozipurl TEXT, videoHDzipurl TEXT, chapterid TEXT, audiourl TEXT, videourl TEXT, modTime TEXT, title TEXT, audiozipurl TEXT, videoID TEXT, videoHDurl TEXT, length TEXT, videotype TEXT, BackType TEXT, vID TEXT, roomNum TEXT, platformCode TEXT, liveDownUrl TEXT ,captionUrl TEXT, captionUrlStatus TEXT, captionUrlTime TEXT, notification TEXT, tipsTime TEXT,isNew TEXT, jyZipUrl TEXT, m3u8SDVideoUrl TEXT, m3u8HDVideoUrl TEXT, fileType NUMERIC, updateFlag NUMERIC)");
        //测验点
        db.execSQL("CREATE TABLE IF NOT EXISTS VIDEO_POINT ( _id integer PRIMARY KEY AUTOINCREMENT,cwID TEXT,pointName TEXT,pointTime TEXT,videoID TEXT,pointTimeEnd TEXT,pointID TEXT,chapterid TEXT,videoOrder INTEGER,demoType TEXT)");
        //免费章节
        db.execSQL("CREATE TABLE IF NOT EXISTS chapter_free ( _id integer PRIMARY KEY AUTOINCREMENT, cwID TEXT, chapterorder NUMERIC, chapterid TEXT, chaptertname TEXT, outchapterID TEXT,freeorder TEXT,chapterType TEXT, updateFlag NUMERIC)");
        //免费视频
        db.execSQL("CREATE TABLE IF NOT EXISTS video_free ( _id integer PRIMARY KEY AUTOINCREMENT, cwID TEXT, videoname TEXT, demotype TEXT, pointid TEXT, videoOrder integer, videozipurl TEXT, videoHDzipurl TEXT, chapterid TEXT, audiourl TEXT, videourl TEXT, modTime TEXT, title TEXT, audiozipurl TEXT, videoID TEXT, videoHDurl TEXT, length TEXT, videotype TEXT, freeType TEXT ,captionUrl TEXT ,captionUrlStatus TEXT ,captionUrlTime TEXT, updateFlag NUMERIC)");
        db.execSQL("CREATE TABLE IF NOT EXISTS handout_material_label(_id integer PRIMARY KEY AUTOINCREMENT,userID TEXT, classID TEXT, courseID TEXT, courseEduID TEXT, eduSubjectID TEXT, labelID TEXT, labelName TEXT, labelType NUMERIC, labelOrder NUMERIC, updateFlag NUMERIC)");
        db.execSQL("CREATE TABLE IF NOT EXISTS handout_material_ware(_id integer PRIMARY KEY AUTOINCREMENT,userID TEXT, classID TEXT, courseID TEXT, courseEduID TEXT, eduSubjectID TEXT, labelID TEXT, cwareID TEXT, cwName TEXT, mobileTitle TEXT, cwareOrder NUMERIC, updateFlag NUMERIC)");
        db.execSQL("CREATE TABLE IF NOT EXISTS download_handout_setting(_id integer PRIMARY KEY AUTOINCREMENT,userID TEXT, cwareID TEXT, showChapter NUMERIC, showSection NUMERIC)");
        db.execSQL("CREATE TABLE IF NOT EXISTS download_handout_chapter(_id integer PRIMARY KEY AUTOINCREMENT,userID TEXT, cwareID TEXT, labelID TEXT, chapterID TEXT, chapterName TEXT, chapterOrder NUMERIC, downloadUrl TEXT, fileSize NUMERIC, updateFlag NUMERIC, smallType NUMERIC, isNotify TEXT, openType TEXT, isDownload TEXT, saveFileName TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS download_handout_section(_id integer PRIMARY KEY AUTOINCREMENT,userID TEXT, cwareID TEXT, labelID TEXT, chapterID TEXT, sectionID TEXT, sectionName TEXT, sectionOrder NUMERIC, downloadUrl TEXT, fileSize NUMERIC, updateFlag NUMERIC, smallType NUMERIC, openType TEXT, isDownload TEXT, saveFileName TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS video_expr ( _id integer PRIMARY KEY AUTOINCREMENT, uid TEXT,cwareId TEXT, videoID TEXT, popupCnt INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS video_expr_popup ( _id integer PRIMARY KEY AUTOINCREMENT, uid TEXT,popupTime TEXT, popupCnt INTEGER )");

    }

    /**
     * 升级数据库
     *
     * @param db
     *            SQLiteDatabase
     * @param oldVersion
     *            int
     * @param newVersion
     *            int
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // newVersion always equals DB_VERSION, because DB_VERSION is the version passed to the
        // superclass constructor.
        Logger.log(TAG, "onUpgrade version: " + oldVersion + " new version: " + DB_VERSION);
        // onCreate runs first because every CREATE uses IF NOT EXISTS: tables added since the old
        // version get created, and existing tables are left as they are. Existing tables keep
        // their old column sets, which is why the ALTER checks below are needed.
        onCreate(db);
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower than the version
        // passed to super. Since that version is DB_VERSION, this condition always holds here.
        if (oldVersion < DB_VERSION) {
            // sqlite_master keeps the CREATE statement text, including any columns appended by
            // ALTER TABLE ADD COLUMN. Each check below is a plain substring test on that text,
            // read once before any ALTER in this block. A name counts as present if it appears
            // anywhere in the statement, including inside another column's name.
            Cursor cursorCWButBuyDB = db
                    .rawQuery("select sql from sqlite_master where tbl_name='course_cware'", null);
            if (cursorCWButBuyDB.moveToFirst()) {
                String sqlStr = cursorCWButBuyDB.getString(0);
                // Both sides are lower-cased so the test ignores case, as SQLite does for column
                // names. Each ALTER is guarded because adding a column that already exists fails
                // with a duplicate column error.
                if (!sqlStr.toLowerCase().contains("datnum")) {
                    db.execSQL("alter table course_cware add column datNum TEXT");
                }
                if (!sqlStr.toLowerCase().contains("quenum")) {
                    db.execSQL("alter table course_cware add column queNum TEXT");
                }
                if (!sqlStr.toLowerCase().contains("zbflag")) {
                    db.execSQL("alter table course_cware add column zbflag TEXT");
                }
                if (!sqlStr.toLowerCase().contains("zbstarttime")) {
                    db.execSQL("alter table course_cware add column zbstartTime TEXT");
                }
                if (!sqlStr.toLowerCase().contains("zbcode")) {
                    db.execSQL("alter table course_cware add column zbcode TEXT");
                }
                if (!sqlStr.toLowerCase().contains("liveflag")) {
                    db.execSQL("alter table course_cware add column liveflag TEXT");
                }
                if (!sqlStr.toLowerCase().contains("highclass")) {
                    db.execSQL("alter table course_cware add column highClass TEXT");
                }
                if (!sqlStr.toLowerCase().contains("liveurl")) {
                    db.execSQL("alter table course_cware add column liveUrl TEXT");
                }
                if (!sqlStr.toLowerCase().contains("isexpr")) {
                    db.execSQL("alter table course_cware add column isExpr NUMERIC");
                }
                if (!sqlStr.toLowerCase().contains("productid")) {
                    db.execSQL("alter table course_cware add column productID TEXT");
                }
                if (!sqlStr.toLowerCase().contains("isfree")) {
                    db.execSQL("alter table course_cware add column isFree NUMERIC");
                }
                if (!sqlStr.toLowerCase().contains("mcwareurl")) {
                    db.execSQL("alter table course_cware add column mcwareUrl TEXT");
                }
                if (!sqlStr.toLowerCase().contains("showprogress")) {
                    db.execSQL("alter table course_cware add column showProgress NUMERIC");
                }
                if (!sqlStr.toLowerCase().contains("cwaretype")) {
                    db.execSQL("alter table course_cware add column cwareType NUMERIC");
                }
                if (!sqlStr.toLowerCase().contains("useful")) {
                    db.execSQL("alter table course_cware add column useful NUMERIC");
                }
                if (!sqlStr.toLowerCase().contains("cwname")) {
                    db.execSQL("alter table course_cware add column cwName NUMERIC");
                }
            }

            // Same substring rule as the course_cware block: each column is added only if its
            // lower-cased name does not already appear in the stored CREATE text.
            Cursor cursorBuyDB = db.rawQuery("select sql from sqlite_master where tbl_name='course_buy'", null);
            if (cursorBuyDB.moveToFirst()) {
                String sqlStr = cursorBuyDB.getString(0);
                if (!sqlStr.toLowerCase().contains("courseid")) {
                    db.execSQL("alter table course_buy add column courseID TEXT");
                }
                if(!sqlStr.toLowerCase().contains("isquestions")){
                    db.execSQL("alter table course_buy add column isQuestions TEXT");
                }
                if(!sqlStr.toLowerCase().contains("courseeduname")){
                    db.execSQL("alter table course_buy add column courseEduName TEXT");
                }
            }
            // By this point onCreate has made sure every table exists, so each helper finds a row
            // in sqlite_master. For a table that onCreate just created, the stored text already
            // lists every column, so no ALTER runs.
            dropDownloadHandout(db);
            addDownloadVideoColumns(db);
            addChapterColumns(db);
            addChapterFreeColumns(db);
            addVideoColumns(db);
            addVideoFreeColumns(db);
        }
    }


    /**
     * 删除 handout 表
     * @param db SQLiteDatabase
     */
    public final void dropDownloadHandout(SQLiteDatabase db) {
        // A null database leaves the schema untouched. The same early return appears in each
        // helper below.
        if (null == db) {
            return;
        }
        String tableName = "download_handout";
        // onCreate never creates download_handout, so it can only exist in databases from older
        // schemas. DROP runs only when sqlite_master has a row for it, which avoids the error from
        // dropping a missing table.
        Cursor curHandout =
                db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
        if (curHandout.moveToFirst()) {
         db.execSQL("DROP TABLE " +tableName );
        }
    }



    /**
     * 升级 视频下载 表
     * @param db SQLiteDatabase
     */
    public final void addDownloadVideoColumns(SQLiteDatabase db) {
        if (null == db) {return;}
        String tableName = "download_video";
        // Only the first sql row is read. If download_video is missing from sqlite_master, no
        // columns are added.
        Cursor curHandout = db.rawQuery(
                "select sql from sqlite_master where tbl_name='" + tableName + "'", null);
        if (curHandout.moveToFirst()) {
            String sqlStr = curHandout.getString(0);
            if (!sqlStr.toLowerCase().contains("isproxy")) {
                db.execSQL("alter table " + tableName + " add column isproxy TEXT");
            }
            if (!sqlStr.toLowerCase().contains("backtype")) {
                db.execSQL("alter table " + tableName + " add column BackType TEXT");
            }
            // This test is case-sensitive and matches only the exact spelling vID.
            if (!sqlStr.contains("vID")) {
                db.execSQL("alter table " + tableName + " add column vID TEXT");
            }
            if (!sqlStr.toLowerCase().contains("roomnum")) {
                db.execSQL("alter table " + tableName + " add column roomNum TEXT");
            }
            if (!sqlStr.toLowerCase().contains("livedownurl")) {
                db.execSQL("alter table " + tableName + " add column liveDownUrl TEXT");
            }
            if (!sqlStr.toLowerCase().contains("platformcode")) {
                db.execSQL("alter table " + tableName + " add column platformCode TEXT");
            }
            // Lower-casing the literal lets it keep its camel-case spelling while the comparison
            // still ignores case.
            if (!sqlStr.toLowerCase().contains("definitionType".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column definitionType NUMERIC");
            }
            if (!sqlStr.toLowerCase().contains("fileType".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column fileType NUMERIC");
            }
            if (!sqlStr.toLowerCase().contains("jyZipUrl".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column jyZipUrl TEXT");
            }
            if (!sqlStr.toLowerCase().contains("m3u8SDVideoUrl".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column m3u8SDVideoUrl TEXT");
            }
            if (!sqlStr.toLowerCase().contains("m3u8HDVideoUrl".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column m3u8HDVideoUrl TEXT");
            }
            if (!sqlStr.toLowerCase().contains("percent".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column percent NUMERIC");
            }
            if (!sqlStr.toLowerCase().contains("tsTotal".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column tsTotal NUMERIC");
            }
            if (!sqlStr.toLowerCase().contains("tsCur".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column tsCur NUMERIC");
            }
            if (!sqlStr.toLowerCase().contains("isTSEncodeCompleted".toLowerCase())) {
                db.execSQL("alter table " + tableName + " add column isTSEncodeCompleted NUMERIC");
            }
        }
    }


    /**
     * 升级 章节 表
     * @param db SQLiteDatabase
     */
    public final void addChapterColumns(SQLiteDatabase db) {
        if (null == db) {return;}
        String tableName = "chapter";
        Cursor cursor = null;
        // Any exception from the query or from an ALTER is printed and swallowed, so the remaining
        // helpers in onUpgrade still run. ALTERs after the failing one in this method are skipped.
        // The cursor is closed in finally whether or not a step fails.
        try {
            cursor = db.rawQuery(
                    "select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                String sqlStr = cursor.getString(cursor.getColumnIndex("sql"));
                // Unlike the course_cware and download_video checks, these tests are
                // case-sensitive. The literal must be spelled exactly as the column appears in the
                // stored CREATE text.
                if (!sqlStr.contains("freeorder")) {
                    db.execSQL("alter table " + tableName + " add column freeorder TEXT");
                }
                if (!sqlStr.contains("chapterType")) {
                    db.execSQL("alter table " + tableName + " add column chapterType TEXT");
                }
                if (!sqlStr.contains("updateFlag")) {
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
                // This runs on every upgrade, whether or not chapterType was just added, and
                // resets the column for every row. chapterType is a TEXT column, so the integer 0
                // is stored as the text '0'.
                db.execSQL("update " + tableName + " set " + "chapterType" + " = 0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeQuietly(cursor);
        }

    }

    /**
     * 升级 视频 表
     * @param db SQLiteDatabase
     */
    public final void addVideoColumns(SQLiteDatabase db) {
        if (null == db) {return;}
        String tableName = "video";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                // getColumnIndex("sql") resolves to column 0, because the query selects only the
                // sql column.
                String sqlStr = cursor.getString(cursor.getColumnIndex("sql"));
                if (!sqlStr.contains("BackType")) {
                    db.execSQL("alter table " + tableName + " add column BackType TEXT");
                }
                if (!sqlStr.contains("vID")) {
                    db.execSQL("alter table " + tableName + " add column vID TEXT");
                }
                if (!sqlStr.contains("roomNum")) {
                    db.execSQL("alter table " + tableName + " add column roomNum TEXT");
                }
                if (!sqlStr.contains("liveDownUrl")) {
                    db.execSQL("alter table " + tableName + " add column liveDownUrl TEXT");
                }
                if (!sqlStr.contains("platformCode")) {
                    db.execSQL("alter table " + tableName + " add column platformCode TEXT");
                }
                if (!sqlStr.contains("captionUrl")) {
                    db.execSQL("alter table " + tableName + " add column captionUrl TEXT");
                }
                if (!sqlStr.contains("captionUrlTime")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlTime TEXT");
                }
                if (!sqlStr.contains("captionUrlStatus")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlStatus TEXT");
                }
                if (!sqlStr.contains("notification")) {
                    db.execSQL("alter table " + tableName + " add column notification TEXT");
                }
                if (!sqlStr.contains("tipsTime")) {
                    db.execSQL("alter table " + tableName + " add column tipsTime TEXT");
                }
                if (!sqlStr.contains("updateFlag")) {
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
                if (!sqlStr.contains("isNew")) {
                    db.execSQL("alter table " + tableName + " add column isNew TEXT");
                }
                if (!sqlStr.contains("jyZipUrl")) {
                    db.execSQL("alter table " + tableName + " add column jyZipUrl TEXT");
                }
                if (!sqlStr.contains("m3u8SDVideoUrl")) {
                    db.execSQL("alter table " + tableName + " add column m3u8SDVideoUrl TEXT");
                }
                if (!sqlStr.contains("m3u8HDVideoUrl")) {
                    db.execSQL("alter table " + tableName + " add column m3u8HDVideoUrl TEXT");
                }
                if (!sqlStr.contains("fileType")) {
                    db.execSQL("alter table " + tableName + " add column fileType NUMERIC");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
    }

    /**
     * 升级 章节免费版 表
     * @param db SQLiteDatabase
     */
    public final void addChapterFreeColumns(SQLiteDatabase db) {
        if (null == db) {return;}
        String tableName = "chapter_free";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                String sqlStr = cursor.getString(cursor.getColumnIndex("sql"));
                if (!sqlStr.contains("freeorder")) {
                    db.execSQL("alter table " + tableName + " add column freeorder TEXT");
                }
                if (!sqlStr.contains("chapterType")) {
                    db.execSQL("alter table " + tableName + " add column chapterType TEXT");
                }
                if (!sqlStr.contains("updateFlag")) {
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
    }


    /**
     * 升级 视频免费版 表
     * @param db SQLiteDatabase
     */
    public final void addVideoFreeColumns(SQLiteDatabase db) {
        if (null == db) {return;}
        String tableName = "video_free";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                String sqlStr = cursor.getString(cursor.getColumnIndex("sql"));
                if (!sqlStr.contains("freeType")) {
                    db.execSQL("alter table " + tableName + " add column freeType TEXT");
                }
                if (!sqlStr.contains("captionUrl")) {
                    db.execSQL("alter table " + tableName + " add column captionUrl TEXT");
                }
                if (!sqlStr.contains("captionUrlStatus")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlStatus TEXT");
                }
                if (!sqlStr.contains("captionUrlTime")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlTime TEXT");
                }
                if (!sqlStr.contains("updateFlag")) {
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
    }
}
