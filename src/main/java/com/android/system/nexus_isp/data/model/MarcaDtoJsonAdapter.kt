/*
 * Reads and writes a MarcaDto whose four properties are all nullable strings, using one shared
 * String adapter for every field. fromJson clears one mask bit per recognised key and calls the
 * constructor directly when all four keys appeared. Otherwise it uses a cached reflective defaults
 * constructor so that missing properties keep their defaults. toJson always emits the four keys in
 * the same order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarcaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarcaDto>() {

    // Claves/etiquetas exactas del JSON
    private val options: JsonReader.Options = JsonReader.Options.of("relleno", "tinta", "texto", "suave")

    // Un adapter para todos
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "relleno")

    /**
     * Caches the reflected constructor after the first incomplete object; Volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MarcaDto>? = null

    override fun fromJson(reader: JsonReader): MarcaDto {
        reader.beginObject()
        // Bits 0 to 3 track relleno, tinta, texto and suave. A key present with JSON null still
        // clears its bit, so the null wins over the default. Example: if only tinta and texto are
        // present, the mask is left at 0xFFFFFFF9.
        var mask = -1 // -1: nada leído todavía

        var relleno: String? = null
        var tinta: String? = null
        var texto: String? = null
        var suave: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // "relleno"
                    relleno = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> { // "tinta"
                    tinta = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> { // "texto"
                    texto = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> { // "suave"
                    suave = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> { // campo desconocido
                    // For an unknown key, both the name and its value are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Camino rápido si todos los campos están presentes
        if (mask == 0xFFFFFFF0.toInt()) {
            // All four low bits clear means every key was present, so no defaults are needed.
            return MarcaDto(relleno, tinta, texto, suave)
        }

        // Constructor tolerante (como el generado por Moshi), incluyendo la mask interna
        var ctor = constructorRef
        if (ctor == null) {
            ctor = MarcaDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }

        // Set bits make the constructor substitute declared defaults for those parameters; the
        // trailing null is the marker argument.
        return ctor.newInstance(relleno, tinta, texto, suave, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MarcaDto?) {
        if (value == null) {
            // Null values are refused; use nullSafe() to get nullable output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relleno"); nullableStringAdapter.toJson(writer, value.relleno)
        writer.name("tinta"); nullableStringAdapter.toJson(writer, value.tinta)
        writer.name("texto"); nullableStringAdapter.toJson(writer, value.texto)
        writer.name("suave"); nullableStringAdapter.toJson(writer, value.suave)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarcaDto)"
}
