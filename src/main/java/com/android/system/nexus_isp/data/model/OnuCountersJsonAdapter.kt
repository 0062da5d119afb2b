/*
 * Converts JSON objects with the keys up_bytes, down_bytes, t, at and onu to and from OnuCounters
 * values through Moshi's reader and writer. fromJson walks the object once and reads each known
 * key through the matching delegate adapter. It clears one bit of a local mask for each key it
 * sees. The mask then picks either the plain constructor or a cached reflective one that applies
 * the class defaults for missing keys. toJson writes the same five keys back.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OnuCountersJsonAdapter(moshi: Moshi) : JsonAdapter<OnuCounters>() {
  /**
   * The when branches below depend on this order: selectName returns 0 for up_bytes through 4 for
   * onu, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("up_bytes", "down_bytes", "t",
      "at", "onu")

  /**
   * up_bytes and down_bytes share this primitive Long adapter, so a JSON null for either one fails
   * with an exception.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "upBytes")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "t")

  /**
   * at and onu share this nullable adapter, so a JSON null is kept as null for both.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "at")

  @Volatile
  private var constructorRef: Constructor<OnuCounters>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OnuCounters").append(')') }

  public override fun fromJson(reader: JsonReader): OnuCounters {
    reader.beginObject()
    // All bits start set. Bit 0 stands for up_bytes and bit 4 for onu, and a cleared bit means
    // that key was read.
    var _mask = -1
    // These are only placeholders: if a key is missing, its mask bit stays set and the defaults
    // constructor uses the class default in place of this value.
    var upBytes: Long? = 0L
    var downBytes: Long? = 0L
    var t: Double? = 0.0
    var at: String? = null
    var onu: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          upBytes = longAdapter.fromJson(reader)
          if (upBytes == null) {
            throw Util.unexpectedNull("upBytes", "up_bytes", reader)
          }
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          downBytes = longAdapter.fromJson(reader)
          if (downBytes == null) {
            throw Util.unexpectedNull("downBytes", "down_bytes", reader)
          }
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          t = doubleAdapter.fromJson(reader)
          if (t == null) {
            throw Util.unexpectedNull("t", "t", reader)
          }
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          at = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        4 -> {
          onu = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the response
          // do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xffffffe0 means all five low bits were cleared and every key was present. For
    // example, JSON with only up_bytes and t leaves the mask at 0xfffffffa, so bits 1, 3 and 4
    // send downBytes, at and onu to their defaults.
    if (_mask == 0xffffffe0.toInt()) {
      // Non-null value `upBytes` was initialized with default value
      @Suppress("UNCHECKED_CAST")
      return OnuCounters(
        upBytes = upBytes!!,
        downBytes = downBytes!!,
        t = t!!,
        at = at,
        onu = onu
      )
    } else {
      // The defaults constructor takes the five values, then the mask, then a marker argument that
      // is passed as null.
      val localConstructor = this.constructorRef ?:
          OnuCounters::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          upBytes,
          downBytes,
          t,
          at,
          onu,
          _mask,
          null
      ) as OnuCounters
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OnuCounters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. A null at or onu is written as a null value,
    // so whether that key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("up_bytes")
    longAdapter.toJson(writer, value_.upBytes)
    writer.name("down_bytes")
    longAdapter.toJson(writer, value_.downBytes)
    writer.name("t")
    doubleAdapter.toJson(writer, value_.t)
    writer.name("at")
    nullableStringAdapter.toJson(writer, value_.at)
    writer.name("onu")
    nullableStringAdapter.toJson(writer, value_.onu)
    writer.endObject()
  }
}
