package com.android.system.nexus_isp.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One queued offline action: what to do (actionType) to which entityKind/entityId, with its
 * payload as JSON. status moves PENDING -> SYNCING -> deleted, or FAILED/DEAD; retryCount counts
 * the failed attempts.
 */
@Entity(tableName = "sync_queue")
data class PendingActionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val actionType: String,
    val entityKind: String,
    val entityId: Int,
    val payloadJson: String,
    val status: String = "PENDING",
    val retryCount: Int = 0,
    val lastError: String? = null,
    val createdAt: Long = System.currentTimeMillis()
)
