/*
 * Converts OnuSignalHistoryResponse objects to and from JSON objects with the keys status, message
 * and history, parsing history with the adapter Moshi supplies for OnuSignalHistory. Reading
 * records the keys present in a bitmask and skips unknown keys. It then calls the plain
 * constructor when all three keys appeared, or a cached reflective defaults constructor otherwise.
 * Writing always emits the three keys in order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnuSignalHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnuSignalHistoryResponse>() {
    /**
     * The index order here (status 0, message 1, history 2) must match the when branches and the
     * mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "history")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Delegates the nested object, so that adapter's own missing-key and null rules apply inside
     * history.
     */
    private val nullableOnuSignalHistoryAdapter: JsonAdapter<OnuSignalHistory?> =
        moshi.adapter(OnuSignalHistory::class.java, emptySet(), "history")

    @Volatile
    private var constructorRef: Constructor<OnuSignalHistoryResponse>? = null

    override fun fromJson(reader: JsonReader): OnuSignalHistoryResponse {
        var status: String? = null
        var message: String? = null
        var history: OnuSignalHistory? = null
        // Bits 0 to 2 start set and are cleared as status, message and history are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // The status key may be absent, but an explicit null is rejected because the
                    // field is non-null.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val v = nullableStringAdapter.fromJson(reader)
                    message = v
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val v = nullableOnuSignalHistoryAdapter.fromJson(reader)
                    history = v
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were present.
        if (mask0 == 0xfffffff8.toInt()) {
            return OnuSignalHistoryResponse(
                status = status as String,
                message = message,
                history = history
            )
        } else {
            // If only status arrived, for example, the mask is 0xfffffffe, and bits 1 and 2 make
            // the defaults constructor use null for message and history; an absent status stays
            // null here, and its set bit makes the constructor use the empty-string default.
            val localConstructor: Constructor<OnuSignalHistoryResponse> = this.constructorRef ?:
                OnuSignalHistoryResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    OnuSignalHistory::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker argument of the defaults constructor.
            return localConstructor.newInstance(status, message, history, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OnuSignalHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("history")
        nullableOnuSignalHistoryAdapter.toJson(writer, value_.history)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnuSignalHistoryResponse)"
}
