/*
 * Declares the Retrofit contract for one PHP entry point, where each call chooses its operation
 * through the route query parameter and Retrofit appends any further @Query arguments to that
 * fixed URL. Every method is a suspend function that returns Retrofit's Response wrapper. An HTTP
 * error status therefore comes back as a response that the caller must check, while a transport
 * failure is thrown. Arguments reach the server in one of four ways: query values, serialized
 * request objects, plain string maps used as bodies, or multipart form parts for facility
 * completion. All methods come from one generated implementation, so whatever is configured on its
 * client applies to every route here.
 */
package com.android.system.nexus_isp.data.remote

import com.android.system.nexus_isp.data.model.AssignTicketRequest
import com.android.system.nexus_isp.data.model.AvailableIpResponse
import com.android.system.nexus_isp.data.model.BusinessResponse
import com.android.system.nexus_isp.data.model.CancelFacilityRequest
import com.android.system.nexus_isp.data.model.ClientStatusResponse
import com.android.system.nexus_isp.data.model.ClientSuggestionsResponse
import com.android.system.nexus_isp.data.model.CompleteTicketRequest
import com.android.system.nexus_isp.data.model.DiagnosticResultResponse
import com.android.system.nexus_isp.data.model.FacilityCountResponse
import com.android.system.nexus_isp.data.model.FacilityDetailResponse
import com.android.system.nexus_isp.data.model.FacilityListResponse
import com.android.system.nexus_isp.data.model.LoginRequest
import com.android.system.nexus_isp.data.model.LoginResponse
import com.android.system.nexus_isp.data.model.NapBindClientRequest
import com.android.system.nexus_isp.data.model.NapNeighborsResponse
import com.android.system.nexus_isp.data.model.NapRegisterRequest
import com.android.system.nexus_isp.data.model.NapRegisterResponse
import com.android.system.nexus_isp.data.model.NapReserveInstallationRequest
import com.android.system.nexus_isp.data.model.NapResolveResponse
import com.android.system.nexus_isp.data.model.NapZonasResponse
import com.android.system.nexus_isp.data.model.NetworkResourcesResponse
import com.android.system.nexus_isp.data.model.NoAnswerFacilityRequest
import com.android.system.nexus_isp.data.model.NoAnswerTicketRequest
import com.android.system.nexus_isp.data.model.OltUnconfiguredResponse
import com.android.system.nexus_isp.data.model.OnuAlertsResponse
import com.android.system.nexus_isp.data.model.OnuCountersResponse
import com.android.system.nexus_isp.data.model.OnuLiveSignalResponse
import com.android.system.nexus_isp.data.model.OnuSignalHistoryResponse
import com.android.system.nexus_isp.data.model.OpenFacilityRequest
import com.android.system.nexus_isp.data.model.OpenTicketRequest
import com.android.system.nexus_isp.data.model.ReleaseIpRequest
import com.android.system.nexus_isp.data.model.ReprogramResponse
import com.android.system.nexus_isp.data.model.RescheduleFacilityRequest
import com.android.system.nexus_isp.data.model.RescheduleTicketRequest
import com.android.system.nexus_isp.data.model.ReserveIpRequest
import com.android.system.nexus_isp.data.model.RetiralsResponse
import com.android.system.nexus_isp.data.model.RetornoPriceResponse
import com.android.system.nexus_isp.data.model.RetornoQrResponse
import com.android.system.nexus_isp.data.model.RetornoSaveResponse
import com.android.system.nexus_isp.data.model.SimpleResponse
import com.android.system.nexus_isp.data.model.SpeedtestUploadResponse
import com.android.system.nexus_isp.data.model.TechniciansResponse
import com.android.system.nexus_isp.data.model.TicketCountResponse
import com.android.system.nexus_isp.data.model.TicketDetailResponse
import com.android.system.nexus_isp.data.model.TicketListResponse
import com.android.system.nexus_isp.data.model.UpdateInfo
import com.android.system.nexus_isp.data.model.VlanResponse
import com.android.system.nexus_isp.data.model.WhatsAppRetryRequest
import com.android.system.nexus_isp.data.model.WhatsAppStatusResponse
import com.android.system.nexus_isp.data.model.WorkModeConfigResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit generates this implementation at runtime from the annotations alone. Renaming a Kotlin
 * parameter is harmless, but changing an annotation string changes what the server receives.
 */
interface PwaApiService {

