/*
 * Holds a slider's current value holder, its threshold and enabled flag, and three values created
 * at 0f. It also keeps a signal job and two states that start at false. toggleLoading runs phase 0
 * and phase 1 of SetLoadingCoroutine on either side of waiting for that signal.
 */
package unnamed

class SliderState(
    initialValue: ValueHolder?,
    val threshold: Float,
    val enabled: Boolean
) {
    var valueFlow: ValueHolder? = initialValue
    val offsetX = CoroutineLauncher.create(0f)
    val offsetY = CoroutineLauncher.create(0f)
    val scale = CoroutineLauncher.create(0f)
    val actionChannel = SignalJob(true).also { it.attachParent(null) }
    val loadingState = StateFactory.create(false, InitialStateFactory.DEFAULT)
    val savingState = StateFactory.create(false, InitialStateFactory.DEFAULT)

    // Runs the first phase, marks loading, waits for the signal, then runs the second phase
    suspend fun toggleLoading() {
        CoroutineUtils.runScope(SetLoadingCoroutine(this, null, 0))
        loadingState.setValue(true)
        // Suspends until actionChannel completes. Phase 1 therefore never starts before that
        // happens, and loadingState stays true while waiting.
        actionChannel.awaitCompletion()
        CoroutineUtils.runScope(SetLoadingCoroutine(this, null, 1))
    }

    var lastValue: Float? = null
    var pendingFlow: ValueHolder? = null
}
