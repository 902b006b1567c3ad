/*
 * Serializable place with an id, address parts and coordinates.
 */
package com.talrinex.assist.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PlaceInfo(
    val placeId: Long = 0,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val longitude: Double = 0.0,
    val latitude: Double =0.0,
    @Transient val isFavourited: Boolean = false
)
