/*
 * Holds two shared constants: a work name string and a retry limit of five.
 */
package com.android.system.nexus_isp.data.sync

object SyncConfig {
    const val WORK_NAME = "nexus_offline_sync"
    const val MAX_RETRIES = 5
}
