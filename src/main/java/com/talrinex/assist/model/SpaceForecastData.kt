/*
 * Serializable nested kp index lists plus four per-constellation satellite counts; missing fields
 * decode as empty or zero.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class SpaceForecastData(
    val kpIndex: List<List<GeoMagneticModel>> = emptyList(),
    val gpsCount: Int = 0,
    val galileoCount: Int = 0,
    val glonasCount: Int = 0,
    val beidouCount: Int = 0
)
