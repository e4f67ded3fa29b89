/*
 * Room entity for the "user" table, keyed by `uid`, with default values for every field so it can
 * be built with no arguments. All fields are mutable except `followAuthorNumber` and
 * `userIdentity`. Both `token` and `lastLoginTime` are nullable and carry an empty-string column
 * default.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    @JvmField var uid: Int = 0,
    @JvmField var nick: String = "",
    @JvmField var avatar: String = "",
    @JvmField var mobile: String = "",
    @JvmField var email: String = "",
    @JvmField var emailVerify: Int = 0,
    @JvmField var regTime: Int = 0,
    @JvmField var vipLevel: Int = 0,
    @JvmField var vipTime: Int = 0,
    @JvmField var vipExpiredTime: Int = 0,
    @JvmField var coin: Int = 0,
    @JvmField var premium: Int = 0,
    @JvmField var dedicatedPremium: Int = 0,
    @JvmField var checkedIn: Boolean = false,
    @JvmField var vipState: Boolean = false,
    @JvmField var lastLoginType: Int = 0,
    @ColumnInfo(defaultValue = "")
    @JvmField var token: String? = null,
    @ColumnInfo(defaultValue = "")
    @JvmField var lastLoginTime: Int? = null,
    @JvmField val followAuthorNumber: Int = 0,
    @JvmField val userIdentity: Int = 2
)
