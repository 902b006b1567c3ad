package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class DroneForecastNearestLocationsResponse(
    val locations: List<DroneForecastNearestLocation> = emptyList(),
)
