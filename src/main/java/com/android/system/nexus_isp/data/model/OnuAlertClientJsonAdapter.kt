/*
 * Converts between JSON objects and OnuAlertClient values for Moshi, mapping snake_case keys such
 * as client_id and open_ticket to the eleven constructor arguments. fromJson accepts keys in any
 * order and records the keys it has seen in a bitmask. If all eleven keys were seen, it calls the
 * ordinary constructor. Otherwise it calls the Kotlin defaults constructor, which it looks up by
 * reflection once and then caches. toJson writes the same eleven keys back in declaration order,
 * using delegate adapters that are taken from the Moshi instance at construction time.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnuAlertClientJsonAdapter(moshi: Moshi) : JsonAdapter<OnuAlertClient>() {

    /**
     * The order of this list fixes the indexes that selectName returns, so each when branch and
     * its mask bit must move with any change here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client_id",
        "name",
        "cedula",
        "phone",
        "address",
        "zone_name",
        "pon",
        "down_cause",
        "rx_power",
        "last_online",
        "open_ticket",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "clientId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Double::class.javaObjectType requests the boxed java.lang.Double so rxPower can hold null,
     * while the non-null fields use the primitive Int and Boolean types.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rxPower")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "openTicket")

    /**
     * Caches the defaults constructor after the first partial object. Volatile makes the write
     * visible across threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OnuAlertClient>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OnuAlertClient)"

    override fun fromJson(reader: JsonReader): OnuAlertClient {
        // 0 and false are placeholders: if a key is missing, its mask bit stays set and the
        // defaults constructor ignores the value passed.
        var clientId: Int? = 0
        var name: String? = null
        var cedula: String? = null
        var phone: String? = null
        var address: String? = null
        var zoneName: String? = null
        var pon: String? = null
        var downCause: String? = null
        var rxPower: Double? = null
        var lastOnline: String? = null
        var openTicket: Boolean? = false
        // Bit i stays set while key i is unseen, and all 32 bits start set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientId = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field raises a data exception that
                    // names both the property and the JSON key.
                    if (clientId == null) throw Util.unexpectedNull("clientId", "client_id", reader)
                    // Clearing a bit marks the field as read. Here -2 clears bit 0, and each later
                    // branch clears the next bit, from -3 for bit 1 up to -1025 for bit 10.
                    mask = mask and -2
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    cedula = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    zoneName = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    pon = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    downCause = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    rxPower = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    lastOnline = nullableStringAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    openTicket = booleanAdapter.fromJson(reader)
                    if (openTicket == null) throw Util.unexpectedNull("openTicket", "open_ticket", reader)
                    mask = mask and -1025
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 has every bit set except the low eleven, which means every key was seen, so the
        // plain constructor is called without reflection.
        if (mask == -2048) {
            return OnuAlertClient(
                clientId!!,
                name,
                cedula,
                phone,
                address,
                zoneName,
                pon,
                downCause,
                rxPower,
                lastOnline,
                openTicket!!,
            )
        }
        // Example: an object with only client_id and name leaves mask at -4, so bits 2 to 10 tell
        // the constructor to use defaults for cedula through openTicket.
        var ctor = constructorRef
        if (ctor == null) {
            // These types must match the synthetic defaults constructor: the eleven parameter
            // types, then an int mask, then the marker type. Any mismatch makes
            // getDeclaredConstructor throw.
            val parameterTypes: Array<Class<*>> = arrayOf(
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!,
            )
            ctor = OnuAlertClient::class.java.getDeclaredConstructor(*parameterTypes)!!.also { constructorRef = it }
        }
        // The trailing null fills the marker parameter.
        return ctor.newInstance(
            clientId, name, cedula, phone, address, zoneName, pon, downCause, rxPower, lastOnline,
            openTicket, mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value: OnuAlertClient?) {
        // To write a null value, this adapter must be wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order. Null values pass through the nullable adapters, and
        // whether they appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("client_id")
        intAdapter.toJson(writer, value.clientId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("cedula")
        nullableStringAdapter.toJson(writer, value.cedula)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("zone_name")
        nullableStringAdapter.toJson(writer, value.zoneName)
        writer.name("pon")
        nullableStringAdapter.toJson(writer, value.pon)
        writer.name("down_cause")
        nullableStringAdapter.toJson(writer, value.downCause)
        writer.name("rx_power")
        nullableDoubleAdapter.toJson(writer, value.rxPower)
        writer.name("last_online")
        nullableStringAdapter.toJson(writer, value.lastOnline)
        writer.name("open_ticket")
        booleanAdapter.toJson(writer, value.openTicket)
        writer.endObject()
    }
}
