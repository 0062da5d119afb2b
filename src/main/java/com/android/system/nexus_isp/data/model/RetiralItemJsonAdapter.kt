/*
 * Converts RetiralItem to and from a JSON object whose keys are the snake_case names in options.
 * fromJson reads keys in any order into local variables and clears one mask bit for each key it
 * sees. When all sixteen keys arrived, it calls the constructor directly. Otherwise it calls
 * Kotlin's synthetic default-argument constructor, found once by reflection and cached in
 * constructorRef, so missing keys take RetiralItem's declared defaults. toJson writes all sixteen
 * keys in declaration order, using the same per-type adapters.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RetiralItemJsonAdapter(moshi: Moshi) : JsonAdapter<RetiralItem>() {
    /**
     * The position in this list is what selectName returns, so it must match the when branches and
     * the mask bit (1 shl index); reordering it breaks both.
     */
    private val options = JsonReader.Options.of(
        "client_id", "contract_id", "internal_code", "full_name", "mobile",
        "address", "zone_name", "total_debt", "days_overdue", "days_suspended",
        "days_since_payment", "last_payment_date", "latitud", "longitud", "retired", "notes"
    )

    /**
     * One adapter per value type is shared by every field of that type, for both reading and
     * writing.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "clientId")
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "internalCode"
    )
    private val doubleAdapter = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "totalDebt"
    )
    /**
     * The boxed Int type lets a JSON null come back as null for daysSincePayment, unlike the
     * fields read with intAdapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "daysSincePayment"
    )

    /**
     * Filled by the first fromJson call that lacks a key; volatile so other threads see the cached
     * constructor once it is written.
     */
    @Volatile
    private var constructorRef: Constructor<RetiralItem>? = null

    override fun fromJson(reader: JsonReader): RetiralItem? {
        // Non-null fields start at the same defaults as RetiralItem, so the !! calls below cannot
        // fail even when a key never appears.
        var clientId: Int? = 0
        var contractId: Int? = 0
        var internalCode: String? = null
        var fullName: String? = null
        var mobile: String? = null
        var address: String? = null
        var zoneName: String? = null
        var totalDebt: Double? = 0.0
        var daysOverdue: Int? = 0
        var daysSuspended: Int? = 0
        var daysSincePayment: Int? = null
        var lastPaymentDate: String? = null
        var latitud: String? = null
        var longitud: String? = null
        var retired: Int? = 0
        var notes: String? = null

        // Máscara de campos: cada bit puesto indica un campo que aún no se ha leído.
        // -1 (0xFFFFFFFF en complemento a dos) indica que no se leyó ningún campo.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped; a repeated key overwrites the earlier value
            // and clears a bit that is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field throws the exception built by
                    // Util.unexpectedNull, naming both the Kotlin and the JSON name, instead of
                    // storing null.
                    clientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    contractId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractId", "contract_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Nullable fields accept a JSON null and still clear their bit, so an explicit
                    // null replaces the constructor default.
                    internalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    zoneName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    totalDebt = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDebt", "total_debt", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    daysOverdue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysOverdue", "days_overdue", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    daysSuspended = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSuspended", "days_suspended", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    daysSincePayment = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    lastPaymentDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    latitud = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    longitud = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    retired = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retired", "retired", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned after this object.
        reader.endObject()

        // Si la máscara es 0xFFFF0000 (o -65536 en decimal), todos los valores fueron leídos.
        // No necesitamos usar el constructor por reflexión. Instanciamos directamente el objeto.
        if (mask == 0xFFFF0000.toInt()) {
            // Example: with all sixteen keys present, bits 0 to 15 are cleared and only the upper
            // sixteen bits stay set, which gives 0xFFFF0000. Bits 16 to 31 are never touched,
            // because there are only sixteen fields.
            return RetiralItem(
                clientId = clientId!!,
                contractId = contractId!!,
                internalCode = internalCode,
                fullName = fullName,
                mobile = mobile,
                address = address,
                zoneName = zoneName,
                totalDebt = totalDebt!!,
                daysOverdue = daysOverdue!!,
                daysSuspended = daysSuspended!!,
                daysSincePayment = daysSincePayment,
                lastPaymentDate = lastPaymentDate,
                latitud = latitud,
                longitud = longitud,
                retired = retired!!,
                notes = notes
            )
        }

        // Fallback por reflexión para aplicar los parámetros predeterminados si faltaban campos en el JSON
        var localConstructor = constructorRef
        // Two threads may both find null and look the constructor up; each stores an equivalent
        // result.
        if (localConstructor == null) {
            // The parameter list is the sixteen field types, then an Int bitmask, then the marker
            // type. Any change to RetiralItem's fields or their order must be mirrored here and in
            // the arguments below.
            localConstructor = RetiralItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // The mask is passed unchanged, and each bit still set makes the constructor use the
        // declared default. Example: with only client_id absent, mask is 0xFFFF0001, so clientId
        // becomes 0 and the value passed for it is ignored. The final null fills the marker slot.
        return localConstructor.newInstance(
            clientId, contractId, internalCode, fullName, mobile,
            address, zoneName, totalDebt, daysOverdue, daysSuspended,
            daysSincePayment, lastPaymentDate, latitud, longitud,
            retired, notes, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: RetiralItem?) {
        // A null value is rejected here; wrapping this adapter with nullSafe() handles null before
        // this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All sixteen keys are written in a fixed order whatever their values. For null fields,
        // the writer's serializeNulls setting decides whether the name and null appear.
        writer.beginObject()
        writer.name("client_id").also { intAdapter.toJson(writer, value.clientId) }
        writer.name("contract_id").also { intAdapter.toJson(writer, value.contractId) }
        writer.name("internal_code").also { nullableStringAdapter.toJson(writer, value.internalCode) }
        writer.name("full_name").also { nullableStringAdapter.toJson(writer, value.fullName) }
        writer.name("mobile").also { nullableStringAdapter.toJson(writer, value.mobile) }
        writer.name("address").also { nullableStringAdapter.toJson(writer, value.address) }
        writer.name("zone_name").also { nullableStringAdapter.toJson(writer, value.zoneName) }
        writer.name("total_debt").also { doubleAdapter.toJson(writer, value.totalDebt) }
        writer.name("days_overdue").also { intAdapter.toJson(writer, value.daysOverdue) }
        writer.name("days_suspended").also { intAdapter.toJson(writer, value.daysSuspended) }
        writer.name("days_since_payment").also { nullableIntAdapter.toJson(writer, value.daysSincePayment) }
        writer.name("last_payment_date").also { nullableStringAdapter.toJson(writer, value.lastPaymentDate) }
        writer.name("latitud").also { nullableStringAdapter.toJson(writer, value.latitud) }
        writer.name("longitud").also { nullableStringAdapter.toJson(writer, value.longitud) }
        writer.name("retired").also { intAdapter.toJson(writer, value.retired) }
        writer.name("notes").also { nullableStringAdapter.toJson(writer, value.notes) }
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String = ("GeneratedJsonAdapter(RetiralItem)")
}
