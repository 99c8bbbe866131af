/*
 * Describes one downloaded courseware as a row of the Room table download_course_cware, with one
 * column per constructor property.
 */
package com.obdera.accmobile.pad.component.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_course_cware")
class DownloadCware(
        var cwID: String = "",
        var uid: String? = "",
        var cwareID: String = "",
        var cwareTittle: String = "",
        var subjectID: String = "",
        var subjectName: String = "",
        var imgUrl: String = "",
        var cwareUrl: String = "",
        var endDate: String = "",
        var updateTime: String = "") {
    /**
     * Room generates this _id key on insert while it is still 0.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
