/*
 * Converts between a JSON object and FuelPackageCardModel, whose only key is cards. A Moshi list
 * adapter built for FuelPackageCardDetailModel elements parses and writes the list, so each card
 * goes through the element adapter Moshi resolves for that type. A present cards key leads to the
 * primary constructor, and a missing one leads to the cached reflective defaults constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonUtils
import java.lang.reflect.Constructor

class FuelPackageCardModelJsonAdapter(moshi: Moshi) : JsonAdapter<FuelPackageCardModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    /**
     * Types.newParameterizedType gives the full List<FuelPackageCardDetailModel> type, so Moshi
     * picks a collection adapter for that element type rather than one for the raw List.
     */
    private val listOfFuelPackageCardDetailModelAdapter: JsonAdapter<List<FuelPackageCardDetailModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FuelPackageCardDetailModel::class.java), emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<FuelPackageCardModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FuelPackageCardModel)"

    override fun fromJson(reader: JsonReader): FuelPackageCardModel {
        var cards: List<FuelPackageCardDetailModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cards = listOfFuelPackageCardDetailModelAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("cards", "cards", reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared by reading cards; an explicit empty array also counts as
        // present and gives an empty list.
        return if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            FuelPackageCardModel(cards as List<FuelPackageCardDetailModel>)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: FuelPackageCardModel::class
                    .java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With cards absent, cards is null and mask0 is -1, so the defaults constructor
            // substitutes the declared listOf() instead of the null.
            localConstructor.newInstance(cards, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FuelPackageCardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        listOfFuelPackageCardDetailModelAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
