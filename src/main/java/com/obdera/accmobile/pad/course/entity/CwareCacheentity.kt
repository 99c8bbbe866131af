/*
 * Maps one row of the Room table handout_material_label, which holds a label's ID, name, type and
 * order under user, class, course and subject IDs. Only userID is nullable, and labelType,
 * labelOrder and updateFlag have no defaults, so they must be passed.
 */
package com.obdera.accmobile.pad.course.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/*
 * 课件标签实体类
 */
@Entity(tableName = "handout_material_label")
class CwareCacheentity(var userID: String? ="",
                       var classID: String ="",
                       var courseID: String ="",
                       var courseEduID: String = "",
                       var eduSubjectID: String ="",
                       var labelID: String="",
                       var labelName: String = "",
                       var labelType: Int,
                       var labelOrder: Int,
                       var updateFlag: Int) {

    /**
     * Room generates this key on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0
}
