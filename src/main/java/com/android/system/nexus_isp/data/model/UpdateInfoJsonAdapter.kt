/*
 * Reads and writes UpdateInfo as a flat JSON object of seven keys, sending each key by its index
 * in options to a shared string, int or boolean adapter. fromJson clears one bit of mask0 for each
 * key it reads, so once the object ends the mask tells which parameters were absent. A complete
 * object goes to the plain constructor, and any gap goes to a cached reflective one that receives
 * the mask. Unknown keys are skipped, explicit nulls fail, and toJson writes every key in a fixed
 * order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latestVersion",
      "latestVersionCode", "url", "directUrl", "releaseNotes", "forceUpdate", "updatedAt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "latestVersion")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "latestVersionCode")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "forceUpdate")

  @Volatile
  private var constructorRef: Constructor<UpdateInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UpdateInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateInfo {
    var latestVersion: String? = null
    // The primitive slots start at 0 and false rather than null because newInstance must unbox
    // them even when their bit says the default is used.
    var latestVersionCode: Int? = 0
    var url: String? = null
    var directUrl: String? = null
    var releaseNotes: String? = null
    var forceUpdate: Boolean? = false
    var updatedAt: String? = null
    // Bit n, from 0x01 to 0x40, belongs to the nth name in options.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order of names in options, so adding a key means keeping both lists
      // and the bit values aligned.
      when (reader.selectName(options)) {
        0 -> {
          latestVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latestVersion", "latestVersion", reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          latestVersionCode = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latestVersionCode", "latestVersionCode", reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          directUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("directUrl", "directUrl", reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
          releaseNotes = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("releaseNotes", "releaseNotes", reader)
          mask0 = mask0 and (0x00000010.inv())
        }
        5 -> {
          forceUpdate = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("forceUpdate", "forceUpdate", reader)
          mask0 = mask0 and (0x00000020.inv())
        }
        6 -> {
          updatedAt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
          mask0 = mask0 and (0x00000040.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its low seven bits cleared is -128. Example: a JSON object that lacks forceUpdate
    // and updatedAt leaves bits 0x20 and 0x40 set, so mask0 is -32 and the reflective branch is
    // taken.
    return if (mask0 == -128) {
      UpdateInfo(
        latestVersion = latestVersion!!,
        latestVersionCode = latestVersionCode!!,
        url = url!!,
        directUrl = directUrl!!,
        releaseNotes = releaseNotes!!,
        forceUpdate = forceUpdate!!,
        updatedAt = updatedAt!!
      )
    } else {
      // The parameter list is the seven property types, then the int mask, then the marker, which
      // is passed as null.
      val localConstructor: Constructor<UpdateInfo> = this.constructorRef ?:
          UpdateInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          latestVersion,
          latestVersionCode,
          url,
          directUrl,
          releaseNotes,
          forceUpdate,
          updatedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when it holds its default, so output read back by fromJson always
    // takes the direct-constructor branch.
    writer.beginObject()
    writer.name("latestVersion")
    stringAdapter.toJson(writer, value_.latestVersion)
    writer.name("latestVersionCode")
    intAdapter.toJson(writer, value_.latestVersionCode)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("directUrl")
    stringAdapter.toJson(writer, value_.directUrl)
    writer.name("releaseNotes")
    stringAdapter.toJson(writer, value_.releaseNotes)
    writer.name("forceUpdate")
    booleanAdapter.toJson(writer, value_.forceUpdate)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
