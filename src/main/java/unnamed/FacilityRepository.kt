/*
 * Wraps the facility API for a technician's work orders and keeps an optional local cache of
 * facility JSON to fall back on when calls fail. List fetches replace the cached rows of a named
 * bucket, and detail fetches are merged with any cached copy before being stored again under that
 * row's existing bucket. The action calls (complete, no answer, open, reschedule, cancel) do not
 * touch the cache and turn the server's status field into an ApiResult. Every call rethrows
 * coroutine cancellation and turns any other exception into an error or a cached result.
 */
package unnamed

import android.util.Log
import com.android.system.nexus_isp.data.local.db.dao.WorkCacheDao
import com.android.system.nexus_isp.data.local.db.entity.CachedFacilityEntity
import com.android.system.nexus_isp.data.model.CancelFacilityRequest
import com.android.system.nexus_isp.data.model.ConnectionMode
import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.FacilityListResponse
import com.android.system.nexus_isp.data.model.MaterialUsed
import com.android.system.nexus_isp.data.model.NoAnswerFacilityRequest
import com.android.system.nexus_isp.data.model.OpenFacilityRequest
import com.android.system.nexus_isp.data.model.RescheduleFacilityRequest
import com.android.system.nexus_isp.data.model.toMaterialsJson
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.NexusMoshi
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.remote.ServerErrorException
import java.io.File
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * A null cacheDao turns caching off: the cache helpers then return early, and reads give an empty
 * list or null, so network failures become plain errors.
 */
