/*
 * Converts RetiralsResponse to and from JSON with Moshi, and maps the wire key retorno_enabled
 * onto retornoEnabled. fromJson reads the object in one pass and hands each known key to a field
 * adapter built in the constructor. It also records in a bit mask which keys appeared. The mask
 * then picks either the plain constructor or a cached reflective constructor that fills absent
 * fields from their Kotlin defaults. toJson writes the same five keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RetiralsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RetiralsResponse>() {
    /**
     * The key order fixes the indices that selectName returns, so the branches in fromJson must
     * follow it; a new key needs a new branch and its own mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "count", "retorno_enabled", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "retornoEnabled")

    private val listOfRetiralItemAdapter: JsonAdapter<List<RetiralItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RetiralItem::class.java,
            ),
            emptySet(),
            "data",
        )

    /**
     * Filled the first time a read lacks some key, then reused; Volatile makes it visible across
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RetiralsResponse>? = null

    override fun fromJson(reader: JsonReader): RetiralsResponse {
        var status: String? = null
        var message: String? = null
        var count = 0
        var retornoEnabled = false
        var data_: List<RetiralItem>? = null
        // All bits start set, and each key seen clears its own bit (status 0, message 1, count 2,
        // retorno_enabled 3, data 4), so a bit still set marks a field that needs its default.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for status, count, retorno_enabled or data throws,
                    // naming both the property and the JSON key; only message accepts null.
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    retornoEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("retornoEnabled", "retorno_enabled", reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    data_ =
                        listOfRetiralItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown keys are consumed whole, nested values included, so extra fields in
                    // the body are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffffe0 only when all five low bits were cleared, meaning every key was
        // present, so the non-null assertions below hold.
        if (_mask0 == 0xffffffe0.toInt()) {
            return RetiralsResponse(
                status = status!!,
                message = message,
                count = count,
                retornoEnabled = retornoEnabled,
                data = data_!!,
            )
        } else {
            // Here some key was missing. The synthetic defaults constructor takes the values plus
            // the mask and uses the default for each set bit. For example, a body with only status
            // and data gives mask 0xffffffee, so message, count and retornoEnabled get their
            // defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: RetiralsResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status,
                message,
                count,
                retornoEnabled,
                data_,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RetiralsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("retorno_enabled")
        booleanAdapter.toJson(writer, value_.retornoEnabled)
        writer.name("data")
        listOfRetiralItemAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RetiralsResponse)"
}
