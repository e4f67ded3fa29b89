/*
 * Converts VoteMonTicketModel to and from a JSON object with the keys book_month_ticket (string)
 * and user_month_ticket (integer). fromJson reads the keys in any order, skips unknown keys,
 * rejects an explicit null and records each key it reads in a bit mask. If either key is missing,
 * it builds the object through Kotlin's default-argument constructor, which it looks up by
 * reflection and then caches. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoteMonTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<VoteMonTicketModel>() {
    /**
     * The position of each name is the index that selectName returns, so this list must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_month_ticket", "user_month_ticket")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "bookMonthTicket"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "userMonthTicket"
    )

    /**
     * Set the first time a key is missing and reused after that; volatile so that a reference
     * stored by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<VoteMonTicketModel>? = null

    override fun fromJson(reader: JsonReader): VoteMonTicketModel {
        var bookMonthTicket: String? = null
        var userMonthTicket: Int? = 0
        // All bits start set. Reading book_month_ticket clears bit 0 and reading user_month_ticket
        // clears bit 1, so a bit still set marks a parameter that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookMonthTicket = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookMonthTicket", "book_month_ticket", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    userMonthTicket = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userMonthTicket", "user_month_ticket", reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -4 has every bit set except bits 0 and 1, so it means both keys were read. If only
        // book_month_ticket is present, the mask is -2, whose set bit 1 makes the constructor
        // below default userMonthTicket and ignore the placeholder 0.
        return if (mask0 == -4) {
            VoteMonTicketModel(
                bookMonthTicket as String,
                userMonthTicket as Int
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<VoteMonTicketModel> = this.constructorRef
                ?: VoteMonTicketModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                bookMonthTicket,
                userMonthTicket,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VoteMonTicketModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("book_month_ticket")
        stringAdapter.toJson(writer, value.bookMonthTicket)
        writer.name("user_month_ticket")
        intAdapter.toJson(writer, value.userMonthTicket)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(VoteMonTicketModel)"
}
