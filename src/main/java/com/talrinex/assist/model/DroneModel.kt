/*
 * Describes one drone's specification for decoding with kotlinx.serialization, with every property
 * optional.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a capitalized source key to its property, and the null defaults let
 * decoding succeed when a key is absent.
 */
@Serializable
data class DroneModel(
    @SerialName("Brand") val brand: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Weight_g") val weightG: Int? = null,
    @SerialName("MaxSpeed_ms") val maxSpeedMs: Int? = null,
    @SerialName("FlightTime_min") val flightTimeMin: Int? = null,
    @SerialName("MaxTemp_C") val maxTempC: Int? = null,
    @SerialName("MinTemp_C") val minTempC: Int? = null,
    @SerialName("Category") val category: String? = null,
    @SerialName("MaxWind_ms") val maxWindMs: Int? = null,
)
