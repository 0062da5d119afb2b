package unnamed

class LockedCall(
    val api: ApiService,
    val store: LocalStore,
    val mutex: CallMutex,
    val config: AppConfig
) {

    /**
     * The mutex is released in finally, so a failing load never leaves it locked for the next
     * caller.
     */
    suspend fun execute(): LockedResult {
        mutex.lock()
        try {
            // The load runs on the shared dispatcher while the lock is held
            return CoroutineLauncher.withContext(SharedDispatcher.instance, ConfigLoadCoroutine(ExecuteBlock(this, 7), null, 6))
        } finally {
            mutex.unlock()
        }
    }
}
