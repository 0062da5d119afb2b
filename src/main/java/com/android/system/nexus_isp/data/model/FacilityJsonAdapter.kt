/*
 * Converts between the JSON form of a facility record and the Facility class. Reading makes one
 * pass over the object, filling local variables, and writing emits every property under its
 * snake_case key. The reader matches keys against the options table by index, checks non-null
 * fields as they arrive, and tracks in mask0 which defaulted constructor parameters were supplied.
 * When all of them were supplied, the primary constructor is called directly. Otherwise a
 * reflective constructor that takes the mask is looked up once, cached in constructorRef, and left
 * to fill in defaults for the missing ones.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacilityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Facility>() {
    /**
     * The position of each name here is the index selectName returns and the branch number in
     * fromJson, so reordering or inserting a name means renumbering those branches and the mask
     * bits together; for example, "state" sits at index 5 and clears bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id",
        "product_name", "detail", "priority", "state", "state_name", "client_name", "client_phone",
        "client_document", "address", "reference", "scheduled_date", "zone_name", "latitude",
        "longitude", "plan_id", "router_id", "vlan_id", "assigned_ip", "neighborhood",
        "opening_date", "ticket_number", "description")

    /**
     * One delegate per type is built once in the constructor and reused for every field of that
     * type; intAdapter serves both id and state, and the name argument only identifies the first
     * field that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "orderId")

    /**
     * Unlike stringAdapter, this one lets a JSON null through, so fields read with it may end up
     * null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "detail")

    @Volatile
    private var constructorRef: Constructor<Facility>? = null

    /**
     * Returns a Facility or throws; it never returns null itself. Unknown keys are skipped, a
     * repeated key overwrites the earlier value, and a missing id fails even when every other
     * property can fall back to a default.
     */
    override fun fromJson(reader: JsonReader): Facility? {
        var id: Int? = null
        // Starts at 0 rather than null so the reflective constructor gets a valid primitive int
        // when the key is absent; the set mask bit still makes the constructor use its own
        // default.
        var state: Int? = 0
        var orderId: String? = null
        var productName: String? = null
        var detail: String? = null
        var priority: String? = null
        var stateName: String? = null
        var clientName: String? = null
        var clientPhone: String? = null
        var clientDocument: String? = null
        var address: String? = null
        var reference: String? = null
        var scheduledDate: String? = null
        var zoneName: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var planId: String? = null
        var routerId: String? = null
        var vlanId: String? = null
        var assignedIp: String? = null
        var neighborhood: String? = null
        var openingDate: String? = null
        var ticketNumber: String? = null
        var description: String? = null
        // A set bit marks a constructor parameter that still has to take its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed, because skipping only the name would leave the value
                    // to be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit null for a non-null property fails here at once, naming both the
                    // Kotlin property and the JSON key; id clears no mask bit, and its presence is
                    // checked after the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "order_id", reader)
                    }
                    // Bits follow the options index: key n clears bit 1 shl n, so order_id at
                    // index 1 clears 0x2 and description at index 23 clears 0x800000.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    productName = stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw Util.unexpectedNull("productName", "product_name", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // replaces the constructor default instead of triggering it.
                    detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    priority = stringAdapter.fromJson(reader)
                    if (priority == null) {
                        throw Util.unexpectedNull("priority", "priority", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // Replaces the initial 0 with the decoded value; a JSON null is rejected like
                    // any other non-null field.
                    state = intAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    stateName = stringAdapter.fromJson(reader)
                    if (stateName == null) {
                        throw Util.unexpectedNull("stateName", "state_name", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    clientName = stringAdapter.fromJson(reader)
                    if (clientName == null) {
                        throw Util.unexpectedNull("clientName", "client_name", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    clientPhone = stringAdapter.fromJson(reader)
                    if (clientPhone == null) {
                        throw Util.unexpectedNull("clientPhone", "client_phone", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    clientDocument = stringAdapter.fromJson(reader)
                    if (clientDocument == null) {
                        throw Util.unexpectedNull("clientDocument", "client_document", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    reference = stringAdapter.fromJson(reader)
                    if (reference == null) {
                        throw Util.unexpectedNull("reference", "reference", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    scheduledDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    zoneName = stringAdapter.fromJson(reader)
                    if (zoneName == null) {
                        throw Util.unexpectedNull("zoneName", "zone_name", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    planId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    routerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    vlanId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    assignedIp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    neighborhood = stringAdapter.fromJson(reader)
                    if (neighborhood == null) {
                        throw Util.unexpectedNull("neighborhood", "neighborhood", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    openingDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    ticketNumber = stringAdapter.fromJson(reader)
                    if (ticketNumber == null) {
                        throw Util.unexpectedNull("ticketNumber", "ticket_number", reader)
                    }
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
            }
        }
        reader.endObject()
        // -16777215 is 0xFF000001: bits 1 to 23 are all cleared, meaning each of the 23 defaulted
        // keys appeared, while bit 0 for id and the unused high bits stay set. In that case no
        // defaults are needed and the constructor is called directly.
        if (mask0 == -16777215) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            // The !! casts cannot fail here, because each required field's bit is cleared only
            // after its null check has passed.
            return Facility(
                id = id,
                orderId = orderId!!,
                productName = productName!!,
                detail = detail,
                priority = priority!!,
                state = state!!,
                stateName = stateName!!,
                clientName = clientName!!,
                clientPhone = clientPhone!!,
                clientDocument = clientDocument!!,
                address = address!!,
                reference = reference!!,
                scheduledDate = scheduledDate,
                zoneName = zoneName!!,
                latitude = latitude,
                longitude = longitude,
                planId = planId,
                routerId = routerId,
                vlanId = vlanId,
                assignedIp = assignedIp,
                neighborhood = neighborhood!!,
                openingDate = openingDate,
                ticketNumber = ticketNumber!!,
                description = description
            )
        }
        // The synthetic constructor takes the 24 properties in declaration order, then the int
        // mask, then the marker type; this list must stay in step with Facility's constructor, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<Facility> = this.constructorRef ?:
                Facility::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Checked before the reflective call because id is passed as a primitive int, and a null
        // there would fail inside reflection rather than with a clear missing-property message.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        // Set bits in mask0 make the constructor ignore the passed value and use the default; for
        // example, if only latitude is missing, bit 0x4000 stays set and the null passed for it is
        // replaced. The trailing null fills the marker parameter.
        return localConstructor.newInstance(id, orderId, productName, detail, priority, state,
                stateName, clientName, clientPhone, clientDocument, address, reference,
                scheduledDate, zoneName, latitude, longitude, planId, routerId, vlanId, assignedIp,
                neighborhood, openingDate, ticketNumber, description, mask0, null)
                as Facility
    }

    override fun toJson(writer: JsonWriter, value: Facility?) {
        // Null values are refused; wrapping the adapter with nullSafe() handles them before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in the same order as the options table, including the nullable
        // ones; whether a null value appears in the output or its name is dropped depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("order_id")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.name("priority")
        stringAdapter.toJson(writer, value.priority)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("state_name")
        stringAdapter.toJson(writer, value.stateName)
        writer.name("client_name")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("client_phone")
        stringAdapter.toJson(writer, value.clientPhone)
        writer.name("client_document")
        stringAdapter.toJson(writer, value.clientDocument)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("scheduled_date")
        nullableStringAdapter.toJson(writer, value.scheduledDate)
        writer.name("zone_name")
        stringAdapter.toJson(writer, value.zoneName)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("plan_id")
        nullableStringAdapter.toJson(writer, value.planId)
        writer.name("router_id")
        nullableStringAdapter.toJson(writer, value.routerId)
        writer.name("vlan_id")
        nullableStringAdapter.toJson(writer, value.vlanId)
        writer.name("assigned_ip")
        nullableStringAdapter.toJson(writer, value.assignedIp)
        writer.name("neighborhood")
        stringAdapter.toJson(writer, value.neighborhood)
        writer.name("opening_date")
        nullableStringAdapter.toJson(writer, value.openingDate)
        writer.name("ticket_number")
        stringAdapter.toJson(writer, value.ticketNumber)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the result exactly: 21 characters of prefix, 8 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Facility").append(')') }
}
