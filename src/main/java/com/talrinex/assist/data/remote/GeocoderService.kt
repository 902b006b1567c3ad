/*
 * Retrofit geocoder search that returns a list of hits; the caller sets the format, the result
 * limit and the Accept-Language header.
 */
package com.talrinex.assist.data.remote

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GeocoderService {

    @GET("search")
    suspend fun search(
        @Query("q") query: String,
        @Query("format") format: String,
        @Query("limit") limit: Int,
        @Header("Accept-Language") acceptLanguage: String
    ): List<GeocoderResult>
}
