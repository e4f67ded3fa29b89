/*
 * Converts DialogRecommendModel to and from a JSON object with ten keys, delegating four nested
 * objects, the strings, the boolean and the prize list to adapters fetched from Moshi once per
 * adapter instance. fromJson walks the object, stores each matched value and clears that key's bit
 * in a mask. With all ten bits cleared it calls the constructor directly; otherwise a cached
 * reflective constructor receives the mask and fills absent properties with their defaults. The
 * nested adapters accept null, while the string, boolean and list values reject it. toJson writes
 * every key in the same fixed order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DialogRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogRecommendModel>() {

    /**
     * selectName returns a position in this list, and fromJson's branches 0 to 9 rely on that
     * order, which also sets each key's mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
            "banner",
            "tj",
            "event",
            "first_open",
            "open",
            "upgrade_success",
            "is_first",
            "sign_tips",
            "prize_list"
        )

    /**
     * The four nested-object adapters are typed nullable; fromJson stores whatever they return,
     * null included, without an unexpectedNull check.
     */
    private val nullablePaymentMessageModelAdapter: JsonAdapter<PaymentMessageModel?> =
        moshi.adapter(
            PaymentMessageModel::class.java, emptySet(),
            "result"
        )

    private val nullableDialogRecommendBannerModelAdapter:
            JsonAdapter<DialogRecommendBannerModel?> =
        moshi.adapter(
            DialogRecommendBannerModel::class.java,
            emptySet(), "banner"
        )

    private val nullableStoreRecommendModelAdapter:
            JsonAdapter<StoreRecommendModel?> =
        moshi.adapter(
            StoreRecommendModel::class.java,
            emptySet(), "recommends"
        )

    private val nullableDialogEventListModelAdapter: JsonAdapter<DialogEventListModel?> =
        moshi.adapter(
            DialogEventListModel::class.java,
            emptySet(), "event"
        )

    /**
     * One String adapter serves all four tip and sign properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstOpenTips")

    /**
     * Primitive boolean type, matching the primitive parameter in the reflective constructor
     * signature.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "isFirstOpen"
        )

    /**
     * Types.newParameterizedType builds List<PrizeItemModel>, so Moshi picks a collection adapter
     * that decodes each element as PrizeItemModel instead of a raw list.
     */
    private val listOfPrizeItemModelAdapter: JsonAdapter<List<PrizeItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, PrizeItemModel::class.java
            ), emptySet(), "prizeList"
        )

    @Volatile
    private var constructorRef: Constructor<DialogRecommendModel>? = null

    override fun fromJson(reader: JsonReader): DialogRecommendModel {
        reader.beginObject()
        var paymentMessage: PaymentMessageModel? = null
        var banner: DialogRecommendBannerModel? = null
        var recommends: StoreRecommendModel? = null
        var eventList: DialogEventListModel? = null
        var firstOpenTips: String? = null
        var openTips: String? = null
        var upgradeSuccessTips: String? = null
        // Starts at false rather than null so an absent is_first still unboxes into the primitive
        // boolean parameter of the reflective constructor.
        var isFirstOpen: Boolean? = false
        var signTips: String? = null
        var prizeList: List<PrizeItemModel>? = null

        // All bits set at first; result clears 1, banner 2, tj 4, event 8, first_open 16, open 32,
        // upgrade_success 64, is_first 128, sign_tips 256 and prize_list 512.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown names are consumed and their values skipped whole, so extra server
                    // fields do not fail parsing.
                    reader.skipValue()
                }

                0 -> {
                    // The bit is cleared whatever is returned, so a JSON null here leaves the
                    // property null, the same value its default would give.
                    paymentMessage = nullablePaymentMessageModelAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    banner = nullableDialogRecommendBannerModelAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    recommends = nullableStoreRecommendModelAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    eventList = nullableDialogEventListModelAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    // From here on a JSON null throws, naming the property and key, instead of
                    // taking the default; only an absent key gets "", false or an empty list.
                    firstOpenTips = fromJson ?: throw Util.unexpectedNull(
                        "firstOpenTips",
                        "first_open",
                        reader
                    )
                    mask = mask and 16.inv()
                }

                5 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    openTips = fromJson ?: throw Util.unexpectedNull("openTips", "open", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    upgradeSuccessTips = fromJson ?: throw Util.unexpectedNull(
                        "upgradeSuccessTips",
                        "upgrade_success",
                        reader
                    )
                    mask = mask and 64.inv()
                }

                7 -> {
                    val fromJson = booleanAdapter.fromJson(reader)
                    isFirstOpen = fromJson ?: throw Util.unexpectedNull(
                        "isFirstOpen",
                        "is_first",
                        reader
                    )
                    mask = mask and 128.inv()
                }

                8 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    signTips = fromJson ?: throw Util.unexpectedNull(
                        "signTips",
                        "sign_tips",
                        reader
                    )
                    mask = mask and 256.inv()
                }

                9 -> {
                    val fromJson = listOfPrizeItemModelAdapter.fromJson(reader)
                    // A null list throws, while an empty JSON array is accepted and gives an empty
                    // list.
                    prizeList = fromJson ?: throw Util.unexpectedNull(
                        "prizeList",
                        "prize_list",
                        reader
                    )
                    mask = mask and 512.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // All fields present: call the primary constructor directly
        return if (mask == -1024) {
            // -1024 is -1 with bits 0 to 9 cleared, so every key was read; the nullable objects
            // pass uncast, and the remaining casts hold because those branches rejected null.
            DialogRecommendModel(
                paymentMessage,
                banner,
                recommends,
                eventList,
                firstOpenTips as String,
                openTips as String,
                upgradeSuccessTips as String,
                isFirstOpen as Boolean,
                signTips as String,
                prizeList as List<PrizeItemModel>
            )
        } else {
            // Missing fields: use the synthetic constructor that fills in defaults by mask
            val localConstructor: Constructor<DialogRecommendModel> = constructorRef ?: DialogRecommendModel::class.java.getDeclaredConstructor(
                PaymentMessageModel::class.java,
                DialogRecommendBannerModel::class.java,
                StoreRecommendModel::class.java,
                DialogEventListModel::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Signature is the ten property types in constructor order, with List erased to
                // its raw class, then the int mask and the default-constructor marker.
                constructorRef = it
            }
            // Example: input with only result and is_first gives -1 & ~1 & ~128 = -130, so banner,
            // tj, event, the four strings and prize_list take their defaults and their
            // placeholders are ignored; the final null fills the marker parameter.
            localConstructor.newInstance(
                paymentMessage,
                banner,
                recommends,
                eventList,
                firstOpenTips,
                openTips,
                upgradeSuccessTips,
                isFirstOpen,
                signTips,
                prizeList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DialogRecommendModel?) {
        // A null model throws; wrap this adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null nested objects and values equal to their defaults,
        // so output always carries all ten names.
        writer.beginObject()
        writer.name("result")
        nullablePaymentMessageModelAdapter.toJson(writer, value.result)
        writer.name("banner")
        nullableDialogRecommendBannerModelAdapter.toJson(writer, value.banner)
        writer.name("tj")
        nullableStoreRecommendModelAdapter.toJson(writer, value.recommends)
        writer.name("event")
        nullableDialogEventListModelAdapter.toJson(writer, value.event)
        writer.name("first_open")
        stringAdapter.toJson(writer, value.firstOpenTips)
        writer.name("open")
        stringAdapter.toJson(writer, value.openTips)
        writer.name("upgrade_success")
        stringAdapter.toJson(writer, value.upgradeSuccessTips)
        writer.name("is_first")
        booleanAdapter.toJson(writer, value.isFirstOpen)
        writer.name("sign_tips")
        stringAdapter.toJson(writer, value.signTips)
        writer.name("prize_list")
        listOfPrizeItemModelAdapter.toJson(writer, value.prizeList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogRecommendModel)"
}
