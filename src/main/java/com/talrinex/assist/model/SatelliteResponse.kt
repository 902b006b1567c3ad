/*
 * Serializable holder whose info and above list both decode as null when missing.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class SatelliteResponse(
    val info: SatelliteInfo? = null,
    val above: List<Above>? = null
)
