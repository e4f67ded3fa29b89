/*
 * Reads and writes AdConfigModel as a JSON object with thirteen known keys. fromJson walks the
 * object once, matching each name against the options list, storing the decoded value and clearing
 * that key's bit in a mask. After endObject, the mask decides between the direct constructor and a
 * reflective one that applies defaults. toJson emits all thirteen keys from the instance. Both
 * paths share two adapters obtained from the Moshi passed in.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import jsonutil.JsonUtils

internal class AdConfigModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdConfigModel>() {
    /**
     * Position in this list is both the case label in fromJson and the mask bit index: advertis_id
     * is case 0 and bit 1, and reward_dedicated_premium is case 12 and bit 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "advertis_id", "platform",
        "advertis_page", "advertis_page_title",
        "advertis_desc", "reward", "show_num",
        "loop_time", "origin_show_num", "version_id",
        "id", "show_book_num", "reward_dedicated_premium"
    )

    /**
     * One String adapter serves all five text properties and one int adapter the eight numeric
     * ones, in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "reward"
    )

    @Volatile
    private var constructorRef: Constructor<AdConfigModel>? = null

    /**
     * Key order in the input does not matter, and names not in the options list are skipped.
     * Example: an object with only advertis_id and reward clears bits 1 and 0x20, giving mask0 =
     * -34, so the other eleven properties receive their declared defaults such as "" and 0.
     */
    override fun fromJson(reader: JsonReader): AdConfigModel {
        var id: String? = null
        var platform: String? = null
        var page: String? = null
        var pageTitle: String? = null
        var desc: String? = null
        // Zero here is only a placeholder for the reflective call; a key that never appears keeps
        // its bit set, and the constructor ignores the value passed in favour of the declared
        // default.
        var reward: Int? = 0
        var showNum: Int? = 0
        var interval: Int? = 0
        var totalNum: Int? = 0
        var versionId: Int? = 0
        var pageId: Int? = 0
        var showBookNum: Int? = 0
        var dedicatedPremium: Int? = 0
        // A bit that stays set marks a parameter missing from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null throws, reporting both the property name and
                    // the JSON key; the default is used only when the key is absent altogether.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "id",
                        "advertis_id", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "platform",
                        "platform", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    page = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "page",
                        "advertis_page", reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pageTitle = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "pageTitle",
                        "advertis_page_title", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "desc",
                        "advertis_desc", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    reward = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "reward",
                        "reward", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    showNum = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "showNum",
                        "show_num", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    interval = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "interval",
                        "loop_time", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    totalNum = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "totalNum",
                        "origin_show_num", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    versionId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "versionId",
                        "version_id", reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // The JSON key id is decoded as an int into pageId; the String id property
                    // only ever comes from advertis_id.
                    pageId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "pageId", "id",
                        reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    showBookNum = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "showBookNum",
                        "show_book_num", reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "dedicatedPremium",
                        "reward_dedicated_premium", reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // skipName and skipValue together consume an unrecognised key and its whole
                    // value, leaving the reader at the next name.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with the thirteen low bits cleared, reached only when every key appeared at
        // least once, so each local cast below holds a non-null value.
        if (mask0 == -8192) {
            // Every parameter was read, so the primary constructor is called directly
            return AdConfigModel(
                id = id as String,
                platform = platform as String,
                page = page as String,
                pageTitle = pageTitle as String,
                desc = desc as String,
                reward = reward as Int,
                showNum = showNum as Int,
                interval = interval as Int,
                totalNum = totalNum as Int,
                versionId = versionId as Int,
                pageId = pageId as Int,
                showBookNum = showBookNum as Int,
                dedicatedPremium = dedicatedPremium as Int
            )
        }
        // The synthetic defaults constructor fills in the missing parameters
        val localConstructor: Constructor<AdConfigModel> = this.constructorRef
            ?: AdConfigModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the thirteen values in declaration order, then mask0 so that set bits select
        // defaults, then null for the marker parameter that distinguishes this constructor's
        // signature.
        return localConstructor.newInstance(
            id, platform, page, pageTitle, desc, reward, showNum, interval,
            totalNum, versionId, pageId, showBookNum, dedicatedPremium, mask0, null
        )
    }

    /**
     * Writes every property, including those still at their defaults, in the options order; pageId
     * goes out under id and id under advertis_id. A null value throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: AdConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertis_id"); stringAdapter.toJson(writer, value.id)
        writer.name("platform"); stringAdapter.toJson(writer, value.platform)
        writer.name("advertis_page"); stringAdapter.toJson(writer, value.page)
        writer.name("advertis_page_title"); stringAdapter.toJson(writer, value.pageTitle)
        writer.name("advertis_desc"); stringAdapter.toJson(writer, value.desc)
        writer.name("reward"); intAdapter.toJson(writer, value.reward)
        writer.name("show_num"); intAdapter.toJson(writer, value.showNum)
        writer.name("loop_time"); intAdapter.toJson(writer, value.interval)
        writer.name("origin_show_num"); intAdapter.toJson(writer, value.totalNum)
        writer.name("version_id"); intAdapter.toJson(writer, value.versionId)
        writer.name("id"); intAdapter.toJson(writer, value.pageId)
        writer.name("show_book_num"); intAdapter.toJson(writer, value.showBookNum)
        writer.name("reward_dedicated_premium"); intAdapter.toJson(writer, value.dedicatedPremium)
        writer.endObject()
    }

    /**
     * Only names the adapter when it is printed; it plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AdConfigModel)"
}
