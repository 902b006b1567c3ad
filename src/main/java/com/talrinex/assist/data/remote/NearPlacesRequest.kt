/*
 * Serializable point and radius in miles; the capitalised property names serve as JSON keys.
 */
package com.talrinex.assist.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class NearPlacesRequest(
    val Lat: Double,
    val Lon: Double,
    val DistanceInMiles: Double
)
