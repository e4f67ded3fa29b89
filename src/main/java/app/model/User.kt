package app.model

/**
 * coin, premium and dedicatedPremium are separate balances; times such as vipExpiry are held as
 * Int.
 */
data class User(
    val id: Int,
    val nick: String,
    val avatar: String,
    val mobile: String,
    val email: String,
    val emailVerify: Boolean,
    val regTime: Int,     //注册时间
    val vipLevel: Int,    //vip 等级
    val vipTime: Int,
    val vipExpiry: Int,
    val coin: Int,  //书币
    val premium: Int,   // 赠币
    val dedicatedPremium: Int,   //  专享币
    val checkIn: Boolean,    // 是否签到
    val vipState: Boolean,  // 是否开通vip
    val lastLoginType: Int,
    val followAuthorNumber: Int,
    val userIdentity: Int
)
{
    // The bound account is the verified e-mail address.
    @JvmField val bound: Boolean = emailVerify
    @JvmField val account: String = email
}
