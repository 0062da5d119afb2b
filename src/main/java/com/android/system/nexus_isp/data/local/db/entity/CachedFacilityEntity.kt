/*
 * One cached facility row keyed by id, holding its JSON, its list bucket and the time it was
 * stored.
 */
package com.android.system.nexus_isp.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cached_facilities")
data class CachedFacilityEntity(
    @PrimaryKey val id: Int,
    val json: String,
    val listBucket: String = "",
    val detail: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
)
