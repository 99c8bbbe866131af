/*
 * Stores one downloaded video as a row of the Room table download_video. The row holds its owning
 * cwID, cwareID and chapterID, a local path, and several alternative video, HD, audio and zip
 * URLs. Every field is a String that defaults to empty, and only uid may be null.
 */
package com.obdera.accmobile.pad.component.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_video")
class DownloadVideo(
        var cwID: String = "",
        var cwareID: String = "",
        var chapterID: String = "",
        var videoID: String = "",//视频id
        var videoName: String = "",//视频名
        var uid: String? = "",
        var type: String = "",
        var path: String = "",//地址
        var videoOrder: String = "",
        var updateTime: String = "",
        var isDownload: String = "",
        var videozipurl: String = "",
        var videoHDzipurl: String = "",
        var audiourl: String = "",
        var videourl: String = "",
        var audiozipurl: String = "",
        var videoHDurl: String = "",
        var length: String = "",
        var videotype: String = "",
        var definitionType: String = "",
        var BackType: String = "",
        var vID: String = "",
        var roomNum: String = "",
        var platformCode: String = "",
        var liveDownUrl: String = ""
) {
    /**
     * Room generates this _id key on insert while it is still 0, because none of the string ids
     * above is declared unique or primary.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
