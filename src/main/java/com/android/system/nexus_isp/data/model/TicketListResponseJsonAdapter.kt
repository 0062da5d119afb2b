/*
 * Moshi adapter between TicketListResponse and a JSON object with the keys status, tickets and
 * message. fromJson reads each known key and clears bit 0, 1 or 2 of a mask as it goes. It then
 * calls the primary constructor when all three keys were present, or otherwise the cached
 * reflective defaults constructor. tickets is handled by a list adapter obtained from Moshi for
 * Ticket elements, and toJson writes the three keys back in the same order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TicketListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketListResponse>() {
    /**
     * Indices 0, 1 and 2 returned by selectName match both the when branches and the mask bits;
     * the key tickets fills the property data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "tickets", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * Built from the parameterized List<Ticket> type so that Moshi supplies a collection adapter
     * for Ticket elements, not one for a raw List.
     */
    private val listOfTicketAdapter: JsonAdapter<List<Ticket>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Ticket::class.java), emptySet(),
            "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<TicketListResponse>? = null

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("TicketListResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TicketListResponse {
        var status: String? = null
        var data: List<Ticket>? = null
        var message: String? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // A tickets value of JSON null throws instead of falling back to the
                    // empty-list default; only an absent key gets the default.
                    data = this.listOfTicketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "tickets", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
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
        // 0xFFFFFFF8 has only bits 0 to 2 cleared, meaning all three keys were read. Example:
        // {"status":"ok"} leaves mask0 at 0xFFFFFFFE, so the reflective branch runs and the
        // defaults constructor supplies emptyList() for data and null for message.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the primary constructor directly.
            return TicketListResponse(
                status = status as String,
                data = data as List<Ticket>,
                message = message,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<TicketListResponse> = this.constructorRef
                    ?: TicketListResponse::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter order String, List, String, then the mask and a null
            // DefaultConstructorMarker; values at set bits are ignored in favour of the defaults.
            return localConstructor.newInstance(
                status,
                data,
                message,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TicketListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("tickets")
        this.listOfTicketAdapter.toJson(writer, value_.data)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
