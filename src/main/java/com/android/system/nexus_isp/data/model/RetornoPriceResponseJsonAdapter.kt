/*
 * Reads and writes RetornoPriceResponse as JSON through Moshi, and hands prices to whatever
 * adapter the Moshi instance supplies for RetornoPrices. fromJson makes one pass over the keys and
 * keeps a bit mask of which were seen. It then uses either the direct constructor or a cached
 * reflective one that applies Kotlin defaults for absent keys.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RetornoPriceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RetornoPriceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "prices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Nullable, so a JSON null for prices is stored as null instead of rejected; only status
     * rejects null.
     */
    private val nullableRetornoPricesAdapter: JsonAdapter<RetornoPrices?> =
        moshi.adapter(RetornoPrices::class.java, emptySet(), "prices")

    @Volatile
    private var constructorRef: Constructor<RetornoPriceResponse>? = null

    override fun fromJson(reader: JsonReader): RetornoPriceResponse {
        var status: String? = null
        var message: String? = null
        var prices: RetornoPrices? = null
        // Bits 0, 1 and 2 track status, message and prices; each bit is cleared once its key is
        // read, even when the value read is null.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    prices = nullableRetornoPricesAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared, so every key appeared and no default
        // is needed.
        if (_mask0 == 0xfffffff8.toInt()) {
            return RetornoPriceResponse(
                status = status!!,
                message = message,
                prices = prices,
            )
        } else {
            // A key is missing here. For example, {"status":"ok"} leaves mask 0xfffffffe, and the
            // defaults constructor then uses defaults for message and prices. The constructor
            // lookup runs once and is then kept in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: RetornoPriceResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        RetornoPrices::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status,
                message,
                prices,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RetornoPriceResponse?,
    ) {
        // A null value is refused here; callers that may pass null wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("prices")
        nullableRetornoPricesAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RetornoPriceResponse)"
}
