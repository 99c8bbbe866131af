/*
 * Reads and writes per-user offline-download records for courses, chapters and videos in the
 * download_cware, download_chapter and download_video tables, and consults course_cware for end
 * dates and URLs. The save methods upsert: each first runs an update keyed on the row's
 * identifying columns and inserts only when nothing changed, and saveDownloadRecord chains the
 * course, chapter and video saves in that order. Reads build Cware, VideoPart and Video objects,
 * with video rows decoded by cursorToVideo, which skips absent columns and fills defaults from
 * DownloadConfig. The listing methods walk course to chapter to video, drop expired courses and
 * empty chapters, and swallow query errors, returning whatever was collected, an empty list at
 * worst. Every method is static and gets its database from CourseCacheDatabase2.getInstance().
 */
package app.course.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import app.core.db.CursorUtils;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.course.cware.db.CourseCwareDao;
import app.course.cware.db.VideoDao;
import app.download.data.DownloadConfig;
import app.download.model.DownloadFile;
import app.download.model.DownloadIndex;
import h.f.b0.f.log.Logger;
import app.user.UserSession;
import app.core.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 下载的操作
 */
public class DownloadDao {

	/**
	 * Log tag passed to Logger by fillVideoDownloadState, setDownloadProxy, updateDownloadSize and
	 * saveVideo.
	 */
	public static String TAG = "g";

