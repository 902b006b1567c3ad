/*
 * Serializable nearest-location record for a drone forecast; only id, longitude and latitude must
 * be present when decoding.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DroneForecastNearestLocation(
    val id: String,
    val name: String? = null,
    val country: String? = null,
    val type: String? = null,
    val icao: String? = null,
    val iata: String? = null,
    val longitude: Double,
    val latitude: Double,
    @SerialName("distance_m")
    val distanceMeters: Double? = null
)
