/*
 * Defines the local SQLite store for courses, downloads, study records, handouts, notes and
 * home-page data, and keeps older copies of it up to date. A SQLiteOpenHelper subclass opens the
 * file acc_course.db at schema version 25. On a fresh install the platform calls onCreate, which
 * issues CREATE TABLE IF NOT EXISTS for every table with its newest column set. On an older file,
 * onUpgrade first runs onCreate again so that missing tables appear. It then reads each existing
 * table's stored CREATE statement from sqlite_master and runs ALTER TABLE ADD COLUMN for each
 * expected name not found in that text. The public helper methods called from onUpgrade share this
 * read-check-alter shape, and each returns early on a null database.
 */
package app.course.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.core.db.CursorUtils;
import h.f.b0.f.log.Logger;
import java.util.Locale;

/**
 * Shared through getInstance, which stores the first helper it builds in the static field
 * instance; later calls return that object whatever Context they pass.
 */
public class CourseDatabaseHelper extends SQLiteOpenHelper {

    //-------------------------------------------------------------------------------------
    // 单例实例
    public static CourseDatabaseHelper instance;
    /**
     * Log tag set to the simple class name; used by the upgrade logging below.
     */
    public static final String TAG = CourseDatabaseHelper.class.getSimpleName();

    //-------------------------------------------------------------------------------------
    // 构造函数
    public CourseDatabaseHelper(Context context) {
        // SQLiteOpenHelper compares this 25 with the version stored in the file. A missing file
        // leads to onCreate, a lower stored version leads to onUpgrade, and an equal version leads
        // to neither. Raising this number is what makes a new migration run on existing installs.
        super(context, "acc_course.db", null, 25); // 最新版本号：25
    }

    //-------------------------------------------------------------------------------------
    // 根据上下文获取单例
    public static CourseDatabaseHelper getInstance(Context context) {
        // Lazy creation: only the first call builds a helper, from the Context it was given.
        if (instance == null) {
            instance = new CourseDatabaseHelper(context);
        }

        // Every call after the first returns this same object, and the Context argument is then
        // not used.
        return instance;
    }