	/**
	 * 删除视频数据
	 * @param cwId
	 * @param videoId
	 * @param type
     */
	public static void deleteVideos(String cwId, String videoId, String type) {
		// The filter has no uid, so rows for every user that match the course, video and type are
		// removed; SQL failures are printed and swallowed, so the caller never sees an error.
		try {
			String[] args = {cwId, videoId, type};
			CourseCacheDatabase2
					.getInstance()
					.execSQL("delete from download_video where cwID =? and videoID = ? and type = ?",
							args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
     * 从Cursor中取值，生成Cware
     */
    public static Cware cursorToCware(String uid,Cursor cursor) {
        // Returns null for an empty uid or a null cursor; uid is otherwise unused. Each column is
        // looked up by name and set only when present, so the same mapper serves different
        // projections, such as the nine-column select in queryCwaresBySubject. The caller must
        // have moved the cursor onto a row, and it keeps ownership of the cursor.
        if (TextUtils.isEmpty(uid) || cursor == null){
            return null;
        }
        Cware cware = new Cware();
        int colCwID = cursor.getColumnIndex("cwID");
        if (colCwID >= 0) {
            cware.setCwID(cursor.getString(colCwID));
        }
        int colCwareID = cursor.getColumnIndex("cwareID");
        if (colCwareID >= 0) {
            cware.setCwareID(cursor.getString(colCwareID));
        }
        int colTittle = cursor.getColumnIndex("cwareTittle");
        if (colTittle >= 0) {
            cware.setCwTitle(cursor.getString(colTittle));
        }
        int colSubjectID = cursor.getColumnIndex("subjectID");
        if (colSubjectID >= 0) {
            cware.setEduSubjectID(cursor.getString(colSubjectID));
        }
        int colSubjectName = cursor.getColumnIndex("subjectName");
        if (colSubjectName >= 0) {
            cware.setEduSubjectName(cursor.getString(colSubjectName));
        }
        int colImgUrl = cursor.getColumnIndex("imgUrl");
        if (colImgUrl >= 0) {
            cware.setCwareImg(cursor.getString(colImgUrl));
        }

        int colCwareUrl = cursor.getColumnIndex("cwareUrl");
        if (colCwareUrl >= 0) {
            cware.setCwareUrl(cursor.getString(colCwareUrl));
        }
        int colUpdateTime = cursor.getColumnIndex("updateTime");
        if (colUpdateTime >= 0) {
            cware.setUpdateTime(cursor.getString(colUpdateTime));
        }

        int colEndDate = cursor.getColumnIndex("endDate");
        if (colEndDate >= 0) {
            cware.setEnddate(cursor.getString(colEndDate));
        }

        return cware;
    }

    /**
     * 根据用户名加载课程列表
     */
    public static ArrayList<Cware> queryCwares(String uid) {
		// Rows come oldest first by updatetime. Only eight columns are selected and the reads
		// below go by position, so index 6 is endDate and 7 is cwareUrl; this order differs from
		// the select in queryCwaresBySubject, which goes through cursorToCware instead.
		String[] args = {uid};
		ArrayList<Cware> list = new ArrayList<Cware>();
        Cursor cursor = null;
        try {
			cursor = CourseCacheDatabase2.getInstance()
					.rawQuery("select cwID,cwareID,cwareTittle,subjectID,subjectName,imgUrl,endDate,cwareUrl"
									+ " from download_cware where uid = ? order by updatetime asc",
							args);
			if (cursor != null) {
                while (cursor.moveToNext()) {
                    Cware cware = new Cware();
                    cware.setCwID(cursor.getString(0));
                    cware.setCwareID(cursor.getString(1));
                    cware.setCwTitle(cursor.getString(2));
                    cware.setEduSubjectID(cursor.getString(3));
                    cware.setEduSubjectName(cursor.getString(4));
                    cware.setCwareImg(cursor.getString(5));
                    cware.setEnddate(cursor.getString(6));
                    cware.setCwareUrl(cursor.getString(7));
                    String endDate;
                    // A stored end date that is empty or the literal text "null" is replaced for
                    // the expiry check by the course_cware date from queryEndDate; the Cware
                    // itself keeps the stored value set above.
                    if (!TextUtils.isEmpty(cursor.getString(6)) && !"null".equals(cursor.getString(6))){
						endDate = cursor.getString(6);
					}else{
						endDate = queryEndDate(cware.getCwID());
					}

                    // A course stays listed when no usable end date exists at all (empty or "null"
                    // even after the fallback) or when DateUtil.isNotExpired accepts the date;
                    // otherwise it is dropped from the result.
                    if (TextUtils.isEmpty(endDate) || "null".equals(endDate) || DateUtil.isNotExpired(endDate)){ // 过滤过期课程
						list.add(cware);
					}

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
			// Closing in finally releases the cursor on both the normal path and after an
			// exception; the same pattern is used by every query below.
			CursorUtils.closeCursor(cursor);
        }
        return list;
    }
    /**
     * 获取所有课程及对应的章节列表
     */
    public static ArrayList<VideoPart> queryVideoPartsWithVideos(String uid, String type) {
        // Collects chapters across all of the user's unexpired courses, each carrying only its
        // videos with isDownload = 0 for the given type. Courses without chapter rows and chapters
        // with no such videos are left out, so an empty result means nothing is pending. It costs
        // one chapter query per course and one video query per chapter.
        ArrayList<VideoPart> list = new ArrayList<>();
        /** 课程相关 */

        ArrayList<Cware> videoCwares = queryCwares(uid);
        if (videoCwares != null && videoCwares.size() > 0) {
            for (Cware videoCware : videoCwares) {
                if (videoCware == null) {
                    continue;
                }

                /** 章节相关 */

                ArrayList<VideoPart> videoPartList = queryChapters(videoCware.getCwID(), uid);
                if (ListUtil.isEmpty(videoPartList)) {
                    continue;
                }

                for (VideoPart videoPart : videoPartList) {
                    if (videoPart == null) {
                        continue;
                    }
                    /** 视频相关 */
                    ArrayList<Video> videoList = queryUndownloadedVideos(videoCware.getCwID(), videoPart.getPartID(), uid, type);
                    if (ListUtil.isEmpty(videoList)) {
                        continue;
                    }

                    videoPart.setVideoList(videoList);
                    list.add(videoPart);
                }
            }
        }
        return list;
    }
    /**
     * 根据用户ID，科目ID获取当前下载的课程
     */
    public static ArrayList<Cware> queryCwaresBySubject(String uid,
                                                        String subjectId, String type) {
        // Lists the user's courses for one subject that have at least one downloaded video of the
        // given type, after merging in details from CourseCwareDao and dropping expired ones.
        String[] args = {uid, subjectId};
		ArrayList<Cware> list = new ArrayList<Cware>();
        Cursor cursor = null;
        try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("SELECT cwID,cwareID,cwareTittle,subjectID,subjectName,imgUrl,cwareUrl,updateTime,endDate"
									+ " FROM download_cware WHERE uid = ? and "
									+ "subjectID = ? ORDER BY updatetime ASC",
							args);

			// A null cursor returns the empty list; the finally block still runs.
			if (cursor == null) {
                return list;
            }
			while (cursor.moveToNext()) {
                Cware cware = cursorToCware(uid, cursor);
				if (cware == null) {
					continue;
				}
                // Merges with the CourseCwareDao copy for the same cwareID: fields empty here
                // (titles, name, image, URL, subject name) are filled from it, specialFlag and
                // mobileOpen are always taken from it, and its mobile title, end date and update
                // time replace these values whenever they are non-empty.
                Cware courseCware = CourseCwareDao.findCware(uid, cware.getCwareID());
                if(courseCware != null){
                    if(TextUtils.isEmpty(cware.getMobileTitle())) {
                        cware.setMobileTitle(courseCware.getMobileTitle());
                    }
                    if(TextUtils.isEmpty(cware.getCwTitle())){
                        cware.setCwTitle(courseCware.getCwTitle());
                    }
                    if(TextUtils.isEmpty(cware.getCwareName())){
                        cware.setCwareName(courseCware.getCwareName());
                    }

                    if(TextUtils.isEmpty(cware.getCwareImg())){
                        cware.setCwareImg(courseCware.getCwareImg());
                    }
                    if(TextUtils.isEmpty(cware.getCwareUrl())){
                        cware.setCwareUrl(courseCware.getCwareUrl());
                    }

                    if(TextUtils.isEmpty(cware.getEduSubjectName())){
                        cware.setEduSubjectName(courseCware.getEduSubjectName());
                    }

                    cware.setSpecialFlag(courseCware.getSpecialFlag());
                    cware.setMobileOpen(courseCware.getMobileOpen());
                    if(!TextUtils.isEmpty(courseCware.getMobileTitle())){
                        cware.setMobileTitle(courseCware.getMobileTitle());
                    }
                    if(!TextUtils.isEmpty(courseCware.getEnddate())){
                        cware.setEnddate(courseCware.getEnddate());
                    }
                    if(!TextUtils.isEmpty(courseCware.getUpdateTime())){
                        cware.setUpdateTime(courseCware.getUpdateTime());
                    }
                }

                // The expiry check runs on the merged end date, so a non-empty end date from the
                // CourseCwareDao copy overrides the stored one; an empty or "null" date counts as
                // no limit.
                String endDate = cware.getEnddate();
                if (!TextUtils.isEmpty(endDate) && !"null".equals(endDate) && !DateUtil.isNotExpired(endDate)) { // 过滤过期课程
					continue;
				}

				// One more query per course: the course is listed only when download_video holds a
				// row with isDownload = 1 for this uid, course and type.
				if (DownloadDao.isCwareDownloaded(uid, cware.getCwID(), type)) {
					list.add(cware);
				}
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
			CursorUtils.closeCursor(cursor);
		}
		return list;
	}

	/**
	 * 填充下载状态、路径、大小等信息
	 */
	public static Video fillVideoDownloadState(Video video, int type) {
		// Null input returns null. Otherwise the passed Video itself is updated and returned; it
		// is left unchanged when no row exists or the query fails, and the failure is only logged.
		if (video == null){
			return null;
		}
		Cursor cursor = null;
		// The row is matched for the session user from UserSession.getUusid(), not a passed uid,
		// and type is turned into decimal text, for example 1 becomes "1", to match the stored
		// type column.
		String[] args = {UserSession.getUusid(), type + "", video.getVideoID(), video.getCwID()};

		try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select * from download_video WHERE uid = ? AND type = ? AND videoID = ? AND cwID = ?",
							args);

			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					// Only the first matching row is decoded, through cursorToVideo, so its
					// definition, status and proxy defaults apply; just the download-related
					// fields are copied back, and the caller's names and URLs stay as they were.
					Video dbVideo = cursorToVideo(video.getCwID(), video.getChapterID(), cursor);
					if(dbVideo != null){
						video.setDownloadPath(dbVideo.getDownloadPath());
						video.setDownloadStatus(dbVideo.getDownloadStatus());
						video.setDefinitionType(dbVideo.getDefinitionType());
						video.setDownloadSize(dbVideo.getDownloadSize());
						video.setFileSize(dbVideo.getFileSize());
						video.setFileSize(dbVideo.getFileSize());
						video.setTsCur(dbVideo.getTsCur());
						video.setTsTotal(dbVideo.getTsTotal());
						video.setProxy(dbVideo.isProxy());
						video.setFileType(dbVideo.getFileType());
					}
				}
			}
		} catch (Exception e) {
			Logger.info(TAG, "getVideoDownloadStates: error ==  "
					+ e.toString());
		} finally {
			CursorUtils.closeCursor(cursor);
		}
		return video;
	}

	/**
	 * 从Cursor中取值，生成Video
	 */
	public static Video cursorToVideo(String cwID, String chapterID,
									   Cursor cursor) {
		// cwID and chapterID come from the caller, not the row. The other fields are read by
		// column name, and most are skipped when the cursor lacks that column, so both select *
		// and narrower projections work; the caller positions and closes the cursor.
		if (cursor == null){
			return null;
		}

		Video video = new Video();
		video.setCwID(cwID);
		video.setChapterID(chapterID);
		int index = -1;

		index = cursor.getColumnIndex("cwareID");
		if (index >= 0)
			video.setCwareID(cursor.getString(index));

		index = cursor.getColumnIndex("videoID");
		if (index >= 0)
			video.setVideoID(StringUtils.normalize(cursor.getString(index)));

		index = cursor.getColumnIndex("videoName");
		if (index >= 0)
			video.setVideoName(cursor.getString(index));

		index = cursor.getColumnIndex("size");
		if (index >= 0)
			video.setFileSize(cursor.getInt(index));

		index = cursor.getColumnIndex("downloadSize");
		if (index >= 0)
			video.setDownloadSize(cursor.getInt(index));

		index = cursor.getColumnIndex("tsTotal");
		if (index >= 0)
			video.setTsTotal(cursor.getLong(index));

		index = cursor.getColumnIndex("tsCur");
		if (index >= 0)
			video.setTsCur(cursor.getLong(index));

		index = cursor.getColumnIndex("percent");
		if (index >= 0)
			video.setPercent(cursor.getInt(index));

		index = cursor.getColumnIndex("type");
		if (index >= 0)
			video.setMediaType(cursor.getInt(index));

		index = cursor.getColumnIndex("definitionType");
		if (index >= 0) {
			int defType = cursor.getInt(index);
			// A stored definition of zero or below falls back to DownloadConfig's video type
			// parsed as an int. For example, 0 with config "2" gives 2; config text that does not
			// parse leaves 0, and a parsed value such as -1 is clamped to 0, so the result is
			// never negative.
			if (defType <= 0) {
				String value = DownloadConfig.getInstance().getVideoType();
				if (!TextUtils.isEmpty(value)) {
					try {
						defType = Integer.parseInt(value);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (defType <= 0) {
					defType = 0;
				}
			}
			video.setDefinitionType(defType);
		}

		index = cursor.getColumnIndex("isDownload");
		if (index >= 0) {
			int downloadStatus = cursor.getInt(index);
			// Stored status 2 is reported as 4; every other stored value, including 0 and 1,
			// passes through unchanged.
			if (2 == downloadStatus) {
				video.setDownloadStatus(4);
			} else {
				video.setDownloadStatus(downloadStatus);
			}
		}

		index = cursor.getColumnIndex("path");
		if (!cursor.isNull(index)) {
			video.setDownloadPath(cursor.getString(index));
		}

		index = cursor.getColumnIndex("updateTime");
		if (index >= 0)
			video.setDownloadUpdateTime(cursor.getString(index));

		index = cursor.getColumnIndex("videozipurl");
		if (index >= 0)
			video.setZipVideoUrl(cursor.getString(index));

		index = cursor.getColumnIndex("videoHDzipurl");
		if (index >= 0)
			video.setZipVideoHDUrl(cursor.getString(index));

		index = cursor.getColumnIndex("audiourl");
		if (index >= 0)
			video.setAudioUrl(cursor.getString(index));

		index = cursor.getColumnIndex("videourl");
		if (index >= 0)
			video.setVideoUrl(cursor.getString(index));

		index = cursor.getColumnIndex("audiozipurl");
		if (index >= 0)
			video.setZipAudioUrl(cursor.getString(index));

		index = cursor.getColumnIndex("videoHDurl");
		if (index >= 0)
			video.setVideoHDUrl(cursor.getString(index));

		index = cursor.getColumnIndex("length");
		if (index >= 0)
			video.setLength(cursor.getInt(index));

		index = cursor.getColumnIndex("videotype");
		if (index >= 0)
			video.setVideoType(cursor.getString(index));

		index = cursor.getColumnIndex("isproxy");
		if (index >= 0) {
			String isProxy = cursor.getString(index);
			if (TextUtils.isEmpty(isProxy)) {
				// An empty isproxy value is defaulted from DownloadConfig.isDownloadNew(): "1"
				// when it returns true, otherwise "2".
				isProxy = DownloadConfig.getInstance().isDownloadNew()? "1" :"2";
			}
			video.setProxy(isProxy);
		}

		index = cursor.getColumnIndex("BackType");
		if (index >= 0)
			video.setBackType(cursor.getString(index));

		index = cursor.getColumnIndex("vID");
		if (index >= 0)
			video.setvID(cursor.getString(index));

		index = cursor.getColumnIndex("roomNum");
		if (index >= 0)
			video.setRoomNum(cursor.getString(index));

		index = cursor.getColumnIndex("liveDownUrl");
		if (index >= 0)
			video.setLiveDownUrl(cursor.getString(index));

		index = cursor.getColumnIndex("platformCode");
		if (index >= 0)
			video.setPlatformCode(cursor.getString(index));

		index = cursor.getColumnIndex("fileType");
		if (index >= 0){
			// A row with download progress but no TS segment total gets fileType 0 whatever its
			// stored value; for example downloadSize 5000 with tsTotal 0 gives 0, while tsTotal 12
			// keeps the stored fileType. This relies on size and tsTotal having been read above.
			if(video.getDownloadSize() > 0 && video.getTsTotal() == 0){
				video.setFileType(0);
			}else{
				video.setFileType(cursor.getInt(index));
			}
		}

		index = cursor.getColumnIndex("jyZipUrl");
		if (index >= 0){
			video.setJyZipUrl(cursor.getString(index));
		}

		index = cursor.getColumnIndex("m3u8SDVideoUrl");
		if (index >= 0){
			video.setM3u8SDVideoUrl(cursor.getString(index));
		}

		index = cursor.getColumnIndex("m3u8HDVideoUrl");
		if (index >= 0){
			video.setM3u8HDVideoUrl(cursor.getString(index));
		}
		// 已下载但文件不存在时，重置为未下载
		if(1 == video.getDownloadStatus()
				&& !TextUtils.isEmpty(video.getDownloadPath())) {
			File file = new File(video.getDownloadPath());
			if (!file.exists()) {
				video.setDownloadStatus(0);
			}
		}
		return video;
	}

	/**
	 * 判断课程是否下载
	 */
	public static boolean isCwareDownloaded(String uid, String cwID, String type) {
		// An empty uid or cwID returns false without a query; otherwise the result is true when at
		// least one row for the course has isDownload = 1 for the type, and false when none does
		// or the query throws.
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(cwID)) {
			return false;
		}

		boolean isDown = false;
		Cursor cursor = null;

		String[] args = {uid, cwID, type};
		try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select * from download_video WHERE uid = ? AND cwID = ? AND isDownload=1 AND type = ?",
							args);

			if (cursor != null && cursor.getCount() > 0) {
				isDown = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cursor);
		}
		return isDown;
	}

