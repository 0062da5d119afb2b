/*
 * Converts NoAnswerFacilityRequest to and from a JSON object with Moshi. fromJson reads keys in
 * any order and matches each one by its index in options. It stores each value in a nullable local
 * and builds the object only after endObject has consumed the whole object. toJson writes the
 * three keys in a fixed order. Both int fields share one adapter.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NoAnswerFacilityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoAnswerFacilityRequest>() {
  /**
   * The order here sets the indices 0, 1 and 2 that selectName returns to the when branches in
   * fromJson, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facility_id", "note", "user_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "facilityId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "note")

  public override fun fromJson(reader: JsonReader): NoAnswerFacilityRequest {
    var facilityId: Int? = null
    var note: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of being stored, and a repeated key
        // keeps its last value.
        0 -> facilityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityId",
            "facility_id", reader)
        1 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note",
            reader)
        2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input throws missingProperty, because none of the three fields has a
    // default value.
    return NoAnswerFacilityRequest(
        facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facility_id", reader),
        note = note ?: throw Util.missingProperty("note", "note", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NoAnswerFacilityRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facility_id")
    intAdapter.toJson(writer, value_.facilityId)
    writer.name("note")
    stringAdapter.toJson(writer, value_.note)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NoAnswerFacilityRequest").append(')') }
}
