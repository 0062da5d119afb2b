/*
 * Reads and writes OnuCountersResponse as a JSON object with the keys status, message and
 * counters. fromJson reads each known key through its delegate and hands the nested counters
 * object to the OnuCounters adapter. It clears one mask bit for each key it reads. When the mask
 * is full the plain constructor is used; otherwise a cached reflective constructor fills the
 * missing fields with the class defaults. toJson writes the three keys in that order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OnuCountersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnuCountersResponse>() {
  /**
   * selectName returns 0, 1 and 2 in this order for the when branches and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "counters")

  /**
   * This adapter is for non-null strings, so an explicit JSON null for status fails instead of
   * falling back to the empty default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * The nested counters object goes to whatever adapter this Moshi instance provides for
   * OnuCounters; a JSON null stays null.
   */
  private val nullableOnuCountersAdapter: JsonAdapter<OnuCounters?> =
      moshi.adapter(OnuCounters::class.java, emptySet(), "counters")

  @Volatile
  private var constructorRef: Constructor<OnuCountersResponse>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OnuCountersResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OnuCountersResponse {
    reader.beginObject()
    // All bits start set. Bits 0 to 2 stand for status, message and counters, and each is cleared
    // when its key is read.
    var _mask = -1
    var status: String? = null
    var message: String? = null
    var counters: OnuCounters? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          counters = nullableOnuCountersAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffff8 means all three keys were seen. A body of {} leaves the mask at
    // 0xffffffff, so status becomes the empty string and message and counters become null.
    if (_mask == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return OnuCountersResponse(
        status = status!!,
        message = message,
        counters = counters
      )
    } else {
      // The reflective lookup runs once and is then reused from constructorRef for later bodies
      // that lack some keys.
      val localConstructor = this.constructorRef ?:
          OnuCountersResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          OnuCounters::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          message,
          counters,
          _mask,
          null
      ) as OnuCountersResponse
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OnuCountersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null message or counters values are written as JSON null, so whether those keys appear
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("counters")
    nullableOnuCountersAdapter.toJson(writer, value_.counters)
    writer.endObject()
  }
}
