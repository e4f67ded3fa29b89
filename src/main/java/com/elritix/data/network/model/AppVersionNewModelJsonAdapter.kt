/*
 * Converts JSON objects with nine fixed keys into AppVersionNewModel instances and writes them
 * back out. fromJson walks the object once and matches each key against the options table by
 * index. It reads each value with one of three shared adapters and clears that key's bit in an
 * integer mask. When the object closes, a fully cleared mask selects the ordinary constructor. Any
 * other mask goes to a reflective defaults constructor, looked up once and cached in
 * constructorRef, which fills in values for keys that never appeared. toJson always emits all nine
 * keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class AppVersionNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionNewModel>() {
    /**
     * The constructor is looked up only on the first payload that lacks a key. It is volatile so a
     * lookup made on one thread is seen by others; two threads racing here at worst repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersionNewModel>? = null

    /**
     * selectName returns the position of a key in this list, so the branch numbers and mask bits
     * in fromJson follow this order. Reordering or inserting a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "download_url",
        "forced_update",
        "site_name",
        "title",
        "update_version",
        "version"
        , "version_code", "index_default_position_test")
    /**
     * One adapter serves all five string properties and is fetched once here rather than on every
     * read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "forcedUpdate")
    /**
     * Reads index_default_position_test, whose value the writer takes from the model property
     * abTest.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "abTest")
    override fun fromJson(reader: JsonReader): AppVersionNewModel {
        reader.beginObject()
        var content: String? = null
        var downloadUrl: String? = null
        // The 0 and false starting values are only placeholders: when a key is absent its bit
        // stays set, and the defaults constructor replaces the placeholder.
        var forcedUpdate: Int? = 0
        var siteName: String? = null
        var title: String? = null
        var updateVersion: Int? = 0
        var version: String? = null
        var versionCode: Int? = 0
        var indexDefaultPositionTest: Boolean? = false
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // A key outside the options table yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("content", "content", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    downloadUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("downloadUrl", "download_url", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    forcedUpdate = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("forcedUpdate", "forced_update", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    siteName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("siteName", "site_name", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("title", "title", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    updateVersion = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("updateVersion", "update_version", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    version = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("version", "version", reader)
                    mask = mask and 0x40.inv()
                }
              7 -> {
                  versionCode = intAdapter.fromJson(reader)
                      ?: throw JsonUtils.unexpectedNull("versionCode", "version_code", reader)
                  mask = mask and 0x80.inv()
              }
                8 -> {
                    indexDefaultPositionTest = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "abTest",
                            "index_default_position_test",
                            reader
                        )
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, nested objects included,
                    // so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits (0x1FF) cleared. That means every key was seen, so all
        // nine locals hold parsed values and no reflection is needed.
        if (mask == -512) {
            return AppVersionNewModel(
                content as String
                , downloadUrl as String
                , forcedUpdate as Int
                , siteName as String
                , title as String
                , updateVersion as Int
                , version as String,versionCode as Int, indexDefaultPositionTest as Boolean
            )
        }
        // Missing properties fall back to the model's default values
        val localConstructor: Constructor<AppVersionNewModel> = this.constructorRef
            ?: AppVersionNewModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed as is, so its set bits choose which arguments take defaults. For
        // example, if only version was missing, the mask is -512 | 0x40 = -448 and only version is
        // defaulted. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            content,
            downloadUrl,
            forcedUpdate,
            siteName,
            title,
            updateVersion,
            version,
            versionCode,
            indexDefaultPositionTest,
            mask,
            null
        )
    }

    /**
     * Requires a non-null value. Every property is written unconditionally, so the output always
     * contains all nine keys, even when they hold defaults.
     */
    override fun toJson(writer: JsonWriter, value_: AppVersionNewModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("download_url")
        stringAdapter.toJson(writer, value_.downloadUrl)
        writer.name("forced_update")
        intAdapter.toJson(writer, value_.forcedUpdate)
        writer.name("site_name")
        stringAdapter.toJson(writer, value_.siteName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("update_version")
        intAdapter.toJson(writer, value_.updateVersion)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("version_code")
        intAdapter.toJson(writer, value_.versionCode)
        writer.name("index_default_position_test")
        booleanAdapter.toJson(writer, value_.abTest)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppVersionNewModel)"
    }
}
