package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The retiros' view model (equipment pickups): the technician's list, loaded on creation and on
 * pull to refresh, with search and the GPS filter; the outcome of a visit ([RetiroSaveCoroutine]),
 * its rescheduling ([ReprogramRetiroAction]) and the retorno calls use [apiService] directly, as
 * the technician read from [session].
 */
class RetiroViewModel(
    val apiService: PwaApiService,
    val session: MessageEmitter
) : ViewModel() {
    private val _state = mutableStateOf(RetiroUiState())

    init {
        viewModelScope.launch { loadRetiros(refreshing = false) }
    }

    fun getState(): RetiroUiState { return _state.value }
    fun setState(state: RetiroUiState) { _state.value = state }

    fun setQuery(query: String) { setState(getState().copy(query = query)) }
    fun toggleGpsOnly() { setState(getState().copy(gpsOnly = !getState().gpsOnly)) }
    fun setSaving(saving: Boolean) { setState(getState().copy(saving = saving)) }

    fun refresh() {
        viewModelScope.launch { loadRetiros(refreshing = true) }
    }

    /**
     * Route retiros/list for the logged-in technician. A failed load keeps the items already shown
     * and reports why in errorMessage.
     */
    private suspend fun loadRetiros(refreshing: Boolean) {
        setState(getState().copy(loading = true, refreshing = refreshing, errorMessage = null))
        val error = try {
            val technicianId = session.userFlow.first().id
            val response = apiService.getRetirals(technicianId)
            val body = response.body()
            when {
                !response.isSuccessful -> "Error ${response.code()}"
                body == null -> "Respuesta vac\u00eda del servidor"
                body.status != "success" -> body.message ?: "No se pudo cargar la lista de retiros"
                else -> {
                    setState(getState().copy(items = body.data))
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: "Error de conexi\u00f3n"
        }
        setState(getState().copy(loading = false, refreshing = false, errorMessage = error))
    }
}
