/*
 * Converts CompleteTicketRequest objects to and from JSON objects with snake_case keys. fromJson
 * reads keys in any order and matches each against a fixed name table. It hands each value to one
 * of seven shared value adapters, while a bit mask records which defaulted properties were
 * actually present. When all sixteen defaulted properties arrived it calls the normal constructor;
 * otherwise it calls the defaults-aware constructor, found once by reflection and cached in a
 * volatile field. toJson writes all twenty-one keys in one fixed order, and the five properties
 * ticket_id through longitude have no default and must always appear.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompleteTicketRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompleteTicketRequest>() {
  /**
   * The position of each name in this table is the index selectName returns, and the branches in
   * fromJson switch on that index, so reordering or inserting names here without renumbering those
   * branches would route values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "user_id",
      "comment", "latitude", "longitude", "photos", "location_is_low_accuracy",
      "location_unavailable", "on_site_time_seconds", "close_reason", "distance_meters",
      "distance_flag", "distance_reason", "is_remote_close", "remote_note", "client_moved",
      "new_latitude", "new_longitude", "client_moved_photo", "materials", "signature")

  /**
   * The last argument only labels the adapter lookup for error reporting; this same adapter also
   * reads and writes user_id, and stringAdapter likewise serves latitude and longitude.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ticketId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "photos")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "lowAccuracy")

  /**
   * Looked up with the boxed Integer type so that a JSON null maps to a Kotlin null for the
   * optional integer properties on_site_time_seconds and distance_meters.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "onSiteSeconds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "closeReason")

  private val listOfMaterialUsedAdapter: JsonAdapter<List<MaterialUsed>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MaterialUsed::class.java),
      emptySet(), "materials")

  /**
   * Filled on the first fromJson call that needs the defaults-aware constructor and reused
   * afterwards; volatile so a reference stored by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<CompleteTicketRequest>? = null

  /**
   * The capacity 43 is the exact length of the result: 21 characters of prefix, 21 of the class
   * name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompleteTicketRequest").append(')') }

  /**
   * A non-null property given as JSON null throws unexpectedNull at once, while a missing required
   * property is only detected after the whole object is read and throws missingProperty; if a key
   * repeats, the later value replaces the earlier one.
   */
  public override fun fromJson(reader: JsonReader): CompleteTicketRequest {
    var ticketId: Int? = null
    var userId: Int? = null
    var comment: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var photos: List<String>? = null
    var lowAccuracy: Boolean? = false
    var locationUnavailable: Boolean? = false
    var onSiteSeconds: Int? = null
    var closeReason: String? = null
    var distanceMeters: Int? = null
    var distanceFlag: Boolean? = false
    var distanceReason: String? = null
    var isRemoteClose: Boolean? = false
    var remoteNote: String? = null
    var clientMoved: Boolean? = false
    var newLatitude: String? = null
    var newLongitude: String? = null
    var clientMovedPhoto: String? = null
    var materials: List<MaterialUsed>? = null
    var signature: String? = null
    // Starts with every bit set; each defaulted property clears its own bit when read, from bit 5
    // for photos up to bit 20 for signature, so bit n matches constructor parameter n and bits 0
    // to 4, the required properties, never clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means the key is not in options; both the name and its whole value, including any
      // nested object or array, are skipped, so unknown keys do not cause an error.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a non-null property is rejected here, with both the Kotlin name
          // and the JSON key in the error, before the constructor is ever reached.
          ticketId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
              "ticket_id", reader)
        }
        1 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        2 -> {
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
              "comment", reader)
        }
        3 -> {
          latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
        }
        4 -> {
          longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
        }
        5 -> {
          photos = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
              "photos", reader)
          // 0xffffffdf is all ones except bit 5 (0x20), so only the photos bit is cleared; each
          // later branch clears the next bit up in the same way.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          lowAccuracy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowAccuracy",
              "location_is_low_accuracy", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          locationUnavailable = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locationUnavailable", "location_unavailable", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // Nullable properties accept JSON null but still clear their bit, so an explicit null
          // reaches the constructor as null instead of being replaced by the declared default.
          onSiteSeconds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          closeReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          distanceMeters = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          distanceFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceFlag",
              "distance_flag", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          distanceReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isRemoteClose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRemoteClose",
              "is_remote_close", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          remoteNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          clientMoved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientMoved",
              "client_moved", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          newLatitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          newLongitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          clientMovedPhoto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          materials = listOfMaterialUsedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("materials",
              "materials", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          signature = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffe0001f has only bits 0 to 4 and 21 to 31 set, the value left once bits 5 through 20 are
    // all cleared, which means every defaulted property was present and the !! below cannot fail.
    // Example: if only photos is absent, mask0 is 0xffe0003f and the reflective branch is taken
    // instead.
    if (mask0 == 0xffe0001f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CompleteTicketRequest(
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        photos = photos!!,
        lowAccuracy = lowAccuracy!!,
        locationUnavailable = locationUnavailable!!,
        onSiteSeconds = onSiteSeconds,
        closeReason = closeReason,
        distanceMeters = distanceMeters,
        distanceFlag = distanceFlag!!,
        distanceReason = distanceReason,
        isRemoteClose = isRemoteClose!!,
        remoteNote = remoteNote,
        clientMoved = clientMoved!!,
        newLatitude = newLatitude,
        newLongitude = newLongitude,
        clientMovedPhoto = clientMovedPhoto,
        materials = materials!!,
        signature = signature
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types must match the constructor declaration exactly: primitive classes
        // for non-null Int and Boolean, boxed Integer for nullable ones, then an int for the mask
        // and the marker class that selects Kotlin's synthetic defaults constructor.
        localConstructor =
            CompleteTicketRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Arguments follow declaration order, then mask0, whose set bits make the constructor use
      // its default for those parameters, and null for the marker slot; required properties are
      // still checked here, so a missing ticket_id throws before any instance is created.
      return localConstructor.newInstance(
          ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          comment ?: throw Util.missingProperty("comment", "comment", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          photos,
          lowAccuracy,
          locationUnavailable,
          onSiteSeconds,
          closeReason,
          distanceMeters,
          distanceFlag,
          distanceReason,
          isRemoteClose,
          remoteNote,
          clientMoved,
          newLatitude,
          newLongitude,
          clientMovedPhoto,
          materials,
          signature,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON key in the same order as the options table; a null
   * request is refused with an exception rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CompleteTicketRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket_id")
    intAdapter.toJson(writer, value_.ticketId)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("photos")
    listOfStringAdapter.toJson(writer, value_.photos)
    writer.name("location_is_low_accuracy")
    booleanAdapter.toJson(writer, value_.lowAccuracy)
    writer.name("location_unavailable")
    booleanAdapter.toJson(writer, value_.locationUnavailable)
    writer.name("on_site_time_seconds")
    // Nullable values go through the nullable adapters, and whether a null then appears as an
    // explicit key with a null value is decided by the writer's own null setting.
    nullableIntAdapter.toJson(writer, value_.onSiteSeconds)
    writer.name("close_reason")
    nullableStringAdapter.toJson(writer, value_.closeReason)
    writer.name("distance_meters")
    nullableIntAdapter.toJson(writer, value_.distanceMeters)
    writer.name("distance_flag")
    booleanAdapter.toJson(writer, value_.distanceFlag)
    writer.name("distance_reason")
    nullableStringAdapter.toJson(writer, value_.distanceReason)
    writer.name("is_remote_close")
    booleanAdapter.toJson(writer, value_.isRemoteClose)
    writer.name("remote_note")
    nullableStringAdapter.toJson(writer, value_.remoteNote)
    writer.name("client_moved")
    booleanAdapter.toJson(writer, value_.clientMoved)
    writer.name("new_latitude")
    nullableStringAdapter.toJson(writer, value_.newLatitude)
    writer.name("new_longitude")
    nullableStringAdapter.toJson(writer, value_.newLongitude)
    writer.name("client_moved_photo")
    nullableStringAdapter.toJson(writer, value_.clientMovedPhoto)
    writer.name("materials")
    listOfMaterialUsedAdapter.toJson(writer, value_.materials)
    writer.name("signature")
    nullableStringAdapter.toJson(writer, value_.signature)
    writer.endObject()
  }
}
