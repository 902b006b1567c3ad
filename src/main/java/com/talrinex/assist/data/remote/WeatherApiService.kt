/*
 * Retrofit interface whose suspending GET returns a forecast decoded into one WeatherResponse.
 */
package com.talrinex.assist.data.remote

import com.talrinex.assist.model.WeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApiService {
    /**
     * Retrofit leaves any null nullable argument out of the query string.
     */
    @GET("v1/forecast.json")
    suspend fun getForecast(
        @Query("key") apiKey : String?,
        @Query("q") location : String?,
        @Query("days") forecastDays : Int,
        @Query("lang") language : String?,
        @Query("alerts") alerts : String?
    ) : WeatherResponse
}
