/*
 * One tracked WhatsApp message, linked to another record by entityKind and entityId and found
 * again by messageRef; an id of 0 lets Room assign the key on insert.
 */
package com.android.system.nexus_isp.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "whatsapp_messages")
data class WhatsAppMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val entityKind: String,
    val entityId: Int,
    val messageRef: String,
    val recipient: String = "",
    val label: String = "",
    val status: String,
    val retryCount: Int = 0,
    val lastError: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
