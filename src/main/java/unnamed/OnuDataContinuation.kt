package unnamed

import com.android.system.nexus_isp.data.model.OnuTarget
import retrofit2.Response

/**
 * Suspend block that loads ONU data for [target]: live counters (case 0), NAP neighbors (case 1)
 * or the signal history (any other case).
 */
class OnuDataContinuation(
    val repository: SafeApiCaller,
    val target: OnuTarget,
    val caseIndex: Int
) : suspend () -> Response<*> {
    /**
     * Any caseIndex other than 0 or 1 takes the signal-history branch.
     */
    override suspend fun invoke(): Response<*> {
        val api = repository.apiService
        val cid = target.clientId
        val serial = target.serial
        return when (caseIndex) {
            0 -> api.getOnuLiveCounters(cid, serial)
            1 -> api.getNapNeighbors(cid, serial)
            // Unlike the other two calls, this one passes a fixed 7 along with the client id
            // and serial.
            else -> api.getOnuSignalHistory(cid, serial, 7)
        }
    }
}
