/*
 * Converts UserData to and from JSON objects with Moshi, mapping the snake_case keys role_id and
 * sede_id onto the Kotlin properties. fromJson walks the object's keys once and matches each
 * against options. It hands each value to the shared Int or String adapter, then builds UserData
 * from the collected locals. toJson writes all six keys back in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserData>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "names", "surnames", "username", "role_id", "sede_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "names")

    /**
     * Locals start at the same values as UserData's defaults, so a key absent from the JSON keeps
     * that default. A key given as JSON null throws instead, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): UserData {
        var id: Int = 0
        var names: String = ""
        var surnames: String = ""
        var username: String = ""
        var roleId: Int = 0
        var sedeId: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> names = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names", reader)
                2 -> surnames = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surnames", "surnames", reader)
                3 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                4 -> roleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId", "role_id", reader)
                5 -> sedeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sedeId", "sede_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key, so
                    // extra server fields never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserData(
            id = id,
            names = names,
            surnames = surnames,
            username = username,
            roleId = roleId,
            sedeId = sedeId
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserData?) {
        if (value_ == null) {
            // Only a non-null UserData can be written; callers needing null output must use the
            // nullSafe() wrapper the message names.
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
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(UserData)") }
}
