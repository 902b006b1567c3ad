/*
 * Retrofit interface that POSTs a position and a radius as query parameters to the space-weather
 * endpoint. It suspends until the reply is converted into SpaceForecastData. The Java parameter
 * altKm is sent under the key altitude, and radius under elevationRadius.
 */
package com.talrinex.assist.data.remote;

import com.talrinex.assist.model.SpaceForecastData;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SpaceWeatherApiService {

    @POST("api/SpaceWeather")
    Object getSpaceForecast(@Query("latitude") double latitude,
                            @Query("longitude") double longitude,
                            @Query("altitude") double altKm,
                            @Query("elevationRadius") double radius,
                            Continuation<? super SpaceForecastData> $completion);
}
