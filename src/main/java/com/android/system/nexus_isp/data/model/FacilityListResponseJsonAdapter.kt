/*
 * Converts between a JSON object holding status, facilities and message and FacilityListResponse,
 * using the Facility adapter that the Moshi instance supplies for each list element. fromJson
 * records in mask0 which of the three keys appeared. A full set goes through the primary
 * constructor; anything less goes through a cached reflective constructor that applies defaults.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacilityListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacilityListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "facilities",
        "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Built from a parameterized List<Facility> type, so Moshi resolves a list adapter that
     * decodes and encodes each element as a Facility.
     */
    private val listOfFacilityAdapter: JsonAdapter<List<Facility>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Facility::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<FacilityListResponse>? = null

    override fun fromJson(reader: JsonReader): FacilityListResponse? {
        var status: String? = null
        var data: List<Facility>? = null
        var message: String? = null
        // A set bit marks a constructor parameter that still has to take its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    data = listOfFacilityAdapter.fromJson(reader)
                    if (data == null) {
                        // The JSON key facilities fills the Kotlin property data; an explicit null
                        // here fails, while an empty array yields an empty list.
                        throw Util.unexpectedNull("data_", "facilities", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is 0xFFFFFFF8, the mask with bits 0 to 2 cleared, which is reached only when status,
        // facilities and message all appeared.
        if (mask0 == -8) {
            return FacilityListResponse(
                status = status!!,
                data = data!!,
                message = message
            )
        }
        val localConstructor: Constructor<FacilityListResponse> = this.constructorRef ?:
                FacilityListResponse::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Missing keys keep their bits set, so the constructor substitutes defaults; for example,
        // an object with only status leaves mask0 at -2, and data and message take their defaults.
        return localConstructor.newInstance(status, data, message, mask0, null)
                as FacilityListResponse
    }

    override fun toJson(writer: JsonWriter, value: FacilityListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("facilities")
        listOfFacilityAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * Capacity 42 is 21 for the prefix, 20 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FacilityListResponse").append(')') }
}
