/*
 * Defines one material line, and serializes a list of them to a JSON array through a single Moshi
 * adapter shared by every call.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * One material used on a job. type holds a MaterialType code; a missing type counts as "otro".
 */
@JsonClass(generateAdapter = true)
data class MaterialUsed(
    val name: String = "",
    val quantity: Int = 0,
    val unit: String = "",
    val type: String = MaterialType.OTHER
)

/**
 * Built lazily on first use and then reused. A plain Moshi builder still finds MaterialUsed's
 * generated adapter through its JsonClass annotation.
 */
private val materialsAdapter: JsonAdapter<List<MaterialUsed>> by lazy {
    Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, MaterialUsed::class.java))
}

/**
 * JSON array sent as the materials_extra form part; an empty list gives "[]".
 */
fun List<MaterialUsed>.toMaterialsJson(): String = materialsAdapter.toJson(this)
