/*
 * Converts MaterialUsed to and from JSON with Moshi. name, unit and type share one non-null String
 * adapter, and quantity uses a primitive int adapter. fromJson rejects any recognised key whose
 * value is null, records each key it sees in a bit mask, and builds the object directly when all
 * four keys arrived. When some keys are missing, it falls back to a reflective defaults
 * constructor that is looked up once and kept in constructorRef. toJson writes the four keys in a
 * fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaterialUsedJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialUsed>() {

    // Claves/etiquetas exactas del JSON
    private val options: JsonReader.Options = JsonReader.Options.of("name", "quantity", "unit", "type")

    // Adapters por propiedad (según tipos en MaterialUsed)
    // 'name', 'unit', 'type' son String no-nullable:
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    // 'quantity' es Int primitivo:
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<MaterialUsed>? = null

    override fun fromJson(reader: JsonReader): MaterialUsed {
        reader.beginObject()

        // Estado inicial de máscara (todos a “no leídos”)
        var mask = -1

        var name: String? = null
        // This placeholder 0 is passed only when "quantity" is absent. Its bit then stays set, so
        // the constructor uses its own default instead.
        var quantity: Int = 0         // se inicializa y se gobierna por mask
        var unit: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // "name"
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> { // "quantity"
                    // A JSON null for quantity throws rather than becoming 0.
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> { // "unit"
                    unit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unit", "unit", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> { // "type"
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> { // campo desconocido: saltar
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fast-path (todo leído)
        if (mask == 0xFFFFFFF0.toInt()) {
            // Every key was read and null-checked, so the !! operators cannot fail here.
            return MaterialUsed(
                name = name!!,
                quantity = quantity,
                unit = unit!!,
                type = type!!
            )
        }

        // Constructor tolerante con mask interno (+ marker)
        val ctor = constructorRef ?: MaterialUsed::class.java.getDeclaredConstructor(
            String::class.java,                 // name (String no-nullable)
            Int::class.javaPrimitiveType!!,     // quantity (primitivo)
            String::class.java,                 // unit (String no-nullable)
            String::class.java,                 // type (String no-nullable)
            Int::class.javaPrimitiveType!!,     // mask
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Bits still set select defaults for the matching parameters. Example: with name, quantity
        // and type present but unit missing, bits 0, 1 and 3 are cleared, giving 0xFFFFFFF4, so
        // only unit takes its default.
        return ctor.newInstance(
            name,           // String
            quantity,       // Int (primitivo)
            unit,           // String
            type,           // String
            mask,           // Int (máscara de faltantes)
            null            // marker DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value: MaterialUsed?) {
        // A null value is rejected; wrap this adapter in nullSafe() to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("quantity"); intAdapter.toJson(writer, value.quantity)
        writer.name("unit"); stringAdapter.toJson(writer, value.unit)
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MaterialUsed)"
}
