/*
 * Reads and writes AvailableIpResponse JSON and tracks which keys appeared, so absent ones fall
 * back to the class defaults. fromJson records each key it sees by clearing a bit in a mask. It
 * then calls the primary constructor when every key was seen, or the Kotlin defaults constructor
 * through a cached reflective lookup otherwise. toJson always writes all three names in a fixed
 * order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableIpResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableIpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "ips", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<AvailableIpResponse>? = null

    override fun fromJson(reader: JsonReader): AvailableIpResponse {
        var status: String? = null
        var data_: List<String>? = null
        var message: String? = null
        // All 32 bits start set. Bit 0 stands for status, bit 1 for ips and bit 2 for message, and
        // each bit is cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "ips", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null message still clears bit 2, so the result holds null
                    // without consulting the default.
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an object with all three keys gives 0xfffffff8. For example, an object with just
        // status and ips leaves bit 2 set, giving 0xfffffffc, and takes the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            // All constructor arguments are present, call the primary constructor.
            @Suppress("UNCHECKED_CAST")
            return AvailableIpResponse(
                status = status!!,
                data = data_ as List<String>,
                message = message,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for the missing arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AvailableIpResponse> =
                this.constructorRef ?: AvailableIpResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The defaults constructor substitutes the declared default for each argument whose
            // mask bit is still set, so a missing status becomes an empty string and a missing ips
            // becomes an empty list. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                status,
                data_,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AvailableIpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("ips")
        listOfStringAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvailableIpResponse)"
}
