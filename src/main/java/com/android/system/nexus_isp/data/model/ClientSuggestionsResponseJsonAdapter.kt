/*
 * Converts ClientSuggestionsResponse to and from JSON with the keys status and suggestions, and
 * hands list contents to the adapter Moshi resolves for List<ClientSuggestion>. fromJson tracks
 * the keys seen in a bitmask. It uses the plain constructor when both keys appear, and otherwise a
 * cached reflective constructor that fills the gaps with the class defaults.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientSuggestionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientSuggestionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "suggestions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    /**
     * The adapter is built from a parameterized type so that ClientSuggestion is known as the
     * element type even though generics are erased at runtime.
     */
    private val listOfClientSuggestionAdapter: JsonAdapter<List<ClientSuggestion>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ClientSuggestion::class.java),
        emptySet(), "suggestions")

    @Volatile
    private var constructorRef: Constructor<ClientSuggestionsResponse>? = null

    override fun fromJson(reader: JsonReader): ClientSuggestionsResponse {
        var status: String? = null
        var suggestions: List<ClientSuggestion>? = null
        // The status key clears bit 0 and the suggestions key clears bit 1, and a key repeated in
        // the input keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // A JSON null here throws instead of falling back to the empty-string default.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    suggestions = listOfClientSuggestionAdapter.fromJson(reader)
                    if (suggestions == null) {
                        throw Util.unexpectedNull("suggestions", "suggestions", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }

        reader.endObject()
        // The value 0xfffffffc means both low bits were cleared, so both keys were read.
        if (mask0 == 0xfffffffc.toInt()) {
 // All parameters with defaults are set, invoke the constructor directly
            return ClientSuggestionsResponse(
                status = status as String,
                suggestions = suggestions as List<ClientSuggestion>
            )
        } else {
 // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ClientSuggestionsResponse> = this.constructorRef ?:
                    ClientSuggestionsResponse::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                    also {
                        this.constructorRef = it
                    }
            // If only status was sent, mask0 is 0xfffffffe, and the set bit 1 makes the
            // constructor use the empty-list default for suggestions. An empty object leaves both
            // bits set and gets both defaults.
            return localConstructor.newInstance(
                status,
                suggestions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClientSuggestionsResponse?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("suggestions")
        listOfClientSuggestionAdapter.toJson(writer, value_.suggestions)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the 21-character prefix, 25 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
                append("ClientSuggestionsResponse")
        append(')')
    }
}
