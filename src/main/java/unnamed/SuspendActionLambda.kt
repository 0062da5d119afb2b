package unnamed

import com.android.system.nexus_isp.data.model.OnuTarget

/**
 * kind selects the branch, and receiver, value and secondArg are cast to the types that branch
 * expects; a mismatch throws ClassCastException.
 * Kind 1 is the ONU's live signal ([fetchLiveSignal]); kinds 0 and 2 (Material3's date and time
 * pickers) are in src/pending/java/unnamed/SuspendActionLambdaInternals.kt.
 */
class SuspendActionLambda(private val kind: Int, private val receiver: Any?, private val value: Any?, private val secondArg: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val container = receiver as SafeApiCaller
                val onuTarget = value as OnuTarget
                // secondArg may be null here because it is cast to a nullable Int.
                container.apiService.getOnuLiveSignal(onuTarget.clientId, onuTarget.serial, secondArg as Int?)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
