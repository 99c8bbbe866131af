package app.course.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdera.accmobile.pad.component.dao.entity.Chapterentity;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.component.entity.PointVideo;

/**
 * Room DAO implementation that writes to four tables (chapter, video, course_cware, VIDEO_POINT).
 * Each table has one insert adapter and one update adapter, and there are three shared statements.
 * Every adapter is built on the single database passed to the constructor.
 */
public final class CwareDaoImpl implements VideoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Chapterentity> __insertionAdapterOfChapterentity;

  public final EntityInsertionAdapter<VideoDaoentity> __insertionAdapterOfVideoDaoentity;

  public final EntityInsertionAdapter<Cware> __insertionAdapterOfCware;

  public final EntityInsertionAdapter<PointVideo> __insertionAdapterOfPointVideo;

  public final EntityDeletionOrUpdateAdapter<Chapterentity> __updateAdapterOfChapterentity;

  public final EntityDeletionOrUpdateAdapter<VideoDaoentity> __updateAdapterOfVideoDaoentity;

  public final EntityDeletionOrUpdateAdapter<Cware> __updateAdapterOfCware;

  public final EntityDeletionOrUpdateAdapter<PointVideo> __updateAdapterOfPointVideo;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All adapters and statements are created here once. Each one compiles its SQL lazily and reuses
   * it, so the column lists below must stay in step with the bind indices in the matching bind
   * method.
   */
  public CwareDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter for the chapter table. One instance serves every chapter insert on this
    // database.
    this.__insertionAdapterOfChapterentity = new EntityInsertionAdapter<Chapterentity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so a new Chapterentity whose id is still 0
        // gets a row id from SQLite when `_id` is the table's INTEGER PRIMARY KEY. For example, id
        // 0 is inserted as NULL and gets a fresh id, while id 5 is written as 5. INSERT OR REPLACE
        // then deletes any existing row that conflicts on a key and writes this one in its place,
        // so re-inserting a known id overwrites the whole row instead of failing.
        return "INSERT OR REPLACE INTO `chapter` (`_id`,`cwID`,`chapterorder`,`chapterid`,`chaptertname`,`outchapterID`,`freeorder`,`chapterType`,`updateFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapterentity value) {
        // Bind indices are 1-based and follow the column order in createQuery. Position 1 is
        // always the id, which feeds the `nullif` above.
        stmt.bindLong(1, value.getId());
        // bindString does not accept a null value, so every nullable text field is checked and
        // bound with bindNull instead. This applies to every text column in the adapters below.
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
      }
    };
    // The insert adapter for the video table. It has the same conflict rule as the chapter insert:
    // an existing id is replaced, and 0 gets a new id.
    this.__insertionAdapterOfVideoDaoentity = new EntityInsertionAdapter<VideoDaoentity>(__db) {
      @Override
      public String createQuery() {
        // There are 35 columns and 35 placeholders, and the first `_id` goes through `nullif`
        // exactly as in the chapter insert. Adding or moving a column means renumbering every
        // later bind index in both this adapter and the video update adapter.
        return "INSERT OR REPLACE INTO `video` (`_id`,`cwID`,`videoname`,`pointname`,`demotype`,`pointid`,`videoOrder`,`videozipurl`,`videoHDzipurl`,`chapterid`,`audiourl`,`videourl`,`modTime`,`title`,`audiozipurl`,`videoID`,`videoHDurl`,`length`,`videotype`,`BackType`,`vID`,`roomNum`,`platformCode`,`liveDownUrl`,`captionUrl`,`captionUrlStatus`,`captionUrlTime`,`notification`,`tipsTime`,`isNew`,`updateFlag`,`jyZipUrl`,`m3u8SDVideoUrl`,`m3u8HDVideoUrl`,`fileType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDaoentity value) {
        // Index 1 holds the id. An id of 0 becomes NULL through `nullif` and gets a new row id.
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
        // Length is bound with bindLong and no null check, so the `length` column never receives
        // NULL from this adapter.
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
        // isNew() returns text here, and that text is stored in the `isNew` column as a string,
        // not a number.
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
        // fileType is the last column, index 35. Like length, it is bound without a null check.
        stmt.bindLong(35, value.getFileType());
      }
    };
    // The insert adapter for course_cware. It has the same conflict and id rules as the other
    // inserts.
    this.__insertionAdapterOfCware = new EntityInsertionAdapter<Cware>(__db) {
      @Override
      public String createQuery() {
        // There are 48 columns in course_cware. Several column names differ from their getters,
        // such as `courseid`, `studyTime`, `cwaretitle`, `cwYear` and `liveflag`, so match by
        // position and not by name when editing.
        return "INSERT OR REPLACE INTO `course_cware` (`_id`,`uid`,`cwarecourseid`,`deleted`,`videoType`,`courseid`,`productID`,`eduSubjectName`,`cwID`,`cwareId`,`cwareName`,`cwareUrl`,`mobileopen`,`studyTime`,`cwClassName`,`cwaretitle`,`cwYear`,`cwareClassID`,`teacherName`,`boardid`,`cwareImg`,`siteCourseid`,`downloadopen`,`enddate`,`progress`,`specialflag`,`isMobileClass`,`classOrder`,`mobileTitle`,`openTime`,`homeShowYear`,`zbflag`,`liveflag`,`zbcode`,`highClass`,`liveUrl`,`queNum`,`datNum`,`zbstartTime`,`courseOpenExplain`,`courseOpenState`,`cwareType`,`isExpr`,`showProgress`,`mcwareUrl`,`isFree`,`cwName`,`useful`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cware value) {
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
        // Index 6 is the `courseid` column, filled from getEdusubjectID.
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
        // Index 14 is the `studyTime` column, filled from getUpdateTime. Index 16 (`cwaretitle`)
        // comes from getCwTitle, and index 17 (`cwYear`) comes from getYearName.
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
        // Indices 25 to 28 are numeric and bound without null checks. Progress goes through
        // bindDouble, and the rest go through bindLong.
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
        // Index 33 is the `liveflag` column, filled from getLivingFlag.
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
        // Indices 42 to 44, 46 and 48 are numeric and are always bound as values, never as NULL.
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
      }
    };
    // The insert adapter for VIDEO_POINT, keyed by `_id` with INSERT OR REPLACE.
    this.__insertionAdapterOfPointVideo = new EntityInsertionAdapter<PointVideo>(__db) {
      @Override
      public String createQuery() {
        // The 11 columns of VIDEO_POINT. `_id` again uses `nullif`, so a PointVideo whose id is 0
        // is inserted as a new row.
        return "INSERT OR REPLACE INTO `VIDEO_POINT` (`_id`,`pointName`,`pointTime`,`videoID`,`innerCwareID`,`smallListID`,`pointTimeEnd`,`pointID`,`cwID`,`demoType`,`chapterid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointVideo value) {
        // The id goes to index 1, and the ten text fields follow in the same order as the column
        // list.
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
      }
    };
    // The update adapter for chapter rows is matched by `_id`. The entity's id must already belong
    // to an existing row, or nothing is updated.
    this.__updateAdapterOfChapterentity = new EntityDeletionOrUpdateAdapter<Chapterentity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint violation and rolls back its own
        // changes, and the caller sees an exception. If the id matches no row, nothing changes and
        // no error is raised.
        return "UPDATE OR ABORT `chapter` SET `_id` = ?,`cwID` = ?,`chapterorder` = ?,`chapterid` = ?,`chaptertname` = ?,`outchapterID` = ?,`freeorder` = ?,`chapterType` = ?,`updateFlag` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapterentity value) {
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
        // Parameter 10 repeats the id for the WHERE clause. Parameter 1 writes the same id back
        // into `_id`, so the key itself never changes through this adapter.
        stmt.bindLong(10, value.getId());
      }
    };
    // The update adapter for video rows is matched by `_id`. The bind layout is identical to the
    // video insert plus one trailing id.
    this.__updateAdapterOfVideoDaoentity = new EntityDeletionOrUpdateAdapter<VideoDaoentity>(__db) {
      @Override
      public String createQuery() {
        // The 35 SET columns match the insert list one to one. Index 36 is the WHERE id.
        return "UPDATE OR ABORT `video` SET `_id` = ?,`cwID` = ?,`videoname` = ?,`pointname` = ?,`demotype` = ?,`pointid` = ?,`videoOrder` = ?,`videozipurl` = ?,`videoHDzipurl` = ?,`chapterid` = ?,`audiourl` = ?,`videourl` = ?,`modTime` = ?,`title` = ?,`audiozipurl` = ?,`videoID` = ?,`videoHDurl` = ?,`length` = ?,`videotype` = ?,`BackType` = ?,`vID` = ?,`roomNum` = ?,`platformCode` = ?,`liveDownUrl` = ?,`captionUrl` = ?,`captionUrlStatus` = ?,`captionUrlTime` = ?,`notification` = ?,`tipsTime` = ?,`isNew` = ?,`updateFlag` = ?,`jyZipUrl` = ?,`m3u8SDVideoUrl` = ?,`m3u8HDVideoUrl` = ?,`fileType` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDaoentity value) {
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
        // This repeats the id for `WHERE _id = ?`. It must stay the last index because it follows
        // all 35 SET placeholders.
        stmt.bindLong(36, value.getId());
      }
    };
    // The update adapter for course_cware rows is matched by `_id`. The bind layout is identical
    // to the Cware insert plus one trailing id.
    this.__updateAdapterOfCware = new EntityDeletionOrUpdateAdapter<Cware>(__db) {
      @Override
      public String createQuery() {
        // The 48 SET columns have the same order and column-to-getter mapping as the course_cware
        // insert. The WHERE id is index 49.
        return "UPDATE OR ABORT `course_cware` SET `_id` = ?,`uid` = ?,`cwarecourseid` = ?,`deleted` = ?,`videoType` = ?,`courseid` = ?,`productID` = ?,`eduSubjectName` = ?,`cwID` = ?,`cwareId` = ?,`cwareName` = ?,`cwareUrl` = ?,`mobileopen` = ?,`studyTime` = ?,`cwClassName` = ?,`cwaretitle` = ?,`cwYear` = ?,`cwareClassID` = ?,`teacherName` = ?,`boardid` = ?,`cwareImg` = ?,`siteCourseid` = ?,`downloadopen` = ?,`enddate` = ?,`progress` = ?,`specialflag` = ?,`isMobileClass` = ?,`classOrder` = ?,`mobileTitle` = ?,`openTime` = ?,`homeShowYear` = ?,`zbflag` = ?,`liveflag` = ?,`zbcode` = ?,`highClass` = ?,`liveUrl` = ?,`queNum` = ?,`datNum` = ?,`zbstartTime` = ?,`courseOpenExplain` = ?,`courseOpenState` = ?,`cwareType` = ?,`isExpr` = ?,`showProgress` = ?,`mcwareUrl` = ?,`isFree` = ?,`cwName` = ?,`useful` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cware value) {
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
        // As in the insert, index 6 (`courseid`) is filled from getEdusubjectID.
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
        // Index 49 is the WHERE id. The 48 values before it are the SET columns.
        stmt.bindLong(49, value.getId());
      }
    };
    // The update adapter for VIDEO_POINT rows is matched by `_id`. This is separate from the
    // key-based shared update below, which matches on cwID, chapterid, pointID and videoID.
    this.__updateAdapterOfPointVideo = new EntityDeletionOrUpdateAdapter<PointVideo>(__db) {
      @Override
      public String createQuery() {
        // The 11 SET columns match the VIDEO_POINT insert, and the WHERE id is index 12.
        return "UPDATE OR ABORT `VIDEO_POINT` SET `_id` = ?,`pointName` = ?,`pointTime` = ?,`videoID` = ?,`innerCwareID` = ?,`smallListID` = ?,`pointTimeEnd` = ?,`pointID` = ?,`cwID` = ?,`demoType` = ?,`chapterid` = ? WHERE `_id` = ?";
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
        // This repeats the id as the WHERE key. Writing the same value into `_id` leaves the key
        // unchanged.
        stmt.bindLong(12, value.getId());
      }
    };
    // A shared statement is compiled once and reused across calls. Callers bind index 1 to the
    // cwID before running it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This keeps every chapter row. It only sets updateFlag to 0 on all chapters of the cwID
        // bound at index 1. The insert and update adapters store updateFlag with bindString, while
        // this stores the integer 0.
        final String _query = "UPDATE chapter SET updateFlag = 0  WHERE cwID = ?";
        return _query;
      }
    };
    // A shared statement that rewrites point rows found by their content keys instead of by `_id`.
    // Callers must bind all twelve indices.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The twelve parameters come in two blocks. Indices 1 to 8 are new values in the SET order
        // (cwID, pointName, pointTime, videoID, pointTimeEnd, pointID, chapterid, demoType).
        // Indices 9 to 12 are the match keys, in a different order (cwID, chapterid, pointID,
        // videoID). Because the WHERE uses `=`, a row with NULL in any of those four key columns
        // is never matched. innerCwareID and smallListID are left as they are.
        final String _query = "update VIDEO_POINT set cwID=?, pointName=?, pointTime=?, videoID=?, pointTimeEnd =?, pointID=?, chapterid=?, demoType=? where cwID=? AND chapterid=? AND pointID=? AND videoID=?";
        return _query;
      }
    };
    // A shared statement with no parameters that empties the point table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of VIDEO_POINT is removed, whatever its cwID or
        // chapter.
        final String _query = "delete from VIDEO_POINT";
        return _query;
      }
    };
  }

}
