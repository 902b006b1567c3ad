package com.talrinex.assist.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

// Кэш NFZ Places.

@Entity(tableName = "nfz_places")
data class NfzPlaceEntity(
    @PrimaryKey val id: Int,
    val placeTypeId: Int,
    val placeTypeName: String?,
    val name: String?,
    val subtitle: String?,
    val lat: Double,
    val lon: Double,
    val radius: Double?,
    val createDate: String?,
    val polyline: String?,
    val cachedAt: Long,
)
