/*
 * The repository sends ticket actions and reads to the remote API and turns each response into
 * ApiResult. Every call rethrows coroutine cancellation and converts any other exception into an
 * error carrying the exception message. List and detail reads write what they receive into an
 * optional local cache, stored as JSON per bucket, and fall back to that cache when the call
 * throws or the server reports an error status. Without a DAO the cache helpers do nothing and
 * cache reads come back null or empty. findNearestRetiro separately fetches retirals and returns
 * the closest one within a given radius.
 */
package unnamed

import android.location.Location
import android.util.Log
import com.android.system.nexus_isp.data.local.db.dao.WorkCacheDao
import com.android.system.nexus_isp.data.local.db.entity.CachedTicketEntity
import com.android.system.nexus_isp.data.model.AssignTicketRequest
import com.android.system.nexus_isp.data.model.CloseReason
import com.android.system.nexus_isp.data.model.CompleteTicketData
import com.android.system.nexus_isp.data.model.CompleteTicketRequest
import com.android.system.nexus_isp.data.model.NearbyRetiro
import com.android.system.nexus_isp.data.model.NoAnswerTicketRequest
import com.android.system.nexus_isp.data.model.OpenTicketRequest
import com.android.system.nexus_isp.data.model.RescheduleTicketRequest
import com.android.system.nexus_isp.data.model.SimpleResponse
import com.android.system.nexus_isp.data.model.Ticket
import com.android.system.nexus_isp.data.model.TicketListResponse
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.NexusMoshi
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.remote.ServerErrorException
import retrofit2.Response
import java.util.concurrent.CancellationException

