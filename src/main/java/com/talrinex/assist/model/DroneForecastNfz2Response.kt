/*
 * Decodes the response's feature list; an absent features key yields an empty list.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class DroneForecastNfz2Response(
    val features: List<DroneForecastNfz2Feature> = emptyList(),
)
