/*
 * Groups a user's VIP recharge options, privilege info, open flag and expiry time.
 */
package app.model

data class UserVIPInfoDetail(
    val rechargeList:List<UserVIPRecharge>,
    val privilegeInfo:PrivilegeInfo,
    val isOpen: Boolean,
    val expiryTime: Long,
)