class TicketRepository(
    private val api: PwaApiService,
    private val cacheDao: WorkCacheDao? = null
) {
    /**
     * One adapter both writes tickets into cache rows and parses them back, so stored JSON and
     * decoding stay in step.
     */
    private val ticketAdapter = NexusMoshi.create().adapter(Ticket::class.java)

    companion object {
        /**
         * Traduce el SimpleResponse estándar del PWA a [ApiResult].
         * Un body "error"/"locked" llega con HTTP 200 y se trata como error.
         */
        private fun Response<SimpleResponse>.toApiResult(): ApiResult<Unit> {
            // The HTTP status is checked before the body, so a non-2xx reply never reaches the
            // status check; a 404 becomes "Error 404: " followed by the reason phrase.
            if (!isSuccessful) return ApiResult.Error("Error ${code()}: ${message()}")
            val body = body()
                ?: return ApiResult.Error("Respuesta vacía del servidor")
            // Only "error" and "locked", in any letter case, count as rejections; any other status
            // string yields Success.
            if (body.status.equals("error", ignoreCase = true) ||
                body.status.equals("locked", ignoreCase = true)) {
                return ApiResult.Error(body.message ?: "El servidor rechazó la operación")
            }
            return ApiResult.Success(Unit)
        }
    }

    suspend fun openTicket(ticketId: Int, technicianId: Int): ApiResult<Unit> {
        // The pattern shared by the action calls: the request is built, sent and translated by
        // toApiResult in one expression, so every failure path ends as an ApiResult.Error.
        return try {
            api.openTicket(OpenTicketRequest(ticketId, technicianId)).toApiResult()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine actually stops instead of seeing
            // a network error; on the JVM this is the same type that kotlinx.coroutines throws.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /** Moves ticket [id] to [scheduledDate] at [scheduledTime] for [reason] (route tickets/reschedule). */
    suspend fun rescheduleTicket(
        id: Int,
        scheduledDate: String,
        scheduledTime: String,
        reason: String,
        technicalId: Int
    ): ApiResult<Unit> {
        return try {
            api.rescheduleTicket(
                RescheduleTicketRequest(id, scheduledDate, scheduledTime, reason, technicalId)
            ).toApiResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun reportNoAnswer(
        ticketId: Int,
        comment: String,
        photos: List<String>,
        technicianId: Int
    ): ApiResult<Unit> {
        return try {
            // The photo list is passed through as given; an empty list is sent as is.
            api.noAnswerTicket(NoAnswerTicketRequest(ticketId, comment, photos, technicianId)).toApiResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun assignTicket(ticketId: Int, technicianId: Int): ApiResult<Unit> {
        return try {
            api.assignTicket(AssignTicketRequest(ticketId, technicianId)).toApiResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * Cierra el ticket. En éxito devuelve la referencia del mensaje de WhatsApp, si el servidor la envía;
     * un body con status "error" se trata como rechazo del cierre.
     */
    suspend fun completeTicket(
        ticketId: Int,
        technicianId: Int,
        data: CompleteTicketData,
        onSiteSeconds: Int? = null
    ): ApiResult<String?> {
        return try {
            // distanceMeters is rounded with Math.round on a Float, so 12.5 becomes 13 and null
            // stays null. LEFT_SITE and REMOTE_SUPPORT set distanceFlag and a matching reason
            // code, REMOTE_PHONE sets isRemoteClose, and other reasons set neither.
            val request = CompleteTicketRequest(
                ticketId = ticketId,
                userId = technicianId,
                comment = data.comment,
                latitude = data.latitude,
                longitude = data.longitude,
                photos = data.photos,
                lowAccuracy = data.isLowAccuracy,
                locationUnavailable = data.locationUnavailable,
                onSiteSeconds = onSiteSeconds,
                closeReason = data.closeReason.wire,
                distanceMeters = data.distanceMeters?.let { Math.round(it.toFloat()) },
                distanceFlag = data.closeReason == CloseReason.LEFT_SITE || data.closeReason == CloseReason.REMOTE_SUPPORT,
                distanceReason = when (data.closeReason) {
                    CloseReason.LEFT_SITE -> "left_site"
                    CloseReason.REMOTE_SUPPORT -> "remote_support"
                    else -> null
                },
                isRemoteClose = data.closeReason == CloseReason.REMOTE_PHONE,
                remoteNote = data.remoteNote,
                clientMoved = data.clientMoved,
                newLatitude = data.clientMovedLatitude,
                newLongitude = data.clientMovedLongitude,
                clientMovedPhoto = data.clientMovedPhoto,
                materials = data.materials,
                signature = data.signature
            )
            val response = api.completeTicket(request)
            // This path does not use toApiResult because the success value is the WhatsApp
            // reference rather than Unit.
            if (!response.isSuccessful) return ApiResult.Error("Error ${response.code()}: ${response.message()}")

            val body = response.body()
            if (body == null) {
                ApiResult.Error("Respuesta vacía del servidor")
            } else {
                // Unlike toApiResult, only "error" is treated as a rejection here, so a "locked"
                // status comes back as Success.
                val isServerError = body.status.equals("error", ignoreCase = true)
                if (isServerError) ApiResult.Error(body.message ?: "El servidor rechazó el cierre del ticket")
                else ApiResult.Success(body.whatsappMessageRef)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun getTicketDetail(ticketId: Int): ApiResult<Ticket> {
        return try {
            // The endpoint path is built from the id, for example "tickets/detail/42".
            val response = api.getTicketDetail("tickets/detail/$ticketId")
            if (!response.isSuccessful) return ApiResult.Error("Error ${response.code()}")
            val ticket = response.body()?.data ?: return ApiResult.Error("No encontrado")
            // Each successful fetch refreshes the cached copy, which is what the catch branch
            // below reads when the network fails.
            cacheTicketDetail(ticket)
            ApiResult.Success(ticket)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only thrown exceptions fall back to the cache; a non-2xx reply or a body without
            // data returns an error without looking at it.
            Log.w("TicketRepository", "Fallo al obtener detalle $ticketId (${e.javaClass.simpleName}), usando cache", e)
            getCachedTicket(ticketId)?.let { ApiResult.Success(it) }
                ?: ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /** The list request for one technician; group_with is left out when null. */
    suspend fun getTickets(technicalId: Int, groupWith: String?): Response<TicketListResponse> =
        api.getTicketsList(technicalId, groupWith)

    /**
     * The request is passed as a lambda, for example one that calls getTickets with fixed
     * arguments, so the same cache and fallback logic serves any list endpoint under its own
     * bucket name.
     */
    suspend fun cacheTickets(
        request: suspend () -> Response<TicketListResponse>,
        bucket: String
    ): ApiResult<List<Ticket>> {
        return try {
            val response = request()
            val body = response.body()
            // A 2xx reply whose status is "error" serves the cached bucket with the server's
            // message attached and leaves the cache untouched; a blank or missing message is
            // replaced by a default text.
            if (response.isSuccessful && body?.status.equals("error", ignoreCase = true)) {
                val message = body?.message?.takeIf { !it.isNullOrBlank() } ?: "El servidor no devolvió la lista"
                val cached = getCachedTicketsByBucket(bucket)
                if (cached.isNotEmpty()) ApiResult.Success(cached, message) else ApiResult.Error(message)
            } else if (!response.isSuccessful) {
                // A non-2xx reply returns an error directly, with no cache fallback.
                ApiResult.Error("Error ${response.code()}")
            } else {
                // A successful reply with null data is treated as an empty list, which also
                // empties that bucket in the cache.
                val tickets = body?.data ?: emptyList()
                cacheTickets(tickets, bucket)
                ApiResult.Success(tickets)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("TicketRepository", "Fallo al obtener bucket=$bucket (${e.javaClass.simpleName}), usando cache", e)
            val cached = getCachedTicketsByBucket(bucket)
            // Only a ServerErrorException's message is passed along with cached data; any other
            // exception yields Success with no message.
            val message = (e as? ServerErrorException)?.message
            if (cached.isNotEmpty()) {
                ApiResult.Success(cached, message)
            } else {
                ApiResult.Error(e.message ?: "Error de red")
            }
        }
    }

    private suspend fun cacheTickets(tickets: List<Ticket>, bucket: String) {
        val dao = cacheDao ?: return
        try {
            // Clearing before upserting makes the bucket mirror the latest list, so tickets that
            // dropped out of it are removed.
            dao.clearTicketBucket(bucket)
            dao.upsertTickets(tickets.map { ticket ->
                CachedTicketEntity(
                    id = ticket.id,
                    json = ticketAdapter.toJson(ticket),
                    listBucket = bucket,
                    detail = false
                )
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Cache errors are logged and swallowed so that a storage problem never turns a good
            // fetch into a failure.
            Log.e("TicketRepository", "Error cacheando tickets", e)
        }
    }

    private suspend fun cacheTicketDetail(ticket: Ticket) {
        val dao = cacheDao ?: return
        try {
            val existing = dao.getTicket(ticket.id)
            // An existing row keeps its list bucket, so refreshing a detail does not take the
            // ticket out of its list; a ticket not cached yet, or one with a blank bucket, goes to
            // "detail".
            val bucket = existing?.listBucket?.takeIf { it.isNotBlank() } ?: "detail"
            dao.upsertTickets(listOf(
                CachedTicketEntity(
                    id = ticket.id,
                    json = ticketAdapter.toJson(ticket),
                    listBucket = bucket,
                    detail = true
                )
            ))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("TicketRepository", "Error cacheando ticket detail", e)
        }
    }

    private suspend fun getCachedTicket(ticketId: Int): Ticket? {
        val dao = cacheDao ?: return null
        return try {
            // A missing row, or JSON the adapter decodes to null, gives null; a parse exception is
            // logged below and also gives null.
            dao.getTicket(ticketId)?.let { ticketAdapter.fromJson(it.json) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("TicketRepository", "Error leyendo cache de ticket detail", e)
            null
        }
    }

    private suspend fun getCachedTicketsByBucket(bucket: String): List<Ticket> {
        val dao = cacheDao ?: return emptyList()
        return try {
            // Rows the adapter decodes to null are dropped instead of failing the whole bucket.
            dao.getTicketsByBucket(bucket)
                .mapNotNull { ticketAdapter.fromJson(it.json) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("TicketRepository", "Error leyendo cache de tickets", e)
            emptyList()
        }
    }

    suspend fun findNearestRetiro(
        technicianId: Int,
        technicianLat: Double,
        technicianLng: Double,
        maxDistanceMeters: Float
    ): NearbyRetiro? {
        return try {
            val response = api.getRetirals(technicianId)
            val body = response.body() ?: return null
            // The comparison is exact and case-sensitive, so only "success" continues; a missing
            // body, for example on a non-2xx reply, also returns null.
            if (body.status != "success") return null

            body.data
                .asSequence()
                .mapNotNull { retiral ->
                    // The coordinates arrive as text; a retiro whose latitud or longitud is
                    // missing or not a number is skipped.
                    val lat = retiral.latitud?.trim()?.replace(",", ".")?.toDoubleOrNull() ?: return@mapNotNull null
                    val lng = retiral.longitud?.trim()?.replace(",", ".")?.toDoubleOrNull() ?: return@mapNotNull null
                    // Distancia en línea recta; solo quedan los retiros dentro del rango
                    val results = FloatArray(1)
                    // Location.distanceBetween writes the distance in metres into results[0].
                    Location.distanceBetween(technicianLat, technicianLng, lat, lng, results)
                    val distanceMeters = results[0]
                    // The limit is inclusive: 500.0 m with a maximum of 500 is kept. Of the
                    // retiros left, minByOrNull returns the nearest, or null if none is in range.
                    if (distanceMeters <= maxDistanceMeters) NearbyRetiro(retiral, distanceMeters) else null
                }
                .minByOrNull { it.distanceMeters }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("TicketRepository", "Error buscando retiro cercano", e)
            null
        }
    }
}
