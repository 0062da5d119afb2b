/*
 * Gives WorkManager its configuration from the Application, so WorkManager initializes itself on
 * first use with default settings.
 */
package com.android.system.nexus_isp

import android.app.Application
import androidx.work.Configuration

/**
 * The app's Application: WorkManager (the offline queue's SyncWorker) is initialized on demand from
 * it, at its first `WorkManager.getInstance`, rather than by androidx.startup's provider, which a
 * Robolectric host does not create.
 */
class NexusApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()
}
