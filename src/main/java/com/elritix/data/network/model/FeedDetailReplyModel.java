/*
 * An absent key keeps the initial value: an empty string, 0 for time, or an immutable empty list
 * for images.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import java.util.Collections;
import java.util.List;

/** The staff reply to a feedback. */
public final class FeedDetailReplyModel {
    @Json(name = "id")
    public String id = "";
    @Json(name = "content")
    public String content = "";
    @Json(name = "nick_name")
    public String nickName = "";
    @Json(name = "time")
    public long time;
    @Json(name = "images")
    public List<String> images = Collections.emptyList();
}
