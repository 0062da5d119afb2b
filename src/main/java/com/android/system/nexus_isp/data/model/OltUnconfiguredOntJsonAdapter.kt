/*
 * Converts between JSON objects and OltUnconfiguredOnt with Moshi, mapping the snake_case keys
 * olt_id, olt_name, frame, slot, port and sn to six constructor parameters. fromJson reads keys in
 * any order, skips unknown ones and rejects explicit nulls, recording each key it sees by clearing
 * one bit of a mask. When all six keys arrive it calls the constructor directly. Otherwise it
 * reflects on the defaults constructor, caches it in a volatile field, and passes the mask so
 * missing values fall back to the class defaults. toJson writes all six keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OltUnconfiguredOntJsonAdapter(moshi: Moshi) : JsonAdapter<OltUnconfiguredOnt>() {
    /**
     * The position of each name here gives the selectName results 0 to 5 that fromJson matches, so
     * reordering these names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("olt_id", "olt_name", "frame",
            "slot", "port", "sn")

    /**
     * This one Int adapter serves oltId, frame, slot and port, and the String adapter below serves
     * both oltName and sn.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "oltId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "oltName")

    /**
     * The first fromJson call that lacks a key fills this, and later calls reuse it, so the
     * reflective lookup normally happens once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<OltUnconfiguredOnt>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter").append('(').append("OltUnconfiguredOnt").append(')') }

    override fun fromJson(reader: JsonReader): OltUnconfiguredOnt {
        var oltId: Int? = null
        var oltName: String? = null
        var frame: Int? = null
        var slot: Int? = null
        var port: Int? = null
        var sn: String? = null

        reader.beginObject()

        // The mask starts with all 32 bits set, and bit n is cleared when option n is read, so the
        // low bits still set mark the parameters the constructor must default.
        var mask = -1

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and since its bit is already clear the
            // mask does not change.
            when (reader.selectName(options)) {
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
              0 -> {
                // An explicit JSON null throws a JsonDataException naming both the property and
                // the JSON key, instead of leaving the field to its default.
                oltId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oltId", "olt_id",
                        reader)
                mask = mask and (0x00000001.inv())
              }
              1 -> {
                oltName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oltName",
                        "olt_name", reader)
                mask = mask and (0x00000002.inv())
              }
              2 -> {
                frame = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frame", "frame",
                        reader)
                mask = mask and (0x00000004.inv())
              }
              3 -> {
                slot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot",
                        reader)
                mask = mask and (0x00000008.inv())
              }
              4 -> {
                port = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "port",
                        reader)
                mask = mask and (0x00000010.inv())
              }
              5 -> {
                sn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sn", "sn", reader)
                mask = mask and (0x00000020.inv())
              }
            }
        }

        reader.endObject()

        // 0xffffffc0 is the mask with bits 0 to 5 cleared, meaning every key arrived. For example,
        // a body with only olt_id and sn leaves the mask at 0xffffffde, so the default path runs
        // with the bits for olt_name, frame, slot and port still set.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters present, invoke the constructor.
            return OltUnconfiguredOnt(
                oltId = oltId!!,
                oltName = oltName!!,
                frame = frame!!,
                slot = slot!!,
                port = port!!,
                sn = sn!!,
            )
        } else {
            // These parameter types must match the defaults constructor exactly: the six
            // properties in declaration order, then the Int mask, then the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: OltUnconfiguredOnt::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Each parameter has a default value at the end of the parameter list.
            // For primitive types we pass in 0 as default value.
            return localConstructor.newInstance(
                // Any null parameters will be set to 0.
                oltId ?: 0,
                oltName,
                frame ?: 0,
                slot ?: 0,
                port ?: 0,
                sn,
                mask,
                // DefaultConstructorMarker is always null.
                null,
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers with nullable values
     * need the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: OltUnconfiguredOnt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this order, whatever order they were read in, using the same
        // names as options.
        writer.beginObject()
        writer.name("olt_id")
        intAdapter.toJson(writer, value_.oltId)
        writer.name("olt_name")
        stringAdapter.toJson(writer, value_.oltName)
        writer.name("frame")
        intAdapter.toJson(writer, value_.frame)
        writer.name("slot")
        intAdapter.toJson(writer, value_.slot)
        writer.name("port")
        intAdapter.toJson(writer, value_.port)
        writer.name("sn")
        stringAdapter.toJson(writer, value_.sn)
        writer.endObject()
    }
}
