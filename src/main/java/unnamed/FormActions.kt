package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The installation wizard's two buttons that start work (ProvisionFormContent). */
class FormActions private constructor(private val action: () -> Unit) : () -> Unit {
    /**
     * "Buscar ONU": the OLTs' unauthorized ONUs go into [picker] as a [SelectorRequest]; none found
     * shows the search's error, or that none were found, in the snackbar.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        scope: CoroutineScope,
        actions: OltRepository,
        snackbarHostState: SnackbarHostState,
        formState: OnuSession,
        picker: MutableState<Any?>,
    ) : this({
        scope.launch {
            val request = actions.findUnauthorizedOnus()
            val error = actions.currentState().errorMessage
            when {
                request != null -> picker.value = request
                error != null -> snackbarHostState.showSnackbar(error, duration = SnackbarDuration.Long)
                else -> snackbarHostState.showSnackbar("No se encontraron ONUs sin autorizar")
            }
        }
    })

    /**
     * The GPS row's locate button: takes a fix with [requestLocation] (OnuWizardScreens.kt) while
     * [locating] is true, or asks for the location permission first.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Suppress("UNUSED_PARAMETER")
    constructor(
        scope: CoroutineScope,
        permission: PermissionState,
        provider: LocationProvider,
        actions: OltRepository,
        locating: MutableState<Boolean>,
        kind: Int,
    ) : this({
        if (permission.status.isGranted) {
            scope.launch { requestLocation(provider, actions, locating) }
        } else {
            permission.launchPermissionRequest()
        }
    })

    override fun invoke() = action()
}
