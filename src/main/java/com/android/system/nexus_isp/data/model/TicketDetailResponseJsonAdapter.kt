/*
 * Converts TicketDetailResponse to and from JSON with Moshi. fromJson matches keys by index and
 * clears a mask bit per key read, then builds the object directly or through a reflected
 * default-filling constructor. Only status rejects a JSON null. ticket and message accept null,
 * and each is null when missing.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketDetailResponse>() {
  /**
   * selectName returns 0 for status, 1 for ticket, 2 for message and -1 for any unlisted key,
   * which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "ticket", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The Ticket JSON is parsed by whatever adapter Moshi supplies for Ticket; this class only
   * passes the reader along.
   */
  private val nullableTicketAdapter: JsonAdapter<Ticket?> = moshi.adapter(Ticket::class.java,
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<TicketDetailResponse>? = null

  override fun fromJson(reader: JsonReader): TicketDetailResponse {
    var status: String? = null
    var data: Ticket? = null
    var message: String? = null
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
          // Clearing bit 0 means the default "" is not used for status.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // ticket
          data = nullableTicketAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // Every key was seen, so status is known to be non-null. The two nullable fields pass through
    // as read.
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST", "KotlinArgumentsInVarargFunctionCall")
      return TicketDetailResponse(
          status = status!!,
          data = data,
          message = message
      )
    } else {
      // Example: for {"status":"ok","ticket":null}, mask0 is -4. Bit 2 stays set, so message takes
      // its default null. If status is absent, bit 0 stays set and status becomes "".
      val constructorRef = this.constructorRef ?:
          TicketDetailResponse::class.java.getDeclaredConstructor(String::class.java,
          Ticket::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructorRef.newInstance(
          status,
          data,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TicketDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("ticket")
    // An absent ticket is handed to the nullable adapter rather than skipped, so the key name is
    // always written first.
    nullableTicketAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 42 is the exact length: 21 for the prefix, 20 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TicketDetailResponse").append(')') }
}
