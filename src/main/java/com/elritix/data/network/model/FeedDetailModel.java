/*
 * Either field stays null when its key is absent, so callers check both.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/** One feedback with the staff reply to it; either may be absent. */
public final class FeedDetailModel {
    @Json(name = "feed")
    public UserFeedModel feed;
    @Json(name = "reply")
    public FeedDetailReplyModel reply;
}
