/*
 * Keeps the work-mode state and changes it for the screen. chooseMode either saves solo at once or
 * switches to the team picker and loads the technicians. Every change goes through setState into
 * Compose state, so the screen redraws each time.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The work-mode screen's view model ("¿Cómo vas a trabajar hoy?", [SelectionScreens.Content]): work
 * alone, saved at once, or in a team, whose companions are picked from the other technicians and
 * saved with "Continuar" ([WorkModeSync]). [repository] gives the session store (`preferences`)
 * and the API (`apiService`); [technicians] lists the ISP's technicians.
 */
class SelectionViewModel(
    val repository: BusinessRepository,
    private val technicians: PwaApiRepository,
) : ViewModel() {
    private var uiState by mutableStateOf(SelectionState())

    fun getState(): SelectionState = uiState

    fun setState(state: SelectionState) {
        uiState = state
    }

    /** "Solo" (0) saves the solo mode; "En grupo" (1) shows the team picker and loads the technicians. */
    fun chooseMode(kind: Int) {
        // Any kind other than 0 is taken as the team choice.
        if (kind == 0) {
            saveSolo()
        } else {
            setState(getState().copy(mode = "team", errorMessage = null))
            loadTechnicians()
        }
    }

    /** Back from the team picker to the two choices. */
    fun clearMode() {
        // Only the mode and the banner are reset; the picks stay, so choosing the team again shows
        // them still ticked.
        setState(getState().copy(mode = "", errorMessage = null))
    }

    /** Picks a companion, or drops one already picked. */
    fun toggleTechnician(id: Int) {
        val state = getState()
        // Removes the id if present and appends it otherwise, so no id is listed twice; e.g. [3,
        // 5] becomes [5] for 3, and [3, 5, 7] for 7.
        val selected = if (id in state.selected) state.selected - id else state.selected + id
        setState(state.copy(selected = selected, errorMessage = null))
    }

    private fun loadTechnicians() {
        viewModelScope.launch {
            setState(getState().copy(loading = true, error = null))
            val userId = repository.preferences.userFlow.first().id
            // Each write reads the state afresh, so picks or a mode change made while the request
            // waits are kept.
            when (val result = technicians.fetchTechnicians(userId)) {
                is ApiResult.Success -> setState(getState().copy(loading = false, technicians = result.data))
                is ApiResult.Error -> setState(getState().copy(loading = false, error = result.message))
                ApiResult.Loading -> Unit
            }
        }
    }

    private fun saveSolo() {
        // The mode is set before the save starts; the callback's isSaved is what makes the screen
        // call onDone.
        setState(getState().copy(mode = "solo", errorMessage = null))
        viewModelScope.launch {
            FacilityActionCoroutine(this@SelectionViewModel, 0, { setState(getState().copy(isSaved = true)) }, 3).run()
        }
    }
}
