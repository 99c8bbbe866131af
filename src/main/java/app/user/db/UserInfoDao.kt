/*
 * Room data access for user_info. An insert replaces any row with the same primary key, the lookup
 * by uid returns null when no row matches, and a delete removes the row whose id matches the given
 * entity.
 */
package app.user.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfo(userInfo: UserInfo)

    @Query("select * from user_info where uid= :uid")
    fun findUserInfoByUid(uid: String): UserInfo?

    @Delete
    fun deleteUserInfo(userInfo: UserInfo)
}
