/*
 * Retrofit interface for the AI recommendation backend. Each method is a suspend-style POST that
 * sends all of its inputs as URL query parameters, with no request body, and resumes with the
 * reply as a String. Retrofit URL-encodes each value and leaves out any parameter passed as null.
 * Every call also carries droneModel and userLocale, so the answer can be tailored to the drone
 * and the user's language.
 */
package com.talrinex.assist.data.remote;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AIApiService {

    /**
     * Asks for the flight restrictions that apply in the given country.
     */
    @POST("DronesAI/GetFlyRestriction")
    Object getFlyRestriction(@Query("country") String country,
                             @Query("droneModel") String droneModel,
                             @Query("userLocale") String userLocale,
                             Continuation<? super String> $completion);

    /**
     * Every weather figure is sent as a preformatted string, so any units or rounding are fixed by
     * the caller before the call. The query keys must match the server's names exactly as written.
     */
    @POST("DronesAI/GetRecomendationForWeather")
    Object getRecommendationForWeather(@Query("weather") String weatherData,
                                       @Query("temp") String temperature,
                                       @Query("cloudCover") String cloudCover,
                                       @Query("wind") String windSpeed,
                                       @Query("gust") String windGust,
                                       @Query("percipation") String precipitation,
                                       @Query("humidity") String humidity,
                                       @Query("uvIndex") String uvIndex,
                                       @Query("kpIndex") String kpIndex,
                                       @Query("satellites") String satellites,
                                       @Query("droneModel") String droneModel,
                                       @Query("userLocale") String userLocale,
                                       Continuation<? super String> $completion);


    /**
     * Asks for suggested flying spots in the named city.
     */
    @POST("DronesAI/GetRecomendationPlaceForFlyByCity")
    Object getRecommendationPlaceForFlyByCity(@Query("city") String city,
                                                  @Query("droneModel") String droneModel,
                                                  @Query("userLocale") String userLocale,
                                                  Continuation<? super String> $completion);

    /**
     * Asks for the no-fly zones in the named city. The Java parameter cityName is sent under the
     * query key city.
     */
    @POST("DronesAI/GetRecomendationNoFlyZoneByCity")
    Object getRecommendationNoFlyZoneByCity(@Query("city") String cityName,
                                                @Query("droneModel") String droneModel,
                                                @Query("userLocale") String userLocale,
                                                Continuation<? super String> $completion);


    /**
     * The free-text prompt also travels in the query string, so a long prompt makes the URL longer
     * rather than growing a request body.
     */
    @POST("DronesAI/GetRecomendation")
    Object userQuestion(@Query("prompt") String prompt,
                        @Query("droneModel") String droneModel,
                        @Query("userLocale") String userLocale,
                        Continuation<? super String> $completion);
}
