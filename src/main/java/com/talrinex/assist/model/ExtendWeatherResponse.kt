/*
 * Decodes a weather response's position, timing and hourly block, mapping snake_case JSON keys to
 * properties through @SerialName.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take defaults, so missing coordinates read as zero, the same as real zeros.
 */
@Serializable
data class ExtendWeatherResponse(
    @SerialName("generationtime_ms")
    val generationtimeMs: Double? = null,
    @SerialName("longitude")
    val longitude: Double = 0.0,
    @SerialName("utc_offset_seconds")
    val utcOffsetSeconds: Int = 0,
    @SerialName("elevation")
    val elevation: Double? = null,
    @SerialName("hourly_units")
    val hourlyUnits: HourlyUnits = HourlyUnits(),
    @SerialName("latitude")
    val latitude: Double = 0.0,
    @SerialName("hourly")
    val hourly: Hourly = Hourly()
)
