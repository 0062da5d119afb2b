/*
 * Converts ClientSuggestion objects to and from JSON objects with the keys id, name, cedula, phone
 * and status. fromJson records which keys arrived in a bitmask. When every key is present it calls
 * the normal constructor; otherwise it calls a cached, reflectively found constructor that takes
 * the mask. toJson writes all five keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientSuggestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientSuggestion>() {
    /**
     * The indices that selectName returns follow this order, so the when branches 0 to 4 must keep
     * matching it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "cedula", "phone",
        "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * This adapter is shared by cedula, phone and status, which may be JSON null, while id and
     * name get an explicit null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cedula")

    @Volatile
    private var constructorRef: Constructor<ClientSuggestion>? = null

    override fun fromJson(reader: JsonReader): ClientSuggestion {
        var localId: Int? = 0
        var name: String? = null
        var cedula: String? = null
        var phone: String? = null
        var status: String? = null
        // All 32 bits start set, and each key found clears its own bit, from id at bit 0 to status
        // at bit 4. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop can move
                    // on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = intAdapter.fromJson(reader)
                    if (localId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    cedula = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null is kept instead of a
                    // default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }

        reader.endObject()
        // This equals 0xffffffe0 only when bits 0 to 4 are all cleared, meaning every key was
        // read.
        if (mask0 == 0xffffffe0.toInt()) {
 // All parameters with defaults are set, invoke the constructor directly
            return ClientSuggestion(
                id = localId as Int,
                name = name as String,
                cedula = cedula,
                phone = phone,
                status = status
            )
        } else {
 // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ClientSuggestion> = this.constructorRef ?:
                    ClientSuggestion::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With only id and name in the input, mask0 is 0xfffffffc, so bits 2 to 4 stay set and
            // tell the constructor to use its defaults for cedula, phone and status.
            return localConstructor.newInstance(
                localId,
                name,
                cedula,
                phone,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClientSuggestion?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("cedula")
        nullableStringAdapter.toJson(writer, value_.cedula)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity of 38 is 21 prefix characters, 16 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
                append("ClientSuggestion")
        append(')')
    }
}
