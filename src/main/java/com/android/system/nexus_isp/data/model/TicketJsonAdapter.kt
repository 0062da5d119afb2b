/*
 * Converts Ticket objects to and from JSON objects with Moshi, matching each snake_case key to a
 * constructor parameter. fromJson walks the object once. It reads each known key with one of three
 * delegate adapters and clears that key's bit in a mask. It then builds the Ticket through the
 * primary constructor when every defaulted parameter was present, or otherwise through Kotlin's
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * all 28 keys in the same order as the options table, and the cached constructor is the only state
 * kept between calls.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ticket>() {
    /**
     * The position of a key in this table is what selectName returns, so each index must line up
     * with its when branch and with the bit cleared in mask0. Index 0 (id) clears no bit, and
     * indices 1 to 27 clear bits 1 to 27. Reordering or inserting a key shifts every later branch
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "incident",
            "detail", "priority", "state", "status_name", "client_name", "client_phone", "address",
            "ticket_address", "client_address", "latitude", "longitude", "scheduled_date",
            "created_at", "updated_at", "in_progress_since", "no_answer_attempts", "onu_status",
            "onu_status_label", "onu_rx_power", "onu_last_online", "onu_uptime", "onu_serial",
            "onu_run_state", "onu_down_cause", "zone_name")

    /**
     * Shared by id, state and no_answer_attempts; the trailing name only labels this lookup for
     * Moshi's error reporting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    /**
     * Used for keys whose parameters are non-null Strings; a JSON null read through it is turned
     * into an unexpectedNull exception by the branches below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    /**
     * Used for keys whose parameters accept null, so a JSON null is stored as null without an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ticketAddress")

    /**
     * Holds the reflective defaults constructor after its first lookup; Volatile makes a stored
     * value visible to other threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Ticket>? = null

    /**
     * Capacity 28 is exactly the length of GeneratedJsonAdapter(Ticket): 21 + 6 + 1 characters.
     */
    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Ticket").append(')') }

    /**
     * Reads one JSON object into a Ticket. A missing key leaves its variable at its initial value
     * and its mask bit set, and the constructor later replaces such values with Ticket's defaults.
     * It throws when the value is not an object, when id is absent, or when a non-null field holds
     * JSON null.
     */
    public override fun fromJson(reader: JsonReader): Ticket {
        // Stays null until the id key is read; still being null after the loop means the key was
        // missing, which triggers missingProperty in either branch.
        var id: Int? = null
        var code: String? = null
        var incident: String? = null
        var detail: String? = null
        var priority: String? = null
        // Starts at 0 rather than null because it goes to a primitive int parameter of the
        // reflective constructor, which cannot take null; when state is absent its bit stays set
        // and the defaults constructor uses Ticket's default in place of this 0.
        var state: Int? = 0
        var statusName: String? = null
        var clientName: String? = null
        var clientPhone: String? = null
        var address: String? = null
        var ticketAddress: String? = null
        var clientAddress: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var scheduledDate: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var inProgressSince: String? = null
        // Starts at 0 for the same reason as state: the primitive slot needs a non-null value, and
        // Ticket's default is used instead when no_answer_attempts is absent and bit 18 stays set.
        var noAnswerAttempts: Int? = 0
        var onuStatus: String? = null
        var onuStatusLabel: String? = null
        var onuRxPower: String? = null
        var onuLastOnline: String? = null
        var onuUptime: String? = null
        var onuSerial: String? = null
        var onuRunState: String? = null
        var onuDownCause: String? = null
        var zoneName: String? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1
        // beginObject throws if the next JSON value is not an object, so arrays or bare values are
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // the key is unknown. A repeated key overwrites the earlier value, and its bit is
            // already cleared.
            when (reader.selectName(this.options)) {
                // id is the only key that clears no mask bit; its presence is checked after the
                // loop instead.
                0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    // Clearing bit 1 records that code came from the JSON; for example, after
                    // reading only code, mask0 is -1 with bit 1 off, which is 0xFFFFFFFD.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    incident = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("incident", "incident", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    detail = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("detail", "detail", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    priority = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("priority", "priority", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    state = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    statusName = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("statusName", "status_name", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    clientName = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clientName", "client_name", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    clientPhone = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clientPhone", "client_phone", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    address = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    // A JSON null here is accepted and still clears bit 10, so an explicit null
                    // reaches Ticket instead of its default.
                    ticketAddress = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    clientAddress = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    latitude = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    longitude = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    scheduledDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    createdAt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    updatedAt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    inProgressSince = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    // Non-null like state: a JSON null throws, while a missing key leaves bit 18
                    // set.
                    noAnswerAttempts = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("noAnswerAttempts", "no_answer_attempts", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    onuStatus = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    onuStatusLabel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    onuRxPower = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    onuLastOnline = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    onuUptime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    onuSerial = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    onuRunState = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    onuDownCause = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    zoneName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName leaves an unmatched name unread.
                    // skipValue then discards the whole value, nested objects included, so extra
                    // fields in the JSON are ignored.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop ends only when the reader has no more names in this
        // object.
        reader.endObject()
        // 0xF0000001 means bits 1 to 27 are all cleared. Bit 0 stays set because id never clears
        // it, and bits 28 to 31 lie beyond the 28 parameters. Example: JSON lacking zone_name
        // leaves bit 27 set, so mask0 is 0xF8000001 and the reflective branch runs. In the direct
        // branch every non-null variable was assigned, so the as casts succeed.
        if (mask0 == 0xf0000001.toInt()) {
            // All parameters with defaults are set, invoke the primary constructor directly.
            return Ticket(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                code = code as String,
                incident = incident as String,
                detail = detail as String,
                priority = priority as String,
                state = state as Int,
                statusName = statusName as String,
                clientName = clientName as String,
                clientPhone = clientPhone as String,
                address = address as String,
                ticketAddress = ticketAddress,
                clientAddress = clientAddress,
                latitude = latitude,
                longitude = longitude,
                scheduledDate = scheduledDate,
                createdAt = createdAt,
                updatedAt = updatedAt,
                inProgressSince = inProgressSince,
                noAnswerAttempts = noAnswerAttempts as Int,
                onuStatus = onuStatus,
                onuStatusLabel = onuStatusLabel,
                onuRxPower = onuRxPower,
                onuLastOnline = onuLastOnline,
                onuUptime = onuUptime,
                onuSerial = onuSerial,
                onuRunState = onuRunState,
                onuDownCause = onuDownCause,
                zoneName = zoneName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<Ticket> = this.constructorRef
                    ?: Ticket::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup above lists Ticket's 28 parameter types in order, then the int mask and
            // the DefaultConstructorMarker; if Ticket's parameters change and no longer match,
            // getDeclaredConstructor throws. newInstance passes the values in that same order. For
            // each set bit in mask0, the synthetic constructor ignores the passed value and
            // evaluates Ticket's default, and the marker argument is always null.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                code,
                incident,
                detail,
                priority,
                state,
                statusName,
                clientName,
                clientPhone,
                address,
                ticketAddress,
                clientAddress,
                latitude,
                longitude,
                scheduledDate,
                createdAt,
                updatedAt,
                inProgressSince,
                noAnswerAttempts,
                onuStatus,
                onuStatusLabel,
                onuRxPower,
                onuLastOnline,
                onuUptime,
                onuSerial,
                onuRunState,
                onuDownCause,
                zoneName,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all 28 properties under the same keys fromJson reads. Whether null-valued keys appear
     * depends on the writer's serializeNulls setting, and that in turn decides whether reading the
     * output back takes the direct constructor branch.
     */
    public override fun toJson(writer: JsonWriter, value_: Ticket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("incident")
        this.stringAdapter.toJson(writer, value_.incident)
        writer.name("detail")
        this.stringAdapter.toJson(writer, value_.detail)
        writer.name("priority")
        this.stringAdapter.toJson(writer, value_.priority)
        writer.name("state")
        this.intAdapter.toJson(writer, value_.state)
        writer.name("status_name")
        this.stringAdapter.toJson(writer, value_.statusName)
        writer.name("client_name")
        this.stringAdapter.toJson(writer, value_.clientName)
        writer.name("client_phone")
        this.stringAdapter.toJson(writer, value_.clientPhone)
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("ticket_address")
        this.nullableStringAdapter.toJson(writer, value_.ticketAddress)
        writer.name("client_address")
        this.nullableStringAdapter.toJson(writer, value_.clientAddress)
        writer.name("latitude")
        this.nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("scheduled_date")
        this.nullableStringAdapter.toJson(writer, value_.scheduledDate)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        this.nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("in_progress_since")
        this.nullableStringAdapter.toJson(writer, value_.inProgressSince)
        writer.name("no_answer_attempts")
        this.intAdapter.toJson(writer, value_.noAnswerAttempts)
        writer.name("onu_status")
        this.nullableStringAdapter.toJson(writer, value_.onuStatus)
        writer.name("onu_status_label")
        this.nullableStringAdapter.toJson(writer, value_.onuStatusLabel)
        writer.name("onu_rx_power")
        this.nullableStringAdapter.toJson(writer, value_.onuRxPower)
        writer.name("onu_last_online")
        this.nullableStringAdapter.toJson(writer, value_.onuLastOnline)
        writer.name("onu_uptime")
        this.nullableStringAdapter.toJson(writer, value_.onuUptime)
        writer.name("onu_serial")
        this.nullableStringAdapter.toJson(writer, value_.onuSerial)
        writer.name("onu_run_state")
        this.nullableStringAdapter.toJson(writer, value_.onuRunState)
        writer.name("onu_down_cause")
        this.nullableStringAdapter.toJson(writer, value_.onuDownCause)
        writer.name("zone_name")
        this.nullableStringAdapter.toJson(writer, value_.zoneName)
        writer.endObject()
    }
}
