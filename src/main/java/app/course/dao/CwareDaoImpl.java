/*
 * Stores and reads course data in four SQLite tables, chapter, video, course_cware and
 * VIDEO_POINT, through the RoomDatabase held in __db. The constructor builds one insert adapter
 * and one update adapter per table plus three shared statements, and the methods reuse them on
 * every call. Methods that write __db directly assert that no suspending transaction is active,
 * open a transaction, run an adapter or shared statement, mark success and end the transaction in
 * finally, so an exception rolls the whole batch back. Read methods bind each argument as text or
 * SQL NULL, run a pooled RoomSQLiteQuery, copy cursor columns into entities or a single value, and
 * close the cursor and release the query in finally.
 */
package app.course.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obdera.accmobile.pad.component.dao.entity.Chapterentity;
import com.obdera.accmobile.pad.component.dao.entity.PointChapter;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.component.entity.PointVideo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VideoDao against the single RoomDatabase given to the constructor. Every field is
 * final and assigned only in the constructor, so the statement objects are created once per
 * instance and reused by every method. The three SharedSQLiteStatement fields must be acquired
 * before binding and released after use; each caller here does the release in a finally block so
 * the statement goes back even when execution throws.
 */
public final class CwareDaoImpl implements VideoDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against. Write
   * methods bracket their work with beginTransaction and endTransaction on it, and each direct
   * read or write first calls assertNotSuspendingTransaction on it, which throws if a suspending
   * transaction is running.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter for the chapter table, used only by insertChapters. Its statement is INSERT OR
   * REPLACE, so when an inserted row clashes with an existing primary or unique key SQLite deletes
   * the old row first; reinserting a Chapterentity with an existing nonzero id therefore
   * overwrites all nine columns instead of throwing.
   */
  public final EntityInsertionAdapter<Chapterentity> __insertionAdapterOfChapterentity;

  /**
   * Insert adapter for the video table, used only by insertVideos. It writes thirty-five columns
   * per VideoDaoentity with INSERT OR REPLACE, so an entity carrying the id of an existing row
   * replaces that row in full, and every field left null on the object becomes NULL in storage.
   */
  public final EntityInsertionAdapter<VideoDaoentity> __insertionAdapterOfVideoDaoentity;

  /**
   * Insert adapter for course_cware, used only by insertCwares. It writes forty-eight columns per
   * Cware with INSERT OR REPLACE. Several Cware getters feed columns with other names, for example
   * getEdusubjectID fills courseid and getTy fills isExpr, so queries filtering on courseid are
   * matching the value a Cware holds as EdusubjectID.
   */
  public final EntityInsertionAdapter<Cware> __insertionAdapterOfCware;

  /**
   * Insert adapter for VIDEO_POINT, used only by insertPointVideos. It writes eleven columns per
   * PointVideo with INSERT OR REPLACE; an id of 0 asks SQLite for a new key through nullif, and
   * any other id overwrites the row with that key.
   */
  public final EntityInsertionAdapter<PointVideo> __insertionAdapterOfPointVideo;

  /**
   * Update adapter for chapter, used only by updateChapters. It locates the target row by _id
   * alone, so a Chapterentity read through findChapter, listChaptersByType or findFreeChapter
   * keeps its key via setId and can be written back; an entity whose id matches no row updates
   * nothing and raises no error.
   */
  public final EntityDeletionOrUpdateAdapter<Chapterentity> __updateAdapterOfChapterentity;

  /**
   * Update adapter for video, used only by updateVideos. All thirty-five columns are rewritten
   * from the entity on the row matched by _id, so any field left null on the object replaces the
   * stored value with NULL rather than leaving it alone.
   */
  public final EntityDeletionOrUpdateAdapter<VideoDaoentity> __updateAdapterOfVideoDaoentity;

  /**
   * Update adapter for course_cware, used only by updateCwares. The WHERE clause uses _id only;
   * uid, courseid and cwID on the object are written as new values, never used to find the row, so
   * changing them on an object moves that row to a different user or course.
   */
  public final EntityDeletionOrUpdateAdapter<Cware> __updateAdapterOfCware;

  /**
   * Update adapter for VIDEO_POINT, used only by updatePointVideos. Rows are located by _id; cwID,
   * chapterid, pointID and videoID, the columns findPointVideo matches on, are overwritten from
   * the object like any other column.
   */
  public final EntityDeletionOrUpdateAdapter<PointVideo> __updateAdapterOfPointVideo;

  /**
   * Shared statement that runs an UPDATE, not a DELETE: it sets updateFlag to 0 on every chapter
   * row carrying one cwID. resetChapterUpdateFlag is its caller here and handles acquire, bind,
   * transaction and release in that order.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement holding a twelve-argument UPDATE of VIDEO_POINT that rewrites eight columns
   * on rows matched by cwID, chapterid, pointID and videoID together. Using it means acquiring it,
   * binding all twelve positions, executing inside a transaction and releasing it, the same
   * sequence resetChapterUpdateFlag follows with its own statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Shared statement that deletes every VIDEO_POINT row; it takes no arguments, so
   * deleteAllVideoPoints acquires and executes it without binding anything.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Wires each adapter and shared statement to __db. No SQL is compiled here: a
   * SharedSQLiteStatement, which the insert and update adapters extend, calls createQuery and
   * compiles its statement only when one is first acquired, so building this object is cheap and a
   * malformed query string only fails on its first use.
   */
  public CwareDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL and bind fills its nine placeholders from
    // one Chapterentity; Room calls bind once per element when insertChapters passes a list,
    // reusing one compiled statement.
    this.__insertionAdapterOfChapterentity = new EntityInsertionAdapter<Chapterentity>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as the bind indexes below, which is what keeps each
        // value in its column. nullif(?, 0) stores NULL when the bound id is 0, so an entity whose
        // id was never set receives a key chosen by SQLite if _id is the integer primary key,
        // while an id of 12 inserts or replaces row 12.
        return "INSERT OR REPLACE INTO `chapter` (`_id`,`cwID`,`chapterorder`,`chapterid`,`chaptertname`,`outchapterID`,`freeorder`,`chapterType`,`updateFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Binds positions 1 to 9 in column order. A Java null field becomes SQL NULL through
      // bindNull, because bindString takes no null; each nullable String repeats that same check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Chapterentity value) {
        // The id goes in unchecked as a long at position 1, the position wrapped in nullif, so 0
        // here means that SQLite assigns the key.
        stmt.bindLong(1, value.getId());
        // cwID is the column findChapter, listChaptersByType, findFreeChapter and
        // resetChapterUpdateFlag all filter on; a chapter stored with a NULL cwID cannot be
        // reached by any of them, since cwID = ? is never true for NULL.
        if (value.getCwID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCwID());
        }
        // chapterorder is stored as text here; listChaptersByType casts it to an integer only when
        // sorting, so the stored value keeps whatever digits or padding the caller gave it.
        if (value.getChapterorder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterorder());
        }
        // chapterid at position 4 pairs with cwID in findChapter and findFreeChapter, which both
        // need the two columns to match.
        if (value.getChapterid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterid());
        }
        if (value.getChaptertname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChaptertname());
        }
        if (value.getOutchapterID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutchapterID());
        }
        if (value.getFreeorder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFreeorder());
        }
        // chapterType at position 8 is what listChaptersByType filters on with its argument and
        // findFreeChapter compares with the literal 1.
        if (value.getChapterType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapterType());
        }
        // updateFlag is bound as text like the other chapter fields; resetChapterUpdateFlag later
        // overwrites it for a whole cwID with the integer 0.
        if (value.getUpdateFlag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateFlag());
        }
      }
    };
    // Anonymous adapter for VideoDaoentity; bind fills thirty-five positions and Room calls it
    // once per list element in insertVideos.
    this.__insertionAdapterOfVideoDaoentity = new EntityInsertionAdapter<VideoDaoentity>(__db) {
      @Override
      public String createQuery() {
        // Thirty-five columns in bind order, with _id first inside nullif(?, 0): an id of 0 yields
        // a fresh key when _id is the integer primary key, any other id replaces the row holding
        // it. Adding a column means adding it here, in bind, in the matching update adapter and in
        // every reader's constructor call, each time in the same position.
        return "INSERT OR REPLACE INTO `video` (`_id`,`cwID`,`videoname`,`pointname`,`demotype`,`pointid`,`videoOrder`,`videozipurl`,`videoHDzipurl`,`chapterid`,`audiourl`,`videourl`,`modTime`,`title`,`audiozipurl`,`videoID`,`videoHDurl`,`length`,`videotype`,`BackType`,`vID`,`roomNum`,`platformCode`,`liveDownUrl`,`captionUrl`,`captionUrlStatus`,`captionUrlTime`,`notification`,`tipsTime`,`isNew`,`updateFlag`,`jyZipUrl`,`m3u8SDVideoUrl`,`m3u8HDVideoUrl`,`fileType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDaoentity value) {
        stmt.bindLong(1, value.getId());
        // From here to position 17 each nullable text field is bound with the same null check;
        // positions must follow the column list exactly, since a swap would store, say, the video
        // URL under the audio column without any error from SQLite.
        if (value.getCwID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCwID());
        }
        if (value.getVideoname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoname());
        }
        if (value.getPointname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPointname());
        }
        if (value.getDemotype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDemotype());
        }
        if (value.getPointid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPointid());
        }
        // videoOrder at position 7 is text that listVideosByChapter casts to an integer for
        // sorting, so a value such as "10" still sorts after "9" there.
        if (value.getVideoOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoOrder());
        }
        if (value.getVideozipurl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideozipurl());
        }
        if (value.getVideoHDzipurl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoHDzipurl());
        }
        // chapterid at position 10 and cwID at position 2 are the pair listVideosByChapter filters
        // on.
        if (value.getChapterid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChapterid());
        }
        if (value.getAudiourl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudiourl());
        }
        if (value.getVideourl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVideourl());
        }
        if (value.getModTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle());
        }
        if (value.getAudiozipurl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAudiozipurl());
        }
        // videoID at position 16, together with cwID, is what findVideoById looks up.
        if (value.getVideoID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVideoID());
        }
        if (value.getVideoHDurl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoHDurl());
        }
        // length is the first field bound without a null branch, as a long; the readers restore it
        // with getInt into a primitive.
        stmt.bindLong(18, value.getLength());
        if (value.getVideotype() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVideotype());
        }
        if (value.getBackType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBackType());
        }
        if (value.getVID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVID());
        }
        if (value.getRoomNum() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRoomNum());
        }
        if (value.getPlatformCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPlatformCode());
        }
        if (value.getLiveDownUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLiveDownUrl());
        }
        if (value.getCaptionUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCaptionUrl());
        }
        if (value.getCaptionUrlStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCaptionUrlStatus());
        }
        if (value.getCaptionUrlTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCaptionUrlTime());
        }
        if (value.getNotification() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNotification());
        }
        if (value.getTipsTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTipsTime());
        }
        // isNew() yields text here, not a boolean, and is stored at position 30 with the same null
        // handling as the other strings.
        if (value.isNew() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.isNew());
        }
        if (value.getUpdateFlag() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUpdateFlag());
        }
        if (value.getJyZipUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getJyZipUrl());
        }
        if (value.getM3u8SDVideoUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getM3u8SDVideoUrl());
        }
        if (value.getM3u8HDVideoUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getM3u8HDVideoUrl());
        }
        // fileType closes the thirty-five positions as a long with no null branch; the readers
        // restore it with getInt.
        stmt.bindLong(35, value.getFileType());
      }
    };
    // Anonymous adapter for Cware; bind fills forty-eight positions and Room calls it once per
    // element in insertCwares.
    this.__insertionAdapterOfCware = new EntityInsertionAdapter<Cware>(__db) {
      @Override
      public String createQuery() {
        // Forty-eight columns in bind order. Six column names differ from the Cware accessor that
        // fills them: courseid from getEdusubjectID, studyTime from getUpdateTime, cwaretitle from
        // getCwTitle, cwYear from getYearName, liveflag from getLivingFlag and isExpr from getTy.
        // The readers below apply the same pairs in reverse through the matching setters.
        return "INSERT OR REPLACE INTO `course_cware` (`_id`,`uid`,`cwarecourseid`,`deleted`,`videoType`,`courseid`,`productID`,`eduSubjectName`,`cwID`,`cwareId`,`cwareName`,`cwareUrl`,`mobileopen`,`studyTime`,`cwClassName`,`cwaretitle`,`cwYear`,`cwareClassID`,`teacherName`,`boardid`,`cwareImg`,`siteCourseid`,`downloadopen`,`enddate`,`progress`,`specialflag`,`isMobileClass`,`classOrder`,`mobileTitle`,`openTime`,`homeShowYear`,`zbflag`,`liveflag`,`zbcode`,`highClass`,`liveUrl`,`queNum`,`datNum`,`zbstartTime`,`courseOpenExplain`,`courseOpenState`,`cwareType`,`isExpr`,`showProgress`,`mcwareUrl`,`isFree`,`cwName`,`useful`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cware value) {
        stmt.bindLong(1, value.getId());
        // Position 2 is uid; every course_cware reader except queryIsMobileClass, queryEndDate and
        // queryBoardId filters on it, so a row stored with a NULL uid is reachable only through
        // those three cwID lookups.
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getCwarecourseid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCwarecourseid());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted());
        }
        if (value.getVideoType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoType());
        }
        // Position 6 is the courseid column, filled from getEdusubjectID; queryCwaresBySpecial,
        // queryFreeCwares, listCwares, findCware and findCwareById all filter on this column.
        if (value.getEdusubjectID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEdusubjectID());
        }
        if (value.getProductID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductID());
        }
        if (value.getEduSubjectName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEduSubjectName());
        }
        // Position 9 fills cwID, the column queryIsMobileClass, queryEndDate, queryBoardId and
        // findCware filter on; a NULL here leaves the row unreachable by those lookups.
        if (value.getCwID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCwID());
        }
        // Position 10 fills cwareId, a separate column from cwID; findCwareById is the reader that
        // filters on it.
        if (value.getCwareId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCwareId());
        }
        if (value.getCwareName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCwareName());
        }
        if (value.getCwareUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCwareUrl());
        }
        if (value.getMobileOpen() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMobileOpen());
        }
        // Position 14 is the studyTime column, filled from getUpdateTime.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdateTime());
        }
        if (value.getCwClassName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCwClassName());
        }
        // Positions 16 and 17 are the cwaretitle and cwYear columns, filled from getCwTitle and
        // getYearName.
        if (value.getCwTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCwTitle());
        }
        if (value.getYearName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getYearName());
        }
        if (value.getCwareClassID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCwareClassID());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTeacherName());
        }
        // Position 20 is boardid, the value queryBoardId returns for a cwID.
        if (value.getBoardid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBoardid());
        }
        if (value.getCwareImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCwareImg());
        }
        if (value.getSiteCourseid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSiteCourseid());
        }
        if (value.getDownloadopen() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownloadopen());
        }
        // Position 24 is enddate, the value queryEndDate returns for a cwID.
        if (value.getEnddate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEnddate());
        }
        // Positions 25 to 28 are numeric and skip the null check: progress as a double, then
        // specialflag, isMobileClass and classOrder as longs. queryIsMobileClass reads the
        // position-27 column back as an int.
        stmt.bindDouble(25, value.getProgress());
        stmt.bindLong(26, value.getSpecialFlag());
        stmt.bindLong(27, value.getIsMobileClass());
        stmt.bindLong(28, value.getClassOrder());
        if (value.getMobileTitle() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMobileTitle());
        }
        if (value.getOpenTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOpenTime());
        }
        if (value.getHomeShowYear() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getHomeShowYear());
        }
        if (value.getZbFlag() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getZbFlag());
        }
        // Position 33 is the liveflag column, filled from getLivingFlag.
        if (value.getLivingFlag() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLivingFlag());
        }
        if (value.getZbCode() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getZbCode());
        }
        if (value.getHighClass() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getHighClass());
        }
        if (value.getLiveUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLiveUrl());
        }
        if (value.getQueNum() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getQueNum());
        }
        if (value.getDatNum() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDatNum());
        }
        if (value.getZbstartTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getZbstartTime());
        }
        if (value.getCourseOpenExplain() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getCourseOpenExplain());
        }
        if (value.getCourseOpenState() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCourseOpenState());
        }
        // Positions 42 to 44 are numeric: cwareType, then the isExpr column from getTy, then
        // showProgress.
        stmt.bindLong(42, value.getCwareType());
        stmt.bindLong(43, value.getTy());
        stmt.bindLong(44, value.getShowProgress());
        if (value.getMcwareUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMcwareUrl());
        }
        // isFree is bound with bindLong here, while queryFreeCwares binds its isFree filter with
        // bindString.
        stmt.bindLong(46, value.getIsFree());
        if (value.getCwName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCwName());
        }
        // useful closes the forty-eight positions as a long.
        stmt.bindLong(48, value.getUseful());
      }
    };
    // Anonymous adapter for PointVideo; bind fills eleven positions, all text except the id.
    this.__insertionAdapterOfPointVideo = new EntityInsertionAdapter<PointVideo>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns in bind order; _id is wrapped in nullif(?, 0) like the other tables, so
        // new points built with id 0 get a key from SQLite when _id is the integer primary key.
        return "INSERT OR REPLACE INTO `VIDEO_POINT` (`_id`,`pointName`,`pointTime`,`videoID`,`innerCwareID`,`smallListID`,`pointTimeEnd`,`pointID`,`cwID`,`demoType`,`chapterid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointVideo value) {
        stmt.bindLong(1, value.getId());
        if (value.getPointName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPointName());
        }
        if (value.getPointTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPointTime());
        }
        // videoID at position 4 is one of the four columns findPointVideo matches on, along with
        // pointID at 8, cwID at 9 and chapterid at 11.
        if (value.getVideoID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoID());
        }
        // innerCwareID and smallListID, positions 5 and 6, are written here but no query in this
        // class filters on them.
        if (value.getInnerCwareID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInnerCwareID());
        }
        if (value.getSmallListID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSmallListID());
        }
        if (value.getPointTimeEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPointTimeEnd());
        }
        if (value.getPointID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPointID());
        }
        if (value.getCwID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCwID());
        }
        if (value.getDemoType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDemoType());
        }
        if (value.getChapterid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapterid());
        }
      }
    };
    // Anonymous update adapter for Chapterentity; bind fills the nine SET values and then the
    // WHERE key.
    this.__updateAdapterOfChapterentity = new EntityDeletionOrUpdateAdapter<Chapterentity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values in column order, then the _id that selects the row. OR
        // ABORT makes a constraint failure abort this statement and throw; inside updateChapters
        // that throw skips setTransactionSuccessful, so endTransaction rolls back every chapter
        // already updated in the batch.
        return "UPDATE OR ABORT `chapter` SET `_id` = ?,`cwID` = ?,`chapterorder` = ?,`chapterid` = ?,`chaptertname` = ?,`outchapterID` = ?,`freeorder` = ?,`chapterType` = ?,`updateFlag` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapterentity value) {
        // Position 1 writes _id to itself; the same id goes to position 10 as the WHERE key, so
        // the key never changes. For id 7 the statement becomes SET _id = 7, ... WHERE _id = 7.
        stmt.bindLong(1, value.getId());
        if (value.getCwID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCwID());
        }
        if (value.getChapterorder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterorder());
        }
        if (value.getChapterid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterid());
        }
        if (value.getChaptertname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChaptertname());
        }
        if (value.getOutchapterID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutchapterID());
        }
        if (value.getFreeorder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFreeorder());
        }
        if (value.getChapterType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapterType());
        }
        if (value.getUpdateFlag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateFlag());
        }
        // Position 10 is the WHERE key. An id of 0 matches only a row whose _id is 0, which the
        // insert adapter above never writes because nullif turns 0 into NULL.
        stmt.bindLong(10, value.getId());
      }
    };
    // Anonymous update adapter for VideoDaoentity; bind fills thirty-five SET values and the WHERE
    // key.
    this.__updateAdapterOfVideoDaoentity = new EntityDeletionOrUpdateAdapter<VideoDaoentity>(__db) {
      @Override
      public String createQuery() {
        // Thirty-six placeholders: the thirty-five columns of the insert statement in the same
        // order, then _id in the WHERE clause. Keeping both lists aligned lets this bind match the
        // insert bind position for position up to 35.
        return "UPDATE OR ABORT `video` SET `_id` = ?,`cwID` = ?,`videoname` = ?,`pointname` = ?,`demotype` = ?,`pointid` = ?,`videoOrder` = ?,`videozipurl` = ?,`videoHDzipurl` = ?,`chapterid` = ?,`audiourl` = ?,`videourl` = ?,`modTime` = ?,`title` = ?,`audiozipurl` = ?,`videoID` = ?,`videoHDurl` = ?,`length` = ?,`videotype` = ?,`BackType` = ?,`vID` = ?,`roomNum` = ?,`platformCode` = ?,`liveDownUrl` = ?,`captionUrl` = ?,`captionUrlStatus` = ?,`captionUrlTime` = ?,`notification` = ?,`tipsTime` = ?,`isNew` = ?,`updateFlag` = ?,`jyZipUrl` = ?,`m3u8SDVideoUrl` = ?,`m3u8HDVideoUrl` = ?,`fileType` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDaoentity value) {
        // Position 1 rewrites _id with its own value; position 36 repeats it as the row selector.
        stmt.bindLong(1, value.getId());
        if (value.getCwID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCwID());
        }
        if (value.getVideoname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoname());
        }
        if (value.getPointname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPointname());
        }
        if (value.getDemotype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDemotype());
        }
        if (value.getPointid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPointid());
        }
        if (value.getVideoOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoOrder());
        }
        if (value.getVideozipurl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideozipurl());
        }
        if (value.getVideoHDzipurl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoHDzipurl());
        }
        if (value.getChapterid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChapterid());
        }
        if (value.getAudiourl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudiourl());
        }
        if (value.getVideourl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVideourl());
        }
        if (value.getModTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle());
        }
        if (value.getAudiozipurl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAudiozipurl());
        }
        if (value.getVideoID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVideoID());
        }
        if (value.getVideoHDurl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoHDurl());
        }
        stmt.bindLong(18, value.getLength());
        if (value.getVideotype() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVideotype());
        }
        if (value.getBackType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBackType());
        }
        if (value.getVID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVID());
        }
        if (value.getRoomNum() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRoomNum());
        }
        if (value.getPlatformCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPlatformCode());
        }
        if (value.getLiveDownUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLiveDownUrl());
        }
        if (value.getCaptionUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCaptionUrl());
        }
        if (value.getCaptionUrlStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCaptionUrlStatus());
        }
        if (value.getCaptionUrlTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCaptionUrlTime());
        }
        if (value.getNotification() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNotification());
        }
        if (value.getTipsTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTipsTime());
        }
        if (value.isNew() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.isNew());
        }
        if (value.getUpdateFlag() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUpdateFlag());
        }
        if (value.getJyZipUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getJyZipUrl());
        }
        if (value.getM3u8SDVideoUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getM3u8SDVideoUrl());
        }
        if (value.getM3u8HDVideoUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getM3u8HDVideoUrl());
        }
        stmt.bindLong(35, value.getFileType());
        // Position 36 is the WHERE key, the same id bound at position 1.
        stmt.bindLong(36, value.getId());
      }
    };
    // Anonymous update adapter for Cware; bind fills forty-eight SET values and the key.
    this.__updateAdapterOfCware = new EntityDeletionOrUpdateAdapter<Cware>(__db) {
      @Override
      public String createQuery() {
        // Forty-nine placeholders: the forty-eight columns of the insert statement, including the
        // renamed ones such as courseid and isExpr, then _id for the WHERE clause.
        return "UPDATE OR ABORT `course_cware` SET `_id` = ?,`uid` = ?,`cwarecourseid` = ?,`deleted` = ?,`videoType` = ?,`courseid` = ?,`productID` = ?,`eduSubjectName` = ?,`cwID` = ?,`cwareId` = ?,`cwareName` = ?,`cwareUrl` = ?,`mobileopen` = ?,`studyTime` = ?,`cwClassName` = ?,`cwaretitle` = ?,`cwYear` = ?,`cwareClassID` = ?,`teacherName` = ?,`boardid` = ?,`cwareImg` = ?,`siteCourseid` = ?,`downloadopen` = ?,`enddate` = ?,`progress` = ?,`specialflag` = ?,`isMobileClass` = ?,`classOrder` = ?,`mobileTitle` = ?,`openTime` = ?,`homeShowYear` = ?,`zbflag` = ?,`liveflag` = ?,`zbcode` = ?,`highClass` = ?,`liveUrl` = ?,`queNum` = ?,`datNum` = ?,`zbstartTime` = ?,`courseOpenExplain` = ?,`courseOpenState` = ?,`cwareType` = ?,`isExpr` = ?,`showProgress` = ?,`mcwareUrl` = ?,`isFree` = ?,`cwName` = ?,`useful` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cware value) {
        // Positions 1 to 48 mirror the Cware insert bind accessor for accessor; only position 49
        // is new.
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getCwarecourseid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCwarecourseid());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted());
        }
        if (value.getVideoType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoType());
        }
        if (value.getEdusubjectID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEdusubjectID());
        }
        if (value.getProductID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductID());
        }
        if (value.getEduSubjectName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEduSubjectName());
        }
        if (value.getCwID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCwID());
        }
        if (value.getCwareId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCwareId());
        }
        if (value.getCwareName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCwareName());
        }
        if (value.getCwareUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCwareUrl());
        }
        if (value.getMobileOpen() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMobileOpen());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdateTime());
        }
        if (value.getCwClassName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCwClassName());
        }
        if (value.getCwTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCwTitle());
        }
        if (value.getYearName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getYearName());
        }
        if (value.getCwareClassID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCwareClassID());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTeacherName());
        }
        if (value.getBoardid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBoardid());
        }
        if (value.getCwareImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCwareImg());
        }
        if (value.getSiteCourseid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSiteCourseid());
        }
        if (value.getDownloadopen() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownloadopen());
        }
        if (value.getEnddate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEnddate());
        }
        stmt.bindDouble(25, value.getProgress());
        stmt.bindLong(26, value.getSpecialFlag());
        stmt.bindLong(27, value.getIsMobileClass());
        stmt.bindLong(28, value.getClassOrder());
        if (value.getMobileTitle() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMobileTitle());
        }
        if (value.getOpenTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOpenTime());
        }
        if (value.getHomeShowYear() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getHomeShowYear());
        }
        if (value.getZbFlag() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getZbFlag());
        }
        if (value.getLivingFlag() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLivingFlag());
        }
        if (value.getZbCode() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getZbCode());
        }
        if (value.getHighClass() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getHighClass());
        }
        if (value.getLiveUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLiveUrl());
        }
        if (value.getQueNum() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getQueNum());
        }
        if (value.getDatNum() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDatNum());
        }
        if (value.getZbstartTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getZbstartTime());
        }
        if (value.getCourseOpenExplain() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getCourseOpenExplain());
        }
        if (value.getCourseOpenState() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCourseOpenState());
        }
        stmt.bindLong(42, value.getCwareType());
        stmt.bindLong(43, value.getTy());
        stmt.bindLong(44, value.getShowProgress());
        if (value.getMcwareUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMcwareUrl());
        }
        stmt.bindLong(46, value.getIsFree());
        if (value.getCwName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCwName());
        }
        stmt.bindLong(48, value.getUseful());
        // Position 49 selects the row; the uid and course columns bound above are new values, not
        // filters.
        stmt.bindLong(49, value.getId());
      }
    };
    // Anonymous update adapter for PointVideo; bind fills eleven SET values and the key.
    this.__updateAdapterOfPointVideo = new EntityDeletionOrUpdateAdapter<PointVideo>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the eleven insert columns in order, then _id in the WHERE clause.
        return "UPDATE OR ABORT `VIDEO_POINT` SET `_id` = ?,`pointName` = ?,`pointTime` = ?,`videoID` = ?,`innerCwareID` = ?,`smallListID` = ?,`pointTimeEnd` = ?,`pointID` = ?,`cwID` = ?,`demoType` = ?,`chapterid` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointVideo value) {
        // As in the other update adapters, _id is written back to itself at position 1 and
        // repeated at position 12.
        stmt.bindLong(1, value.getId());
        if (value.getPointName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPointName());
        }
        if (value.getPointTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPointTime());
        }
        if (value.getVideoID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoID());
        }
        if (value.getInnerCwareID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInnerCwareID());
        }
        if (value.getSmallListID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSmallListID());
        }
        if (value.getPointTimeEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPointTimeEnd());
        }
        if (value.getPointID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPointID());
        }
        if (value.getCwID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCwID());
        }
        if (value.getDemoType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDemoType());
        }
        if (value.getChapterid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapterid());
        }
        // Position 12 is the WHERE key, the same id bound at position 1.
        stmt.bindLong(12, value.getId());
      }
    };
    // Shared statement behind resetChapterUpdateFlag; its single placeholder is the cwID.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updateFlag receives the integer 0 on every chapter row of that cwID in one statement;
        // findChapter reads the column back with getString, which turns the stored 0 into the text
        // "0".
        final String _query = "UPDATE chapter SET updateFlag = 0  WHERE cwID = ?";
        return _query;
      }
    };
    // Shared statement for the twelve-argument VIDEO_POINT update.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 8 are the new cwID, pointName, pointTime, videoID, pointTimeEnd, pointID,
        // chapterid and demoType; positions 9 to 12 are the cwID, chapterid, pointID and videoID a
        // row must already have. innerCwareID and smallListID are left untouched, and a NULL in
        // any of the last four positions matches no row, because = NULL is never true.
        final String _query = "update VIDEO_POINT set cwID=?, pointName=?, pointTime=?, videoID=?, pointTimeEnd =?, pointID=?, chapterid=?, demoType=? where cwID=? AND chapterid=? AND pointID=? AND videoID=?";
        return _query;
      }
    };
    // Shared statement behind deleteAllVideoPoints.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the whole VIDEO_POINT table is emptied, not only the points of one
        // cware.
        final String _query = "delete from VIDEO_POINT";
        return _query;
      }
    };
  }


    /**
     * Returns Collections.emptyList because every column here maps directly to String, long, int
     * or double, so no converter classes are involved; the list returned is immutable.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    /**
     * Reads isMobileClass for one cwID. When no row matches the method returns 0, so a caller
     * cannot tell a missing cware from one stored with 0; when several course_cware rows share the
     * cwID, the first row the cursor yields wins, and without ORDER BY SQLite does not fix which
     * one that is.
     */
    @Override
    public int queryIsMobileClass(String id) {
        final String _sql = "select isMobileClass from course_cware where cwID = ?";
        // acquire borrows a RoomSQLiteQuery sized for one argument from a pool kept by Room;
        // release in the finally block hands it back, so neither the query nor the cursor may be
        // used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL, and cwID = NULL is never true, so a null id always
        // yields 0.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room rejects blocking calls while a suspending transaction is running on __db; this
        // assertion throws in that case before any query starts.
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is returned rather than a copied one, and null
        // means no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The result has a single column, isMobileClass, so it is read by position 0
                // instead of by name.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both run even if getInt
            // throws.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Lists every point of one chapter of one cware. An empty result gives an empty list, never
     * null.
     */
    @Override
    public List<PointVideo> queryPointVideosByChapter(String cwID, String chapterID) {
        // The SQL names chapterid before cwID, the reverse of the parameter order, so the first
        // bind below takes chapterID and the second takes cwID.
        final String _sql = "select * from VIDEO_POINT where chapterid = ? and  cwID =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null chapterID binds NULL, and since chapterid = NULL never holds, the result is then
        // an empty list; the same goes for a null cwID at position 2.
        if (chapterID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chapterID);
        }
        _argIndex = 2;
        if (cwID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwID);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once, before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks a column, so a renamed column fails
            // loudly here instead of leaving fields empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointName");
            final int _cursorIndexOfPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTime");
            final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
            final int _cursorIndexOfInnerCwareID = CursorUtil.getColumnIndexOrThrow(_cursor, "innerCwareID");
            final int _cursorIndexOfSmallListID = CursorUtil.getColumnIndexOrThrow(_cursor, "smallListID");
            final int _cursorIndexOfPointTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTimeEnd");
            final int _cursorIndexOfPointID = CursorUtil.getColumnIndexOrThrow(_cursor, "pointID");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfDemoType = CursorUtil.getColumnIndexOrThrow(_cursor, "demoType");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            // The list is presized to the row count so it does not regrow while rows are added.
            final List<PointVideo> _result = new ArrayList<PointVideo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PointVideo _item;
                // PointVideo is built with its no-argument constructor and filled by setters,
                // unlike VideoDaoentity and Chapterentity, which take their fields through
                // constructors.
                _item = new PointVideo();
                final long _tmpId;
                // _id is read with getLong into a primitive and no null check; the row key is
                // attached first so updatePointVideos can later find this row.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPointName;
                // Each text column is tested with isNull before getString so that a stored NULL
                // arrives as a Java null; the same pattern repeats for every remaining text
                // column.
                if (_cursor.isNull(_cursorIndexOfPointName)) {
                    _tmpPointName = null;
                } else {
                    _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                }
                _item.setPointName(_tmpPointName);
                final String _tmpPointTime;
                if (_cursor.isNull(_cursorIndexOfPointTime)) {
                    _tmpPointTime = null;
                } else {
                    _tmpPointTime = _cursor.getString(_cursorIndexOfPointTime);
                }
                _item.setPointTime(_tmpPointTime);
                final String _tmpVideoID;
                if (_cursor.isNull(_cursorIndexOfVideoID)) {
                    _tmpVideoID = null;
                } else {
                    _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID);
                }
                _item.setVideoID(_tmpVideoID);
                final String _tmpInnerCwareID;
                if (_cursor.isNull(_cursorIndexOfInnerCwareID)) {
                    _tmpInnerCwareID = null;
                } else {
                    _tmpInnerCwareID = _cursor.getString(_cursorIndexOfInnerCwareID);
                }
                _item.setInnerCwareID(_tmpInnerCwareID);
                final String _tmpSmallListID;
                if (_cursor.isNull(_cursorIndexOfSmallListID)) {
                    _tmpSmallListID = null;
                } else {
                    _tmpSmallListID = _cursor.getString(_cursorIndexOfSmallListID);
                }
                _item.setSmallListID(_tmpSmallListID);
                final String _tmpPointTimeEnd;
                if (_cursor.isNull(_cursorIndexOfPointTimeEnd)) {
                    _tmpPointTimeEnd = null;
                } else {
                    _tmpPointTimeEnd = _cursor.getString(_cursorIndexOfPointTimeEnd);
                }
                _item.setPointTimeEnd(_tmpPointTimeEnd);
                final String _tmpPointID;
                if (_cursor.isNull(_cursorIndexOfPointID)) {
                    _tmpPointID = null;
                } else {
                    _tmpPointID = _cursor.getString(_cursorIndexOfPointID);
                }
                _item.setPointID(_tmpPointID);
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                _item.setCwID(_tmpCwID);
                final String _tmpDemoType;
                if (_cursor.isNull(_cursorIndexOfDemoType)) {
                    _tmpDemoType = null;
                } else {
                    _tmpDemoType = _cursor.getString(_cursorIndexOfDemoType);
                }
                _item.setDemoType(_tmpDemoType);
                final String _tmpChapterid;
                if (_cursor.isNull(_cursorIndexOfChapterid)) {
                    _tmpChapterid = null;
                } else {
                    _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
                }
                _item.setChapterid(_tmpChapterid);
                // Each row becomes its own PointVideo, so changing one returned item never affects
                // another.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Empties VIDEO_POINT in one transaction. The shared statement is acquired before the
     * transaction starts and released after it ends, inside finally, so it goes back even when the
     * delete throws.
     */
    @Override
    public void deleteAllVideoPoints() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows; this method does not pass
            // that count on.
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete; if
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }


    /**
     * Inserts a list of videos in one transaction rather than one transaction per row.
     */
    @Override
    public void insertVideos(List<VideoDaoentity> videodaoentities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert iterates the list, binding and executing one INSERT OR REPLACE per element on
            // the same compiled statement. If any element fails, the exception skips
            // setTransactionSuccessful and endTransaction rolls back the rows already written by
            // this call; an empty list commits an empty transaction.
            __insertionAdapterOfVideoDaoentity.insert(videodaoentities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


    /**
     * Returns one video of a cware, or null when none exists. The query can match many rows and
     * only the first is read; with no ORDER BY, which row comes first is up to SQLite.
     */
    @Override
    public VideoDaoentity findVideoByCwId(String cwID) {
        // Only cwID is filtered, so for a cware with several chapters the video returned may
        // belong to any of them.
        final String _sql = "select * from video where cwID =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cwID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwID);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All thirty-five columns plus _id are resolved even though only the first row is
            // used; a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfVideoname = CursorUtil.getColumnIndexOrThrow(_cursor, "videoname");
            final int _cursorIndexOfPointname = CursorUtil.getColumnIndexOrThrow(_cursor, "pointname");
            final int _cursorIndexOfDemotype = CursorUtil.getColumnIndexOrThrow(_cursor, "demotype");
            final int _cursorIndexOfPointid = CursorUtil.getColumnIndexOrThrow(_cursor, "pointid");
            final int _cursorIndexOfVideoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "videoOrder");
            final int _cursorIndexOfVideozipurl = CursorUtil.getColumnIndexOrThrow(_cursor, "videozipurl");
            final int _cursorIndexOfVideoHDzipurl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDzipurl");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfAudiourl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiourl");
            final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
            final int _cursorIndexOfModTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modTime");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAudiozipurl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiozipurl");
            final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
            final int _cursorIndexOfVideoHDurl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDurl");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfVideotype = CursorUtil.getColumnIndexOrThrow(_cursor, "videotype");
            final int _cursorIndexOfBackType = CursorUtil.getColumnIndexOrThrow(_cursor, "BackType");
            final int _cursorIndexOfvID = CursorUtil.getColumnIndexOrThrow(_cursor, "vID");
            final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
            final int _cursorIndexOfPlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "platformCode");
            final int _cursorIndexOfLiveDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveDownUrl");
            final int _cursorIndexOfCaptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrl");
            final int _cursorIndexOfCaptionUrlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlStatus");
            final int _cursorIndexOfCaptionUrlTime = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlTime");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            final int _cursorIndexOfTipsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTime");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
            final int _cursorIndexOfJyZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jyZipUrl");
            final int _cursorIndexOfM3u8SDVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8SDVideoUrl");
            final int _cursorIndexOfM3u8HDVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8HDVideoUrl");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final VideoDaoentity _result;
            // moveToFirst decides between building an entity and returning null; the other columns
            // are read only on this branch.
            if(_cursor.moveToFirst()) {
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpVideoname;
                if (_cursor.isNull(_cursorIndexOfVideoname)) {
                    _tmpVideoname = null;
                } else {
                    _tmpVideoname = _cursor.getString(_cursorIndexOfVideoname);
                }
                final String _tmpPointname;
                if (_cursor.isNull(_cursorIndexOfPointname)) {
                    _tmpPointname = null;
                } else {
                    _tmpPointname = _cursor.getString(_cursorIndexOfPointname);
                }
                final String _tmpDemotype;
                if (_cursor.isNull(_cursorIndexOfDemotype)) {
                    _tmpDemotype = null;
                } else {
                    _tmpDemotype = _cursor.getString(_cursorIndexOfDemotype);
                }
                final String _tmpPointid;
                if (_cursor.isNull(_cursorIndexOfPointid)) {
                    _tmpPointid = null;
                } else {
                    _tmpPointid = _cursor.getString(_cursorIndexOfPointid);
                }
                final String _tmpVideoOrder;
                if (_cursor.isNull(_cursorIndexOfVideoOrder)) {
                    _tmpVideoOrder = null;
                } else {
                    _tmpVideoOrder = _cursor.getString(_cursorIndexOfVideoOrder);
                }
                final String _tmpVideozipurl;
                if (_cursor.isNull(_cursorIndexOfVideozipurl)) {
                    _tmpVideozipurl = null;
                } else {
                    _tmpVideozipurl = _cursor.getString(_cursorIndexOfVideozipurl);
                }
                final String _tmpVideoHDzipurl;
                if (_cursor.isNull(_cursorIndexOfVideoHDzipurl)) {
                    _tmpVideoHDzipurl = null;
                } else {
                    _tmpVideoHDzipurl = _cursor.getString(_cursorIndexOfVideoHDzipurl);
                }
                final String _tmpChapterid;
                if (_cursor.isNull(_cursorIndexOfChapterid)) {
                    _tmpChapterid = null;
                } else {
                    _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
                }
                final String _tmpAudiourl;
                if (_cursor.isNull(_cursorIndexOfAudiourl)) {
                    _tmpAudiourl = null;
                } else {
                    _tmpAudiourl = _cursor.getString(_cursorIndexOfAudiourl);
                }
                final String _tmpVideourl;
                if (_cursor.isNull(_cursorIndexOfVideourl)) {
                    _tmpVideourl = null;
                } else {
                    _tmpVideourl = _cursor.getString(_cursorIndexOfVideourl);
                }
                final String _tmpModTime;
                if (_cursor.isNull(_cursorIndexOfModTime)) {
                    _tmpModTime = null;
                } else {
                    _tmpModTime = _cursor.getString(_cursorIndexOfModTime);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpAudiozipurl;
                if (_cursor.isNull(_cursorIndexOfAudiozipurl)) {
                    _tmpAudiozipurl = null;
                } else {
                    _tmpAudiozipurl = _cursor.getString(_cursorIndexOfAudiozipurl);
                }
                final String _tmpVideoID;
                if (_cursor.isNull(_cursorIndexOfVideoID)) {
                    _tmpVideoID = null;
                } else {
                    _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID);
                }
                final String _tmpVideoHDurl;
                if (_cursor.isNull(_cursorIndexOfVideoHDurl)) {
                    _tmpVideoHDurl = null;
                } else {
                    _tmpVideoHDurl = _cursor.getString(_cursorIndexOfVideoHDurl);
                }
                final int _tmpLength;
                // length is read with getInt into a primitive, with no null check.
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                final String _tmpVideotype;
                if (_cursor.isNull(_cursorIndexOfVideotype)) {
                    _tmpVideotype = null;
                } else {
                    _tmpVideotype = _cursor.getString(_cursorIndexOfVideotype);
                }
                final String _tmpBackType;
                if (_cursor.isNull(_cursorIndexOfBackType)) {
                    _tmpBackType = null;
                } else {
                    _tmpBackType = _cursor.getString(_cursorIndexOfBackType);
                }
                final String _tmpVID;
                if (_cursor.isNull(_cursorIndexOfvID)) {
                    _tmpVID = null;
                } else {
                    _tmpVID = _cursor.getString(_cursorIndexOfvID);
                }
                final String _tmpRoomNum;
                if (_cursor.isNull(_cursorIndexOfRoomNum)) {
                    _tmpRoomNum = null;
                } else {
                    _tmpRoomNum = _cursor.getString(_cursorIndexOfRoomNum);
                }
                final String _tmpPlatformCode;
                if (_cursor.isNull(_cursorIndexOfPlatformCode)) {
                    _tmpPlatformCode = null;
                } else {
                    _tmpPlatformCode = _cursor.getString(_cursorIndexOfPlatformCode);
                }
                final String _tmpLiveDownUrl;
                if (_cursor.isNull(_cursorIndexOfLiveDownUrl)) {
                    _tmpLiveDownUrl = null;
                } else {
                    _tmpLiveDownUrl = _cursor.getString(_cursorIndexOfLiveDownUrl);
                }
                final String _tmpCaptionUrl;
                if (_cursor.isNull(_cursorIndexOfCaptionUrl)) {
                    _tmpCaptionUrl = null;
                } else {
                    _tmpCaptionUrl = _cursor.getString(_cursorIndexOfCaptionUrl);
                }
                final String _tmpCaptionUrlStatus;
                if (_cursor.isNull(_cursorIndexOfCaptionUrlStatus)) {
                    _tmpCaptionUrlStatus = null;
                } else {
                    _tmpCaptionUrlStatus = _cursor.getString(_cursorIndexOfCaptionUrlStatus);
                }
                final String _tmpCaptionUrlTime;
                if (_cursor.isNull(_cursorIndexOfCaptionUrlTime)) {
                    _tmpCaptionUrlTime = null;
                } else {
                    _tmpCaptionUrlTime = _cursor.getString(_cursorIndexOfCaptionUrlTime);
                }
                final String _tmpNotification;
                if (_cursor.isNull(_cursorIndexOfNotification)) {
                    _tmpNotification = null;
                } else {
                    _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
                }
                final String _tmpTipsTime;
                if (_cursor.isNull(_cursorIndexOfTipsTime)) {
                    _tmpTipsTime = null;
                } else {
                    _tmpTipsTime = _cursor.getString(_cursorIndexOfTipsTime);
                }
                final String _tmpIsNew;
                if (_cursor.isNull(_cursorIndexOfIsNew)) {
                    _tmpIsNew = null;
                } else {
                    _tmpIsNew = _cursor.getString(_cursorIndexOfIsNew);
                }
                final String _tmpUpdateFlag;
                if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
                    _tmpUpdateFlag = null;
                } else {
                    _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
                }
                final String _tmpJyZipUrl;
                if (_cursor.isNull(_cursorIndexOfJyZipUrl)) {
                    _tmpJyZipUrl = null;
                } else {
                    _tmpJyZipUrl = _cursor.getString(_cursorIndexOfJyZipUrl);
                }
                final String _tmpM3u8SDVideoUrl;
                if (_cursor.isNull(_cursorIndexOfM3u8SDVideoUrl)) {
                    _tmpM3u8SDVideoUrl = null;
                } else {
                    _tmpM3u8SDVideoUrl = _cursor.getString(_cursorIndexOfM3u8SDVideoUrl);
                }
                final String _tmpM3u8HDVideoUrl;
                if (_cursor.isNull(_cursorIndexOfM3u8HDVideoUrl)) {
                    _tmpM3u8HDVideoUrl = null;
                } else {
                    _tmpM3u8HDVideoUrl = _cursor.getString(_cursorIndexOfM3u8HDVideoUrl);
                }
                final int _tmpFileType;
                _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                // VideoDaoentity takes thirty-four fields through its constructor in the same
                // order as the column list after _id; the id is not among them, so it is attached
                // afterwards with setId.
                _result = new VideoDaoentity(_tmpCwID,_tmpVideoname,_tmpPointname,_tmpDemotype,_tmpPointid,_tmpVideoOrder,_tmpVideozipurl,_tmpVideoHDzipurl,_tmpChapterid,_tmpAudiourl,_tmpVideourl,_tmpModTime,_tmpTitle,_tmpAudiozipurl,_tmpVideoID,_tmpVideoHDurl,_tmpLength,_tmpVideotype,_tmpBackType,_tmpVID,_tmpRoomNum,_tmpPlatformCode,_tmpLiveDownUrl,_tmpCaptionUrl,_tmpCaptionUrlStatus,_tmpCaptionUrlTime,_tmpNotification,_tmpTipsTime,_tmpIsNew,_tmpUpdateFlag,_tmpJyZipUrl,_tmpM3u8SDVideoUrl,_tmpM3u8HDVideoUrl,_tmpFileType);
                final long _tmp_id;
                _tmp_id = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_id);
            } else {
                // Reached when no video has this cwID, or when cwID was null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Updates a list of videos by _id in one transaction. handleMultiple binds and runs the UPDATE
     * once per element and adds up the affected row counts, a total this method discards. An
     * UPDATE OR ABORT failure on any element rolls back the whole batch.
     */
    @Override
    public void updateVideos(List<VideoDaoentity> videodaoentities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfVideoDaoentity.handleMultiple(videodaoentities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


    /**
     * Returns the chapter row with the given cwID and chapterid, or null. When several rows match,
     * only the first from the cursor is returned.
     */
    @Override
    public Chapterentity findChapter(String cwId, String chapterid) {
        // The first placeholder is cwID and the second chapterid, matching the parameter order
        // here; a null for either yields null, since = NULL matches no row.
        final String _sql = "select * from chapter where cwID = ? and chapterid= ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (cwId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwId);
        }
        _argIndex = 2;
        if (chapterid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chapterid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfChapterorder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterorder");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfChaptertname = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptertname");
            final int _cursorIndexOfOutchapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "outchapterID");
            final int _cursorIndexOfFreeorder = CursorUtil.getColumnIndexOrThrow(_cursor, "freeorder");
            final int _cursorIndexOfChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterType");
            final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
            final Chapterentity _result;
            // Only the first row is turned into a Chapterentity; any further matches are left
            // unread in the cursor and discarded when it closes.
            if(_cursor.moveToFirst()) {
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpChapterorder;
                if (_cursor.isNull(_cursorIndexOfChapterorder)) {
                    _tmpChapterorder = null;
                } else {
                    _tmpChapterorder = _cursor.getString(_cursorIndexOfChapterorder);
                }
                final String _tmpChapterid;
                if (_cursor.isNull(_cursorIndexOfChapterid)) {
                    _tmpChapterid = null;
                } else {
                    _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
                }
                final String _tmpChaptertname;
                if (_cursor.isNull(_cursorIndexOfChaptertname)) {
                    _tmpChaptertname = null;
                } else {
                    _tmpChaptertname = _cursor.getString(_cursorIndexOfChaptertname);
                }
                final String _tmpOutchapterID;
                if (_cursor.isNull(_cursorIndexOfOutchapterID)) {
                    _tmpOutchapterID = null;
                } else {
                    _tmpOutchapterID = _cursor.getString(_cursorIndexOfOutchapterID);
                }
                final String _tmpFreeorder;
                if (_cursor.isNull(_cursorIndexOfFreeorder)) {
                    _tmpFreeorder = null;
                } else {
                    _tmpFreeorder = _cursor.getString(_cursorIndexOfFreeorder);
                }
                final String _tmpChapterType;
                if (_cursor.isNull(_cursorIndexOfChapterType)) {
                    _tmpChapterType = null;
                } else {
                    _tmpChapterType = _cursor.getString(_cursorIndexOfChapterType);
                }
                final String _tmpUpdateFlag;
                if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
                    _tmpUpdateFlag = null;
                } else {
                    _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
                }
                // Chapterentity takes its eight non-key fields through the constructor, in column
                // order after _id; the key is added by setId next, which updateChapters relies on
                // to find the row again.
                _result = new Chapterentity(_tmpCwID,_tmpChapterorder,_tmpChapterid,_tmpChaptertname,_tmpOutchapterID,_tmpFreeorder,_tmpChapterType,_tmpUpdateFlag);
                final long _tmp_id;
                _tmp_id = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Lists the chapters of one cware that have a given chapterType, sorted by chapter order from
     * highest to lowest. Returns an empty list when nothing matches.
     */
    @Override
    public List<Chapterentity> listChaptersByType(String cwId, String chapterType) {
        // chapterorder is bound as text by the adapters, so it is cast to an integer to sort
        // numerically: orders "2", "10" and "9" come back as 10, 9, 2, whereas a descending text
        // sort would give "9", "2", "10". A value with no leading digits casts to 0 and lands
        // last.
        final String _sql = "select * from chapter where cwID = ? and chapterType= ?  ORDER BY CAST(chapterorder AS INT)  desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (cwId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwId);
        }
        _argIndex = 2;
        // chapterType is bound as text, the same way the chapter adapters store it.
        if (chapterType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chapterType);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfChapterorder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterorder");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfChaptertname = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptertname");
            final int _cursorIndexOfOutchapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "outchapterID");
            final int _cursorIndexOfFreeorder = CursorUtil.getColumnIndexOrThrow(_cursor, "freeorder");
            final int _cursorIndexOfChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterType");
            final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
            // Presized to the row count; each row is built as a new Chapterentity and its _id
            // attached before it is added.
            final List<Chapterentity> _result = new ArrayList<Chapterentity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Chapterentity _item;
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpChapterorder;
                if (_cursor.isNull(_cursorIndexOfChapterorder)) {
                    _tmpChapterorder = null;
                } else {
                    _tmpChapterorder = _cursor.getString(_cursorIndexOfChapterorder);
                }
                final String _tmpChapterid;
                if (_cursor.isNull(_cursorIndexOfChapterid)) {
                    _tmpChapterid = null;
                } else {
                    _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
                }
                final String _tmpChaptertname;
                if (_cursor.isNull(_cursorIndexOfChaptertname)) {
                    _tmpChaptertname = null;
                } else {
                    _tmpChaptertname = _cursor.getString(_cursorIndexOfChaptertname);
                }
                final String _tmpOutchapterID;
                if (_cursor.isNull(_cursorIndexOfOutchapterID)) {
                    _tmpOutchapterID = null;
                } else {
                    _tmpOutchapterID = _cursor.getString(_cursorIndexOfOutchapterID);
                }
                final String _tmpFreeorder;
                if (_cursor.isNull(_cursorIndexOfFreeorder)) {
                    _tmpFreeorder = null;
                } else {
                    _tmpFreeorder = _cursor.getString(_cursorIndexOfFreeorder);
                }
                final String _tmpChapterType;
                if (_cursor.isNull(_cursorIndexOfChapterType)) {
                    _tmpChapterType = null;
                } else {
                    _tmpChapterType = _cursor.getString(_cursorIndexOfChapterType);
                }
                final String _tmpUpdateFlag;
                if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
                    _tmpUpdateFlag = null;
                } else {
                    _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
                }
                _item = new Chapterentity(_tmpCwID,_tmpChapterorder,_tmpChapterid,_tmpChaptertname,_tmpOutchapterID,_tmpFreeorder,_tmpChapterType,_tmpUpdateFlag);
                final long _tmp_id;
                _tmp_id = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmp_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


  /**
   * Runs the shared __preparedStmtOfDelete with str as its only argument, inside its own transaction. A
   * null str is bound as SQL NULL rather than rejected.
   */
  @Override
  public void resetChapterUpdateFlag(String str) {
    // Asserted before acquiring the shared statement, so a misuse throws while no statement is
    // held.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must go back through release, which
    // happens in finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Binding NULL makes the WHERE clause cwID = NULL, which matches nothing, so a null str
    // changes no rows.
    if (str == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, str);
    }
    __db.beginTransaction();
    try {
      // Returns the count of changed rows, which is ignored; changing zero rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; an exception from the update
      // leaves it unset and the change is rolled back.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }


  /**
   * Updates chapters by _id in one transaction; handleMultiple runs one UPDATE OR ABORT per
   * element, and a failure anywhere rolls the batch back. Chapters whose id matches no row are
   * passed over without error.
   */
  @Override
  public void updateChapters(List<Chapterentity> chapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChapterentity.handleMultiple(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  /**
   * Lists the points of one video within one chapter and cware; returns an empty list when nothing
   * matches or when any argument is null.
   */
  @Override
  public List<PointVideo> listPointVideosByVideo(String videoId, String cwaId, String chapterId) {
    // Placeholders run videoID, chapterid, cwID, while the parameters arrive as videoId, cwaId,
    // chapterId; the binds below follow the SQL, so chapterId goes to position 2 and cwaId to
    // position 3.
    final String _sql = "select * from VIDEO_POINT where videoID=? and chapterid = ? and  cwID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 3;
    if (cwaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwaId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointName");
      final int _cursorIndexOfPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTime");
      final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfInnerCwareID = CursorUtil.getColumnIndexOrThrow(_cursor, "innerCwareID");
      final int _cursorIndexOfSmallListID = CursorUtil.getColumnIndexOrThrow(_cursor, "smallListID");
      final int _cursorIndexOfPointTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTimeEnd");
      final int _cursorIndexOfPointID = CursorUtil.getColumnIndexOrThrow(_cursor, "pointID");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfDemoType = CursorUtil.getColumnIndexOrThrow(_cursor, "demoType");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      // Same row mapping as queryPointVideosByChapter: a fresh PointVideo per row, the id from
      // getLong, and every text column null-checked before getString.
      final List<PointVideo> _result = new ArrayList<PointVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PointVideo _item;
        _item = new PointVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPointName;
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _tmpPointName = null;
        } else {
          _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
        }
        _item.setPointName(_tmpPointName);
        final String _tmpPointTime;
        if (_cursor.isNull(_cursorIndexOfPointTime)) {
          _tmpPointTime = null;
        } else {
          _tmpPointTime = _cursor.getString(_cursorIndexOfPointTime);
        }
        _item.setPointTime(_tmpPointTime);
        final String _tmpVideoID;
        if (_cursor.isNull(_cursorIndexOfVideoID)) {
          _tmpVideoID = null;
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID);
        }
        _item.setVideoID(_tmpVideoID);
        final String _tmpInnerCwareID;
        if (_cursor.isNull(_cursorIndexOfInnerCwareID)) {
          _tmpInnerCwareID = null;
        } else {
          _tmpInnerCwareID = _cursor.getString(_cursorIndexOfInnerCwareID);
        }
        _item.setInnerCwareID(_tmpInnerCwareID);
        final String _tmpSmallListID;
        if (_cursor.isNull(_cursorIndexOfSmallListID)) {
          _tmpSmallListID = null;
        } else {
          _tmpSmallListID = _cursor.getString(_cursorIndexOfSmallListID);
        }
        _item.setSmallListID(_tmpSmallListID);
        final String _tmpPointTimeEnd;
        if (_cursor.isNull(_cursorIndexOfPointTimeEnd)) {
          _tmpPointTimeEnd = null;
        } else {
          _tmpPointTimeEnd = _cursor.getString(_cursorIndexOfPointTimeEnd);
        }
        _item.setPointTimeEnd(_tmpPointTimeEnd);
        final String _tmpPointID;
        if (_cursor.isNull(_cursorIndexOfPointID)) {
          _tmpPointID = null;
        } else {
          _tmpPointID = _cursor.getString(_cursorIndexOfPointID);
        }
        _item.setPointID(_tmpPointID);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        _item.setCwID(_tmpCwID);
        final String _tmpDemoType;
        if (_cursor.isNull(_cursorIndexOfDemoType)) {
          _tmpDemoType = null;
        } else {
          _tmpDemoType = _cursor.getString(_cursorIndexOfDemoType);
        }
        _item.setDemoType(_tmpDemoType);
        final String _tmpChapterid;
        if (_cursor.isNull(_cursorIndexOfChapterid)) {
          _tmpChapterid = null;
        } else {
          _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
        }
        _item.setChapterid(_tmpChapterid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Hands the work to VideoDao.DefaultImpls.saveChapterPoints, passing this object so that code
   * can call the methods of this class. No transaction is opened and no assertion is made at this
   * level.
   */
  @Override
  public void saveChapterPoints(List<? extends PointChapter> points, String cwaId) {
    VideoDao.DefaultImpls.saveChapterPoints(this, points, cwaId);
  }


  /**
   * Updates Cware rows by _id in one transaction. The list may hold Cware subclasses; the adapter
   * reads each element only through the Cware getters its bind method calls.
   */
  @Override
  public void updateCwares(List<? extends Cware> wares) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE OR ABORT per element; a failure on any of them skips setTransactionSuccessful,
      // so none of the batch is kept.
      __updateAdapterOfCware.handleMultiple(wares);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  /**
   * Returns the course_cware rows for one uid, course and cwarecourseid whose specialflag equals
   * any of three values. An empty list comes back when nothing matches.
   */
  @Override
  public List<Cware> queryCwaresBySpecial(String uid, String classId, String catalogId,
      String type1, String type2, String type3) {
    // classId is compared with the courseid column and catalogId with cwarecourseid. The three
    // type strings are bound as text against specialflag, which the Cware adapters bind as a long;
    // with type1 "1", type2 "2" and type3 null, only rows whose specialflag compares equal to 1 or
    // 2 can match, since specialflag = NULL is never true.
    final String _sql = "select * from course_cware where uid=? and courseid = ? and cwarecourseid= ? and (specialflag = ? or specialflag = ? or specialflag = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    _argIndex = 3;
    if (catalogId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalogId);
    }
    _argIndex = 4;
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    _argIndex = 5;
    if (type2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type2);
    }
    _argIndex = 6;
    if (type3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type3);
    }
    // Asserted after binding and before the query; binding alone touches no database state.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      // The courseid column is read into the local named for EdusubjectID and stored with
      // setEdusubjectID, the reverse of the adapters' mapping.
      final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
      final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
      final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
      final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
      // studyTime feeds setUpdateTime, and further down cwaretitle, cwYear, liveflag and isExpr
      // feed setCwTitle, setYearName, setLivingFlag and setTy.
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
      final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
      final int _cursorIndexOfYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYear");
      final int _cursorIndexOfCwareClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareClassID");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfBoardid = CursorUtil.getColumnIndexOrThrow(_cursor, "boardid");
      final int _cursorIndexOfCwareImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareImg");
      final int _cursorIndexOfSiteCourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCourseid");
      final int _cursorIndexOfDownloadopen = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadopen");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfSpecialFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "specialflag");
      final int _cursorIndexOfIsMobileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileClass");
      final int _cursorIndexOfClassOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "classOrder");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
      final int _cursorIndexOfHomeShowYear = CursorUtil.getColumnIndexOrThrow(_cursor, "homeShowYear");
      final int _cursorIndexOfZbFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "zbflag");
      final int _cursorIndexOfLivingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "liveflag");
      final int _cursorIndexOfZbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zbcode");
      final int _cursorIndexOfHighClass = CursorUtil.getColumnIndexOrThrow(_cursor, "highClass");
      final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveUrl");
      final int _cursorIndexOfQueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "queNum");
      final int _cursorIndexOfDatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "datNum");
      final int _cursorIndexOfZbstartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zbstartTime");
      final int _cursorIndexOfCourseOpenExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenExplain");
      final int _cursorIndexOfCourseOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenState");
      final int _cursorIndexOfCwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareType");
      final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
      final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
      final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
      final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
      // Presized to the row count; an empty cursor gives an empty list.
      final List<Cware> _result = new ArrayList<Cware>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Cware _item;
        // Cware is built empty and filled by setters, so the order of the set calls below does not
        // affect the result; _id goes in first.
        _item = new Cware();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpCwarecourseid;
        if (_cursor.isNull(_cursorIndexOfCwarecourseid)) {
          _tmpCwarecourseid = null;
        } else {
          _tmpCwarecourseid = _cursor.getString(_cursorIndexOfCwarecourseid);
        }
        _item.setCwarecourseid(_tmpCwarecourseid);
        final String _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
        }
        _item.setVideoType(_tmpVideoType);
        final String _tmpEdusubjectID;
        if (_cursor.isNull(_cursorIndexOfEdusubjectID)) {
          _tmpEdusubjectID = null;
        } else {
          _tmpEdusubjectID = _cursor.getString(_cursorIndexOfEdusubjectID);
        }
        _item.setEdusubjectID(_tmpEdusubjectID);
        final String _tmpProductID;
        if (_cursor.isNull(_cursorIndexOfProductID)) {
          _tmpProductID = null;
        } else {
          _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        }
        _item.setProductID(_tmpProductID);
        final String _tmpEduSubjectName;
        if (_cursor.isNull(_cursorIndexOfEduSubjectName)) {
          _tmpEduSubjectName = null;
        } else {
          _tmpEduSubjectName = _cursor.getString(_cursorIndexOfEduSubjectName);
        }
        _item.setEduSubjectName(_tmpEduSubjectName);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        _item.setCwID(_tmpCwID);
        final String _tmpCwareId;
        if (_cursor.isNull(_cursorIndexOfCwareId)) {
          _tmpCwareId = null;
        } else {
          _tmpCwareId = _cursor.getString(_cursorIndexOfCwareId);
        }
        _item.setCwareId(_tmpCwareId);
        final String _tmpCwareName;
        if (_cursor.isNull(_cursorIndexOfCwareName)) {
          _tmpCwareName = null;
        } else {
          _tmpCwareName = _cursor.getString(_cursorIndexOfCwareName);
        }
        _item.setCwareName(_tmpCwareName);
        final String _tmpCwareUrl;
        if (_cursor.isNull(_cursorIndexOfCwareUrl)) {
          _tmpCwareUrl = null;
        } else {
          _tmpCwareUrl = _cursor.getString(_cursorIndexOfCwareUrl);
        }
        _item.setCwareUrl(_tmpCwareUrl);
        final String _tmpMobileOpen;
        if (_cursor.isNull(_cursorIndexOfMobileOpen)) {
          _tmpMobileOpen = null;
        } else {
          _tmpMobileOpen = _cursor.getString(_cursorIndexOfMobileOpen);
        }
        _item.setMobileOpen(_tmpMobileOpen);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCwClassName;
        if (_cursor.isNull(_cursorIndexOfCwClassName)) {
          _tmpCwClassName = null;
        } else {
          _tmpCwClassName = _cursor.getString(_cursorIndexOfCwClassName);
        }
        _item.setCwClassName(_tmpCwClassName);
        final String _tmpCwTitle;
        if (_cursor.isNull(_cursorIndexOfCwTitle)) {
          _tmpCwTitle = null;
        } else {
          _tmpCwTitle = _cursor.getString(_cursorIndexOfCwTitle);
        }
        _item.setCwTitle(_tmpCwTitle);
        final String _tmpYearName;
        if (_cursor.isNull(_cursorIndexOfYearName)) {
          _tmpYearName = null;
        } else {
          _tmpYearName = _cursor.getString(_cursorIndexOfYearName);
        }
        _item.setYearName(_tmpYearName);
        final String _tmpCwareClassID;
        if (_cursor.isNull(_cursorIndexOfCwareClassID)) {
          _tmpCwareClassID = null;
        } else {
          _tmpCwareClassID = _cursor.getString(_cursorIndexOfCwareClassID);
        }
        _item.setCwareClassID(_tmpCwareClassID);
        final String _tmpTeacherName;
        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
          _tmpTeacherName = null;
        } else {
          _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        }
        _item.setTeacherName(_tmpTeacherName);
        final String _tmpBoardid;
        if (_cursor.isNull(_cursorIndexOfBoardid)) {
          _tmpBoardid = null;
        } else {
          _tmpBoardid = _cursor.getString(_cursorIndexOfBoardid);
        }
        _item.setBoardid(_tmpBoardid);
        final String _tmpCwareImg;
        if (_cursor.isNull(_cursorIndexOfCwareImg)) {
          _tmpCwareImg = null;
        } else {
          _tmpCwareImg = _cursor.getString(_cursorIndexOfCwareImg);
        }
        _item.setCwareImg(_tmpCwareImg);
        final String _tmpSiteCourseid;
        if (_cursor.isNull(_cursorIndexOfSiteCourseid)) {
          _tmpSiteCourseid = null;
        } else {
          _tmpSiteCourseid = _cursor.getString(_cursorIndexOfSiteCourseid);
        }
        _item.setSiteCourseid(_tmpSiteCourseid);
        final String _tmpDownloadopen;
        if (_cursor.isNull(_cursorIndexOfDownloadopen)) {
          _tmpDownloadopen = null;
        } else {
          _tmpDownloadopen = _cursor.getString(_cursorIndexOfDownloadopen);
        }
        _item.setDownloadopen(_tmpDownloadopen);
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        _item.setEnddate(_tmpEnddate);
        final double _tmpProgress;
        // progress, specialflag, isMobileClass and classOrder are read into primitive locals, so
        // they cannot hold null and are read without an isNull test.
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final int _tmpSpecialFlag;
        _tmpSpecialFlag = _cursor.getInt(_cursorIndexOfSpecialFlag);
        _item.setSpecialFlag(_tmpSpecialFlag);
        final int _tmpIsMobileClass;
        _tmpIsMobileClass = _cursor.getInt(_cursorIndexOfIsMobileClass);
        _item.setIsMobileClass(_tmpIsMobileClass);
        final int _tmpClassOrder;
        _tmpClassOrder = _cursor.getInt(_cursorIndexOfClassOrder);
        _item.setClassOrder(_tmpClassOrder);
        final String _tmpMobileTitle;
        if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
          _tmpMobileTitle = null;
        } else {
          _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        }
        _item.setMobileTitle(_tmpMobileTitle);
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        _item.setOpenTime(_tmpOpenTime);
        final String _tmpHomeShowYear;
        if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
          _tmpHomeShowYear = null;
        } else {
          _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
        }
        _item.setHomeShowYear(_tmpHomeShowYear);
        final String _tmpZbFlag;
        if (_cursor.isNull(_cursorIndexOfZbFlag)) {
          _tmpZbFlag = null;
        } else {
          _tmpZbFlag = _cursor.getString(_cursorIndexOfZbFlag);
        }
        _item.setZbFlag(_tmpZbFlag);
        final String _tmpLivingFlag;
        if (_cursor.isNull(_cursorIndexOfLivingFlag)) {
          _tmpLivingFlag = null;
        } else {
          _tmpLivingFlag = _cursor.getString(_cursorIndexOfLivingFlag);
        }
        _item.setLivingFlag(_tmpLivingFlag);
        final String _tmpZbCode;
        if (_cursor.isNull(_cursorIndexOfZbCode)) {
          _tmpZbCode = null;
        } else {
          _tmpZbCode = _cursor.getString(_cursorIndexOfZbCode);
        }
        _item.setZbCode(_tmpZbCode);
        final String _tmpHighClass;
        if (_cursor.isNull(_cursorIndexOfHighClass)) {
          _tmpHighClass = null;
        } else {
          _tmpHighClass = _cursor.getString(_cursorIndexOfHighClass);
        }
        _item.setHighClass(_tmpHighClass);
        final String _tmpLiveUrl;
        if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
          _tmpLiveUrl = null;
        } else {
          _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
        }
        _item.setLiveUrl(_tmpLiveUrl);
        final String _tmpQueNum;
        if (_cursor.isNull(_cursorIndexOfQueNum)) {
          _tmpQueNum = null;
        } else {
          _tmpQueNum = _cursor.getString(_cursorIndexOfQueNum);
        }
        _item.setQueNum(_tmpQueNum);
        final String _tmpDatNum;
        if (_cursor.isNull(_cursorIndexOfDatNum)) {
          _tmpDatNum = null;
        } else {
          _tmpDatNum = _cursor.getString(_cursorIndexOfDatNum);
        }
        _item.setDatNum(_tmpDatNum);
        final String _tmpZbstartTime;
        if (_cursor.isNull(_cursorIndexOfZbstartTime)) {
          _tmpZbstartTime = null;
        } else {
          _tmpZbstartTime = _cursor.getString(_cursorIndexOfZbstartTime);
        }
        _item.setZbstartTime(_tmpZbstartTime);
        final String _tmpCourseOpenExplain;
        if (_cursor.isNull(_cursorIndexOfCourseOpenExplain)) {
          _tmpCourseOpenExplain = null;
        } else {
          _tmpCourseOpenExplain = _cursor.getString(_cursorIndexOfCourseOpenExplain);
        }
        _item.setCourseOpenExplain(_tmpCourseOpenExplain);
        final String _tmpCourseOpenState;
        if (_cursor.isNull(_cursorIndexOfCourseOpenState)) {
          _tmpCourseOpenState = null;
        } else {
          _tmpCourseOpenState = _cursor.getString(_cursorIndexOfCourseOpenState);
        }
        _item.setCourseOpenState(_tmpCourseOpenState);
        final int _tmpCwareType;
        _tmpCwareType = _cursor.getInt(_cursorIndexOfCwareType);
        _item.setCwareType(_tmpCwareType);
        final int _tmpTy;
        // The isExpr column is restored through setTy.
        _tmpTy = _cursor.getInt(_cursorIndexOfTy);
        _item.setTy(_tmpTy);
        final int _tmpShowProgress;
        _tmpShowProgress = _cursor.getInt(_cursorIndexOfShowProgress);
        _item.setShowProgress(_tmpShowProgress);
        final String _tmpMcwareUrl;
        if (_cursor.isNull(_cursorIndexOfMcwareUrl)) {
          _tmpMcwareUrl = null;
        } else {
          _tmpMcwareUrl = _cursor.getString(_cursorIndexOfMcwareUrl);
        }
        _item.setMcwareUrl(_tmpMcwareUrl);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        _item.setIsFree(_tmpIsFree);
        final String _tmpCwName;
        if (_cursor.isNull(_cursorIndexOfCwName)) {
          _tmpCwName = null;
        } else {
          _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
        }
        _item.setCwName(_tmpCwName);
        final int _tmpUseful;
        _tmpUseful = _cursor.getInt(_cursorIndexOfUseful);
        _item.setUseful(_tmpUseful);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Returns enddate for the course_cware row whose cwID equals classId. A missing row and a stored
   * NULL both give null, so callers cannot tell them apart.
   */
  @Override
  public String queryEndDate(String classId) {
    // Only enddate is selected, so the value sits at column 0 and is read by position.
    final String _sql = "select enddate from course_cware where cwID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A NULL enddate becomes Java null instead of being passed to getString.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Delegates to VideoDao.DefaultImpls.savePointVideos with this object as the receiver; nothing
   * here opens a transaction.
   */
  @Override
  public void savePointVideos(List<PointVideo> points) {
    VideoDao.DefaultImpls.savePointVideos(this, points);
  }


    /**
     * Returns the course_cware rows matching uid, course, free flag and cwarecourseid, or an empty
     * list.
     */
    @Override
    public List<Cware> queryFreeCwares(String uid, String courseid, String isFree, String cwarecourseid) {
        // The SQL writes courseId while the column is courseid; SQLite matches identifiers without
        // regard to case, so this filters the same column the readers map to EdusubjectID. isFree
        // arrives as a String and is bound as text, while the adapters store isFree with bindLong.
        final String _sql = "select * from course_cware where uid = ? and courseId= ? and isFree =? and cwarecourseid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (courseid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseid);
        }
        _argIndex = 3;
        if (isFree == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, isFree);
        }
        _argIndex = 4;
        if (cwarecourseid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwarecourseid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
            final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
            final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
            final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
            final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
            final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
            final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
            final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
            final int _cursorIndexOfYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYear");
            final int _cursorIndexOfCwareClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareClassID");
            final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
            final int _cursorIndexOfBoardid = CursorUtil.getColumnIndexOrThrow(_cursor, "boardid");
            final int _cursorIndexOfCwareImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareImg");
            final int _cursorIndexOfSiteCourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCourseid");
            final int _cursorIndexOfDownloadopen = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadopen");
            final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSpecialFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "specialflag");
            final int _cursorIndexOfIsMobileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileClass");
            final int _cursorIndexOfClassOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "classOrder");
            final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
            final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
            final int _cursorIndexOfHomeShowYear = CursorUtil.getColumnIndexOrThrow(_cursor, "homeShowYear");
            final int _cursorIndexOfZbFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "zbflag");
            final int _cursorIndexOfLivingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "liveflag");
            final int _cursorIndexOfZbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zbcode");
            final int _cursorIndexOfHighClass = CursorUtil.getColumnIndexOrThrow(_cursor, "highClass");
            final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveUrl");
            final int _cursorIndexOfQueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "queNum");
            final int _cursorIndexOfDatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "datNum");
            final int _cursorIndexOfZbstartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zbstartTime");
            final int _cursorIndexOfCourseOpenExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenExplain");
            final int _cursorIndexOfCourseOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenState");
            final int _cursorIndexOfCwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareType");
            final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
            final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
            final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
            final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
            final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
            // Same Cware mapping as queryCwaresBySpecial: courseid to setEdusubjectID, studyTime
            // to setUpdateTime, isExpr to setTy, and numeric columns read without null checks.
            final List<Cware> _result = new ArrayList<Cware>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Cware _item;
                _item = new Cware();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                _item.setUid(_tmpUid);
                final String _tmpCwarecourseid;
                if (_cursor.isNull(_cursorIndexOfCwarecourseid)) {
                    _tmpCwarecourseid = null;
                } else {
                    _tmpCwarecourseid = _cursor.getString(_cursorIndexOfCwarecourseid);
                }
                _item.setCwarecourseid(_tmpCwarecourseid);
                final String _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpVideoType;
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _tmpVideoType = null;
                } else {
                    _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _item.setVideoType(_tmpVideoType);
                final String _tmpEdusubjectID;
                if (_cursor.isNull(_cursorIndexOfEdusubjectID)) {
                    _tmpEdusubjectID = null;
                } else {
                    _tmpEdusubjectID = _cursor.getString(_cursorIndexOfEdusubjectID);
                }
                _item.setEdusubjectID(_tmpEdusubjectID);
                final String _tmpProductID;
                if (_cursor.isNull(_cursorIndexOfProductID)) {
                    _tmpProductID = null;
                } else {
                    _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
                }
                _item.setProductID(_tmpProductID);
                final String _tmpEduSubjectName;
                if (_cursor.isNull(_cursorIndexOfEduSubjectName)) {
                    _tmpEduSubjectName = null;
                } else {
                    _tmpEduSubjectName = _cursor.getString(_cursorIndexOfEduSubjectName);
                }
                _item.setEduSubjectName(_tmpEduSubjectName);
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                _item.setCwID(_tmpCwID);
                final String _tmpCwareId;
                if (_cursor.isNull(_cursorIndexOfCwareId)) {
                    _tmpCwareId = null;
                } else {
                    _tmpCwareId = _cursor.getString(_cursorIndexOfCwareId);
                }
                _item.setCwareId(_tmpCwareId);
                final String _tmpCwareName;
                if (_cursor.isNull(_cursorIndexOfCwareName)) {
                    _tmpCwareName = null;
                } else {
                    _tmpCwareName = _cursor.getString(_cursorIndexOfCwareName);
                }
                _item.setCwareName(_tmpCwareName);
                final String _tmpCwareUrl;
                if (_cursor.isNull(_cursorIndexOfCwareUrl)) {
                    _tmpCwareUrl = null;
                } else {
                    _tmpCwareUrl = _cursor.getString(_cursorIndexOfCwareUrl);
                }
                _item.setCwareUrl(_tmpCwareUrl);
                final String _tmpMobileOpen;
                if (_cursor.isNull(_cursorIndexOfMobileOpen)) {
                    _tmpMobileOpen = null;
                } else {
                    _tmpMobileOpen = _cursor.getString(_cursorIndexOfMobileOpen);
                }
                _item.setMobileOpen(_tmpMobileOpen);
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCwClassName;
                if (_cursor.isNull(_cursorIndexOfCwClassName)) {
                    _tmpCwClassName = null;
                } else {
                    _tmpCwClassName = _cursor.getString(_cursorIndexOfCwClassName);
                }
                _item.setCwClassName(_tmpCwClassName);
                final String _tmpCwTitle;
                if (_cursor.isNull(_cursorIndexOfCwTitle)) {
                    _tmpCwTitle = null;
                } else {
                    _tmpCwTitle = _cursor.getString(_cursorIndexOfCwTitle);
                }
                _item.setCwTitle(_tmpCwTitle);
                final String _tmpYearName;
                if (_cursor.isNull(_cursorIndexOfYearName)) {
                    _tmpYearName = null;
                } else {
                    _tmpYearName = _cursor.getString(_cursorIndexOfYearName);
                }
                _item.setYearName(_tmpYearName);
                final String _tmpCwareClassID;
                if (_cursor.isNull(_cursorIndexOfCwareClassID)) {
                    _tmpCwareClassID = null;
                } else {
                    _tmpCwareClassID = _cursor.getString(_cursorIndexOfCwareClassID);
                }
                _item.setCwareClassID(_tmpCwareClassID);
                final String _tmpTeacherName;
                if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                    _tmpTeacherName = null;
                } else {
                    _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                }
                _item.setTeacherName(_tmpTeacherName);
                final String _tmpBoardid;
                if (_cursor.isNull(_cursorIndexOfBoardid)) {
                    _tmpBoardid = null;
                } else {
                    _tmpBoardid = _cursor.getString(_cursorIndexOfBoardid);
                }
                _item.setBoardid(_tmpBoardid);
                final String _tmpCwareImg;
                if (_cursor.isNull(_cursorIndexOfCwareImg)) {
                    _tmpCwareImg = null;
                } else {
                    _tmpCwareImg = _cursor.getString(_cursorIndexOfCwareImg);
                }
                _item.setCwareImg(_tmpCwareImg);
                final String _tmpSiteCourseid;
                if (_cursor.isNull(_cursorIndexOfSiteCourseid)) {
                    _tmpSiteCourseid = null;
                } else {
                    _tmpSiteCourseid = _cursor.getString(_cursorIndexOfSiteCourseid);
                }
                _item.setSiteCourseid(_tmpSiteCourseid);
                final String _tmpDownloadopen;
                if (_cursor.isNull(_cursorIndexOfDownloadopen)) {
                    _tmpDownloadopen = null;
                } else {
                    _tmpDownloadopen = _cursor.getString(_cursorIndexOfDownloadopen);
                }
                _item.setDownloadopen(_tmpDownloadopen);
                final String _tmpEnddate;
                if (_cursor.isNull(_cursorIndexOfEnddate)) {
                    _tmpEnddate = null;
                } else {
                    _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
                }
                _item.setEnddate(_tmpEnddate);
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final int _tmpSpecialFlag;
                _tmpSpecialFlag = _cursor.getInt(_cursorIndexOfSpecialFlag);
                _item.setSpecialFlag(_tmpSpecialFlag);
                final int _tmpIsMobileClass;
                _tmpIsMobileClass = _cursor.getInt(_cursorIndexOfIsMobileClass);
                _item.setIsMobileClass(_tmpIsMobileClass);
                final int _tmpClassOrder;
                _tmpClassOrder = _cursor.getInt(_cursorIndexOfClassOrder);
                _item.setClassOrder(_tmpClassOrder);
                final String _tmpMobileTitle;
                if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
                    _tmpMobileTitle = null;
                } else {
                    _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
                }
                _item.setMobileTitle(_tmpMobileTitle);
                final String _tmpOpenTime;
                if (_cursor.isNull(_cursorIndexOfOpenTime)) {
                    _tmpOpenTime = null;
                } else {
                    _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
                }
                _item.setOpenTime(_tmpOpenTime);
                final String _tmpHomeShowYear;
                if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
                    _tmpHomeShowYear = null;
                } else {
                    _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
                }
                _item.setHomeShowYear(_tmpHomeShowYear);
                final String _tmpZbFlag;
                if (_cursor.isNull(_cursorIndexOfZbFlag)) {
                    _tmpZbFlag = null;
                } else {
                    _tmpZbFlag = _cursor.getString(_cursorIndexOfZbFlag);
                }
                _item.setZbFlag(_tmpZbFlag);
                final String _tmpLivingFlag;
                if (_cursor.isNull(_cursorIndexOfLivingFlag)) {
                    _tmpLivingFlag = null;
                } else {
                    _tmpLivingFlag = _cursor.getString(_cursorIndexOfLivingFlag);
                }
                _item.setLivingFlag(_tmpLivingFlag);
                final String _tmpZbCode;
                if (_cursor.isNull(_cursorIndexOfZbCode)) {
                    _tmpZbCode = null;
                } else {
                    _tmpZbCode = _cursor.getString(_cursorIndexOfZbCode);
                }
                _item.setZbCode(_tmpZbCode);
                final String _tmpHighClass;
                if (_cursor.isNull(_cursorIndexOfHighClass)) {
                    _tmpHighClass = null;
                } else {
                    _tmpHighClass = _cursor.getString(_cursorIndexOfHighClass);
                }
                _item.setHighClass(_tmpHighClass);
                final String _tmpLiveUrl;
                if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
                    _tmpLiveUrl = null;
                } else {
                    _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
                }
                _item.setLiveUrl(_tmpLiveUrl);
                final String _tmpQueNum;
                if (_cursor.isNull(_cursorIndexOfQueNum)) {
                    _tmpQueNum = null;
                } else {
                    _tmpQueNum = _cursor.getString(_cursorIndexOfQueNum);
                }
                _item.setQueNum(_tmpQueNum);
                final String _tmpDatNum;
                if (_cursor.isNull(_cursorIndexOfDatNum)) {
                    _tmpDatNum = null;
                } else {
                    _tmpDatNum = _cursor.getString(_cursorIndexOfDatNum);
                }
                _item.setDatNum(_tmpDatNum);
                final String _tmpZbstartTime;
                if (_cursor.isNull(_cursorIndexOfZbstartTime)) {
                    _tmpZbstartTime = null;
                } else {
                    _tmpZbstartTime = _cursor.getString(_cursorIndexOfZbstartTime);
                }
                _item.setZbstartTime(_tmpZbstartTime);
                final String _tmpCourseOpenExplain;
                if (_cursor.isNull(_cursorIndexOfCourseOpenExplain)) {
                    _tmpCourseOpenExplain = null;
                } else {
                    _tmpCourseOpenExplain = _cursor.getString(_cursorIndexOfCourseOpenExplain);
                }
                _item.setCourseOpenExplain(_tmpCourseOpenExplain);
                final String _tmpCourseOpenState;
                if (_cursor.isNull(_cursorIndexOfCourseOpenState)) {
                    _tmpCourseOpenState = null;
                } else {
                    _tmpCourseOpenState = _cursor.getString(_cursorIndexOfCourseOpenState);
                }
                _item.setCourseOpenState(_tmpCourseOpenState);
                final int _tmpCwareType;
                _tmpCwareType = _cursor.getInt(_cursorIndexOfCwareType);
                _item.setCwareType(_tmpCwareType);
                final int _tmpTy;
                _tmpTy = _cursor.getInt(_cursorIndexOfTy);
                _item.setTy(_tmpTy);
                final int _tmpShowProgress;
                _tmpShowProgress = _cursor.getInt(_cursorIndexOfShowProgress);
                _item.setShowProgress(_tmpShowProgress);
                final String _tmpMcwareUrl;
                if (_cursor.isNull(_cursorIndexOfMcwareUrl)) {
                    _tmpMcwareUrl = null;
                } else {
                    _tmpMcwareUrl = _cursor.getString(_cursorIndexOfMcwareUrl);
                }
                _item.setMcwareUrl(_tmpMcwareUrl);
                final int _tmpIsFree;
                _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                _item.setIsFree(_tmpIsFree);
                final String _tmpCwName;
                if (_cursor.isNull(_cursorIndexOfCwName)) {
                    _tmpCwName = null;
                } else {
                    _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
                }
                _item.setCwName(_tmpCwName);
                final int _tmpUseful;
                _tmpUseful = _cursor.getInt(_cursorIndexOfUseful);
                _item.setUseful(_tmpUseful);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Inserts chapters in one transaction through the INSERT OR REPLACE adapter; a failing element
     * rolls back all of them, and an id of 0 on an element lets SQLite choose its key.
     */
    @Override
    public void insertChapters(List<Chapterentity> chapterentity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChapterentity.insert(chapterentity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


    /**
     * Inserts Cware rows in one transaction. The wildcard list type lets callers pass lists of
     * Cware subclasses, which the adapter binds through the Cware getters.
     */
    @Override
    public void insertCwares(List<? extends Cware> cware) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCware.insert(cware);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }





  /**
   * Lists the videos of one chapter of one cware, sorted by numeric videoOrder and then by _id.
   * Returns an empty list when nothing matches.
   */
  @Override
  public List<VideoDaoentity> listVideosByChapter(final String chapterId, final String cwID) {
    // CAST(videoOrder AS INT) sorts the text order numerically and _id breaks ties, so rows
    // (videoOrder "3", _id 2), ("1", 7) and ("1", 4) come back as ("1", 4), ("1", 7), ("3", 2).
    // Both keys sort ascending: ASC applies to _id and the first key uses the default, which is
    // also ascending.
    final String _sql = "select * from video where chapterid = ? and  cwID =? ORDER BY CAST(videoOrder AS INT) , _id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (cwID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwID);
    }
    // The assertion runs after both arguments are bound and before the query is sent.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The local index names below do not follow the columns they hold; each one holds the column
      // named in its getColumnIndexOrThrow call. For example _cursorIndexOfPptUrl holds videoname
      // and _cursorIndexOfId1 holds title, while _cursorIndexOfId holds _id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfPptUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoname");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "pointname");
      final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "demotype");
      final int _cursorIndexOfCellName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointid");
      final int _cursorIndexOfCellTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoOrder");
      final int _cursorIndexOfCellUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videozipurl");
      final int _cursorIndexOfSeekTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDzipurl");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "audiourl");
      final int _cursorIndexOfCellNo = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfCellStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "modTime");
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCellSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "audiozipurl");
      final int _cursorIndexOfCellRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDurl");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfCourseAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "videotype");
      final int _cursorIndexOfInplace = CursorUtil.getColumnIndexOrThrow(_cursor, "BackType");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "vID");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformCode");
      final int _cursorIndexOfview = CursorUtil.getColumnIndexOrThrow(_cursor, "liveDownUrl");
      final int _cursorIndexOfPreload = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlStatus");
      final int _cursorIndexOfStyleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlTime");
      final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfTimeSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTime");
      final int _cursorIndexOfTimeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
      final int _cursorIndexOfJyZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jyZipUrl");
      final int _cursorIndexOfSdVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8SDVideoUrl");
      final int _cursorIndexOfHdVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8HDVideoUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      // Presized to the row count; every row becomes a separate VideoDaoentity.
      final List<VideoDaoentity> _result = new ArrayList<VideoDaoentity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each temporary takes the value of the column behind its index, not the field its name
        // suggests; only its position in the constructor call below decides which VideoDaoentity
        // field it fills.
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpPptUrl;
        if (_cursor.isNull(_cursorIndexOfPptUrl)) {
          _tmpPptUrl = null;
        } else {
          _tmpPptUrl = _cursor.getString(_cursorIndexOfPptUrl);
        }
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        final String _tmpCellId;
        if (_cursor.isNull(_cursorIndexOfCellId)) {
          _tmpCellId = null;
        } else {
          _tmpCellId = _cursor.getString(_cursorIndexOfCellId);
        }
        final String _tmpCellName;
        if (_cursor.isNull(_cursorIndexOfCellName)) {
          _tmpCellName = null;
        } else {
          _tmpCellName = _cursor.getString(_cursorIndexOfCellName);
        }
        final String _tmpCellTime;
        if (_cursor.isNull(_cursorIndexOfCellTime)) {
          _tmpCellTime = null;
        } else {
          _tmpCellTime = _cursor.getString(_cursorIndexOfCellTime);
        }
        final String _tmpCellUrl;
        if (_cursor.isNull(_cursorIndexOfCellUrl)) {
          _tmpCellUrl = null;
        } else {
          _tmpCellUrl = _cursor.getString(_cursorIndexOfCellUrl);
        }
        final String _tmpSeekTime;
        if (_cursor.isNull(_cursorIndexOfSeekTime)) {
          _tmpSeekTime = null;
        } else {
          _tmpSeekTime = _cursor.getString(_cursorIndexOfSeekTime);
        }
        final String _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
        }
        final String _tmpTab;
        if (_cursor.isNull(_cursorIndexOfTab)) {
          _tmpTab = null;
        } else {
          _tmpTab = _cursor.getString(_cursorIndexOfTab);
        }
        final String _tmpCellNo;
        if (_cursor.isNull(_cursorIndexOfCellNo)) {
          _tmpCellNo = null;
        } else {
          _tmpCellNo = _cursor.getString(_cursorIndexOfCellNo);
        }
        final String _tmpCellStyle;
        if (_cursor.isNull(_cursorIndexOfCellStyle)) {
          _tmpCellStyle = null;
        } else {
          _tmpCellStyle = _cursor.getString(_cursorIndexOfCellStyle);
        }
        // _tmpId is text from the title column; the row key is read later into _tmpId1.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId1);
        }
        final String _tmpCellSendId;
        if (_cursor.isNull(_cursorIndexOfCellSendId)) {
          _tmpCellSendId = null;
        } else {
          _tmpCellSendId = _cursor.getString(_cursorIndexOfCellSendId);
        }
        final String _tmpCellRemotePath;
        if (_cursor.isNull(_cursorIndexOfCellRemotePath)) {
          _tmpCellRemotePath = null;
        } else {
          _tmpCellRemotePath = _cursor.getString(_cursorIndexOfCellRemotePath);
        }
        final String _tmpPageId;
        if (_cursor.isNull(_cursorIndexOfPageId)) {
          _tmpPageId = null;
        } else {
          _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        }
        // The length column is read with getInt into a primitive, without a null check.
        final int _tmpPageNo;
        _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        final String _tmpCourseAttrId;
        if (_cursor.isNull(_cursorIndexOfCourseAttrId)) {
          _tmpCourseAttrId = null;
        } else {
          _tmpCourseAttrId = _cursor.getString(_cursorIndexOfCourseAttrId);
        }
        final String _tmpInplace;
        if (_cursor.isNull(_cursorIndexOfInplace)) {
          _tmpInplace = null;
        } else {
          _tmpInplace = _cursor.getString(_cursorIndexOfInplace);
        }
        final String _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        }
        final String _tmpPageSize;
        if (_cursor.isNull(_cursorIndexOfPageSize)) {
          _tmpPageSize = null;
        } else {
          _tmpPageSize = _cursor.getString(_cursorIndexOfPageSize);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpview;
        if (_cursor.isNull(_cursorIndexOfview)) {
          _tmpview = null;
        } else {
          _tmpview = _cursor.getString(_cursorIndexOfview);
        }
        final String _tmpPreload;
        if (_cursor.isNull(_cursorIndexOfPreload)) {
          _tmpPreload = null;
        } else {
          _tmpPreload = _cursor.getString(_cursorIndexOfPreload);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpStyleFlag;
        if (_cursor.isNull(_cursorIndexOfStyleFlag)) {
          _tmpStyleFlag = null;
        } else {
          _tmpStyleFlag = _cursor.getString(_cursorIndexOfStyleFlag);
        }
        final String _tmpStyleId;
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
        }
        // _tmpTimeSign comes from tipsTime through _cursorIndexOfTimeSign1, and _tmpIsNew comes
        // from isNew through _cursorIndexOfTimeSign.
        final String _tmpTimeSign;
        if (_cursor.isNull(_cursorIndexOfTimeSign1)) {
          _tmpTimeSign = null;
        } else {
          _tmpTimeSign = _cursor.getString(_cursorIndexOfTimeSign1);
        }
        final String _tmpIsNew;
        if (_cursor.isNull(_cursorIndexOfTimeSign)) {
          _tmpIsNew = null;
        } else {
          _tmpIsNew = _cursor.getString(_cursorIndexOfTimeSign);
        }
        final String _tmpUpdateFlag;
        if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
          _tmpUpdateFlag = null;
        } else {
          _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
        }
        final String _tmpJyZipUrl;
        if (_cursor.isNull(_cursorIndexOfJyZipUrl)) {
          _tmpJyZipUrl = null;
        } else {
          _tmpJyZipUrl = _cursor.getString(_cursorIndexOfJyZipUrl);
        }
        final String _tmpSdVideoUrl;
        if (_cursor.isNull(_cursorIndexOfSdVideoUrl)) {
          _tmpSdVideoUrl = null;
        } else {
          _tmpSdVideoUrl = _cursor.getString(_cursorIndexOfSdVideoUrl);
        }
        final String _tmpHdVideoUrl;
        if (_cursor.isNull(_cursorIndexOfHdVideoUrl)) {
          _tmpHdVideoUrl = null;
        } else {
          _tmpHdVideoUrl = _cursor.getString(_cursorIndexOfHdVideoUrl);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final VideoDaoentity _item;
        // The thirty-four arguments follow the same column order findVideoByCwId passes, cwID
        // first and fileType last, so the constructor fills the same fields despite the different
        // local names.
        _item = new VideoDaoentity(_tmpCourseId,_tmpPptUrl,_tmpVid,_tmpCellId,_tmpCellName,_tmpCellTime,_tmpCellUrl,_tmpSeekTime,_tmpFinishTime,_tmpTab,_tmpCellNo,_tmpCellStyle,_tmpId,_tmpCellSendId,_tmpCellRemotePath,_tmpPageId,_tmpPageNo,_tmpCourseAttrId,_tmpInplace,_tmpClassId,_tmpPageSize,_tmpProductId,_tmpview,_tmpPreload,_tmpUpdateTime,_tmpStyleFlag,_tmpStyleId,_tmpTimeSign,_tmpIsNew,_tmpUpdateFlag,_tmpJyZipUrl,_tmpSdVideoUrl,_tmpHdVideoUrl,_tmpFileType);
        final long _tmpId1;
        // The key comes from _id, and setId attaches it so updateVideos can locate this row.
        _tmpId1 = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Returns boardid for the course_cware row whose cwID equals cwareId, or null when no row
   * matches or the stored value is NULL. The argument is compared with cwID, not with the cwareId
   * column that findCwareById uses.
   */
  @Override
  public String queryBoardId(final String cwareId) {
    final String _sql = "select boardid from course_cware where cwID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cwareId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwareId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // First row only; with several rows for one cwID, which boardid is returned is up to SQLite.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Returns the single VIDEO_POINT row matching chapter, cware, point and video, or null. If
   * several rows share all four values only the first is returned.
   */
  @Override
  public PointVideo findPointVideo(final String cwId, final String chapterId, final String pointId,
      final String videoId) {
    // Placeholders run chapterid, cwID, pointID, videoID, while the parameters start with cwId;
    // the binds follow the SQL, so chapterId goes first and cwId second.
    final String _sql = "select * from VIDEO_POINT where chapterid = ? and  cwID =? and pointID=? and videoID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (cwId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwId);
    }
    _argIndex = 3;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    _argIndex = 4;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointName");
      final int _cursorIndexOfPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTime");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfInnerCwId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerCwareID");
      final int _cursorIndexOfSmallListId = CursorUtil.getColumnIndexOrThrow(_cursor, "smallListID");
      final int _cursorIndexOfPointTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTimeEnd");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointID");
      final int _cursorIndexOfCwId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfDemoType = CursorUtil.getColumnIndexOrThrow(_cursor, "demoType");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final PointVideo _result;
      if(_cursor.moveToFirst()) {
        // The PointVideo is created only when a row exists, then filled field by field, id first.
        _result = new PointVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPointName;
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _tmpPointName = null;
        } else {
          _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
        }
        _result.setPointName(_tmpPointName);
        final String _tmpPointTime;
        if (_cursor.isNull(_cursorIndexOfPointTime)) {
          _tmpPointTime = null;
        } else {
          _tmpPointTime = _cursor.getString(_cursorIndexOfPointTime);
        }
        _result.setPointTime(_tmpPointTime);
        final String _tmpVideoID;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoID = null;
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.setVideoID(_tmpVideoID);
        final String _tmpInnerCwareID;
        if (_cursor.isNull(_cursorIndexOfInnerCwId)) {
          _tmpInnerCwareID = null;
        } else {
          _tmpInnerCwareID = _cursor.getString(_cursorIndexOfInnerCwId);
        }
        _result.setInnerCwareID(_tmpInnerCwareID);
        final String _tmpSmallListID;
        if (_cursor.isNull(_cursorIndexOfSmallListId)) {
          _tmpSmallListID = null;
        } else {
          _tmpSmallListID = _cursor.getString(_cursorIndexOfSmallListId);
        }
        _result.setSmallListID(_tmpSmallListID);
        final String _tmpPointTimeEnd;
        if (_cursor.isNull(_cursorIndexOfPointTimeEnd)) {
          _tmpPointTimeEnd = null;
        } else {
          _tmpPointTimeEnd = _cursor.getString(_cursorIndexOfPointTimeEnd);
        }
        _result.setPointTimeEnd(_tmpPointTimeEnd);
        final String _tmpPointID;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointID = null;
        } else {
          _tmpPointID = _cursor.getString(_cursorIndexOfPointId);
        }
        _result.setPointID(_tmpPointID);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwId)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwId);
        }
        _result.setCwID(_tmpCwID);
        final String _tmpDemoType;
        if (_cursor.isNull(_cursorIndexOfDemoType)) {
          _tmpDemoType = null;
        } else {
          _tmpDemoType = _cursor.getString(_cursorIndexOfDemoType);
        }
        _result.setDemoType(_tmpDemoType);
        final String _tmpChapterid;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterid = null;
        } else {
          _tmpChapterid = _cursor.getString(_cursorIndexOfChapterId);
        }
        _result.setChapterid(_tmpChapterid);
      } else {
        // Also the result whenever any of the four arguments is null, since = NULL matches no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Updates points by _id in one transaction; an UPDATE OR ABORT failure on any element rolls back
   * all of them, and elements whose id matches no row change nothing.
   */
  @Override
  public void updatePointVideos(final List<PointVideo> pointVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointVideo.handleMultiple(pointVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


    /*
     * Reads the course cware rows of a user and a course and maps them to Cware objects.
     */
    @Override
    public List<Cware> listCwares(final String uid, final String courseId) {
        // The SQL spells courseId while the column is courseid; SQLite compares identifiers
        // without regard to case, so courseId is matched against the column that the mapping below
        // stores through setEdusubjectID.
        final String _sql = "select * from course_cware where uid = ? and courseId= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
            final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
            final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
            final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
            final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
            final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
            final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
            final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
            final int _cursorIndexOfYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYear");
            final int _cursorIndexOfCwareClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareClassID");
            final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
            final int _cursorIndexOfBoardid = CursorUtil.getColumnIndexOrThrow(_cursor, "boardid");
            final int _cursorIndexOfCwareImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareImg");
            final int _cursorIndexOfSiteCourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCourseid");
            final int _cursorIndexOfDownloadopen = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadopen");
            final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSpecialFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "specialflag");
            final int _cursorIndexOfIsMobileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileClass");
            final int _cursorIndexOfClassOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "classOrder");
            final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
            final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
            final int _cursorIndexOfHomeShowYear = CursorUtil.getColumnIndexOrThrow(_cursor, "homeShowYear");
            final int _cursorIndexOfZbFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "zbflag");
            final int _cursorIndexOfLivingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "liveflag");
            final int _cursorIndexOfZbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zbcode");
            final int _cursorIndexOfHighClass = CursorUtil.getColumnIndexOrThrow(_cursor, "highClass");
            final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveUrl");
            final int _cursorIndexOfQueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "queNum");
            final int _cursorIndexOfDatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "datNum");
            final int _cursorIndexOfZbstartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zbstartTime");
            final int _cursorIndexOfCourseOpenExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenExplain");
            final int _cursorIndexOfCourseOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenState");
            final int _cursorIndexOfCwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareType");
            final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
            final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
            final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
            final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
            final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
            // Presized to the row count; an empty cursor gives an empty list.
            final List<Cware> _result = new ArrayList<Cware>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Cware _item;
                // All text columns are read into locals first and the Cware is created only
                // afterwards; the finished object is the same as with the set-as-you-go style of
                // queryCwaresBySpecial.
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpCwarecourseid;
                if (_cursor.isNull(_cursorIndexOfCwarecourseid)) {
                    _tmpCwarecourseid = null;
                } else {
                    _tmpCwarecourseid = _cursor.getString(_cursorIndexOfCwarecourseid);
                }
                final String _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
                }
                final String _tmpVideoType;
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _tmpVideoType = null;
                } else {
                    _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                final String _tmpEdusubjectID;
                if (_cursor.isNull(_cursorIndexOfEdusubjectID)) {
                    _tmpEdusubjectID = null;
                } else {
                    _tmpEdusubjectID = _cursor.getString(_cursorIndexOfEdusubjectID);
                }
                final String _tmpProductID;
                if (_cursor.isNull(_cursorIndexOfProductID)) {
                    _tmpProductID = null;
                } else {
                    _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
                }
                final String _tmpEduSubjectName;
                if (_cursor.isNull(_cursorIndexOfEduSubjectName)) {
                    _tmpEduSubjectName = null;
                } else {
                    _tmpEduSubjectName = _cursor.getString(_cursorIndexOfEduSubjectName);
                }
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpCwareId;
                if (_cursor.isNull(_cursorIndexOfCwareId)) {
                    _tmpCwareId = null;
                } else {
                    _tmpCwareId = _cursor.getString(_cursorIndexOfCwareId);
                }
                final String _tmpCwareName;
                if (_cursor.isNull(_cursorIndexOfCwareName)) {
                    _tmpCwareName = null;
                } else {
                    _tmpCwareName = _cursor.getString(_cursorIndexOfCwareName);
                }
                final String _tmpCwareUrl;
                if (_cursor.isNull(_cursorIndexOfCwareUrl)) {
                    _tmpCwareUrl = null;
                } else {
                    _tmpCwareUrl = _cursor.getString(_cursorIndexOfCwareUrl);
                }
                final String _tmpMobileOpen;
                if (_cursor.isNull(_cursorIndexOfMobileOpen)) {
                    _tmpMobileOpen = null;
                } else {
                    _tmpMobileOpen = _cursor.getString(_cursorIndexOfMobileOpen);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpCwClassName;
                if (_cursor.isNull(_cursorIndexOfCwClassName)) {
                    _tmpCwClassName = null;
                } else {
                    _tmpCwClassName = _cursor.getString(_cursorIndexOfCwClassName);
                }
                final String _tmpCwTitle;
                if (_cursor.isNull(_cursorIndexOfCwTitle)) {
                    _tmpCwTitle = null;
                } else {
                    _tmpCwTitle = _cursor.getString(_cursorIndexOfCwTitle);
                }
                final String _tmpYearName;
                if (_cursor.isNull(_cursorIndexOfYearName)) {
                    _tmpYearName = null;
                } else {
                    _tmpYearName = _cursor.getString(_cursorIndexOfYearName);
                }
                final String _tmpCwareClassID;
                if (_cursor.isNull(_cursorIndexOfCwareClassID)) {
                    _tmpCwareClassID = null;
                } else {
                    _tmpCwareClassID = _cursor.getString(_cursorIndexOfCwareClassID);
                }
                final String _tmpTeacherName;
                if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                    _tmpTeacherName = null;
                } else {
                    _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                }
                final String _tmpBoardid;
                if (_cursor.isNull(_cursorIndexOfBoardid)) {
                    _tmpBoardid = null;
                } else {
                    _tmpBoardid = _cursor.getString(_cursorIndexOfBoardid);
                }
                final String _tmpCwareImg;
                if (_cursor.isNull(_cursorIndexOfCwareImg)) {
                    _tmpCwareImg = null;
                } else {
                    _tmpCwareImg = _cursor.getString(_cursorIndexOfCwareImg);
                }
                final String _tmpSiteCourseid;
                if (_cursor.isNull(_cursorIndexOfSiteCourseid)) {
                    _tmpSiteCourseid = null;
                } else {
                    _tmpSiteCourseid = _cursor.getString(_cursorIndexOfSiteCourseid);
                }
                final String _tmpDownloadopen;
                if (_cursor.isNull(_cursorIndexOfDownloadopen)) {
                    _tmpDownloadopen = null;
                } else {
                    _tmpDownloadopen = _cursor.getString(_cursorIndexOfDownloadopen);
                }
                final String _tmpEnddate;
                if (_cursor.isNull(_cursorIndexOfEnddate)) {
                    _tmpEnddate = null;
                } else {
                    _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
                }
                final String _tmpMobileTitle;
                if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
                    _tmpMobileTitle = null;
                } else {
                    _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
                }
                final String _tmpOpenTime;
                if (_cursor.isNull(_cursorIndexOfOpenTime)) {
                    _tmpOpenTime = null;
                } else {
                    _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
                }
                final String _tmpHomeShowYear;
                if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
                    _tmpHomeShowYear = null;
                } else {
                    _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
                }
                final String _tmpZbFlag;
                if (_cursor.isNull(_cursorIndexOfZbFlag)) {
                    _tmpZbFlag = null;
                } else {
                    _tmpZbFlag = _cursor.getString(_cursorIndexOfZbFlag);
                }
                final String _tmpLivingFlag;
                if (_cursor.isNull(_cursorIndexOfLivingFlag)) {
                    _tmpLivingFlag = null;
                } else {
                    _tmpLivingFlag = _cursor.getString(_cursorIndexOfLivingFlag);
                }
                final String _tmpZbCode;
                if (_cursor.isNull(_cursorIndexOfZbCode)) {
                    _tmpZbCode = null;
                } else {
                    _tmpZbCode = _cursor.getString(_cursorIndexOfZbCode);
                }
                final String _tmpHighClass;
                if (_cursor.isNull(_cursorIndexOfHighClass)) {
                    _tmpHighClass = null;
                } else {
                    _tmpHighClass = _cursor.getString(_cursorIndexOfHighClass);
                }
                final String _tmpLiveUrl;
                if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
                    _tmpLiveUrl = null;
                } else {
                    _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
                }
                final String _tmpQueNum;
                if (_cursor.isNull(_cursorIndexOfQueNum)) {
                    _tmpQueNum = null;
                } else {
                    _tmpQueNum = _cursor.getString(_cursorIndexOfQueNum);
                }
                final String _tmpDatNum;
                if (_cursor.isNull(_cursorIndexOfDatNum)) {
                    _tmpDatNum = null;
                } else {
                    _tmpDatNum = _cursor.getString(_cursorIndexOfDatNum);
                }
                final String _tmpZbstartTime;
                if (_cursor.isNull(_cursorIndexOfZbstartTime)) {
                    _tmpZbstartTime = null;
                } else {
                    _tmpZbstartTime = _cursor.getString(_cursorIndexOfZbstartTime);
                }
                final String _tmpCourseOpenExplain;
                if (_cursor.isNull(_cursorIndexOfCourseOpenExplain)) {
                    _tmpCourseOpenExplain = null;
                } else {
                    _tmpCourseOpenExplain = _cursor.getString(_cursorIndexOfCourseOpenExplain);
                }
                final String _tmpCourseOpenState;
                if (_cursor.isNull(_cursorIndexOfCourseOpenState)) {
                    _tmpCourseOpenState = null;
                } else {
                    _tmpCourseOpenState = _cursor.getString(_cursorIndexOfCourseOpenState);
                }
                final String _tmpMcwareUrl;
                if (_cursor.isNull(_cursorIndexOfMcwareUrl)) {
                    _tmpMcwareUrl = null;
                } else {
                    _tmpMcwareUrl = _cursor.getString(_cursorIndexOfMcwareUrl);
                }
                final String _tmpCwName;
                if (_cursor.isNull(_cursorIndexOfCwName)) {
                    _tmpCwName = null;
                } else {
                    _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
                }
                // The Cware is built here, after the text reads; then its id and the text locals
                // are set, with the numeric columns read inline between them.
                _item = new Cware();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _item.setUid(_tmpUid);
                _item.setCwarecourseid(_tmpCwarecourseid);
                _item.setDeleted(_tmpDeleted);
                _item.setVideoType(_tmpVideoType);
                _item.setEdusubjectID(_tmpEdusubjectID);
                _item.setProductID(_tmpProductID);
                _item.setEduSubjectName(_tmpEduSubjectName);
                _item.setCwID(_tmpCwID);
                _item.setCwareId(_tmpCwareId);
                _item.setCwareName(_tmpCwareName);
                _item.setCwareUrl(_tmpCwareUrl);
                _item.setMobileOpen(_tmpMobileOpen);
                _item.setUpdateTime(_tmpUpdateTime);
                _item.setCwClassName(_tmpCwClassName);
                _item.setCwTitle(_tmpCwTitle);
                _item.setYearName(_tmpYearName);
                _item.setCwareClassID(_tmpCwareClassID);
                _item.setTeacherName(_tmpTeacherName);
                _item.setBoardid(_tmpBoardid);
                _item.setCwareImg(_tmpCwareImg);
                _item.setSiteCourseid(_tmpSiteCourseid);
                _item.setDownloadopen(_tmpDownloadopen);
                _item.setEnddate(_tmpEnddate);
                // progress and the integer columns are read straight into primitives without null
                // checks.
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final int _tmpSpecialFlag;
                _tmpSpecialFlag = _cursor.getInt(_cursorIndexOfSpecialFlag);
                _item.setSpecialFlag(_tmpSpecialFlag);
                final int _tmpIsMobileClass;
                _tmpIsMobileClass = _cursor.getInt(_cursorIndexOfIsMobileClass);
                _item.setIsMobileClass(_tmpIsMobileClass);
                final int _tmpClassOrder;
                _tmpClassOrder = _cursor.getInt(_cursorIndexOfClassOrder);
                _item.setClassOrder(_tmpClassOrder);
                _item.setMobileTitle(_tmpMobileTitle);
                _item.setOpenTime(_tmpOpenTime);
                _item.setHomeShowYear(_tmpHomeShowYear);
                _item.setZbFlag(_tmpZbFlag);
                _item.setLivingFlag(_tmpLivingFlag);
                _item.setZbCode(_tmpZbCode);
                _item.setHighClass(_tmpHighClass);
                _item.setLiveUrl(_tmpLiveUrl);
                _item.setQueNum(_tmpQueNum);
                _item.setDatNum(_tmpDatNum);
                _item.setZbstartTime(_tmpZbstartTime);
                _item.setCourseOpenExplain(_tmpCourseOpenExplain);
                _item.setCourseOpenState(_tmpCourseOpenState);
                final int _tmpCwareType;
                _tmpCwareType = _cursor.getInt(_cursorIndexOfCwareType);
                _item.setCwareType(_tmpCwareType);
                final int _tmpTy;
                _tmpTy = _cursor.getInt(_cursorIndexOfTy);
                _item.setTy(_tmpTy);
                final int _tmpShowProgress;
                _tmpShowProgress = _cursor.getInt(_cursorIndexOfShowProgress);
                _item.setShowProgress(_tmpShowProgress);
                _item.setMcwareUrl(_tmpMcwareUrl);
                final int _tmpIsFree;
                _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                _item.setIsFree(_tmpIsFree);
                _item.setCwName(_tmpCwName);
                final int _tmpUseful;
                _tmpUseful = _cursor.getInt(_cursorIndexOfUseful);
                _item.setUseful(_tmpUseful);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


  /**
   * Returns the video with a given videoID in one cware, or null. When several rows match, only
   * the first is used.
   */
  @Override
  public VideoDaoentity findVideoById(String videoID, String cwID) {
    // videoID is position 1 and cwID position 2, matching the parameter order.
    final String _sql = "select * from video where videoID = ? and  cwID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (videoID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoID);
    }
    _argIndex = 2;
    if (cwID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwID);
    }
    // Must run before the query: it rejects this blocking call while a suspending transaction is
    // in progress on the __db.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoname");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointname");
      final int _cursorIndexOfDemoType = CursorUtil.getColumnIndexOrThrow(_cursor, "demotype");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointid");
      final int _cursorIndexOfVideoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "videoOrder");
      final int _cursorIndexOfVideoZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videozipurl");
      final int _cursorIndexOfVideoHDZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDzipurl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiourl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfModTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAudioZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiozipurl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfVideoHDUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDurl");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videotype");
      final int _cursorIndexOfBackType = CursorUtil.getColumnIndexOrThrow(_cursor, "BackType");
      final int _cursorIndexOfVID = CursorUtil.getColumnIndexOrThrow(_cursor, "vID");
      final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
      final int _cursorIndexOfPlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "platformCode");
      final int _cursorIndexOfLiveDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveDownUrl");
      final int _cursorIndexOfCaptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrl");
      final int _cursorIndexOfCaptionUrlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlStatus");
      final int _cursorIndexOfCaptionUrlTime = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlTime");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfTipsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTime");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
      final int _cursorIndexOfJyZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jyZipUrl");
      final int _cursorIndexOfM3u8SDVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8SDVideoUrl");
      final int _cursorIndexOfM3u8HDVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8HDVideoUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final VideoDaoentity _result;
      // The entity is built only on this branch; with no matching row the column indexes above
      // were resolved but never used.
      if(_cursor.moveToFirst()) {
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        final String _tmpVideoname;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoname = null;
        } else {
          _tmpVideoname = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpPointname;
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _tmpPointname = null;
        } else {
          _tmpPointname = _cursor.getString(_cursorIndexOfPointName);
        }
        final String _tmpDemotype;
        if (_cursor.isNull(_cursorIndexOfDemoType)) {
          _tmpDemotype = null;
        } else {
          _tmpDemotype = _cursor.getString(_cursorIndexOfDemoType);
        }
        final String _tmpPointid;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointid = null;
        } else {
          _tmpPointid = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpVideoOrder;
        if (_cursor.isNull(_cursorIndexOfVideoOrder)) {
          _tmpVideoOrder = null;
        } else {
          _tmpVideoOrder = _cursor.getString(_cursorIndexOfVideoOrder);
        }
        final String _tmpVideozipurl;
        if (_cursor.isNull(_cursorIndexOfVideoZipUrl)) {
          _tmpVideozipurl = null;
        } else {
          _tmpVideozipurl = _cursor.getString(_cursorIndexOfVideoZipUrl);
        }
        final String _tmpVideoHDzipurl;
        if (_cursor.isNull(_cursorIndexOfVideoHDZipUrl)) {
          _tmpVideoHDzipurl = null;
        } else {
          _tmpVideoHDzipurl = _cursor.getString(_cursorIndexOfVideoHDZipUrl);
        }
        final String _tmpChapterid;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterid = null;
        } else {
          _tmpChapterid = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpAudiourl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudiourl = null;
        } else {
          _tmpAudiourl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        final String _tmpVideourl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideourl = null;
        } else {
          _tmpVideourl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final String _tmpModTime;
        if (_cursor.isNull(_cursorIndexOfModTime)) {
          _tmpModTime = null;
        } else {
          _tmpModTime = _cursor.getString(_cursorIndexOfModTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpAudiozipurl;
        if (_cursor.isNull(_cursorIndexOfAudioZipUrl)) {
          _tmpAudiozipurl = null;
        } else {
          _tmpAudiozipurl = _cursor.getString(_cursorIndexOfAudioZipUrl);
        }
        final String _tmpVideoID;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoID = null;
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpVideoHDurl;
        if (_cursor.isNull(_cursorIndexOfVideoHDUrl)) {
          _tmpVideoHDurl = null;
        } else {
          _tmpVideoHDurl = _cursor.getString(_cursorIndexOfVideoHDUrl);
        }
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final String _tmpVideotype;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideotype = null;
        } else {
          _tmpVideotype = _cursor.getString(_cursorIndexOfVideoType);
        }
        final String _tmpBackType;
        if (_cursor.isNull(_cursorIndexOfBackType)) {
          _tmpBackType = null;
        } else {
          _tmpBackType = _cursor.getString(_cursorIndexOfBackType);
        }
        final String _tmpVID;
        if (_cursor.isNull(_cursorIndexOfVID)) {
          _tmpVID = null;
        } else {
          _tmpVID = _cursor.getString(_cursorIndexOfVID);
        }
        final String _tmpRoomNum;
        if (_cursor.isNull(_cursorIndexOfRoomNum)) {
          _tmpRoomNum = null;
        } else {
          _tmpRoomNum = _cursor.getString(_cursorIndexOfRoomNum);
        }
        final String _tmpPlatformCode;
        if (_cursor.isNull(_cursorIndexOfPlatformCode)) {
          _tmpPlatformCode = null;
        } else {
          _tmpPlatformCode = _cursor.getString(_cursorIndexOfPlatformCode);
        }
        final String _tmpLiveDownUrl;
        if (_cursor.isNull(_cursorIndexOfLiveDownUrl)) {
          _tmpLiveDownUrl = null;
        } else {
          _tmpLiveDownUrl = _cursor.getString(_cursorIndexOfLiveDownUrl);
        }
        final String _tmpCaptionUrl;
        if (_cursor.isNull(_cursorIndexOfCaptionUrl)) {
          _tmpCaptionUrl = null;
        } else {
          _tmpCaptionUrl = _cursor.getString(_cursorIndexOfCaptionUrl);
        }
        final String _tmpCaptionUrlStatus;
        if (_cursor.isNull(_cursorIndexOfCaptionUrlStatus)) {
          _tmpCaptionUrlStatus = null;
        } else {
          _tmpCaptionUrlStatus = _cursor.getString(_cursorIndexOfCaptionUrlStatus);
        }
        final String _tmpCaptionUrlTime;
        if (_cursor.isNull(_cursorIndexOfCaptionUrlTime)) {
          _tmpCaptionUrlTime = null;
        } else {
          _tmpCaptionUrlTime = _cursor.getString(_cursorIndexOfCaptionUrlTime);
        }
        final String _tmpNotification;
        if (_cursor.isNull(_cursorIndexOfNotification)) {
          _tmpNotification = null;
        } else {
          _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
        }
        final String _tmpTipsTime;
        if (_cursor.isNull(_cursorIndexOfTipsTime)) {
          _tmpTipsTime = null;
        } else {
          _tmpTipsTime = _cursor.getString(_cursorIndexOfTipsTime);
        }
        final String _tmpIsNew;
        if (_cursor.isNull(_cursorIndexOfIsNew)) {
          _tmpIsNew = null;
        } else {
          _tmpIsNew = _cursor.getString(_cursorIndexOfIsNew);
        }
        final String _tmpUpdateFlag;
        if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
          _tmpUpdateFlag = null;
        } else {
          _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
        }
        final String _tmpJyZipUrl;
        if (_cursor.isNull(_cursorIndexOfJyZipUrl)) {
          _tmpJyZipUrl = null;
        } else {
          _tmpJyZipUrl = _cursor.getString(_cursorIndexOfJyZipUrl);
        }
        final String _tmpM3u8SDVideoUrl;
        if (_cursor.isNull(_cursorIndexOfM3u8SDVideoUrl)) {
          _tmpM3u8SDVideoUrl = null;
        } else {
          _tmpM3u8SDVideoUrl = _cursor.getString(_cursorIndexOfM3u8SDVideoUrl);
        }
        final String _tmpM3u8HDVideoUrl;
        if (_cursor.isNull(_cursorIndexOfM3u8HDVideoUrl)) {
          _tmpM3u8HDVideoUrl = null;
        } else {
          _tmpM3u8HDVideoUrl = _cursor.getString(_cursorIndexOfM3u8HDVideoUrl);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _result = new VideoDaoentity(_tmpCwID,_tmpVideoname,_tmpPointname,_tmpDemotype,_tmpPointid,_tmpVideoOrder,_tmpVideozipurl,_tmpVideoHDzipurl,_tmpChapterid,_tmpAudiourl,_tmpVideourl,_tmpModTime,_tmpTitle,_tmpAudiozipurl,_tmpVideoID,_tmpVideoHDurl,_tmpLength,_tmpVideotype,_tmpBackType,_tmpVID,_tmpRoomNum,_tmpPlatformCode,_tmpLiveDownUrl,_tmpCaptionUrl,_tmpCaptionUrlStatus,_tmpCaptionUrlTime,_tmpNotification,_tmpTipsTime,_tmpIsNew,_tmpUpdateFlag,_tmpJyZipUrl,_tmpM3u8SDVideoUrl,_tmpM3u8HDVideoUrl,_tmpFileType);
        // The key is read and attached in one step so updateVideos can match this row by _id.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Returns a chapter by cwID and chapterid only when its chapterType is 1, otherwise null. The 1
   * is part of the SQL, not an argument, so filtering by any other type goes through
   * listChaptersByType.
   */
  @Override
  public Chapterentity findFreeChapter(String cwID, String chapterid) {
    // chapterType is bound as text by the chapter adapters, while this clause compares it with the
    // number 1; whether a stored "1" matches follows SQLite's comparison rules for the column's
    // declared type.
    final String _sql = "select * from chapter where cwID = ? and chapterid= ? and chapterType= 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cwID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwID);
    }
    _argIndex = 2;
    if (chapterid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfChapterOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterorder");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfChaptertname = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptertname");
      final int _cursorIndexOfOutchapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "outchapterID");
      final int _cursorIndexOfFreeorder = CursorUtil.getColumnIndexOrThrow(_cursor, "freeorder");
      final int _cursorIndexOfChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterType");
      final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
      final Chapterentity _result;
      // First matching row only; the entity is built through the eight-argument constructor and
      // the key attached with setId.
      if(_cursor.moveToFirst()) {
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        final String _tmpChapterOrder;
        if (_cursor.isNull(_cursorIndexOfChapterOrder)) {
          _tmpChapterOrder = null;
        } else {
          _tmpChapterOrder = _cursor.getString(_cursorIndexOfChapterOrder);
        }
        final String _tmpChapterid;
        if (_cursor.isNull(_cursorIndexOfChapterid)) {
          _tmpChapterid = null;
        } else {
          _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
        }
        final String _tmpChaptertname;
        if (_cursor.isNull(_cursorIndexOfChaptertname)) {
          _tmpChaptertname = null;
        } else {
          _tmpChaptertname = _cursor.getString(_cursorIndexOfChaptertname);
        }
        final String _tmpOutchapterID;
        if (_cursor.isNull(_cursorIndexOfOutchapterID)) {
          _tmpOutchapterID = null;
        } else {
          _tmpOutchapterID = _cursor.getString(_cursorIndexOfOutchapterID);
        }
        final String _tmpFreeorder;
        if (_cursor.isNull(_cursorIndexOfFreeorder)) {
          _tmpFreeorder = null;
        } else {
          _tmpFreeorder = _cursor.getString(_cursorIndexOfFreeorder);
        }
        final String _tmpChapterType;
        if (_cursor.isNull(_cursorIndexOfChapterType)) {
          _tmpChapterType = null;
        } else {
          _tmpChapterType = _cursor.getString(_cursorIndexOfChapterType);
        }
        final String _tmpUpdateFlag;
        if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
          _tmpUpdateFlag = null;
        } else {
          _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
        }
        _result = new Chapterentity(_tmpCwID,_tmpChapterOrder,_tmpChapterid,_tmpChaptertname,_tmpOutchapterID,_tmpFreeorder,_tmpChapterType,_tmpUpdateFlag);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  
  /**
   * Returns one Cware for a uid, course, cware and cwarecourseid, or null when nothing matches or
   * any argument is null.
   */
  @Override
  public Cware findCware(String uid, String courseid, String cwareid, String cwarecourseid) {
    // cwareid is compared with the cwID column, not cwareId; courseId in the SQL reaches courseid
    // because SQLite identifiers ignore case. The four placeholders are bound in parameter order.
    final String _sql = "select * from course_cware where uid = ? and courseId= ? and cwID =? and cwarecourseid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (courseid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseid);
    }
    _argIndex = 3;
    if (cwareid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwareid);
    }
    _argIndex = 4;
    if (cwarecourseid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwarecourseid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
      final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
      final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
      final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
      final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
      final int _cursorIndexOfYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYear");
      final int _cursorIndexOfCwareClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareClassID");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfBoardid = CursorUtil.getColumnIndexOrThrow(_cursor, "boardid");
      final int _cursorIndexOfCwareImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareImg");
      final int _cursorIndexOfSiteCourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCourseid");
      final int _cursorIndexOfDownloadopen = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadopen");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfSpecialFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "specialflag");
      final int _cursorIndexOfIsMobileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileClass");
      final int _cursorIndexOfClassOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "classOrder");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
      final int _cursorIndexOfHomeShowYear = CursorUtil.getColumnIndexOrThrow(_cursor, "homeShowYear");
      final int _cursorIndexOfZbFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "zbflag");
      final int _cursorIndexOfLivingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "liveflag");
      final int _cursorIndexOfZbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zbcode");
      final int _cursorIndexOfHighClass = CursorUtil.getColumnIndexOrThrow(_cursor, "highClass");
      final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveUrl");
      final int _cursorIndexOfQueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "queNum");
      final int _cursorIndexOfDatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "datNum");
      final int _cursorIndexOfZbstartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zbstartTime");
      final int _cursorIndexOfCourseOpenExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenExplain");
      final int _cursorIndexOfCourseOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenState");
      final int _cursorIndexOfCwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareType");
      final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
      final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
      final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
      final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
      final Cware _result;
      if(_cursor.moveToFirst()) {
        _result = new Cware();
        // The key is set first, straight from the cursor, without a temporary.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpCwarecourseid;
        if (_cursor.isNull(_cursorIndexOfCwarecourseid)) {
          _tmpCwarecourseid = null;
        } else {
          _tmpCwarecourseid = _cursor.getString(_cursorIndexOfCwarecourseid);
        }
        _result.setCwarecourseid(_tmpCwarecourseid);
        final String _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final String _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
        }
        _result.setVideoType(_tmpVideoType);
        final String _tmpEdusubjectID;
        if (_cursor.isNull(_cursorIndexOfEdusubjectID)) {
          _tmpEdusubjectID = null;
        } else {
          _tmpEdusubjectID = _cursor.getString(_cursorIndexOfEdusubjectID);
        }
        _result.setEdusubjectID(_tmpEdusubjectID);
        final String _tmpProductID;
        if (_cursor.isNull(_cursorIndexOfProductID)) {
          _tmpProductID = null;
        } else {
          _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        }
        _result.setProductID(_tmpProductID);
        final String _tmpEduSubjectName;
        if (_cursor.isNull(_cursorIndexOfEduSubjectName)) {
          _tmpEduSubjectName = null;
        } else {
          _tmpEduSubjectName = _cursor.getString(_cursorIndexOfEduSubjectName);
        }
        _result.setEduSubjectName(_tmpEduSubjectName);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        _result.setCwID(_tmpCwID);
        final String _tmpCwareId;
        if (_cursor.isNull(_cursorIndexOfCwareId)) {
          _tmpCwareId = null;
        } else {
          _tmpCwareId = _cursor.getString(_cursorIndexOfCwareId);
        }
        _result.setCwareId(_tmpCwareId);
        final String _tmpCwareName;
        if (_cursor.isNull(_cursorIndexOfCwareName)) {
          _tmpCwareName = null;
        } else {
          _tmpCwareName = _cursor.getString(_cursorIndexOfCwareName);
        }
        _result.setCwareName(_tmpCwareName);
        final String _tmpCwareUrl;
        if (_cursor.isNull(_cursorIndexOfCwareUrl)) {
          _tmpCwareUrl = null;
        } else {
          _tmpCwareUrl = _cursor.getString(_cursorIndexOfCwareUrl);
        }
        _result.setCwareUrl(_tmpCwareUrl);
        final String _tmpMobileOpen;
        if (_cursor.isNull(_cursorIndexOfMobileOpen)) {
          _tmpMobileOpen = null;
        } else {
          _tmpMobileOpen = _cursor.getString(_cursorIndexOfMobileOpen);
        }
        _result.setMobileOpen(_tmpMobileOpen);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCwClassName;
        if (_cursor.isNull(_cursorIndexOfCwClassName)) {
          _tmpCwClassName = null;
        } else {
          _tmpCwClassName = _cursor.getString(_cursorIndexOfCwClassName);
        }
        _result.setCwClassName(_tmpCwClassName);
        final String _tmpCwTitle;
        if (_cursor.isNull(_cursorIndexOfCwTitle)) {
          _tmpCwTitle = null;
        } else {
          _tmpCwTitle = _cursor.getString(_cursorIndexOfCwTitle);
        }
        _result.setCwTitle(_tmpCwTitle);
        final String _tmpYearName;
        if (_cursor.isNull(_cursorIndexOfYearName)) {
          _tmpYearName = null;
        } else {
          _tmpYearName = _cursor.getString(_cursorIndexOfYearName);
        }
        _result.setYearName(_tmpYearName);
        final String _tmpCwareClassID;
        if (_cursor.isNull(_cursorIndexOfCwareClassID)) {
          _tmpCwareClassID = null;
        } else {
          _tmpCwareClassID = _cursor.getString(_cursorIndexOfCwareClassID);
        }
        _result.setCwareClassID(_tmpCwareClassID);
        final String _tmpTeacherName;
        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
          _tmpTeacherName = null;
        } else {
          _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        }
        _result.setTeacherName(_tmpTeacherName);
        final String _tmpBoardid;
        if (_cursor.isNull(_cursorIndexOfBoardid)) {
          _tmpBoardid = null;
        } else {
          _tmpBoardid = _cursor.getString(_cursorIndexOfBoardid);
        }
        _result.setBoardid(_tmpBoardid);
        final String _tmpCwareImg;
        if (_cursor.isNull(_cursorIndexOfCwareImg)) {
          _tmpCwareImg = null;
        } else {
          _tmpCwareImg = _cursor.getString(_cursorIndexOfCwareImg);
        }
        _result.setCwareImg(_tmpCwareImg);
        final String _tmpSiteCourseid;
        if (_cursor.isNull(_cursorIndexOfSiteCourseid)) {
          _tmpSiteCourseid = null;
        } else {
          _tmpSiteCourseid = _cursor.getString(_cursorIndexOfSiteCourseid);
        }
        _result.setSiteCourseid(_tmpSiteCourseid);
        final String _tmpDownloadopen;
        if (_cursor.isNull(_cursorIndexOfDownloadopen)) {
          _tmpDownloadopen = null;
        } else {
          _tmpDownloadopen = _cursor.getString(_cursorIndexOfDownloadopen);
        }
        _result.setDownloadopen(_tmpDownloadopen);
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        _result.setEnddate(_tmpEnddate);
        // The numeric columns go straight from the cursor into setters, without temporaries or
        // null checks.
        _result.setProgress(_cursor.getDouble(_cursorIndexOfProgress));
        _result.setSpecialFlag(_cursor.getInt(_cursorIndexOfSpecialFlag));
        _result.setIsMobileClass(_cursor.getInt(_cursorIndexOfIsMobileClass));
        _result.setClassOrder(_cursor.getInt(_cursorIndexOfClassOrder));
        final String _tmpMobileTitle;
        if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
          _tmpMobileTitle = null;
        } else {
          _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        }
        _result.setMobileTitle(_tmpMobileTitle);
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        _result.setOpenTime(_tmpOpenTime);
        final String _tmpHomeShowYear;
        if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
          _tmpHomeShowYear = null;
        } else {
          _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
        }
        _result.setHomeShowYear(_tmpHomeShowYear);
        final String _tmpZbFlag;
        if (_cursor.isNull(_cursorIndexOfZbFlag)) {
          _tmpZbFlag = null;
        } else {
          _tmpZbFlag = _cursor.getString(_cursorIndexOfZbFlag);
        }
        _result.setZbFlag(_tmpZbFlag);
        final String _tmpLivingFlag;
        if (_cursor.isNull(_cursorIndexOfLivingFlag)) {
          _tmpLivingFlag = null;
        } else {
          _tmpLivingFlag = _cursor.getString(_cursorIndexOfLivingFlag);
        }
        _result.setLivingFlag(_tmpLivingFlag);
        final String _tmpZbCode;
        if (_cursor.isNull(_cursorIndexOfZbCode)) {
          _tmpZbCode = null;
        } else {
          _tmpZbCode = _cursor.getString(_cursorIndexOfZbCode);
        }
        _result.setZbCode(_tmpZbCode);
        final String _tmpHighClass;
        if (_cursor.isNull(_cursorIndexOfHighClass)) {
          _tmpHighClass = null;
        } else {
          _tmpHighClass = _cursor.getString(_cursorIndexOfHighClass);
        }
        _result.setHighClass(_tmpHighClass);
        final String _tmpLiveUrl;
        if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
          _tmpLiveUrl = null;
        } else {
          _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
        }
        _result.setLiveUrl(_tmpLiveUrl);
        final String _tmpQueNum;
        if (_cursor.isNull(_cursorIndexOfQueNum)) {
          _tmpQueNum = null;
        } else {
          _tmpQueNum = _cursor.getString(_cursorIndexOfQueNum);
        }
        _result.setQueNum(_tmpQueNum);
        final String _tmpDatNum;
        if (_cursor.isNull(_cursorIndexOfDatNum)) {
          _tmpDatNum = null;
        } else {
          _tmpDatNum = _cursor.getString(_cursorIndexOfDatNum);
        }
        _result.setDatNum(_tmpDatNum);
        final String _tmpZbstartTime;
        if (_cursor.isNull(_cursorIndexOfZbstartTime)) {
          _tmpZbstartTime = null;
        } else {
          _tmpZbstartTime = _cursor.getString(_cursorIndexOfZbstartTime);
        }
        _result.setZbstartTime(_tmpZbstartTime);
        final String _tmpCourseOpenExplain;
        if (_cursor.isNull(_cursorIndexOfCourseOpenExplain)) {
          _tmpCourseOpenExplain = null;
        } else {
          _tmpCourseOpenExplain = _cursor.getString(_cursorIndexOfCourseOpenExplain);
        }
        _result.setCourseOpenExplain(_tmpCourseOpenExplain);
        final String _tmpCourseOpenState;
        if (_cursor.isNull(_cursorIndexOfCourseOpenState)) {
          _tmpCourseOpenState = null;
        } else {
          _tmpCourseOpenState = _cursor.getString(_cursorIndexOfCourseOpenState);
        }
        _result.setCourseOpenState(_tmpCourseOpenState);
        _result.setCwareType(_cursor.getInt(_cursorIndexOfCwareType));
        _result.setTy(_cursor.getInt(_cursorIndexOfTy));
        _result.setShowProgress(_cursor.getInt(_cursorIndexOfShowProgress));
        final String _tmpMcwareUrl;
        if (_cursor.isNull(_cursorIndexOfMcwareUrl)) {
          _tmpMcwareUrl = null;
        } else {
          _tmpMcwareUrl = _cursor.getString(_cursorIndexOfMcwareUrl);
        }
        _result.setMcwareUrl(_tmpMcwareUrl);
        _result.setIsFree(_cursor.getInt(_cursorIndexOfIsFree));
        final String _tmpCwName;
        if (_cursor.isNull(_cursorIndexOfCwName)) {
          _tmpCwName = null;
        } else {
          _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
        }
        _result.setCwName(_tmpCwName);
        _result.setUseful(_cursor.getInt(_cursorIndexOfUseful));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Returns one Cware by uid, course and the cwareId column, or null. This differs from findCware,
   * which matches its cware argument against cwID; the two are separate columns in course_cware.
   */
  @Override
  public Cware findCwareById(String uid, String courseId, String cwareId) {
    // Three placeholders, bound in parameter order: uid, courseid, cwareId.
    final String _sql = "select * from course_cware where uid= ? and courseid= ? and cwareId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    _argIndex = 3;
    if (cwareId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwareId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
      final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
      final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
      final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
      final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
      final int _cursorIndexOfYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYear");
      final int _cursorIndexOfCwareClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareClassID");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfBoardid = CursorUtil.getColumnIndexOrThrow(_cursor, "boardid");
      final int _cursorIndexOfCwareImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareImg");
      final int _cursorIndexOfSiteCourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCourseid");
      final int _cursorIndexOfDownloadOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadopen");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfSpecialFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "specialflag");
      final int _cursorIndexOfIsMobileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileClass");
      final int _cursorIndexOfClassOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "classOrder");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
      final int _cursorIndexOfHomeShowYear = CursorUtil.getColumnIndexOrThrow(_cursor, "homeShowYear");
      final int _cursorIndexOfZbFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "zbflag");
      final int _cursorIndexOfLivingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "liveflag");
      final int _cursorIndexOfZbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zbcode");
      final int _cursorIndexOfHighClass = CursorUtil.getColumnIndexOrThrow(_cursor, "highClass");
      final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveUrl");
      final int _cursorIndexOfQueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "queNum");
      final int _cursorIndexOfDatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "datNum");
      final int _cursorIndexOfZbstartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zbstartTime");
      final int _cursorIndexOfCourseOpenExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenExplain");
      final int _cursorIndexOfCourseOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenState");
      final int _cursorIndexOfCwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareType");
      final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
      final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
      final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
      final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
      final Cware _result;
      if(_cursor.moveToFirst()) {
        _result = new Cware();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        // Each text setter uses an inline isNull test, equivalent to the temporary-and-if form in
        // the other readers: a NULL column becomes null, anything else goes through getString.
        _result.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
        _result.setCwarecourseid(_cursor.isNull(_cursorIndexOfCwarecourseid) ? null : _cursor.getString(_cursorIndexOfCwarecourseid));
        _result.setDeleted(_cursor.isNull(_cursorIndexOfDeleted) ? null : _cursor.getString(_cursorIndexOfDeleted));
        _result.setVideoType(_cursor.isNull(_cursorIndexOfVideoType) ? null : _cursor.getString(_cursorIndexOfVideoType));
        _result.setEdusubjectID(_cursor.isNull(_cursorIndexOfEdusubjectID) ? null : _cursor.getString(_cursorIndexOfEdusubjectID));
        _result.setProductID(_cursor.isNull(_cursorIndexOfProductID) ? null : _cursor.getString(_cursorIndexOfProductID));
        _result.setEduSubjectName(_cursor.isNull(_cursorIndexOfEduSubjectName) ? null : _cursor.getString(_cursorIndexOfEduSubjectName));
        _result.setCwID(_cursor.isNull(_cursorIndexOfCwID) ? null : _cursor.getString(_cursorIndexOfCwID));
        _result.setCwareId(_cursor.isNull(_cursorIndexOfCwareId) ? null : _cursor.getString(_cursorIndexOfCwareId));
        _result.setCwareName(_cursor.isNull(_cursorIndexOfCwareName) ? null : _cursor.getString(_cursorIndexOfCwareName));
        _result.setCwareUrl(_cursor.isNull(_cursorIndexOfCwareUrl) ? null : _cursor.getString(_cursorIndexOfCwareUrl));
        _result.setMobileOpen(_cursor.isNull(_cursorIndexOfMobileOpen) ? null : _cursor.getString(_cursorIndexOfMobileOpen));
        _result.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _result.setCwClassName(_cursor.isNull(_cursorIndexOfCwClassName) ? null : _cursor.getString(_cursorIndexOfCwClassName));
        _result.setCwTitle(_cursor.isNull(_cursorIndexOfCwTitle) ? null : _cursor.getString(_cursorIndexOfCwTitle));
        _result.setYearName(_cursor.isNull(_cursorIndexOfYearName) ? null : _cursor.getString(_cursorIndexOfYearName));
        _result.setCwareClassID(_cursor.isNull(_cursorIndexOfCwareClassID) ? null : _cursor.getString(_cursorIndexOfCwareClassID));
        _result.setTeacherName(_cursor.isNull(_cursorIndexOfTeacherName) ? null : _cursor.getString(_cursorIndexOfTeacherName));
        _result.setBoardid(_cursor.isNull(_cursorIndexOfBoardid) ? null : _cursor.getString(_cursorIndexOfBoardid));
        _result.setCwareImg(_cursor.isNull(_cursorIndexOfCwareImg) ? null : _cursor.getString(_cursorIndexOfCwareImg));
        _result.setSiteCourseid(_cursor.isNull(_cursorIndexOfSiteCourseid) ? null : _cursor.getString(_cursorIndexOfSiteCourseid));
        _result.setDownloadopen(_cursor.isNull(_cursorIndexOfDownloadOpen) ? null : _cursor.getString(_cursorIndexOfDownloadOpen));
        _result.setEnddate(_cursor.isNull(_cursorIndexOfEnddate) ? null : _cursor.getString(_cursorIndexOfEnddate));
        // Numeric columns use getDouble or getInt directly, without null checks.
        _result.setProgress(_cursor.getDouble(_cursorIndexOfProgress));
        _result.setSpecialFlag(_cursor.getInt(_cursorIndexOfSpecialFlag));
        _result.setIsMobileClass(_cursor.getInt(_cursorIndexOfIsMobileClass));
        _result.setClassOrder(_cursor.getInt(_cursorIndexOfClassOrder));
        _result.setMobileTitle(_cursor.isNull(_cursorIndexOfMobileTitle) ? null : _cursor.getString(_cursorIndexOfMobileTitle));
        _result.setOpenTime(_cursor.isNull(_cursorIndexOfOpenTime) ? null : _cursor.getString(_cursorIndexOfOpenTime));
        _result.setHomeShowYear(_cursor.isNull(_cursorIndexOfHomeShowYear) ? null : _cursor.getString(_cursorIndexOfHomeShowYear));
        _result.setZbFlag(_cursor.isNull(_cursorIndexOfZbFlag) ? null : _cursor.getString(_cursorIndexOfZbFlag));
        _result.setLivingFlag(_cursor.isNull(_cursorIndexOfLivingFlag) ? null : _cursor.getString(_cursorIndexOfLivingFlag));
        _result.setZbCode(_cursor.isNull(_cursorIndexOfZbCode) ? null : _cursor.getString(_cursorIndexOfZbCode));
        _result.setHighClass(_cursor.isNull(_cursorIndexOfHighClass) ? null : _cursor.getString(_cursorIndexOfHighClass));
        _result.setLiveUrl(_cursor.isNull(_cursorIndexOfLiveUrl) ? null : _cursor.getString(_cursorIndexOfLiveUrl));
        _result.setQueNum(_cursor.isNull(_cursorIndexOfQueNum) ? null : _cursor.getString(_cursorIndexOfQueNum));
        _result.setDatNum(_cursor.isNull(_cursorIndexOfDatNum) ? null : _cursor.getString(_cursorIndexOfDatNum));
        _result.setZbstartTime(_cursor.isNull(_cursorIndexOfZbstartTime) ? null : _cursor.getString(_cursorIndexOfZbstartTime));
        _result.setCourseOpenExplain(_cursor.isNull(_cursorIndexOfCourseOpenExplain) ? null : _cursor.getString(_cursorIndexOfCourseOpenExplain));
        _result.setCourseOpenState(_cursor.isNull(_cursorIndexOfCourseOpenState) ? null : _cursor.getString(_cursorIndexOfCourseOpenState));
        _result.setCwareType(_cursor.getInt(_cursorIndexOfCwareType));
        _result.setTy(_cursor.getInt(_cursorIndexOfTy));
        _result.setShowProgress(_cursor.getInt(_cursorIndexOfShowProgress));
        _result.setMcwareUrl(_cursor.isNull(_cursorIndexOfMcwareUrl) ? null : _cursor.getString(_cursorIndexOfMcwareUrl));
        _result.setIsFree(_cursor.getInt(_cursorIndexOfIsFree));
        _result.setCwName(_cursor.isNull(_cursorIndexOfCwName) ? null : _cursor.getString(_cursorIndexOfCwName));
        _result.setUseful(_cursor.getInt(_cursorIndexOfUseful));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Inserts points in one transaction through the INSERT OR REPLACE adapter; a failing element
   * rolls back the batch. Elements with id 0 get a key from SQLite when _id is the integer primary
   * key, others replace the row with that id.
   */
  @Override
  public void insertPointVideos(List<PointVideo> videos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointVideo.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
