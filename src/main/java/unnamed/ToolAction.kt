/*
 * Button callbacks of the network tools screen. Each one sets or clears the error in the
 * SpeedTester state, then launches the chosen task on the tester's viewModelScope, so the work
 * ends when that view model is cleared.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The network tools' "Ping" ([kind] 0) and "Traceroute" (1) buttons: the tool runs on the tester's
 * scope against the typed destination ([target]); with no destination typed, the state's error asks
 * for one instead.
 */
class ToolAction(
    private val tester: SpeedTester,
    private val target: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val host = target.value.trim()
        if (host.isEmpty()) {
            tester.state = tester.state.copy(error = "Ingresa una IP o dominio")
            return
        }
        // An earlier error is cleared before launching, so an old message is not shown during a
        // new run.
        tester.state = tester.state.copy(error = null)
        tester.viewModelScope.launch {
            if (kind == 0) NetworkTaskAction(tester, host)() else TracerouteTask(tester, host).run()
        }
    }
}

/** The network tools' "Velocidad" ([kind] 1: the speed test) and "Dispositivos" (0: the LAN scan) buttons. */
class ToolRun(
    private val tester: SpeedTester,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        tester.state = tester.state.copy(error = null)
        tester.viewModelScope.launch {
            // NetworkTaskAction with no host is the LAN scan; given a host, as in ToolAction kind
            // 0, it is the ping.
            if (kind == 1) tester.runSpeedTest() else NetworkTaskAction(tester)()
        }
    }
}
