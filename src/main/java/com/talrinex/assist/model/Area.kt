package com.talrinex.assist.model

import kotlinx.serialization.Serializable

@Serializable
data class Area(
    val name: String? = null,
    val description: String? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
