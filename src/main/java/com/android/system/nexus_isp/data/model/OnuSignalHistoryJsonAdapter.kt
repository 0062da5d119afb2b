/*
 * Converts OnuSignalHistory objects to and from JSON objects with the keys points, days, diagnosis
 * and onu. Each value goes through a child adapter obtained from the Moshi instance at
 * construction. Reading accepts the keys in any order, records which ones appeared in a bitmask,
 * and then builds the object in one of two ways: through the plain constructor when all four keys
 * appeared, or otherwise through a cached reflective defaults constructor that receives the mask.
 * Writing emits all four keys in a fixed order. The only mutable state is the cached constructor,
 * which is filled on first use.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnuSignalHistoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnuSignalHistory>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branches of the
     * when in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "days", "diagnosis", "onu")

    /**
     * Adapter for the whole points array, built from a parameterized List type so that each
     * element goes through the OnuSignalPoint adapter.
     */
    private val listOfOnuSignalPointAdapter: JsonAdapter<List<OnuSignalPoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OnuSignalPoint::class.java), emptySet(), "points")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "days")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "diagnosis")

    /**
     * Reflective constructor, cached lazily; it is volatile so a value stored by one thread is
     * seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OnuSignalHistory>? = null

    override fun fromJson(reader: JsonReader): OnuSignalHistory {
        var points: List<OnuSignalPoint>? = null
        // Starts at 0 rather than null so that the primitive int parameter still gets a
        // placeholder when days is absent; the mask bit for days then tells the constructor to
        // ignore it.
        var days: Int? = 0
        var diagnosis: String? = null
        var onu: String? = null
        // Every bit starts set, and each key read clears its own bit (points bit 0, days bit 1,
        // diagnosis bit 2, onu bit 3), so a bit still set marks an absent field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    points = listOfOnuSignalPointAdapter.fromJson(reader)
                    // An explicit JSON null for points or days is rejected rather than stored,
                    // because those fields are non-null.
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    days = intAdapter.fromJson(reader)
                    if (days == null) {
                        throw Util.unexpectedNull("days", "days", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    diagnosis = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val v = nullableStringAdapter.fromJson(reader)
                    onu = v
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key was present, since -1 with bits 0 to 3 cleared
        // is 0xfffffff0, so the direct constructor needs no defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return OnuSignalHistory(
                points = points as List<OnuSignalPoint>,
                days = days as Int,
                diagnosis = diagnosis,
                onu = onu
            )
        } else {
            // Reached when a key was missing: if only points and days arrived, the mask is
            // 0xfffffffc, and bits 2 and 3 ask Kotlin's defaults constructor to supply diagnosis
            // and onu; its signature is the four fields plus the mask int and the marker type.
            val localConstructor: Constructor<OnuSignalHistory> = this.constructorRef ?:
                OnuSignalHistory::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter; absent fields are passed as their
            // placeholders and replaced by defaults because their bits are set.
            return localConstructor.newInstance(points, days, diagnosis, onu, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OnuSignalHistory?) {
        if (value_ == null) {
            // Null values are refused; callers that need null output wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        listOfOnuSignalPointAdapter.toJson(writer, value_.points)
        writer.name("days")
        intAdapter.toJson(writer, value_.days)
        writer.name("diagnosis")
        nullableStringAdapter.toJson(writer, value_.diagnosis)
        writer.name("onu")
        nullableStringAdapter.toJson(writer, value_.onu)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnuSignalHistory)"
}
