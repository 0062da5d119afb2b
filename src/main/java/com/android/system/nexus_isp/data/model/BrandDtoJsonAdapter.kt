/*
 * Converts BrandDto to and from JSON with the keys "base", "claro" and "oscuro"; the last two are
 * decoded as nested MarcaDto objects by an adapter Moshi supplies. All three values are nullable,
 * so fromJson never fails on a null value and only tracks which keys appeared in a bit mask. When
 * every key appeared it calls the constructor directly; otherwise it reaches BrandDto's defaults
 * constructor through a cached reflective lookup.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base", "claro", "oscuro")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "base")

    /**
     * One MarcaDto adapter, created once when this adapter is built, is shared by claro and
     * oscuro.
     */
    private val nullableMarcaDtoAdapter: JsonAdapter<MarcaDto?> = moshi.adapter(MarcaDto::class.java,
            emptySet(), "claro")

    @Volatile
    private var constructorRef: Constructor<BrandDto>? = null

    override fun fromJson(reader: JsonReader): BrandDto {
        var base: String? = null
        var claro: MarcaDto? = null
        var oscuro: MarcaDto? = null
        // Bits 0, 1 and 2 start set and are cleared when base, claro and oscuro are read, in that
        // order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    claro = nullableMarcaDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    oscuro = nullableMarcaDtoAdapter.fromJson(reader)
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
        // For example, {"base":"x"} clears only bit 0, leaving 0xfffffffe, so claro and oscuro
        // take whatever defaults BrandDto declares.
        if (mask0 == 0xfffffff8.toInt()) {
            // All constructor arguments are present, call the primary constructor.
            return BrandDto(
                base = base,
                claro = claro,
                oscuro = oscuro,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for the missing arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BrandDto> =
                this.constructorRef ?: BrandDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    MarcaDto::class.java,
                    MarcaDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Later partial objects reuse this cached handle instead of repeating
                    // getDeclaredConstructor.
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                base,
                claro,
                oscuro,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // Null properties are passed to the nullable adapters. Whether they appear as JSON null or
        // are dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.base)
        writer.name("claro")
        nullableMarcaDtoAdapter.toJson(writer, value.claro)
        writer.name("oscuro")
        nullableMarcaDtoAdapter.toJson(writer, value.oscuro)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrandDto)"
}
