/*
 * Converts between JSON objects and UserFeedModel using one delegate adapter per property type:
 * Int, String, Long, List<String> and Boolean. fromJson reads keys in any order, rejects an
 * explicit JSON null for every property, and tracks in a twelve-bit mask which keys appeared. When
 * all twelve appeared it calls the primary constructor. Otherwise it passes the mask to a
 * default-argument constructor found by reflection and cached in constructorRef, so absent keys
 * get the defaults declared on UserFeedModel. toJson writes all twelve keys in the fixed order of
 * options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeedModel>() {
    /**
     * selectName returns the index into this list, which is both the when branch and the bit
     * position cleared in fromJson; for example, feed_images is index 9 and bit 0x200.
     */
    private val options = JsonReader.Options.of(
        "feed_id",
        "user_id",
        "user_nick",
        "user_avatar",
        "feed_content",
        "feed_pubtime",
        "feed_timeseconds",
        "feed_type",
        "feed_type_content",
        "feed_images",
        "reply_num",
        "has_new_reply"
    )

    /**
     * Shared by all four Int properties: feedId, userId, feedType and replyNum.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "feedId"
    )

    /**
     * Shared by all five String properties, from userNick through feedTypeContent.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "userNick"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "feedTimeSeconds"
    )

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi supplies an adapter for a
     * list of strings rather than a raw list.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "feedImages"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "hasNewReply"
    )

    @Volatile
    private var constructorRef: Constructor<UserFeedModel>? = null

    override fun fromJson(reader: JsonReader): UserFeedModel {
        // Primitive-typed locals start at 0, 0L or false rather than null because newInstance
        // unboxes them into primitive parameters and would fail on null; a missing key's value is
        // ignored anyway because its mask bit stays set.
        var feedId: Int? = 0
        var userId: Int? = 0
        // String and list locals may stay null; the synthetic constructor replaces a null whose
        // bit is still set with the declared default.
        var userNick: String? = null
        var userAvatar: String? = null
        var feedContent: String? = null
        var feedPubtime: String? = null
        var feedTimeSeconds: Long? = 0L
        var feedType: Int? = 0
        var feedTypeContent: String? = null
        var feedImages: List<String>? = null
        var replyNum: Int? = 0
        var hasNewReply: Boolean? = false
        // Each read field clears its bit; a cleared mask means every field was present
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: the name and its whole value are skipped so reading resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected with a JsonDataException naming both the
                    // Kotlin property and the JSON key, because no property of UserFeedModel
                    // accepts null.
                    feedId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feedId",
                        "feed_id",
                        reader
                    )
                    // A repeated key overwrites the earlier value, and its bit is already cleared.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "user_id",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userNick",
                        "user_nick",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userAvatar",
                        "user_avatar",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    feedContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feedContent",
                        "feed_content",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    feedPubtime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feedPubtime",
                        "feed_pubtime",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    feedTimeSeconds = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedTimeSeconds", "feed_timeseconds", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    feedType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedType", "feed_type", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    feedTypeContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedTypeContent", "feed_type_content", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // The whole list is taken from the delegate; only a null for the list itself
                    // is rejected here.
                    feedImages = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedImages", "feed_images", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    replyNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyNum", "reply_num", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    hasNewReply = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasNewReply", "has_new_reply", reader)
                    mask = mask and 0x800.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // -4096 is -1 with the low twelve bits cleared, so it matches only when all twelve keys
        // appeared. For example, JSON with only feed_id and user_nick clears bits 0 and 2 and
        // leaves -6, which takes the reflective path where the other ten get defaults such as 0
        // and an empty string.
        return if (mask == -4096) {
            // Every local was assigned on this path, so the !! operators and casts cannot fail.
            UserFeedModel(
                feedId!!,
                userId!!,
                userNick as String,
                userAvatar as String,
                feedContent as String,
                feedPubtime as String,
                feedTimeSeconds!!,
                feedType!!,
                feedTypeContent as String,
                feedImages as List<String>,
                replyNum!!,
                hasNewReply!!,
            )
        } else {
            // Missing fields fall back to the synthetic constructor that applies the defaults
            val localConstructor = constructorRef
                ?: UserFeedModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the declared property order, then the mask, where a bit still set
            // selects the default for that position, then null for the trailing marker parameter.
            localConstructor.newInstance(
                feedId,
                userId,
                userNick,
                userAvatar,
                feedContent,
                feedPubtime,
                feedTimeSeconds,
                feedType,
                feedTypeContent,
                feedImages,
                replyNum,
                hasNewReply,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserFeedModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twelve keys are written on every call, in options order, and none is left out for
        // holding a default value.
        writer.beginObject()
        writer.name("feed_id")
        intAdapter.toJson(writer, value.feedId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("feed_content")
        stringAdapter.toJson(writer, value.feedContent)
        writer.name("feed_pubtime")
        stringAdapter.toJson(writer, value.feedPubtime)
        writer.name("feed_timeseconds")
        longAdapter.toJson(writer, value.feedTimeSeconds)
        writer.name("feed_type")
        intAdapter.toJson(writer, value.feedType)
        writer.name("feed_type_content")
        stringAdapter.toJson(writer, value.feedTypeContent)
        writer.name("feed_images")
        listOfStringAdapter.toJson(writer, value.feedImages)
        writer.name("reply_num")
        intAdapter.toJson(writer, value.replyNum)
        writer.name("has_new_reply")
        booleanAdapter.toJson(writer, value.hasNewReply)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserFeedModel)"
}
