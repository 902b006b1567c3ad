/*
 * Geocoder search hit in which every field has a default, so missing keys still decode;
 * coordinates stay strings.
 */
package com.talrinex.assist.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeocoderResult(
    @SerialName("place_id") val placeId: Long = 0,
    @SerialName("display_name") val displayName: String = "",
    val lat: String = "0",
    val lon: String = "0",
    val type: String = "",
    val importance: Double = 0.0
)
