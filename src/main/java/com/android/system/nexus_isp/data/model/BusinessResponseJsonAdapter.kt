/*
 * Converts the BusinessResponse envelope, a status string plus optional data and message, to and
 * from JSON. The data value is decoded by the BusinessData adapter that Moshi provides, so the
 * nested name, colour and brand fields are parsed within this same read. fromJson records the keys
 * it sees in a three-bit mask and uses it to pick either the direct constructor or the reflective
 * defaults constructor. toJson writes status, data and message in that order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BusinessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    /**
     * This adapter is nullable, so "data": null decodes to a null property instead of throwing.
     */
    private val nullableBusinessDataAdapter: JsonAdapter<BusinessData?> = moshi.adapter(
        BusinessData::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<BusinessResponse>? = null

    override fun fromJson(reader: JsonReader): BusinessResponse {
        var status: String? = null
        var data: BusinessData? = null
        var message: String? = null
        // Bits 0, 1 and 2 start set and are cleared as status, data and message are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null status throws; only an absent status is left for the defaults
                    // constructor.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data = nullableBusinessDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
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
        // A full object such as {"status":"ok","data":{},"message":null} reaches 0xfffffff8 and
        // skips reflection, while dropping message leaves 0xfffffffc.
        if (mask0 == 0xfffffff8.toInt()) {
            // All constructor arguments are present, call the primary constructor.
            return BusinessResponse(
                status = status!!,
                data = data,
                message = message,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for the missing arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BusinessResponse> =
                this.constructorRef ?: BusinessResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    BusinessData::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The handle is cached after the first partial object, so later ones skip
                    // getDeclaredConstructor.
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                status,
                data,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BusinessResponse?) {
        if (value == null) {
            // Writing requires a non-null response; nullSafe() is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        nullableBusinessDataAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusinessResponse)"
}
