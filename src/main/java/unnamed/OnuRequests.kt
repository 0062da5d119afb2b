package unnamed

import com.android.system.nexus_isp.data.model.OnuCounters
import com.android.system.nexus_isp.data.model.OnuCountersResponse
import com.android.system.nexus_isp.data.model.OnuLiveSignal
import com.android.system.nexus_isp.data.model.OnuLiveSignalResponse
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.remote.ApiResult
import retrofit2.Response

// The ONU calls of SafeApiCaller, the repository OnuMonitorViewModel names OnuRepository. Each
// request is one of the first commit's suspend blocks, read through executeRequest: the body's
// status and message, then the reading it carries (a body without one is an error, so a
// Success always holds a reading).

/** Live optical signal of the ONU; [maxAge] is passed on as the call's `max_age`. */
@Suppress("UNCHECKED_CAST")
suspend fun SafeApiCaller.fetchLiveSignal(target: OnuTarget, maxAge: Int?): ApiResult<OnuLiveSignal> =
    executeRequest(
        { SuspendActionLambda(1, this, target, maxAge).invoke() as Response<OnuLiveSignalResponse> },
        { it.status to it.message },
        { it.signal },
    ) as ApiResult<OnuLiveSignal>

/** PON byte counters of the ONU, read live from the OLT. */
@Suppress("UNCHECKED_CAST")
suspend fun SafeApiCaller.fetchOnuCounters(target: OnuTarget): ApiResult<OnuCounters> =
    executeRequest(
        { OnuDataContinuation(this, target, 0).invoke() as Response<OnuCountersResponse> },
        { it.status to it.message },
        { it.counters },
    ) as ApiResult<OnuCounters>
