/*
 * Runs the DownloadTask query inside a Session with Request2.IMMEDIATE. It returns Empty.VALUE
 * instead when the session is already cancelled or the query throws SQLException.
 */
package unnamed

import android.database.SQLException

class RepositoryCallAction(val task: DownloadTask) {
  suspend operator fun invoke(set: DownloadRequest): Any? =
    DownloadTask.query(this.task, set)

  suspend fun runSession(coroutine: Session): Any? {
    return if (coroutine.isCancelled()) {
      Empty.VALUE
    } else {
      try {
        val ctx = Request2.IMMEDIATE
        coroutine.run(ctx) { invoke(it) }
      } catch (e: SQLException) {
        // a failed query yields the empty result
        Empty.VALUE
      }
    }
  }
}
