/*
 * Retrofit endpoint for an hourly forecast at one coordinate; the caller picks the hourly
 * variables, time format, number of days and timezone.
 */
package com.talrinex.assist.data.remote

import com.talrinex.assist.model.ExtendWeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ExtendWeatherApiService {

    @GET("v1/forecast")
    suspend fun getForecast(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("hourly") hourly: String,
        @Query("timeformat") timeformat: String,
        @Query("forecast_days") forecastDays: Int,
        @Query("timezone") timezone: String
    ): ExtendWeatherResponse
}
