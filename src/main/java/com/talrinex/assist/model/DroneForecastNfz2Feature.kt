package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The id may come as a string or a number, so it is kept as a JSON element.
 */
@Serializable
data class DroneForecastNfz2Feature(
    val id: JsonElement? = null,
    val properties: DroneForecastNfz2Properties = DroneForecastNfz2Properties(),
)

@Serializable
data class DroneForecastNfz2Properties(
    @SerialName("zone_type")
    val zoneType: DroneForecastNfz2ZoneType? = null,
)