	/**
	 * 保存课程信息
	 */
	public static void saveCware(Cware cware, String uid, boolean isRealUid) {
		// Upsert keyed on cwID and uid. cware must not be null, since it is dereferenced at once.
		// updateTime is always stamped with the current time, and queryCwares and
		// queryCwaresBySubject sort on that column.
		String[] args = {cware.getCwID(), uid};

		ContentValues values = new ContentValues();
		values.put("cwID", cware.getCwID());
		values.put("cwareID", cware.getCwareID());

		// An empty title falls back to cwareName.
		if (cware.getCwTitle() == null || "".equals(cware.getCwTitle())) {
			values.put("cwareTittle", cware.getCwareName());
		} else {
			values.put("cwareTittle", cware.getCwTitle());
		}

		values.put("uid", uid);
		values.put("subjectID", cware.getEduSubjectID());

		// Without a subject name, the current course from UserSession is stored instead.
		if (cware.getEduSubjectName() == null
				|| "".equals(cware.getEduSubjectName())) {
			values.put("subjectName", UserSession.getCurrentCourse());
		} else {
			values.put("subjectName", cware.getEduSubjectName());
		}

		values.put("imgUrl", cware.getCwareImg());
		values.put("cwareUrl", cware.getCwareUrl());
		values.put("endDate", cware.getEnddate());
		values.put("updateTime", DateUtil.formatDate(new Date()));

		int count = CourseCacheDatabase2.getInstance().update("download_cware", values, "cwID = ? and uid = ?", args);

		// With isRealUid false, an existing row is refreshed but a missing one is never created;
		// saveCwareForUser always passes true.
		if (isRealUid && count <= 0) {
			CourseCacheDatabase2.getInstance().insert("download_cware", null, values);
		}
	}

