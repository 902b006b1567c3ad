/*
 * A serializable list of forecast days; an absent key decodes to an empty list.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class Forecast(val forecastday: List<Forecastday> = emptyList())
