/*
 * avatarData stays null when "avatar_data" is absent.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/** The answer to an avatar upload. */
public final class UploadAvatarModel {
    @Json(name = "avatar_data")
    public AvatarDataModel avatarData;
}
