/*
 * Retrofit endpoints for no-fly zone data: locations nearest a point within a radius, and zones
 * inside a bounding box. Both suspend and return decoded response models. bbox and types are
 * marked encoded, so callers must escape them themselves.
 */
package com.talrinex.assist.data.remote

import com.talrinex.assist.model.DroneForecastNearestLocationsResponse
import com.talrinex.assist.model.DroneForecastNfz2Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DroneForecastNfz2ApiService {

    /**
     * Note that lon comes before lat; the defaults are a 10 000 m radius, 20 results and no type
     * filter.
     */
    @GET("v1/locations/nearest")
    suspend fun getNearestLocations(
        @Query("lon") lon: Double,
        @Query("lat") lat: Double,
        @Query("radius_m") radiusM: Int = 10000,
        @Query("limit") limit: Int = 20,
        @Query("types", encoded = true) types: String? = null
    ): DroneForecastNearestLocationsResponse

    @GET("v1/zones")
    suspend fun getZones(
        @Query("bbox", encoded = true) bbox: String,
        @Query("types", encoded = true) types: String,
        @Query("include_geom") includeGeom: Boolean,
        @Query("limit") limit: Int
    ): DroneForecastNfz2Response
}
