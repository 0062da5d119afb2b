/*
 * Holds the NAP box lookup's state and fills it from the nap/resolve route. resolve trims the
 * code, cancels any earlier lookup and publishes a loading state. resolveNap then turns the HTTP
 * reply into an ApiResult, which becomes the final state. The state is a Compose state object, so
 * screens that read it redraw each time it is replaced.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.CajaNap
import com.android.system.nexus_isp.data.model.CajaNapPuerto
import com.android.system.nexus_isp.data.model.NapResolveResponse
import com.android.system.nexus_isp.data.model.SimpleResponse
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.NexusMoshi
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The NAP box lookup (nav case 0, `TicketViewModelFactory`): the technician types or scans a box
 * code and sees the box and its ports, for support ticket [ticketId].
 */
class SearchViewModel(
    val apiService: PwaApiService,
    val session: MessageEmitter,
    val ticketId: Int,
) : ViewModel() {
    private val _state = mutableStateOf(SearchUiState())

    private var lookupJob: Job? = null

    val state: SearchUiState get() = _state.value

    /** Looks up the box with [code] (a scanned QR may carry it at the end of a link). */
    fun resolve(code: String) {
        // Only the latest lookup may write the state; cancelling the earlier one keeps a slow
        // reply for an older code from overwriting a newer one.
        lookupJob?.cancel()
        val boxCode = code.trim()
        // A blank entry sends no request and leaves an error with an empty code; e.g. "  " trims
        // to "".
        if (boxCode.isEmpty()) {
            _state.value = SearchUiState(error = "Escanea o escribe el código de la caja NAP")
            return
        }
        // The loading state carries only the code, so the previous box and its ports disappear
        // while the new lookup runs.
        _state.value = SearchUiState(code = boxCode, isLoading = true)
        lookupJob = viewModelScope.launch {
            // A success without a box still ends as an error, worded with the prefix that the
            // screen tests before offering registration.
            _state.value = when (val result = resolveNap(apiService, boxCode)) {
                is ApiResult.Success -> SearchUiState(
                    code = boxCode,
                    cajaNap = result.data.nap,
                    ports = result.data.ports.sortedWith(portNumberOrder),
                    error = if (result.data.nap == null) "No se encontró la caja NAP $boxCode" else null,
                )
                is ApiResult.Error -> SearchUiState(code = boxCode, error = result.message)
                // resolveNap returns only Success or Error, so this branch just keeps the state as
                // it is.
                ApiResult.Loading -> _state.value
            }
        }
    }
}

/** State of [SearchViewModel]: the code looked up, the box found and its ports, or why not. */
data class SearchUiState(
    @JvmField val code: String = "",
    @JvmField val isLoading: Boolean = false,
    @JvmField val cajaNap: CajaNap? = null,
    @JvmField val ports: List<CajaNapPuerto> = emptyList(),
    @JvmField val error: String? = null,
)

private val errorAdapter by lazy { NexusMoshi.create().adapter(SimpleResponse::class.java) }

/**
 * Route nap/resolve: the box with [code] and its ports, or the reason it could not be had (the
 * server's message, from an error body too, such as an unknown code's 404).
 */
internal suspend fun resolveNap(apiService: PwaApiService, code: String): ApiResult<NapResolveResponse> = try {
    val response = apiService.resolveNapCode(code)
    val body = response.body()
    // Success needs both an HTTP 2xx and a body status of "success"; a 200 with any other status
    // is treated as an error that carries the HTTP code.
    if (response.isSuccessful && body?.status == "success") {
        ApiResult.Success(body)
    } else {
        ApiResult.Error(
            body?.message?.takeIf { it.isNotBlank() } ?: errorBodyMessage(response)
                ?: "No se encontró la caja NAP $code",
            response.code(),
        )
    }
} catch (e: CancellationException) {
    // Rethrown so that cancelling lookupJob ends the coroutine instead of becoming an error state;
    // on the JVM, kotlinx.coroutines' CancellationException is this class.
    throw e
} catch (e: Exception) {
    ApiResult.Error(e.message ?: "Error de conexión")
}

private fun errorBodyMessage(response: Response<*>): String? = try {
    // The error body can be read only once; malformed JSON, a read failure or a blank message all
    // give null, and the caller then uses its fallback text.
    response.errorBody()?.string()?.let(errorAdapter::fromJson)?.message?.takeIf { it.isNotBlank() }
} catch (e: Exception) {
    null
}
