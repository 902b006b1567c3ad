/*
 * Serializable no-fly zone with a center point, integer radius, status and areas; every field has
 * a default.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class NoFlyZone(
    val areas: List<Area>? = null,
    val country: String? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val radius: Int = 0,
    val status: String? = null
)
