package com.android.system.nexus_isp.data.sync

import com.android.system.nexus_isp.data.model.MaterialUsed
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payload de una acción pendiente de sincronizar.
 * Se serializa como JSON.
 */
@JsonClass(generateAdapter = true)
data class PendingActionPayload(
    @Json(name = "user_id")                 val userId: Int? = null,
    val note: String? = null,
    @Json(name = "scheduled_date")          val scheduledDate: String? = null,
    @Json(name = "scheduled_time")          val scheduledTime: String? = null,
    val reason: String? = null,
    val comment: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    @Json(name = "photo_paths")             val photoPaths: List<String>? = null,
    @Json(name = "low_accuracy")                 val lowAccuracy: Boolean? = null,
    @Json(name = "is_low_accuracy")              val isLowAccuracy: Boolean? = null,
    @Json(name = "location_unavailable")         val locationUnavailable: Boolean? = null,
    @Json(name = "on_site_seconds")           val onSiteSeconds: Int? = null,
    @Json(name = "close_reason")              val closeReason: String? = null,
    @Json(name = "distance_meters")           val distanceMeters: Float? = null,
    @Json(name = "remote_note")               val remoteNote: String? = null,
    @Json(name = "client_moved")              val clientMoved: Boolean? = null,
    @Json(name = "client_moved_latitude")     val clientMovedLatitude: String? = null,
    @Json(name = "client_moved_longitude")    val clientMovedLongitude: String? = null,
    @Json(name = "client_moved_photo_path")   val clientMovedPhotoPath: String? = null,
    @Json(name = "client_full_name")          val clientFullName: String? = null,
    @Json(name = "names")                     val clientNames: String? = null,
    @Json(name = "surnames")                  val clientSurnames: String? = null,
    @Json(name = "customer_id_card")          val customerIdCard: String? = null,
    @Json(name = "mac_address")               val macAddress: String? = null,
    @Json(name = "serial_number")             val serialNumber: String? = null,
    @Json(name = "assigned_ip")               val assignedIp: String? = null,
    @Json(name = "plan_id")                   val planId: String? = null,
    @Json(name = "router_id")                 val routerId: String? = null,
    @Json(name = "vlan_id")                   val vlanId: String? = null,
    @Json(name = "cable_meters")              val cableMeters: String? = null,
    @Json(name = "conectores_apc")            val conectoresApc: String? = null,
    @Json(name = "conectores_upc")            val conectoresUpc: String? = null,
    @Json(name = "amarras")                   val amarras: String? = null,
    @Json(name = "client_barrio")            val clientBarrio: String? = null,
    @Json(name = "telefono")                 val telefono: String? = null,
    @Json(name = "foto_cedula_path")         val fotoCedulaPath: String? = null,
    @Json(name = "foto_equipo_path")         val fotoEquipoPath: String? = null,
    @Json(name = "firma_path")               val firmaPath: String? = null,
    @Json(name = "payment_method")            val paymentMethod: String? = null,
    @Json(name = "foto_pago_path")            val fotoPagoPath: String? = null,
    @Json(name = "cancel_notes")             val cancelNotes: String? = null,
    @Json(name = "connection_mode")          val connectionMode: String? = null,
    // Credenciales PPPoE
    @Json(name = "pppoe_user")               val pppoeUser: String? = null,
    @Json(name = "pppoe_password_enc")       val pppoePasswordEnc: String? = null,
    @Json(name = "materials")               val materials: List<MaterialUsed>? = null,
)
