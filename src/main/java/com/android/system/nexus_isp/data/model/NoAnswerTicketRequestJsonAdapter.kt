/*
 * Converts NoAnswerTicketRequest to and from a JSON object with Moshi. fromJson matches each key
 * by its index in options, keeps its value in a nullable local and skips unknown keys. After
 * endObject it builds the object, throwing if ticket_id or note is missing but falling back to an
 * empty list for photos and 0 for user_id. toJson always writes all four keys, default values
 * included.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NoAnswerTicketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoAnswerTicketRequest>() {
  /**
   * The order here sets the selectName indices 0 to 3 that the when branches below use.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "note", "photos",
      "user_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ticketId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "note")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "photos")

  public override fun fromJson(reader: JsonReader): NoAnswerTicketRequest {
    var ticketId: Int? = null
    var note: String? = null
    var photos: List<String>? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ticketId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
            "ticket_id", reader)
        1 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note",
            reader)
        // An explicit JSON null for photos throws, even though a missing photos key is allowed,
        // and the same holds for user_id.
        2 -> photos = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
            "photos", reader)
        3 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"ticket_id":5,"note":"x"} gives photos = [] and userId = 0, and writing that
    // object back emits both keys.
    return NoAnswerTicketRequest(
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        note = note ?: throw Util.missingProperty("note", "note", reader),
        photos = photos ?: emptyList(),
        userId = userId ?: 0
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NoAnswerTicketRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket_id")
    intAdapter.toJson(writer, value_.ticketId)
    writer.name("note")
    stringAdapter.toJson(writer, value_.note)
    writer.name("photos")
    listOfStringAdapter.toJson(writer, value_.photos)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NoAnswerTicketRequest").append(')') }
}
