/*
 * Fields are filled by @Json name, and an absent key keeps the initial value, 0 or an empty
 * string. "status_code", "event_id" and "group_id" are strings, while "status", "type" and
 * "platform" are ints.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/** One message of the message centre. */
public final class NewMessageModel {
    @Json(name = "id")
    public int id;
    @Json(name = "title")
    public String title = "";
    @Json(name = "content")
    public String content = "";
    @Json(name = "status_code")
    public String statusCode = "";
    @Json(name = "platform")
    public int platform;
    @Json(name = "add_time")
    public long addTime;
    @Json(name = "type")
    public int type;
    @Json(name = "status")
    public int status;
    @Json(name = "event_id")
    public String eventId = "";
    @Json(name = "group_id")
    public String groupId = "";
}
