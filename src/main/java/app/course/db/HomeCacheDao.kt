/*
 * Room DAO for the home_cache table, which stores one JSON string per tagDes key; it can read that
 * row, insert or replace a whole row, or overwrite only its json column.
 */
package app.course.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obdera.accmobile.pad.course.entity.HomeCacheentity

@Dao
interface HomeCacheDao {

    @Query("select * from home_cache where tagDes = :tagDes ")
    fun queryHome(tagDes: String): HomeCacheentity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHome(home: HomeCacheentity)

    /**
     * Returns the number of rows changed. A result of 0 means no row exists yet for tagDes, so the
     * caller has to use insertHome instead.
     */
    @Query("UPDATE home_cache set json = :json WHERE tagDes = :tagDes")
    fun updateHomeJson(json: String, tagDes: String): Int
}
