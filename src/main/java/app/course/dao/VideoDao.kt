/*
 * Room DAO over the video, VIDEO_POINT, chapter and course_cware tables. Room generates the
 * annotated methods. The two default methods upsert rows: they look up each incoming item by its
 * key columns, then update the rows they found and insert the rest. The inserts use REPLACE, and
 * the updates match rows by primary key.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.common.util.ListUtils
import com.obdera.accmobile.pad.component.dao.entity.Chapterentity
import com.obdera.accmobile.pad.component.dao.entity.PointChapter
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.component.entity.PointVideo

@Dao
interface VideoDao {

    /**
     * On a key conflict, REPLACE deletes the old row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideos(videos: List<VideoDaoentity>)

    @Update
    fun updateVideos(videos: List<VideoDaoentity>)

    @Query("select * from video where cwID =:cwID")
    fun findVideoByCwId(cwID: String) : VideoDaoentity

    @Query("select * from VIDEO_POINT where chapterid = :chapterid and  cwID =:cwID")
    fun queryPointVideosByChapter(chapterid: String, cwID: String): List<PointVideo>

    @Query("select * from VIDEO_POINT where videoID=:videoID and chapterid = :chapterid and  cwID =:cwID")
    fun listPointVideosByVideo(videoID:String, chapterid: String, cwID: String): List<PointVideo>

    /**
     * The CAST sorts chapterorder as a number, not as text. Orders "2", "10" and "9" come out as
     * 10, 9, 2.
     */
    @Query("select * from chapter where cwID = :cwID and chapterType= :chapterType  ORDER BY CAST(chapterorder AS INT)  desc")
    fun listChaptersByType(cwID: String, chapterType: String): List<Chapterentity>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChapters(videos: List<Chapterentity>)

    @Update
    fun updateChapters(videos: List<Chapterentity>)

    /**
     * isFree is compared as a string.
     */
    @Query("select * from course_cware where uid = :uid and courseId= :eduSubjectId and isFree =:isFree and cwarecourseid=:cwarecourseid")
    fun queryFreeCwares(uid: String,eduSubjectId: String,isFree:String,cwarecourseid:String): List<Cware>

    @Query("select enddate from course_cware where cwID=:cwID")
    fun queryEndDate(cwID: String): String

    @Query("select boardid from course_cware where cwID = :cwID")
    fun queryBoardId(cwID:String): String

    /**
     * Matches only chapterType 1. The nullable result lets saveChapterPoints choose between insert
     * and update.
     */
    @Query("select * from chapter where cwID = :cwID and chapterid= :chapterid and chapterType= 1")
    fun findFreeChapter(cwID: String, chapterid: String): Chapterentity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCwares(cwares: List<Cware>)

    @Update
    fun updateCwares(cwares: List<Cware>)

    @Query("select * from course_cware where uid= :uid and courseid= :subjectId and cwareId= :cWareId")
    fun findCwareById(uid: String,subjectId: String, cWareId: String): Cware

    @Query("select * from course_cware where uid = :uid and courseId= :eduSubjectId")
    fun listCwares(uid: String, eduSubjectId: String): List<Cware>

    /**
     * Clears updateFlag for every chapter of the given course ware.
     */
    @Query("UPDATE chapter SET updateFlag = 0  WHERE cwID = :cwID")
    fun resetChapterUpdateFlag(cwID:String)

    @Query("select * from video where videoID = :videoID and  cwID =:cwID")
    fun findVideoById(videoID: String, cwID: String): VideoDaoentity

    @Query("select * from chapter where cwID = :cwID and chapterid= :chapterid ")
    fun findChapter(cwID: String, chapterid: String): Chapterentity

    @Update
    fun updatePointVideos(videos: List<PointVideo>)

    @Query("select * from course_cware where uid = :uid and courseId= :eduSubjectId and cwID =:cwID and cwarecourseid=:cwarecourseid")
    fun findCware(uid: String, eduSubjectId: String, cwID: String, cwarecourseid:String): Cware

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPointVideos(videos: List<PointVideo>)

    /**
     * Orders by videoOrder as a number, ascending, with _id ascending to break ties.
     */
    @Query("select * from video where chapterid = :chapterid and  cwID =:cwID ORDER BY CAST(videoOrder AS INT) , _id ASC")
    fun listVideosByChapter(chapterid: String, cwID: String): List<VideoDaoentity>

    /**
     * Deletes every point row, for all course wares.
     */
    @Query("delete from VIDEO_POINT")
    fun deleteAllVideoPoints()

    /**
     * A row matches if specialflag equals any of the three values. Passing the same value more
     * than once narrows the match.
     */
    @Query("select * from course_cware where uid=:uid and courseid = :eduSubjectId and cwarecourseid= :courseid and (specialflag = :specialflag or specialflag = :specialflag2 or specialflag = :specialflag3) ")
    fun queryCwaresBySpecial(uid: String,eduSubjectId: String,courseid:String,specialflag: String,specialflag2: String,specialflag3: String): List<Cware>

    /**
     * Takes cwID first, although the query lists chapterid first. Returns null when no row has all
     * four keys.
     */
    @Query("select * from VIDEO_POINT where chapterid = :chapterid and  cwID =:cwID and pointID=:pointID and videoID=:videoID")
    fun findPointVideo(cwID: String, chapterid: String, pointID: String, videoID: String): PointVideo?

    fun saveChapterPoints(pointChapters: List<PointChapter>, cwID: String) {
        // Built chapters always carry chapterType "1", which is the type findFreeChapter looks up.
        val updateData = mutableListOf<Chapterentity>()
        val insertData = mutableListOf<Chapterentity>()
        pointChapters.forEach {
            val chapter = Chapterentity()
            chapter.cwID = it.cwID
            chapter.chapterid = it.chapterid
            chapter.chapterorder = it.order.toString()
            chapter.chaptertname = it.chaptertname
            chapter.outchapterID = ""
            chapter.freeorder = "1"
            chapter.chapterType = "1"
            val queryData = findFreeChapter(cwID, it.chapterid)
            if (queryData == null) {
                insertData.add(chapter)
            } else {
                // Copies the found row's id so that @Update replaces that exact row.
                chapter.id = queryData.id
                updateData.add(chapter)
            }
        }
        // Updates run before inserts, and each empty list is skipped, so an empty input does
        // nothing.
        if (!ListUtils.isNullOrEmpty(updateData)) {
            updateChapters(updateData)
        }
        if (!ListUtils.isNullOrEmpty(insertData)) {
            insertChapters(insertData)
        }
    }

    fun savePointVideos(pointVideos: List<PointVideo>) {
        val updateData = mutableListOf<PointVideo>()
        val insertData = mutableListOf<PointVideo>()
        pointVideos.forEach {
            // Looks up by cwID, chapterid, pointID and videoID.
            val queryData = findPointVideo(it.cwID, it.chapterid, it.pointID, it.videoID)
            if (queryData == null) {
                // A new row copies only the listed fields, so any other field of the incoming item
                // keeps PointVideo's defaults.
                val pointVideo = PointVideo()
                pointVideo.pointName = it.pointName
                pointVideo.pointTime = it.pointTime
                pointVideo.pointTimeEnd = it.pointTimeEnd
                pointVideo.demoType = it.demoType
                pointVideo.cwID = it.cwID
                pointVideo.chapterid = it.chapterid
                pointVideo.pointID = it.pointID
                pointVideo.videoID = it.videoID
                insertData.add(pointVideo)
            } else {
                // The found row keeps its key and key columns, and only the name, the times and
                // demoType are refreshed.
                queryData.pointName = it.pointName
                queryData.pointTime = it.pointTime
                queryData.pointTimeEnd = it.pointTimeEnd
                queryData.demoType = it.demoType
                updateData.add(queryData)
            }
        }
        if (!ListUtils.isNullOrEmpty(updateData)) {
            updatePointVideos(updateData)
        }
        if (!ListUtils.isNullOrEmpty(insertData)) {
            insertPointVideos(insertData)
        }
    }

    /**
     * Reads isMobileClass for the given course ware as an Int.
     */
    @Query("select isMobileClass from course_cware where cwID = :cwID")
    fun queryIsMobileClass(cwID: String): Int
}
