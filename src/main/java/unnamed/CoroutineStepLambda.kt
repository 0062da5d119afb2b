package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.android.system.nexus_isp.data.model.OltUnconfiguredOnt
import com.android.system.nexus_isp.data.model.OnuTarget
import kotlinx.coroutines.CoroutineScope

/**
 * One class drives several suspend lambdas: caseId picks the body and is fixed at construction,
 * and state, firstArg, thirdArg and fourthArg carry each case's own captured values.
 * These are the app's cases of the installation wizard ([OltRepository]): 2 watches the picked
 * ONU, 4 searches the OLTs' unauthorized ONUs. The first commit's other cases (library internals)
 * are in src/pending/java/unnamed/CoroutineStepLambdaInternals.kt.
 */
class CoroutineStepLambda(
    @JvmField var state: Any?,
    @JvmField var firstArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            2 -> {
                val viewModel = thirdArg as OltRepository
                // Monitoring runs only once the state has loaded and a target is selected; the
                // monitoring block is bounded by 600000 ms, i.e. 10 minutes, after which it stops
                // (OltRepository.watchTarget).
                viewModel.watchTarget(state as OnuSession, firstArg as OnuTarget?, fourthArg as LifecycleOwner)
            }
            4 -> {
                val snackbarHostState = firstArg as SnackbarHostState
                val viewModel = state as OltRepository
                val onts: List<OltUnconfiguredOnt> = viewModel.loadUnconfiguredOnts()
                val errorMessage = viewModel.currentState().errorMessage
                // An empty result with an error message shows that message; an empty result
                // without one shows the fixed not-found text instead.
                if (onts.isEmpty() && errorMessage != null) {
                    snackbarHostState.showSnackbar(errorMessage, duration = SnackbarDuration.Long)
                } else {
                    if (onts.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val pickerState = fourthArg as MutableState<Any?>
                        // The list capacity follows the source size.
                        val options = ArrayList<OnuOption>(onts.size)
                        for (ont in onts) {
                            val sn = ont.sn
                            // Each option label joins the serial, a bullet, the OLT name and
                            // frame/slot/port, e.g. "SN1  •  OLT-A 0/1/3".
                            val description = "${ont.sn}  \u2022  ${ont.oltName} ${ont.frame}/${ont.slot}/${ont.port}"
                            options.add(OnuOption(sn, description))
                        }
                        val selectedSn = (thirdArg as OnuSession).serialNumber
                        val onSelect = { sn: Any? ->
                            onts.firstOrNull { it.sn == sn }?.let { viewModel.selectUnconfiguredOnt(it) }
                            Unit
                        }
                        pickerState.value = SelectorRequest(options, selectedSn, onSelect)
                        return
                    }
                    snackbarHostState.showSnackbar("No se encontraron ONUs sin autorizar")
                }
            }
        }
    }
}
