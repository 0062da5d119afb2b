/*
 * Wraps each remote call of the service in a suspend function that turns the HTTP response into an
 * ApiResult, so callers get no exceptions except coroutine cancellation. Most calls check three
 * cases in order. A successful response whose body status is "error" (ignoring case) becomes Error
 * with the body message or a Spanish fallback. Any other successful response becomes Success with
 * the body data, and a failed response becomes Error carrying its status code. Exceptions during
 * the call become Error with their message, and the repository keeps no state beyond the injected
 * service.
 */
package unnamed

import com.android.system.nexus_isp.data.model.NetworkResourcesData
import com.android.system.nexus_isp.data.model.ReserveIpRequest
import com.android.system.nexus_isp.data.model.Technician
import com.android.system.nexus_isp.data.model.VlansData
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.util.concurrent.CancellationException

class PwaApiRepository(private val api: PwaApiService) {

    /**
     * The query is passed unchanged, and a missing body or null data gives Success with an empty
     * list rather than Error.
     */
    suspend fun fetchAvailableIps(query: String): ApiResult<List<String>> {
        return try {
            val response = api.getAvailableIps(query)
            val body = response.body()
            when {
                // The nullable equals extension returns false when the body or its status is null,
                // so a 200 response with no body falls through to the Success branch.
                response.isSuccessful && body?.status.equals("error", true) ->
                    ApiResult.Error(body?.message ?: "No se pudieron cargar las IP disponibles")

                response.isSuccessful -> ApiResult.Success(body?.data.orEmpty())
                else -> ApiResult.Error("Error ${response.code()}")
            }
        } catch (t: CancellationException) {
            // Cancellation is rethrown before the generic Exception catch so a cancelled coroutine
            // stops instead of being reported as a network Error.
            throw t
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun fetchNetworkResources(): ApiResult<NetworkResourcesData> {
        return try {
            val response = api.getNetworkResources()
            val body = response.body()
            when {
                response.isSuccessful && body?.status.equals("error", true) ->
                    ApiResult.Error(body?.message ?: "No se pudieron cargar los recursos de red")

                // Null data falls back to a default-constructed NetworkResourcesData, so Success
                // always carries a non-null value here.
                response.isSuccessful -> ApiResult.Success(body?.data ?: NetworkResourcesData())
                else -> ApiResult.Error("Error ${response.code()}")
            }
        } catch (t: CancellationException) {
            throw t
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun fetchTechnicians(id: Int): ApiResult<List<Technician>> {
        return try {
            val response = api.getTechnicians(id)
            // Unlike the other fetches, this one never reads the body status, so a successful
            // response that reports "error" still becomes Success with its data or an empty list.
            if (response.isSuccessful) {
                ApiResult.Success(response.body()?.data.orEmpty())
            } else {
                // A 404 response, for example, gives Error("Error 404") without reading the body.
                ApiResult.Error("Error ${response.code()}")
            }
        } catch (t: CancellationException) {
            throw t
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun fetchUnconfiguredOnts(): ApiResult<List<com.android.system.nexus_isp.data.model.OltUnconfiguredOnt>> {
        return try {
            val response = api.getUnconfiguredOnts()
            val body = response.body()
            when {
                response.isSuccessful && body?.status.equals("error", true) ->
                    ApiResult.Error(body?.message ?: "No se pudo consultar la OLT")

                response.isSuccessful -> ApiResult.Success(body?.data.orEmpty())
                else -> ApiResult.Error("Error ${response.code()}")
            }
        } catch (t: CancellationException) {
            throw t
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun fetchVlans(query: String): ApiResult<VlansData> {
        return try {
            val response = api.getVlans(query)
            val body = response.body()
            when {
                response.isSuccessful && body?.status.equals("error", true) ->
                    ApiResult.Error(body?.message ?: "No se pudieron cargar las VLAN")

                // routerPppoe is true only when the body explicitly says true, and a missing body
                // or null flag gives false.
                response.isSuccessful -> ApiResult.Success(
                    VlansData(
                        vlans = body?.data.orEmpty(),
                        routerPppoe = body?.routerPppoe == true,
                    )
                )

                else -> ApiResult.Error("Error ${response.code()}")
            }
        } catch (t: CancellationException) {
            throw t
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun reserveIp(ttlMinutes: Int, vlanId: String, ip: String): ApiResult<Unit> {
        return try {
            // The request takes vlanId, ip and ttlMinutes in that order, which differs from this
            // function's parameter order.
            val response = api.reserveIp(ReserveIpRequest(vlanId, ip, ttlMinutes))
            val body = response.body()
            when {
                // The check is negated here, so a successful response with a null body or null
                // status counts as reserved: HTTP 200 with an empty body returns Success(Unit).
                response.isSuccessful && !body?.status.equals("error", true) -> ApiResult.Success(Unit)
                response.isSuccessful -> ApiResult.Error(body?.message ?: "El servidor no reservó la IP")
                else -> ApiResult.Error("Error ${response.code()}")
            }
        } catch (t: CancellationException) {
            throw t
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }
}
