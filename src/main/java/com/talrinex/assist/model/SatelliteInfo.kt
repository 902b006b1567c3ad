/*
 * Carries a category with two counts decoded from JSON.
 */
package com.talrinex.assist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing count keys decode as zero.
 */
@Serializable
data class SatelliteInfo(
    val category: String? = null,
    @SerialName("transactionscount")
    val transactionsCount: Int = 0,
    @SerialName("satcount")
    val satCount: Int = 0,
)
