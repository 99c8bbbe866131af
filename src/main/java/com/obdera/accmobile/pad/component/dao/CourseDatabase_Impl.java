/*
 * Room database binding for six course and download tables: it creates and drops their schema,
 * checks a file's schema against the expected columns, tracks the tables for change notifications,
 * empties their rows, and hands out one lazily built DAO. Room first calls createOpenHelper, whose
 * delegate runs createAllTables on a new file or onValidateSchema after migrations, and onOpen
 * then stores the open database and starts the invalidation tracker. Table names and columns are
 * repeated in the create, drop, validate, tracker and clear steps, and they must stay in step,
 * because a CREATE statement that disagrees with its TableInfo map makes every open fail
 * validation. The shared state is the inherited mDatabase and mCallbacks, plus the cached DAO
 * field.
 */
package com.obdera.accmobile.pad.component.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.course.dao.CwareDaoImpl;
import app.course.dao.VideoDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of CourseDatabase; every SQL string here names tables with back-quoted
 * identifiers that must agree with the table names used in validation, the tracker and
 * clearAllTables.
 */
public final class CourseDatabase_Impl extends CourseDatabase {
    /**
     * Cached DAO, built on the first call to courseDao; volatile so that a thread reading a
     * non-null value without taking the lock also sees the fully constructed object.
     */
    public volatile VideoDao videoDao;

