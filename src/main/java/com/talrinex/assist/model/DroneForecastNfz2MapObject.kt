package com.talrinex.assist.model

import com.google.android.gms.maps.model.LatLng

/**
 * The id is fixed at construction. With no feature id, no point and no polygons, the fallback ends
 * in "null".
 */
data class DroneForecastNfz2MapObject(
    val feature: DroneForecastNfz2Feature,
    val polygons: List<List<LatLng>>,
    val point: LatLng?,
) {
    // Falls back to zone type plus a representative coordinate when the feature has no usable id.
    val id: String = feature.id?.let { DroneForecastNfz2Kt.stableString(it) }
        ?: "${feature.properties.zoneType}:${point ?: polygons.firstOrNull()?.firstOrNull()}"
}
