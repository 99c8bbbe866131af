/*
 * Turns a stored VideoDaoentity into a course Video by copying its fields one by one and adding
 * the course ware and chapter ids passed in. It then reads the resume point from the play-record
 * database for the given user, so each conversion makes one record lookup.
 */
package app.course.note

import app.core.util.StringUtils
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity
import com.obdera.accmobile.pad.course.entity.Video
import welmefen.playrecord.RecordDbManager

object VideoConverter {

    /**
     * Same as convertWithChapter, with an empty chapterID.
     */
    @JvmStatic
    fun convert(
        userId: String?,
        videoDaoentity: VideoDaoentity,
        cwareID: String
    ) = convertWithChapter(userId, videoDaoentity, cwareID, "")

    /**
     * Returns the saved resume position for this user, course ware and video. Any exception from
     * the record database gives 0, so playback starts from the beginning.
     */
    private fun queryLastPosition(
        userId: String?,
        cwareId: String?,
        videoId: String?
    ): Int {
        return try {
            RecordDbManager.obtainInstance()
                .getNextBeginTime2(cwareId, videoId, userId)
        } catch (e: Exception) {
            0
        }
    }

    fun convertWithChapter(
        userId: String?,
        videoDaoentity: VideoDaoentity,
        cwareID: String,
        chapterID: String
    ): Video {
        val video = Video()
        // videoID goes through StringUtils.valueOf so the model holds it as a string. The other
        // fields are copied as they are.
        video.videoID = StringUtils.valueOf(videoDaoentity.videoID)
        video.cwID = videoDaoentity.cwID
        // The caller's cwareID is used here, separate from the entity's cwID copied above.
        video.cwareID = cwareID
        video.chapterID = chapterID
        video.videoName = videoDaoentity.videoname
        video.length = videoDaoentity.length
        video.audioUrl = videoDaoentity.audiourl
        video.videoUrl = videoDaoentity.videourl
        video.videoHDUrl = videoDaoentity.videoHDurl
        video.videoOrder = videoDaoentity.videoOrder
        video.zipAudioUrl = videoDaoentity.audiozipurl
        video.zipVideoHDUrl = videoDaoentity.videoHDzipurl
        video.zipVideoUrl = videoDaoentity.videozipurl
        video.demotype = videoDaoentity.demotype
        video.videoType = videoDaoentity.videotype
        video.backType = videoDaoentity.BackType
        video.setvID(videoDaoentity.vID)
        video.roomNum = videoDaoentity.roomNum
        video.liveDownUrl = videoDaoentity.liveDownUrl
        video.platformCode = videoDaoentity.platformCode
        video.captionUrl = videoDaoentity.captionUrl
        video.setCaptionUrlStatus(videoDaoentity.captionUrlStatus)
        video.captionUrlTime = videoDaoentity.captionUrlTime
        video.setNotification(videoDaoentity.notification)
        video.setTipsTime(videoDaoentity.tipsTime)
        video.setIsNew(videoDaoentity.isNew)
        video.fileType = videoDaoentity.fileType
        video.setJyZipUrl(videoDaoentity.jyZipUrl)
        video.setM3u8SDVideoUrl(videoDaoentity.m3u8SDVideoUrl)
        video.setM3u8HDVideoUrl(videoDaoentity.m3u8HDVideoUrl)
        video.setModTime(videoDaoentity.modTime)

        // Must come after cwareID and videoID are set, because the lookup reads them back from
        // video rather than from the arguments. The userId may be null and is passed through
        // unchanged.
        video.lastPosition = queryLastPosition(userId, video.cwareID, video.videoID)

        return video
    }
}
