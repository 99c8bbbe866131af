/*
 * Room row for the chapter table: every chapter field is a string defaulting to empty, and Room
 * generates the _id key when a row is inserted with id 0.
 */
package com.obdera.accmobile.pad.component.dao.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chapter")
class Chapterentity(
    var cwID: String = "",
    var chapterorder: String  = "",
    var chapterid: String  = "",
    var chaptertname: String  = "",
    var outchapterID: String  = "",
    var freeorder: String  = "",
    var chapterType: String  = "",
    var updateFlag: String  = ""
) {
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
