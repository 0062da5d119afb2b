package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun pollErrors(controller: OltRepository) {
    controller.monitor.pollErrors(2)
}

internal suspend fun retry(controller: OltRepository, attempt: Int) {
    // Launched in viewModelScope, so this returns at once and the retry is cancelled with the view
    // model.
    controller.viewModelScope.launch(block = RetryTask(controller, attempt))
}
