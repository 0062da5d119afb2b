/*
 * Caches ticket and facility records as raw JSON in two Room tables, grouped by a listBucket
 * string. Lists are written by upserting on id and read back newest first per bucket. Single
 * records are fetched by id, and either one bucket or a whole table can be cleared.
 */
package com.android.system.nexus_isp.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.system.nexus_isp.data.local.db.entity.CachedFacilityEntity
import com.android.system.nexus_isp.data.local.db.entity.CachedTicketEntity

@Dao
interface WorkCacheDao {
    /**
     * With REPLACE, one id can sit in only one bucket, so upserting a ticket under a new bucket
     * moves it there.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertTickets(tickets: List<CachedTicketEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFacilities(facilities: List<CachedFacilityEntity>)

    @Query("SELECT * FROM cached_tickets WHERE listBucket = :bucket ORDER BY updatedAt DESC")
    suspend fun getTicketsByBucket(bucket: String): List<CachedTicketEntity>

    @Query("SELECT * FROM cached_facilities WHERE listBucket = :bucket ORDER BY updatedAt DESC")
    suspend fun getFacilitiesByBucket(bucket: String): List<CachedFacilityEntity>

    @Query("SELECT * FROM cached_tickets WHERE id = :id LIMIT 1")
    suspend fun getTicket(id: Int): CachedTicketEntity?

    @Query("SELECT * FROM cached_facilities WHERE id = :id LIMIT 1")
    suspend fun getFacility(id: Int): CachedFacilityEntity?

    @Query("DELETE FROM cached_tickets WHERE listBucket = :bucket")
    suspend fun clearTicketBucket(bucket: String)

    /**
     * Removes only the rows currently tagged with this bucket and leaves the rest of the table.
     */
    @Query("DELETE FROM cached_facilities WHERE listBucket = :bucket")
    suspend fun clearFacilityBucket(bucket: String)

    @Query("DELETE FROM cached_tickets")
    suspend fun clearAllTickets()

    @Query("DELETE FROM cached_facilities")
    suspend fun clearAllFacilities()
}
