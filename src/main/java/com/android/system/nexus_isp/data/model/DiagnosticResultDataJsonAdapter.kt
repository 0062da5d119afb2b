/*
 * Converts DiagnosticResultData to and from a JSON object with Moshi. fromJson finds each key by
 * its position in options and reads the value with the matching String or Int adapter. It also
 * clears one bit in a mask for each key it reads. If all nine keys appeared, it calls the
 * constructor directly. Otherwise it calls the Kotlin default-arguments constructor through
 * reflection, so absent properties take their declared defaults. The only mutable state is the
 * cached constructor.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiagnosticResultDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiagnosticResultData>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so inserting or
     * reordering a name shifts every later case; bytes_received is the JSON key for bytesReceived.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "status",
        "target", "value", "details", "hops", "server", "bytes_received", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "target")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "hops")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "bytesReceived")

    /**
     * Set on the first read that lacks some key; if two threads race, each looks the constructor
     * up and stores an equal result, and Volatile makes the stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DiagnosticResultData>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DiagnosticResultData").append(')')
    }

    override fun fromJson(reader: JsonReader): DiagnosticResultData {
        var type: String? = null
        var status: String? = null
        var target: String? = null
        var value: String? = null
        var details: String? = null
        var hops: Int? = null
        var server: String? = null
        // 0 is only a placeholder for an absent bytes_received; with bit 0x80 still set, the
        // constructor replaces it with the declared default.
        var bytesReceived: Int = 0
        var timestamp: String? = null
        // Each cleared bit marks a property that was present; the rest fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so null is passed and any
                    // default for target is not used; the same holds for the other nullable
                    // fields.
                    target = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    hops = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    server = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bytesReceived = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bytesReceived", "bytes_received", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys are dropped; if a key appears twice, the later value is kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 means every bit from 0x1 through 0x100 is cleared, so all nine keys were read and
        // the assertions on type and status hold; a body with only type and status leaves mask0 at
        // -4 and takes the reflective path.
        if (mask0 == -512) {
            return DiagnosticResultData(
                type = type!!,
                status = status!!,
                target = target,
                value = value,
                details = details,
                hops = hops,
                server = server,
                bytesReceived = bytesReceived,
                timestamp = timestamp
            )
        }
        // The parameter types must match the default-arguments constructor exactly: the nine
        // properties in order, then the Int mask and the marker, with hops boxed and bytesReceived
        // primitive.
        val localConstructor: Constructor<DiagnosticResultData> = this.constructorRef
            ?: DiagnosticResultData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The constructor replaces each argument whose bit is still set in mask0 with its declared
        // default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            type,
            status,
            target,
            value,
            details,
            hops,
            server,
            bytesReceived,
            timestamp,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiagnosticResultData?) {
        // A nullable value must go through nullSafe(), which handles null before this adapter is
        // called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("hops")
        // Null fields are passed to the writer as null, and JsonWriter drops such a name unless
        // serializeNulls is enabled.
        nullableIntAdapter.toJson(writer, value_.hops)
        writer.name("server")
        nullableStringAdapter.toJson(writer, value_.server)
        writer.name("bytes_received")
        intAdapter.toJson(writer, value_.bytesReceived)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
