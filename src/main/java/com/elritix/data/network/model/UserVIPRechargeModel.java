/*
 * Fields are filled by @Json name, and an absent key keeps the initial value: an empty string,
 * false or 0. Every price, including "first_month_price" and "origin_price", is a string, while
 * "save_money" and "effective_days" are ints; "is_first_month" and "is_open" are booleans.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/** One VIP product of the VIP detail. */
public final class UserVIPRechargeModel {
    @Json(name = "id")
    public String id = "";
    @Json(name = "title")
    public String title = "";
    @Json(name = "desc")
    public String desc = "";
    @Json(name = "price_desc")
    public String priceDesc = "";
    @Json(name = "first_month_price")
    public String firstMonthPrice = "";
    @Json(name = "is_first_month")
    public boolean isFirstMonth;
    @Json(name = "is_open")
    public boolean isOpen;
    @Json(name = "badge_text")
    public String badgeText = "";
    @Json(name = "badge_color")
    public String badgeColor = "";
    @Json(name = "price")
    public String price = "";
    @Json(name = "currency")
    public String currency = "";
    @Json(name = "save_money")
    public int saveMoney;
    @Json(name = "effective_days")
    public int effectiveDays;
    @Json(name = "origin_price")
    public String originPrice = "";
}
