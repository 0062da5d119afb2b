/*
 * Converts TicketEvent to and from JSON with Moshi. Only type, date and note are read or written;
 * the computed label is not. Missing keys are tracked in a bit mask and filled by a cached
 * default-filling constructor. A JSON null is refused only for type.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "date", "note")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * date and note share this adapter, so both accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  @Volatile
  private var constructorRef: Constructor<TicketEvent>? = null

  override fun fromJson(reader: JsonReader): TicketEvent {
    var type: String? = null
    var date: String? = null
    var note: String? = null
    // Bit 0 tracks type, bit 1 tracks date and bit 2 tracks note; a set bit means the key was not
    // seen.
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
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // date
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // note
          note = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // All three keys were read, so the primary constructor gets exactly the parsed values.
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST", "KotlinArgumentsInVarargFunctionCall")
      return TicketEvent(
          type = type!!,
          date = date,
          note = note
      )
    } else {
      // Example: for {"type":"created"}, mask0 is -2. Bits 1 and 2 stay set, so date and note
      // default to null. The final null fills the marker argument.
      val constructorRef = this.constructorRef ?: TicketEvent::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructorRef.newInstance(
          type,
          date,
          note,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TicketEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The key order matches the options order; readers do not depend on it, because fromJson
    // accepts any order.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TicketEvent").append(')') }
}
