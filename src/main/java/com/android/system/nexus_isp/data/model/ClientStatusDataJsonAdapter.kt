/*
 * Converts ClientStatusData to and from JSON objects whose snake_case keys map to the class's
 * properties. fromJson walks the object once. It matches each key against options by index,
 * decodes the value with one of three shared value adapters and clears the matching bit in a local
 * mask. When every key was present it calls the constructor directly; otherwise it passes the
 * values and the mask to Kotlin's defaults constructor, which is looked up by reflection and
 * cached in constructorRef. toJson writes the keys back in the same fixed order, so the key list,
 * bit positions, constructor parameter list and write order must all change together.
 */
package com.android.system.nexus_isp.data.model

import java.lang.reflect.Constructor

class ClientStatusDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ClientStatusData>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson uses that index
     * both as its when branch and as the bit to clear, so inserting a name shifts every later
     * index and bit.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id",
            "names", "surnames", "cedula", "phone", "email", "address", "service_status",
            "service_status_label", "plan_name", "assigned_ip", "last_ticket_number",
            "last_ticket_date", "last_ticket_incident", "last_ticket_status", "smartolt_url",
            "zone_name", "onu_status", "onu_status_label", "onu_rx_power", "onu_last_online",
            "latitude", "longitude")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One adapter serves all 21 nullable String properties; a JSON null simply becomes a Kotlin
     * null.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "names")

    /**
     * The boxed Double class is used so that a JSON null for onu_rx_power decodes to null, where
     * an adapter for the primitive double would reject it.
     */
    private val nullableDoubleAdapter: com.squareup.moshi.JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "onuRxPower")

    @Volatile
    private var constructorRef: Constructor<ClientStatusData>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ClientStatusData {
        // id starts at 0 rather than null so the reflective call below can pass it to the
        // primitive int parameter even when the key is absent; the still-set bit 0 then makes the
        // constructor use its default instead.
        var id: Int? = 0
        var names: String? = null
        var surnames: String? = null
        var cedula: String? = null
        var phone: String? = null
        var email: String? = null
        var address: String? = null
        var serviceStatus: String? = null
        var serviceStatusLabel: String? = null
        var planName: String? = null
        var assignedIp: String? = null
        var lastTicketNumber: String? = null
        var lastTicketDate: String? = null
        var lastTicketIncident: String? = null
        var lastTicketStatus: String? = null
        var smartoltUrl: String? = null
        var zoneName: String? = null
        var onuStatus: String? = null
        var onuStatusLabel: String? = null
        var onuRxPower: Double? = null
        var onuLastOnline: String? = null
        var latitude: String? = null
        var longitude: String? = null
        // Each cleared bit marks a property read from JSON; the rest take the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index; on a miss it returns
            // -1 and leaves the name unread. A key that appears twice is decoded twice, the later
            // value wins, and its bit is just cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id raises a JsonDataException naming the property and the
                    // reader path instead of leaving id unset.
                    id = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    names = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    surnames = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    cedula = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    serviceStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    serviceStatusLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    planName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    assignedIp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    lastTicketNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    lastTicketDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    lastTicketIncident = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    lastTicketStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    smartoltUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    zoneName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    onuStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    onuStatusLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    // This is the only key besides id that is read as a number; a JSON number or
                    // null is accepted.
                    onuRxPower = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    onuLastOnline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array,
                    // and leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 23 properties present: call the primary constructor directly.
        if (mask0 == 0xff800000.toInt()) {
            // The cast cannot fail, because id starts at 0 and is only ever replaced by a non-null
            // value.
            return ClientStatusData(
                    id = id as Int,
                    names = names,
                    surnames = surnames,
                    cedula = cedula,
                    phone = phone,
                    email = email,
                    address = address,
                    serviceStatus = serviceStatus,
                    serviceStatusLabel = serviceStatusLabel,
                    planName = planName,
                    assignedIp = assignedIp,
                    lastTicketNumber = lastTicketNumber,
                    lastTicketDate = lastTicketDate,
                    lastTicketIncident = lastTicketIncident,
                    lastTicketStatus = lastTicketStatus,
                    smartoltUrl = smartoltUrl,
                    zoneName = zoneName,
                    onuStatus = onuStatus,
                    onuStatusLabel = onuStatusLabel,
                    onuRxPower = onuRxPower,
                    onuLastOnline = onuLastOnline,
                    latitude = latitude,
                    longitude = longitude
            )
        }
        // The parameter types must match the defaults constructor exactly: the 23 property types
        // in the same order as the named arguments above, then an int mask and the
        // DefaultConstructorMarker. A mismatch throws NoSuchMethodException on the first object
        // that lacks a key.
        val localConstructor: Constructor<ClientStatusData> = this.constructorRef
                ?: ClientStatusData::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: for {"id":5,"names":"Ana"} the mask becomes -1 with bits 0 and 1 cleared, which
        // is 0xfffffffc, so the constructor keeps 5 and "Ana" and uses defaults for the 21
        // properties whose bits are still set. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                id,
                names,
                surnames,
                cedula,
                phone,
                email,
                address,
                serviceStatus,
                serviceStatusLabel,
                planName,
                assignedIp,
                lastTicketNumber,
                lastTicketDate,
                lastTicketIncident,
                lastTicketStatus,
                smartoltUrl,
                zoneName,
                onuStatus,
                onuStatusLabel,
                onuRxPower,
                onuLastOnline,
                latitude,
                longitude,
                mask0,
                null
        )
    }

    /**
     * Writes each property in options order and passes null values to the nullable adapters rather
     * than dropping the key here.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ClientStatusData?) {
        // Wrapping this adapter with nullSafe() lets a null object be written as JSON null before
        // it reaches this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("names")
        nullableStringAdapter.toJson(writer, value_.names)
        writer.name("surnames")
        nullableStringAdapter.toJson(writer, value_.surnames)
        writer.name("cedula")
        nullableStringAdapter.toJson(writer, value_.cedula)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("service_status")
        nullableStringAdapter.toJson(writer, value_.serviceStatus)
        writer.name("service_status_label")
        nullableStringAdapter.toJson(writer, value_.serviceStatusLabel)
        writer.name("plan_name")
        nullableStringAdapter.toJson(writer, value_.planName)
        writer.name("assigned_ip")
        nullableStringAdapter.toJson(writer, value_.assignedIp)
        writer.name("last_ticket_number")
        nullableStringAdapter.toJson(writer, value_.lastTicketNumber)
        writer.name("last_ticket_date")
        nullableStringAdapter.toJson(writer, value_.lastTicketDate)
        writer.name("last_ticket_incident")
        nullableStringAdapter.toJson(writer, value_.lastTicketIncident)
        writer.name("last_ticket_status")
        nullableStringAdapter.toJson(writer, value_.lastTicketStatus)
        writer.name("smartolt_url")
        nullableStringAdapter.toJson(writer, value_.smartoltUrl)
        writer.name("zone_name")
        nullableStringAdapter.toJson(writer, value_.zoneName)
        writer.name("onu_status")
        nullableStringAdapter.toJson(writer, value_.onuStatus)
        writer.name("onu_status_label")
        nullableStringAdapter.toJson(writer, value_.onuStatusLabel)
        writer.name("onu_rx_power")
        nullableDoubleAdapter.toJson(writer, value_.onuRxPower)
        writer.name("onu_last_online")
        nullableStringAdapter.toJson(writer, value_.onuLastOnline)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 16 for ClientStatusData and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ClientStatusData").append(')')
        }
}
