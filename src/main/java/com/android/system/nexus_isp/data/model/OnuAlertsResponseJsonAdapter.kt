/*
 * Reads and writes OnuAlertsResponse JSON for Moshi, and decodes the clients list through the
 * adapter Moshi resolves for List<OnuAlertClient>. fromJson tracks the keys it has seen in a
 * five-bit mask. If every key is present, it calls the constructor directly. Otherwise it passes
 * the mask to the Kotlin defaults constructor, so absent keys get the class defaults. status,
 * tipo, count and clients reject explicit nulls, while message accepts them.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class OnuAlertsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnuAlertsResponse>() {

    /**
     * Indexes 0 to 4 here map to mask bits 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "message",
        "tipo",
        "count",
        "clients",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    /**
     * Types.newParameterizedType builds the generic List<OnuAlertClient> type, so each element is
     * read with the adapter Moshi resolves for OnuAlertClient.
     */
    private val listOfOnuAlertClientAdapter: JsonAdapter<List<OnuAlertClient>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OnuAlertClient::class.java),
            emptySet(),
            "clients",
        )

    @Volatile
    private var constructorRef: Constructor<OnuAlertsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OnuAlertsResponse)"

    override fun fromJson(reader: JsonReader): OnuAlertsResponse {
        var status: String? = null
        var message: String? = null
        var tipo: String? = null
        // The initial values are only placeholders. When a key is missing, its set bit makes the
        // defaults constructor use "", null, 0 or emptyList instead.
        var count: Int? = 0
        var clients: List<OnuAlertClient>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and -2
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    tipo = stringAdapter.fromJson(reader)
                    if (tipo == null) throw Util.unexpectedNull("tipo", "tipo", reader)
                    mask = mask and -5
                }
                3 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and -9
                }
                4 -> {
                    clients = listOfOnuAlertClientAdapter.fromJson(reader)
                    // An explicit null list is rejected rather than replaced by the empty default.
                    if (clients == null) throw Util.unexpectedNull("clients", "clients", reader)
                    mask = mask and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means the low five bits are clear, so all five keys arrived.
        if (mask == -32) {
            return OnuAlertsResponse(
                Objects.requireNonNull(status)!!,
                message,
                Objects.requireNonNull(tipo)!!,
                count!!,
                Objects.requireNonNull(clients)!!,
            )
        }
        // Example: {"status":"ok","count":2} gives mask -1 & -2 & -9 = -10. That leaves bits 1, 2
        // and 4 set, so message, tipo and clients take null, "" and emptyList.
        var ctor = constructorRef
        if (ctor == null) {
            // List::class.java is the erased type of the clients parameter in the synthetic
            // constructor.
            val parameterTypes: Array<Class<*>> = arrayOf(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!,
            )
            ctor = OnuAlertsResponse::class.java.getDeclaredConstructor(*parameterTypes)!!.also { constructorRef = it }
        }
        // The mask tells the constructor which arguments to replace with defaults, and the final
        // null fills the marker parameter.
        return ctor.newInstance(status, message, tipo, count, clients, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OnuAlertsResponse?) {
        // A top-level null must be handled by a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("tipo")
        stringAdapter.toJson(writer, value.tipo)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("clients")
        // The list is written through the same parameterized adapter used for reading, so each
        // element gets the OnuAlertClient JSON form.
        listOfOnuAlertClientAdapter.toJson(writer, value.clients)
        writer.endObject()
    }
}
