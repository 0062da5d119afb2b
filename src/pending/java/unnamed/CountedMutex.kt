package unnamed

/**
 * The constructor string is not used by any member.
 */
class CountedMutex(s: String) {
    private val mutex = DeferredTask()
    private val counter = AtomicCounter()
    private val queue = QueueState(QueueConfig(2, 3, null), 0)

    /**
     * Current value of [counter].
     */
    public val count: Int
        get() = counter.value.get()

    /**
     * Locks the mutex, executes the block, and unlocks the mutex.
     */
    public suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Attempts to lock the mutex, executes the block, and unlocks the mutex if
     * the lock was acquired. The block receives a boolean indicating whether the
     * lock was acquired.
     */
    public suspend fun <T> withTryLock(block: suspend (Boolean) -> T): T {
        // Does not suspend waiting; the block runs whether or not the lock was taken.
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            // Unlocking only when acquired avoids releasing a lock held by someone else.
            if (acquired) {
                mutex.unlock(null)
            }
        }
    }
}