    /**
     * The credentials object is posted as the body. A rejected login still returns a Response, so
     * success has to be read from isSuccessful or from the decoded body.
     */
    @POST("pwa-api.php?route=login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Takes no arguments, so the route string alone selects what comes back.
     */
    @GET("pwa-api.php?route=business/logo")
    suspend fun getBusinessLogo(): Response<BusinessResponse>

    /**
     * The app's latest published version (UpdateInfoFetchAction); needs no arguments.
     */
    @GET("pwa-api.php?route=app/version")
    suspend fun getUpdateInfo(): Response<UpdateInfo>

    /**
     * The user id is sent under the name technical_id. For example, userId 42 produces
     * pwa-api.php?route=tickets/assigned&technical_id=42.
     */
    @GET("pwa-api.php?route=tickets/assigned")
    suspend fun getAssignedTickets(
        @Query("technical_id") userId: Int
    ): Response<TicketListResponse>

    /**
     * groupWith defaults to null, and Retrofit drops null query values. Omitting it sends only
     * technical_id, while passing a string adds a group_with parameter.
     */
    @GET("pwa-api.php?route=tickets/list")
    suspend fun getTicketsList(
        @Query("technical_id") userId: Int,
        @Query("group_with") groupWith: String? = null
    ): Response<TicketListResponse>

    /**
     * Unlike most calls, the URL fixes no route, so the caller supplies the whole route value.
     * Retrofit encodes it as a single query value, so an ampersand inside it stays part of route
     * instead of starting a new parameter.
     */
    @GET("pwa-api.php")
    suspend fun getTicketDetail(
        @Query("route") route: String
    ): Response<TicketDetailResponse>

    /**
     * The search text travels as q and Retrofit encodes spaces and symbols itself, so raw input
     * needs no manual escaping.
     */
    @GET("pwa-api.php?route=clients/search")
    suspend fun searchClient(
        @Query("q") query: String
    ): Response<ClientStatusResponse>

    /**
     * Sends the same q parameter as searchClient but targets the suggestions route and decodes
     * into its own response type.
     */
    @GET("pwa-api.php?route=clients/suggestions")
    suspend fun getClientSuggestions(
        @Query("q") query: String
    ): Response<ClientSuggestionsResponse>

    /**
     * Each ticket action from here through rescheduleTicket posts one request object as the body
     * and decodes a SimpleResponse. The outcome must be read from that response, not from the call
     * returning.
     */
    @POST("pwa-api.php?route=tickets/assign")
    suspend fun assignTicket(
        @Body request: AssignTicketRequest
    ): Response<SimpleResponse>

    /**
     * Posts the completion payload. Unlike facility completion, it sends no multipart files.
     */
    @POST("pwa-api.php?route=tickets/complete")
    suspend fun completeTicket(
        @Body request: CompleteTicketRequest
    ): Response<SimpleResponse>

    /**
     * Records an unanswered visit using its own request type, separate from the facility variant
     * further down.
     */
    @POST("pwa-api.php?route=tickets/no-answer")
    suspend fun noAnswerTicket(
        @Body request: NoAnswerTicketRequest
    ): Response<SimpleResponse>

    /**
     * Posts an OpenTicketRequest and returns the same SimpleResponse shape as the other ticket
     * actions.
     */
    @POST("pwa-api.php?route=tickets/open")
    suspend fun openTicket(
        @Body request: OpenTicketRequest
    ): Response<SimpleResponse>

    /**
     * Ticket rescheduling; facilities have their own rescheduleFacility with a distinct request
     * type.
     */
    @POST("pwa-api.php?route=tickets/reschedule")
    suspend fun rescheduleTicket(
        @Body request: RescheduleTicketRequest
    ): Response<SimpleResponse>

    /**
     * Uses the same technical_id query as getAssignedTickets, and only the route differs.
     */
    @GET("pwa-api.php?route=tickets/pending")
    suspend fun getPendingTickets(
        @Query("technical_id") userId: Int
    ): Response<TicketListResponse>

    /**
     * Facilities use the same technical_id convention as tickets but decode into
     * FacilityListResponse.
     */
    @GET("pwa-api.php?route=facilities/assigned")
    suspend fun getAssignedFacilities(
        @Query("technical_id") userId: Int
    ): Response<FacilityListResponse>

    /**
     * Keyed by the facility's own id under the name id, not by the technician.
     */
    @GET("pwa-api.php?route=facilities/detail")
    suspend fun getFacilityDetail(
        @Query("id") id: Int
    ): Response<FacilityDetailResponse>

    /**
     * Returns a count object instead of a list, with the same technical_id query as the list
     * calls.
     */
    @GET("pwa-api.php?route=facilities/count")
    suspend fun getFacilitiesCount(
        @Query("technical_id") userId: Int
    ): Response<FacilityCountResponse>

    /**
     * The ticket counterpart of getFacilitiesCount, with identical query handling.
     */
    @GET("pwa-api.php?route=tickets/count")
    suspend fun getTicketsCount(
        @Query("technical_id") userId: Int
    ): Response<TicketCountResponse>

    /**
     * Pending facilities for one technician. It shares FacilityListResponse with
     * getAssignedFacilities.
     */
    @GET("pwa-api.php?route=facilities/pending")
    suspend fun getPendingFacilities(
        @Query("technical_id") userId: Int
    ): Response<FacilityListResponse>

    @POST("pwa-api.php?route=facilities/complete")
    @Multipart
    suspend fun completeFacility(
        @Part("id") id: RequestBody,
        @Part("technical_id") technicalId: RequestBody,
        @Part("comment") comment: RequestBody,
        @Part("client_full_name") clientFullName: RequestBody?,
        @Part("names") clientNames: RequestBody?,
        @Part("surnames") clientSurnames: RequestBody?,
        @Part("customer_id_card") customerIdCard: RequestBody?,
        @Part("mac_address") macAddress: RequestBody?,
        @Part("serial_number") serialNumber: RequestBody?,
        @Part("assigned_ip") assignedIp: RequestBody?,
        @Part("plan_id") planId: RequestBody?,
        @Part("router_id") routerId: RequestBody?,
        @Part("vlan_id") vlanId: RequestBody?,
        @Part("cable_meters") cableMeters: RequestBody?,
        @Part("conectores_apc") conectoresApc: RequestBody?,
        @Part("conectores_upc") conectoresUpc: RequestBody?,
        @Part("amarras") amarras: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("client_barrio") clientBarrio: RequestBody?,
        @Part("telefono") telefono: RequestBody?,
        @Part("payment_method") paymentMethod: RequestBody?,
        @Part fotoCedula: MultipartBody.Part?,
        @Part fotoEquipo: MultipartBody.Part?,
        @Part firma: MultipartBody.Part?,
        @Part fotoPago: MultipartBody.Part?,
        @Part("materials_extra") materialsExtra: RequestBody?,
        @Part("location_is_low_accuracy") isLowAccuracy: RequestBody?,
        @Part("location_unavailable") locationUnavailable: RequestBody?,
        @Part("distance_meters") distanceMeters: RequestBody?,
        @Part("connection_mode") connectionMode: RequestBody?,
        @Part("pppoe_user") pppoeUser: RequestBody?,
        @Part("pppoe_password") pppoePassword: RequestBody?
    ): Response<SimpleResponse>

    /**
     * From here through rescheduleFacility, each facility action posts one typed request object
     * and decodes a SimpleResponse.
     */
    @POST("pwa-api.php?route=facilities/cancel")
    suspend fun cancelFacility(
        @Body request: CancelFacilityRequest
    ): Response<SimpleResponse>

    @POST("pwa-api.php?route=facilities/open")
    suspend fun openFacility(
        @Body request: OpenFacilityRequest
    ): Response<SimpleResponse>

    @POST("pwa-api.php?route=facilities/no-answer")
    suspend fun noAnswerFacility(
        @Body request: NoAnswerFacilityRequest
    ): Response<SimpleResponse>

    @POST("pwa-api.php?route=facilities/reschedule")
    suspend fun rescheduleFacility(
        @Body request: RescheduleFacilityRequest
    ): Response<SimpleResponse>

    /**
     * Takes no parameters; the route alone selects the resource set.
     */
    @GET("pwa-api.php?route=facilities/resources")
    suspend fun getNetworkResources(): Response<NetworkResourcesResponse>

    /**
     * router_id is sent as a String here, and getAvailableIps likewise takes its vlan_id as a
     * String.
     */
    @GET("pwa-api.php?route=network/vlans")
    suspend fun getVlans(@Query("router_id") routerId: String): Response<VlanResponse>

    /**
     * Lists addresses for one VLAN. The list reflects the server's state at the time of the call.
     */
    @GET("pwa-api.php?route=network/available-ips")
    suspend fun getAvailableIps(@Query("vlan_id") vlanId: String): Response<AvailableIpResponse>

    /**
     * reserveIp and releaseIp each post a typed request object and decode only a SimpleResponse.
     */
    @POST("pwa-api.php?route=network/reserve-ip")
    suspend fun reserveIp(@Body request: ReserveIpRequest): Response<SimpleResponse>

    @POST("pwa-api.php?route=network/release-ip")
    suspend fun releaseIp(@Body request: ReleaseIpRequest): Response<SimpleResponse>

    /**
     * A POST that carries cliente_id only as a query parameter and declares no body.
     */
    @POST("pwa-api.php?route=client/enable")
    suspend fun enableClient(@Query("cliente_id") clienteId: Int): Response<SimpleResponse>

    /**
     * Mirrors enableClient on the disable route with the same cliente_id query.
     */
    @POST("pwa-api.php?route=client/disable")
    suspend fun disableClient(@Query("cliente_id") clienteId: Int): Response<SimpleResponse>

    /**
     * The target string is sent as a query value. The result comes back in
     * DiagnosticResultResponse, the same type traceroute uses.
     */
    @GET("pwa-api.php?route=diagnostics/ping")
    suspend fun ping(@Query("target") target: String): Response<DiagnosticResultResponse>

    /**
     * Shares the target parameter and response type with ping; only the route differs.
     */
    @GET("pwa-api.php?route=diagnostics/traceroute")
    suspend fun traceroute(@Query("target") target: String): Response<DiagnosticResultResponse>

    /**
     * Descarga N megabytes del backend para medir velocidad de bajada.
     */
    @GET("pwa-api.php?route=diagnostics/speedtest-download")
    @Streaming
    suspend fun speedtestDownload(@Query("size_mb") sizeMb: Int): Response<ResponseBody>

    /**
     * Sube datos binarios al backend para medir velocidad de subida.
     */
    @POST("pwa-api.php?route=diagnostics/speedtest-upload")
    suspend fun speedtestUpload(@Body body: RequestBody): Response<SpeedtestUploadResponse>

    // ── PON counters en tiempo real ─────────────────────────────────────────────

    /**
     * Contadores PON en vivo para una ONU.
     * Acepta client_id O serial como identificador.
     */
    @GET("pwa-api.php?route=onu/live_counters")
    suspend fun getOnuLiveCounters(
        @Query("client_id") clientId: Int? = null,
        @Query("serial")    serial: String? = null
    ): Response<OnuCountersResponse>

    /** Vecinos NAP usando client_id o serial. */
    @GET("pwa-api.php?route=nap/neighbors")
    suspend fun getNapNeighbors(
        @Query("client_id") clientId: Int? = null,
        @Query("serial")    serial: String? = null
    ): Response<NapNeighborsResponse>

    // ── Catalogo NAP + vinculacion cliente-NAP ────────────────

    /** Zonas NAP configuradas. */
    @GET("pwa-api.php?route=nap/zonas")
    suspend fun getNapZonas(): Response<NapZonasResponse>

    /** Resuelve un código QR escaneado de un NAP. */
    @GET("pwa-api.php?route=nap/resolve")
    suspend fun resolveNapCode(@Query("code") code: String): Response<NapResolveResponse>

    /** Reserva un NAP existente para una instalación. */
    @POST("pwa-api.php?route=nap/reserve-installation")
    suspend fun reserveNapForInstallation(@Body request: NapReserveInstallationRequest): Response<NapResolveResponse>

    /** Vincula un cliente existente a un NAP. */
    @POST("pwa-api.php?route=nap/bind-cliente")
    suspend fun bindClientToNap(@Body request: NapBindClientRequest): Response<NapResolveResponse>

    /** Registra un NAP nuevo. */
    @POST("pwa-api.php?route=nap/register")
    suspend fun registerNap(@Body request: NapRegisterRequest): Response<NapRegisterResponse>

    /** Lista de retiros del técnico. */
    @GET("pwa-api.php?route=retiros/list")
    suspend fun getRetirals(
        @Query("technical_id") technicianId: Int
    ): Response<RetiralsResponse>

    /** Reprograma un retiro. */
    @POST("pwa-api.php?route=retiros/reprogramar")
    suspend fun reprogramRetiro(@Body body: Map<String, String>): Response<ReprogramResponse>

    /** Carga técnicos, excluyendo el usuario indicado. */
    @GET("pwa-api.php?route=users/technicians")
    suspend fun getTechnicians(
        @Query("exclude_user_id") excludeUserId: Int
    ): Response<TechniciansResponse>

    /** Asigna un ticket mediante el endpoint de NAP. */
    @POST("pwa-api.php?route=nap/assign-ticket")
    suspend fun assignTicketToNap(@Body request: Map<String, Any>): Response<SimpleResponse>

    /** Historial de señal de la ONU de los últimos [days] días. */
    @GET("pwa-api.php?route=onu/signal_history")
    suspend fun getOnuSignalHistory(
        @Query("client_id") clientId: Int? = null,
        @Query("serial")    serial: String? = null,
        @Query("days")      days: Int = 7
    ): Response<OnuSignalHistoryResponse>

    /** Señal óptica en vivo de la ONU. */
    @GET("pwa-api.php?route=onu/live_signal")
    suspend fun getOnuLiveSignal(
        @Query("client_id") clientId: Int? = null,
        @Query("serial")    serial: String? = null,
        @Query("max_age")   maxAge: Int? = null
    ): Response<OnuLiveSignalResponse>

    /**
     * A single required client_id selects whose price is returned.
     */
    @GET("pwa-api.php?route=retiros/retorno/precio")
    suspend fun getRetornoPrice(
        @Query("client_id") clientId: Int
    ): Response<RetornoPriceResponse>

    /**
     * Takes no arguments and returns a RetornoQrResponse.
     */
    @GET("pwa-api.php?route=retiros/qr")
    suspend fun getRetornoQr(): Response<RetornoQrResponse>

    /** Registra una solicitud de retiro desde la app. */
    @POST("pwa-api.php?route=retiros/save")
    suspend fun saveRetiro(@Body body: Map<String, String>): Response<SimpleResponse>

    /**
     * The body is a plain string map, so field names are checked only by the server. Its response
     * type differs from saveRetiro's SimpleResponse.
     */
    @POST("pwa-api.php?route=retiros/retorno")
    suspend fun saveRetorno(@Body body: Map<String, String>): Response<RetornoSaveResponse>

    /**
     * Takes no arguments; the route alone selects the listing.
     */
    @GET("pwa-api.php?route=olt/unconfigured")
    suspend fun getUnconfiguredOnts(): Response<OltUnconfiguredResponse>

    /**
     * route is a parameter with a default instead of being fixed in the URL. A caller that omits
     * it sends whatsapp/status, and messageRef has no default, so it must always be given.
     */
    @GET("pwa-api.php")
    suspend fun getWhatsAppStatus(
        @Query("route") route: String = "whatsapp/status",
        @Query("message_ref") messageRef: String
    ): Response<WhatsAppStatusResponse>

    /**
     * Posts a WhatsAppRetryRequest and decodes only a SimpleResponse.
     */
    @POST("pwa-api.php?route=whatsapp/retry")
    suspend fun retryWhatsAppMessage(
        @Body request: WhatsAppRetryRequest
    ): Response<SimpleResponse>

    /**
     * Reads the configuration for one technician through technical_id. saveWorkMode writes through
     * a separate string-map body.
     */
    @GET("pwa-api.php?route=workmode/config")
    suspend fun getWorkModeConfig(
        @Query("technical_id") technicalId: Int
    ): Response<WorkModeConfigResponse>

    /**
     * Like saveRetiro, it posts a free-form string map, so nothing here checks the keys.
     */
    @POST("pwa-api.php?route=workmode/save")
    suspend fun saveWorkMode(@Body body: Map<String, String>): Response<SimpleResponse>

    /**
     * Sends the user id as a query value and decodes a SimpleResponse.
     */
    @GET("pwa-api.php?route=auth/heartbeat")
    suspend fun heartbeat(@Query("user_id") userId: Int): Response<SimpleResponse>

    /**
     * Uses the same route and user_id query as heartbeat but is issued as a POST with no body. The
     * server decides whether the two verbs behave alike.
     */
    @POST("pwa-api.php?route=auth/heartbeat")
    suspend fun heartbeatPost(@Query("user_id") userId: Int): Response<SimpleResponse>

    /**
     * tipo is a required query string, and its accepted values are set by the server.
     */
    @GET("pwa-api.php?route=clients/onu-alerts")
    suspend fun getOnuAlerts(@Query("tipo") tipo: String): Response<OnuAlertsResponse>
}
