/*
 * Each field starts as an empty string, which an absent key leaves in place.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/** One first-purchase privilege of a VIP product. */
public final class FirstBuyModel {
    @Json(name = "title")
    public String title = "";
    @Json(name = "icon")
    public String icon = "";
    @Json(name = "subscript")
    public String subscript = "";
}
