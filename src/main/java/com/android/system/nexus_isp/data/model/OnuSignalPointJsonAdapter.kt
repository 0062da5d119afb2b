/*
 * Converts OnuSignalPoint objects to and from JSON objects with the keys t and rx, using string
 * and primitive double adapters from Moshi. Reading clears one mask bit for each key seen. It uses
 * the plain constructor only when both keys appear and otherwise falls back to a cached reflective
 * defaults constructor. Writing always emits both keys.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnuSignalPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnuSignalPoint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("t", "rx")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "t")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "rx")

    @Volatile
    private var constructorRef: Constructor<OnuSignalPoint>? = null

    override fun fromJson(reader: JsonReader): OnuSignalPoint {
        var t: String? = null
        // Starts at 0.0 so the primitive double parameter gets a value even when rx is missing;
        // the mask bit then makes the constructor use the default.
        var rx: Double? = 0.0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    t = stringAdapter.fromJson(reader)
                    // Explicit nulls are rejected for both keys, since neither field is nullable.
                    if (t == null) {
                        throw Util.unexpectedNull("t", "t", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rx = doubleAdapter.fromJson(reader)
                    if (rx == null) {
                        throw Util.unexpectedNull("rx", "rx", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared; a body with only t, for example, leaves
        // 0xfffffffd, and bit 1 makes the constructor default rx to 0.0.
        if (mask0 == 0xfffffffc.toInt()) {
            return OnuSignalPoint(
                t = t as String,
                rx = rx as Double
            )
        } else {
            // Looked up once and then cached; the signature is the two fields, the mask int and
            // the marker type.
            val localConstructor: Constructor<OnuSignalPoint> = this.constructorRef ?:
                OnuSignalPoint::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(t, rx, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OnuSignalPoint?) {
        // Null input is refused; wrap this adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t")
        stringAdapter.toJson(writer, value_.t)
        writer.name("rx")
        doubleAdapter.toJson(writer, value_.rx)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnuSignalPoint)"
}
