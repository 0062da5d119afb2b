/*
 * Converts PendingActionPayload to and from a JSON object with snake_case keys, using Moshi. The
 * constructor fetches one sub-adapter per value type (Int, String, Float, Boolean, List<String>,
 * List<MaterialUsed>), and both directions route each field through them. fromJson reads keys in
 * any order into locals while clearing bits in two masks. It then builds the object directly when
 * all 46 keys were seen, or through a cached reflective constructor that fills defaults for the
 * rest. toJson writes all 46 fields back under the same keys, so the order in options, the case
 * numbers, the mask bits and the constructor's parameter order must stay aligned.
 */
package com.android.system.nexus_isp.data.sync

import com.android.system.nexus_isp.data.model.MaterialUsed
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * Every sub-adapter is fetched from the given Moshi once, at construction, so decoding and
 * encoding do no adapter lookups per call; constructorRef is the only field that changes
 * afterwards.
 */
public class PendingActionPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<PendingActionPayload>() {
  /**
   * Each name's position is the index selectName returns in fromJson and also picks the mask bit,
   * so inserting or reordering a name shifts every later case. Matching is exact, so a key spelled
   * "User_Id" is treated as unknown. "names" and "surnames" feed clientNames and clientSurnames;
   * they are the only keys that are not just the snake_case form of their property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "note",
      "scheduled_date", "scheduled_time", "reason", "comment", "latitude", "longitude",
      "photo_paths", "low_accuracy", "is_low_accuracy", "location_unavailable",
      "on_site_seconds", "close_reason", "distance_meters", "remote_note", "client_moved",
      "client_moved_latitude", "client_moved_longitude", "client_moved_photo_path",
      "client_full_name", "names", "surnames", "customer_id_card", "mac_address",
      "serial_number", "assigned_ip", "plan_id", "router_id", "vlan_id", "cable_meters",
      "conectores_apc", "conectores_upc", "amarras", "client_barrio", "telefono",
      "foto_cedula_path", "foto_equipo_path", "firma_path", "payment_method", "foto_pago_path",
      "cancel_notes", "connection_mode", "pppoe_user", "pppoe_password_enc", "materials")

  /**
   * Boxed Int type, so a JSON null decodes to a Kotlin null instead of failing; shared by user_id
   * and on_site_seconds.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  /**
   * Shared by all 37 string fields, including latitude, longitude, plan_id and cable_meters, so
   * those values are held as text and toJson writes them back as JSON strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "note")

  /**
   * The element type is passed through Types.newParameterizedType so Moshi can pick a String
   * adapter for each entry of photo_paths; a JSON null for the list gives null, not an empty list.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "photoPaths")

  /**
   * Boxed Boolean used for low_accuracy, is_low_accuracy, location_unavailable and client_moved;
   * the two accuracy keys are separate properties and are read and written independently.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lowAccuracy")

  /**
   * Used only for distance_meters; the JSON number is narrowed to Float, so a value such as
   * 12.3456789 comes back with Float precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "distanceMeters")

  /**
   * Each element is converted by whatever adapter Moshi supplies for MaterialUsed, so an error
   * inside one material surfaces from this adapter's call.
   */
  private val nullableListOfMaterialUsedAdapter: JsonAdapter<List<MaterialUsed>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MaterialUsed::class.java),
      emptySet(), "materials")

  @Volatile
  private var constructorRef: Constructor<PendingActionPayload>? = null

  /**
   * Fixed label for logs and debugging; 42 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PendingActionPayload").append(')') }

  /**
   * Reads one JSON object whose keys may come in any order. A key given twice keeps the last
   * value, and a key given as null yields null rather than the property's default. The reader and
   * sub-adapters throw on malformed input, for example a string where a Boolean is expected, and
   * nothing is returned in that case.
   */
  public override fun fromJson(reader: JsonReader): PendingActionPayload {
    // Every local starts as null, so after the loop a null alone cannot tell an absent key from an
    // explicit JSON null; only the masks record that difference.
    var userId: Int? = null
    var note: String? = null
    var scheduledDate: String? = null
    var scheduledTime: String? = null
    var reason: String? = null
    var comment: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var photoPaths: List<String>? = null
    var lowAccuracy: Boolean? = null
    var isLowAccuracy: Boolean? = null
    var locationUnavailable: Boolean? = null
    var onSiteSeconds: Int? = null
    var closeReason: String? = null
    var distanceMeters: Float? = null
    var remoteNote: String? = null
    var clientMoved: Boolean? = null
    var clientMovedLatitude: String? = null
    var clientMovedLongitude: String? = null
    var clientMovedPhotoPath: String? = null
    var clientFullName: String? = null
    var clientNames: String? = null
    var clientSurnames: String? = null
    var customerIdCard: String? = null
    var macAddress: String? = null
    var serialNumber: String? = null
    var assignedIp: String? = null
    var planId: String? = null
    var routerId: String? = null
    var vlanId: String? = null
    var cableMeters: String? = null
    var conectoresApc: String? = null
    var conectoresUpc: String? = null
    var amarras: String? = null
    var clientBarrio: String? = null
    var telefono: String? = null
    var fotoCedulaPath: String? = null
    var fotoEquipoPath: String? = null
    var firmaPath: String? = null
    var paymentMethod: String? = null
    var fotoPagoPath: String? = null
    var cancelNotes: String? = null
    var connectionMode: String? = null
    var pppoeUser: String? = null
    var pppoePasswordEnc: String? = null
    var materials: List<MaterialUsed>? = null
    // A cleared bit marks a parameter read from the JSON; set bits fall back to defaults.
    var mask0 = -1
    // Parameters with options indexes 32 to 45 use bits 0 to 13 of mask1; bits 14 to 31 are never
    // cleared and stay 1.
    var mask1 = -1
    // Fails if the next token is not the start of an object, so a top-level array or null never
    // reaches the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableIntAdapter.fromJson(reader)
          // Example: starting from -1, clearing bit 0 leaves 0xFFFFFFFE. This happens even when
          // user_id is null in the JSON, so the constructor then receives null instead of its
          // default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          note = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          scheduledDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          scheduledTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          photoPaths = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          lowAccuracy = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          isLowAccuracy = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          locationUnavailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          onSiteSeconds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          closeReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          distanceMeters = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          remoteNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          clientMoved = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          clientMovedLatitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          clientMovedLongitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          clientMovedPhotoPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          clientFullName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          clientNames = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          clientSurnames = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          customerIdCard = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          macAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          serialNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          assignedIp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          planId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          routerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          vlanId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          cableMeters = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          conectoresApc = nullableStringAdapter.fromJson(reader)
          // Index 31 is the last one that fits in mask0, and (1 shl 31) is the sign bit; once keys
          // 0 through 31 have all been read, mask0 is exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          conectoresUpc = nullableStringAdapter.fromJson(reader)
          // From index 32 onward, the bit number is the index minus 32 in mask1, so conectores_upc
          // clears bit 0 and materials, index 45, clears bit 13.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          amarras = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          clientBarrio = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          telefono = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          fotoCedulaPath = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          fotoEquipoPath = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          firmaPath = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          fotoPagoPath = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          cancelNotes = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          connectionMode = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          pppoeUser = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          pppoePasswordEnc = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          materials = nullableListOfMaterialUsedAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any object is built, leaving the reader just past this
    // object for the caller.
    reader.endObject()
    // Worked case: reading all 32 keys with indexes 0 to 31 clears every bit of mask0 to 0.
    // Reading the 14 keys with indexes 32 to 45 clears bits 0 to 13 of mask1, leaving 0xffffc000.
    // If any key is missing, its bit stays set and control goes to the reflective path below.
    if (mask0 == 0 && mask1 == 0xffffc000.toInt()) {
      // Every parameter was present, so the primary constructor can be called directly.
      return PendingActionPayload(
          userId = userId,
          note = note,
          scheduledDate = scheduledDate,
          scheduledTime = scheduledTime,
          reason = reason,
          comment = comment,
          latitude = latitude,
          longitude = longitude,
          photoPaths = photoPaths,
          lowAccuracy = lowAccuracy,
          isLowAccuracy = isLowAccuracy,
          locationUnavailable = locationUnavailable,
          onSiteSeconds = onSiteSeconds,
          closeReason = closeReason,
          distanceMeters = distanceMeters,
          remoteNote = remoteNote,
          clientMoved = clientMoved,
          clientMovedLatitude = clientMovedLatitude,
          clientMovedLongitude = clientMovedLongitude,
          clientMovedPhotoPath = clientMovedPhotoPath,
          clientFullName = clientFullName,
          clientNames = clientNames,
          clientSurnames = clientSurnames,
          customerIdCard = customerIdCard,
          macAddress = macAddress,
          serialNumber = serialNumber,
          assignedIp = assignedIp,
          planId = planId,
          routerId = routerId,
          vlanId = vlanId,
          cableMeters = cableMeters,
          conectoresApc = conectoresApc,
          conectoresUpc = conectoresUpc,
          amarras = amarras,
          clientBarrio = clientBarrio,
          telefono = telefono,
          fotoCedulaPath = fotoCedulaPath,
          fotoEquipoPath = fotoEquipoPath,
          firmaPath = firmaPath,
          paymentMethod = paymentMethod,
          fotoPagoPath = fotoPagoPath,
          cancelNotes = cancelNotes,
          connectionMode = connectionMode,
          pppoeUser = pppoeUser,
          pppoePasswordEnc = pppoePasswordEnc,
          materials = materials
      )
    }
    // Missing parameters: use the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<PendingActionPayload> = this.constructorRef
        ?: PendingActionPayload::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Float::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Passes the 46 decoded values in declaration order, then mask0, mask1 and null for the marker
    // parameter. For each bit still set, the constructor uses the declared default and ignores the
    // null passed here. The getDeclaredConstructor type list above must match the primary
    // constructor's parameters exactly. Adding or reordering a property therefore means updating
    // that list, this argument list, options and the masks together. An exception thrown inside
    // the constructor arrives wrapped in InvocationTargetException.
    return localConstructor.newInstance(
        userId,
        note,
        scheduledDate,
        scheduledTime,
        reason,
        comment,
        latitude,
        longitude,
        photoPaths,
        lowAccuracy,
        isLowAccuracy,
        locationUnavailable,
        onSiteSeconds,
        closeReason,
        distanceMeters,
        remoteNote,
        clientMoved,
        clientMovedLatitude,
        clientMovedLongitude,
        clientMovedPhotoPath,
        clientFullName,
        clientNames,
        clientSurnames,
        customerIdCard,
        macAddress,
        serialNumber,
        assignedIp,
        planId,
        routerId,
        vlanId,
        cableMeters,
        conectoresApc,
        conectoresUpc,
        amarras,
        clientBarrio,
        telefono,
        fotoCedulaPath,
        fotoEquipoPath,
        firmaPath,
        paymentMethod,
        fotoPagoPath,
        cancelNotes,
        connectionMode,
        pppoeUser,
        pppoePasswordEnc,
        materials,
        mask0,
        mask1,
        null
    )
  }

  /**
   * Writes every property under its options name, in options order, whichever keys the payload was
   * decoded from, so fromJson can read the output back. A null property is written as JSON null,
   * which the writer drops along with its name unless serializeNulls is on. Reading that output
   * back then yields the constructor default rather than null.
   */
  public override fun toJson(writer: JsonWriter, value_: PendingActionPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each writer.name call below must be followed by exactly one value, which the matching
    // sub-adapter writes.
    writer.beginObject()
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("scheduled_date")
    nullableStringAdapter.toJson(writer, value_.scheduledDate)
    writer.name("scheduled_time")
    nullableStringAdapter.toJson(writer, value_.scheduledTime)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("photo_paths")
    nullableListOfStringAdapter.toJson(writer, value_.photoPaths)
    writer.name("low_accuracy")
    nullableBooleanAdapter.toJson(writer, value_.lowAccuracy)
    writer.name("is_low_accuracy")
    nullableBooleanAdapter.toJson(writer, value_.isLowAccuracy)
    writer.name("location_unavailable")
    nullableBooleanAdapter.toJson(writer, value_.locationUnavailable)
    writer.name("on_site_seconds")
    nullableIntAdapter.toJson(writer, value_.onSiteSeconds)
    writer.name("close_reason")
    nullableStringAdapter.toJson(writer, value_.closeReason)
    writer.name("distance_meters")
    nullableFloatAdapter.toJson(writer, value_.distanceMeters)
    writer.name("remote_note")
    nullableStringAdapter.toJson(writer, value_.remoteNote)
    writer.name("client_moved")
    nullableBooleanAdapter.toJson(writer, value_.clientMoved)
    writer.name("client_moved_latitude")
    nullableStringAdapter.toJson(writer, value_.clientMovedLatitude)
    writer.name("client_moved_longitude")
    nullableStringAdapter.toJson(writer, value_.clientMovedLongitude)
    writer.name("client_moved_photo_path")
    nullableStringAdapter.toJson(writer, value_.clientMovedPhotoPath)
    writer.name("client_full_name")
    nullableStringAdapter.toJson(writer, value_.clientFullName)
    // The key is "names", not client_names, matching what fromJson reads into clientNames.
    writer.name("names")
    nullableStringAdapter.toJson(writer, value_.clientNames)
    writer.name("surnames")
    nullableStringAdapter.toJson(writer, value_.clientSurnames)
    writer.name("customer_id_card")
    nullableStringAdapter.toJson(writer, value_.customerIdCard)
    writer.name("mac_address")
    nullableStringAdapter.toJson(writer, value_.macAddress)
    writer.name("serial_number")
    nullableStringAdapter.toJson(writer, value_.serialNumber)
    writer.name("assigned_ip")
    nullableStringAdapter.toJson(writer, value_.assignedIp)
    writer.name("plan_id")
    nullableStringAdapter.toJson(writer, value_.planId)
    writer.name("router_id")
    nullableStringAdapter.toJson(writer, value_.routerId)
    writer.name("vlan_id")
    nullableStringAdapter.toJson(writer, value_.vlanId)
    writer.name("cable_meters")
    nullableStringAdapter.toJson(writer, value_.cableMeters)
    writer.name("conectores_apc")
    nullableStringAdapter.toJson(writer, value_.conectoresApc)
    writer.name("conectores_upc")
    nullableStringAdapter.toJson(writer, value_.conectoresUpc)
    writer.name("amarras")
    nullableStringAdapter.toJson(writer, value_.amarras)
    writer.name("client_barrio")
    nullableStringAdapter.toJson(writer, value_.clientBarrio)
    writer.name("telefono")
    nullableStringAdapter.toJson(writer, value_.telefono)
    writer.name("foto_cedula_path")
    nullableStringAdapter.toJson(writer, value_.fotoCedulaPath)
    writer.name("foto_equipo_path")
    nullableStringAdapter.toJson(writer, value_.fotoEquipoPath)
    writer.name("firma_path")
    nullableStringAdapter.toJson(writer, value_.firmaPath)
    writer.name("payment_method")
    nullableStringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("foto_pago_path")
    nullableStringAdapter.toJson(writer, value_.fotoPagoPath)
    writer.name("cancel_notes")
    nullableStringAdapter.toJson(writer, value_.cancelNotes)
    writer.name("connection_mode")
    nullableStringAdapter.toJson(writer, value_.connectionMode)
    writer.name("pppoe_user")
    nullableStringAdapter.toJson(writer, value_.pppoeUser)
    writer.name("pppoe_password_enc")
    nullableStringAdapter.toJson(writer, value_.pppoePasswordEnc)
    writer.name("materials")
    // Each MaterialUsed element is written through Moshi's MaterialUsed adapter; a null list
    // follows the same null rule as the other fields.
    nullableListOfMaterialUsedAdapter.toJson(writer, value_.materials)
    // The writer throws here if a name was left without a value.
    writer.endObject()
  }
}