class FacilityRepository(
    val apiService: PwaApiService,
    private val cacheDao: WorkCacheDao? = null
) {
    /**
     * One adapter both writes and reads the cached JSON, so stored rows decode back with the same
     * Facility mapping they were written with.
     */
    private val facilityAdapter = NexusMoshi.create().adapter(Facility::class.java)

    /**
     * A successful call with no data gives an error, using the server message or "No encontrado"
     * if that message is blank; an HTTP error gives "Error <code>" and does not look at the cache.
     */
    suspend fun getFacilityDetail(facilityId: Int): ApiResult<Facility> {
        return try {
            val response = apiService.getFacilityDetail(facilityId)
            if (response.isSuccessful) {
                val envelope = response.body()
                val detailFacility = envelope?.data
                if (detailFacility == null) {
                    ApiResult.Error(envelope?.message?.takeIf { it.isNotBlank() } ?: "No encontrado")
                } else {
                    // Merging runs before caching, so the stored row keeps fields filled from the
                    // earlier cached copy rather than the blanks the detail response may carry.
                    val completedFacility = mergeWithCache(detailFacility)
                    cacheFacilityDetail(completedFacility)
                    ApiResult.Success(completedFacility)
                }
            } else ApiResult.Error("Error ${response.code()}")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not turned into a cached
            // or error result.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a parse error, falls back to the cached row for this
            // id, whether it was written by a list or a detail fetch.
            Log.w("FacilityRepository", "Red fallida para facility detail $facilityId, intentando cache", e)
            val cached = readCachedFacility(facilityId)
            if (cached != null) ApiResult.Success(cached)
            else ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * Sends the completion form as multipart text parts plus up to four optional image parts.
     */
    suspend fun completeFacility(
        facilityId: Int,
        technicianId: Int,
        tim_client: String,
        tim_connection: String,
        sectorLabel: String,
        signalValue: String,
        speedPlan: String,
        phone: String,
        email: String,
        address: String,
        referencePoint: String,
        neighborhood: String,
        meshCode: String,
        powerOnCode: String,
        clientType: String,
        hookType: String,
        router: String,
        pppoe: String,
        linkedPhone: String,
        servicePlan: String,
        paymentMethod: String,
        fotoCedulaPath: File?,
        fotoEquipoPath: File?,
        cableFileName: File?,
        signerName: String,
        fotoPagoPath: File?,
        materials: List<MaterialUsed>,
        equipmentWorking: Boolean,
        routerRequired: Boolean,
        paymentAmount: Float?,
        connectionMode: String? = null,
        routerUser: String? = null,
        routerPassword: String? = null
    ): ApiResult<String?> {
        return try {
            val normalizedConnectionMode = ConnectionMode.normalize(connectionMode)

            // The amount is rounded to a whole number, so 25.5f is sent as "26" and 25.4f as "25";
            // a null amount is sent as an empty string.
            val amountStr = paymentAmount?.let { Math.round(it).toString() } ?: ""

            // Las credenciales del router solo se envían en modo PPPoE.
            val sendPppoe = normalizedConnectionMode == "pppoe"
            // With any other normalized mode, both credential parts are passed as null even when
            // values were given.
            val rUserPart = if (routerUser != null && sendPppoe) createTextPart(routerUser) else null
            val rPassPart = if (routerPassword != null && sendPppoe) createTextPart(routerPassword) else null

            // The arguments are positional, so their order has to stay in step with the parameter
            // order of apiService.completeFacility.
            val response = apiService.completeFacility(
                createTextPart(facilityId.toString()),
                createTextPart(technicianId.toString()),
                createTextPart(tim_client),
                createTextPart(tim_connection),
                createTextPart(sectorLabel),
                createTextPart(signalValue),
                createTextPart(speedPlan),
                createTextPart(phone),
                createTextPart(email),
                createTextPart(address),
                createTextPart(referencePoint),
                createTextPart(neighborhood),
                createTextPart(meshCode),
                createTextPart(powerOnCode),
                createTextPart(clientType),
                createTextPart(hookType),
                createTextPart(router),
                createTextPart(pppoe),
                createTextPart(linkedPhone),
                createTextPart(servicePlan),
                createTextPart(paymentMethod),
                createTextPart(signerName),
                createImagePart(fotoCedulaPath, "foto_cedula"),
                createImagePart(fotoEquipoPath, "foto_equipo"),
                createImagePart(cableFileName, "firma"),
                createImagePart(fotoPagoPath, "foto_pago"),
                createTextPart(materials.toMaterialsJson()),
                createTextPart(equipmentWorking.toString()),
                createTextPart(routerRequired.toString()),
                createTextPart(amountStr),
                createTextPart(normalizedConnectionMode),
                rUserPart,
                rPassPart
            )
            val body = response.body()
            // Success needs both a 2xx response and a body status of exactly "success"; the
            // returned value is the body's whatsappMessageRef, which may be null.
            if (response.isSuccessful && body?.status == "success") {
                ApiResult.Success(body?.whatsappMessageRef)
            } else {
                // The body's message wins; without a body the text is built from the HTTP status,
                // for example "Error 500: Internal Server Error".
                val msg = body?.message ?: "Error ${response.code()}: ${response.message()}"
                ApiResult.Error(msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * Posts one request object and maps the reply through toApiResult; the cache is not changed.
     */
    suspend fun markNoAnswer(
        pendingFacilityId: Int,
        reason: String,
        reasonCode: Int
    ): ApiResult<Unit> {
        return try {
            val response = apiService.noAnswerFacility(
                NoAnswerFacilityRequest(pendingFacilityId, reason, reasonCode)
            )
            toApiResult(response.body()?.status, response.code(), response.body()?.message, response.isSuccessful)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * Same status mapping as markNoAnswer, for the open request.
     */
    suspend fun openFacility(pendingFacilityId: Int, technicianId: Int): ApiResult<Unit> {
        return try {
            val response = apiService.openFacility(OpenFacilityRequest(pendingFacilityId, technicianId))
            toApiResult(response.body()?.status, response.code(), response.body()?.message, response.isSuccessful)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * The date and times are passed through as given, with no parsing or checks here.
     */
    suspend fun rescheduleFacility(
        pendingFacilityId: Int,
        date: String,
        startTime: String,
        endTime: String,
        reasonCode: Int
    ): ApiResult<Unit> {
        return try {
            val response = apiService.rescheduleFacility(
                RescheduleFacilityRequest(pendingFacilityId, date, startTime, endTime, reasonCode)
            )
            toApiResult(response.body()?.status, response.code(), response.body()?.message, response.isSuccessful)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * Same status mapping as the other action calls, for the cancel request.
     */
    suspend fun cancelFacility(
        pendingFacilityId: Int,
        reason: String,
        physicalCondition: String,
        reasonCode: Int
    ): ApiResult<Unit> {
        return try {
            val response = apiService.cancelFacility(
                CancelFacilityRequest(pendingFacilityId, reason, physicalCondition, reasonCode)
            )
            toApiResult(response.body()?.status, response.code(), response.body()?.message, response.isSuccessful)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /** The assigned-facilities request for one technician. */
    suspend fun getAssigned(technicalId: Int): Response<FacilityListResponse> =
        FacilitiesFetcher(this, technicalId)()

    /**
     * Obtiene facilities de la API. Si la API no está disponible,
     * cae back al cache local (último dato válido).
     */
    suspend fun fetchFacilities(
        request: suspend () -> Response<FacilityListResponse>,
        bucket: String
    ): ApiResult<List<Facility>> {
        // The caller passes the request to run, and bucket names the cache group its result
        // replaces and falls back to.
        try {
            val response = request()
            val body = response.body()
            // A 2xx reply whose status is "error" (any case) is not cached; a null body or null
            // status does not match here.
            if (response.isSuccessful && body?.status.equals("error", ignoreCase = true)) {
                val message = body?.message?.takeIf { it.isNotBlank() }
                    ?: "El servidor no devolvió la lista"
                // The return inside also always leaves the function: cached rows give a success
                // carrying the server message, and an empty cache gives an error with that
                // message.
                readCachedFacilities(bucket).also { cached ->
                    return if (cached.isNotEmpty()) ApiResult.Success(cached, message)
                    else ApiResult.Error(message)
                }
            }
            // A non-2xx reply returns an error without reading the cache; only exceptions and
            // "error" status replies fall back.
            if (!response.isSuccessful) return ApiResult.Error("Error ${response.code()}")
            // A null data list counts as empty, which still clears the bucket in cacheFacilities.
            val list = body?.data ?: emptyList()
            cacheFacilities(list, bucket)
            return ApiResult.Success(list)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("FacilityRepository", "Red fallida para bucket=$bucket, intentando cache", e)
            val cached = readCachedFacilities(bucket)
            // Only a ServerErrorException supplies a warning for the cached result; for other
            // exceptions the cached list comes back with a null warning.
            val warning = (e as? ServerErrorException)?.message
            if (cached.isNotEmpty()) return ApiResult.Success(cached, warning)
            return ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * Every scalar field, including numbers, booleans and the materials JSON, goes up as a
     * text/plain body.
     */
    private fun createTextPart(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private fun createImagePart(file: File?, name: String): MultipartBody.Part? {
        if (file == null) return null
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(name, file.name, requestFile)
    }

    /**
     * Returns the first value that is neither null nor blank, trimmed, or "" if none qualifies;
     * ("", "  A1 ", null) gives "A1".
     */
    private fun firstNonBlank(vararg values: String?): String {
        return values.firstOrNull { !it.isNullOrBlank() }?.trim().orEmpty()
    }

    /**
     * For example, a failed call with code 404 and no message gives the error "Error 404".
     */
    private fun toApiResult(status: String?, code: Int, message: String?, successful: Boolean): ApiResult<Unit> {
        return if (successful && status == "success") {
            ApiResult.Success(Unit)
        } else {
            ApiResult.Error(message ?: "Error $code")
        }
    }

    /**
     * Clearing the bucket first drops rows for facilities the server no longer lists, and an empty
     * list leaves the bucket empty.
     */
    private suspend fun cacheFacilities(facilities: List<Facility>, bucket: String) {
        val dao = cacheDao ?: return
        try {
            dao.clearFacilityBucket(bucket)
            // List rows are stored with detail set to false, so a later list fetch also replaces
            // rows that held detail JSON for that bucket.
            dao.upsertFacilities(
                facilities.map {
                    CachedFacilityEntity(
                        id = it.id,
                        json = facilityAdapter.toJson(it),
                        listBucket = bucket,
                        detail = false
                    )
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("FacilityRepository", "Error cacheando facilities", e)
        }
    }

    /**
     * The detail row reuses the bucket of any existing row, so the facility stays in its list;
     * with no row or a blank bucket it goes under "detail".
     */
    private suspend fun cacheFacilityDetail(facility: Facility) {
        val dao = cacheDao ?: return
        try {
            val current = dao.getFacility(facility.id)
            val bucket = current?.listBucket?.takeIf { it.isNotBlank() } ?: "detail"
            dao.upsertFacilities(
                listOf(
                    CachedFacilityEntity(
                        id = facility.id,
                        json = facilityAdapter.toJson(facility),
                        listBucket = bucket,
                        detail = true
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("FacilityRepository", "Error cacheando facility detail", e)
        }
    }

    /**
     * Rows whose JSON decodes to null are dropped; a read or parse error is logged and gives an
     * empty list, which callers treat as no cache.
     */
    private suspend fun readCachedFacilities(bucket: String): List<Facility> {
        val dao = cacheDao ?: return emptyList()
        return try {
            dao.getFacilitiesByBucket(bucket).mapNotNull {
                facilityAdapter.fromJson(it.json)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("FacilityRepository", "Error leyendo cache de facilities", e)
            emptyList()
        }
    }

    /**
     * A missing row, a missing DAO or a read error all give null, so getFacilityDetail then
     * reports the network error.
     */
    private suspend fun readCachedFacility(facilityId: Int): Facility? {
        val dao = cacheDao ?: return null
        return try {
            dao.getFacility(facilityId)?.let { facilityAdapter.fromJson(it.json) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("FacilityRepository", "Error leyendo cache de facility detail", e)
            null
        }
    }

    /**
     * Blank fields of the fresh detail are filled from the cached copy; orderId tries ticketNumber
     * before the cache, and detail tries description before the cache.
     */
    private suspend fun mergeWithCache(facility: Facility): Facility {
        val cached = readCachedFacility(facility.id)
        return facility.copy(
            orderId = firstNonBlank(facility.orderId, facility.ticketNumber, cached?.orderId),
            stateName = if (cached != null && cached.state == facility.state) {
                firstNonBlank(facility.stateName, cached.stateName)
            } else {
                facility.stateName
            },
            detail = firstNonBlank(facility.detail, facility.description, cached?.detail)
                .takeIf { it.isNotBlank() },
            productName = firstNonBlank(facility.productName, cached?.productName),
            clientName = firstNonBlank(facility.clientName, cached?.clientName),
            clientPhone = firstNonBlank(facility.clientPhone, cached?.clientPhone),
            clientDocument = firstNonBlank(facility.clientDocument, cached?.clientDocument),
            address = firstNonBlank(facility.address, cached?.address),
            neighborhood = firstNonBlank(facility.neighborhood, cached?.neighborhood),
            reference = firstNonBlank(facility.reference, cached?.reference),
            zoneName = firstNonBlank(facility.zoneName, cached?.zoneName),
            latitude = firstNonBlank(facility.latitude, cached?.latitude).takeIf { it.isNotBlank() },
            longitude = firstNonBlank(facility.longitude, cached?.longitude).takeIf { it.isNotBlank() },
            openingDate = firstNonBlank(facility.openingDate, cached?.openingDate).takeIf { it.isNotBlank() }
        )
    }
}
