/*
 * Converts SimpleResponse to and from JSON through Moshi. fromJson reads the three keys in one
 * pass and clears a mask bit for each key found. It builds the result directly when all keys
 * appeared, or else through a cached reflective constructor that uses the Kotlin defaults for the
 * rest. toJson writes status, message and the message reference under their wire names.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimpleResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "whatsapp_message_ref")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Used for both message and the message reference, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<SimpleResponse>? = null

    override fun fromJson(reader: JsonReader): SimpleResponse {
        var status: String? = null
        var message: String? = null
        var whatsappMessageRef: String? = null
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null status throws even though the property defaults to "", because
                    // the default applies only when the key is absent.
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    whatsappMessageRef = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys are present, bits 0 to 2 are cleared, leaving 0xfffffff8.
        if (_mask0 == 0xfffffff8.toInt()) {
            return SimpleResponse(
                status = status!!,
                message = message,
                whatsappMessageRef = whatsappMessageRef,
            )
        } else {
            // For an empty object the mask stays -1, so every argument is replaced by its default:
            // status becomes "" and message and reference become null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: SimpleResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that tells the synthetic defaults
            // constructor apart from the ordinary one.
            return localConstructor.newInstance(
                status,
                message,
                whatsappMessageRef,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SimpleResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        // Written under the same snake_case key that options maps to index 2, so the output reads
        // back unchanged.
        writer.name("whatsapp_message_ref")
        nullableStringAdapter.toJson(writer, value_.whatsappMessageRef)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleResponse)"
}
