/*
 * Immutable membership state: open flag, expiry time, auto-renewal, sku and purchase token,
 * platform, H5 links, type and active flag.
 */
package app.model

data class UserVipOwner(
   val desc: String,
   val opening:  Boolean
   ,
   val expiryTime: Long,
   val autoRenewing: Boolean,
   val skuId: String,
   val purchaseToken: String,
   val platform: String,
   val memberH5: String,
   val memberPrivilegeH5: String,
   val memberDesc: String,
   val vipType:  Int,
   val isHasActive: Boolean,
   val subscript: String
)
