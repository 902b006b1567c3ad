/*
 * Retrofit interface whose suspending GET returns the restricted-flight areas around a point as
 * one NoFlyZone.
 */
package com.talrinex.assist.data.remote

import com.talrinex.assist.model.NoFlyZone
import retrofit2.http.GET
import retrofit2.http.Query

interface NoFlyZoneApiService {
    /**
     * Relative path, resolved against the Retrofit base URL; longitude is sent before latitude.
     */
    @GET("ru/api/geo/areas")
    suspend fun getZones(
        @Query("lng") longitude : Double,
        @Query("lat") latitude : Double,
        @Query("search_radius") radius : Int,
        @Query("drone") droneType : String,
        @Query("level") level : String,
        @Query("zones_mode") zonesMode : String
    ) : NoFlyZone
}
