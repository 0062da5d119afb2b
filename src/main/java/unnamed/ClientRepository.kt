/*
 * Wraps three client lookup calls on the API service and turns each response into
 * ApiResult.Success or ApiResult.Error. Callers never see an exception except coroutine
 * cancellation. Each method makes one call, checks the HTTP outcome and the body, and maps them to
 * a result. Any other exception becomes an Error carrying its message, or "Error de red" when the
 * message is null.
 */
package unnamed

import com.android.system.nexus_isp.data.model.ClientStatusData
import com.android.system.nexus_isp.data.model.ClientSuggestion
import com.android.system.nexus_isp.data.model.OnuAlertClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.util.concurrent.CancellationException

/** Data access for client lookups through the REST API. */
class ClientRepository(private val api: PwaApiService) {
    /** Autocompleta clientes a partir del texto de búsqueda. */
    suspend fun fetchSuggestions(query: String): ApiResult<List<ClientSuggestion>> {
        return try {
            val resp = api.getClientSuggestions(query)
            if (resp.isSuccessful) {
                // A successful response with no body, or with no suggestions, gives Success with
                // an empty list instead of an Error.
                ApiResult.Success(resp.body()?.suggestions ?: emptyList())
            } else {
                ApiResult.Error("Error ${resp.code()}")
            }
        } catch (ce: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being turned
            // into an ordinary Error by the catch below.
            throw ce
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /** Lista de clientes con alertas de ONU. */
    suspend fun fetchOnuAlerts(query: String): ApiResult<List<OnuAlertClient>> {
        return try {
            val resp = api.getOnuAlerts(query)
            val body = resp.body()
            // Checks run in order. A failed HTTP code wins over an empty body, and an HTTP 200
            // whose status field is not "success" is still an Error.
            when {
                !resp.isSuccessful -> ApiResult.Error("Error ${resp.code()}")
                body == null -> ApiResult.Error("Respuesta vacía del servidor")
                // Falls back to a generic text when the server sends no message.
                body.status != "success" -> ApiResult.Error(body.message ?: "No se pudo cargar la lista")
                else -> ApiResult.Success(body.clients)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    suspend fun searchClient(query: String): ApiResult<ClientStatusData> {
        return try {
            val resp = api.searchClient(query)
            val body = resp.body()
            when {
                // Success needs both an HTTP success and a non-null client. Any other case reports
                // the body's message if one is present, otherwise "Cliente no encontrado".
                resp.isSuccessful && body?.client != null -> ApiResult.Success(body.client)
                else -> ApiResult.Error(body?.message ?: "Cliente no encontrado")
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }
}
