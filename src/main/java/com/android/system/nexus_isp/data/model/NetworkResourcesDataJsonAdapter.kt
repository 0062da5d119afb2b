/*
 * Converts NetworkResourcesData to and from JSON with Moshi, passing each of the four lists to an
 * element adapter resolved once from the Moshi instance. Reading matches keys by their position in
 * options, skips unknown keys and records seen fields in a bit mask. If any key is missing, the
 * mask selects Kotlin's default-argument constructor, which is found by reflection and cached.
 * Writing emits the four keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkResourcesDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkResourcesData>() {
  /**
   * Key order here fixes the indices 0 to 3 in fromJson, so reordering only one of them would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("technicians", "zones", "plans",
      "routers")

  private val listOfTechnicianAdapter: JsonAdapter<List<Technician>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Technician::class.java),
      emptySet(), "technicians")

  private val listOfZoneAdapter: JsonAdapter<List<Zone>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Zone::class.java), emptySet(),
      "zones")

  private val listOfPlanAdapter: JsonAdapter<List<Plan>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Plan::class.java), emptySet(),
      "plans")

  private val listOfRouterAdapter: JsonAdapter<List<Router>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Router::class.java), emptySet(),
      "routers")

  @Volatile
  private var constructorRef: Constructor<NetworkResourcesData>? = null

  override fun fromJson(reader: JsonReader): NetworkResourcesData {
    var technicians: List<Technician>? = null
    var zones: List<Zone>? = null
    var plans: List<Plan>? = null
    var routers: List<Router>? = null
    // All bits start set, and each field read clears its own bit (technicians 1, zones 2, plans 4,
    // routers 8), so a bit still set marks a default to apply.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A key present with JSON null is rejected; only an absent key falls back to the
                // empty default.
                technicians = this.listOfTechnicianAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("technicians", "technicians", reader)
                mask = mask and 1.inv()
            }
            1 -> {
                zones = this.listOfZoneAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("zones", "zones", reader)
                mask = mask and 2.inv()
            }
            2 -> {
                plans = this.listOfPlanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("plans", "plans", reader)
                mask = mask and 4.inv()
            }
            3 -> {
                routers = this.listOfRouterAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("routers", "routers", reader)
                mask = mask and 8.inv()
            }
        }
    }
    reader.endObject()
    // Clearing bits 1, 2, 4 and 8 from -1 gives 0xfffffff0, meaning every key was read and the
    // plain constructor suffices.
    if (mask == 0xfffffff0.toInt()) {
        return NetworkResourcesData(
            technicians = technicians!!,
            zones = zones!!,
            plans = plans!!,
            routers = routers!!
        )
    } else {
        // The synthetic constructor takes the four lists, the mask and a marker, and replaces each
        // argument whose bit is set with emptyList().
        val localConstructor: Constructor<NetworkResourcesData> = this.constructorRef ?:
            NetworkResourcesData::class.java.getDeclaredConstructor(List::class.java,
            List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, JSON holding only "zones" leaves the mask at 0xfffffffd, so the three null
        // lists become empty.
        return localConstructor.newInstance(technicians, zones, plans, routers, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkResourcesData?) {
    // Only non-null values can be written; nullSafe() wraps this adapter to write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("technicians")
    this.listOfTechnicianAdapter.toJson(writer, value_.technicians)
    writer.name("zones")
    this.listOfZoneAdapter.toJson(writer, value_.zones)
    writer.name("plans")
    this.listOfPlanAdapter.toJson(writer, value_.plans)
    writer.name("routers")
    this.listOfRouterAdapter.toJson(writer, value_.routers)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkResourcesData").append(')') }
}
