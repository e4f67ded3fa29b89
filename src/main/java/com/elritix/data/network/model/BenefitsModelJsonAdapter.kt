/*
 * Reads and writes BenefitsModel for Moshi using the same mask scheme as the other adapters: each
 * of the three keys clears one bit as it is parsed. A mask of exactly 0xfffffff8 calls the primary
 * constructor. Any other mask goes through a cached, reflectively found default-argument
 * constructor. The two lists share one adapter, while banner uses a nullable adapter and may be
 * JSON null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import je.JsonUtils

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BenefitsModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsModel>() {

    private val options = JsonReader.Options.of(
        "welfare_list",
        "once_welfare_list",
        "banner"
    )

    /**
     * Serves both welfare_list and once_welfare_list; an explicit null for either list throws
     * rather than becoming an empty list.
     */
    private val listOfBenefitsListModelAdapter = moshi.adapter<List<BenefitsListModel>>(
        Types.newParameterizedType(
            List::class.java, BenefitsListModel::class.java
        ), emptySet(), "welfareList"
    )

    /**
     * Nullable, so a JSON null banner is stored as null and still clears bit 2.
     */
    private val nullableLinkBannerModelAdapter = moshi.adapter<LinkBannerModel?>(
        LinkBannerModel::class.java, emptySet(), "banner"
    )

    @Volatile
    private var constructorRef: Constructor<BenefitsModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BenefitsModel {

        var welfareList: List<BenefitsListModel>? = null

        var onceList: List<BenefitsListModel>? = null

        var banner: LinkBannerModel? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    welfareList = listOfBenefitsListModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("welfareList", "welfare_list", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    onceList = listOfBenefitsListModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("onceList", "once_welfare_list", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    banner = nullableLinkBannerModelAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared; for {"banner": null} the mask is 0xfffffffb,
        // so the reflective path runs and both lists take their emptyList() defaults.
        if (mask == 0xfffffff8.toInt()) {
            // Every property was present, so the primary constructor is used directly.
            return BenefitsModel(
                welfareList as List<BenefitsListModel>,
                onceList as List<BenefitsListModel>,
                banner
            )
        } else {
            val localConstructor = constructorRef ?: BenefitsModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                LinkBannerModel::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the constructor which of the three values to replace with defaults;
            // the final null fills the marker slot.
            return localConstructor.newInstance(welfareList, onceList, banner, mask, null)
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: BenefitsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welfare_list")
        listOfBenefitsListModelAdapter.toJson(writer, value.welfareList)
        writer.name("once_welfare_list")
        listOfBenefitsListModelAdapter.toJson(writer, value.onceList)
        writer.name("banner")
        nullableLinkBannerModelAdapter.toJson(writer, value.banner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitsModel)"
    }
}
