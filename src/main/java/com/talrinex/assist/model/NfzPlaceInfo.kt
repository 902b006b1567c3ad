/*
 * Holds a place with optional coordinates, radius, date and polyline for kotlinx.serialization.
 * Defaults let any key be missing when decoding.
 */
package com.talrinex.assist.model

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NfzPlaceInfo(
    val placeType: NfzPlaceType? = null,
    val id: Int = 0,
    val name: String? = null,
    val subtitle: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val radius: Double? = null,
    val createDate: String? = null,
    val polyline: String? = null
){
    // Falls back to (-1, -1) when either coordinate is missing
    @Transient
    val position: LatLng = if(lat != null && lon != null) {
            // Both coordinates are smart-cast to non-null here. Being @Transient, position is
            // never encoded and is rebuilt on each decode.
            LatLng(lat, lon)
        } else {
            LatLng(-1.0, -1.0)
        }
}
