/*
 * Stores one chapter marker of a video in the Room table VIDEO_POINT, with start and end times
 * held as strings.
 */
package com.obdera.accmobile.pad.component.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "VIDEO_POINT")
class PointVideo {
    /**
     * Room generates this _id key on insert while it is still 0.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var pointName: String = ""//章节名
    var pointTime: String = ""//章节开始时间
    var videoID: String = ""//视频id
    var innerCwareID: String = ""//课程id

    var smallListID: String = ""
    var pointTimeEnd: String = ""//mainPoint结束时间
    var pointID: String = ""//mainPoint的id
    var cwID: String = ""
    var demoType: String = ""
    var chapterid: String = ""

}
