/*
 * Runs the owner's download task for kind 0 or 1, otherwise its refresh.
 */
package unnamed

class PollingTask(
    val owner: DatabaseHolder,
    val kind: Int,
) {

    suspend fun execute() {
        when (kind) {
            0, 1 -> owner.downloadTask.execute()
            else -> owner.refresh()
        }
    }
}
