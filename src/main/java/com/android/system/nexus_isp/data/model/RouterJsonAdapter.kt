/*
 * Converts Router to and from JSON through Moshi. fromJson reads id, name and ip in one pass,
 * treats id as required and tracks name and ip in a bit mask. It then builds the Router either
 * directly or through a cached reflective constructor that fills the defaults name = "" and ip =
 * null. toJson writes id, name and ip in that order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Router>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "ip")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ip")

    @Volatile
    private var constructorRef: Constructor<Router>? = null

    override fun fromJson(reader: JsonReader): Router {
        // id gets no mask bit because it has no default; it stays nullable so that a missing key
        // can be detected after the loop.
        var id: Int? = null
        var name: String? = null
        var ip: String? = null
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A present but null id fails here, while an absent id fails later through
                    // missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    ip = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only name and ip clear bits (1 and 2), so 0xfffffff9 means both keys were seen; bit 0
        // stays set, but id is always passed explicitly.
        if (_mask0 == 0xfffffff9.toInt()) {
            return Router(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                ip = ip,
            )
        } else {
            // For {"id":5} the mask stays -1, so this constructor receives null for name and ip
            // and replaces them with "" and null from their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: Router::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                ip,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Router?,
    ) {
        // Refuses a null Router; wrap the adapter with nullSafe() to allow one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ip")
        nullableStringAdapter.toJson(writer, value_.ip)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Router)"
}
