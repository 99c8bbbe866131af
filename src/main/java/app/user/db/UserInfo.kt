/*
 * Room entity for the user_info table, holding a user's name, uid, password, sid, union id and
 * login type.
 */
package app.user.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates a key only when it is zero, and id starts at 1. So unless id is changed, every
 * new UserInfo is inserted with id 1, and with the DAO's REPLACE strategy each insert overwrites
 * the one stored row.
 */
@Entity(tableName = "user_info")
class UserInfo(
    val userName: String? = "",
    val uid: String? = "",
    val userpwd: String? = "",
    val sid: String? = "",
    val unionId: String? = "",
    val loginType: String? = ""
) {
    /**
     * 默认id为1
     */
    @PrimaryKey(autoGenerate = true)
    var id = 1
}
