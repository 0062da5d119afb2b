/*
 * Declares the Room database at schema version 1 over four entity tables and hands out its three
 * DAOs. Because exportSchema is false, no schema file is written at build time.
 */
package com.android.system.nexus_isp.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.android.system.nexus_isp.data.local.db.dao.SyncQueueDao
import com.android.system.nexus_isp.data.local.db.dao.WhatsAppMessageDao
import com.android.system.nexus_isp.data.local.db.dao.WorkCacheDao
import com.android.system.nexus_isp.data.local.db.entity.CachedFacilityEntity
import com.android.system.nexus_isp.data.local.db.entity.CachedTicketEntity
import com.android.system.nexus_isp.data.local.db.entity.PendingActionEntity
import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity

/**
 * The app's Room database: the offline list/detail cache, the WhatsApp message log and the sync
 * queue.
 */
@Database(
    entities = [
        CachedTicketEntity::class,
        CachedFacilityEntity::class,
        WhatsAppMessageEntity::class,
        PendingActionEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The class is abstract because Room's generated subclass supplies the DAO bodies, so instances
 * come from a Room builder and never from a constructor.
 */
abstract class NexusDatabase : RoomDatabase() {
    abstract fun workCacheDao(): WorkCacheDao
    abstract fun whatsAppMessageDao(): WhatsAppMessageDao
    abstract fun syncQueueDao(): SyncQueueDao
}
