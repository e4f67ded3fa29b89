/*
 * Converts users between the stored row, the domain user and the server's model. A server user
 * becomes a row that also holds the session token, a last-login type of 0 and the time it was
 * stored, in whole seconds (the current milliseconds divided by 1000, truncated).
 */
package mapper

import app.db.entity.UserEntity
import app.model.User
import com.elritix.data.network.model.UserModel

/** The stored user row as the app's domain user. */
object UserMapper {
    /**
     * The stored email flag becomes a boolean, and only 1 counts as verified. The row's token and
     * stored time are not part of the domain user.
     */
    @JvmStatic
    fun toDomain(entity: UserEntity): User = User(
        entity.uid, entity.nick, entity.avatar, entity.mobile, entity.email, entity.emailVerify == 1,
        entity.regTime, entity.vipLevel, entity.vipTime, entity.vipExpiredTime, entity.coin, entity.premium,
        entity.dedicatedPremium, entity.checkedIn, entity.vipState, entity.lastLoginType,
        entity.followAuthorNumber, entity.userIdentity
    )

    /** A user the server sent, with the token that signs its requests, as the row to store. */
    @JvmStatic
    fun toEntity(model: UserModel, token: String?): UserEntity = UserEntity(
        model.userId, model.nick, model.avatar, model.mobile, model.email, model.userEmailVerify,
        model.userRegTime, model.userVipLevel, model.userVipTime, model.userVipExpiry, model.userCoin,
        model.userPremium, model.dedicatedPremium, model.signIn, model.vipState, 0, token,
        (System.currentTimeMillis() / 1000).toInt(), model.followAuthorNumber, model.userIdentity
    )
}
