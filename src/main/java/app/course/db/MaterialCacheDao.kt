/*
 * Room DAO for cached course material entries (material_ware) and handout labels
 * (handout_material_label), each scoped by user, class, course, edu and subject IDs. The queries
 * support a mark-and-sweep refresh. First the markSynced queries reset updateFlag to 0 for a
 * scope. Then each update query rewrites a matched row and sets updateFlag to 1. Finally the
 * deleteSynced queries remove every row in that scope still at 0. Rows added through the insert
 * methods keep whatever updateFlag the entity carries.
 */
package app.course.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obdera.accmobile.pad.course.entity.CwareCacheentity
import com.obdera.accmobile.pad.course.entity.MaterialCwareentity

@Dao
interface MaterialCacheDao {
    /**
     * Every key column must match exactly. Rows come back ordered by cwareOrder, highest first,
     * and the result is an empty list when nothing is cached for that key.
     */
    @Query("SELECT * from material_ware where userID=:userID AND classID=:classID AND courseID=:courseID AND courseEduID=:courseEduID AND eduSubjectID=:eduSubjectID AND  labelID=:labelID ORDER BY cwareOrder DESC")
    fun queryMaterialWare(
        userID: String,
        classID: String,
        courseID: String,
        courseEduID: String,
        eduSubjectID: String,
        labelID: String
    ): List<MaterialCwareentity>

    /**
     * REPLACE deletes any existing row that has the same primary key, then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMaterialWare(materialWare: MaterialCwareentity)

    /**
     * Also uses REPLACE, so writing a CwareCacheentity again with the same primary key overwrites
     * the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCware(cware: CwareCacheentity)

    /**
     * Matches on the full key including cwareID, rewrites every listed column and sets updateFlag
     * to 1, so the sweep delete keeps the row. Returns the count of rows changed; 0 means the
     * entry is not cached yet and must be inserted.
     */
    @Query("UPDATE material_ware set userID=:userID, classID=:classID, courseID=:courseID, courseEduID=:courseEduID, eduSubjectID=:eduSubjectID, labelID=:labelID, cwareID=:cwareID, cwareOrder=:cwareOrder, cwName=:cwName, cwYearName=:cwYearName,cwImg=:cwImg,cwTeacherName=:cwTeacherName,homeShowYear=:homeShowYear,mobileTitle=:mobileTitle, updateFlag=1 where userID=:userID AND classID=:classID AND courseID=:courseID AND courseEduID=:courseEduID AND eduSubjectID=:eduSubjectID AND labelID=:labelID AND cwareID=:cwareID")
    fun updateMaterialWare(
        userID: String,
        classID: String,
        courseID: String,
        courseEduID: String,
        eduSubjectID: String,
        labelID: String,
        cwareID: String,
        cwareOrder: String,
        cwName: String,
        cwYearName: String,
        cwImg: String,
        cwTeacherName: String,
        homeShowYear: Int,
        mobileTitle: String
    ): Int

    /**
     * Matches on labelID within the scope; labelType is written but is not part of the match. Sets
     * updateFlag to 1 and returns the count of rows changed, where 0 means no such label row
     * exists.
     */
    @Query("UPDATE handout_material_label set userID=:userID, classID=:classID, courseID=:courseID, courseEduID=:courseEduID, eduSubjectID=:eduSubjectID, labelType=:labelType, labelID=:labelID, labelOrder=:labelOrder, labelName=:labelName, updateFlag=1 WHERE userID=:userID AND classID=:classID AND courseID=:courseID AND courseEduID=:courseEduID AND eduSubjectID =:eduSubjectID AND labelID=:labelID")    //  更新标签
    fun updateHandoutLabel(
        userID: String,
        classID: String,
        courseID: String,
        courseEduID: String,
        eduSubjectID: String,
        labelType: String,
        labelID: Int,
        labelOrder: Int,
        labelName: String
    ): Int

    /**
     * The scope has no labelID. It therefore removes unflagged entries across every label of the
     * subject, not just the label currently being refreshed.
     */
    @Query("DELETE from material_ware where userID=:userID AND classID=:classID AND courseID=:courseID AND courseEduID=:courseEduID AND eduSubjectID=:eduSubjectID AND updateFlag=0")  //  删除资料课件
    fun deleteSyncedMaterialWare(
        userID: String,
        classID: String,
        courseID: String,
        courseEduID: String,
        eduSubjectID: String
    )

    /**
     * Removes every label in the subject scope still at updateFlag 0, meaning no
     * updateHandoutLabel call touched it since the last reset.
     */
    @Query("DELETE from handout_material_label where userID=:userID AND classID=:classID AND courseID=:courseID AND courseEduID=:courseEduID AND eduSubjectID=:eduSubjectID AND updateFlag=0")   //   删除备课资料标签
    fun deleteSyncedHandoutLabels(
        userID: String,
        classID: String,
        courseID: String,
        courseEduID: String,
        eduSubjectID: String
    )

    /**
     * Clears the flag for every material row in the subject scope, across all labels. This has to
     * run before the updates, or the following delete finds nothing to remove.
     */
    @Query("UPDATE material_ware set updateFlag=0 where userID=:userID AND classID=:classID AND courseID=:courseID AND courseEduID=:courseEduID AND eduSubjectID=:eduSubjectID")  //  重置更新标记
    fun markMaterialWareSynced(
        userID: String,
        classID: String,
        courseID: String,
        courseEduID: String,
        eduSubjectID: String
    )

    /**
     * Same reset for labels; it has to run before updateHandoutLabel so that untouched labels are
     * left at 0 for deleteSyncedHandoutLabels.
     */
    @Query("UPDATE handout_material_label set updateFlag=0 where userID=:userID AND classID=:classID AND courseID=:courseID AND courseEduID=:courseEduID AND eduSubjectID=:eduSubjectID")  //  重置更新标记
    fun markHandoutLabelsSynced(
        userID: String,
        classID: String,
        courseID: String,
        courseEduID: String,
        eduSubjectID: String
    )

}
