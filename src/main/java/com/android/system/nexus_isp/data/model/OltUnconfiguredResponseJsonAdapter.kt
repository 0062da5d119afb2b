/*
 * Converts between JSON and OltUnconfiguredResponse with Moshi, reading status, message, count and
 * data, and handing each element of data to the adapter Moshi resolves for OltUnconfiguredOnt.
 * fromJson tracks which of the four keys appeared in a bit mask. When all four appear it calls the
 * constructor; otherwise it invokes the cached defaults constructor with that mask, so absent
 * fields take the class defaults of empty status, null message, zero count and an empty list.
 * toJson writes all four keys back in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OltUnconfiguredResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OltUnconfiguredResponse>() {
    /**
     * The position of each name in this list gives the indices 0 to 3 matched by the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "count",
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * The nullable adapter lets an explicit null message through, unlike status, which goes
     * through the non-null adapter above.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * The adapter is built from a parameterized List type, so each element is decoded by whatever
     * adapter Moshi resolves for OltUnconfiguredOnt.
     */
    private val listOfOltUnconfiguredOntAdapter: JsonAdapter<List<OltUnconfiguredOnt>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OltUnconfiguredOnt::class.java),
            emptySet(), "data")

    /**
     * The first fromJson call with a missing key fills this cache, and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<OltUnconfiguredResponse>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter").append('(').append("OltUnconfiguredResponse").append(')') }

    override fun fromJson(reader: JsonReader): OltUnconfiguredResponse {
        var status: String? = null
        var message: String? = null
        var count: Int? = null
        var data_: List<OltUnconfiguredOnt>? = null

        reader.beginObject()

        // The mask starts all set, and bit n is cleared when option n is read, so the low four
        // bits still set name the parameters left to their defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
              0 -> {
                status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                mask = mask and (0x00000001.inv())
              }
              1 -> {
                // There is no null check here: an explicit null still clears bit 1 and gives a
                // null message, the same result as the default.
                message = nullableStringAdapter.fromJson(reader)
                mask = mask and (0x00000002.inv())
              }
              2 -> {
                count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                mask = mask and (0x00000004.inv())
              }
              3 -> {
                // A null data array throws instead of becoming the empty-list default, and only a
                // missing key gives the empty list.
                data_ = listOfOltUnconfiguredOntAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                mask = mask and (0x00000008.inv())
              }
            }
        }

        reader.endObject()

        // 0xfffffff0 has exactly bits 0 to 3 cleared. For example, a body with only status and
        // data clears bits 0 and 3, which leaves the mask at 0xfffffff6, so message defaults to
        // null and count to 0 on the reflective path.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters present, invoke the constructor.
            return OltUnconfiguredResponse(
                status = status!!,
                message = message,
                count = count!!,
                data = data_!!,
            )
        } else {
            // These parameter types mirror the defaults constructor: the four properties in order,
            // then the Int mask, then the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: OltUnconfiguredResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Each parameter has a default value at the end of the parameter list.
            // For primitive types we pass in 0 as default value.
            return localConstructor.newInstance(
                // Any null parameters will be set to their default values.
                status,
                message,
                count ?: 0,
                data_,
                mask,
                // DefaultConstructorMarker is always null.
                null,
            )
        }
    }

    /**
     * A null value is rejected rather than written, so nullable callers must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: OltUnconfiguredResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written in this fixed order, and message is passed through the
        // nullable adapter even when it is null.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("data")
        listOfOltUnconfiguredOntAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
