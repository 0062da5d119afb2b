package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

/** Passes [value] on to the handler held by [target]. */
internal suspend fun deliverValue(target: qc, value: Long) {
    target.c.b(value)
}

/** Runs [target]'s call with [packedValue] wrapped in a dd2 and the a83.d spec, other arguments left at their defaults. */
internal suspend fun animateToPacked(target: bd, packedValue: Long) {
    target.c(dd2(packedValue), a83.d)
}

/** Waits [timeMillis] in two delays, then fails the continuation waiting in [owner], if any. */
internal suspend fun failAfterDelay(timeMillis: Long, owner: jl3) {
    // The wait is split into two delays adding up to timeMillis, e.g. 5000 waits 4999 then 1.
    delay(timeMillis - 1L)
    delay(1L)
    // Without a waiting continuation nothing is resumed and the timeout passes silently.
    owner.Q?.resumeWithException(on2(timeMillis))
}
