/*
 * Converts ClientStatusResponse to and from JSON with the keys status, message and client, using
 * the same mask-and-constructor scheme as the ClientStatusData adapter. fromJson decodes each
 * known key and clears its bit. It calls the constructor directly only when all three keys
 * appeared. Nested client objects are handled by whatever adapter the shared Moshi instance
 * supplies for ClientStatusData.
 */
package com.android.system.nexus_isp.data.model

import java.lang.reflect.Constructor

class ClientStatusResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ClientStatusResponse>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("status",
            "message", "client")

    /**
     * status is non-null in the model, so it gets a separate adapter from the nullable one used
     * for message.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableClientStatusDataAdapter: com.squareup.moshi.JsonAdapter<ClientStatusData?> = moshi.adapter(ClientStatusData::class.java, emptySet(), "client")

    @Volatile
    private var constructorRef: Constructor<ClientStatusResponse>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ClientStatusResponse {
        var status: String? = null
        var message: String? = null
        var client: ClientStatusData? = null
        // Each cleared bit marks a property read from JSON; the rest take the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for status throws instead of storing null, which keeps the
                    // non-null property valid.
                    status = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    client = nullableClientStatusDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties present: call the primary constructor directly.
        if (mask0 == 0xfffffff8.toInt()) {
            return ClientStatusResponse(
                    status = status as String,
                    message = message,
                    client = client
            )
        }
        // Example: {"status":"ok"} clears only bit 0 and gives 0xfffffffe, so this path runs and
        // message and client fall back to their null defaults.
        val localConstructor: Constructor<ClientStatusResponse> = this.constructorRef
                ?: ClientStatusResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ClientStatusData::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // status may still be null here when its key was absent; bit 0 then stays set, so the
        // constructor replaces it with the empty-string default.
        return localConstructor.newInstance(
                status,
                message,
                client,
                mask0,
                null
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ClientStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("client")
        nullableClientStatusDataAdapter.toJson(writer, value_.client)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 for the prefix, 20 for ClientStatusResponse and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ClientStatusResponse").append(')')
        }
}