	/**
	 * 保存课程、章节及视频的下载记录
	 */
	public static void saveDownloadRecord(Cware cware, VideoPart chapter,
										  Video video, int isDownload, String uid, String isDownloadMediaFile) {
		// Writes the course, chapter and video rows in that order; queryVideoPartsWithVideos and
		// queryDownloadedParts reach videos only through the course and chapter rows, so a video
		// stored without them would not be listed there.
		saveCwareForUser(cware, uid);
		saveChapter(cware,chapter, uid);
		saveVideo(cware, chapter, video, isDownload, uid, isDownloadMediaFile);
	}
	/** 章节相关 **/
	// 保存到缓存数据
	public static void saveChapter(Cware cware, VideoPart chapter, String uid) {
		// Upsert keyed on cwID, chapterID and uid; chapterOrder stored here drives the descending
		// order in queryChapters and queryDownloadedParts.
		String[] args = {cware.getCwID(), chapter.getPartID(),uid};

		ContentValues values = new ContentValues();
		values.put("cwID", cware.getCwID());
		values.put("cwareID", cware.getCwareID());
		values.put("uid", uid);
		values.put("chapterID", chapter.getPartID());
		values.put("chaptertName", chapter.getPartName());
		values.put("chapterOrder", chapter.getOrder());
		int count = CourseCacheDatabase2.getInstance().update("download_chapter", values, "cwID = ? and chapterID = ? and uid = ?", args);
		if (count <= 0) {
			CourseCacheDatabase2.getInstance().insert("download_chapter", null, values);
		}
	}

