/*
 * Tracks WhatsApp messages and their status in the whatsapp_messages Room table. A row is
 * inserted, then found by messageRef for status updates or failure marks that also stamp
 * updatedAt. Per-entity queries return the newest row by createdAt, and cleanup deletes rows by
 * status or by updatedAt age.
 */
package com.android.system.nexus_isp.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WhatsAppMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: WhatsAppMessageEntity): Long

    /**
     * Also clears lastError, so an error from an earlier failure does not outlive a status change.
     */
    @Query("UPDATE whatsapp_messages SET status = :status, updatedAt = :now, lastError = NULL WHERE messageRef = :ref")
    suspend fun updateStatus(ref: String, status: String, now: Long = System.currentTimeMillis())

    /**
     * Stores the error as given, null included, and leaves retryCount unchanged.
     */
    @Query("UPDATE whatsapp_messages SET status = :status, lastError = :error, updatedAt = :now WHERE messageRef = :ref")
    suspend fun markFailed(ref: String, status: String, error: String?, now: Long = System.currentTimeMillis())

    @Query("SELECT * FROM whatsapp_messages WHERE messageRef = :ref LIMIT 1")
    suspend fun getByRef(ref: String): WhatsAppMessageEntity?

    @Query("SELECT * FROM whatsapp_messages WHERE entityKind = :kind AND entityId = :id ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLatestByEntity(kind: String, id: Int): WhatsAppMessageEntity?

    @Query("SELECT * FROM whatsapp_messages WHERE entityKind = :kind AND entityId = :id ORDER BY createdAt DESC LIMIT 1")
    fun observeLatestByEntity(kind: String, id: Int): Flow<WhatsAppMessageEntity?>

    @Query("SELECT * FROM whatsapp_messages WHERE status = :status ORDER BY createdAt ASC")
    suspend fun getByStatus(status: String): List<WhatsAppMessageEntity>

    @Query("DELETE FROM whatsapp_messages WHERE status = :status")
    suspend fun deleteByStatus(status: String)

    /**
     * Age is measured by updatedAt, so an old message that was updated recently survives.
     */
    @Query("DELETE FROM whatsapp_messages WHERE updatedAt < :olderThanMillis")
    suspend fun deleteOlderThan(olderThanMillis: Long)
}
