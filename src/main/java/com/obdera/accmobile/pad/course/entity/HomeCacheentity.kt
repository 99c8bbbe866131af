/*
 * Keeps a JSON string in the Room table home_cache under a tagDes value, with a generated row key.
 */
package com.obdera.accmobile.pad.course.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "home_cache")
class HomeCacheentity(var tagDes: String = "", var json: String = "") {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0
}
