/*
 * Applies a caller's transform to the value in dataHolder while holding the lock, and refuses with
 * IllegalStateException once initState reports completion. migrate runs only when the new value
 * differs by equals, and it runs before the holder is updated, so a throw from migrate leaves the
 * old value in place.
 */
package unnamed

class DataUpdater(
    val dataStore: UpdateLock,
    val initState: Flag,
    val dataHolder: DataHolder,
    val migration: DataWriter
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        // the lock is released on every exit path
        dataStore.lock()
        try {
            if (initState.isComplete) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            } else {
                val curData = dataHolder.value
                val newData = transform(curData)
                if (newData != dataHolder.value) {
                    migration.migrate(newData, false)
                    dataHolder.value = newData
                }
                return dataHolder.value
            }
        } finally {
            dataStore.unlock(null)
        }
    }
}
