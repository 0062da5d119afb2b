/*
 * Converts Vlan to and from JSON with Moshi, mapping vlan_name, vlan_number and connection_mode
 * onto the Kotlin properties. fromJson collects each key's value into locals that start at Vlan's
 * defaults. It requires id and then builds Vlan directly. toJson writes the four keys back in the
 * same order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Vlan>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "vlan_name", "vlan_number", "connection_mode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Kept apart from stringAdapter so vlan_number may be JSON null, while the other String keys
     * reject null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vlanNumber")

    override fun fromJson(reader: JsonReader): Vlan {
        // id is nullable here only to detect absence: a missing id throws missingProperty after
        // the object is closed, while an explicit null throws unexpectedNull at once.
        var id: Int? = null
        var name: String = ""
        var vlanNumber: String? = null
        // Matches Vlan's default, so an object without connection_mode yields "estatica".
        var connectionMode: String = "estatica"
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "vlan_name", reader)
                // Unlike the other branches, a null here is stored as it is, and it overwrites any
                // earlier vlan_number.
                2 -> vlanNumber = nullableStringAdapter.fromJson(reader)
                3 -> connectionMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionMode", "connection_mode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Vlan(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            vlanNumber = vlanNumber,
            connectionMode = connectionMode
        )
    }

    override fun toJson(writer: JsonWriter, value_: Vlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("vlan_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("vlan_number")
        // vlanNumber may be null, so it goes through the nullable adapter rather than
        // stringAdapter.
        nullableStringAdapter.toJson(writer, value_.vlanNumber)
        writer.name("connection_mode")
        stringAdapter.toJson(writer, value_.connectionMode)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Vlan)") }
}
