package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    var uid: Int = 0,
    var nick: String = "",
    var avatar: String = "",
    var mobile: String = "",
    var email: String = "",
    var emailVerify: Int = 0,
    var regTime: Int = 0,
    var vipLevel: Int = 0,
    var vipTime: Int = 0,
    var vipExpiredTime: Int = 0,
    var coin: Int = 0,
    var premium: Int = 0,
    var dedicatedPremium: Int = 0,
    var checkedIn: Boolean = false,
    var vipState: Boolean = false,
    var lastLoginType: Int = 0,
    @ColumnInfo(defaultValue = "")
    var token: String? = null,
    @ColumnInfo(defaultValue = "")
    var lastLoginTime: Int? = null,
    val followAuthorNumber: Int = 0,
    val userIdentity: Int = 2
)
