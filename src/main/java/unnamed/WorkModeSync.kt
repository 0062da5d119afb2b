package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * The team's "Continuar" (DispatchThunk case 15, once a companion is picked): saves the work
 * mode "team" with the picked companions (route workmode/save) and stores it in the session.
 */
class WorkModeSync(private val vm: SelectionViewModel) {
    suspend operator fun invoke() {
        val repository = vm.repository
        val state = vm.getState()
        vm.setState(state.copy(
            isSaving = true,
            errorMessage = null
        ))
        val techId = repository.preferences.userFlow.first().id
        // Detected numbers are sent comma-joined, so [12, 40] becomes "12,40"; an empty list sends
        // an empty string.
        val groupWithString = vm.getState().selected.joinToString(",")
        val body = mapOf(
            "technical_id" to techId.toString(),
            "mode" to "team",
            "group_with" to groupWithString
        )
        try {
            val api = repository.apiService
            val response = api.saveWorkMode(body)
            // An unsuccessful HTTP response, or a reply whose status is "error" (the server refused
            // the team), reports an error; the local mode is written only after a successful reply.
            val refusal = response.body()?.takeIf { it.status == "error" }
            if (response.isSuccessful && refusal == null) {
                repository.preferences.database.edit { it[MessageEmitter.WORK_MODE] = "team" }
                vm.setState(vm.getState().copy(
                    isSaving = false,
                    isSaved = true
                ))
            } else {
                vm.setState(vm.getState().copy(
                    isSaving = false,
                    errorMessage = refusal?.message ?: "Error ${response.code()}: ${response.message()}"
                ))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed request (no connection, timeout) saves nothing, like a refused one
            vm.setState(vm.getState().copy(
                isSaving = false,
                errorMessage = e.message ?: "Error de red"
            ))
        }
    }

    companion object {
        /** The lambda's other kinds (no caller builds them): a pager moved to the mode's page. */
        suspend fun switchMode(pager: PagerState, mode: Int) {
            pager.animateScrollToPage(mode)
        }

        suspend fun animateMode(anim: Animatable<Float, AnimationVector1D>, mode: Int) {
            // The transition to the new mode takes 350 ms.
            anim.animateTo(mode.toFloat(), tween(350))
        }
    }
}
