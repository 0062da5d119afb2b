package unnamed

import androidx.lifecycle.ViewModel

/**
 * The module chooser's view model (nav case 3): choosing installations or support, and the way out
 * of the demo, run [StartupCheckCoroutine] on its viewModelScope (ActionTask case 0) over
 * [workModeRepository].
 */
class ClientActionHost(
    val workModeRepository: DemoRepository
) : ViewModel()
