package unnamed

// Runs the block with a wrapper of the state bound to the calling scope's context.
internal suspend fun flowMap(
    scope: CoroutineContextHolder,
    state: SharedState,
    block: suspend (StateFlowWrapper) -> Unit,
) {
    // A new wrapper is built on every call, bound to the caller's context.
    val wrapper = StateFlowWrapper(
        flowMap = state,
        scope = scope.context(),
    )

    block(wrapper)
}
