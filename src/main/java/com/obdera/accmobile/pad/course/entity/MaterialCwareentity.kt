/*
 * Maps one row of the Room table material_ware, which keeps a cwareID with its display strings and
 * a cwareOrder under user, class, course, subject and label IDs. cwareOrder and updateFlag have no
 * defaults, so each construction must supply them. Every other field defaults to an empty string.
 */
package com.obdera.accmobile.pad.course.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/*
 * 资料课件实体类
 */
@Entity(tableName = "material_ware")
class MaterialCwareentity(var userID: String = "",
                          var classID: String = "",
                          var courseID: String = "",
                          var courseEduID: String = "",
                          var eduSubjectID: String = "",
                          var labelID: String = "",
                          var cwareID: String = "",
                          var cwName: String = "",
                          var cwImg: String = "",
                          var cwYearName: String = "",
                          var cwTeacherName: String = "",
                          var homeShowYear: String = "",
                          var mobileTitle: String = "",
                          var cwareOrder: Int,
                          var updateFlag: Int) {
    /**
     * Leaving it at 0 makes Room assign the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0
}
