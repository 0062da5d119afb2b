/*
 * Holds one client contract row read from JSON: debt, day counts for overdue, suspension and last
 * payment, contact data, coordinates as strings and a retired Int. Every property has a default,
 * so absent keys become 0, 0.0 or null.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi looks up the adapter class named RetiralItemJsonAdapter for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class RetiralItem(
    @Json(name = "client_id") val clientId: Int = 0,
    @Json(name = "contract_id") val contractId: Int = 0,
    @Json(name = "internal_code") val internalCode: String? = null,
    @Json(name = "full_name") val fullName: String? = null,
    val mobile: String? = null,
    val address: String? = null,
    @Json(name = "zone_name") val zoneName: String? = null,
    @Json(name = "total_debt") val totalDebt: Double = 0.0,
    @Json(name = "days_overdue") val daysOverdue: Int = 0,
    @Json(name = "days_suspended") val daysSuspended: Int = 0,
    @Json(name = "days_since_payment") val daysSincePayment: Int? = null,
    @Json(name = "last_payment_date") val lastPaymentDate: String? = null,
    val latitud: String? = null,
    val longitud: String? = null,
    val retired: Int = 0,
    val notes: String? = null
)
