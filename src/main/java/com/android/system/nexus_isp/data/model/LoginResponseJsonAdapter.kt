/*
 * Reads and writes a LoginResponse as a JSON object through Moshi. Each property goes through a
 * per-type adapter that is fetched from the Moshi instance once, at construction. fromJson walks
 * the object's keys, stores each recognised value in a local, and clears one bit of an int mask
 * for every key it sees. Only when all eight keys appeared does it call the primary constructor
 * directly. Otherwise it reflects once for the Kotlin defaults constructor, caches it in
 * constructorRef, and passes the mask so that absent properties take their declared defaults.
 * toJson writes all eight keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter para LoginResponse (Moshi).
 */
class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {

    // Claves/etiquetas JSON
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "tokens", "userData", "message",
        "subdomain", "demo", "demo_panel_url", "demo_aviso"
    )

    // Adaptadores de propiedades
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Typed as nullable, so a tokens value of JSON null is stored as null without an
     * unexpectedNull check.
     */
    private val tokensAdapter: JsonAdapter<Tokens?> =
        moshi.adapter(Tokens::class.java, emptySet(), "tokens")

    private val userDataAdapter: JsonAdapter<UserData?> =
        moshi.adapter(UserData::class.java, emptySet(), "userData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Uses the boxed Boolean type, so JSON null reads as null instead of needing a primitive
     * value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "demo")

    /**
     * Filled lazily with the reflected constructor. Volatile makes a value written by one thread
     * visible to the others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LoginResponse>? = null

    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()

        // All bits start set. Bit n is cleared when the key at options index n is read, even if
        // its value is null. Example: if only status and tokens are present, the mask is -1 & ~1 &
        // ~2 = 0xFFFFFFFC.
        var mask = -1
        var status: String? = null
        var tokens: Tokens? = null
        var userData: UserData? = null
        var message: String? = null
        var subdomain: String? = null
        var demo: Boolean? = null
        var demoPanelUrl: String? = null
        var demoAviso: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null status is rejected here, which is why the fast path below can use
                    // status!!.
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    tokens = tokensAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    userData = userDataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    subdomain = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    demo = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    demoPanelUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    demoAviso = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their value, so the next hasNext sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Camino rápido: todos los campos presentes
        if (mask == 0xFFFFFF00.toInt()) {
            // Reached only when the low eight bits are all clear, which means every key appeared
            // at least once.
            return LoginResponse(
                status = status!!,
                tokens = tokens,
                userData = userData,
                message = message,
                subdomain = subdomain,
                demo = demo,
                demoPanelUrl = demoPanelUrl,
                demoAviso = demoAviso
            )
        }

        // Constructor tolerante con mask interno
        var ctor = constructorRef
        // The reflective lookup runs only on the first call that has missing keys; later calls
        // reuse the cached constructor.
        if (ctor == null) {
            ctor = LoginResponse::class.java.getDeclaredConstructor(
                String::class.java,   // status
                Tokens::class.java,   // tokens
                UserData::class.java, // userData
                String::class.java,   // message
                String::class.java,   // subdomain
                Boolean::class.javaObjectType, // demo (nullable)
                String::class.java,   // demo_panel_url
                String::class.java,   // demo_aviso
                Int::class.javaPrimitiveType, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // Each bit still set in mask tells the Kotlin defaults constructor to ignore the value
        // passed for that parameter and use its default instead. The trailing null fills the
        // DefaultConstructorMarker slot.
        return ctor.newInstance(
            status,
            tokens,
            userData,
            message,
            subdomain,
            demo,
            demoPanelUrl,
            demoAviso,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        // Null values are refused; a caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in the same order every time. Whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("tokens"); tokensAdapter.toJson(writer, value.tokens)
        writer.name("userData"); userDataAdapter.toJson(writer, value.userData)
        writer.name("message"); nullableStringAdapter.toJson(writer, value.message)
        writer.name("subdomain"); nullableStringAdapter.toJson(writer, value.subdomain)
        writer.name("demo"); nullableBooleanAdapter.toJson(writer, value.demo)
        writer.name("demo_panel_url"); nullableStringAdapter.toJson(writer, value.demoPanelUrl)
        writer.name("demo_aviso"); nullableStringAdapter.toJson(writer, value.demoAviso)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginResponse)"
}
