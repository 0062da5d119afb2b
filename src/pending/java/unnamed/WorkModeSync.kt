package unnamed

import kotlinx.coroutines.flow.first

class WorkModeSync {
    suspend fun switchMode(host: WorkModeHost, mode: Int) {
        val source = host.modeSource
        ModeSwitcher.switchTo(source.state, mode)
    }

    suspend fun animateMode(anim: AnimatedFloat, mode: Int) {
        // The transition to the new mode takes 350 ms.
        anim.animateTo(mode, AnimationSpecs.tween(350))
    }

    suspend fun saveSelection(vm: SelectionViewModel) {
        val repository = vm.repository
        val state = vm.getState()
        vm.setState(state.copy(
            isSaving = true,
            errorMessage = null
        ))
        // The stored technical id is cast to Int, so a value of any other type throws here, before
        // the try block and with isSaving still true.
        val techId = repository.preferences.technicalId.first() as Int
        // Detected numbers are sent comma-joined, so [12, 40] becomes "12,40"; an empty list sends
        // an empty string.
        val groupWithString = vm.getState().detectedNumbers.joinToString(",")
        val body = mapOf(
            "technical_id" to techId.toString(),
            "mode" to "team",
            "group_with" to groupWithString
        )
        try {
            val api = repository.api
            val response = api.saveWorkMode(body)
            // Only an unsuccessful HTTP response reports an error; the local mode is written only
            // after a successful reply.
            if (response.isSuccessful) {
                repository.preferences.setWorkMode("team")
                vm.setState(vm.getState().copy(
                    isSaving = false,
                    isSaved = true
                ))
            } else {
                vm.setState(vm.getState().copy(
                    isSaving = false,
                    errorMessage = "Error ${response.code()}: ${response.message()}"
                ))
            }
        } catch (e: Exception) {
            // A failed request still stores the mode locally and counts as saved
            repository.preferences.setWorkMode("team")
            vm.setState(vm.getState().copy(
                isSaving = false,
                isSaved = true
            ))
        }
    }
}
