package com.talrinex.assist.model

import kotlinx.serialization.Serializable

/**
 * One Kp index reading.
 */
@Serializable
data class GeoMagneticModel(
    val time: String? = null,
    val value: Double = 0.0
)
