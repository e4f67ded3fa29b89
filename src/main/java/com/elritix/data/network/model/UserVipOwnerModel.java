/*
 * Fields are filled by @Json name, and an absent key keeps the initial value: empty strings, false
 * flags, and 0 for vip_type and the long expiry_time. Besides the open and auto-renewing flags, it
 * carries the subscription's sku_id, purchase_token and platform, and the member_h5 and
 * member_privilege_h5 strings.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/** The signed-in user's VIP membership (v1/myvip.detail). */
public final class UserVipOwnerModel {
    @Json(name = "desc")
    public String desc = "";
    @Json(name = "is_open")
    public boolean opening;
    @Json(name = "expiry_time")
    public long expiryTime;
    @Json(name = "auto_renewing")
    public boolean autoRenewing;
    @Json(name = "sku_id")
    public String skuId = "";
    @Json(name = "purchase_token")
    public String purchaseToken = "";
    @Json(name = "platform")
    public String platform = "";
    @Json(name = "member_h5")
    public String memberH5 = "";
    @Json(name = "member_privilege_h5")
    public String memberPrivilegeH5 = "";
    @Json(name = "member_desc")
    public String memberDesc = "";
    @Json(name = "vip_type")
    public int vipType;
    @Json(name = "is_has_active")
    public boolean isHasActive;
    @Json(name = "subscript")
    public String subscript = "";
}
