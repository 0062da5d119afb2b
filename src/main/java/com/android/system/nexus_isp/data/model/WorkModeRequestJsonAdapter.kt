/*
 * Converts WorkModeRequest to and from a JSON object with the keys technical_id, mode and
 * group_with. Reading walks the object once, matching keys by their position in options and
 * skipping unknown ones, and builds the request after the loop. Writing always emits all three
 * keys in a fixed order. The int and string adapters come from the Moshi instance passed in, so
 * that instance's registered String adapter decides how a JSON null string is read.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkModeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WorkModeRequest>() {
    /**
     * selectName returns 0, 1 or 2 in this key order, and the when branches below depend on it, so
     * reordering these keys breaks them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("technical_id", "mode", "group_with")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "technicalId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "mode")

    override fun fromJson(reader: JsonReader): WorkModeRequest {
        reader.beginObject()
        var technicalId: Int? = null
        var mode: String? = null
        var groupWith: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key is only caught after
                // the loop.
                0 -> technicalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("technicalId", "technical_id", reader)
                1 -> mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                2 -> groupWith = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupWith", "group_with", reader)
                -1 -> {
                    // selectName returns -1 for a key not in options, and both its name and its
                    // value must be consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "group_with" falls back to the constructor's default value.
        return if (groupWith !== null) {
            WorkModeRequest(
                technicalId = technicalId ?: throw Util.missingProperty("technicalId", "technical_id", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
                groupWith = groupWith,
            )
        } else {
            WorkModeRequest(
                technicalId = technicalId ?: throw Util.missingProperty("technicalId", "technical_id", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WorkModeRequest?) {
        // A null request is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("technical_id")
        intAdapter.toJson(writer, value.technicalId)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("group_with")
        stringAdapter.toJson(writer, value.groupWith)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of GeneratedJsonAdapter(WorkModeRequest): 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("WorkModeRequest")
        append(')')
    }
}
