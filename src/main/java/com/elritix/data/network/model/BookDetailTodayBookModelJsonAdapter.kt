/*
 * Parses and writes BookDetailTodayBookModel, whose JSON key pos_id maps to the property posId,
 * using a Moshi adapter for List<BookListModel> and one for Int. fromJson tracks in a two-bit mask
 * which keys were read. With both keys present it calls the primary constructor; otherwise a
 * cached synthetic constructor picks the declared defaults from the mask bits. toJson writes list,
 * then pos_id.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class BookDetailTodayBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookDetailTodayBookModel>() {
    private val options : JsonReader.Options = JsonReader.Options.of("list", "pos_id" )

    private val listOfBookListModelAdapter : JsonAdapter<List<BookListModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookListModel::class.java), setOf(), "list")

    private val intAdapter : JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "posId")

    @Volatile
    private var constructorRef : Constructor<BookDetailTodayBookModel>? = null

    override fun toString() : String = buildString(46) { append("GeneratedJsonAdapter(").append("BookDetailTodayBookModel").append(')') }

    override fun fromJson(reader : JsonReader) : BookDetailTodayBookModel  {
        // Placeholder for posId. When pos_id is absent, the synthetic constructor ignores this
        // value because bit 1 is still set.
        var int : Int = 0
        // Bit 0 stands for list and bit 1 for pos_id; both are set at -1.
        var int1 : Int = -1
        var listOfBookListModel : List<BookListModel>? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    listOfBookListModel = listOfBookListModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("list", "list", reader)
                    int1 = int1 and 1.inv()
                }
                
                1 -> {
                    // A JSON null for pos_id throws instead of defaulting, because the Int result
                    // must be non-null.
                    int = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("posId", "pos_id", reader)
                    int1 = int1 and 2.inv()
                }
                
            }

        }
        reader.endObject()
        // Both keys present gives -4. Only list gives -2, so posId becomes 0. Only pos_id gives
        // -3, so list becomes empty.
        return if (int1 == -4) {
            BookDetailTodayBookModel(listOfBookListModel as List<BookListModel>, int)
        } else {
            // Missing fields fall back to the model's defaults through its synthetic constructor
            val localConstructor : Constructor<BookDetailTodayBookModel> = this.constructorRef
                ?: BookDetailTodayBookModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .also{ 
                    this.constructorRef = it
                }
            // The arguments follow the synthetic signature: list, posId, mask, then null for the
            // marker parameter.
            localConstructor.newInstance(listOfBookListModel, int, int1, null)
        }
    }

    override fun toJson(writer : JsonWriter, value : BookDetailTodayBookModel?) {
        if (value==null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        }

        writer.beginObject()
        writer.name("list")
        listOfBookListModelAdapter.toJson(writer, value.list)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.endObject()
    }

}
