/*
 * Polls a TaskSource in a loop, fetching one batch per pass through a Dispatcher, until the batch
 * meets a condition. The helpers differ only in that condition and in what they return.
 */
package unnamed

/**
 * Suspending helpers that read batches of items from a [TaskSource].
 */
object SuspendFlowHelpers {
    @JvmField val DEFAULT_OPTIONS = RetryPolicy(3, 2, null)

    suspend fun awaitAllCompleted(source: TaskSource) {
        while (true) {
            val batch = source.a(Dispatcher.Main)
            for (item in batch.a) item.a()
            // Loops until no item has d set; each item's a() is called before the check.
            if (batch.a.none { it.d }) return
        }
    }

    suspend fun awaitFirstMatch(source: TaskSource, all: Boolean, dispatcher: Dispatcher): TaskItem {
        while (true) {
            val batch = source.a(dispatcher)
            // With all set, an item blocks the return if b() is true, h is set or d is clear;
            // otherwise it blocks if CursorColumns.d is false.
            if (batch.a.none { item -> if (all) item.b() || item.h || !item.d else !CursorColumns.d(item) }) {
                return batch.a[0]
            }
        }
    }

    suspend fun awaitFirstMatchDefault(source: TaskSource, i: Int): TaskItem {
        // Only the lowest bit of i sets all; for example, 3 gives true and 2 gives false.
        val all = (i and 1) != 0
        return awaitFirstMatch(source, all, Dispatcher.Main)
    }

    // Runs a CoroutineStepLambda for the runner with the default options.
    suspend fun collectWithCallback(runner: ReceiverFlow, block: Function1<CoroutineScope, Unit>) {
        CoroutineUtils.u(CoroutineStepLambda(runner, DEFAULT_OPTIONS, block, null))
    }

    suspend fun awaitSettled(source: TaskSource, dispatcher: Dispatcher): TaskItem? {
        while (true) {
            val batch = source.a(dispatcher)
            if (batch.a.all { CursorColumns.e(it) }) {
                return batch.a[0]
            }
            if (batch.a.any { item -> item.b() || CursorColumns.q(item, source.S.j0, source.c()) }) {
                return null
            }
            // A second fetch with Dispatcher.Final ends the wait with null if any item's b() is
            // true.
            val stable = source.a(Dispatcher.Final)
            if (stable.a.any { item -> item.b() }) return null
        }
    }
}
