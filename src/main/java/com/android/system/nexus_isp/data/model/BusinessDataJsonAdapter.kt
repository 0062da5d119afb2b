/*
 * Converts BusinessData to and from JSON, maps the snake_case keys logo_url and primary_color onto
 * the camel-case properties, and decodes brand as a nested BrandDto. The name must be a non-null
 * string when present, while the other three values may be null. fromJson notes each key it sees
 * in a four-bit mask. It then uses the primary constructor if all four keys were seen and the
 * cached reflective defaults constructor otherwise.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BusinessData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "logo_url", "primary_color", "brand")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * This one nullable string adapter reads both logo_url and primary_color.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    private val nullableBrandDtoAdapter: JsonAdapter<BrandDto?> =
        moshi.adapter(BrandDto::class.java, emptySet(), "brand")

    @Volatile
    private var constructorRef: Constructor<BusinessData>? = null

    override fun fromJson(reader: JsonReader): BusinessData {
        var name: String? = null
        var logoUrl: String? = null
        var primaryColor: String? = null
        var brand: BrandDto? = null
        // Bits 0 to 3 track name, logo_url, primary_color and brand, in that order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for name throws here, while an absent name is left for the
                    // defaults constructor to handle.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    primaryColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    brand = nullableBrandDtoAdapter.fromJson(reader)
                    // Clearing bit 3 (0xfffffff7) marks brand as seen; once all four bits are
                    // cleared, the mask equals 0xfffffff0.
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
        // For example, an object with only name and brand leaves bits 1 and 2 set, giving a mask
        // of 0xfffffff6, so logoUrl and primaryColor get their declared defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All constructor arguments are present, call the primary constructor.
            return BusinessData(
                name = name!!,
                logoUrl = logoUrl,
                primaryColor = primaryColor,
                brand = brand,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for the missing arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BusinessData> =
                this.constructorRef ?: BusinessData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BrandDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The arguments follow the declared constructor order, then the mask and a null
            // marker, matching the parameter types passed to getDeclaredConstructor above.
            return localConstructor.newInstance(
                name,
                logoUrl,
                primaryColor,
                brand,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BusinessData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("primary_color")
        nullableStringAdapter.toJson(writer, value.primaryColor)
        writer.name("brand")
        nullableBrandDtoAdapter.toJson(writer, value.brand)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusinessData)"
}
