/*
 * Wraps a Compose Density so that both scale values and every unit conversion come straight from
 * the given delegate, and adds a mutex and two flags that coroutines use to coordinate. resetFlags
 * takes the mutex and clears both flags, and waitUntilIdle passes through the mutex only when both
 * flags are clear.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.sync.Mutex

class GatedDensity(
    private val delegate: Density
) : Density {
    /**
     * The mutex starts unlocked, so the first lock call succeeds without suspending.
     */
    val mutex: Mutex = Mutex(false)
    var isRunning: Boolean = false
    var isPending: Boolean = false

    suspend fun resetFlags() {
        // Suspends until the mutex is free, and the caller holds it once this returns.
        mutex.lock()
        isRunning = false
        isPending = false
    }

    // Waits until the mutex is released, unless one of the flags is already set.
    suspend fun waitUntilIdle(): Boolean {
        if (!isRunning && !isPending) {
            // Locking and then unlocking holds the mutex only for a moment, so this just waits for
            // any current holder to release it.
            mutex.lock()
            mutex.unlock()
        }
        // Only isRunning is reported, so if only isPending is set, the wait is skipped and the
        // result is false.
        return isRunning
    }

    /**
     * This and each member below forward to delegate, so their results match it exactly.
     */
    override val density: Float get() = delegate.density

    override val fontScale: Float get() = delegate.fontScale

    override fun Dp.toSp(): TextUnit = with(delegate) { this@toSp.toSp() }

    override fun Int.toDp(): Dp = with(delegate) { this@toDp.toDp() }

    override fun Float.toDp(): Dp = with(delegate) { this@toDp.toDp() }

    override fun Dp.toPx(): Float = with(delegate) { this@toPx.toPx() }

    override fun Dp.roundToPx(): Int = with(delegate) { this@roundToPx.roundToPx() }

    override fun DpSize.toSize(): Size = with(delegate) { this@toSize.toSize() }

    override fun Float.toSp(): TextUnit = with(delegate) { this@toSp.toSp() }

    override fun TextUnit.toPx(): Float = with(delegate) { this@toPx.toPx() }

    override fun Size.toDpSize(): DpSize = with(delegate) { this@toDpSize.toDpSize() }

    override fun TextUnit.toDp(): Dp = with(delegate) { this@toDp.toDp() }
}
