package unnamed

// Writes [flag] through the holder's settings store; [kind] selects which setting is updated.
suspend fun dispatchWithFlagCoroutine(holder: CoroutineContextHolder, flag: Boolean, kind: Int) {
    // The update is delegated to the store; this function adds no validation of kind.
    update(holder.source.settings.store, SetFlagBlock(flag, null, kind))
}
