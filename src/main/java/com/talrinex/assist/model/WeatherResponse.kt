package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class WeatherResponse(val forecast: Forecast = Forecast())
