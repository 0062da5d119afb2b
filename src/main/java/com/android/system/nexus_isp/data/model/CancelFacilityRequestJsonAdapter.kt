/*
 * Converts CancelFacilityRequest to and from JSON with Moshi, using snake_case keys. fromJson
 * walks the object's keys through the options table and hands each value to a shared Int or String
 * adapter. It builds the request only after the object is closed. toJson writes all four keys in a
 * fixed order. Both directions reject null values.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelFacilityRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelFacilityRequest>() {
  /**
   * The order here fixes the indexes that selectName returns, so facility_id is 0 and user_id is
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facility_id", "reason", "notes",
      "user_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(), "facilityId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "reason")

  public override fun fromJson(reader: JsonReader): CancelFacilityRequest {
    // Nullable locals record which keys were seen, and a key that appears twice keeps its last
    // value.
    var facilityId: Int? = null
    var reason: String? = null
    var notes: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          facilityId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityId", "facility_id",
                  reader)
        }
        1 -> {
          reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason",
              reader)
        }
        2 -> {
          notes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes",
              reader)
        }
        3 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra fields don't cause parsing to
          // fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the object throws here, for example a body without notes.
    return CancelFacilityRequest(
        facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facility_id", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        notes = notes ?: throw Util.missingProperty("notes", "notes", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CancelFacilityRequest?) {
    if (value == null) {
      // A null request is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facility_id")
    intAdapter.toJson(writer, value.facilityId)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.name("notes")
    stringAdapter.toJson(writer, value.notes)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CancelFacilityRequest").append(')') }
}
