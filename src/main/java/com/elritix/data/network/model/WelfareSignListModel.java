/*
 * Fields are filled by @Json name: "day" goes into signedDay and "icon" into iconUrl. An absent
 * key keeps 0, an empty string or false.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/** One day of the sign-in calendar. */
public final class WelfareSignListModel {
    @Json(name = "day")
    public int signedDay;
    @Json(name = "premium")
    public int premium;
    @Json(name = "final_premium")
    public int finalPremium;
    @Json(name = "status")
    public String status = "";
    @Json(name = "icon")
    public String iconUrl = "";
    @Json(name = "in_activity")
    public boolean inActivity;
    @Json(name = "date")
    public String date = "";
}
