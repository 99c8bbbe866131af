/*
 * Defines the Room row for one video item in the "video" table, holding its course, chapter and
 * section identifiers, its video, audio, caption and handout addresses, its playback data and its
 * status flags. Each field becomes a column named after the property. The only key is the
 * generated row id, so nothing here stops two rows from sharing the same videoID or vID.
 */
package com.obdera.accmobile.pad.component.dao.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Room can use it and then set each var. Text fields start as empty strings and the Int fields
 * start at 0, so a partly filled row still holds no null values.
 */
@Entity(tableName = "video")
class VideoDaoentity(
        /**
         * 课程ID
         */
        var cwID: String = "",
        var videoname: String = "",
        /**
         * 该节的名称
         */
        var pointname: String = "",
        /**
         * 视频是否是免费下载的
         */
        var demotype: String = "",
        /**
         * 该节的编号
         */
        var pointid: String = "",
        /**
         * 排序
         */
        var videoOrder: String = "",
        /**
         * 视频压缩包
         */
        var videozipurl: String = "",
        var videoHDzipurl: String = "",
        /**
         * 章节的编号
         */
        var chapterid: String = "",
        /**
         * 音频的下载地址
         */
        var audiourl: String = "",
        var videourl: String = "",
        /**
         * 用户课程模块标识+时间
         */
        var modTime: String = "",
        /**
         * 每个视频的标题
         */
        var title: String = "",
        /**
         * 音频压缩包
         */
        var audiozipurl: String = "",
        /**
         * 视频的编号
         */
        var videoID: String = "",
        /**
         * 清晰版视频地址
         */
        var videoHDurl: String = "",
        /**
         * 视频播放时间
         */
        var length: Int = 0,
        /**
         * 是录播还是直播
         */
        var videotype: String = "",
        var BackType: String = "",
        /**
         * 视频ID  服务器id
         */
        var vID: String = "",
        /**
         * 辅导老师讲课，回放
         */
        var roomNum: String = "",
        var platformCode: String = "",
        /**
         * 直播回播直接下载取到这个地址的值
         */
        var liveDownUrl: String = "",
        /**
         * 字幕的下载地址
         */
        var captionUrl: String = "",
        /**
         * 字幕的下载状态
         */
        var captionUrlStatus: String = "",
        /**
         * 字幕的时间戳
         */
        var captionUrlTime: String = "",
        /**
         * 显示课件消息提醒
         */
        var notification: String = "",
        /**
         * 下课提醒
         */
        var tipsTime: String = "",
        var isNew: String = "",
        var updateFlag: String = "",
        /**
         * 讲义
         */
        var jyZipUrl: String = "",
        /**
         * 线上的m3u8地址
         */
        var m3u8SDVideoUrl: String = "",
        var m3u8HDVideoUrl: String = "",
        var fileType: Int = 0
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0
}
