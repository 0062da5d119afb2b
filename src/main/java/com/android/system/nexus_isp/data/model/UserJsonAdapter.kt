/*
 * Converts User to and from JSON with Moshi, including a token key that UserData lacks. fromJson
 * reads keys into nullable locals and records in a bit mask which defaulted properties appeared.
 * When all of them did, it calls User's constructor directly. Otherwise it calls the constructor
 * Kotlin generates for default arguments, which it finds by reflection once and caches in
 * constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "names", "surnames", "username", "role_id", "sede_id", "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "names")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; two threads racing may
     * each look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun fromJson(reader: JsonReader): User {
        var id: Int? = null
        var names: String? = null
        var surnames: String? = null
        var username: String? = null
        // roleId starts at 0 rather than null because a primitive int must be passed to the
        // reflective constructor even when absent; its mask bit, not this value, decides whether
        // User's default is used.
        var roleId: Int = 0
        var sedeId: String? = null
        var token: String? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no mask bit because it has no default; its absence is reported only after
                // the loop, through missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    names = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    surnames = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surnames", "surnames", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    roleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId", "role_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    sedeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sedeId", "sede_id", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -127 is -1 with bits 0x2 through 0x40 (0x7E) cleared. That means names, surnames,
        // username, role_id, sede_id and token were all read, so none of the casts below can meet
        // a null.
        if (mask0 == -127) {
            return User(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                names = names as String,
                surnames = surnames as String,
                username = username as String,
                roleId = roleId,
                sedeId = sedeId as String,
                token = token as String
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in their defaults.
        val localConstructor: Constructor<User> = this.constructorRef ?: User::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing mask0 tells the constructor which arguments to replace with defaults, and
        // the final null fills the marker parameter. Example: JSON with only id and names gives
        // mask0 = -1 and not 0x2 = -3, so surnames through token keep their set bits and take
        // User's defaults.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            names,
            surnames,
            username,
            roleId,
            sedeId,
            token,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("names")
        stringAdapter.toJson(writer, value_.names)
        writer.name("surnames")
        stringAdapter.toJson(writer, value_.surnames)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("role_id")
        intAdapter.toJson(writer, value_.roleId)
        writer.name("sede_id")
        stringAdapter.toJson(writer, value_.sedeId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(User)") }
}
