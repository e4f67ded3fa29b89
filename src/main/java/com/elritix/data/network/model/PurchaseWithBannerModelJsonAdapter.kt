/*
 * Converts PurchaseWithBannerModel to and from a JSON object with the keys "data" and "banner".
 * The list is handed to a List<PurchaseProductModel> adapter obtained from Moshi, and the banner
 * to a LinkBannerModel adapter. A bit mask records which keys appeared. If either key is absent,
 * the cached default-argument constructor is used, so data becomes an empty list and banner
 * becomes null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

internal class PurchaseWithBannerModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseWithBannerModel>() {
    /**
     * Index 0 is "data" and index 1 is "banner", matching the branches and bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of ("data", "banner")

    /**
     * The parameterized List type lets Moshi resolve an element adapter for PurchaseProductModel,
     * so each list item goes through that model's adapter.
     */
    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PurchaseProductModel::class.java
            ), emptySet(), "data"
        )

    private val nullableLinkBannerModelAdapter: JsonAdapter<LinkBannerModel?> =
        moshi.adapter(LinkBannerModel::class.java, emptySet(), "banner")

    @Volatile
    private var constructorRef: Constructor<PurchaseWithBannerModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseWithBannerModel)"

    override fun fromJson(reader: JsonReader): PurchaseWithBannerModel {
        var products: List<PurchaseProductModel>? = null
        var banner: LinkBannerModel? = null
        // Bit n is cleared once the n-th property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for data throws, while a missing key falls back to the
                    // default: {} gives an empty list, but {"data":null} fails here.
                    products =
                        listOfPurchaseProductModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    // An explicit JSON null is kept and still clears the bit, so a null banner key
                    // and an absent banner key give the same result.
                    banner = nullableLinkBannerModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen.
        if (mask0 == -4) {
            return PurchaseWithBannerModel(
                products!!,
                banner
            )
        } else {
            val localConstructor: Constructor<PurchaseWithBannerModel> = this.constructorRef ?:
            PurchaseWithBannerModel::class.java.getDeclaredConstructor(
                List::class.java,
                LinkBannerModel::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // For example, {"data":[]} alone leaves bit 1 set, so mask0 is -2 and the constructor
            // applies the banner default of null.
            return localConstructor.newInstance(
                products,
                banner,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PurchaseWithBannerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfPurchaseProductModelAdapter.toJson(
            writer,
            value.data
        )
        // The banner key is always written; a null banner is handed to the nullable adapter as
        // well.
        writer.name("banner")
        nullableLinkBannerModelAdapter.toJson(
            writer,
            value.banner
        )
        writer.endObject()
    }
}
