/*
 * Reads and writes NetworkResourcesResponse with Moshi, passing status, data and message to three
 * adapters built once at construction. Reading clears one mask bit for each key it finds and skips
 * unknown keys. If any key is absent, the cached default-argument constructor sets status to an
 * empty string and data or message to null. Writing visits the three fields in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkResourcesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkResourcesResponse>() {
  /**
   * Indices 0 to 2 follow this key order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableNetworkResourcesDataAdapter: JsonAdapter<NetworkResourcesData?> =
      moshi.adapter(NetworkResourcesData::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<NetworkResourcesResponse>? = null

  override fun fromJson(reader: JsonReader): NetworkResourcesResponse {
    var status: String? = null
    var data: NetworkResourcesData? = null
    var message: String? = null
    // Bits 1, 2 and 4 stand for status, data and message, and a bit still set after the loop marks
    // an absent key.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // status cannot be null, so an explicit JSON null throws, while a missing key
                // later defaults to an empty string.
                status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                mask = mask and 1.inv()
            }
            1 -> {
                // JSON null is accepted here, so a null value and an absent key both end as null.
                data = nullableNetworkResourcesDataAdapter.fromJson(reader)
                mask = mask and 2.inv()
            }
            2 -> {
                message = nullableStringAdapter.fromJson(reader)
                mask = mask and 4.inv()
            }
        }
    }
    reader.endObject()
    // The mask equals 0xfffffff8 only when all three keys were read, which allows the direct
    // constructor.
    if (mask == 0xfffffff8.toInt()) {
      return NetworkResourcesResponse(status!!, data, message)
    } else {
      // The constructor is looked up by reflection until one is cached, and @Volatile makes the
      // stored value visible to other threads.
      val localConstructor: Constructor<NetworkResourcesResponse> = this.constructorRef ?:
            NetworkResourcesResponse::class.java.getDeclaredConstructor(String::class.java,
            NetworkResourcesData::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, {"status":"ok"} leaves the mask at 0xfffffffe, so data and message take their
      // null defaults.
      return localConstructor.newInstance(status, data, message, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkResourcesResponse?) {
      if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("status")
      stringAdapter.toJson(writer, value_.status)
    writer.name("data")
      nullableNetworkResourcesDataAdapter.toJson(writer, value_.data)
    writer.name("message")
      nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkResourcesResponse").append(')') }
}