	/**
	 * Saves the course with insertion allowed, so a missing download_cware row is created.
	 */
	public static void saveCwareForUser(Cware cware, String uid) {
		saveCware(cware, uid, true);
	}

	/**
	 * 判断视频是否下载
	 */
	public static boolean isVideoDownloaded(String videoID, String cwID, int type) {
		// Checks the session user only; true when a row with isDownload = 1 exists for the type,
		// video and course. The selected columns are never read, only the row count matters.
		boolean isExist = false;
		Cursor cursor = null;
		String uid = UserSession.getUusid();
		String[] args = {uid, type + "", videoID, cwID};

		try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select path,isDownload,type,downloadSize,size,cwareID,isproxy from download_video where uid = ? "
									+ "and isDownload = 1 and type = ? and videoID = ? and cwID = ?",
							args);

			if (cursor != null && cursor.getCount() > 0) {
				isExist = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cursor);
		}

		return isExist;
	}

	/**
	 * 根据课程ID，获取Cware的Url
	 */
	public static String queryCwareUrl(String cwID) {
		// Reads course_cware, not download_cware. When several rows share the cwID, the last one
		// returned wins; the result is null when none match or the query fails.
		String url = null;
		Cursor cursor = null;
		String[] args = {cwID};

		try {
			cursor = CourseCacheDatabase2.getInstance().rawQuery("select cwareUrl from course_cware where cwID = ?", args);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					url = cursor.getString(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cursor);
		}

		return url;
	}


	/**
     * 查询已下载的视频数量
     *
     * @param cwID
     * @param uid
     * @param type
     */
    public static int countDownloadedVideos(String cwID, String uid, String type) {
        // Counts rows with isDownload = 1 for the course, user and type, or returns 0 on a null
        // cursor or an error; size is selected but never summed.
        int count = 0;
        String[] args = {cwID, uid, type};
        Cursor cursor = null;

        try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select size from download_video where cwID = ? and uid = ? and isDownload=1 and type = ?",
							args);

			if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
			CursorUtils.closeCursor(cursor);
		}

		return count;
	}

	/**
	 * 获取已下载的分节列表
	 */
	public static ArrayList<VideoPart> queryDownloadedParts(String cwID,
															String uid, String type) {
		// Chapters come from download_chapter in descending chapterOrder, and each is kept only
		// when queryDownloadedVideos finds at least one downloaded video for it, so one extra
		// query runs per chapter.
		ArrayList<VideoPart> list = new ArrayList<VideoPart>();
		String[] args = {cwID, uid};
		Cursor cursor = null;
		VideoPart part = null;
		if(!VideoDao.hasChapterType()){
			VideoDao.resetChapterType();
		}
		try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select cwareID,chapterID,chaptertName from download_chapter where cwID = ? and uid = ? order by chapterOrder desc",
							args);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					list = new ArrayList<VideoPart>();
					do {
						part = new VideoPart();
						part.setCwID(cwID);
						part.setCwareID(cursor.getString(cursor
								.getColumnIndex("cwareID")));
						part.setPartID(cursor.getString(cursor
								.getColumnIndex("chapterID")));
						part.setPartName(cursor.getString(cursor
								.getColumnIndex("chaptertName")));
						ArrayList<Video> videoList = queryDownloadedVideos(
								cwID, part.getPartID(), uid, type);

						if (videoList != null && videoList.size() > 0) {
							part.setVideoList(videoList);
							list.add(part);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cursor);
		}

		return list;
	}

	/**
	 * Returns the chapter's rows with isDownload = 1 in ascending videoOrder, each decoded by
	 * cursorToVideo; its file check can still report a returned video as status 0 when the
	 * recorded file is gone.
	 */
	public static ArrayList<Video> queryDownloadedVideos(String cwID,
														  String chapterID, String uid, String type) {
		ArrayList<Video> list = new ArrayList<Video>();
		Cursor cursor = null;
		String[] args = {cwID, chapterID, uid, type};

		try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select * from download_video WHERE cwID = ? AND chapterID = ? AND uid = ? AND isDownload=1 AND type = ? ORDER BY videoOrder ASC",
							args);

			if (cursor != null && cursor.getCount() > 0) {

				if (cursor.moveToFirst()) {
					do {
						Video video = cursorToVideo(cwID, chapterID, cursor);
						if (video != null) {
							list.add(video);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cursor);
		}

		return list;
	}
	/**
	 * 根据课程ID，用户ID获取分节列表
	 */
	public static ArrayList<VideoPart> queryChapters(String cwID, String uid) {
		// Same chapter query as queryDownloadedParts but with no video filter: every chapter row
		// for the course and user is returned, highest chapterOrder first, with no video list
		// attached.
		ArrayList<VideoPart> list = new ArrayList<VideoPart>();
		String[] args = {cwID, uid};
		Cursor cursor = null;
		VideoPart part = null;

		try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select cwareID,chapterID,chaptertName from download_chapter where cwID = ? and uid = ? order by chapterOrder desc",
							args);

			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					list = new ArrayList<VideoPart>();
					do {
						part = new VideoPart();
						part.setCwID(cwID);
						part.setCwareID(cursor.getString(cursor
								.getColumnIndex("cwareID")));
						part.setPartID(cursor.getString(cursor
								.getColumnIndex("chapterID")));
						part.setPartName(cursor.getString(cursor
								.getColumnIndex("chaptertName")));
						list.add(part);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cursor);
		}

		return list;
	}

	/**
     * 查询一个章节所有未下载的视频
     *
     * @param cwID
     * @param chapterID
     * @param uid
     * @param type
     */
    public static ArrayList<Video> queryUndownloadedVideos(String cwID, String chapterID, String uid, String type) {
        // Only rows with isDownload = 0 are returned; a row stored with another value, such as the
        // 2 that cursorToVideo reports as 4, appears in neither this list nor
        // queryDownloadedVideos.
        ArrayList<Video> list = new ArrayList<Video>();
        Cursor cursor = null;
        String[] args = {cwID, chapterID, uid, type};

        try {
			cursor = CourseCacheDatabase2
					.getInstance()
					.rawQuery("select * from download_video WHERE cwID = ? and chapterID = ? and uid = ? AND isDownload=0 AND type = ? ORDER BY videoOrder ASC",
							args);

			if (cursor != null && cursor.getCount() > 0) {
                list = new ArrayList<Video>();
                if (cursor.moveToFirst()) {
                    do {
                        Video video = cursorToVideo(cwID, chapterID, cursor);
						if (video != null) {
							list.add(video);
						}
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
			CursorUtils.closeCursor(cursor);
		}

		return list;
	}

	/**
	 * 根据课程ID，获取Cware的截止时间
	 */
	public static String queryEndDate(String cwID) {
		// Takes the first course_cware row for the cwID; null when none matches or on an error,
		// which queryCwares then treats as no end date.
		String date = null;
		Cursor cursor = null;
		String[] args = {cwID};

		try {
			cursor = CourseCacheDatabase2.getInstance().rawQuery("select enddate from course_cware where cwID=?", args);

			if (cursor != null && cursor.moveToNext()) {
				date = cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cursor);
		}

		return date;
	}


	/**
	 * 查询视频的TS编码完成状态
	 */
	public static int queryTsEncodeCompleted(DownloadIndex index) {
		int isCompleted = 0;
		Cursor cursor = null;
		// The index's three arguments serve as cwID, videoID and type, the same mapping
		// updateDownloadSize uses; no uid is filtered, so the first matching row of any user
		// answers, and 0 is returned when none exists.
		String[] args = {index.getArg1(), index.getArg2(), index.getArg3()};
		try {
			cursor = CourseCacheDatabase2.getInstance().rawQuery("select isTSEncodeCompleted from download_video" +
							" where cwID = ? and videoID = ? and type = ?",
					args);
			if (cursor != null && cursor.moveToNext()) {
				isCompleted = cursor.getInt(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return isCompleted;
	}


	/**
	 * Marks a video downloaded (isDownload = "1") and records its proxy flag and size. isProxy "1"
	 * is stored as "1" and any other value, null included, as "2"; isAppMoblie "1" selects type 1
	 * and anything else type 0. A downloadSize of 0 or less keeps the stored size. The update
	 * matches every user's row for the course, video and type and only logs whether any changed.
	 */
	public static void setDownloadProxy(String isProxy, String cwcID, String videoID, String isAppMoblie, long downloadSize){
		String proxyType = "2";
		if("1".equals(isProxy)){
			proxyType = "1";
		}

		int isApp = 1;
		if(String.valueOf(isApp).equals(isAppMoblie)){
			isApp = 1;
		}else{
			isApp = 0;
		}

		ContentValues values = new ContentValues();
		if(!TextUtils.isEmpty(proxyType)){
			values.put("isproxy", proxyType);
		}

		if(downloadSize > 0){
			values.put("downloadSize", downloadSize);
		}
		values.put("isDownload", "1");
		String[] args = {cwcID, videoID, String.valueOf(isApp)};
		int count;
		try {
			count = CourseCacheDatabase2.getInstance().update("download_video", values, "cwID = ? and videoID = ? and type = ?", args);
			if(count > 0) {
				Logger.debug(TAG, "setDownloadProxy cwID: " + cwcID + " videoID: " + videoID + " success");
			}else{
				Logger.debug(TAG, "setDownloadProxy cwID: " + cwcID + " videoID: " + videoID + " failed");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sets path on one user's row; appMoblie is matched against the type column. Matching nothing
	 * is not reported, and errors are printed and swallowed.
	 */
	public static void updateVideoPath(String cwcID, String videoID, String uid, String path, String appMoblie) {

		String[] args = {path, cwcID, videoID, uid, appMoblie};

		try {
			CourseCacheDatabase2
					.getInstance()
					.execSQL("update download_video set path = ? where cwID=? and videoID = ? and uid = ? and type = ?",
							args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes progress for the rows addressed by the file's DownloadIndex (arg1 cwID, arg2 videoID,
	 * arg3 type) across users. downloadSize is always written, while tsTotal, tsCur, percent and
	 * isTSEncodeCompleted are written only when positive, so a later zero never clears a stored
	 * value; for example, tsCur 0 keeps the previous tsCur.
	 */
	public static void updateDownloadSize(DownloadFile file){
		String[] args = {file.getDownloadIndex().getArg1(), file.getDownloadIndex().getArg2(),file.getDownloadIndex().getArg3()};

		ContentValues values = new ContentValues();
		values.put("downloadSize", file.getDownloadSize());
		long tsTotal = file.getTsTotal();
		if(tsTotal > 0) {
			values.put("tsTotal", tsTotal);
		}
		long tsCur = file.getTsCur();
		if(tsCur > 0){
			values.put("tsCur", tsCur);
		}
		long percent = file.getPercent();
		if(percent > 0){
			values.put("percent", percent);
		}
		long isCompleted = file.isTSEncodeCompleted();
		if(isCompleted > 0){
			values.put("isTSEncodeCompleted", isCompleted);
		}

		int count = CourseCacheDatabase2.getInstance().update("download_video",
				values,
				"cwID = ? and videoID = ? and type = ?",
				args);

		if(count >= 0){
			Logger.debug(TAG, "updateDownloadSize 能修改");
		}
	}

	/**
	 * 向数据库插入数据
	 *
	 * @param cware
	 * @param chapter
	 * @param video
	 * @param isDownload
	 * @param uid
	 */
	public static void saveVideo(Cware cware, VideoPart chapter, Video video, int isDownload, String uid, String isDownloadMediaFile){
		// A null course, chapter or video ends the call with nothing written.
		if (cware == null || chapter == null || video == null) return;

		// The row key is cwID, videoID, type and uid, so each account keeps its own row for the
		// same video.
		String[] args = {cware.getCwID(), video.getVideoID(), isDownload + "", StringUtils.nullToEmpty(uid)};

		// Each text value passes through StringUtils.nullToEmpty, and the update replaces all of
		// these columns, so a path written earlier by updateVideoPath is replaced here by
		// video.getDownloadPath().
		ContentValues values = new ContentValues();
		values.put("cwID", StringUtils.nullToEmpty(cware.getCwID()));
		values.put("cwareID", StringUtils.nullToEmpty(cware.getCwareID()));
		values.put("chapterID", StringUtils.nullToEmpty(chapter.getPartID()));
		values.put("videoID", StringUtils.nullToEmpty(video.getVideoID()));
		values.put("videoName", StringUtils.nullToEmpty(video.getVideoName()));
		values.put("uid", StringUtils.nullToEmpty(uid));
		// The type column takes the isDownload argument, while the isDownload column below takes
		// isDownloadMediaFile; only the latter is what the isDownload = 1 and isDownload = 0
		// queries test.
		values.put("type", isDownload);
		values.put("path", StringUtils.nullToEmpty(video.getDownloadPath()));
		values.put("videoOrder", StringUtils.nullToEmpty(video.getVideoOrder()));
		values.put("updateTime", DateUtil.formatDate(new Date()));
		values.put("isDownload", StringUtils.nullToEmpty(isDownloadMediaFile));
		values.put("videozipurl", StringUtils.nullToEmpty(video.getZipVideoUrl()));
		values.put("videoHDzipurl", StringUtils.nullToEmpty(video.getZipVideoHDUrl()));
		values.put("audiourl", StringUtils.nullToEmpty(video.getAudioUrl()));
		values.put("videourl", StringUtils.nullToEmpty(video.getVideoUrl()));
		values.put("audiozipurl", StringUtils.nullToEmpty(video.getZipAudioUrl()));
		values.put("videoHDurl", StringUtils.nullToEmpty(video.getVideoHDUrl()));
		values.put("length", video.getLength());
		values.put("videotype", StringUtils.nullToEmpty(video.getVideoType()));
		values.put("definitionType", video.getDefinitionType());
		values.put("BackType", StringUtils.nullToEmpty(video.getBackType()));
		values.put("vID", StringUtils.nullToEmpty(video.getvID()));
		values.put("roomNum", StringUtils.nullToEmpty(video.getRoomNum()));
		values.put("platformCode", StringUtils.nullToEmpty(video.getPlatformCode()));
		values.put("liveDownUrl", StringUtils.nullToEmpty(video.getLiveDownUrl()));
		values.put("fileType", video.getFileType());
		values.put("jyZipUrl", StringUtils.nullToEmpty(video.getJyZipUrl()));
		values.put("m3u8SDVideoUrl", StringUtils.nullToEmpty(video.getM3u8SDVideoUrl()));
		values.put("m3u8HDVideoUrl", StringUtils.nullToEmpty(video.getM3u8HDVideoUrl()));

		int count = CourseCacheDatabase2.getInstance().update("download_video",
				values,
				"cwID = ? and videoID = ? and type = ? and uid = ?",
				args);

		// When no row was updated, the same values are inserted as a new row, and a negative row
		// id is logged as an error without being raised.
		if(count <= 0){
			long rowId = CourseCacheDatabase2.getInstance().insert("download_video",
					null,
					values);
			if(rowId >= 0) {
				Logger.info(TAG, "updateDownloadVideo insert rowId: "
						+ rowId);
			}else{
				Logger.info(TAG, "updateDownloadVideo insert error");
			}
		}
	}
}
