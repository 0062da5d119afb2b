/*
 * Launches a RetryTask block in the controller's view model scope and gives it the controller and
 * the attempt number; the suspend function itself awaits nothing.
 */
package unnamed

// The retry of RetryLambda.kt, moved here unchanged: its block `RetryTask` is in no file of the
// first commit and nothing calls `retry`. RetryLambda's error polling (pollErrors) is built, in
// src/main/java/unnamed/RetryLambda.kt.

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun retry(controller: OltRepository, attempt: Int) {
    // Launched in viewModelScope, so this returns at once and the retry is cancelled with the view
    // model.
    controller.viewModelScope.launch(block = RetryTask(controller, attempt))
}
