/*
 * Runs the offline queue's drain as unique one-time WorkManager work that waits for a connected
 * network. enqueue schedules the work, and doWork turns the drain's boolean into success, retry or
 * failure.
 */
package com.android.system.nexus_isp.data.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import unnamed.AppContainer

/**
 * The background sync [SyncConfig.WORK_NAME] names: once the network is connected it sends
 * the offline queue with [SyncManager.processQueue], also while the app's screens are closed. A
 * queue not wholly sent (no validated network or session yet, an action refused) is tried again
 * with WorkManager's backoff, [SyncConfig.MAX_RETRIES] attempts in all.
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /** The app's own SyncManager. */
    private val syncManager = AppContainer.of(context).syncManager

    override suspend fun doWork(): Result = when {
        syncManager.processQueue() -> Result.success()
        // runAttemptCount starts at 0, and the +1 counts the attempt now running. For example, if
        // MAX_RETRIES were 3, attempts 0 and 1 retry and attempt 2 ends in failure.
        runAttemptCount + 1 < SyncConfig.MAX_RETRIES -> Result.retry()
        else -> Result.failure()
    }

    companion object {
        /**
         * Puts the sync after any already waiting under its unique name (SyncManager, when an action
         * is queued). WorkManager is initialized on demand here, from the app's Configuration.Provider.
         */
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // APPEND_OR_REPLACE chains this request after any pending work under the same name. If
            // the previous chain failed or was cancelled, a new chain starts instead, so one
            // failed sync does not block later ones.
            WorkManager.getInstance(context).enqueueUniqueWork(SyncConfig.WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }
}