    //------------------------------------------------------------------------------------------
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, which is what lets onUpgrade call this method on a
        // populated database without errors or data loss. Tables that already exist keep exactly
        // the columns they had, so new columns reach old files only through the ALTER steps in
        // onUpgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS download_cware"
                + "(_id integer primary key autoincrement,uid TEXT,cwID TEXT,cwareID TEXT,cwareTittle TEXT,subjectID TEXT,subjectName TEXT,imgUrl TEXT,cwareUrl TEXT,updateTime DATETIME,endDate DATETIME)");
        db.execSQL("CREATE TABLE IF NOT EXISTS download_chapter"
                + "(_id integer primary key autoincrement,uid TEXT,cwID TEXT,cwareID TEXT,chapterID TEXT,chaptertName TEXT,chapterOrder NUMERIC)");
        // A column added to download_video here reaches only new installs; upgraded files get it
        // only if addDownloadVideoColumns also checks for it.
        db.execSQL("CREATE TABLE  IF NOT EXISTS download_video(_id integer primary key autoincrement,uid TEXT,cwID TEXT,cwareID TEXT,chapterID TEXT,videoID TEXT,videoName TEXT,size NUMERIC,downloadSize NUMERIC,type NUMERIC, definitionType NUMERIC, path TEXT,docVideoPath TEXT,updateTime DATETIME,isDownload NUMERIC,videoOrder NUMERIC,videozipurl TEXT,videoHDzipurl TEXT,audiourl TEXT,videourl TEXT,audiozipurl TEXT,videoHDurl TEXT,length TEXT,videotype TEXT,isproxy TEXT,BackType TEXT,vID TEXT,roomNum TEXT,platformCode TEXT, fileType NUMERIC, jyZipUrl TEXT, m3u8SDVideoUrl TEXT, m3u8HDVideoUrl TEXT, percent NUMERIC, tsTotal NUMERIC, tsCur NUMERIC, isTSEncodeCompleted NUMERIC, liveDownUrl TEXT)");
        // course_buy columns added after the first release are patched by the course_buy block in
        // onUpgrade, which currently covers courseID, isQuestions and courseEduName.
        db.execSQL("CREATE TABLE IF NOT EXISTS course_buy" + "(_id integer primary key autoincrement"
                + ", uid TEXT" + ",courseEduID TEXT" + ",eduSubjectID TEXT"
                + ",subjectName TEXT" + ",boardId TEXT" + ",downloadOpen TEXT"
                + ", dispOrder NUMERIC" + ",deleted NUMERIC" + ",courseID TEXT" + ",endDate TEXT"
                + ",isQuestions TEXT" + ",courseEduName TEXT)");
        // A column added to course_cware here for new installs also needs a matching check in the
        // course_cware block of onUpgrade, or upgraded files will not have it.
        db.execSQL("CREATE TABLE IF NOT EXISTS course_cware" + "( _id integer primary key autoincrement"
                + ",cwareId TEXT" + ",cwareName TEXT" + ",cwareUrl TEXT"
                + ",updateTime TEXT"
                + ",uid TEXT"
                + ",courseid TEXT"
                + ",cwID TEXT"
                + ",studyTime TEXT"
                + ",mobileopen TEXT"
                + ",enddate TEXT"
                + ",downloadopen TEXT" + ",deleted TEXT" + ", cwYear TEXT"
                + ", cwClassName TEXT" + ", teacherName TEXT" + ", boardid TEXT"
                + ", siteCourseid TEXT" + ", cwareImg TEXT" + ", cwareClassID NUMERIC"
                + ",progress TEXT" + ", specialflag NUMERIC" + ", cwaretitle TEXT"
                + ", isMobileClass NUMERIC" + ", classOrder NUMERIC" + ", courseOpenExplain TEXT"
                + ", courseOpenState TEXT" + ", openTime TEXT" + ", mobileTitle TEXT"
                + ", homeShowYear TEXT" + ",videoType TEXT" + ",cwarecourseid TEXT" + ",datNum TEXT"
                + ",queNum TEXT" + ",zbflag TEXT" + ",zbstartTime TEXT" + ",liveflag TEXT"
                + ",zbcode TEXT" + ",highClass TEXT" + ",liveUrl TEXT" + ",productID TEXT"
                + ",isExpr NUMERIC" + ",isFree NUMERIC"
                + ",mcwareUrl TEXT" + ",showProgress NUMERIC" + ",cwareType NUMERIC"
                + ",useful NUMERIC" + ",cwName TEXT" + ")");
        // onUpgrade adds no columns to record_buy, so an existing file keeps the record_buy layout
        // it was first created with.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "record_buy"
                + "(_id integer primary key autoincrement, uid TEXT"
                + ",eduSubjectId TEXT" + ",videoId TEXT"
                + ",cwareId TEXT, cwId TEXT, cwareName TEXT"
                + ",cwareUrl Text,updateTime TEXT" + ",videoName TEXT"
                + ", nextBeginTime NUMERIC" + ",synstatus NUMERIC"
                + ",majorID TEXT" + ")");
        // record_free repeats the record_buy column set exactly, and onUpgrade does not patch it
        // either.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "record_free"
                + "(_id integer primary key autoincrement, uid TEXT"
                + ",eduSubjectId TEXT" + ",videoId TEXT"
                + ",cwareId TEXT, cwId TEXT, cwareName TEXT"
                + ",cwareUrl Text,updateTime TEXT" + ",videoName TEXT"
                + ", nextBeginTime NUMERIC" + ",synstatus NUMERIC"
                + ",majorID TEXT" + ")");
        // record_paper has no upgrade step; changing its columns here affects only files where the
        // table does not yet exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS record_paper"
                + "(_id integer primary key autoincrement"
                + ",uid TEXT" + ",courseId TEXT" + ",cwareID TEXT"
                + ",cwareName TEXT" + ",cwareUrl TEXT, videoId TEXT"
                + ",downloadPath TEXT " + ")");
        // Times and playback points in user_study_action are all declared TEXT, so any comparison
        // or ordering on them is textual unless callers convert the values.
        db.execSQL("CREATE TABLE IF NOT EXISTS user_study_action"
                + "(_id integer primary key autoincrement,uid TEXT,cwareID TEXT,videoID TEXT,studyTime TEXT,lastPoint TEXT,startPoint TEXT,endPoint TEXT,speed TEXT,updateTime TEXT,timeStart TEXT,timeEnd TEXT,rangeStart TEXT,rangeEnd TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cware_user_note"
                + "(_id integer primary key autoincrement"
                + ",CwareID TEXT,VideoID TEXT,NodeID TEXT,UserID TEXT,title TEXT,content TEXT,updateTime DATETIME)");
        // In major, majorid and seqence have INTEGER affinity, while subject below keeps majorID
        // as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS major "
                + "(_id integer primary key autoincrement"
                + ",majorid INTEGER" + ",majorname TEXT"
                + ",seqence INTEGER" + ",secondColumnID TEXT);");
        // subject and subject_user share most of their columns; subject_user adds uid and state.
        db.execSQL("CREATE TABLE IF NOT EXISTS subject"
                + "(_id integer primary key autoincrement"
                + ",majorID TEXT" + ",majorName Text"
                + ",majorSeqence TEXT" + ",subjectId TEXT"
                + ",subjectName TEXT" + ",mobileTitle TEXT"
                + ",courseId TEXT" + ",boardID TEXT"
                + ",seqence INTEGER" + ",updatetime TEXT" + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS subject_user"
                + "(_id integer primary key autoincrement"
                + ",uid TEXT" + ",majorID TEXT"
                + ",majorName Text" + ",majorSeqence TEXT"
                + ",subjectId TEXT" + ",subjectName TEXT"
                + ",mobileTitle TEXT" + ",courseId TEXT"
                + ",boardID TEXT" + ",seqence INTEGER"
                + ",updatetime TEXT" + ",state TEXT" + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS level_user"
                + "(_id integer primary key autoincrement"
                + ",userID TEXT" + ",levelID TEXT"
                + ",columnName Text" + ",columnImg TEXT" + ",columnFlag TEXT"
                + ",columnUrl TEXT" + ",columnType TEXT" + ",levelType TEXT"
                + ",parentID TEXT" + ",courseEduID TEXT" + ",shortTitle TEXT"
                + ",typeID TEXT" + ",typeName TEXT" + ",typeOrder INTEGER"
                + ", typeInnerOrder INTEGER" + ")");
        // No upgrade step touches alarm_clock, so its column set is fixed for any file created
        // before a change here.
        db.execSQL("CREATE TABLE IF NOT EXISTS alarm_clock"
                + "(_id integer primary key autoincrement"
                + ",uid TEXT" + ",zbId INTEGER" + ",isFree INTEGER"
                + ",isFollow TEXT" + ", playFlag INTEGER" + ",starttime TEXT"
                + ",zbCode TEXT" + ",selcourseId TEXT" + ",price TEXT"
                + ",courseName TEXT" + ",videourl TEXT" + ",tutorshipId INTEGER "
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS second_column_sort"
                + "(_id integer primary key autoincrement"
                + ",levelID TEXT" + ",sort INTEGER" + ",isNet TEXT"
                + ",isRecom TEXT" + ")");
        // home_cache holds one JSON text per signID. The schema puts no uniqueness on signID, so
        // any one-row-per-key rule must come from the code that writes the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS home_cache"
                + "(_id integer primary key autoincrement"
                + ",signID TEXT" + ",json TEXT" + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS home_bottom_menu"
                + "(_id integer primary key autoincrement"
                + ",name TEXT" + ",sort INTEGER" + ")");
        // chapter and chapter_free below are declared with identical column lists. Their upgrades
        // are addChapterColumns and addChapterFreeColumns.
        db.execSQL("CREATE TABLE IF NOT EXISTS chapter ( _id integer PRIMARY KEY AUTOINCREMENT, cwID TEXT, chapterorder NUMERIC, chapterid TEXT, chaptertname TEXT, outchapterID TEXT,freeorder TEXT,chapterType TEXT, updateFlag NUMERIC)");
        // New columns in video must also be added to addVideoColumns so that upgraded files
        // receive them.
        db.execSQL("CREATE TABLE IF NOT EXISTS video ( _id integer PRIMARY KEY AUTOINCREMENT" + ", cwID TEXT, videoname TEXT, pointname TEXT" + ", demotype TEXT, pointid TEXT, videoOrder integer" + ", videozipurl TEXT, videoHDzipurl TEXT, chapterid TEXT" + ", audiourl TEXT, videourl TEXT, modTime TEXT, title TEXT" + ", audiozipurl TEXT, videoID TEXT, videoHDurl TEXT, length TEXT" + ", videotype TEXT, BackType TEXT, vID TEXT, roomNum TEXT" + ", platformCode TEXT, liveDownUrl TEXT " + ",captionUrl TEXT, captionUrlStatus TEXT, captionUrlTime TEXT, notification TEXT, tipsTime TEXT" + ",isNew TEXT" + ", jyZipUrl TEXT, m3u8SDVideoUrl TEXT, m3u8HDVideoUrl TEXT" //m3u8SDVideoUrl:标清； m3u8HDVideoUrl:高清
                + ", fileType NUMERIC" //视频类型
                + ", updateFlag NUMERIC" //内容更新标识
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS VIDEO_POINT ( _id integer PRIMARY KEY AUTOINCREMENT,cwID TEXT," + "pointName TEXT,pointTime TEXT," + "videoID TEXT," + "pointTimeEnd TEXT,pointID TEXT," + "chapterid TEXT," + "videoOrder INTEGER,demoType TEXT" + ")");
        // Same layout as chapter; addChapterFreeColumns patches it on upgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS chapter_free ( _id integer PRIMARY KEY AUTOINCREMENT, cwID TEXT, chapterorder NUMERIC, chapterid TEXT, chaptertname TEXT, outchapterID TEXT,freeorder TEXT,chapterType TEXT, updateFlag NUMERIC)");
        // video_free carries a smaller column set than video, with freeType in place of the point
        // and live fields. addVideoFreeColumns patches only freeType, the three caption columns
        // and updateFlag.
        db.execSQL("CREATE TABLE IF NOT EXISTS video_free ( _id integer PRIMARY KEY AUTOINCREMENT" + ", cwID TEXT, videoname TEXT, demotype TEXT" + ", pointid TEXT, videoOrder integer, videozipurl TEXT" + ", videoHDzipurl TEXT, chapterid TEXT, audiourl TEXT" + ", videourl TEXT, modTime TEXT, title TEXT, audiozipurl TEXT" + ", videoID TEXT, videoHDurl TEXT, length TEXT, videotype TEXT" + ", freeType TEXT ,captionUrl TEXT ,captionUrlStatus TEXT ,captionUrlTime TEXT" + ", updateFlag NUMERIC" //内容更新标识
                + ")");
        //-------------------------------------------------------------------------------------
        // 创建讲义标签表
        db.execSQL("CREATE TABLE IF NOT EXISTS handout_material_label"
                + "(_id integer PRIMARY KEY AUTOINCREMENT"
                + ",userID TEXT" //用户 id
                + ", classID TEXT" //班级 Id
                + ", courseID TEXT" //课程 Id
                + ", courseEduID TEXT" //课程考试类别
                + ", eduSubjectID TEXT" //科目 id
                + ", labelID TEXT" //标签 id
                + ", labelName TEXT" //标签名称
                + ", labelType NUMERIC" //标签类型
                + ", labelOrder NUMERIC" //排序
                + ", updateFlag NUMERIC" //内容更新标识
                + ")");
        //-------------------------------------------------------------------------------------
        // 创建讲义班级课程表
        db.execSQL("CREATE TABLE IF NOT EXISTS handout_material_ware"
                + "(_id integer PRIMARY KEY AUTOINCREMENT"
                + ",userID TEXT" //用户 id
                + ", classID TEXT" //班级 Id
                + ", courseID TEXT" //课程 Id
                + ", courseEduID TEXT" //课程考试类别
                + ", eduSubjectID TEXT" //科目 id
                + ", labelID TEXT" //标签 id
                + ", cwareID TEXT" //课程 id
                + ", cwName TEXT" //课程名称
                + ", mobileTitle TEXT" //标题
                + ", cwareOrder NUMERIC" //排序
                + ", updateFlag NUMERIC" //内容更新标识
                + ")");
        //-------------------------------------------------------------------------------------
        // 创建讲义课程设置表
        db.execSQL("CREATE TABLE IF NOT EXISTS download_handout_setting"
                + "(_id integer PRIMARY KEY AUTOINCREMENT"
                + ",userID TEXT" //用户 id
                + ", cwareID TEXT" //课程 id
                + ", showChapter NUMERIC" //是否显示章节页面
                + ", showSection NUMERIC" //是否显示小节页面
                + ")");
        //-------------------------------------------------------------------------------------
        //创建下载讲义章节表
        db.execSQL("CREATE TABLE IF NOT EXISTS download_handout_chapter"
                + "(_id integer PRIMARY KEY AUTOINCREMENT"
                + ",userID TEXT" //用户 id
                + ", cwareID TEXT" //课程 id
                + ", labelID TEXT" //标签 id
                + ", chapterID TEXT" //章节 id
                + ", chapterName TEXT" //章节名称
                + ", chapterOrder NUMERIC" //排序
                + ", downloadUrl TEXT" //文件下载地址
                + ", fileSize NUMERIC" //文件大小
                + ", updateFlag NUMERIC" //内容更新标识
                + ", smallType NUMERIC"
                + ", isNotify TEXT" //是否提醒
                + ", openType TEXT" //打开方式
                + ", isDownload TEXT" //下载状态
                + ", saveFileName TEXT" //本地保存的路径
                + ")");
        //-------------------------------------------------------------------------------------
        //创建下载讲义小节表
        db.execSQL("CREATE TABLE IF NOT EXISTS download_handout_section"
                + "(_id integer PRIMARY KEY AUTOINCREMENT"
                + ",userID TEXT" //用户 id
                + ", cwareID TEXT" //课程 id
                + ", labelID TEXT" //标签 id
                + ", chapterID TEXT" //章节 id
                + ", sectionID TEXT" //小节 id
                + ", sectionName TEXT" //小节名称
                + ", sectionOrder NUMERIC" //排序
                + ", downloadUrl TEXT" //文件下载地址
                + ", fileSize NUMERIC" //文件大小
                + ", updateFlag NUMERIC" //内容更新标识
                + ", smallType NUMERIC"
                + ", openType TEXT" //打开方式
                + ", isDownload TEXT" //下载状态
                + ", saveFileName TEXT" //本地保存的路径
                + ")");
        //-------------------------------------------------------------------------------------
        //创建视频试看次数表
        db.execSQL("CREATE TABLE IF NOT EXISTS video_expr"
                + " ( _id integer PRIMARY KEY AUTOINCREMENT, uid TEXT,cwareId TEXT, videoID TEXT, popupCnt INTEGER"
                + " )");
        //-------------------------------------------------------------------------------------
        //创建视频试看每天弹窗次数表
        db.execSQL("CREATE TABLE IF NOT EXISTS video_expr_popup"
                + " ( _id integer PRIMARY KEY AUTOINCREMENT, uid TEXT,popupTime TEXT, popupCnt INTEGER"
                + " )");
    }

    /**
     * Runs when the file's stored version is below 25. onCreate must come first, so tables missing
     * from old files are created complete before any existing table is patched. Columns are found
     * from the stored schema text rather than from oldVersion, so running the patch again finds
     * them present and adds none a second time.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The reported new version is the literal 25 passed to the constructor, not the newVersion
        // parameter.
        Logger.info(TAG, "onUpgrade version: " + oldVersion + " new version: " + 25);

        // 创建最新版本的表
        onCreate(db);

        // 逐个添加字段。
        if (oldVersion < 25) {
            // sqlite_master keeps each table's CREATE statement, and SQLite rewrites that text on
            // ADD COLUMN. The single sql value read here therefore lists both the original columns
            // and any added later.
            Cursor cursor = db.rawQuery("select sql from sqlite_master where tbl_name='course_cware'", null);
            // No row means course_cware is absent, and every check in this block is then skipped.
            if (cursor.moveToFirst()) {
                // Column 0 is sql, the only column the query selects.
                String sql = cursor.getString(0);

                // The stored text is lower-cased and compared with a lower-case name, so the test
                // ignores how the column was cased when it was created. It is a substring test
                // over the whole statement, so the name found anywhere, even inside a longer
                // identifier, counts as present. Example: a course_cware created without datNum
                // has no "datnum" in its text, so this ALTER runs once, and a later upgrade then
                // finds it and skips it.
                if (!sql.toLowerCase().contains("datnum")) {
                    db.execSQL("alter table course_cware add column datNum TEXT");
                }
                // Same pattern for every column that follows: lower-case the text, test for the
                // name, and add the column with the type shown only when the name is absent.
                if (!sql.toLowerCase().contains("quenum")) {
                    db.execSQL("alter table course_cware add column queNum TEXT");
                }
                if (!sql.toLowerCase().contains("zbflag")) {
                    db.execSQL("alter table course_cware add column zbflag TEXT");
                }
                if (!sql.toLowerCase().contains("zbstarttime")) {
                    db.execSQL("alter table course_cware add column zbstartTime TEXT");
                }
                if (!sql.toLowerCase().contains("zbcode")) {
                    db.execSQL("alter table course_cware add column zbcode TEXT");
                }
                if (!sql.toLowerCase().contains("liveflag")) {
                    db.execSQL("alter table course_cware add column liveflag TEXT");
                }
                if (!sql.toLowerCase().contains("highclass")) {
                    db.execSQL("alter table course_cware add column highClass TEXT");
                }
                if (!sql.toLowerCase().contains("liveurl")) {
                    db.execSQL("alter table course_cware add column liveUrl TEXT");
                }
                if (!sql.toLowerCase().contains("isexpr")) {
                    db.execSQL("alter table course_cware add column isExpr NUMERIC");
                }
                if (!sql.toLowerCase(Locale.ROOT).contains("productid")) {
                    db.execSQL("alter table course_cware add column productID TEXT");
                }
                if (!sql.toLowerCase().contains("isfree")) {
                    db.execSQL("alter table course_cware add column isFree NUMERIC");
                }
                if (!sql.toLowerCase().contains("mcwareurl")) {
                    db.execSQL("alter table course_cware add column mcwareUrl TEXT");
                }
                if (!sql.toLowerCase().contains("showprogress")) {
                    db.execSQL("alter table course_cware add column showProgress NUMERIC");
                }
                if (!sql.toLowerCase().contains("cwaretype")) {
                    db.execSQL("alter table course_cware add column cwareType NUMERIC");
                }
                if (!sql.toLowerCase().contains("useful")) {
                    db.execSQL("alter table course_cware add column useful NUMERIC");
                }
                if (!sql.toLowerCase().contains("cwname")) {
                    db.execSQL("alter table course_cware add column cwName NUMERIC");
                }
            }
            // Passes the course_cware cursor to CursorUtils.closeCursor before the variable is
            // reused for the course_buy query.
            CursorUtils.closeCursor(cursor);
            // Same detection for course_buy: one stored CREATE statement, then a test for each
            // expected column.
            cursor = db.rawQuery("select sql from sqlite_master where tbl_name='course_buy'", null);
            if (cursor.moveToFirst()) {
                String sql = cursor.getString(0);

                // onCreate's course_buy also has courseEduID and eduSubjectID. Lower-cased these
                // are "courseeduid" and "edusubjectid", neither of which contains "courseid", so
                // only a real courseID column satisfies this test.
                if (!sql.toLowerCase(Locale.ROOT).contains("courseid")) {
                    db.execSQL("alter table course_buy add column courseID TEXT");
                }
                if (!sql.toLowerCase().contains("isquestions")) {
                    db.execSQL("alter table course_buy add column isQuestions TEXT");
                }
                if (!sql.toLowerCase().contains("courseeduname")) {
                    db.execSQL("alter table course_buy add column courseEduName TEXT");
                }
            }
            // The helper calls that follow run one table at a time, each with its own cursor.
            // dropDownloadHandout goes first. Each add...Columns call finds its table present
            // because onCreate ran at the top of this method.
            CursorUtils.closeCursor(cursor);
            //-------------------------------------------------------------------------------------
            //添加每个数据库升级方法来升级数据库
            //删除离线讲义表
            dropDownloadHandout(db);
            //-------------------------------------------------------------------------------------
            //升级离线讲义章节表
            addDownloadHandoutChapterColumns(db);
            //-------------------------------------------------------------------------------------
            //升级离线讲义小节表
            addDownloadHandoutSectionColumns(db);
            //-------------------------------------------------------------------------------------
            //升级离线视频表
            addDownloadVideoColumns(db);
            //-------------------------------------------------------------------------------------
            //升级章节表(chapter)
            addChapterColumns(db);
            //-------------------------------------------------------------------------------------
            //升级免费章节表(chapter_free)
            addChapterFreeColumns(db);
            //-------------------------------------------------------------------------------------
            //升级视频表(video)
            addVideoColumns(db);
            //-------------------------------------------------------------------------------------
            //升级免费视频表(video_free)
            addVideoFreeColumns(db);
        }

    }


    //-------------------------------------------------------------------------------------
    //删除离线讲义表
    public final void dropDownloadHandout(SQLiteDatabase db) {
        // Removes the table named exactly download_handout if sqlite_master lists it. The tbl_name
        // comparison is an equality test, so download_handout_chapter and
        // download_handout_section, created by onCreate, are not matched and stay in place.
        String tableName = "download_handout";

        // A null database makes this method return without doing anything.
        if (db == null) {

            return;
        }

        // Any row returned, whether for the table itself or for an index on it, counts as
        // existence.
        Cursor cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);

        // Existence is read and the cursor released before the DROP executes, so no query result
        // is held open while the schema changes.
        boolean exists = cursor.moveToFirst();
        CursorUtils.closeCursor(cursor);
        if (exists) {
            // A plain DROP with no IF EXISTS clause, which is why the existence check comes before
            // it.
            String queryTableCreateSQL = "DROP TABLE " + tableName;
            db.execSQL(queryTableCreateSQL);
        }
    }

    //-------------------------------------------------------------------------------------
    //升级离线讲义章节表
    public final void addDownloadHandoutChapterColumns(SQLiteDatabase db) {
        // Patches download_handout_chapter and fills defaults into rows that existed before a
        // column was added.
        String tableName = "download_handout_chapter";
        if (db == null) {

            return;
        }
        // Declared outside the try so the finally block can release it even when rawQuery or an
        // ALTER throws.
        Cursor cursor = null;

        // Any exception is printed and swallowed, so a failure here does not stop the later steps
        // of onUpgrade.
        try {
            // 逐个添加字段。
            cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                String sql = cursor.getString(0);

                // The name literal is lower-cased at run time and compared with the lower-cased
                // statement.
                if (!sql.toLowerCase().contains("smallType".toLowerCase())) {
                    db.execSQL("alter table download_handout_chapter add column smallType NUMERIC");
                    // Rows already in the table hold NULL in a newly added column, so they are
                    // filled right after the ALTER.
                    ContentValues cv = new ContentValues();
                    // Stored as the string "0". The column's NUMERIC affinity converts it, so rows
                    // read back integer 0.
                    cv.put("smallType", String.valueOf(0));
                    // Example: a table with 4 old rows gets smallType = 0 in all 4, and count is
                    // 4.
                    int count = db.update(tableName, cv, "smallType IS NULL", null);

                    // count is 0 only when the table had no rows to fill. That case is logged and
                    // nothing else happens.
                    if (count <= 0) {
                        Logger.info(TAG, "onDownloadHandoutChapterUpgrade update can: " + count);
                    }
                }
                // isNotify is added with no back-fill, so rows that existed before it keep NULL.
                if (!sql.toLowerCase().contains("isNotify".toLowerCase())) {
                    db.execSQL("alter table download_handout_chapter add column isNotify TEXT");
                }
                // Compared with exact case, unlike the two checks above; onCreate writes labelID
                // with exactly this casing.
                if (!sql.contains("labelID")) {
                    db.execSQL("alter table download_handout_chapter add column labelID TEXT");
                    ContentValues cv = new ContentValues();
                    // Old rows get an empty-string labelID instead of NULL, so a filter on labelID
                    // = '' includes them.
                    cv.put("labelID", "");
                    int count = db.update(tableName, cv, "labelID IS NULL", null);

                    if (count <= 0) {
                        Logger.info(TAG, "onDownloadHandoutChapterUpgrade update labelID can: " + count);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    //-------------------------------------------------------------------------------------
    //升级离线讲义小节表
    public final void addDownloadHandoutSectionColumns(SQLiteDatabase db) {
        // Same steps as addDownloadHandoutChapterColumns, applied to download_handout_section.
        // This table has no isNotify column.
        String tableName = "download_handout_section";
        if (db == null) {

            return;
        }
        Cursor cursor = null;

        try {
            // 逐个添加字段。
            cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            // Here the cursor is also tested for null before moveToFirst.
            if (cursor != null && cursor.moveToFirst()) {
                String sql = cursor.getString(0);

                if (!sql.toLowerCase().contains("smallType".toLowerCase())) {
                    db.execSQL("alter table download_handout_section add column smallType NUMERIC");
                    ContentValues cv = new ContentValues();
                    // Stored as the string "0", which NUMERIC affinity turns into integer 0 for
                    // every row that predates the column.
                    cv.put("smallType", String.valueOf(0));
                    int count = db.update(tableName, cv, "smallType IS NULL", null);

                    if (count <= 0) {
                        Logger.info(TAG, "onDownloadHandoutSectionUpgrade update can: " + count);
                    }
                }
                // Exact-case test for labelID, as in the chapter table.
                if (!sql.contains("labelID")) {
                    db.execSQL("alter table download_handout_section add column labelID TEXT");
                    ContentValues cv = new ContentValues();
                    // Empty string rather than NULL for section rows that predate labelID.
                    cv.put("labelID", "");
                    int count = db.update(tableName, cv, "labelID IS NULL", null);

                    if (count <= 0) {
                        Logger.info(TAG, "onDownloadHandoutSectionUpgrade update labelID can: " + count);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    //-------------------------------------------------------------------------------------
    //升级离线视频表(download_video)
    public final void addDownloadVideoColumns(SQLiteDatabase db) {
        // Patches download_video. Unlike the sibling helpers this one has no catch: a failing
        // ALTER leaves this method and onUpgrade with its exception, after the finally block has
        // run.
        String tableName = "download_video";
        Cursor cursor = null;

        // A null database returns early; cursor stays null, and no query runs.
        if (db == null) {

            return;
        }
        // 逐个添加字段。
        try {
        // Same sqlite_master lookup as the other helpers, restricted to rows whose tbl_name is
        // download_video.
        cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
        if (cursor.moveToFirst()) {
            String sql = cursor.getString(0);

            // Lower-cased substring test, so the stored casing of isproxy does not matter.
            if (!sql.toLowerCase().contains("isproxy")) {
                db.execSQL("alter table download_video add column isproxy TEXT");
            }
            if (!sql.toLowerCase().contains("backtype")) {
                db.execSQL("alter table download_video add column BackType TEXT");
            }
            // Compared with exact case because lower-casing would turn videoID into "videoid",
            // which contains "vid" and would hide a missing vID column.
            if (!sql.contains("vID")) {
                db.execSQL("alter table download_video add column vID TEXT");
            }
            if (!sql.toLowerCase().contains("roomnum")) {
                db.execSQL("alter table download_video add column roomNum TEXT");
            }
            if (!sql.toLowerCase().contains("livedownurl")) {
                db.execSQL("alter table download_video add column liveDownUrl TEXT");
            }
            if (!sql.toLowerCase().contains("platformcode")) {
                db.execSQL("alter table download_video add column platformCode TEXT");
            }
            // From here on, each name literal keeps its mixed case and is lower-cased at run time
            // before the test.
            if (!sql.toLowerCase().contains("definitionType".toLowerCase())) {
                db.execSQL("alter table download_video add column definitionType NUMERIC");
            }
            if (!sql.toLowerCase().contains("fileType".toLowerCase())) {
                db.execSQL("alter table download_video add column fileType NUMERIC");
            }
            if (!sql.toLowerCase().contains("jyZipUrl".toLowerCase())) {
                db.execSQL("alter table download_video add column jyZipUrl TEXT");
            }
            if (!sql.toLowerCase().contains("m3u8SDVideoUrl".toLowerCase())) {
                db.execSQL("alter table download_video add column m3u8SDVideoUrl TEXT");
            }
            if (!sql.toLowerCase().contains("m3u8HDVideoUrl".toLowerCase())) {
                db.execSQL("alter table download_video add column m3u8HDVideoUrl TEXT");
            }
            // percent, tsTotal and tsCur are added as NUMERIC with no back-fill, so rows that
            // predate them read NULL.
            if (!sql.toLowerCase().contains("percent".toLowerCase())) {
                db.execSQL("alter table download_video add column percent NUMERIC");
            }
            if (!sql.toLowerCase().contains("tsTotal".toLowerCase())) {
                db.execSQL("alter table download_video add column tsTotal NUMERIC");
            }
            if (!sql.toLowerCase().contains("tsCur".toLowerCase())) {
                db.execSQL("alter table download_video add column tsCur NUMERIC");
            }
            if (!sql.toLowerCase().contains("isTSEncodeCompleted".toLowerCase())) {
                db.execSQL("alter table download_video add column isTSEncodeCompleted NUMERIC");
            }
        }
        } finally {
            // Runs whether or not an exception is thrown, so the cursor is always handed to
            // CursorUtils.closeCursor.
            CursorUtils.closeCursor(cursor);
        }
    }

    //-------------------------------------------------------------------------------------
    //升级章节表(chapter)
    public final void addChapterColumns(SQLiteDatabase db) {
        // Patches the chapter table, then resets chapterType across all its rows.
        String tableName = "chapter";
        if (db == null) {

            return;
        }
        Cursor cursor = null;

        try {
            // 逐个添加字段。
            cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                // getColumnIndex("sql") resolves to the single selected column.
                String sql = cursor.getString(cursor.getColumnIndex("sql"));

                // These tests keep exact case and use no lower-casing, so they match only the
                // casing written in onCreate.
                if (!sql.contains("freeorder")) {
                    db.execSQL("alter table " + tableName + " add column freeorder TEXT");
                }

                if (!sql.contains("chapterType")) {
                    db.execSQL("alter table " + tableName + " add column chapterType TEXT");
                }
                if (!sql.contains("updateFlag")) {
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
                // Runs on every upgrade, whether or not chapterType was just added, and overwrites
                // every row's chapterType. Example: chapter rows holding 1 and 2 both read "0"
                // afterwards, because the column is TEXT and the SQL contains the number literal
                // 0.
                String sql1 = "update chapter set chapterType = " + 0;
                db.execSQL(sql1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    //-------------------------------------------------------------------------------------
    //升级免费章节表(chapter_free)
    public final void addChapterFreeColumns(SQLiteDatabase db) {
        // Adds the same three columns as addChapterColumns, to chapter_free. Unlike there, no
        // reset of chapterType follows.
        String tableName = "chapter_free";
        if (db == null) {

            return;
        }
        Cursor cursor = null;

        try {
            // 逐个添加字段。
            cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            // No row means chapter_free is absent, and nothing is altered.
            if (cursor.moveToFirst()) {
                String sql = cursor.getString(cursor.getColumnIndex("sql"));

                // Exact-case substring tests against the stored statement text.
                if (!sql.contains("freeorder")) {
                    db.execSQL("alter table " + tableName + " add column freeorder TEXT");
                }

                if (!sql.contains("chapterType")) {
                    db.execSQL("alter table " + tableName + " add column chapterType TEXT");
                }
                // updateFlag is added as NUMERIC with no back-fill, so pre-existing rows read
                // NULL.
                if (!sql.contains("updateFlag")) {
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    //-------------------------------------------------------------------------------------
    //升级视频表(video)
    public final void addVideoColumns(SQLiteDatabase db) {
        // Patches the video table by adding each newer column whose name is missing from the
        // stored statement.
        String tableName = "video";
        if (db == null) {

            return;
        }
        Cursor cursor = null;

        try {
            // 逐个添加字段。
            cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                String sql = cursor.getString(cursor.getColumnIndex("sql"));

                // All tests in this method keep exact case, so they match the casing onCreate
                // writes for video.
                if (!sql.contains("BackType")) {
                    db.execSQL("alter table " + tableName + " add column BackType TEXT");
                }

                // The exact-case test keeps the videoID column from counting as vID, since
                // "videoID" does not contain "vID".
                if (!sql.contains("vID")) {
                    db.execSQL("alter table " + tableName + " add column vID TEXT");
                }
                if (!sql.contains("roomNum")) {
                    db.execSQL("alter table " + tableName + " add column roomNum TEXT");
                }
                if (!sql.contains("liveDownUrl")) {
                    db.execSQL("alter table " + tableName + " add column liveDownUrl TEXT");
                }

                if (!sql.contains("platformCode")) {
                    db.execSQL("alter table " + tableName + " add column platformCode TEXT");
                }
                // Substring match: this test succeeds whenever captionUrlTime or captionUrlStatus
                // is already in the statement text.
                if (!sql.contains("captionUrl")) {
                    db.execSQL("alter table " + tableName + " add column captionUrl TEXT");
                }
                if (!sql.contains("captionUrlTime")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlTime TEXT");
                }
                if (!sql.contains("captionUrlStatus")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlStatus TEXT");
                }
                if (!sql.contains("notification")) {
                    db.execSQL("alter table " + tableName + " add column notification TEXT");
                }
                if (!sql.contains("tipsTime")) {
                    db.execSQL("alter table " + tableName + " add column tipsTime TEXT");
                }
                // updateFlag and every column after it are added with no back-fill, so existing
                // rows read NULL in them.
                if (!sql.contains("updateFlag")) {
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
                if (!sql.contains("isNew")) {
                    db.execSQL("alter table " + tableName + " add column isNew TEXT");
                }
                if (!sql.contains("jyZipUrl")) {
                    db.execSQL("alter table " + tableName + " add column jyZipUrl TEXT");
                }
                // m3u8SDVideoUrl and m3u8HDVideoUrl are checked separately, because neither name
                // contains the other.
                if (!sql.contains("m3u8SDVideoUrl")) {
                    db.execSQL("alter table " + tableName + " add column m3u8SDVideoUrl TEXT");
                }
                if (!sql.contains("m3u8HDVideoUrl")) {
                    db.execSQL("alter table " + tableName + " add column m3u8HDVideoUrl TEXT");
                }
                if (!sql.contains("fileType")) {
                    db.execSQL("alter table " + tableName + " add column fileType NUMERIC");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    //-------------------------------------------------------------------------------------
    //升级免费视频表(video_free)
    public final void addVideoFreeColumns(SQLiteDatabase db) {
        // Patches video_free with the columns it gained after its first layout.
        String tableName = "video_free";
        if (db == null) {

            return;
        }
        Cursor cursor = null;

        try {
            // One row per matching sqlite_master entry; only the first row's sql is inspected.
            cursor = db.rawQuery("select sql from sqlite_master where tbl_name='" + tableName + "'", null);
            if (cursor.moveToFirst()) {
                String sql = cursor.getString(cursor.getColumnIndex("sql"));

                // Exact-case substring tests, as in addVideoColumns.
                if (!sql.contains("freeType")) {
                    db.execSQL("alter table " + tableName + " add column freeType TEXT");
                }

                // Counts as present whenever captionUrlStatus or captionUrlTime is already in the
                // text, since both begin with captionUrl.
                if (!sql.contains("captionUrl")) {
                    db.execSQL("alter table " + tableName + " add column captionUrl TEXT");
                }
                if (!sql.contains("captionUrlStatus")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlStatus TEXT");
                }
                if (!sql.contains("captionUrlTime")) {
                    db.execSQL("alter table " + tableName + " add column captionUrlTime TEXT");
                }
                if (!sql.contains("updateFlag")) {
                    // updateFlag is added as NUMERIC; old rows keep NULL, as no update follows.
                    db.execSQL("alter table " + tableName + " add column updateFlag NUMERIC");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Handed to CursorUtils.closeCursor on both the normal and the exception path.
            CursorUtils.closeCursor(cursor);
        }
    }
}
