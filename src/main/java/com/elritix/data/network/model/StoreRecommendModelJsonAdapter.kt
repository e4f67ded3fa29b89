/*
 * Converts StoreRecommendModel to and from a JSON object with Moshi. The options table maps each
 * JSON key to an index, and fromJson dispatches on that index to one delegate adapter per field
 * type, all built once in the constructor from the supplied Moshi. Reading collects each field
 * into a nullable local, then gives any key that never appeared the same default the data class
 * declares. Writing emits all seventeen keys in a fixed order, and both directions use the same
 * key names, such as title for subtitle.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

import java.util.Objects

class StoreRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreRecommendModel>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example, pos_id sits at index 7 and lands in posId. A new
     * field needs its key appended here and a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "title", "books", "topics", "banners", "type", "limit_time",
        "pos_id", "bookclass", "bookclass_new", "action_name", "action",
        "discount_time", "next_id", "channels", "top_tags", "navigations",
    )

    /**
     * One instance is shared by name, subtitle, actionName and action.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Each list adapter is requested for a parameterized List of its element type, so Moshi
     * resolves the element adapter on its own.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")
    private val listOfTopicModelAdapter: JsonAdapter<List<TopicModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopicModel::class.java), emptySet(), "topics")
    private val listOfStoreRecommendBannerModelAdapter: JsonAdapter<List<StoreRecommendBannerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendBannerModel::class.java), emptySet(), "banners")
    /**
     * Int::class.java is the primitive int class; this single adapter serves type, limitTime,
     * posId, discountTime and nextId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "type")
    private val listOfStoreCategoryModelAdapter: JsonAdapter<List<StoreCategoryModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryModel::class.java), emptySet(), "category")
    private val listOfStoreCategoryNewModelAdapter: JsonAdapter<List<StoreCategoryNewModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryNewModel::class.java), emptySet(), "categoryNew")
    private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java), emptySet(), "channels")
    private val listOfTopTagModelAdapter: JsonAdapter<List<TopTagModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopTagModel::class.java), emptySet(), "topTags")
    private val listOfStoreNavigationModelAdapter: JsonAdapter<List<StoreNavigationModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java), emptySet(), "navigations")

    /**
     * Builds the model from one JSON object. A key that is present with a JSON null throws a
     * JsonDataException naming both the Kotlin property and the JSON key. A key that is absent
     * leaves its local null, and the local gets the default afterwards. If a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): StoreRecommendModel {
        // Null here means the key has not been seen yet, not that the JSON held null.
        var name: String? = null
        var subtitle: String? = null
        var books: List<BookModel>? = null
        var topics: List<TopicModel>? = null
        var banners: List<StoreRecommendBannerModel>? = null
        var type: Int? = null
        var limitTime: Int? = null
        var posId: Int? = null
        var category: List<StoreCategoryModel>? = null
        var categoryNew: List<StoreCategoryNewModel>? = null
        var actionName: String? = null
        var action: String? = null
        var discountTime: Int? = null
        var nextId: Int? = null
        var channels: List<ChannelModel>? = null
        var topTags: List<TopTagModel>? = null
        var navigations: List<StoreNavigationModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not in the table.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // The JSON key title feeds subtitle, so the error reports subtitle as the property
                // and title as the JSON name.
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle", "title", reader)
                2 -> books = listOfBookModelAdapter.fromJson(reader) ?: throw unexpectedNull("books", "books", reader)
                3 -> topics = listOfTopicModelAdapter.fromJson(reader) ?: throw unexpectedNull("topics", "topics", reader)
                4 -> banners = listOfStoreRecommendBannerModelAdapter.fromJson(reader) ?: throw unexpectedNull("banners", "banners", reader)
                5 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                6 -> limitTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("limitTime", "limit_time", reader)
                7 -> posId = intAdapter.fromJson(reader) ?: throw unexpectedNull("posId", "pos_id", reader)
                8 -> category = listOfStoreCategoryModelAdapter.fromJson(reader) ?: throw unexpectedNull("category", "bookclass", reader)
                9 -> categoryNew = listOfStoreCategoryNewModelAdapter.fromJson(reader) ?: throw unexpectedNull("categoryNew", "bookclass_new", reader)
                10 -> actionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionName", "action_name", reader)
                11 -> action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action", reader)
                12 -> discountTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("discountTime", "discount_time", reader)
                13 -> nextId = intAdapter.fromJson(reader) ?: throw unexpectedNull("nextId", "next_id", reader)
                14 -> channels = listOfChannelModelAdapter.fromJson(reader) ?: throw unexpectedNull("channels", "channels", reader)
                15 -> topTags = listOfTopTagModelAdapter.fromJson(reader) ?: throw unexpectedNull("topTags", "top_tags", reader)
                16 -> navigations = listOfStoreNavigationModelAdapter.fromJson(reader) ?: throw unexpectedNull("navigations", "navigations", reader)
                -1 -> {
                    // An unknown key is consumed name first and then value, which leaves the
                    // reader at the next key; a nested object or array is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop has read or skipped every entry by now, which is what endObject expects.
        reader.endObject()
        // These fallbacks repeat the data class defaults because every argument is passed
        // explicitly, so a default changed there has no effect on parsed models unless it is
        // changed here too. For example, the JSON {"type": 3} yields type 3, an empty name, zero
        // for the other integers and empty lists.
        return StoreRecommendModel(
            name = name ?: "",
            subtitle = subtitle ?: "",
            books = books ?: emptyList(),
            topics = topics ?: emptyList(),
            banners = banners ?: emptyList(),
            type = type ?: 0,
            limitTime = limitTime ?: 0,
            posId = posId ?: 0,
            category = category ?: emptyList(),
            categoryNew = categoryNew ?: emptyList(),
            actionName = actionName ?: "",
            action = action ?: "",
            discountTime = discountTime ?: 0,
            nextId = nextId ?: 0,
            channels = channels ?: emptyList(),
            topTags = topTags ?: emptyList(),
            navigations = navigations ?: emptyList(),
        )
    }

    /**
     * Every field is written under its JSON key, defaults included, so an empty books list comes
     * out as [] and a zero nextId as 0 rather than being omitted. A null value throws a
     * NullPointerException, and writing null requires wrapping the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StoreRecommendModel?) {
        val model = Objects.requireNonNull<StoreRecommendModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, model.name)
        // subtitle goes back out under title, which mirrors the read side.
        writer.name("title")
        stringAdapter.toJson(writer, model.subtitle)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, model.books)
        writer.name("topics")
        listOfTopicModelAdapter.toJson(writer, model.topics)
        writer.name("banners")
        listOfStoreRecommendBannerModelAdapter.toJson(writer, model.banners)
        writer.name("type")
        intAdapter.toJson(writer, model.type)
        writer.name("limit_time")
        intAdapter.toJson(writer, model.limitTime)
        writer.name("pos_id")
        intAdapter.toJson(writer, model.posId)
        writer.name("bookclass")
        listOfStoreCategoryModelAdapter.toJson(writer, model.category)
        writer.name("bookclass_new")
        listOfStoreCategoryNewModelAdapter.toJson(writer, model.categoryNew)
        writer.name("action_name")
        stringAdapter.toJson(writer, model.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, model.action)
        writer.name("discount_time")
        intAdapter.toJson(writer, model.discountTime)
        writer.name("next_id")
        intAdapter.toJson(writer, model.nextId)
        writer.name("channels")
        listOfChannelModelAdapter.toJson(writer, model.channels)
        writer.name("top_tags")
        listOfTopTagModelAdapter.toJson(writer, model.topTags)
        writer.name("navigations")
        listOfStoreNavigationModelAdapter.toJson(writer, model.navigations)
        writer.endObject()
    }

    /**
     * Gives a fixed label when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(StoreRecommendModel)"
}
