/*
 * Reads and rewrites the sync_queue table that drives the offline queue. Rows are inserted,
 * drained oldest first by getProcessable, moved between statuses stored as plain strings, and
 * deleted once sent. Each status is a query parameter with a default value, so a caller that
 * relies on the defaults must use the same strings PendingActionEntity stores. Only the pending
 * count and the dead list are Flows, and Room emits them again whenever the table changes.
 */
package com.android.system.nexus_isp.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.android.system.nexus_isp.data.local.db.entity.PendingActionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncQueueDao {
    /**
     * Every call adds a new row; the id is generated.
     */
    @Insert
    suspend fun insert(action: PendingActionEntity): Long

    /**
     * Counts the rows still to be sent: waiting, failed but retryable, or being sent.
     */
    @Query("SELECT COUNT(*) FROM sync_queue WHERE status IN (:statuses)")
    fun observePendingCount(statuses: List<String> = listOf("PENDING", "FAILED", "SYNCING")): Flow<Int>

    /**
     * Returns DEAD rows only, oldest first. These rows are left out of both the pending count and
     * getProcessable, so they stay put until retryDead requeues them.
     */
    @Query("SELECT * FROM sync_queue WHERE status = :dead ORDER BY createdAt ASC")
    fun observeDead(dead: String = "DEAD"): Flow<List<PendingActionEntity>>

    /**
     * Oldest first, so actions on one entity are sent in the order they were queued.
     */
    @Query("SELECT * FROM sync_queue WHERE status IN (:statuses) ORDER BY createdAt ASC, id ASC")
    suspend fun getProcessable(statuses: List<String> = listOf("PENDING", "FAILED")): List<PendingActionEntity>

    /**
     * Sets any status without touching retryCount or lastError. An id that matches no row changes
     * nothing.
     */
    @Query("UPDATE sync_queue SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: Long, status: String)

    /**
     * Removes a sent row. Deleting an id that is already gone does nothing.
     */
    @Query("DELETE FROM sync_queue WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * Counts the attempt: retryCount goes up by one with the new status and error.
     */
    @Query("UPDATE sync_queue SET status = :status, retryCount = retryCount + 1, lastError = :error WHERE id = :id")
    suspend fun markFailed(id: Long, status: String, error: String)

    /**
     * Back to pending with the error kept but retryCount unchanged, so the attempt is not counted.
     */
    @Query("UPDATE sync_queue SET status = :pending, lastError = :error WHERE id = :id")
    suspend fun markPendingKeepRetries(id: Long, error: String, pending: String = "PENDING")

    /**
     * Rows left in SYNCING by a drain that was interrupted go back to pending.
     */
    @Query("UPDATE sync_queue SET status = :pending WHERE status = :syncing")
    suspend fun resetStuckSyncing(pending: String = "PENDING", syncing: String = "SYNCING")

    /**
     * Rows that an older queue marked SYNCED instead of deleting are never sent again; they become
     * DEAD, where retryDead can requeue them.
     */
    @Query("UPDATE sync_queue SET status = :dead WHERE status = :synced")
    suspend fun markLegacySyncedAsDead(dead: String = "DEAD", synced: String = "SYNCED")

    /**
     * Requeues every DEAD row with retryCount reset, so each gets the full number of attempts
     * again.
     */
    @Query("UPDATE sync_queue SET status = :pending, retryCount = 0, lastError = NULL WHERE status = :dead")
    suspend fun retryDead(pending: String = "PENDING", dead: String = "DEAD")
}
