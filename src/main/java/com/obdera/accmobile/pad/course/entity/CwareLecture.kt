/*
 * Holds one entry of a lecture list, which is a chapter, a video or a spacer, as set by
 * lectureType.
 */
package com.obdera.accmobile.pad.course.entity

/**
 * 课件类讲义和课程类
 */
class CwareLecture {
    var lectureType: Int = 0 //0：章节，1：视频，2：间隔
    var cwareID: String = ""
    var videoID: String = ""
    var chapterName: String = ""
    var videoName: String = ""


    /**
     * Because this companion is named, callers can also write CwareLecture.TYPE.VIDEO.
     */
    companion object TYPE {
        const val CHAPTER = 0
        const val VIDEO = 1
        const val SPACE = 2
    }
}
