/*
 * Converts between JSON objects and BenefitsListModel for Moshi, mapping seventeen snake_case keys
 * to Int and String properties. fromJson walks the object once and matches each key by its index
 * in options. It reads the value with one of two shared adapters and clears that index's bit in a
 * mask. Once the object closes, a mask with all seventeen bits cleared calls the primary
 * constructor. Any other mask goes to a default-argument constructor, found by reflection and
 * cached in constructorRef, which uses the set bits to pick defaults. toJson writes every key back
 * in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import je.JsonUtils

import java.lang.reflect.Constructor

class BenefitsListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsListModel>() {

    /**
     * Key order matters: selectName returns the position in this list, which picks the when branch
     * and the mask bit (position n clears bit 1 shl n), so reordering or inserting a key means
     * renumbering both.
     */
    private val options = JsonReader.Options.of(
        "id",
        "unit",
        "reward_value",
        "status_code",
        "task_name",
        "desc",
        "icon",
        "max",
        "progress",
        "progress_unit",
        "action_name",
        "action",
        "ad_type",
        "ad_id",
        "url",
        "deep_link",
        "task_type"
    )

    /**
     * Shared by all six Int fields; "id" is only the field name passed along to Moshi's adapter
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * Shared by all eleven String fields; a JSON null read through it is rejected by the branches
     * below rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "unit"
    )

    @Volatile
    private var constructorRef: Constructor<BenefitsListModel>? = null

    /**
     * An explicit JSON null for any key throws through JsonUtils.unexpectedNull, so only a missing
     * key falls back to a default; a repeated key keeps its last value and clears the same bit
     * again.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BenefitsListModel {

        // Int locals start at 0, not null, because newInstance unboxes them into primitive
        // parameters where null would fail; a 0 left for a missing key is not used, since that
        // key's mask bit stays set.
        var id: Int? = 0
        // String locals may stay null; they reach the constructor only on the reflective path,
        // where their set bit selects the default instead.
        var unit: String? = null
        var rewardValue: Int? = 0
        var statusCode: String? = null
        var taskName: String? = null
        var desc: String? = null
        var icon: String? = null
        var max: Int? = 0
        var progress: Int? = 0
        var progressUnit: String? = null
        var actionName: String? = null
        var action: String? = null
        var adType: Int? = 0
        var adId: String? = null
        var url: String? = null
        var deepLink: String? = null
        var taskType: Int? = 0
        // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a name not in options; each other index has exactly one branch.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    // Bit 0 belongs to id; after reading only id, the mask is -1 and 0x1.inv(),
                    // which is 0xfffffffe.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    unit = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("unit", "unit", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    rewardValue = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("rewardValue", "reward_value", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    statusCode = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("statusCode", "status_code", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    taskName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("taskName", "task_name", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("icon", "icon", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    max = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("max", "max", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    progress = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("progress", "progress", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    progressUnit = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("progressUnit", "progress_unit", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    actionName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("actionName", "action_name", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    action = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("action", "action", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    adType = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("adType", "ad_type", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    adId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("adId", "ad_id", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("url", "url", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    deepLink = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("deepLink", "deep_link", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    taskType = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("taskType", "task_type", reader)
                    // Bit 16 is the highest, so the seventeen bits together span 0x1ffff, which
                    // the completeness check below relies on.
                    mask = mask and 0x10000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 is -1 with the low seventeen bits cleared, meaning every key was seen; if
        // only deep_link was missing, bit 15 stays set, the mask is 0xfffe8000 and the reflective
        // branch runs.
        if (mask == 0xfffe0000.toInt()) {
            // Every property was present, so the primary constructor is used directly.
            return BenefitsListModel(
                id as Int,
                unit as String,
                rewardValue as Int,
                statusCode as String,
                taskName as String,
                desc as String,
                icon as String,
                max as Int,
                progress as Int,
                progressUnit as String,
                actionName as String,
                action as String,
                adType as Int,
                adId as String,
                url as String,
                deepLink as String,
                taskType as Int
            )
        } else {
            // Kotlin emits this synthetic constructor for classes with default arguments: the
            // seventeen property types, then the Int mask, then the marker type. It must stay in
            // step with BenefitsListModel's constructor, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = constructorRef ?: BenefitsListModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the same order: the seventeen values, then the mask so that set
            // bits select defaults, then null for the marker slot.
            return localConstructor.newInstance(
                id,
                unit,
                rewardValue,
                statusCode,
                taskName,
                desc,
                icon,
                max,
                progress,
                progressUnit,
                actionName,
                action,
                adType,
                adId,
                url,
                deepLink,
                taskType,
                mask,
                null
            )
        }
    }

    /**
     * Writes all seventeen keys, including ones that held defaults, so reading this output back
     * clears every bit and takes the direct constructor path; a null value throws, so callers that
     * need null use nullSafe().
     */
    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: BenefitsListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The property is benefitId but the key is "id", matching the first entry of options.
        intAdapter.toJson(writer, value.benefitId)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("task_name")
        stringAdapter.toJson(writer, value.taskName)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("progress")
        intAdapter.toJson(writer, value.progress)
        writer.name("progress_unit")
        stringAdapter.toJson(writer, value.progressUnit)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("ad_type")
        intAdapter.toJson(writer, value.adType)
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("task_type")
        intAdapter.toJson(writer, value.taskType)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, such as in debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitsListModel)"
    }
}
