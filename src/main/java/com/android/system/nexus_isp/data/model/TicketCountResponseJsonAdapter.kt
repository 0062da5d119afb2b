/*
 * Converts TicketCountResponse to and from JSON with Moshi. fromJson reads the keys in any order,
 * records in a bit mask which ones it saw, then calls the primary constructor when all were
 * present or a cached default-filling constructor when some were missing. toJson always writes the
 * three keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketCountResponse>() {
  /**
   * The position of each name here is what selectName returns: 0 for status, 1 for pending_count,
   * 2 for assigned_count, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "pending_count",
      "assigned_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Both count fields use this adapter. A JSON null for either count throws instead of falling
   * back to 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pendingCount")

  /**
   * This is filled on the first object with a missing key and then reused. Two threads may both
   * look it up, and the later write replaces an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<TicketCountResponse>? = null

  override fun fromJson(reader: JsonReader): TicketCountResponse {
    var status: String? = null
    var pendingCount: Int? = 0
    var assignedCount: Int? = 0
    // All bits start set. Reading field n clears bit n, so a bit still set marks a parameter that
    // must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // status
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // pending_count
          pendingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingCount",
              "pending_count", reader)
          // If a key appears twice, it is read again and the last value wins, while its bit stays
          // cleared.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // assigned_count
          assignedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assignedCount",
              "assigned_count", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // -8 equals the inverse of 7, meaning bits 0 to 2 are all cleared. So every key was read and
    // no default is needed.
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST", "KotlinArgumentsInVarargFunctionCall")
      return TicketCountResponse(
          status = status!!,
          pendingCount = pendingCount!!,
          assignedCount = assignedCount!!
      )
    } else {
      // Example: if only "status" is present, mask0 is -2. Bits 1 and 2 stay set, so this
      // constructor gives both counts 0. The trailing null fills its marker parameter.
      val constructorRef = this.constructorRef ?:
          TicketCountResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructorRef.newInstance(
          status,
          pendingCount,
          assignedCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TicketCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Values equal to their defaults are still written, so the output always has all three keys.
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("pending_count")
    intAdapter.toJson(writer, value_.pendingCount)
    writer.name("assigned_count")
    intAdapter.toJson(writer, value_.assignedCount)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TicketCountResponse").append(')') }
}
