/*
 * Converts a token pair between Tokens instances and JSON objects with access_token and
 * refresh_token keys. fromJson records in a bitmask which keys it read. It builds Tokens directly
 * when both keys were present, and otherwise goes through a reflectively found constructor that is
 * cached in constructorRef. toJson always writes both keys.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokensJsonAdapter(moshi: Moshi) : JsonAdapter<Tokens>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  @Volatile
  private var constructorRef: Constructor<Tokens>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Tokens").append(')')
  }

  override fun fromJson(reader: JsonReader): Tokens {
    var accessToken: String? = null
    var refreshToken: String? = null
    // Each bit that is still set marks a parameter that was not read, so clearing bits 0 and 1
    // leaves -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
              "access_token", reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
              "refresh_token", reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only access_token is present, mask0 becomes -1 and not 1, which is -2, so the
    // reflective path runs with bit 1 still set for refresh_token.
    return if (mask0 == -4) {
      Tokens(
        accessToken = accessToken!!,
        refreshToken = refreshToken!!
      )
    } else {
      // The lookup runs once and is stored; @Volatile lets other threads see the stored
      // constructor, and a parallel first call only repeats the lookup.
      val localConstructor: Constructor<Tokens> = this.constructorRef ?:
          Tokens::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask and a null marker follow the two strings, and a null string is passed only when
      // its bit is still set.
      localConstructor.newInstance(
          accessToken,
          refreshToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Tokens?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
