/*
 * Builds the Moshi instance used for API conversions. The String adapter is registered for the
 * exact String type, so any adapter that asks this Moshi for String reads a JSON null as "". The
 * generated adapters do this too, so their unexpectedNull checks on string fields never fire.
 */
package com.android.system.nexus_isp.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Shared Moshi instance. JSON null string values are read as "".
 */
object NexusMoshi {
    private val nullToEmptyStringAdapter = object : JsonAdapter<String>() {
        override fun fromJson(reader: JsonReader): String? {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                return ""
            }
            return reader.nextString()
        }

        override fun toJson(writer: JsonWriter, value: String?) {
            // Writing does not mirror reading, because a null value is written as JSON null.
            writer.value(value)
        }

        override fun toString(): String = "JsonAdapter(String).nullToEmpty"
    }

    fun create(): Moshi {
        return Moshi.Builder()
            .add(String::class.java, nullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