    /**
     * Room calls this once during initialisation; it returns the platform open helper with the
     * RoomOpenHelper below as its callback, so the file is not opened until a readable or writable
     * database is first requested.
     */
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version the file is opened at; when a stored version differs,
        // RoomOpenHelper runs the registered migrations, or a destructive drop and recreate,
        // before validating. The two strings after the delegate are the identity hashes Room
        // compares with the row stored in room_master_table.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each CREATE uses IF NOT EXISTS, so running it again after a destructive drop
                // does not fail; a NOT NULL here must match a true not-null flag for that column
                // in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cwID` TEXT NOT NULL, `chapterorder` TEXT NOT NULL, `chapterid` TEXT NOT NULL, `chaptertname` TEXT NOT NULL, `outchapterID` TEXT NOT NULL, `freeorder` TEXT NOT NULL, `chapterType` TEXT NOT NULL, `updateFlag` TEXT NOT NULL)");
                // video stores length and fileType as INTEGER while download_video declares length
                // as TEXT; a type change in one entity belongs in that table's CREATE and
                // validation map only.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cwID` TEXT NOT NULL, `videoname` TEXT NOT NULL, `pointname` TEXT NOT NULL, `demotype` TEXT NOT NULL, `pointid` TEXT NOT NULL, `videoOrder` TEXT NOT NULL, `videozipurl` TEXT NOT NULL, `videoHDzipurl` TEXT NOT NULL, `chapterid` TEXT NOT NULL, `audiourl` TEXT NOT NULL, `videourl` TEXT NOT NULL, `modTime` TEXT NOT NULL, `title` TEXT NOT NULL, `audiozipurl` TEXT NOT NULL, `videoID` TEXT NOT NULL, `videoHDurl` TEXT NOT NULL, `length` INTEGER NOT NULL, `videotype` TEXT NOT NULL, `BackType` TEXT NOT NULL, `vID` TEXT NOT NULL, `roomNum` TEXT NOT NULL, `platformCode` TEXT NOT NULL, `liveDownUrl` TEXT NOT NULL, `captionUrl` TEXT NOT NULL, `captionUrlStatus` TEXT NOT NULL, `captionUrlTime` TEXT NOT NULL, `notification` TEXT NOT NULL, `tipsTime` TEXT NOT NULL, `isNew` TEXT NOT NULL, `updateFlag` TEXT NOT NULL, `jyZipUrl` TEXT NOT NULL, `m3u8SDVideoUrl` TEXT NOT NULL, `m3u8HDVideoUrl` TEXT NOT NULL, `fileType` INTEGER NOT NULL)");
                // Unlike the other tables, most course_cware text columns are nullable, and only
                // _id, progress and the integer columns carry NOT NULL, matching the true and
                // false flags in its validation map.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `course_cware` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `cwarecourseid` TEXT, `deleted` TEXT, `videoType` TEXT, `courseid` TEXT, `productID` TEXT, `eduSubjectName` TEXT, `cwID` TEXT, `cwareId` TEXT, `cwareName` TEXT, `cwareUrl` TEXT, `mobileopen` TEXT, `studyTime` TEXT, `cwClassName` TEXT, `cwaretitle` TEXT, `cwYear` TEXT, `cwareClassID` TEXT, `teacherName` TEXT, `boardid` TEXT, `cwareImg` TEXT, `siteCourseid` TEXT, `downloadopen` TEXT, `enddate` TEXT, `progress` REAL NOT NULL, `specialflag` INTEGER NOT NULL, `isMobileClass` INTEGER NOT NULL, `classOrder` INTEGER NOT NULL, `mobileTitle` TEXT, `openTime` TEXT, `homeShowYear` TEXT, `zbflag` TEXT, `liveflag` TEXT, `zbcode` TEXT, `highClass` TEXT, `liveUrl` TEXT, `queNum` TEXT, `datNum` TEXT, `zbstartTime` TEXT, `courseOpenExplain` TEXT, `courseOpenState` TEXT, `cwareType` INTEGER NOT NULL, `isExpr` INTEGER NOT NULL, `showProgress` INTEGER NOT NULL, `mcwareUrl` TEXT, `isFree` INTEGER NOT NULL, `cwName` TEXT, `useful` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VIDEO_POINT` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pointName` TEXT NOT NULL, `pointTime` TEXT NOT NULL, `videoID` TEXT NOT NULL, `innerCwareID` TEXT NOT NULL, `smallListID` TEXT NOT NULL, `pointTimeEnd` TEXT NOT NULL, `pointID` TEXT NOT NULL, `cwID` TEXT NOT NULL, `demoType` TEXT NOT NULL, `chapterid` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download_course_cware` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cwID` TEXT NOT NULL, `uid` TEXT, `cwareID` TEXT NOT NULL, `cwareTittle` TEXT NOT NULL, `subjectID` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `cwareUrl` TEXT NOT NULL, `endDate` TEXT NOT NULL, `updateTime` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download_video` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cwID` TEXT NOT NULL, `cwareID` TEXT NOT NULL, `chapterID` TEXT NOT NULL, `videoID` TEXT NOT NULL, `videoName` TEXT NOT NULL, `uid` TEXT, `type` TEXT NOT NULL, `path` TEXT NOT NULL, `videoOrder` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `isDownload` TEXT NOT NULL, `videozipurl` TEXT NOT NULL, `videoHDzipurl` TEXT NOT NULL, `audiourl` TEXT NOT NULL, `videourl` TEXT NOT NULL, `audiozipurl` TEXT NOT NULL, `videoHDurl` TEXT NOT NULL, `length` TEXT NOT NULL, `videotype` TEXT NOT NULL, `definitionType` TEXT NOT NULL, `BackType` TEXT NOT NULL, `vID` TEXT NOT NULL, `roomNum` TEXT NOT NULL, `platformCode` TEXT NOT NULL, `liveDownUrl` TEXT NOT NULL)");
                // room_master_table holds one row with id 42; Room reads its identity_hash on each
                // open to detect a file whose schema no longer matches this class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42, so recreating the tables
                // overwrites the stored hash instead of failing on the primary key; the string
                // must equal the first hash passed to RoomOpenHelper, or the next open throws on
                // the integrity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35bdc6e4802661af1530b088dff0b2ae')");
            }

            // Used for a destructive migration, after which createAllTables runs;
            // room_master_table is left in place because createAllTables rewrites its row.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `chapter`");
                _db.execSQL("DROP TABLE IF EXISTS `video`");
                _db.execSQL("DROP TABLE IF EXISTS `course_cware`");
                _db.execSQL("DROP TABLE IF EXISTS `VIDEO_POINT`");
                _db.execSQL("DROP TABLE IF EXISTS `download_course_cware`");
                _db.execSQL("DROP TABLE IF EXISTS `download_video`");
                // Callbacks are told only after all six tables are dropped and before they are
                // recreated, so onDestructiveMigration sees none of them; mCallbacks is null when
                // the builder registered no callback.
                if (CourseDatabase_Impl.this.mCallbacks != null) {
                    int _size = CourseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CourseDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once for a new file, after createAllTables has built the schema, so callbacks
            // can already insert seed rows into the six tables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (CourseDatabase_Impl.this.mCallbacks != null) {
                    int _size = CourseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CourseDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Runs on every open of the file, after any creation or migration has finished.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker, which sets up its
                // tracking on this same connection, and both come before the callbacks so their
                // onOpen code can query tables and have the changes observed.
                CourseDatabase_Impl.this.mDatabase = _db;
                CourseDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CourseDatabase_Impl.this.mCallbacks != null) {
                    int _size = CourseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CourseDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // Runs before any migration step and removes the FTS content-sync triggers Room may
            // have created, so they do not fire while tables are altered.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty; with no FTS shadow tables or views in the tracker maps there are no sync
            // triggers to restore after a migration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected TableInfo for each table in turn and compares it with what
            // TableInfo.read finds in the file; the first mismatch returns an invalid result with
            // an Expected/Found message naming that table and its entity class, and the tables
            // after it are not checked.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity 9 is the column count; each Column gives name, SQL type, not-null
                // flag, primary key position (1 for _id, 0 for the rest), no default value, and a
                // marker that it comes from an entity.
                HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<>(9);
                _columnsChapter.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsChapter.put("cwID", new TableInfo.Column("cwID", "TEXT", true, 0, null, 1));
                _columnsChapter.put("chapterorder", new TableInfo.Column("chapterorder", "TEXT", true, 0, null, 1));
                _columnsChapter.put("chapterid", new TableInfo.Column("chapterid", "TEXT", true, 0, null, 1));
                _columnsChapter.put("chaptertname", new TableInfo.Column("chaptertname", "TEXT", true, 0, null, 1));
                _columnsChapter.put("outchapterID", new TableInfo.Column("outchapterID", "TEXT", true, 0, null, 1));
                _columnsChapter.put("freeorder", new TableInfo.Column("freeorder", "TEXT", true, 0, null, 1));
                _columnsChapter.put("chapterType", new TableInfo.Column("chapterType", "TEXT", true, 0, null, 1));
                _columnsChapter.put("updateFlag", new TableInfo.Column("updateFlag", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are declared, so the file must report none either; an
                // index added to the SQL without being added here makes validation fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesChapter = new HashSet<>(0);
                TableInfo _infoChapter = new TableInfo("chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
                TableInfo _existingChapter = TableInfo.read(_db, "chapter");
                // TableInfo.equals compares the name, column map, foreign keys and indices, so a
                // column present in the file but absent from the map also counts as a mismatch.
                if (!_infoChapter.equals(_existingChapter)) {
                    return new RoomOpenHelper.ValidationResult(false, "chapter(com.obdera.accmobile.pad.component.dao.entity.Chapterentity).\n Expected:\n" + _infoChapter + "\n Found:\n" + _existingChapter);
                }
                // 35 columns; apart from the _id key, length and fileType are the only INTEGER
                // columns, and every column is not-null as in the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<>(35);
                _columnsVideo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsVideo.put("cwID", new TableInfo.Column("cwID", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videoname", new TableInfo.Column("videoname", "TEXT", true, 0, null, 1));
                _columnsVideo.put("pointname", new TableInfo.Column("pointname", "TEXT", true, 0, null, 1));
                _columnsVideo.put("demotype", new TableInfo.Column("demotype", "TEXT", true, 0, null, 1));
                _columnsVideo.put("pointid", new TableInfo.Column("pointid", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videoOrder", new TableInfo.Column("videoOrder", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videozipurl", new TableInfo.Column("videozipurl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videoHDzipurl", new TableInfo.Column("videoHDzipurl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("chapterid", new TableInfo.Column("chapterid", "TEXT", true, 0, null, 1));
                _columnsVideo.put("audiourl", new TableInfo.Column("audiourl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videourl", new TableInfo.Column("videourl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("modTime", new TableInfo.Column("modTime", "TEXT", true, 0, null, 1));
                _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsVideo.put("audiozipurl", new TableInfo.Column("audiozipurl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videoID", new TableInfo.Column("videoID", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videoHDurl", new TableInfo.Column("videoHDurl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("videotype", new TableInfo.Column("videotype", "TEXT", true, 0, null, 1));
                _columnsVideo.put("BackType", new TableInfo.Column("BackType", "TEXT", true, 0, null, 1));
                _columnsVideo.put("vID", new TableInfo.Column("vID", "TEXT", true, 0, null, 1));
                _columnsVideo.put("roomNum", new TableInfo.Column("roomNum", "TEXT", true, 0, null, 1));
                _columnsVideo.put("platformCode", new TableInfo.Column("platformCode", "TEXT", true, 0, null, 1));
                _columnsVideo.put("liveDownUrl", new TableInfo.Column("liveDownUrl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("captionUrl", new TableInfo.Column("captionUrl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("captionUrlStatus", new TableInfo.Column("captionUrlStatus", "TEXT", true, 0, null, 1));
                _columnsVideo.put("captionUrlTime", new TableInfo.Column("captionUrlTime", "TEXT", true, 0, null, 1));
                _columnsVideo.put("notification", new TableInfo.Column("notification", "TEXT", true, 0, null, 1));
                _columnsVideo.put("tipsTime", new TableInfo.Column("tipsTime", "TEXT", true, 0, null, 1));
                _columnsVideo.put("isNew", new TableInfo.Column("isNew", "TEXT", true, 0, null, 1));
                _columnsVideo.put("updateFlag", new TableInfo.Column("updateFlag", "TEXT", true, 0, null, 1));
                _columnsVideo.put("jyZipUrl", new TableInfo.Column("jyZipUrl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("m3u8SDVideoUrl", new TableInfo.Column("m3u8SDVideoUrl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("m3u8HDVideoUrl", new TableInfo.Column("m3u8HDVideoUrl", "TEXT", true, 0, null, 1));
                _columnsVideo.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesVideo = new HashSet<>(0);
                TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                // Read from the same connection as the chapter check, so a file that failed there
                // never reaches this point.
                TableInfo _existingVideo = TableInfo.read(_db, "video");
                if (!_infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video(com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
                }
                // 48 columns; false in the third argument marks the nullable TEXT columns, true
                // the not-null ones, which are _id, progress as REAL and the remaining INTEGER
                // columns.
                HashMap<String, TableInfo.Column> _columnsCourseCware = new HashMap<>(48);
                _columnsCourseCware.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsCourseCware.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwarecourseid", new TableInfo.Column("cwarecourseid", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("deleted", new TableInfo.Column("deleted", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("videoType", new TableInfo.Column("videoType", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("courseid", new TableInfo.Column("courseid", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("productID", new TableInfo.Column("productID", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("eduSubjectName", new TableInfo.Column("eduSubjectName", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwID", new TableInfo.Column("cwID", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwareId", new TableInfo.Column("cwareId", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwareName", new TableInfo.Column("cwareName", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwareUrl", new TableInfo.Column("cwareUrl", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("mobileopen", new TableInfo.Column("mobileopen", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("studyTime", new TableInfo.Column("studyTime", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwClassName", new TableInfo.Column("cwClassName", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwaretitle", new TableInfo.Column("cwaretitle", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwYear", new TableInfo.Column("cwYear", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwareClassID", new TableInfo.Column("cwareClassID", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("teacherName", new TableInfo.Column("teacherName", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("boardid", new TableInfo.Column("boardid", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwareImg", new TableInfo.Column("cwareImg", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("siteCourseid", new TableInfo.Column("siteCourseid", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("downloadopen", new TableInfo.Column("downloadopen", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("enddate", new TableInfo.Column("enddate", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
                _columnsCourseCware.put("specialflag", new TableInfo.Column("specialflag", "INTEGER", true, 0, null, 1));
                _columnsCourseCware.put("isMobileClass", new TableInfo.Column("isMobileClass", "INTEGER", true, 0, null, 1));
                _columnsCourseCware.put("classOrder", new TableInfo.Column("classOrder", "INTEGER", true, 0, null, 1));
                _columnsCourseCware.put("mobileTitle", new TableInfo.Column("mobileTitle", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("openTime", new TableInfo.Column("openTime", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("homeShowYear", new TableInfo.Column("homeShowYear", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("zbflag", new TableInfo.Column("zbflag", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("liveflag", new TableInfo.Column("liveflag", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("zbcode", new TableInfo.Column("zbcode", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("highClass", new TableInfo.Column("highClass", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("liveUrl", new TableInfo.Column("liveUrl", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("queNum", new TableInfo.Column("queNum", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("datNum", new TableInfo.Column("datNum", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("zbstartTime", new TableInfo.Column("zbstartTime", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("courseOpenExplain", new TableInfo.Column("courseOpenExplain", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("courseOpenState", new TableInfo.Column("courseOpenState", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("cwareType", new TableInfo.Column("cwareType", "INTEGER", true, 0, null, 1));
                _columnsCourseCware.put("isExpr", new TableInfo.Column("isExpr", "INTEGER", true, 0, null, 1));
                _columnsCourseCware.put("showProgress", new TableInfo.Column("showProgress", "INTEGER", true, 0, null, 1));
                _columnsCourseCware.put("mcwareUrl", new TableInfo.Column("mcwareUrl", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
                _columnsCourseCware.put("cwName", new TableInfo.Column("cwName", "TEXT", false, 0, null, 1));
                _columnsCourseCware.put("useful", new TableInfo.Column("useful", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCourseCware = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCourseCware = new HashSet<>(0);
                TableInfo _infoCourseCware = new TableInfo("course_cware", _columnsCourseCware, _foreignKeysCourseCware, _indicesCourseCware);
                TableInfo _existingCourseCware = TableInfo.read(_db, "course_cware");
                if (!_infoCourseCware.equals(_existingCourseCware)) {
                    return new RoomOpenHelper.ValidationResult(false, "course_cware(com.obdera.accmobile.pad.component.entity.Cware).\n Expected:\n" + _infoCourseCware + "\n Found:\n" + _existingCourseCware);
                }
                // The map is named PointVideo but describes the VIDEO_POINT table; all eleven
                // columns are not-null, TEXT except the INTEGER _id key.
                HashMap<String, TableInfo.Column> _columnsPointVideo = new HashMap<>(11);
                _columnsPointVideo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsPointVideo.put("pointName", new TableInfo.Column("pointName", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("pointTime", new TableInfo.Column("pointTime", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("videoID", new TableInfo.Column("videoID", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("innerCwareID", new TableInfo.Column("innerCwareID", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("smallListID", new TableInfo.Column("smallListID", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("pointTimeEnd", new TableInfo.Column("pointTimeEnd", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("pointID", new TableInfo.Column("pointID", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("cwID", new TableInfo.Column("cwID", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("demoType", new TableInfo.Column("demoType", "TEXT", true, 0, null, 1));
                _columnsPointVideo.put("chapterid", new TableInfo.Column("chapterid", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPointVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPointVideo = new HashSet<>(0);
                TableInfo _infoPointVideo = new TableInfo("VIDEO_POINT", _columnsPointVideo, _foreignKeysPointVideo, _indicesPointVideo);
                TableInfo _existingPointVideo = TableInfo.read(_db, "VIDEO_POINT");
                if (!_infoPointVideo.equals(_existingPointVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "VIDEO_POINT(com.obdera.accmobile.pad.component.entity.PointVideo).\n Expected:\n" + _infoPointVideo + "\n Found:\n" + _existingPointVideo);
                }
                // Eleven columns; uid is the only nullable one, matching the CREATE statement
                // where it alone lacks NOT NULL.
                HashMap<String, TableInfo.Column> _columnsDownloadCourseCware = new HashMap<>(11);
                _columnsDownloadCourseCware.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsDownloadCourseCware.put("cwID", new TableInfo.Column("cwID", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                _columnsDownloadCourseCware.put("cwareID", new TableInfo.Column("cwareID", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("cwareTittle", new TableInfo.Column("cwareTittle", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("subjectID", new TableInfo.Column("subjectID", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("cwareUrl", new TableInfo.Column("cwareUrl", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
                _columnsDownloadCourseCware.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDownloadCourseCware = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDownloadCourseCware = new HashSet<>(0);
                TableInfo _infoDownloadCourseCware = new TableInfo("download_course_cware", _columnsDownloadCourseCware, _foreignKeysDownloadCourseCware, _indicesDownloadCourseCware);
                TableInfo _existingDownloadCourseCware = TableInfo.read(_db, "download_course_cware");
                if (!_infoDownloadCourseCware.equals(_existingDownloadCourseCware)) {
                    return new RoomOpenHelper.ValidationResult(false, "download_course_cware(com.obdera.accmobile.pad.component.entity.DownloadCware).\n Expected:\n" + _infoDownloadCourseCware + "\n Found:\n" + _existingDownloadCourseCware);
                }
                // 26 columns; here length is TEXT rather than the INTEGER used in video, and uid
                // is again the only nullable column.
                HashMap<String, TableInfo.Column> _columnsDownloadVideo = new HashMap<>(26);
                _columnsDownloadVideo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsDownloadVideo.put("cwID", new TableInfo.Column("cwID", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("cwareID", new TableInfo.Column("cwareID", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("chapterID", new TableInfo.Column("chapterID", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videoID", new TableInfo.Column("videoID", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videoName", new TableInfo.Column("videoName", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                _columnsDownloadVideo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videoOrder", new TableInfo.Column("videoOrder", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("isDownload", new TableInfo.Column("isDownload", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videozipurl", new TableInfo.Column("videozipurl", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videoHDzipurl", new TableInfo.Column("videoHDzipurl", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("audiourl", new TableInfo.Column("audiourl", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videourl", new TableInfo.Column("videourl", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("audiozipurl", new TableInfo.Column("audiozipurl", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videoHDurl", new TableInfo.Column("videoHDurl", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("length", new TableInfo.Column("length", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("videotype", new TableInfo.Column("videotype", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("definitionType", new TableInfo.Column("definitionType", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("BackType", new TableInfo.Column("BackType", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("vID", new TableInfo.Column("vID", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("roomNum", new TableInfo.Column("roomNum", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("platformCode", new TableInfo.Column("platformCode", "TEXT", true, 0, null, 1));
                _columnsDownloadVideo.put("liveDownUrl", new TableInfo.Column("liveDownUrl", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDownloadVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDownloadVideo = new HashSet<>(0);
                TableInfo _infoDownloadVideo = new TableInfo("download_video", _columnsDownloadVideo, _foreignKeysDownloadVideo, _indicesDownloadVideo);
                TableInfo _existingDownloadVideo = TableInfo.read(_db, "download_video");
                if (!_infoDownloadVideo.equals(_existingDownloadVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "download_video(com.obdera.accmobile.pad.component.entity.DownloadVideo).\n Expected:\n" + _infoDownloadVideo + "\n Found:\n" + _existingDownloadVideo);
                }
                // Reached only after all six tables matched; a valid result carries a null
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "35bdc6e4802661af1530b088dff0b2ae", "4caaa286a9a96d1f08b4749cb53bcf0d");
        // The platform helper reports open, create, upgrade and downgrade events to
        // RoomOpenHelper, which turns them into calls on the delegate above; the factory in the
        // configuration decides which helper implementation is built.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists every table that observers can watch; the two empty maps mean there are no FTS shadow
     * tables and no views to map onto base tables. A table missing from this list would not notify
     * observers when its rows change.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chapter", "video", "course_cware", "VIDEO_POINT", "download_course_cware", "download_video");
    }

    /**
     * Empties every table while keeping the schema, then checkpoints and compacts the file.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since the deletes and VACUUM below can block.
        super.assertNotMainThread();
        // Opens the file through the helper from createOpenHelper if it is not open yet.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six DELETEs share one transaction, so a failure part way leaves every table as
            // it was instead of only some emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `chapter`");
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `course_cware`");
            _db.execSQL("DELETE FROM `VIDEO_POINT`");
            _db.execSQL("DELETE FROM `download_course_cware`");
            _db.execSQL("DELETE FROM `download_video`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // endTransaction runs first so the deletes are committed; the FULL checkpoint then
            // copies the write-ahead log back into the main file, and closing the cursor releases
            // the query.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller still holds an outer
            // transaction the rows are gone but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read returns at once when the DAO exists, and the
     * second test under the lock makes two threads racing on the first call build only one
     * CwareDaoImpl; the local copy returns the value seen inside the lock.
     */
    @Override // com.obdera.accmobile.pad.component.dao.CourseDatabase
    public VideoDao courseDao() {
        VideoDao videoDao;
        if (this.videoDao != null) {
            return this.videoDao;
        }
        synchronized (this) {
            if (this.videoDao == null) {
                this.videoDao = new CwareDaoImpl(this);
            }
            videoDao = this.videoDao;
        }
        return videoDao;
    }

    /**
     * Maps the DAO interface to the converter classes its implementation needs, so Room can check
     * at initialisation that each one was supplied to the builder.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(VideoDao.class, CwareDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
